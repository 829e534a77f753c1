/*
 * Handles the get-contact button: runs the fragment's onGetContactClicked hook, then dismisses the
 * dialog.
 */
package app.talvelor.bike.ui.referAndEarn

class ContactPermRationaleDialogFragmentOnCreateViewClosure1x2(private val fragment: ContactPermRationaleDialogFragment) :
    Function0<Unit> {
    override fun invoke() {
        (fragment).onGetContactClicked()
        (fragment).dismiss()
    }
}
