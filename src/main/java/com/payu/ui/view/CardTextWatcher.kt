/*
 * Reformats an expiry or card-number field as the user types, choosing the mode by the edited
 * view's id: the `R.id.etExpiry` view gets the month checks and the `/`, any other view gets
 * grouped digits. `beforeTextChanged` records the old length so that `afterTextChanged` can tell a
 * deletion from an insertion. Each rewrite detaches the watcher, edits the text, moves the cursor
 * and reattaches the watcher. `previousLength` and `isAmex` carry state from one edit to the next,
 * and every path ends by passing the field's id and text to the callback.
 */
package com.payu.ui.view

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import com.payu.ui.R
import com.payu.ui.model.utils.Utils
import com.payu.ui.view.fragments.FieldChangeListener

/**
 * Formats card numbers into separated groups and the expiry date as `MM/YY`
 * while the user types, reporting every change to the callback.
 */
class CardTextWatcher(
    private val editText: EditText?,
    private val groupSize: Int,
    private val separator: Char,
    private val callback: FieldChangeListener?
) : TextWatcher {

    /**
     * Length of the last formatted card number; comparing it with the new length tells whether the
     * cursor should step forward or back over a separator.
     */
    private var previousLength = 0
    /**
     * Recomputed only for the `et_add_card` view; other views keep the last value, which starts as
     * false.
     */
    private var isAmex = false
    /**
     * Set in `beforeTextChanged`, so it holds the length from before the current edit.
     */
    private var beforeLength = 0

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
        Unit

    override fun afterTextChanged(s: Editable) {
        if (editText?.id == R.id.etExpiry) {
            // Detaching keeps the `setText`, `clear` and `replace` calls below from re-entering
            // this method.
            editText.removeTextChangedListener(this)

            // A deletion of `/` from "12/3" leaves "123", which is rebuilt as "12/3" if the month
            // is valid and cleared otherwise.
            if (beforeLength > 0 && beforeLength > s.length) {
                if (s.indexOf("/", ignoreCase = true) == -1 && s.length > 2) {
                    if (isValidExpiryMonth(s.subSequence(0, 2).toString())) {
                        val expiry = formatExpiry(s.toString())
                        editText.setText(expiry)
                        editText.setSelection(expiry.length)
                    } else {
                        editText.text?.clear()
                    }
                }
            } else {
                when {
                    // A full "MM/YY" whose month is invalid, such as "13/25", loses its first two
                    // characters and becomes "/25".
                    s.length == 5 -> {
                        val groupOne = s.subSequence(0, 2).toString()
                        if (!isValidExpiryMonth(groupOne)) {
                            s.replace(0, 2, "")
                        }
                    }
                    // Typing a third character inserts the slash: "123" becomes "12/3", while
                    // "133" is cleared because month 13 is rejected.
                    s.length == 3 -> {
                        val expiryMonth = s.subSequence(0, 2).toString()
                        if (isValidExpiryMonth(expiryMonth)) {
                            val expiry = formatExpiry(s.toString())
                            editText.setText(expiry)
                            editText.setSelection(expiry.length)
                        } else {
                            editText.text?.clear()
                        }
                    }
                    // "1" is kept, but "2" or "19" clears the field.
                    s.length < 3 -> {
                        if (!isValidExpiryMonth(s.toString())) {
                            editText.text?.clear()
                        }
                    }
                }
            }

            callback?.onFieldChanged(
                editText.id, editText?.text.toString()
            )
            editText.addTextChangedListener(this)
        } else {
            if (s.isNotEmpty()) {
                // A zero separator turns grouping off and passes the text on unchanged.
                if (separator != 0.toChar()) {
                    var data = s.toString()
                    // Only whitespace is stripped, so old separators are removed only when they
                    // are whitespace.
                    data = data.replace("\\s".toRegex(), "")
                    if (editText?.id == R.id.et_add_card) {
                        // Numbers starting with 34 or 37 switch to the Amex grouping.
                        isAmex = data.matches("^3[47][\\d]+".toRegex())
                    }

                    val cardNumber =
                        if (TextUtils.isEmpty(data) || data.contains(separator.toString(), true)) ""
                        else
                            StringBuilder().run {
                                data.length.let { length ->
                                    for (i in 0 until length) {
                                        val position = i + 1
                                        append(data[i])
                                        if (isAmex) {
                                            // American Express numbers are grouped 4-6-5
                                            if ((position == 4 || position == 10) && position != length) {
                                                // For example, "378282246310005" becomes "3782
                                                // 822463 10005" with a space separator.
                                                append(separator)
                                            }
                                        } else {
                                            // With groupSize 5, a separator follows every 4
                                            // digits, so "1234567890" becomes "1234 5678 90"; the
                                            // position check prevents a trailing separator.
                                            if (position % (groupSize - 1) == 0 && position != length) {
                                                append(separator)
                                            }
                                        }
                                    }
                                }
                                toString()
                            }

                    // Read before `setText`, which moves the cursor.
                    var index: Int? = editText?.selectionStart
                    editText?.removeTextChangedListener(this)
                    editText?.setText(cardNumber)
                    cardNumber.length.let { length ->
                        if (index != length && length > 0) {
                            // Move the cursor past a separator that was just inserted or removed
                            if (isAmex) {
                                // In Amex format, cursor positions 5 and 12 fall right after the
                                // separators at indexes 4 and 11.
                                if (index == 5 || index == 12) {
                                    if (length > previousLength) {
                                        index += 1
                                    } else if (length < previousLength) {
                                        index = index.minus(1)
                                    }
                                } else if (index == 15) {
                                    index = length
                                }
                            } else {
                                // With groupSize 5, indexes 5 and 10 fall right after the
                                // separators at indexes 4 and 9.
                                if ((index)!! > 0 && (index % groupSize) == 0) {
                                    if (length > previousLength) {
                                        index += 1
                                    } else if (length < previousLength) {
                                        index = index.minus(1)
                                    }
                                }
                            }
                            editText?.setSelection(index!!)
                        } else {
                            // This branch runs when the cursor is already at the end or the result
                            // is empty, and it places the cursor at the end.
                            editText?.setSelection(
                                (editText.text?.length!!)
                            )
                        }
                        editText?.addTextChangedListener(this)
                        previousLength = length
                    }

                    callback?.onFieldChanged(
                        editText?.id, cardNumber
                    )
                } else {
                    callback?.onFieldChanged(
                        editText?.id, s.toString()
                    )
                }
            } else {
                // Resetting makes the next typed character count as growth.
                previousLength = 0
                callback?.onFieldChanged(
                    editText?.id, s.toString()
                )
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeLength = s?.length ?: 0
    }

    companion object {
        /** Inserts a `/` after the first two characters. */
        @JvmStatic
        fun formatExpiry(date: String): String {
            // "1225" becomes "12/25", and input shorter than three characters comes back
            // unchanged.
            var counter = 0
            val expiryDate = StringBuilder()

            for (expiryChar in date) {
                if (counter == 2) {
                    expiryDate.append("/")
                }
                expiryDate.append(expiryChar)
                ++counter
            }

            return expiryDate.toString()
        }

        /** Accepts a partial month of `0` or `1`, or a full month below 13. */
        @JvmStatic
        fun isValidExpiryMonth(expiryMonth: String): Boolean {
            // "0" and "1" pass as partial months, "2" fails, "12" and "00" pass, "13" fails, and
            // any other length fails.
            return if ((Utils.isValidNumberFormat(expiryMonth) && expiryMonth.length == 1)) {
                expiryMonth.toInt() < 2
            } else {
                Utils.isValidNumberFormat(expiryMonth) && expiryMonth.length == 2
                        && expiryMonth.toInt() < 13
            }
        }
    }
}
