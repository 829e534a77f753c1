/*
 * On tap, dismisses the dialog. When the payment-transaction button's text equals the try_again
 * string resource, it first calls the listener's onCancelled; paymentTransactionBinding must be
 * non-null.
 */
package app.talvelor.bike.dialogs.bottomsheetDialogs

import app.talvelor.bike.R
import app.talvelor.bike.customView.AnimateButtonOnTouchListener

class GeneralBottomSheetDialogClickListenerClosure27(val dialog: GeneralBottomSheetDialog, type : BottomSheetType) : AnimateButtonOnTouchListener() {
    override fun onClick() {
        if (dialog.paymentTransactionBinding!!.gotItButton.text == dialog.context.getString(R.string.try_again)){
            dialog.listener?.onCancelled()
            dialog.dismiss()
        } else {
            dialog.dismiss()

        }

    }
}
