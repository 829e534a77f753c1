/*
 * On tap, logs a fixed analytics event through the application instance, then dismisses the
 * dialog. No listener is notified, and logging runs before dismissal.
 */
package app.talvelor.bike.dialogs.bottomsheetDialogs

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.customView.AnimateButtonOnTouchListener

class GeneralBottomSheetDialogClickListenerClosure28 (val dialog: GeneralBottomSheetDialog): AnimateButtonOnTouchListener(){
    override fun onClick() {
        YuluConsumerApplication.getInstance().logEvent("YC-REDM_DONE_CTA-BTN")
        dialog.dismiss()
    }

}
