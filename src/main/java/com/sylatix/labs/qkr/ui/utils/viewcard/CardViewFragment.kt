/*
 * Base fragment for one card of a card-view screen. onCreateView inflates the shared card layout
 * and fills the picture, title and description from the subclass's answers. It then shows or hides
 * the button as isButtonVisible says. A visible button takes its label from getButtonText and,
 * when pressed, calls performButtonAction with the hosting activity.
 */
package com.sylatix.labs.qkr.ui.utils.viewcard

import android.os.Bundle
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.sylatix.labs.qkr.ui.R

/**
 * One card of a [CardViewActivity]: a picture, a title, a description and an optional button,
 * each given by the subclass.
 */
abstract class CardViewFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_card_view, container, false)
        // This is called on every view creation, so the subclass's answers may differ after the
        // view is rebuilt.
        view.findViewById<ImageView>(R.id.card_image).setImageResource(getImageRes())
        // The title and description are taken as ready text, not as resource ids, and set
        // directly.
        view.findViewById<TextView>(R.id.card_title).text = getTitleRes()
        view.findViewById<TextView>(R.id.card_description).text = getDescriptionRes()

        val button = view.findViewById<Button>(R.id.card_button)
        if (isButtonVisible()) {
            button.visibility = View.VISIBLE
            // The label is looked up only when the button is shown, so a hidden button never asks
            // for one.
            button.setText(getButtonText())
            // The activity is read at the moment of the click, not when the view is built.
            button.setOnClickListener { performButtonAction(activity) }
        } else {
            // GONE rather than INVISIBLE, so a hidden button takes no space in the card.
            button.visibility = View.GONE
        }
        return view
    }

    @DrawableRes
    protected abstract fun getImageRes(): Int

    protected abstract fun getTitleRes(): String

    protected abstract fun getDescriptionRes(): String

    protected abstract fun isButtonVisible(): Boolean

    @StringRes
    protected abstract fun getButtonText(): Int

    /**
     * What the button does; the activity is null once the fragment is detached.
     */
    protected abstract fun performButtonAction(fragmentActivity: FragmentActivity?)
}
