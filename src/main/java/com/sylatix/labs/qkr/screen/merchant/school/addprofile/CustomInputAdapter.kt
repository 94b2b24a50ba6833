/*
 * Lists the options of one field definition in a spinner, showing each option's name. The
 * spinner's selected item uses a single-line layout and its open list uses a multiline one. Count
 * and item lookups treat a null model or a null options list as empty, so the spinner then has no
 * rows. Both view methods reuse the recycled view when one is passed and inflate a fresh one
 * otherwise.
 */
package com.sylatix.labs.qkr.screen.merchant.school.addprofile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.model.FieldDefinitionModel

internal class CustomInputAdapter constructor(private val context: Context, private val fieldDefinitionModel: FieldDefinitionModel?) : BaseAdapter() {

    override fun getCount(): Int {
        // Zero when either the model or its options list is null; otherwise the number of options.
        return if (fieldDefinitionModel?.options == null) 0 else fieldDefinitionModel.options!!.size
    }

    override fun getItem(position: Int): Any? {
        return if (fieldDefinitionModel?.options == null) null else fieldDefinitionModel.options!![position]
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0; rows are told apart by position only.
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var newConvertView = convertView
        //single view
        if (newConvertView == null) {
            val inflater = context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            newConvertView = inflater.inflate(R.layout.simple_spinner_item, parent, false)
        }

        // The spinner asks only for positions below getCount, which is nonzero only when the model
        // and its options exist, so the non-null assertions hold for those calls.
        val model = fieldDefinitionModel!!.options!![position]

        // If the layout has no TextView with the platform's text1 id, the safe call below leaves
        // the row blank.
        var textView = newConvertView!!.findViewById<TextView>(android.R.id.text1)

        textView?.text = model.name

        return newConvertView
    }


    //multiline dropdown
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var newConvertView = convertView
        if (newConvertView == null) {
            val inflater = context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The parent is passed only for layout parameters; attachToRoot is false because the
            // spinner attaches the returned view itself.
            newConvertView = inflater.inflate(R.layout.multiline_spinner_dropdown_item, parent, false)
        }

        val model = fieldDefinitionModel!!.options!![position]

        var textView = newConvertView!!.findViewById<TextView>(android.R.id.text1)

        textView?.text = model.name

        return newConvertView
    }

}
