/*
 * Pushes add-on kilometre results and loading flags into the bottom sheet's binding and state. A
 * type-0 observer copies the response into kmResponse, pendingKm and selectedKm, then refreshes
 * the buttons, then shows or hides the discount card. Any other type only toggles the total amount
 * and the loading view. The sheet's binding must be set before any value arrives, because every
 * branch dereferences it with !!.
 */
package app.talvelor.bike.ui.ltr.popups

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.ltrPlans.BuyExtraKiloMeterResponse
import app.talvelor.bike.util.Util

/**
 * Observer for [BuyExtraKillometerBottomsheet]: type 0 takes the add-on km response,
 * any other type takes a flag that swaps the total amount for the loading view.
 */
class BuyExtraKillometerObserver(
    sheet: BuyExtraKillometerBottomsheet,
    val type: Int
) : Observer<Any?> {

    /**
     * The sheet this observer writes into; onChanged uses nothing else as its target.
     */
    val sheet: BuyExtraKillometerBottomsheet

    init {
        this.sheet = sheet
    }

    override fun onChanged(value: Any?) {
        val bottomSheet: BuyExtraKillometerBottomsheet = this.sheet
        when (this.type) {
            0 -> {
                // A null response changes nothing, so the views keep their previous values.
                val response: BuyExtraKiloMeterResponse? = value as BuyExtraKiloMeterResponse?
                if (response != null) {
                    bottomSheet.kmResponse = response
                    bottomSheet.binding!!.tvKmValue.setText("${response.kmVal}")
                    bottomSheet.binding!!.tvTotalAmount.setText(Util.fromHtml("Total amount  <b>${response.price}</b>"))
                    // pendingKm and selectedKm are assigned before updateButtonStates is called,
                    // so that call sees the values from this response.
                    bottomSheet.pendingKm = response.kmVal
                    bottomSheet.selectedKm = response.kmIncrement
                    bottomSheet.updateButtonStates()
                    val discountDetails = response.discountDetails
                    // A null isVisible counts as false, so the card is hidden unless the flag is
                    // explicitly true, for example true gives VISIBLE and null gives GONE.
                    if (discountDetails != null && discountDetails.isVisible == true) {
                        // The banner event is logged each time a response with a visible discount
                        // arrives, not once per sheet.
                        YuluConsumerApplication.getInstance()
                            .logEvent("BUY-ADDON-KM-DETAILS_MESSAGE_BANNER")
                        bottomSheet.binding!!.discountCard.setVisibility(View.VISIBLE)
                        bottomSheet.binding!!.discountCard.setBackgroundTintList(
                            ColorStateList.valueOf(Color.parseColor(discountDetails.cardBgcolor))
                        )
                        bottomSheet.binding!!.tvDiscountTitle.setText(discountDetails.cardTitle)
                        bottomSheet.binding!!.tvDiscountTitle.setTextColor(
                            Color.parseColor(discountDetails.cardTitleColor)
                        )
                        bottomSheet.binding!!.tvDiscountSubtitle.setText(discountDetails.cardSubtitle)
                        bottomSheet.binding!!.tvDiscountSubtitle.setTextColor(
                            Color.parseColor(discountDetails.cardSubtitleColor)
                        )
                    } else {
                        bottomSheet.binding!!.discountCard.setVisibility(View.GONE)
                    }
                    return
                }
                return
            }
            else -> {
                val booleanValue: Boolean = (value as Boolean?)!!
                // true hides the total and shows loadingView, and false does the reverse, so only
                // one of the two is visible after each value.
                if (booleanValue) {
                    bottomSheet.binding!!.tvTotalAmount.setVisibility(View.GONE)
                    bottomSheet.binding!!.loadingView.setVisibility(View.VISIBLE)
                    return
                } else {
                    bottomSheet.binding!!.tvTotalAmount.setVisibility(View.VISIBLE)
                    bottomSheet.binding!!.loadingView.setVisibility(View.GONE)
                    return
                }
            }
        }
    }
}
