/*
 * Reverses the security deposit list in place when it is present. It then stores the response,
 * null included, as the application-wide securityDeposit that the order-details handler checks.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.SecurityDepositResponse

internal class LtrBookingFragmentInitObserversClosure6(private val fragment: LtrBookingFragment) : (SecurityDepositResponse?) -> Unit {
    override fun invoke(response: SecurityDepositResponse?) {
        response?.security_deposits?.reverse()
        YuluConsumerApplication.getInstance().securityDeposit = response
        fragment.bookLeaseResponse
    }
}
