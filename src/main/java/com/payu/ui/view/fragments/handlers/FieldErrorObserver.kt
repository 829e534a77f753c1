/*
 * Restyles the card number field of a CardNumberHandler whenever this androidx Observer receives a
 * value, and the mode fixed at construction decides how that value is read. Mode 0 reads it as an
 * error message, mode 1 as a focus flag, and any other mode as offer text. Every path only changes
 * views the handler holds: the stroke of cardNumberLayout, set through
 * ViewUtils.updateStrokeColor, and the text, colour and visibility of offerText. The error mode
 * and the offer-text mode both write to offerText, so two instances that observe different sources
 * share that view, and the later update decides what it shows.
 */
package com.payu.ui.view.fragments.handlers

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils

class FieldErrorObserver(
    val views: CardNumberHandler,
    val context: Context,
    val mode: Int
) : Observer<Any?> {

    /**
     * This secondary constructor swaps the argument order and fixes mode to 1, so an instance
     * built this way only handles focus changes.
     */
    constructor(context: Context, views: CardNumberHandler) : this(views, context, 1)

    // mode 0: card number error, 1: focus change, anything else: offer text
    override fun onChanged(value: Any?) {
        // The mode never changes after construction, so each instance handles one kind of value.
        // The casts below assume the observed source emits that kind, and a value of another type,
        // or a null in mode 1, throws.
        when (mode) {
            0 -> {
                handleCardNumberError(value)
            }

            1 -> {
                handleFocusSelection(value as Boolean)
            }

            else -> {
                handleOfferText(value as String?)
            }
        }
    }

    private fun handleCardNumberError(value: Any?) {
        // let is called without a safe call, so a null value still enters the block and reaches
        // the branch that clears the error.
        value.let {
            val error = it as String?
            if (error == null) {
                // When an error is cleared, the stroke follows the current focus: the configured
                // primary colour while the field is focused and the default otherwise, the same
                // choice handleFocusSelection makes.
                if (views.cardNumberInput?.hasFocus() == true) {
                    ViewUtils.updateStrokeColor(
                        context, views.cardNumberLayout,
                        SdkUiInitializer.apiLayer?.config?.primaryColor,
                        R.color.one_payu_colorPrimary
                    )
                } else {
                    ViewUtils.updateStrokeColor(
                        context, views.cardNumberLayout
                    )
                }
                views.offerText?.visibility = View.GONE
            } else {
                // The same colour resource is used for the error stroke and for the message text.
                val textColor = R.color.payu_color_de350b
                ViewUtils.updateStrokeColor(
                    context, views.cardNumberLayout,
                    textColor
                )
                views.offerText?.text = error
                views.offerText?.visibility = View.VISIBLE
                views.offerText?.setTextColor(ContextCompat.getColor(context, textColor))
            }
        }
    }

    private fun handleFocusSelection(selected: Boolean) {
        if (selected) {
            ViewUtils.updateStrokeColor(
                context, views.cardNumberLayout,
                SdkUiInitializer.apiLayer?.config?.primaryColor,
                R.color.one_payu_colorPrimary
            )
        } else {
            ViewUtils.updateStrokeColor(
                context, views.cardNumberLayout
            )
        }
    }

    private fun handleOfferText(error: String?) {
        // Null and empty text both hide the offer. Only non-empty text replaces the layout
        // background, and no stroke colour is set on this path.
        if (error.isNullOrEmpty()) {
            views.offerText?.visibility = View.GONE
        } else {
            views.cardNumberLayout?.setBackgroundResource(
                R.drawable.payu_rounded_corner_image_for_edittext
            )
            views.offerText?.text = error
            views.offerText?.visibility = View.VISIBLE
            views.offerText?.setTextColor(
                ContextCompat.getColor(context, R.color.payu_color_36b37e)
            )
        }
    }
}
