/*
 * On tap, logs a fixed analytics event through the application instance, then dismisses the
 * dialog. No listener is involved, and the event is logged first.
 */
package app.talvelor.bike.dialogs.bottomsheetDialogs

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.customView.AnimateButtonOnTouchListener

class GeneralBottomSheetDialogClickListenerClosure29 (val dialog: GeneralBottomSheetDialog): AnimateButtonOnTouchListener(){
    override fun onClick() {
        YuluConsumerApplication.getInstance().logEvent("YC-EARNED-POPUP_GOT-IT_CTA-BTN")
        dialog.dismiss()
    }

}
