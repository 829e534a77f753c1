/*
 * Masks password text by showing every character as an asterisk, while keeping the source length.
 */
package app.talvelor.bike.customView

import android.text.method.PasswordTransformationMethod
import android.view.View

/**
 * Shows a password as asterisks, one per character.
 */
class MaskPasswordTransformationMethod : PasswordTransformationMethod() {

    override fun getTransformation(source: CharSequence, view: View): CharSequence = PasswordCharSequence(source)

    /**
     * Wraps the source text, so length and sub-sequences follow it and the cursor positions stay
     * the same.
     */
    private class PasswordCharSequence(private val source: CharSequence) : CharSequence {
        override val length: Int
            get() = source.length

        // Whatever the character at index, the view sees an asterisk.
        override fun get(index: Int): Char = '*'

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
            PasswordCharSequence(source.subSequence(startIndex, endIndex))

        override fun toString(): String = "*".repeat(source.length)
    }
}
