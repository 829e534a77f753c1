/*
 * Fragment for a swap station's bottom sheet on the journey map. onViewCreated reads the station
 * and lease from the arguments and wires the close and retry buttons. It then observes the station
 * view model's availability and token status answers, hands each to a handler object, and asks for
 * availability. Token steps go through launchVehicleInfoRequest, which reads the vehicle on the IO
 * dispatcher first. Results of the QR scan, token payment and battery swap return to one callback
 * class, told apart by 0, 1 and 2. The binding is nullable and cleared in onDestroyView, so each
 * view access goes through ?.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.databinding.FragmentSwapStationDetailsBinding
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.lease.models.LtrNudgeAndInfoModel
import app.talvelor.bike.models.event.EventBody
import app.talvelor.bike.models.ltrjouneyModel.MapElement
import app.talvelor.bike.models.yMaxToken.TokenAvailableResponse
import app.talvelor.bike.models.yMaxToken.TokenStatusResponse
import app.talvelor.bike.ui.ltr.interfaces.BottomSheetToLtrFragmentCallback
import app.talvelor.bike.ui.ltr.interfaces.LtrFragmentToActivityCallback
import app.talvelor.bike.ui.ltr.viewModels.BatterySwapViewModel
import app.talvelor.bike.ui.ltr.viewModels.LtrJourneyViewModel
import app.talvelor.bike.ui.ltr.viewModels.SwapStationViewModel
import app.talvelor.bike.yuluSyncBle.YuluSyncAsyncV2
import app.talvelor.bike.yuluSyncBle.demo.QrCodeHandler
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Details of a ymax swap station on the journey map: whether a swap token can be had, the token's
 * state (its number, the queue position and wait, its expiry), and the swap's next step (scan the
 * battery QR, pay for the token).
 */
class SwapStationDetailsFragment : Fragment() {

    @JvmField
    var binding: FragmentSwapStationDetailsBinding? = null

    /**
     * The station and swap view models are scoped to this fragment; the journey view model is the
     * activity's and is shared with the map.
     */
    val viewModel: SwapStationViewModel by viewModels()
    private val batterySwapViewModel: BatterySwapViewModel by viewModels()
    private val ltrJourneyViewModel: LtrJourneyViewModel by activityViewModels()

    /**
     * These accessors return the same delegated instances as the properties.
     */
    fun viewModel(): SwapStationViewModel = viewModel
    fun swapViewModel(): BatterySwapViewModel = batterySwapViewModel
    fun journeyViewModel(): LtrJourneyViewModel = ltrJourneyViewModel
    fun baseViewModel(): LtrJourneyViewModel = ltrJourneyViewModel

    var callback: LtrFragmentToActivityCallback? = null
    var bottomSheetCallback: BottomSheetToLtrFragmentCallback? = null

    // The station shown, and where it is.
    var station: MapElement? = null
    /**
     * station, mapElement and selectedStation all receive the same argument element in
     * onViewCreated.
     */
    var mapElement: MapElement? = null
    var selectedStation: MapElement? = null
    /**
     * Built from the station's coordinates, with 0.0 for a missing latitude or longitude.
     */
    var stationLocation: LatLng? = null

    var leaseStatus: LeaseStatusResponse? = null
    /**
     * Holds the same lease as leaseStatus.
     */
    var leaseStatusResponse: LeaseStatusResponse? = null
    var nudge: LtrNudgeAndInfoModel? = null
    var bikeName: String? = null
    var batteryCount: Int = 1
    var batteryInfo: BatteryInfo? = null
    var bookingFlow = false
    var swapId: String? = null
    var swapRequestTime: Long = 0L
    val eventBody = EventBody()

    // Token state.
    var tokenAvailable: TokenAvailableResponse? = null
    var tokenAvailableResponse: TokenAvailableResponse? = null
    var tokenStatus: TokenStatusResponse? = null
    var tokenStatusResponse: TokenStatusResponse? = null
    var tokenId: Long? = null
    var tokenState: String? = null
    var expiryTimer: CountDownTimer? = null

    // Asks for the token status again while the server says to poll.
    val pollingTimer: CountDownTimer = object : CountDownTimer(30_000L, 5_000L) {
        override fun onTick(millisUntilFinished: Long) {}
        // The 5-second interval only drives the empty onTick; the status is requested once, marked
        // as a poll, when the 30 seconds run out.
        override fun onFinish() {
            fetchTokenStatus(true)
        }
    }

    /**
     * Launchers are registered during construction, as the results API requires before the
     * fragment is created. Callback argument 0 marks a QR scan result.
     */
    private val qrScanLauncher: ActivityResultLauncher<android.content.Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SwapStationResultCallback(this, 0))

    /**
     * Callback argument 1 marks a token payment result.
     */
    val tokenPaymentLauncher: ActivityResultLauncher<android.content.Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SwapStationResultCallback(this, 1))

    /**
     * Callback argument 2 marks a battery swap result.
     */
    val batterySwapLauncher: ActivityResultLauncher<android.content.Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SwapStationResultCallback(this, 2))

    /**
     * Lazy because requireContext works only once the fragment is attached. Both callback
     * arguments are ignored, and any result refreshes availability.
     */
    val qrCodeHandler: QrCodeHandler by lazy {
        QrCodeHandler(requireContext(), qrScanLauncher) { _: Any?, _: Any? -> refreshStationData() }
    }

    /** The battery the rider's vehicle reports, for the token request. */
    data class BatteryInfo(val battery_percentage: Int?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentSwapStationDetailsBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument leaves station null, and refreshStationData then requests nothing.
        station = arguments?.getParcelable("MAP_ELEMENT")
        mapElement = station
        selectedStation = station
        // The LEASE_DETAILS argument wins; without it the journey view model's lease is used.
        leaseStatus = arguments?.getParcelable("LEASE_DETAILS") ?: ltrJourneyViewModel.leaseStatus
        leaseStatusResponse = leaseStatus
        // The reserved bike's name keys every token request; with no reservation it stays null.
        bikeName = leaseStatus?.reservationDetailsModel?.bikeName
        nudge = ltrJourneyViewModel.nudgeAndInfo
        station?.let { stationLocation = LatLng(it.latitude ?: 0.0, it.longitude ?: 0.0) }
        binding?.ivClose?.setOnClickListener { bottomSheetCallback?.onSheetCollapsed() }
        binding?.btnRetry?.setOnClickListener {
            setLoading(true)
            refreshStationData()
        }
        // Non-token values are dropped; a token answer is stored before the handler object runs on
        // it.
        viewModel.availabilityLiveData.observe(viewLifecycleOwner, SwapStationDetailsFragmentSamAndroidxLifecycleObserverClosure0<Any?> { value ->
            (value as? TokenAvailableResponse)?.let {
                tokenAvailableResponse = it
                SwapStationDetailsFragmentInitObserverClosure(this).invoke(it)
            }
        })
        viewModel.tokenStatusLiveData.observe(viewLifecycleOwner, SwapStationDetailsFragmentSamAndroidxLifecycleObserverClosure0<Any?> { value ->
            tokenStatusResponse = value as? TokenStatusResponse
            SwapStationDetailsFragmentInitObserverClosure2(this).invoke(value as? TokenStatusResponse)
        })
        // The spinner is shown before the first request, so it covers the wait.
        setLoading(true)
        refreshStationData()
    }

    /** Asks again whether the station has a token for the rider's bike. */
    fun refreshStationData() {
        // With no station or station id, nothing is requested. A missing bike name is sent as an
        // empty string.
        val id = station?.id ?: return
        viewModel.requestTokenAvailability(id, bikeName ?: "")
    }

    fun setLoading(loading: Boolean) {
        // Posted to the root view, so the change runs on the main thread whatever the caller's
        // thread. With no binding, nothing is posted.
        binding?.root?.post(LoadingStateRunnable(this, loading))
    }

    /** Reads the vehicle over Bluetooth before the token step ("token_available", "token_creating"). */
    fun launchVehicleInfoRequest(type: String) {
        // The state is kept on the fragment as well as passed to the read.
        tokenState = type
        val yuluSyncAsync = YuluSyncAsyncV2.getInstance(requireContext(), null)
        // The read runs on the IO dispatcher in the fragment's lifecycle scope, so it is cancelled
        // when the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.IO, block = SwapStationDetailsFragmentGetVehicleInfoForTokenClosure(yuluSyncAsync, this, type))
    }

    fun handleTokenState(state: String) {
        launchVehicleInfoRequest(state)
    }

    fun fetchTokenStatus(throughPoll: Boolean) {
        // throughPoll is true when the call comes from the polling timer's end.
        viewModel.fetchTokenStatus(bikeName, throughPoll)
    }

    /** The rider is first in the queue: the swap can start. */
    fun onFrontOfQueue() {
        bottomSheetCallback?.onSheetNext()
    }

    fun resetTokenUi() {
        // Both timers stop before the token section returns, so no later poll or expiry tick
        // changes it again.
        pollingTimer.cancel()
        expiryTimer?.cancel()
        binding?.tokenSection?.visibility = View.VISIBLE
        binding?.waitGroup?.visibility = View.GONE
        binding?.waitDetailGroup?.visibility = View.GONE
    }

    fun showStationPopup(element: MapElement?, swapIdentifier: String?, show: Boolean, state: String?) {
        // Passes the element, show flag and state on together with the stored station location.
        updateTokenPopup(element, stationLocation, show, state)
    }

    /** Tells the journey map to show or hide the token popup of the station. */
    fun updateTokenPopup(element: MapElement?, location: LatLng?, show: Boolean, state: String?) {
        // show picks the callback: true calls onSheetShown and false calls onSheetOpened. With no
        // sheet callback, nothing happens.
        if (show) bottomSheetCallback?.onSheetShown() else bottomSheetCallback?.onSheetOpened()
    }

    /** A new rider position: the station's availability is asked for again. */
    fun setNewLocation(location: android.location.Location?) {
        // Any new location, null included, triggers a fresh availability request for the same
        // station and bike.
        refreshStationData()
    }

    override fun onDestroyView() {
        // Timers stop before the view goes, so no poll fires afterwards; the binding is cleared
        // last, after super.
        pollingTimer.cancel()
        expiryTimer?.cancel()
        super.onDestroyView()
        binding = null
    }
}
