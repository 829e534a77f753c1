/*
 * Handles the not-now button: runs the fragment's onNotNowClicked hook, then dismisses the dialog.
 */
package app.talvelor.bike.ui.referAndEarn

class ContactPermRationaleDialogFragmentOnCreateViewClosure1x1(private val fragment: ContactPermRationaleDialogFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.onNotNowClicked()
        fragment.dismiss()
    }
}
