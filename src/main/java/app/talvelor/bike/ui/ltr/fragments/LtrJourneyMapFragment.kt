package app.talvelor.bike.ui.ltr.fragments

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.databinding.FragmentLtrJourneyMapBinding
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.ltr.builders.MapHelper
import app.talvelor.bike.ui.ltr.interfaces.LtrFragmentToActivityCallback
import app.talvelor.bike.ui.ltr.viewModels.LtrJourneyViewModel
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fragment showing an ongoing LTR journey on the map:
 * - Starting the ride and the BLE process after it
 * - Handling the self swap flow while a ride is active
 */
class LtrJourneyMapFragment : BaseViewModelFragment() {

    // =========================================================================
    // Properties
    // =========================================================================
    private lateinit var mapHelper: MapHelper

    private lateinit var binding: FragmentLtrJourneyMapBinding

    private lateinit var viewModel: LtrJourneyViewModel
    private lateinit var callback: LtrFragmentToActivityCallback
    private var isSwapping = false
    private var reservationId: String? = null
    private var billingTypeId: Int = 0

    private var selectedLatLng: LatLng? = null

    // =========================================================================
    // UI Helper Methods
    // =========================================================================

    private fun startRideForLTR(bikeNumber: String?) {
        lifecycleScope.launch {
            addSyncLog(
                SyncLogReceiver.LogLevel.HIGH,
                "Start Ride API called"
            )

            // The coroutine may resume after the view has stopped; bailing out here keeps the
            // start-ride request from being sent for a fragment that is no longer visible.
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return@launch

            val body = LatLngRequest().apply {
                longitude = CommonUtils.latLngFor(
                    this,
                    LocationHelper.getInstance().getCurrentLatLng().latitude
                ).longitude
                // The qualified this is needed because inside apply an unqualified billingTypeId
                // refers to the request's own field.
                billingTypeId = this@LtrJourneyMapFragment.billingTypeId
            }

            viewModel.startRideForLtr(
                request = body,
                bikeNumber = bikeNumber ?: viewModel.bikeName.orEmpty()
            ) { result ->
                result.onSuccess {
                    addSyncLog(
                        SyncLogReceiver.LogLevel.SUCCESSFUL,
                        "Ride started successfully"
                    )

                    // postValue is used because the result callback may arrive off the main
                    // thread.
                    viewModel.loadingLiveData2.postValue(false)
                    viewModel.journeyStatus = LtrJourneyViewModel.JourneyStatus.ON_JOURNEY
                    setRideActive(true)

                    // A separate coroutine keeps the BLE start from blocking the rest of the
                    // success handling.
                    lifecycleScope.launch {
                        startBLEProcessAfterRideStart()
                    }
                }

                result.onFailure { e ->
                    addSyncLog(
                        SyncLogReceiver.LogLevel.FAILED,
                        "Ride start failed"
                    )
                    // bikeNumber is null and bleApiCall is false because this failure came from
                    // the ride API, not from BLE.
                    showErrorMessage(
                        validationError = e.message,
                        bikeNumber = null,
                        bleApiCall = false
                    )
                }
            }
        }
    }

    private fun unlockProgress(showProgress: Boolean) {
        // Launched on lifecycleScope so the binding updates run on the main thread whatever thread
        // calls this.
        lifecycleScope.launch {
            if (showProgress) {
                binding.lockLabel.visibility = View.INVISIBLE
                binding.progressBar.e(0)
                // The banner stays disabled while progress shows so a second unlock cannot be
                // triggered.
                binding.bannerLayout.isEnabled = false
            } else {
                binding.lockLabel.visibility = View.VISIBLE
                binding.progressBar.b(0)
                binding.bannerLayout.isEnabled = true
            }
        }
    }

    private fun userRideActiveWhenSelfSwapBottomSheetAction() {
        // Only an active journey is torn down; in any other state this action does nothing.
        if (viewModel.journeyStatus == LtrJourneyViewModel.JourneyStatus.ON_JOURNEY) {
            stopRideUpdates()
            isSwapping = false
            viewModel.journeyStatusLiveData.postValue(false)
            binding.bannerLayout.visibility = View.VISIBLE
            reservationId = null

            // A local copy is taken so the null check holds for the camera move.
            val latLng = selectedLatLng
            if (latLng != null) {
                mapHelper.moveCameraTo(latLng)
            } else {
                mapHelper.moveCameraTo(LocationHelper.getInstance().getCurrentLatLng())
            }

            resetMapState()
            setLeaseMode(true)
            callback.onEventWithFlag("LEASE-JOURNEY-MY-VEHICLE-CLICK", null, false)

            LatLngRequest().apply {
                // The double-bang throws when no location was selected, even though the camera
                // move above fell back to the current location.
                latitude = selectedLatLng!!.latitude
                longitude = selectedLatLng!!.longitude
            }.let {
                viewModel.fetchLtrNudgesAndInfo(it, false, false, false)
            }

            // Ending the ride runs on the Default dispatcher after the UI has already switched to
            // lease mode.
            lifecycleScope.launch(Dispatchers.Default) {
                endRideBeforeUsersStartSelfSwap()
            }
        }
    }

    // Dismiss action of the self swap bottom sheet: nothing to do
    private fun emptyBottomSheetAction() {
    }
}
