/*
 * Applies a Yulu Money page response to the fragment. A non-null response is stored on the
 * fragment, and its security_deposits list is copied into a new SecurityDepositResponse kept on
 * the application instance. The page is then rendered by a coroutine on the main dispatcher, and
 * the tabs and header are made visible. A null response stops and hides both shimmer placeholders
 * and hides the cashback, offer, content, tabs and header sections.
 */
package app.talvelor.bike.ui.wallet.fragments

import android.view.View

import androidx.lifecycle.lifecycleScope

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.SecurityDepositResponse
import app.talvelor.bike.models.yulumoney.YuluMoneyPageResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class YuluMoneyDetailsFragmentInitObserversClosure6(
    private val fragment: YuluMoneyDetailsFragment
) : (YuluMoneyPageResponse?) -> Unit {

    override fun invoke(response: YuluMoneyPageResponse?) {
        if (response != null) {
            fragment.yuluMoneyPage = response
            val securityDeposit = SecurityDepositResponse()
            securityDeposit.security_deposits = response.security_deposits
            YuluConsumerApplication.getInstance().securityDeposit = securityDeposit

            // Because the work runs in the fragment's lifecycleScope, rendering is cancelled if
            // that lifecycle is destroyed first.
            fragment.lifecycleScope.launch(
                Dispatchers.Main,
                block = YuluMoneyDetailsFragmentPrimYuluMoneyPageClosure(fragment, response)
            )

            fragment.binding.tabs.visibility = View.VISIBLE
            fragment.binding.headerLayout.visibility = View.VISIBLE
        } else {
            fragment.binding.shimmerTop.stopShimmer()
            fragment.binding.shimmerTop.visibility = View.GONE

            fragment.binding.shimmerBottom.stopShimmer()
            fragment.binding.shimmerBottom.visibility = View.GONE

            fragment.binding.cashbackLayout.visibility = View.GONE
            fragment.binding.offerLayout.visibility = View.GONE
            fragment.binding.contentLayout.visibility = View.GONE
            fragment.binding.tabs.visibility = View.GONE
            fragment.binding.headerLayout.visibility = View.GONE
        }
    }
}
