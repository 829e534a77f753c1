/*
 * Handles taps on the sheet's close control: after the inherited click handling, it logs one
 * analytics event through the application instance and then dismisses the bottom sheet.
 */
package app.talvelor.bike.ui.ltr.popups

import android.view.View
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.customView.ClickWithEventListener
import app.talvelor.bike.models.event.EventBody

class LimitingLTRInfoBottomSheetInitClickListenerClosure1x6(
    eventBody: EventBody,
    val bottomSheet: LimitingLTRInfoBottomSheet
) : ClickWithEventListener("LEASE-LIMITING-WELCOME-POPUP-CLOSE-CLICK", eventBody) {
    override fun onClick(v: View?) {
        super.onClick(v)
        YuluConsumerApplication.getInstance()
            .logEvent("RTL-INIT-KYC-POPUP-CANCEL_CTA-BTN")
        bottomSheet.dismiss()
    }
}
