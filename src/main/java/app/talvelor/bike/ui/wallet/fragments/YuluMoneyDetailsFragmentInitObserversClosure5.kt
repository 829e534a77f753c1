/*
 * Passes a non-null Ltr nudge alert response to the fragment's showLtrNudgeAlert and ignores null
 * values.
 */
package app.talvelor.bike.ui.wallet.fragments

import app.talvelor.bike.lease.models.LtrNudgeAlertResponse

internal class YuluMoneyDetailsFragmentInitObserversClosure5(
    private val fragment: YuluMoneyDetailsFragment
) : (LtrNudgeAlertResponse?) -> Unit {

    override fun invoke(response: LtrNudgeAlertResponse?) {
        response?.let { fragment.showLtrNudgeAlert(it) }
    }
}
