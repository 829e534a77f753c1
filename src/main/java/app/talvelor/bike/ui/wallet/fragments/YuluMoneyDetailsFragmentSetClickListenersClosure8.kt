package app.talvelor.bike.ui.wallet.fragments

import android.view.View

/**
 * Sends the wynn_order_details CTA action, possibly null, to refund-action handling without a
 * payout URL.
 */
class YuluMoneyDetailsFragmentSetClickListenersClosure8(private val fragment: YuluMoneyDetailsFragment): (View) -> Unit {
    override fun invoke(view: View) {
        val cta_action = fragment.pageResponse?.wynn_order_details?.cta_action
        fragment.handleRefundAction(cta_action, null)
    }
}
