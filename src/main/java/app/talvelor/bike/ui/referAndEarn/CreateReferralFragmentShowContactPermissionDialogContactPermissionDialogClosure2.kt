package app.talvelor.bike.ui.referAndEarn

/**
 * Runs when the user cancels the contact permission dialog. It logs the cancellation
 * event to analytics.
 */
class CreateReferralFragmentShowContactPermissionDialogContactPermissionDialogClosure2(
    private val fragment: CreateReferralFragment
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            // Only logs the tap. No permission request is made and no state changes.
            analytics.trackTap("REF-CONTACT-PERMISSION_CANCEL_CTA-BTN")
        }
    }
}
