package app.talvelor.bike.ui.referAndEarn

import android.Manifest

/**
 * Runs when the user accepts the contact permission dialog. It records whether a
 * rationale should be shown, requests the contacts permission and logs the tap.
 */
class CreateReferralFragmentShowContactPermissionDialogContactPermissionDialogClosure(
    private val fragment: CreateReferralFragment
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            // The rationale flag is read before launching the request, because the system's answer
            // can change once the user responds.
            showContactRationale = shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)
            contactPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
            analytics.trackTap("REF-CONTACT-PERMISSION_ACCEPT_CTA-BTN")
        }
    }
}
