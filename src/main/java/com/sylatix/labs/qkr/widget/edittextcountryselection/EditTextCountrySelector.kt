/*
 * A horizontal input row made of a text field, a flag image, a hint title and an underline, used
 * to show and pick a country. setCountry writes the country name into the field, loads its flag
 * and re-runs validation. Focus and click handling exist only after setUserActionListener is
 * called, so that call must come first for the underline, cursor placement and flag-click
 * callbacks to work. Clicks on the field or the drop-down area are forwarded to the listener, and
 * validity is only whether the field's text is non-empty.
 */
package com.sylatix.labs.qkr.widget.edittextcountryselection

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.ech0s7r.android.log.Logger
import com.sylatix.labs.qkr.common.model.CountryModel
import com.sylatix.labs.qkr.common.utils.MyImageLoader
import com.sylatix.labs.qkr.widget.R

class EditTextCountrySelector(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    lateinit var input: EditText
    private lateinit var clickableDropDownSection: LinearLayout
    private lateinit var imageFlag: ImageView
    private lateinit var title: TextView
    private lateinit var valError: TextView
    private lateinit var underline: View

    private var countryModel: CountryModel? = null
    private var countrySelectedListener: CountrySelectedListener? = null
    private val imageLoader = MyImageLoader

    private var isNumberValid: Boolean = false
    private var storedHintText: String? = null
    /**
     * Backed by the EditText rather than a stored field, so reads always reflect what is currently
     * in the input.
     */
    private var text: String
        get() {
            return input.text.toString()
        }
        set(text) {
            input.setText(text)
        }

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val styledAttrs = context.obtainStyledAttributes(
                attrs,
                R.styleable.EditTextCountrySelector, 0, 0)

        storedHintText = styledAttrs.getString(R.styleable.EditTextCountrySelector_hintText)

        val imeOptions = styledAttrs.getInt(R.styleable.EditTextCountrySelector_android_imeOptions, EditorInfo.IME_NULL)
        // Recycled once the hint and imeOptions are copied out, so the typed array must not be
        // read after this point.
        styledAttrs.recycle()

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated views become children of this LinearLayout and the
        // findViewById calls below resolve within it.
        inflater.inflate(R.layout.widget_edit_country_selector, this, true)

        input = findViewById(R.id.input)
        imageFlag = findViewById(R.id.flag_image)
        clickableDropDownSection = findViewById(R.id.clickable_container)
        title = findViewById(R.id.title)
        valError = findViewById(R.id.val_error)
        underline = findViewById(R.id.underline)

        title.text = storedHintText
        input.imeOptions = imeOptions
    }

    fun setUserActionListener(countrySelectedListener: CountrySelectedListener) {
        this.countrySelectedListener = countrySelectedListener

        // Replaces any previous listener and re-attaches the focus and click handlers; before this
        // call, none of them are set.
        setupListeners()
    }

    fun setCountry(countryModel: CountryModel) {
        this.countryModel = countryModel

        setCountryDetails(countryModel)
    }

    private fun setCountryDetails(countryModel: CountryModel) {
        text = countryModel.name
        imageLoader.loadImage(context, countryModel.imageUrl, R.drawable.ic_flag_default, imageFlag)

        // Validates right away, so isNumberValid matches the new name without waiting for a focus
        // change.
        validateField(text)
    }

    fun isNumberValid(): Boolean {
        return isNumberValid
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        input.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Converts 2 dp to pixels using the system density, e.g. density 3.0 gives a 6 px
                // underline while focused.
                underline.layoutParams.height = (2 * Resources.getSystem().displayMetrics.density).toInt()
                underline.setBackgroundColor(Color.WHITE)

                if (countryModel != null) {
                    // Place the cursor after the country code and number prefix
                    val start = (countryModel!!.phoneCountryCode?.length ?: 0) + (countryModel!!.phoneNumberPrefix?.length ?: 0) + 1

                    // setSelection fails past the text length, so the cursor moves only when the
                    // text has at least start characters.
                    if (input.text != null && input.text!!.length >= start) {
                        try {
                            input.setSelection(start)
                        } catch (exception: IndexOutOfBoundsException) {
                            Logger.e(exception)
                        }

                    }
                }
            } else {
                underline.layoutParams.height = (1 * Resources.getSystem().displayMetrics.density).toInt()
                underline.setBackgroundColor(Color.GRAY)
                // Validation also runs when focus is lost, updating isNumberValid from the current
                // text.
                validateField(text)
            }
        }

        clickableDropDownSection.setOnClickListener { _ -> flagClicked() }
        // Tapping the text field itself also triggers the flag callback, the same as tapping the
        // drop-down area.
        input.setOnClickListener { _ -> flagClicked() }
    }

    private fun flagClicked() {
        // Does nothing when no listener has been set.
        if (countrySelectedListener != null) countrySelectedListener!!.onFlagClicked()
    }

    fun validateField(value: String) {
        // Any non-empty text counts as valid, e.g. "France" is valid and "" is not.
        isNumberValid = value.isNotEmpty()
    }
}
