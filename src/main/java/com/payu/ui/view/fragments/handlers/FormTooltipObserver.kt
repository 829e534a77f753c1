/*
 * Updates the expiry and CVV fields of an ExpiryCvvHandler as values reach this androidx Observer,
 * and the fixed mode decides how each value is read. Modes 0 and 1 take error text for CVV and
 * expiry, modes 2 and 3 take focus flags for the same pair, mode 4 takes a text tooltip for the
 * expiry icon, and any other mode takes an image tooltip for the CVV icon. The error and focus
 * modes for one field touch the same layout stroke and error view. Gaining focus hides a shown
 * error, while losing focus only resets the stroke. Tooltips are drawn by ViewUtils with the held
 * Activity.
 */
package com.payu.ui.view.fragments.handlers

import android.app.Activity
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.ToolTipModel
import com.payu.ui.model.utils.ViewUtils

class FormTooltipObserver(
    activity: FragmentActivity,
    val views: ExpiryCvvHandler,
    val mode: Int
) : Observer<Any?> {
    /**
     * The FragmentActivity argument is kept only as an Activity, which is the type passed to
     * ViewUtils here.
     */
    val activity: Activity = activity

    // mode 0/1: error text, 2/3: focus change, 4: text tooltip, anything else: image tooltip
    override fun onChanged(value: Any?) {
        val activity = activity
        // Modes 0 and 2 both act on cvvLayout and cvvError, and modes 1 and 3 both act on
        // expiryLayout and expiryError. A null error resets the stroke to the default and hides
        // the message.
        when (mode) {
            0 -> {
                val error = value as String?
                if (error == null) {
                    ViewUtils.updateStrokeColor(activity, views.cvvLayout)
                    views.cvvError?.visibility = View.GONE
                } else {
                    // The error colour goes only on the layout stroke; the colour of the error
                    // text itself is not set here.
                    val textColor = R.color.payu_color_de350b
                    ViewUtils.updateStrokeColor(activity, views.cvvLayout, textColor)
                    views.cvvError?.visibility = View.VISIBLE
                    views.cvvError?.text = error
                }
            }
            1 -> {
                val error = value as String?
                if (error == null) {
                    ViewUtils.updateStrokeColor(activity, views.expiryLayout)
                    views.expiryError?.visibility = View.GONE
                } else {
                    val textColor = R.color.payu_color_de350b
                    ViewUtils.updateStrokeColor(activity, views.expiryLayout, textColor)
                    views.expiryError?.visibility = View.VISIBLE
                    views.expiryError?.text = error
                }
            }
            2 -> {
                // The cast needs a non-null Boolean. Gaining focus passes the configured primary
                // colour along with one_payu_colorPrimary and hides the CVV error, while losing
                // focus resets the stroke and leaves the error view as it is.
                if (value as Boolean) {
                    ViewUtils.updateStrokeColor(
                        activity, views.cvvLayout,
                        SdkUiInitializer.apiLayer?.config?.primaryColor,
                        R.color.one_payu_colorPrimary
                    )
                    views.cvvError?.visibility = View.GONE
                } else {
                    ViewUtils.updateStrokeColor(activity, views.cvvLayout)
                }
            }
            3 -> {
                if (value as Boolean) {
                    ViewUtils.updateStrokeColor(
                        activity, views.expiryLayout,
                        SdkUiInitializer.apiLayer?.config?.primaryColor,
                        R.color.one_payu_colorPrimary
                    )
                    views.expiryError?.visibility = View.GONE
                } else {
                    ViewUtils.updateStrokeColor(activity, views.expiryLayout)
                }
            }
            4 -> {
                (value as ToolTipModel?)?.let {
                    ViewUtils.showTextToolTip(activity, views.expiryTooltipIcon, null, it)
                }
            }
            else -> {
                (value as ToolTipModel?)?.let {
                    // Any mode other than 0 to 4 ends up here and shows the image tooltip anchored
                    // on the CVV icon.
                    ViewUtils.showImageToolTip(activity, views.cvvTooltipIcon, null, it)
                }
            }
        }
    }
}
