/*
 * Click handler that opens the terms-and-conditions agreement dialog using the link from the
 * activity's latest status response. If that response or its link is null, the click does nothing.
 */
package app.talvelor.bike.ui.wynn

import android.view.View
import androidx.fragment.app.DialogFragment
import app.talvelor.bike.R
import app.talvelor.bike.ui.onboarding.YuluAgreementDialog

class AutoPayPaymentActivityOnCreateClosure2(private val activity: AutoPayPaymentActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val tcLink = activity.statusResponse?.tc_link
        if (tcLink != null) {
            val agreementDialog = YuluAgreementDialog()
            // The style is set before the dialog is shown, because a dialog fragment reads its
            // style when it creates its dialog.
            agreementDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_fragment_theme_white)
            val title = activity.getString(R.string.terms_and_conditions)
            agreementDialog.tcLink = tcLink
            agreementDialog.title = title
            agreementDialog.show(
                activity.supportFragmentManager, YuluAgreementDialog::class.java.name
            )
        }
    }
}
