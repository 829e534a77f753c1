/*
 * Turns one initiate-SD-refund response into a screen change, run as a suspend lambda that
 * receives a CoroutineScope it never uses. By redirect_action it opens pay_out_link in
 * NotificationActivity with web flags, or opens ActionsActivity on the SD refund details fragment.
 * Otherwise it passes error_data to YuluMoneyDetailsFragment.showError.
 */
package app.talvelor.bike.ui.wallet.fragments

import android.content.Intent

import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.models.InitiateSDRefundResponse
import app.talvelor.bike.ui.NotificationActivity
import app.talvelor.bike.ui.dashboard.ActionsActivity

import kotlinx.coroutines.CoroutineScope

internal class YuluMoneyDetailsFragmentHandleInitiateSDRefundClosure(
    private val initiateSDRefundResponse: InitiateSDRefundResponse,
    private val fragment: YuluMoneyDetailsFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null redirect_action skips the when and falls to the trailing showError call.
        initiateSDRefundResponse.redirect_action?.run {
            when (this) {
                "payout_link" -> {
                    // A missing pay_out_link with a payout_link action also ends in showError.
                    initiateSDRefundResponse.pay_out_link?.let {
                        val intent = Intent(
                            fragment.activity, NotificationActivity::class.java
                        )
                        intent.putExtra("openInWeb", true)
                        intent.putExtra("showRefresh", true)
                        intent.putExtra("urlToLoad", it)
                        fragment.startActivity(intent)
                    } ?: YuluMoneyDetailsFragment.showError(fragment, initiateSDRefundResponse.error_data)
                }

                "refund_detail" -> {
                    // requireActivity throws IllegalStateException when the fragment has no
                    // activity.
                    val intent = Intent(
                        fragment.requireActivity(), ActionsActivity::class.java
                    )
                    intent.putExtra(
                        "OPEN_FRAG",
                        FragmentConstants.sdRefundDetailsFragmentName
                    )
                    fragment.startActivity(intent)
                }

                else -> {
                    YuluMoneyDetailsFragment.showError(fragment, initiateSDRefundResponse.error_data)
                }
            }
        } ?: YuluMoneyDetailsFragment.showError(fragment, initiateSDRefundResponse.error_data)
    }
}
