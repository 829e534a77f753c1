/*
 * Runs the battery swap screen for a leased bike. It reads the lease and swap token passed in
 * through newInstance and sets up the BLE sync client from YuluSyncAsyncV2.getInstance for the
 * bike's lock. It then wires the view model's LiveData, the BLE state stream and the buttons to
 * handler objects. Bike and network work runs in IO coroutines on the fragment's lifecycleScope,
 * while showProgressBar and showErrorToast hop back to the main thread, so those coroutines can
 * call them. onCreate must fill the lease fields before onViewCreated, because they decide whether
 * the sync client is configured and whether the first lookup starts.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.databinding.FragmentSelfBatterySwapBinding
import app.talvelor.bike.di.ConnectivityObserver
import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.models.diyModels.EventData
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.models.yMaxToken.TokenStatusResponse
import app.talvelor.bike.ui.freshchatService.ParcelExtras
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.ltr.builders.BLEError
import app.talvelor.bike.ui.ltr.utility.TranslationKey
import app.talvelor.bike.ui.ltr.utility.TranslationManager
import app.talvelor.bike.ui.ltr.viewModels.BatterySwapViewModel
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.yuluSyncBle.YuluSyncAsyncV2
import dagger.hilt.android.AndroidEntryPoint
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Most handlers are built with this fragment passed in and act on it from outside the class; the
 * internal members let them reach its state from anywhere in the same module.
 */
@SuppressLint("LogNotTimber")
@AndroidEntryPoint
class SelfBatterySwapFragment : Hilt_SelfBatterySwapFragment() {

    /**
     * Set in onCreateView; lateinit, so any view access before then throws.
     */
    internal lateinit var binding: FragmentSelfBatterySwapBinding
    /**
     * Assigned in onViewCreated, so callers must not touch it earlier.
     */
    internal lateinit var yuluSyncAsync: YuluSyncAsyncV2
    /**
     * Holds the last dialog built by showBottomSheet, which checks it so that two sheets never
     * stack.
     */
    internal var bottomSheetDialog: GeneralBottomSheetDialog? = null
    /**
     * Filled from the arguments in onCreate; stays null when the argument is absent, or, below API
     * 33, when it is not a LeaseStatusResponse.
     */
    internal var leaseStatusResponse: LeaseStatusResponse? = null
    internal var tokenStatusResponse: TokenStatusResponse? = null
    internal var vehicleInfoResponse: VehicleInfoCommandResponse? = null
    internal var pendingBleId: String? = null

    internal var lastSwapOrderId: String? = null

    @Inject
    lateinit var localStorage: LocalStorage

    internal var lastLockId: String? = null

    @Inject
    lateinit var connectivityObserver: ConnectivityObserver

    val batterySwapViewModel: BatterySwapViewModel by viewModels()

    /**
     * Starts as "en" and is replaced in onViewCreated by the stored "SWAP_LANGUAGE" preference;
     * updateTexts and the initial labels translate with it.
     */
    var language: String = "en"

    internal var isActive = true

    // Launches the system "turn Bluetooth on" screen; its result needs no handling (the BLE state
    // callbacks pick the change up).
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val viewRoot = inflater.inflate(R.layout.fragment_self_battery_swap, container, false)
        // Binds to the root just inflated, so binding.root is that same view.
        binding = FragmentSelfBatterySwapBinding.bind(viewRoot)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set true here and back to false in onDestroy, giving the flag the span of this fragment.
        KotlinUtility.isInitialized = true
        // The keys read here must match the ones newInstance writes, or both fields stay null.
        arguments?.let { param ->
            leaseStatusResponse =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ParcelExtras.getLeaseStatusParam(
                    param
                ) as LeaseStatusResponse? else param.getParcelable<Parcelable>("LEASE_STATUS_RESPONSE_PARAM") as? LeaseStatusResponse)
            tokenStatusResponse =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ParcelExtras.getTokenStatusParam(
                    param
                ) as TokenStatusResponse? else param.getParcelable<Parcelable>(
                    "TOKEN_STATUS_PARAM2"
                ) as? TokenStatusResponse)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress indicator is raised before the first status lookup is started.
        showProgressBar(-1)
        // The location is read once here and handed to the lookup, so later moves are not
        // reflected in that request.
        val latLngRequest = LatLngRequest()
        latLngRequest.latitude = LocationHelper.getInstance().getLatLng().latitude
        latLngRequest.longitude = LocationHelper.getInstance().getLatLng().longitude
        // Without a lease or bike name no lookup is launched at all.
        leaseStatusResponse?.reservationDetailsModel?.bikeName?.let { bikeName ->
            lifecycleScope.launch(Dispatchers.IO, block = SelfBatterySwapFragmentOnViewCreatedClosure1x1(this, bikeName, latLngRequest))
        }
        binding.ivClose.visibility = View.VISIBLE

        localStorage.regPrefs.getString("SWAP_LANGUAGE", "en")?.let {
            language = it
        }
        yuluSyncAsync = YuluSyncAsyncV2.getInstance(requireContext(), SelfBatterySwapFragmentOnViewCreatedClosure3)
        // Elvis binds tighter than !=, so a missing lease, reservation or lock type becomes -1 and
        // the client is left unconfigured; a lockType of 2, for example, passes and reaches
        // configure.
        if (leaseStatusResponse?.reservationDetailsModel?.lockType ?: -1 != -1) {
            // The !! cannot throw here, since the condition above proved the whole chain non-null.
            val lockType = leaseStatusResponse!!.reservationDetailsModel!!.lockType
            val ble_id = leaseStatusResponse?.reservationDetailsModel?.ble_id
            val imei = leaseStatusResponse?.reservationDetailsModel?.imei
            // A missing BLE id or IMEI is passed on as an empty string, never as null.
            yuluSyncAsync.configure(lockType, ble_id ?: "", imei ?: "")
        }

        // Observing with viewLifecycleOwner drops this observer when the view is destroyed, even
        // if the fragment itself lives on.
        yuluSyncAsync.bleClient.stateLiveData.observe(viewLifecycleOwner, SelfBatterySwapFragmentSamAndroidxLifecycleObserverClosure0(SelfBatterySwapFragmentOnViewCreatedClosure5(this)))

        binding.messageSubTitle.setText(TranslationManager.translate(TranslationKey.MESSAGE_FOR_USERS_SWAP_V2, language))

        binding.btConnectBike.background = ContextCompat.getDrawable(requireActivity(), R.drawable.battery_swap_button)
        // The tag records which translation key the button currently shows.
        binding.btConnectBike.tag = TranslationKey.RETRY_BUTTON_TEXT
        binding.btConnectBike.setText(TranslationManager.translate(TranslationKey.RETRY_BUTTON_TEXT, language))

        binding.tvTopTitle.setText(TranslationManager.translate(TranslationKey.SMART_BATTERY_SWAP_TITLE_V2, language))
        // The screen background copies the activity's current status bar colour.
        val statusBarColor = requireActivity().window.statusBarColor
        binding.parentLayout.setBackgroundColor(statusBarColor)
        // The back press callback is tied to the view lifecycle, so it is removed together with
        // the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, SelfBatterySwapFragmentOnViewCreatedClosure7())

        // The four view model streams below are observed against the view lifecycle, like the BLE
        // state above.
        batterySwapViewModel.errorMessageData.observe(viewLifecycleOwner, SelfBatterySwapFragmentSamAndroidxLifecycleObserverClosure0(SelfBatterySwapFragmentInitObserversClosure(this)))
        batterySwapViewModel.closeTokenResultData.observe(viewLifecycleOwner, SelfBatterySwapFragmentSamAndroidxLifecycleObserverClosure0(SelfBatterySwapFragmentInitObserversClosure2(this)))
        batterySwapViewModel.swapResult.observe(viewLifecycleOwner, SelfBatterySwapFragmentSamAndroidxLifecycleObserverClosure0(SelfBatterySwapFragmentInitObserversClosure3(this)))
        batterySwapViewModel.diyRequestStatusData.observe(viewLifecycleOwner, SelfBatterySwapFragmentSamAndroidxLifecycleObserverClosure0(SelfBatterySwapFragmentInitObserversClosure4(this)))
        // Support, close and connect use the KotlinUtility helper, while the language button gets
        // a plain listener.
        KotlinUtility.setSafeOnClickListener(binding.ivSupport, SelfBatterySwapFragmentInitClickListenerClosure(this))
        binding.btnLanguage.setOnClickListener(FragmentActionClickListener(this, 2))
        KotlinUtility.setSafeOnClickListener(binding.ivClose, SelfBatterySwapFragmentInitClickListenerClosure3(this))
        KotlinUtility.setSafeOnClickListener(binding.btConnectBike, SelfBatterySwapFragmentInitClickListenerClosure4(this))
        // Network changes are watched in an IO coroutine that lifecycleScope cancels when the
        // fragment is destroyed.
        lifecycleScope.launch(Dispatchers.IO, block = SelfBatterySwapFragmentObserveNetworkChangesClosure(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        KotlinUtility.isInitialized = false
        showProgressBar(0)

        with(connectivityObserver) {
            // The connectivity observer is stopped here only below API 24; on newer versions this
            // method leaves it running.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                stop()
            }
        }
    }

    /**
     * Shows progress, then hands the seat command to an IO coroutine on lifecycleScope, which is
     * cancelled if the fragment is destroyed.
     */
    fun openSeat() {
        showProgressBar(-1)
        lifecycleScope.launch(Dispatchers.IO, block = SelfBatterySwapFragmentOpenSeatCommandAndProceedClosure(this))
    }

    fun closeSeat() {
        showProgressBar(-1)
        lifecycleScope.launch(Dispatchers.IO, block = SelfBatterySwapFragmentCloseSeatCommandAndProceedClosure(this))
    }

    /**
     * Posts the change to the main thread, so it can be called from IO coroutines; the view
     * updates later, not during this call.
     */
    fun showProgressBar(visible: Int) {
        lifecycleScope.launch(Dispatchers.Main, block = SelfBatterySwapFragmentProgressBarClosure(visible, this))
    }

    /**
     * Retranslates only the title and subtitle with the current language; the connect button's
     * text is left as it is.
     */
    fun updateTexts() {
        binding.messageSubTitle.setText(TranslationManager.translate(TranslationKey.MESSAGE_FOR_USERS_SWAP_V2, language))
        binding.tvTopTitle.setText(TranslationManager.translate(TranslationKey.SMART_BATTERY_SWAP_TITLE_V2, language))
    }

    /**
     * A lease with a bike name goes to the swap status check; otherwise the failed verification
     * path runs.
     */
    internal fun startVerification() {
        showProgressBar(-1)
        val bikeName = leaseStatusResponse?.reservationDetailsModel?.bikeName
        when {
            bikeName != null -> lifecycleScope.launch(Dispatchers.IO, block = SelfBatterySwapFragmentCheckForCurrentSwapStatusClosure(this, bikeName))
            else -> {
                showProgressBar(-1)
                lifecycleScope.launch(Dispatchers.IO, block = SelfBatterySwapFragmentVerificationFailedRetryClosure(this))
            }
        }
    }

    internal fun showBottomSheet(message: String?, subHeading: String?, func: () -> Unit) {
        // A dialog that was never built counts as not shown.
        val isShowing = bottomSheetDialog?.isShown ?: false
        when {
            // While a sheet is up the call is ignored, and func from this call is never passed to
            // any dialog.
            isShowing -> {
            }

            else -> {
                // Each call builds a fresh NO_ZONE dialog and replaces the field; func goes into
                // the dialog's callback.
                bottomSheetDialog = GeneralBottomSheetDialog(
                    requireContext(), BottomSheetType.NO_ZONE.type, SelfBatterySwapFragmentShowDialogClosure(func)
                ).apply {
                    configure()
                    setMessage(message.orEmpty())
                    setSubHeadingText(subHeading.orEmpty())
                    // The heading always shows the "got it" string resource, whatever message is
                    // passed.
                    setHeadingText(this@SelfBatterySwapFragment.getString(R.string.txt_got_it))
                    show()
                }
            }
        }
    }

    /** Writes a line to the sync log off the main thread, as the swap-process screen does. */
    fun logData(logMessage: String, level: SyncLogReceiver.LogLevel) {
        lifecycleScope.launch(
            Dispatchers.IO,
            block = BatterySwapProcessFragmentLogDataClosure(logMessage, level)
        )
    }

    /**
     * Hops to the main thread so BLE callbacks on other threads can report errors.
     */
    internal fun showErrorToast(error: BLEError) {
        lifecycleScope.launch(Dispatchers.Main, block = SelfBatterySwapFragmentShowErrorToastClosure(error, this))
    }

    internal fun sendSwapEvent(type: AppConstants.SwapProcessType) {
        // With no swap status or no order id the event is dropped silently and the view model is
        // not touched.
        val batterySwapStatus = batterySwapViewModel.batterySwapStatus ?: return
        val orderId = batterySwapStatus.order_id ?: return
        val bmsId = vehicleInfoResponse?.bmsID
        // Calling toString on a null value gives the text "null", so a missing vehicle reading
        // sends "null" as the charge.
        val stateOfCharge = vehicleInfoResponse?.bmsStateOfChargeValue.toString()
        val bikeName = leaseStatusResponse?.reservationDetailsModel?.bikeName
        // The event value is the view model's last battery id ("0" when none was read).
        val eventValue = batterySwapViewModel.lastBatteryId
        val typeId = type.id
        val currentTimeMillis = System.currentTimeMillis()
        val tokenId = tokenStatusResponse?.token_id
        val vehicleMode = vehicleInfoResponse?.vehicleOperatingMode?.name
        val faultList = vehicleInfoResponse?.faultTELIdList
        // EventData takes its values by position; the null arguments fill slots this screen has no
        // value for.
        val eventData = EventData(
            type.name, bmsId, null, null, null, currentTimeMillis, eventValue, tokenId, bikeName,
            stateOfCharge, null, typeId, vehicleMode, faultList
        )
        // The process type is stored first, then the details are sent with the current latitude
        // and longitude.
        batterySwapViewModel.updateSwapProcessType(type)
        batterySwapViewModel.updateSwapDetailsAndState(
            LocationHelper.getInstance().getLatLng().latitude,
            LocationHelper.getInstance().getLatLng().longitude,
            orderId,
            type,
            eventData
        )
    }

    companion object {
        /** The swap screen for the lease and its swap token (read back in onCreate). */
        @JvmStatic
        fun newInstance(leaseStatus: LeaseStatusResponse?, tokenStatus: TokenStatusResponse?): SelfBatterySwapFragment =
            SelfBatterySwapFragment().apply {
                // Null leases or tokens may be stored; onCreate then reads them back as null.
                arguments = android.os.Bundle().apply {
                    putParcelable("LEASE_STATUS_RESPONSE_PARAM", leaseStatus)
                    putParcelable("TOKEN_STATUS_PARAM2", tokenStatus)
                }
            }
    }
}
