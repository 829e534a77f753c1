/*
 * Suspend block that handles a new device location for the journey map. It always records the
 * location as pending and passes it to a SwapStationDetailsFragment if one is found under its
 * class-name tag. If the fragment already has a LatLng, the block updates it, sends it to the
 * server and centres the map once on the main thread. Otherwise, and only when a network
 * connection exists, it sets the first LatLng. It then fetches the lease status, or reuses the
 * stored one, before calling fetchLeaseStatus.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.location.Location
import android.view.View

import androidx.lifecycle.lifecycleScope

import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.util.Util

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

internal class LtrJourneyMapFragmentInitObserverClosure44x1x2(
    private val fragment: LtrJourneyMapFragment,
    private val location: Location
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.pendingLocation = location
        (fragment.childFragmentManager.findFragmentByTag(SwapStationDetailsFragment::class.java.name)
                as SwapStationDetailsFragment?)?.setNewLocation(fragment.pendingLocation)

        // A non-null currentLatLng means the first location was already handled. The else branch
        // is the first-location path. When offline it is skipped entirely, so currentLatLng stays
        // null and the next location tries it again.
        if (fragment.currentLatLng != null) {
            fragment.currentLatLng = LatLng(location.latitude, location.longitude)
            fragment.viewModel.sendLocationToServer(fragment.currentLatLng)
            if (!fragment.cameraReady && fragment.googleMap != null) {
                fragment.cameraReady = true
            }
            // shouldCenterCamera is cleared after the move, so the camera centres at zoom 15 only
            // once until the flag is set again; map and view calls run on Dispatchers.Main.
            if (fragment.shouldCenterCamera) {
                withContext(Dispatchers.Main) {
                    fragment.googleMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(fragment.currentLatLng!!, 15f))
                    fragment.shouldCenterCamera = false
                    fragment.binding!!.shareButton.visibility = View.VISIBLE
                }
            }
        } else if (Util.isNetworkAvailable(fragment.requireContext())) {
            fragment.currentLatLng = LatLng(location.latitude, location.longitude)

            fragment.viewModel.lastLocation = location
            val dropOffRequest = LatLngRequest(location.latitude, location.longitude)
            dropOffRequest.billingTypeId = fragment.billingTypeId

            if (fragment.leaseStatus == null) {

                fragment.viewModel.fetchLeaseStatusV2(
                    LatLngRequest(
                        location.latitude,
                        location.longitude
                    ), true, false
                ) { result ->
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        result.onSuccess { leaseStatusResponse ->
                            Timber.d("getLeaseStatusFlowCall response")
                            fragment.leaseStatus = leaseStatusResponse
                            // billingTypeId falls back to 0 when the response has no reservation
                            // details.
                            fragment.billingTypeId = leaseStatusResponse.reservationDetailsModel?.billingTypeId ?: 0
                            fragment.fetchLeaseStatus(false, false, false, true, 1)
                        }

                        result.exceptionOrNull()?.let {
                            withContext(Dispatchers.Main) {
                                fragment.showErrorMessage("Something went wrong 1001")
                            }
                        }
                    }
                }


            } else {
                Timber.d("lease status response exists. Api call for YMax and Zones")
                // This reuses the stored lease instead of fetching one. It marks the BLE process
                // to start, republishes the lease to reservationLiveData and the user status, then
                // calls fetchLeaseStatus as the success path does.
                fragment.leaseStatus?.shouldStartBLEProcess = true
                fragment.viewModel.reservationLiveData.postValue(fragment.leaseStatus)
                fragment.viewModel.setUserStatusFromLease(fragment.leaseStatus)

                fragment.fetchLeaseStatus(false, false, false, true, 1)
            }
        }
    }
}
