/*
 * Builds a horizontal compound input field from styled XML attributes (hint, info text, input
 * type, IME options, max length) by inflating a layout with a TextInputLayout-wrapped EditText, an
 * info icon, an info message and an error text. Each edit clears the shown error, losing focus
 * passes the trimmed text and the stored inputType to the validation listener, and tapping the
 * icon fades the info message in or out. setUserActionListener must be called before the field
 * first loses focus, since the focus handler reads the listener with !!.
 */
package com.sylatix.labs.qkr.widget.edittexticoninfo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.support.design.widget.TextInputLayout
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.sylatix.labs.qkr.widget.R

class EditTextIconInfo(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    lateinit var input: EditText
    lateinit var lowerMessage: TextView
    private var infoText: String? = null
    lateinit var inputLayout: TextInputLayout
    private lateinit var imageButton: ImageButton
    private lateinit var errorTextView: TextView
    /**
     * The getter trims leading and trailing chars up to ' ' (spaces and control chars), but the
     * setter stores text untrimmed.
     */
    var text: String
        get() = input.text.toString().trim { it <= ' ' }
        set(text) = input.setText(text)
    private var shouldClear = false
    /**
     * Separate from the local inputType read in init: this value only goes to validateField and is
     * never applied to the EditText.
     */
    private var inputType: Int = 0
    private var validationListener: ValidationListener? = null

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.EditTextIconInfo, 0, 0).apply {
            infoText = getString(R.styleable.EditTextIconInfo_infoText)
        }
        val hintText = attributes.getString(R.styleable.EditTextIconInfo_hintText)
        // This local shadows the field and sets the keyboard type of the EditText. It defaults to
        // 0 when the attribute is absent.
        val inputType: Int = attributes.getInt(R.styleable.EditTextIconInfo_android_inputType, 0)
        val imeOptions: Int = attributes.getInt(R.styleable.EditTextIconInfo_android_imeOptions, 0)
        // Falls back to 50 characters when the attribute is absent. It is enforced through the
        // LengthFilter below, which replaces any filters the inflated EditText already had.
        val maxLength = attributes.getInt(R.styleable.EditTextIconInfo_maxLength, 50)
        // Every attribute is read above, because the TypedArray must not be used after recycle.
        attributes.recycle()
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.widget_edit_icon_info, this, true)

        input = findViewById(R.id.input)
        lowerMessage = findViewById(R.id.info_msg)
        inputLayout = findViewById(R.id.inputLayout)
        imageButton = findViewById(R.id.image_input_info)
        errorTextView = findViewById(R.id.textinput_error)

        lowerMessage.text = infoText
        inputLayout.hint = hintText
        errorTextView.visibility = View.GONE
        input.imeOptions = imeOptions
        input.setInputType(inputType)
        input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))

        setupListeners()
    }

    /**
     * Stores the listener together with the type code and clear-on-focus flag that the focus
     * handler reads on each focus change.
     */
    fun setUserActionListener(validationListener: ValidationListener, inputType: Int, shouldClear: Boolean) {
        this.validationListener = validationListener
        this.inputType = inputType
        this.shouldClear = shouldClear
    }

    fun resetErrorMessage() {
        inputLayout.error = null
        errorTextView.visibility = View.GONE
    }

    /**
     * The separate error TextView is made visible before the error is set, and resetErrorMessage
     * undoes both steps.
     */
    fun showErrorMessage(errorMessage: String) {
        errorTextView.visibility = View.VISIBLE
        inputLayout.error = errorMessage
    }

    fun hideIcon() {
        imageButton.visibility = View.GONE
        // Only the right padding is set to 0, with left, top and bottom kept, which drops the
        // space on that side.
        val paddingLeft = input.getPaddingLeft()
        val paddingTop = input.getPaddingTop()
        input.setPadding(paddingLeft, paddingTop, 0, input.paddingBottom)
    }

    internal fun iconClicked() {

        // Resets the message to infoText on every tap, since lowerMessage is public and callers
        // may have changed its text.
        lowerMessage.text = infoText

        // isShown also needs every ancestor visible. A shown message fades to 0 and becomes GONE
        // once the animation ends.
        if (lowerMessage.isShown) {
            lowerMessage.animate().alpha(0.0f).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    lowerMessage.visibility = View.GONE
                }
            })
        } else {
            lowerMessage.visibility = View.VISIBLE
            // Clearing the listener keeps a leftover fade-out listener from hiding the message
            // again after this fade-in.
            lowerMessage.animate().alpha(1.0f).setListener(null)
        }
    }


    private fun setupListeners() {
        input.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit, typing or setText, clears a previously shown error.
                resetErrorMessage()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        // Clears the field on focus if requested, validates it when focus is lost
        input.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus && shouldClear) input.setText("")
            else if (!hasFocus)
                validationListener!!.validateField(inputType, input.text.toString().trim { it <= ' ' })
        }

        imageButton.setOnClickListener {
            iconClicked()
        }
    }
}
