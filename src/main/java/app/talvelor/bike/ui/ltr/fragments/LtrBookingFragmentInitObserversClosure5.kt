/*
 * Turns an order-details response into a payment step. If the application already holds security
 * deposits, it calls proceedToPayment with the response's request id. The amount is the pending
 * deposit when the host activity requires one, and 0.0 otherwise. If no deposits are held yet, it
 * asks the view model to fetch them instead. A null response does nothing.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.lease.LeaseBaseActivity
import app.talvelor.bike.models.responseobjects.RequestOrderDetailsResponse
import app.talvelor.bike.ui.ltr.LtrBaseActivity
import app.talvelor.bike.ui.securityDeposit.SecurityDepositUtil

internal class LtrBookingFragmentInitObserversClosure5(private val fragment: LtrBookingFragment) : (RequestOrderDetailsResponse?) -> Unit {
    override fun invoke(response: RequestOrderDetailsResponse?) {
        if(response != null) {
            val requestId = response.requestId
            response.amount
            if (YuluConsumerApplication.getInstance().securityDeposit != null) {
                // The host must be a LeaseBaseActivity or an LtrBaseActivity. The first type is
                // checked, and anything else reaches the second cast and throws.
                val activity = if (fragment.requireActivity() is LeaseBaseActivity) {
                    fragment.requireActivity() as LeaseBaseActivity
                } else {
                    fragment.requireActivity() as LtrBaseActivity
                }
                if (activity.isSecurityDepositRequired()) {
                    fragment.proceedToPayment(
                        SecurityDepositUtil.getPendingDeposit(fragment.securityDepositPlan),
                        requestId
                    )
                } else {
                    fragment.proceedToPayment(0.0, requestId)
                }
            } else {
                // deposits not loaded yet, fetch them first
                fragment.viewModel().fetchSecurityDeposits()
            }
        }
    }
}
