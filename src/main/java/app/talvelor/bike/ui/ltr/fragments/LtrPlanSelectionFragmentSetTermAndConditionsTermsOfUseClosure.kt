/*
 * Clickable span for the terms phrase of the plan screen's consent text. A click logs an analytics
 * event, then opens the lease host activity on its web view screen with the plan selection's
 * termsRedirectUrl.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.lease.LeaseBaseActivity

/** Link span for the "T&C" phrase: opens the rental terms when the plan choice gives their page. */
class LtrPlanSelectionFragmentSetTermAndConditionsTermsOfUseClosure(
    private val fragment: LtrPlanSelectionFragment
) : ClickableSpan() {
    override fun onClick(widget: View) {
        YuluConsumerApplication.getInstance().logEvent("RENTALS-PLANS_TC_CTA-BTN")
        // With no plan selection or no termsRedirectUrl, the click ends after the event is logged
        // and nothing opens.
        val url = fragment.planSelectionModel?.termsRedirectUrl ?: return
        val intent = Intent(fragment.requireActivity(), LeaseBaseActivity::class.java)
        intent.putExtra("OPEN_FRAG", FragmentConstants.LEASE_WEB_VIEW_SCREEN)
        intent.putExtra("webview_url", url)
        fragment.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Without a call to super, the span keeps the text's own colour and draws no underline.
        ds.isUnderlineText = false
    }
}
