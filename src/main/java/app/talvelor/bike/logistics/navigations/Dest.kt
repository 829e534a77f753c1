/*
 * Defines a closed set of screen destinations as serializable values: screens without arguments
 * are data objects, while KYCPage and OrderDetailScreen carry one value each. Because Dest is
 * sealed, a when over it can be checked for exhaustiveness.
 */
package app.talvelor.bike.logistics.navigations

import kotlinx.serialization.Serializable

sealed class Dest {
    @Serializable
    data object PermissionScreen : Dest()

    @Serializable
    data object HomePage : Dest()

    /**
     * kycStatus is an unchecked String, so any text is accepted.
     */
    @Serializable
    data class KYCPage(val kycStatus: String) : Dest()

    @Serializable
    data object PhotoVerificationPage : Dest()

    @Serializable
    data object PayoutDetailsPage : Dest()

    @Serializable
    data object PaymentPage : Dest()

    @Serializable
    data object EarningsPage : Dest()

    @Serializable
    data object EarningHistoryPage : Dest()

    @Serializable
    data object WithdrawMoneyPage : Dest()

    @Serializable
    data object WithdrawalHistoryPage : Dest()

    @Serializable
    data object SuccessPage : Dest()

    @Serializable
    data object OtpVerificationPage : Dest()

    @Serializable
    data object OrderAcceptPage : Dest()

    @Serializable
    data object CompleteProfileScreen : Dest()

    @Serializable
    data object PrivacyPolicyScreen : Dest()

    @Serializable
    data object FakeGpsPage : Dest()

    @Serializable
    data object NoInternetPage : Dest()


    @Serializable
    data object OrderHomeScreen : Dest()

    @Serializable
    data object OrderStatusPage : Dest()

    /**
     * Two OrderDetailScreen values with the same orderId are equal by data-class equality, e.g.
     * OrderDetailScreen(5) == OrderDetailScreen(5).
     */
    @Serializable
    data class OrderDetailScreen(val orderId: Long) : Dest()

    @Serializable
    data object OrderCancelScreen : Dest()

    @Serializable
    data object OrdersWithMapReachPickup : Dest()

    @Serializable
    data object OrdersWithMapReachDrop : Dest()
}
