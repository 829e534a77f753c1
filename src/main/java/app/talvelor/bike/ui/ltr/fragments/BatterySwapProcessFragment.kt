/*
 * Runs the screen where a rider swaps a bike's battery over Bluetooth, showing each step with a
 * progress animation, translated messages and optional speech. Lease and token data arrive as
 * fragment arguments in onCreate. onViewCreated then configures the BLE client from the lease's
 * lock type, observes BLE state and the view model's swap result, token closing and error data,
 * and starts background coroutines. onSwapStart either checks a bike that is already connected or
 * scans for one. Vehicle info read from the bike is kept as old and new battery data, which
 * handleNewBatteryInserted compares by BMS id and sendSwapEvent reports with the device location
 * to the view model. The UI helpers post their work to the main dispatcher, so BLE and polling
 * coroutines running on IO can call them directly.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.databinding.FragmentBatterySwapProcessBinding
import app.talvelor.bike.di.manager.TextToSpeechManager
import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.models.diyModels.EventData
import app.talvelor.bike.models.yMaxToken.TokenStatusResponse
import app.talvelor.bike.ui.freshchatService.ParcelExtras
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.ltr.builders.BLEActionResponse
import app.talvelor.bike.ui.ltr.builders.BLEError
import app.talvelor.bike.ui.ltr.utility.TranslationKey
import app.talvelor.bike.ui.ltr.utility.TranslationManager
import app.talvelor.bike.ui.ltr.viewModels.BatterySwapViewModel
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.yuluSyncBle.YuluSyncAsyncV2
import app.talvelor.bike.yuluSyncBle.YuluSyncScanner
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver
import app.talvelor.bike.yuluSyncBle.commands.Command
import app.talvelor.bike.yuluSyncBle.demo.QrCodeHandler
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("LogNotTimber")
@AndroidEntryPoint
class BatterySwapProcessFragment : Hilt_BatterySwapProcessFragment() {
    /**
     * Assigned in onCreateView, so it is only usable from onViewCreated onward.
     */
    internal lateinit var binding: FragmentBatterySwapProcessBinding
    /**
     * Set in onViewCreated. onDestroy checks isInitialized before closing it; onPause does not
     * check.
     */
    internal lateinit var syncAsync: YuluSyncAsyncV2
    /**
     * A new scanner is created on every onSwapStart call, each with a fresh callback bound to this
     * fragment.
     */
    internal lateinit var scanner: YuluSyncScanner
    /**
     * Holds the last sheet built by showDialog. That method checks it so that only one sheet is
     * shown at a time.
     */
    internal var bottomSheet: GeneralBottomSheetDialog? = null
    internal var message: String? = null
    /**
     * Reset to false by startLoop and read by handleNewBatteryInserted to decide whether the
     * same-battery path runs its main-thread block.
     */
    internal var loopActive = false
    /**
     * The polling job started by startLoop. It runs in its own IO scope, not the lifecycle scope,
     * so only stopLoop cancels it.
     */
    internal var loopJob: Job? = null
    @JvmField
    internal var qrCodeHandler: QrCodeHandler? = null

    @Inject
    lateinit var localStorage: LocalStorage

    internal var leaseStatus: LeaseStatusResponse? = null
    internal var tokenStatus: TokenStatusResponse? = null
    /**
     * Vehicle info for the battery found at connect time. Its bmsID is what
     * handleNewBatteryInserted compares a later reading against.
     */
    internal var vehicleInfo: VehicleInfoCommandResponse? = null
    /**
     * Set only when a charged battery with a different BMS id than vehicleInfo is read. It feeds
     * the "new" fields of swap events.
     */
    internal var newVehicleInfo: VehicleInfoCommandResponse? = null
    /**
     * Sent as the old and new battery QR codes in each swap event.
     */
    internal var currentBatteryRef: String? = null
    internal var newBatteryRef: String? = null
    internal var lastStatus: String? = null

    @Inject
    lateinit var textToSpeechManager: TextToSpeechManager

    internal val viewModel: BatterySwapViewModel by viewModels()
    /**
     * Defaults to English until onViewCreated reads SWAP_LANGUAGE from preferences.
     */
    var language = "en"

    /**
     * Built lazily on first access, which happens when onViewCreated constructs the QrCodeHandler.
     */
    private val startForResult by lazy(BatterySwapProcessFragmentStartForResultClosure2(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set true for the fragment's lifetime; onDestroy sets it back to false.
        KotlinUtility.isInitialized = true
        // get lease status and token status response
        arguments?.let { bundle ->
            leaseStatus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and above, the ParcelExtras helpers read the arguments. Older releases
                // use the deprecated untyped getParcelable with the same keys that newInstance
                // writes.
                ParcelExtras.getLeaseStatusParam(bundle) as LeaseStatusResponse?
            } else {
                // The safe cast leaves the field null when the stored value has another type,
                // instead of throwing.
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("LEASE_STATUS_RESPONSE_PARAM") as? LeaseStatusResponse
            }
            tokenStatus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ParcelExtras.getTokenStatusParam(bundle) as TokenStatusResponse?
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("TOKEN_STATUS_PARAM2") as? TokenStatusResponse
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding must be set before returning, because onViewCreated and every UI helper read
        // it.
        val view = inflater.inflate(R.layout.fragment_battery_swap_process, container, false)
        return FragmentBatterySwapProcessBinding.bind(view).also {
            binding = it
        }.root
    }

    /**
     * The order of teardown is the poll loop first, then BLE, then text-to-speech. syncAsync is
     * lateinit and only set in onViewCreated, so it is closed only when it has been assigned.
     */
    override fun onDestroy() {
        super.onDestroy()
        // This runs after super.onDestroy. Each later step still runs even when the view was never
        // created.
        KotlinUtility.isInitialized = false
        stopLoop()

        if (::syncAsync.isInitialized) {
            syncAsync.closeBle(BatterySwapProcessFragmentOnDestroyClosure(this))
        }

        // release the text-to-speech engine
        val manager = textToSpeechManager
        // The engine is stopped only if it is speaking, then shut down. The reference is nulled so
        // later speak calls cannot reach a dead engine.
        manager.tts?.let { tts ->
            if (tts.isSpeaking) {
                tts.stop()
            }
            tts.shutdown()
            manager.tts = null
        }
    }

    override fun onPause() {
        super.onPause()
        // The BLE link is closed on every pause, not only on destroy.
        syncAsync.closeBle(BatterySwapProcessFragmentOnPauseClosure)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with progress -1 and the connect button disabled until a battery reading enables
        // it.
        progressBar(-1)
        enableConnectButton(false)
        // Load language from preferences
        localStorage.regPrefs.getString("SWAP_LANGUAGE", "en")?.let {
            language = it
            textToSpeechManager.setLanguage(it)
        }
        // Bind localized texts
        updateMessage(
            TranslationKey.CONNECTING_TO_BIKE_TITLE, TranslationKey.STAND_NEAR_BIKE_MESSAGE
        )

        // The screen background takes the window's status bar colour so the two blend.
        val statusBarColor: Int = requireActivity().window.statusBarColor
        binding.root.setBackgroundColor(statusBarColor)
        binding.btConnectBike.apply {
            background = ContextCompat.getDrawable(requireActivity(), R.drawable.battery_swap_button)
            elevation = 4f
            translationZ = 4f
        }

        // Tied to the view lifecycle, so the back handler is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, BatterySwapProcessFragmentOnViewCreatedClosure3()
        )


        binding.tvTopTitle.text =
            TranslationManager.translate(TranslationKey.SMART_BATTERY_SWAP_TITLE, language)


        // The stored flag, defaulting to true, is written straight into muted. With the default,
        // speech starts muted, the icon is tagged "muted" and the speaking animation is hidden.
        localStorage.regPrefs.getBoolean("SWAP_SMART_SPEAK", true).let {
            textToSpeechManager.muted = it
            if (it) {
                binding.ivSpeak.tag = "muted"
                binding.ivSpeak.setImageResource(R.drawable.ic_stories_volume_muted)
                binding.speakProgress.cancelAnimation()
                binding.speakProgress.visibility = View.GONE
            } else {
                binding.ivSpeak.tag = "speak"
                binding.ivSpeak.setImageResource(R.drawable.ic_stories_volume)
            }
        }

        // SET UP THE BLE CLIENT
        syncAsync = YuluSyncAsyncV2.getInstance(requireActivity(), BatterySwapProcessFragmentOnViewCreatedClosure4)
        // With no lease status, the client is left unconfigured and no event is sent.
        leaseStatus?.let {
            // A missing reservation or lock type counts as -1. That case sends SWAP_STUCK instead
            // of configuring, and the event is only sent if the view model already has a swap
            // status with an order id.
            if ((it.reservationDetailsModel?.lockType ?: -1) != -1) {
                // A missing BLE id or IMEI is passed as an empty string.
                syncAsync.configure(
                    it.reservationDetailsModel!!.lockType,
                    it.reservationDetailsModel?.ble_id ?: "",
                    it.reservationDetailsModel?.imei ?: ""
                )
            } else {
                sendSwapEvent(AppConstants.SwapProcessType.SWAP_STUCK)
            }
        }

        // The BLE connection state is observed only while the view exists.
        syncAsync.bleClient.stateLiveData.observe(
            viewLifecycleOwner,
            BatterySwapProcessFragmentSamAndroidxLifecycleObserverClosure0(
                BatterySwapProcessFragmentOnViewCreatedClosure6(this)
            )
        )
        // The handler receives the lazily created result launcher and a callback bound to this
        // fragment.
        qrCodeHandler = QrCodeHandler(
            requireContext(), startForResult, BatterySwapProcessFragmentOnViewCreatedClosure7(this)
        )

        // The swap status the server answered for the ongoing swap.
        viewModel.swapResult.observe(
            viewLifecycleOwner,
            BatterySwapProcessFragmentSamAndroidxLifecycleObserverClosure0(
                BatterySwapProcessFragmentOnViewCreatedClosure8(this)
            )
        )
        // Each observer is scoped to viewLifecycleOwner, so callbacks stop once the view is
        // destroyed.
        viewModel.closeTokenResultData.observe(
            viewLifecycleOwner,
            BatterySwapProcessFragmentSamAndroidxLifecycleObserverClosure0(
                BatterySwapProcessFragmentOnViewCreatedClosure9(this)
            )
        )
        viewModel.errorMessageData.observe(
            viewLifecycleOwner,
            BatterySwapProcessFragmentSamAndroidxLifecycleObserverClosure0(
                BatterySwapProcessFragmentOnViewCreatedClosure10(this)
            )
        )

        // These safe-click wrappers route taps to the bound closures. The BLE-connected and
        // support icons use closures that do not capture this fragment.
        KotlinUtility.setSafeOnClickListener(binding.btConnectBike, BatterySwapProcessFragmentOnViewCreatedClosure11(this))
        KotlinUtility.setSafeOnClickListener(binding.ivBleConnected, BatterySwapProcessFragmentOnViewCreatedClosure12)
        KotlinUtility.setSafeOnClickListener(binding.ivSpeak, BatterySwapProcessFragmentOnViewCreatedClosure13(this))
        KotlinUtility.setSafeOnClickListener(binding.ivSupport, BatterySwapProcessFragmentOnViewCreatedClosure14)
        KotlinUtility.setSafeOnClickListener(binding.ivClose, BatterySwapProcessFragmentOnViewCreatedClosure15(this))


        val btnLanguage = binding.btnLanguage
        btnLanguage.setOnClickListener(FragmentActionClickListener(this, 0))

        // The first coroutine runs on the lifecycle scope's default main dispatcher and the other
        // two on IO. The lifecycle scope cancels all three when the fragment is destroyed.
        lifecycleScope.launch(block = BatterySwapProcessFragmentOnViewCreatedClosure17(this))
        lifecycleScope.launch(Dispatchers.IO, block = BatterySwapProcessFragmentOnViewCreatedClosure18(this))
        lifecycleScope.launch(Dispatchers.IO, block = BatterySwapProcessFragmentOnViewCreatedClosure19(this))
        // The top animation's caption repeats the seat message on a single line. For example,
        // "Open\nseat" becomes "Open seat".
        binding.seatOpenMessage.text?.let {
            binding.seatOpenMessageForTopLottie.text = it.replace("\n".toRegex(), " ")
        }
        val onSeatMessageChanged = BatterySwapProcessFragmentOnViewCreatedClosure21(this)
        // Later changes to the seat message pass the new text, or an empty string for null, to the
        // bound closure.
        binding.seatOpenMessage.doAfterTextChanged { onSeatMessageChanged(it?.toString().orEmpty()) }
    }

    /** A language chosen in the menu: speech and the screen's texts switch to it. */
    fun onLanguageChanged() {
        // Sets speech first, then re-translates every view whose tag holds a translation key.
        textToSpeechManager.setLanguage(language)
        refreshTexts()
    }

    fun refreshTexts() {
        // Views store their current TranslationKey as a tag so the text can be retranslated later.
        // A view whose tag is not a key keeps its current text.
        val msgKey = binding.messageTitle.tag as? TranslationKey
        val subKey = binding.messageSubTitle.tag as? TranslationKey

        val translatedMsg = msgKey?.let { TranslationManager.translate(it, language) }
        val translatedSub = subKey?.let { TranslationManager.translate(it, language) }

        // A null translation leaves the existing text in place, not a blank one.
        translatedMsg?.let { binding.messageTitle.text = it }
        translatedSub?.let { binding.messageSubTitle.text = it }
        binding.tvTopTitle.text =
            TranslationManager.translate(TranslationKey.SMART_BATTERY_SWAP_TITLE, language)
        (binding.btConnectBike.tag as? TranslationKey)?.let { key ->
            TranslationManager.translate(key, language)?.let {
                binding.btConnectBike.text = it
            }
        }
        (binding.seatOpenMessage.tag as? TranslationKey)?.let { key ->
            TranslationManager.translate(key, language)?.let {
                binding.seatOpenMessage.text = it
            }
        }
    }

    // STARTS THE SWAP PROCESS AND CONNECTS TO THE BIKE
    internal fun onSwapStart() {
        // The seat message is hidden and the close button shown for the rest of the swap.
        binding.seatOpenMessage.visibility = View.GONE
        binding.ivClose.visibility = View.VISIBLE
        binding.btConnectBike.text =
            TranslationManager.translate(TranslationKey.OPEN_SEAT_TITLE, language)
        // The key is stored in the tag so refreshTexts can retranslate the button after a language
        // change.
        binding.btConnectBike.tag = TranslationKey.OPEN_SEAT_TITLE

        // Speak the step instruction

        textToSpeechManager.speak(
            TranslationManager.translate(
                TranslationKey.STAND_NEAR_BIKE_MESSAGE,
                language
            )
        )
        updateMessage(
            TranslationKey.CONNECTING_TO_BIKE_TITLE,
            TranslationKey.STAND_NEAR_BIKE_MESSAGE
        )
        progressBar(-1)
        // The scanner's callback is bound to this fragment and receives scan results while
        // scanning continues.
        scanner = YuluSyncScanner(requireContext(), BatterySwapProcessFragmentOnSwapStartClosure(this))

        // An existing connection skips scanning and goes straight to the vehicle info and QR code
        // check on IO.
        if (syncAsync.bleClient.isConnected()) {
            lifecycleScope.launch(
                Dispatchers.IO,
                block = BatterySwapProcessFragmentCheckVehicleInfoAndVerifyQrCodeClosure(this)
            )
        } else {
            scanner.scanBleContinuously()
        }
    }

    fun enableConnectButton(ready: Boolean) {
        // Posts to Main so callers on IO, such as handleNewBatteryInserted, can toggle the button
        // safely.
        lifecycleScope.launch(
            Dispatchers.Main,
            block = BatterySwapProcessFragmentEnableConnectButtonClosure(this, ready)
        )
    }

    fun logData(level: SyncLogReceiver.LogLevel, logMessage: String) {
        // Logging runs on IO so callers do not wait on it.
        lifecycleScope.launch(
            Dispatchers.IO,
            block = BatterySwapProcessFragmentLogDataClosure(logMessage, level)
        )
    }


    // UI UTILITIES METHODS STARTED HERE
    // METHOD RESPONSIBLE FOR PROCESS COMMAND
    internal suspend fun processCommand() {

        // Sends the status command and waits for its result. Errors go to updateStatus; a
        // successful VehicleInfoCommandResponse is handled on Main; any other status data is
        // ignored.
        val response = syncAsync.sendCommand(Command.STATUS)
        if (response is BLEActionResponse.Error) {
            updateStatus(response.type)
        } else if (response is BLEActionResponse.Success) {
            when (response.statusData) {
                is VehicleInfoCommandResponse ->
                    withContext(
                        Dispatchers.Main,
                        BatterySwapProcessFragmentProcessCommandClosure2(this, response)
                    )
            }
        }
    }

    // function for show dialog
    internal fun showDialog(message: String, subMessage: String, onConfirmClick: () -> Unit) {
        // While a sheet is showing, the new request is dropped, including its message and confirm
        // callback.
        if (bottomSheet != null && bottomSheet!!.isShown)
            return
        bottomSheet = GeneralBottomSheetDialog(
            requireContext(),
            BottomSheetType.NO_ZONE.type,
            BatterySwapProcessFragmentShowDialogClosure(onConfirmClick)
        )
        bottomSheet?.apply {
            configure()
            setMessage(message)
            setSubHeadingText(subMessage)
            // The heading is always the "got it" string, whatever message is passed.
            setHeadingText(getString(R.string.txt_got_it))
            show()
        }
    }

    internal fun fadeIn(view: View) {
        // Only a hidden view is faded. Alpha is reset to 0 first so the 500 ms animation always
        // starts from transparent.
        if (view.visibility != View.VISIBLE) {
            view.visibility = View.VISIBLE
            view.alpha = 0f
            // A null listener clears any end listener a previous fadeOut left on the view's
            // animator.
            view.animate().alpha(1f).setDuration(500L).setListener(null)
        }
    }

    internal fun fadeOut(view: View) {
        // A view that is already GONE is left alone. The closure handles the end of the 500 ms
        // fade.
        if (view.visibility != View.GONE) {
            view.animate().alpha(0f).setDuration(500L)
                .setListener(BatterySwapProcessFragmentFadeOutClosure(view))
        }
    }

    // FUNCTION FOR SHOWING PROGRESS OF BATTERY SWAP
    /** The same as [progressBar]; the swap-step collector calls it by this name. */
    fun showProgress(p: Int) = progressBar(p)

    fun progressBar(p: Int) {
        // Runs on Main so progress can be reported from IO coroutines.
        lifecycleScope.launch(
            Dispatchers.Main,
            block = BatterySwapProcessFragmentProgressBarClosure(p, this)
        )
    }

    internal fun updateMessage(msg: TranslationKey, sub: TranslationKey, tag: Int? = null) {
        // The optional tag is passed through, and the final argument is always null.
        lifecycleScope.launch(
            Dispatchers.Main,
            block = BatterySwapProcessFragmentUpdateMessageClosure(msg, this, tag, sub, null)
        )
    }

    fun updateStatus(e: BLEError) {
        lifecycleScope.launch(
            Dispatchers.Main,
            block = BatterySwapProcessFragmentUpdateStatusClosure(e, this)
        )
    }

    internal suspend fun handleNewBatteryInserted(info: VehicleInfoCommandResponse) {
        // The BMS charge value is read as a double. A reading above zero counts as a present
        // battery.
        val stateOfCharge = info.bmsStateOfChargeValue.toDouble()
        if (stateOfCharge > 0) {
            // A charged battery whose id differs from the one read at connect time is treated as
            // the new battery. A null vehicleInfo also takes this path.
            if (info.bmsID != vehicleInfo?.bmsID) {
                // a battery other than the removed one has been inserted
                if (bottomSheet?.isShown == true) {
                    // An open sheet is dismissed once the new battery is detected.
                    bottomSheet?.dialog?.dismiss()
                }
                newVehicleInfo = info
                enableConnectButton(true)
            } else {
                // When the same battery reads back and no poll loop is active, the main-thread
                // block runs. The button is enabled either way.
                if (!loopActive) {
                    withContext(
                        Dispatchers.Main,
                        BatterySwapProcessFragmentHandleNewBatteryInsertedClosure2(this)
                    )
                }
                enableConnectButton(true)
            }
        } else if (info.bmsID == "0000000000000000" || info.bmsID == "Error") {
            enableConnectButton(false)
        }
    }

    fun startLoop() {
        // The flag is cleared before the job starts, and the loop closure receives this fragment
        // and can read and set it.
        loopActive = false
        val startTime = System.currentTimeMillis()
        // Starts at the launch time and is shared with the loop closure so that both sides can see
        // when the last run happened.
        val lastExecutionTime = AtomicReference<Long?>(startTime)
        // 40 * 1000 = 40,000 ms between runs. The 6-minute cap is 6 * 60 * 1000 = 360,000 ms from
        // startTime.
        val intervalTime: Long = 40 * 1000
        val maxTimeOut =
            6 * 60 * 1000 // 6 minutes in milliseconds
        // The job runs in a standalone IO scope that outlives the view, so onDestroy calls
        // stopLoop to cancel it.
        loopJob = CoroutineScope(Dispatchers.IO).launch(
            block = BatterySwapProcessFragmentStartLoopClosure(
                startTime, maxTimeOut, this, lastExecutionTime, intervalTime
            )
        )
    }

    fun stopLoop() {
        // Safe to call before startLoop; a null job is skipped.
        loopJob?.cancel()
    }

    // Function to get the corresponding step for a swap process type
    internal fun toStep(type: AppConstants.SwapProcessType): Step {
        // Maps a swap state to the animation segment to play. Any type not listed, such as
        // SWAP_STUCK, falls back to STEP_1_RUNNING.
        return when (type) {
            AppConstants.SwapProcessType.SWAP_START -> Step.STEP_1_RUNNING
            AppConstants.SwapProcessType.QR_CODE_VERIFIED -> Step.STEP_1_COMPLETED_STEP_2_STARTING
            AppConstants.SwapProcessType.SEAT_OPENED -> Step.STEP_2_RUNNING
            AppConstants.SwapProcessType.OLD_BATT_VERIFIED -> Step.STEP_2_COMPLETED_STEP_3_STARTING
            AppConstants.SwapProcessType.NEW_BATT_VERIFIED -> Step.STEP_3_RUNNING
            AppConstants.SwapProcessType.NEW_BATT_INSERTED -> Step.STEP_3_COMPLETED_STEP_4_STARTING
            AppConstants.SwapProcessType.SWAP_COMPLETED -> Step.STEP_4_RUNNING
            // Both failure types share STEP_FAILED, whose empty range leaves the animation at its
            // start.
            AppConstants.SwapProcessType.QR_CODE_VERIFICATION_FAILED, AppConstants.SwapProcessType.WHEEL_MOVING_SWAP_FAILED -> Step.STEP_FAILED
            else -> Step.STEP_1_RUNNING
        }
    }

    // Plays the animation segment of a specific step
    fun playStep(step: Step) {

        // Set the animation progress based on the step completion percentage
        binding.lavProgressBar.setMinAndMaxProgress(step.start, step.end)
        // Only the range set for the step plays. For example, STEP_2_RUNNING plays from about 14%
        // to about 34% of the animation.
        binding.lavProgressBar.playAnimation()
    }


    fun showSeatOpenMessage(response: VehicleInfoCommandResponse) {
        // "Error" or an all-zero BMS id means no battery is present
        val key = if (response.bmsID != "Error" && response.bmsID != "0000000000000000") {
            TranslationKey.SEAT_OPEN_TITLE
        } else {
            TranslationKey.SEAT_OPEN_BATTERY_REMOVED_TITLE
        }
        binding.let {
            it.seatOpenMessage.text =
                TranslationManager.translate(key, language)
            // Storing the key lets refreshTexts retranslate this message after a language change.
            it.seatOpenMessage.tag = key
            it.seatOpenMessage.visibility = View.VISIBLE
        }
    }

    // FUNCTION FOR SENDING SWAP EVENTS
    fun sendSwapEvent(type: AppConstants.SwapProcessType) {
        // Without a swap status holding an order id, the event is dropped silently.
        val orderId =
            viewModel.batterySwapStatus?.order_id ?: return

        // A null battery state of charge is sent as the string "null", because toString is called
        // on a nullable value. When lastBatteryId is absent, userId falls back to "0".
        // The BLE client's own vehicle info is private to it; the copy read at connect time is used.
        val eventData = EventData(
            stateName = type.name,
            oldBmsID = vehicleInfo?.bmsID,
            oldBatteryQRCode = currentBatteryRef,
            newBmsID = newVehicleInfo?.bmsID,
            newBatteryQRCode = newBatteryRef,
            timestamp = System.currentTimeMillis(),
            requestId = viewModel.lastBatteryId ?: "0",
            tokenID = tokenStatus?.token_id,
            bikeNumber = leaseStatus?.reservationDetailsModel?.bikeName,
            oldBatterySoc = vehicleInfo?.bmsStateOfChargeValue.toString(),
            newBatterySoc = newVehicleInfo?.bmsStateOfChargeValue.toString(),
            stateId = type.id,
            vehicleMode = vehicleInfo?.vehicleOperatingMode?.name,
            faultIDList = vehicleInfo?.faultTELIdList
        )

        // The position comes from the shared LocationHelper's latest fix at the moment of sending.
        viewModel.updateSwapDetailsAndState(
            LocationHelper.getInstance().latLng.latitude,
            LocationHelper.getInstance().latLng.longitude,
            orderId,
            type,
            eventData
        )
    }

    /**
     * Each range is a fraction of the progress animation from 0 to 1. Each segment ends where the
     * next begins, so the steps join up without gaps from 0.0 to 1.0.
     */
    enum class Step(val start: Float, val end: Float) {
        STEP_1_RUNNING(0.0f, 0.094444446f),
        STEP_1_COMPLETED_STEP_2_STARTING(0.094444446f, 0.14166667f),
        STEP_2_RUNNING(0.14166667f, 0.34444445f),
        STEP_2_COMPLETED_STEP_3_STARTING(0.34444445f, 0.39166668f),
        STEP_3_RUNNING(0.39166668f, 0.5972222f),
        STEP_3_COMPLETED_STEP_4_STARTING(0.5972222f, 0.64166665f),
        STEP_4_RUNNING(0.64166665f, 1.0f),

        /**
         * A zero-length range, so playing it shows nothing beyond the first frame.
         */
        STEP_FAILED(0f, 0f)
    }

    companion object {
        /** The swap screen for the lease and its swap token (read back in onCreate). */
        @JvmStatic
        fun newInstance(leaseStatus: LeaseStatusResponse?, tokenStatus: TokenStatusResponse?): BatterySwapProcessFragment =
            BatterySwapProcessFragment().apply {
                // These keys must match the ones onCreate reads on releases older than API 33.
                arguments = android.os.Bundle().apply {
                    putParcelable("LEASE_STATUS_RESPONSE_PARAM", leaseStatus)
                    putParcelable("TOKEN_STATUS_PARAM2", tokenStatus)
                }
            }
    }
}
