/*
 * Click handler that forwards its fixed action string and the nudge's payout_url to the fragment's
 * handleSdRefundAction.
 */
package app.talvelor.bike.ui.wallet.fragments

import android.view.View

import app.talvelor.bike.models.sdModels.SDRefundNudge

internal class YuluMoneyDetailsFragmentPrintSDRefundNudgeClosure1x2x1(
    private val fragment: YuluMoneyDetailsFragment,
    private val action: String,
    private val sdRefundNudge: SDRefundNudge
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.handleSdRefundAction(action, sdRefundNudge.payout_url)
    }
}
