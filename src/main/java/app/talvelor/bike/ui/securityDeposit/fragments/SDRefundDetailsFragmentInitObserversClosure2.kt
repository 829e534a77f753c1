/*
 * Passes each non-null nudge alert response to the fragment's showLtrNudgeAlert and ignores null.
 */
package app.talvelor.bike.ui.securityDeposit.fragments

import app.talvelor.bike.lease.models.LtrNudgeAlertResponse

internal class SDRefundDetailsFragmentInitObserversClosure2(
    private val fragment: SDRefundDetailsFragment,
) : (LtrNudgeAlertResponse?) -> Unit {
    override fun invoke(response: LtrNudgeAlertResponse?) {
        response?.let { fragment.showLtrNudgeAlert(it) }
    }
}
