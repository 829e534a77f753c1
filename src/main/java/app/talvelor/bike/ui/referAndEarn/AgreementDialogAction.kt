/*
 * Invoked as a callback, opens the terms dialog of a contact-permission rationale fragment: it
 * builds the dialog on first use, stores it on the fragment, sets its URL and title, then shows
 * it.
 */
package app.talvelor.bike.ui.referAndEarn

import androidx.fragment.app.DialogFragment
import app.talvelor.bike.R
import app.talvelor.bike.ui.onboarding.YuluAgreementDialog

internal class AgreementDialogAction(val fragment: ContactPermRationaleDialogFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.agreementDialog == null) {
            fragment.agreementDialog =
                YuluAgreementDialog().apply { setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_fragment_theme_white) }
        }
        fragment.agreementDialog?.apply {
            agreementUrl =
                fragment.remoteConfig.value.getString("USER_AGREEMENT_URL")
            agreementTitle = fragment.getString(R.string.terms_and_conditions)
        }
        // Shown through the child fragment manager, so the dialog is tied to the fragment rather
        // than the activity.
        fragment.agreementDialog?.show(fragment.childFragmentManager, "YuluAgreementDialog")
    }
}
