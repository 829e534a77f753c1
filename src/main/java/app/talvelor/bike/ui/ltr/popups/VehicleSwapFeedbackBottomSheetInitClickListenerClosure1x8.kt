/*
 * Close button handler for VehicleSwapFeedbackBottomSheet. After the base click handling, it logs
 * an event only when the sheet's arguments contain FOR_SD_REFUND, whatever that key's value is,
 * and then dismisses the sheet.
 */
package app.talvelor.bike.ui.ltr.popups

import android.view.View

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.customView.ClickWithEventListener

class VehicleSwapFeedbackBottomSheetInitClickListenerClosure1x8(private val sheet: VehicleSwapFeedbackBottomSheet,eventName:String? ): ClickWithEventListener(eventName, null) {
    override fun onClick(v: View?) {
        super.onClick(v)
        val forSDRefund = sheet.arguments?.containsKey("FOR_SD_REFUND") ?: false
        if (forSDRefund){
            YuluConsumerApplication.instance.logEvent("SD-NUDGE_CLOSE_CTA-BTN")
        }
        sheet.dismiss()
    }

}
