/*
 * Nothing is returned, so an implementer must report any failure by its own means.
 */
package com.sylatix.labs.qkr.widget.edittexticoninfo

/**
 * Checks the value of an [EditTextIconInfo] when it loses focus; inputType is the one given to
 * setUserActionListener, value the trimmed text.
 */
interface ValidationListener {
    fun validateField(inputType: Int, value: String)
}
