/*
 * Click handler that logs a policy-details analytics event and opens the agreement dialog in the
 * fragment's child fragment manager.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.view.View
import androidx.fragment.app.DialogFragment
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.ui.onboarding.YuluAgreementDialog
import kotlin.jvm.internal.Lambda

internal class LtrBookingFragmentSetOnClickListenersClosure5(
    private val outer: LtrBookingFragment
) :
    Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        YuluConsumerApplication.getInstance()
            .logEvent("RENTALS-CPS_POLICY-DETAILS_CTA-BTN")
        YuluAgreementDialog().apply {
            // The style is set before show so it is in place when the dialog is created.
            setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme)

            // The terms URL and the "Rental Details" title are set only when both the plan and its
            // terms redirect URL are non-null; otherwise the dialog opens with its own defaults.
            outer.ltrPlan?.let {
                it.termsRedirectUrl?.let { url ->
                    termsUrl = url
                    title = "Rental Details"
                }
            }
        }.show(
            outer.childFragmentManager,
            YuluAgreementDialog::class.java.name
        )
    }
}
