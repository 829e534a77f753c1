package app.talvelor.bike.ui.securityDeposit.fragments

import android.view.View
import app.talvelor.bike.models.sdModels.SDRefundNudge

/**
 * Click on the refund card's value: carries out the card's action.
 */
internal class SDRefundDetailsFragmentSetRefundCardClosure3x1(
    private val fragment: SDRefundDetailsFragment,
    private val ctaAction: String,
    private val refundChange: SDRefundNudge,
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.redirectForActionForSDNudge(ctaAction, refundChange)
    }
}
