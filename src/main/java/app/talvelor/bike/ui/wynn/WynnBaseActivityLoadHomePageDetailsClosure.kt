/*
 * Collects the reservation and home page flow that the view model builds from the activity's
 * status message, and handles each emission on the main thread. The first element of the pair is
 * the reservation, which is saved locally and copied onto the activity along with its bike BLE
 * details; the second element is the home page details. When redirect is set, it navigates and
 * then initialises the BLE helper. Otherwise it refreshes the home page and on-ride fragments if
 * they are attached.
 */
package app.talvelor.bike.ui.wynn

import android.bluetooth.BluetoothAdapter
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.models.responseobjects.WynnStatusResponse
import app.talvelor.bike.ui.wynn.fragments.OnRideWynnFragment
import app.talvelor.bike.ui.wynn.fragments.WynnHomePageFragment
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WynnBaseActivityLoadHomePageDetailsClosure(
    private val activity: WynnBaseActivity,
    private val redirect: Boolean,
    private val wynnStatusResponse: WynnStatusResponse?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.getWynnReservationDetails(activity.statusMessage)
            .collect {
                // Switches to the main dispatcher because the body reads fragments, writes views
                // and calls activity methods, and these must run on the UI thread.
                withContext(Dispatchers.Main) {
                    // A null reservation is not saved, so the previously stored active reservation
                    // stays in place.
                    it.first?.let { reservation -> LocalStorage.getInstance(activity).saveActiveReservation(reservation) }
                    activity.viewModel.orderStatusLoading.postValue(false)

                    activity.reservationDetails = it.first
                    activity.homePageDetails = it.second
                    activity.bikeBleDetails = it.first?.bikeDetails
                    val adapter: BluetoothAdapter? = activity.getBluetoothAdapter()

                    // A device without an adapter skips the prompt; only an adapter that is
                    // present but disabled asks to enable Bluetooth.
                    if(adapter != null && !adapter.isEnabled){
                        activity.requestBluetoothEnable()
                    }

                    if(redirect){
                        // The tutorial redirect action passes true; any other action, or a null
                        // status response, passes false.
                        if(wynnStatusResponse?.redirect_action == AppConstants.WYNN_REDIRECT_ACTION.WYNN_TUTORIAL.redirectAction)
                            activity.redirectToWynnRespectivePage(true)
                        else
                            activity.redirectToWynnRespectivePage(false)
                        activity.initBleHelper(activity.bikeBleDetails)
                    }else {
                        val homePageFragment =
                            activity.supportFragmentManager.findFragmentByTag(
                                WynnHomePageFragment::class.java.name
                            )
                        // Fragments are found by their class name as tag; any that are absent are
                        // skipped.
                        homePageFragment?.let {
                            (it as WynnHomePageFragment).let { homePageFragment ->
                                homePageFragment.updateWynnBikeDetails()
                                homePageFragment.updateHomePageTopPortion(false)
                                activity.isNetworkAvailable.let { isNetworkAvailable ->
                                    val msg = homePageFragment.homePageDetails?.lastSyncText ?: ""
                                    homePageFragment.binding?.tvLastUpdated?.text =
                                        msg
                                }
                                homePageFragment.fetchHomePageCards()
                            }
                        }

                        val onRideWynnFragment =
                            activity.supportFragmentManager.findFragmentByTag(
                                OnRideWynnFragment::class.java.name
                            )
                        onRideWynnFragment?.let {
                            (it as OnRideWynnFragment).fetchHomePageCards()
                        }
                    }
                    // Cleared after each emission, so a later load starts without this status
                    // message.
                    activity.statusMessage = null
                }
            }
    }
}
