/*
 * Turns a TextInputLayout's hint into upper case using the default locale.
 */
package com.sylatix.labs.qkr.ui.utils.ext

import android.support.design.widget.TextInputLayout

fun TextInputLayout.hintToUpperCase() {
    hint = hint.toString().uppercase(java.util.Locale.getDefault())
}
