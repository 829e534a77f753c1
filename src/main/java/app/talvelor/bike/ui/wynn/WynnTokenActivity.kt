/*
 * Hosts the swapping-station map for an owned vehicle. initActivity reads the BLE details,
 * reservation and live-ride flag from the intent and starts a WynnBLEHelper in the matching
 * journey state. It then wires the listeners and observers before init starts the first load. The
 * observers connect view-model and Bluetooth LiveData to handler objects: stations, directions,
 * location, vehicle data, toasts, faults, feedback and swap status. Marker and info-window taps
 * lead to coroutine work on Main. During a swap, SwapStatusManager's repeating timer asks the
 * server for status. Payment, invoice and token-action screens report back through three result
 * launchers that differ by code. onDestroy cancels the timer and stops the helper.
 */
package app.talvelor.bike.ui.wynn

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.base.LocationLiveData
import app.talvelor.bike.base.KotlinBaseBindingActivity
import app.talvelor.bike.databinding.ActivityWynnTokenBinding
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.lease.models.BatterySwapStatusResponse
import app.talvelor.bike.lease.models.BikeBleDetailsResponse
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.lease.models.SwappingStationsResponse
import app.talvelor.bike.models.FeedbackResponseModel
import app.talvelor.bike.models.gmapsresponse.GmapsDirectionsApiResponse
import app.talvelor.bike.models.ltrjouneyModel.Zone
import app.talvelor.bike.models.wynn.homePage.WynnReservationDetails
import app.talvelor.bike.models.wynn.responses.ActiveTokenDetailsResponse
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.ltr.builders.MapHelper
import app.talvelor.bike.ui.ltr.popups.BuyExtraKillometerBottomsheet
import app.talvelor.bike.ui.ltr.popups.RentalAlertAndNudgeBottomSheet
import app.talvelor.bike.ui.ltr.viewModels.LtrJourneyViewModel
import app.talvelor.bike.ui.saverpacks.SaverPacksActivity
import app.talvelor.bike.ui.wallet.fragments.ActionClickListener
import app.talvelor.bike.ui.wynn.bleHelper.WynnBLEHelper
import app.talvelor.bike.ui.wynn.fragments.WynnBatterySwapInfoSheet
import app.talvelor.bike.ui.wynn.fragments.WynnSwapStationDetailsFragment
import app.talvelor.bike.ui.wynn.viewmodels.WynnViewModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The token screen of the owned-vehicle programme: a map of the nearby battery swapping stations,
 * the details sheet of the tapped station, and the battery swap that follows (seat opened over
 * Bluetooth, swap status polled from the server, payment and feedback at the end).
 */
class WynnTokenActivity :
    KotlinBaseBindingActivity<WynnViewModel, ActivityWynnTokenBinding>(WynnViewModel::class.java),
    GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {

    companion object {
        const val DEFAULT_CODE = 0
    }

    var batterySwapInfoSheet: WynnBatterySwapInfoSheet? = null
    var swapStationDetailsFragment: WynnSwapStationDetailsFragment? = null
    var generalBottomSheet: GeneralBottomSheetDialog? = null
    /**
     * Each showRentalAlertAndNudgeSheet call dismisses the current sheet and builds a new one.
     */
    var rentalAlertSheet: RentalAlertAndNudgeBottomSheet? = null
    /**
     * Built once in showKmBuyPopup and shown again on later calls with its first arguments, so the
     * reservation id is read only the first time.
     */
    var buyExtraKmSheet: BuyExtraKillometerBottomsheet? = null

    /**
     * Set when the map is ready; drawNearestStationPath and resetMapState read it directly, so
     * they must run after that.
     */
    lateinit var mapHelper: MapHelper
    lateinit var googleMap: GoogleMap

    /**
     * Created in initActivity and stopped in onDestroy.
     */
    var bleHelper: WynnBLEHelper? = null
    var bikeBleDetails: BikeBleDetailsResponse? = null
    var reservationDetails: WynnReservationDetails? = null
    var isLiveRide = false
    var lastLocation: Location? = null
    var selectedMarker: Marker? = null
    var feedbackResponse: FeedbackResponseModel? = null
    /**
     * While true, a successful payment restarts swap polling in handleTransactionResult.
     */
    var isSwapPolling = false
    var swappingStations: SwappingStationsResponse? = null
    var activeTokenDetails: ActiveTokenDetailsResponse? = null

    /**
     * Resolved on the first read of locationHelper, through a shared initializer object.
     */
    val locationHelperLazy: Lazy<LocationHelper> = lazy(WynnTokenActivityLocationHelperClosure2)

    val locationHelper: LocationHelper
        get() = locationHelperLazy.value

    /**
     * Built on first access, which is the observe call in initObservers.
     */
    val liveLocation by lazy {
        LocationLiveData(this, true)
    }

    /**
     * The swapping stations of the latest stations response.
     */
    var stationsList: List<Zone> = emptyList()

    val mMapHelper: MapHelper
        get() = mapHelper

    /**
     * True once onMapReady has built the map helper.
     */
    val isMapHelperReady: Boolean
        get() = ::mapHelper.isInitialized

    /**
     * vm, wynnViewModel and wynnViewModel() all return the same getViewModel result.
     */
    val vm: WynnViewModel
        get() = getViewModel<WynnViewModel>()

    val wynnViewModel: WynnViewModel
        get() = getViewModel<WynnViewModel>()

    fun wynnViewModel(): WynnViewModel = wynnViewModel

    /**
     * ViewModelLazy creates the view model on the first read of ltrJourneyViewModel, using the
     * store, factory and extras producers passed here.
     */
    private val ltrJourneyViewModelLazy = ViewModelLazy(
        LtrJourneyViewModel::class,
        WynnTokenActivitySpecialInlinedViewModelsDefaultClosure2(this),
        WynnTokenActivitySpecialInlinedViewModelsDefaultClosure(this),
        WynnTokenActivitySpecialInlinedViewModelsDefaultClosure3(null, this)
    )

    /**
     * Without the rename, this getter would have the same JVM signature as
     * getLtrJourneyViewModel() below.
     */
    @get:JvmName("ltrJourneyViewModelValue")
    val ltrJourneyViewModel: LtrJourneyViewModel
        get() = ltrJourneyViewModelLazy.value

    fun getLtrJourneyViewModel(): LtrJourneyViewModel = ltrJourneyViewModelLazy.value

    /**
     * It is an inner class instance, so its timer can reach this activity's ltrJourneyViewModel.
     */
    val swapStatusManager = SwapStatusManager()

    /**
     * Payment screens opened for an order; a cancelled payment clears the loader.
     */
    val paymentResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), WynnTokenActivityResultHandler(this, 0)
    )

    /**
     * The invoice screen opened when a swap completes; its result keeps the swap polling on.
     */
    val actionsResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), WynnTokenActivityResultHandler(this, 1)
    )

    /**
     * Screens opened from a token action link.
     */
    val tokenActionResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), WynnTokenActivityResultHandler(this, 2)
    )

    override fun inflateBinding(): ActivityWynnTokenBinding {
        return ActivityWynnTokenBinding.inflate(layoutInflater)
    }

    override fun initActivity() {
        // getParcelableExtra returns null when the extra is absent, and the field then stays null.
        bikeBleDetails = intent.getParcelableExtra("BIKE_BLE_DETAILS")
        reservationDetails = intent.getParcelableExtra("WYNN_RESERVATION_DETAILS")
        isLiveRide = intent.getBooleanExtra("WYNN_IS_LIVE_RIDE", false)

        bleHelper = WynnBLEHelper(this)
        // A live ride starts the helper in ON_JOURNEY; otherwise it starts in NO_JOURNEY.
        val journeyState = if (isLiveRide) {
            AppConstants.WynnJourneyState.ON_JOURNEY
        } else {
            AppConstants.WynnJourneyState.NO_JOURNEY
        }
        // initialize runs before observe, and both run before initObservers subscribes to the
        // helper's LiveData.
        bleHelper?.initialize(bikeBleDetails, journeyState)
        bleHelper?.observe()

        // Listeners and observers are set before init starts loading, so the first answers already
        // have observers.
        setClickListeners()
        initObservers()
        init()
    }

    /**
     * Loads the active token details, then readies the map.
     */
    fun init() {
        lifecycleScope.launch(block = WynnTokenActivityInitClosure(this))
    }

    private fun setClickListeners() {
        // The back arrow uses the shared ActionClickListener with code 2; system back goes through
        // the dispatcher callback below.
        binding.ivBack.setOnClickListener(ActionClickListener(this, 2))
        onBackPressedDispatcher.addCallback(this, WynnTokenActivitySetClickListenersClosure(this))
    }

    @Suppress("UNCHECKED_CAST")
    private fun initObservers() {
        val wynnViewModel = wynnViewModel
        // The handler is cast to (Any) -> Unit without a check, which is why the Suppress
        // annotation is needed.
        wynnViewModel.orderStatusLoading.observe(
            this,
            WynnTokenActivitySamAndroidxLifecycleObserverClosure0(
                WynnTokenActivityInitObserversClosure(this) as (Any) -> Unit
            )
        )
        val locationClosure = WynnTokenActivityInitObserversClosure2(this)
        // Null locations are dropped before they reach the handler.
        liveLocation.observe(this) { location ->
            location?.let { locationClosure.invoke(it) }
        }
        val stationsClosure = WynnTokenActivityInitObserversClosure3(this)
        wynnViewModel.transactionsLiveData.observe(this) {
            // A value of another type reaches the station handler as null because of the safe
            // cast.
            stationsClosure.invoke(it as? SwappingStationsResponse)
        }
        val directionsClosure = WynnTokenActivityInitObserversClosure4(this)
        ltrJourneyViewModel.directionsLiveData.observe(this) {
            // Unchecked cast of the directions map; a different runtime map type is not caught
            // here.
            directionsClosure.invoke(it as Map<Double, GmapsDirectionsApiResponse>?)
        }
        val seatModeClosure = WynnTokenActivityInitObserversClosure5(this)
        val vehicleInfoClosure = WynnTokenActivityInitObserversClosure6(this)
        // Two observers share the same bikeData, so each emission reaches both the seat-mode
        // handler and the vehicle-info handler.
        bleHelper?.bikeData?.observe(this) { seatModeClosure.invoke(it) }
        bleHelper?.bikeData?.observe(this) { vehicleInfoClosure.invoke(it) }
        val messageClosure = WynnTokenActivityInitObserversClosure7(this)
        // Null messages are dropped before they reach the handler.
        bleHelper?.toastMessage?.observe(this) { message ->
            message?.let { messageClosure.invoke(it) }
        }
        val feedbackClosure = WynnTokenActivityInitObserversClosure8(this)
        ltrJourneyViewModel.feedbackLiveData.observe(this) {
            feedbackClosure.invoke(it as? FeedbackResponseModel)
        }
        val swapStatusClosure = WynnTokenActivityInitObserversClosure9(this)
        ltrJourneyViewModel.batterySwapLiveData.observe(this) {
            swapStatusClosure.invoke(it as? BatterySwapStatusResponse)
        }
        val faultClosure = WynnTokenActivityInitObserversClosure10(this)
        // A null second element becomes an empty string, so the fault handler gets a non-null
        // message.
        bleHelper?.faultLiveData?.observe(this) { fault ->
            fault?.let { faultClosure.invoke(Pair(it.first, it.second ?: "")) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Launched on every resume, not only the first.
        lifecycleScope.launch(block = WynnTokenActivityOnResumeClosure(this))
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        lifecycleScope.launch(block = WynnTokenActivityOnMarkerClickClosure(this, marker))
        // Returning true consumes the tap, so the map skips its default camera move and info
        // window.
        return true
    }

    override fun onInfoWindowClick(marker: Marker) {
        // A marker without a tag passes an empty identifier.
        drawPathToNearestMarker(marker, marker.tag?.toString() ?: "")
    }

    /**
     * Selects the marker and opens the details of its station.
     */
    fun drawPathToNearestMarker(marker: Marker, identifier: String) {
        lifecycleScope.launch(
            Dispatchers.Main,
            block = WynnTokenActivityDrawPathToNearestMarkerClosure(this, marker, identifier)
        )
    }

    /**
     * Selects the swapping station nearest to the rider once the station markers are on the map.
     */
    fun drawNearestStationPath() {
        // Returns without drawing when the helper finds no marker.
        val marker = mapHelper.findMarkerToDrawPathOnMapByDefault() ?: return
        drawPathToNearestMarker(marker, marker.tag?.toString() ?: "")
    }

    /**
     * The station list follows the latest response; a null response empties it.
     */
    fun updateSwappingStations() {
        // A null response or a null station list both leave an empty list.
        stationsList = swappingStations?.charging_stations ?: emptyList()
    }

    /**
     * Clears the route and the selection drawn for the previous marker.
     */
    fun resetMapState() {
        mapHelper.clearRoute()
    }

    fun startPollingForBatterySwap() {
        lifecycleScope.launch(Dispatchers.Main, block = WynnTokenActivityStartPollingForBatterySwapClosure(this))
    }

    fun showRentalAlertAndNudgeSheet(data: LtrNudgeAlertResponse) {
        val bundle = Bundle()
        bundle.putParcelable("LTR_NUDGE_OR_ALERT_RESPONSE", data)
        // The previous sheet is dismissed first, so this field never holds more than one shown
        // sheet.
        rentalAlertSheet?.dismiss()
        rentalAlertSheet = RentalAlertAndNudgeBottomSheet()
        rentalAlertSheet?.listener = WynnTokenActivityShowRentalAlertAndNudgeBottomSheetClosure2(this)
        rentalAlertSheet?.setArguments(bundle)
        rentalAlertSheet?.setCancelable(true)
        rentalAlertSheet?.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme)
        // showNow commits the transaction at once instead of scheduling it.
        rentalAlertSheet?.showNow(supportFragmentManager, RentalAlertAndNudgeBottomSheet::class.java.name)
    }

    fun showKmBuyPopup() {
        if (buyExtraKmSheet == null) {
            buyExtraKmSheet = BuyExtraKillometerBottomsheet()
            val bundle = Bundle()
            bundle.putBoolean("IS_KM_PURCHASE_FOR_WYNN", true)
            bundle.putString("reservation_id", reservationDetails?.reservationDetails?.reservationID)
            buyExtraKmSheet?.arguments = bundle
            buyExtraKmSheet?.kmListener = WynnTokenActivityShowKmBuyPopupClosure(this)
            buyExtraKmSheet?.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme)
        }
        buyExtraKmSheet?.showNow(supportFragmentManager, BuyExtraKillometerBottomsheet::class.java.name)
    }

    /**
     * Opens the payment of an order (dues, repair and maintenance) in the actions screen.
     */
    fun openActionsForOrder(orderId: Int?, paymentType: String) {
        val intent = Intent(this, ActionsActivity::class.java)
        intent.putExtra("OPEN_FRAG", FragmentConstants.invoiceDetailsModelName)
        intent.putExtra("PRIVE_ORDER_ID", orderId)
        intent.putExtra("PAYMENT_TYPE", paymentType)
        intent.putExtra("IS_FOR_WYNN", true)
        intent.putExtra("FALLBACK_TO_ACTIVITY", SaverPacksActivity::class.java.name)
        intent.putExtra("source_screen", WynnTokenActivity::class.java.name)
        paymentResultLauncher.launch(intent)
    }

    /**
     * Opens the link of a nudge or alert action.
     */
    fun handleTokenAction(url: String) {
        // The URL is parsed as it is, with no checks, and passed with no extra data.
        handleDeepLink(Uri.parse(url), null)
    }

    /**
     * Shows the payment's outcome; a successful payment during a swap resumes the swap polling.
     */
    fun handleTransactionResult(status: String, orderId: String?) {
        // A null order id is shown as an empty string.
        showTransactionStatusDialog(status, orderId ?: "")
        // For example, status "success" with polling on restarts polling; any other status, or
        // polling off, only shows the dialog.
        if (status == "success" && isSwapPolling) {
            startPollingForBatterySwap()
        }
    }

    fun showTransactionStatusDialog(status: String, transactionId: String) {
        showTransactionStatus(status, transactionId, 0, this)
    }

    /**
     * Refreshes the battery swap status from the server while a swap is active, again each time
     * its timer runs out.
     */
    inner class SwapStatusManager {
        var isZoneTapped = false

        /**
         * The interval equals the total, so onTick does nothing; refreshes come at 10 s, 20 s, 30
         * s and so on, until cancel().
         */
        val swapStatusTimer: CountDownTimer = object : CountDownTimer(10000L, 10000L) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                refreshSwapStatus()
                // Restarting from onFinish keeps the loop going; onDestroy calls cancel() to end
                // it.
                start()
            }
        }

        fun refreshSwapStatus() {
            ltrJourneyViewModel.checkBatterySwapStatus()
        }
    }

    override fun onDestroy() {
        // The timer is cancelled and the helper stopped before super.onDestroy, so no status
        // refresh fires after the activity is destroyed.
        swapStatusManager.swapStatusTimer.cancel()
        bleHelper?.stop()
        super.onDestroy()
    }
}
