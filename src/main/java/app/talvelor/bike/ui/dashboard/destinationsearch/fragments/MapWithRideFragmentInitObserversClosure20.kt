/*
 * Callback that forwards each security deposit details response unchanged to
 * fragment.fragmentToActivityCallback.onSecurityDepositDetails and keeps no state of its own.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.models.securityDeposit.SecurityDepositDetailsResponse

internal class MapWithRideFragmentInitObserversClosure20(private val fragment: MapWithRideFragment) : (SecurityDepositDetailsResponse) -> Unit {
    override fun invoke(it: SecurityDepositDetailsResponse) {
        fragment.fragmentToActivityCallback.onSecurityDepositDetails(it)
    }
}
