/*
 * Builds and shows the station details bottom sheet for a map marker, then focuses the map on that
 * marker, all as one coroutine body. It looks up the marker's zone, attaches the activity's active
 * token details to it and removes any sheet already attached under the class-name tag. It then
 * creates a new WynnSwapStationDetailsFragment, stores it in activity.swapStationDetailsFragment
 * and adds it under the same tag. Of the sheet's listener callbacks, only expanding and going back
 * do anything: expanding removes the sheet and draws the nearest station path, and going back
 * checks for a rental alert before possibly reloading station details.
 */
package app.talvelor.bike.ui.wynn

import android.os.Bundle
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.models.event.EventBody
import app.talvelor.bike.ui.ltr.builders.MapHelper
import app.talvelor.bike.ui.ltr.interfaces.BottomSheetToLtrFragmentCallback
import app.talvelor.bike.ui.wynn.fragments.WynnSwapStationDetailsFragment
import app.talvelor.bike.ui.wynn.viewmodels.WynnViewModel
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WynnTokenActivityShowSwappingStationDetailsClosure(
    private val activity: WynnTokenActivity,
    private val marker: Marker?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val zone = activity.mapHelper.getZoneForMarker(marker)
        // This changes the zone object that mapHelper returned, so the token details travel inside
        // the parcelable below. A null zone is still passed on as a null argument.
        zone?.activeTokenDetailsResponse = activity.activeTokenDetails

        val fragment = activity.supportFragmentManager.findFragmentByTag(WynnSwapStationDetailsFragment::class.java.name)
        if (fragment != null) {
            // commitNow removes the old sheet at once, before the new one is added under the same
            // tag.
            activity.supportFragmentManager.commitNow {
                remove(fragment)
            }
        }

        // These are read before the bundle is built, and their current values are copied into the
        // arguments.
        val reservationDetails = activity.reservationDetails
        val isLiveRide = activity.isLiveRide

        activity.swapStationDetailsFragment = WynnSwapStationDetailsFragment().apply {
            arguments = Bundle().apply {
                putParcelable("swapping_station", zone)
                putInt("redirect_position", -1)
                putParcelable("WYNN_RESERVATION_DETAILS", reservationDetails)
                putBoolean("WYNN_IS_LIVE_RIDE", isLiveRide)
            }
        }

        val detailsFragment = activity.swapStationDetailsFragment
        detailsFragment?.listener = object : BottomSheetToLtrFragmentCallback {
            override fun onSheetCollapsed() {}
            override fun onSheetExpanded() {
                run {
                    // The sheet is found by tag, not taken from the fragment built here, so
                    // whatever sheet is attached under that tag is the one removed.
                    val fen = activity.supportFragmentManager.findFragmentByTag(WynnSwapStationDetailsFragment::class.java.name)
                    if (fen != null) {
                        activity.supportFragmentManager.commitNow {
                            remove(fen)
                        }
                    }
                    activity.drawNearestStationPath()
                }
            }

            override fun onSheetSkipped() {}
            override fun onSheetOpened() {}
            override fun onSheetEvent(eventType: String, body: EventBody) {}
            override fun onSheetPrevious() {
                 // The launch is tied to the activity's lifecycleScope, so collection stops when
                 // that scope ends. A missing reservation ID or bike name is sent as an empty
                 // string.
                 activity.lifecycleScope.launch {
                     (activity.wynnViewModel as WynnViewModel).checkAlertForWynn(
                         activity.reservationDetails?.reservationDetails?.reservationID ?: "",
                         activity.reservationDetails?.reservationDetails?.bikeName ?: ""
                     ).collect {
                         // A non-null alert response shows the alert sheet. With null data,
                         // station details are reloaded only when the current sheet has no created
                         // token, and a missing zone id becomes 0.
                         val data = (it as ObjectBaseResponseMeta<*>).data as LtrNudgeAlertResponse?
                         if (data != null) {
                             activity.showRentalAlertAndNudgeSheet(data)
                         } else {
                             activity.swapStationDetailsFragment?.let { currentFragment ->
                                 if (currentFragment.tokenStatusResponse?.token_created != true) {
                                     currentFragment.swapStationViewModel.loadSwapStationDetails(
                                         currentFragment.zone?.id ?: 0,
                                         currentFragment.reservationDetails?.reservationDetails?.bikeName,
                                         4
                                     )
                                 }
                             }
                         }
                     }
                 }
            }
            override fun onSheetNext() {}
            override fun onSheetToggled() {}
            override fun onSheetShown() {}
            override fun onSheetDismissed() {}
        }

        // commit, unlike the commitNow above, applies the add later, after this call returns. The
        // tag must match the one the removals look up.
        if (detailsFragment != null) {
            val binding = activity.inflateBinding()
            activity.supportFragmentManager.commit {
                add(binding.container.id, detailsFragment, WynnSwapStationDetailsFragment::class.java.name)
            }
        }

        // This runs even when no fragment was added. It centres the marker with a vertical offset
        // of 160, applies the selected icon and marks it as a token station.
        MapHelper.focusMarker(
            activity.mapHelper,
            marker,
            activity.ltrJourneyViewModel,
            activity.locationHelperLazy.value.getLatLng(),
            activity.inflateBinding().mapView,
            shouldCenterMarker = true,
            applySelectedIcon = true,
            isTokenStation = true,
            verticalOffset = 160
        )
    }
}
