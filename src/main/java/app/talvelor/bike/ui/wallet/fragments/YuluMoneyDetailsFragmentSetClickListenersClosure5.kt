/*
 * Click handler for the refund details section that hands its CTA action and payout URL, each
 * possibly null, to refund-action handling.
 */
package app.talvelor.bike.ui.wallet.fragments

import android.view.View

class YuluMoneyDetailsFragmentSetClickListenersClosure5(private val fragment: YuluMoneyDetailsFragment): (View) -> Unit {
    override fun invoke(view: View) {
        val cta_action = fragment.pageResponse?.refund_details?.cta_action
        val payout_url = fragment.pageResponse?.refund_details?.payout_url
        fragment.handleRefundAction(cta_action, payout_url)
    }
}
