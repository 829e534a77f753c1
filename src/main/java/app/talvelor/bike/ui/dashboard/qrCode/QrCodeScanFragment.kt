/*
 * Runs the vehicle scan screen. initViews wires the buttons, the seven digit boxes and the view
 * model's LiveData, then starts the camera, or first asks for camera permission. startCamera hands
 * the camera provider future to a DispatchRunnable on the main executor and feeds analysis frames
 * to a QrCodeScanResultHandler. A code reaches the server through submitUnlock, which sets
 * isProcessing and asks the view model for the vehicle. A bikeDetails answer that carries an
 * unlock model leads to the pre-ride screen, and error answers reset the scan flags.
 * handleScanResult instead hands the code back to the calling activity once, guarded by
 * scanHandled.
 */
package app.talvelor.bike.ui.dashboard.qrCode

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.base.KotlinBaseFragmentViewModel
import app.talvelor.bike.databinding.FragmentQrCodeScanBinding
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.models.BikeResponseData
import app.talvelor.bike.models.requestObjects.UnlockBikeRequest
import app.talvelor.bike.ui.dashboard.qrCode.viewModel.QrCodeScanViewModel
import com.google.mlkit.vision.barcode.BarcodeScanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import timber.log.Timber

/**
 * Scans a vehicle's QR code with the camera (or takes its number typed in), then asks the server
 * for the vehicle and goes on to unlock it. Its pieces stand beside it: [QrCodeProcessor],
 * [DispatchRunnable] (camera start), [QrCodeScanClickListener], [QrCodeScanResultHandler] and the
 * `QrCodeScanFragment...Closure` classes.
 */
class QrCodeScanFragment :
    KotlinBaseFragmentViewModel<QrCodeScanViewModel>(QrCodeScanViewModel::class.java) {

    companion object {
        /** Id shared by this screen's permission and activity results. */
        const val STATIC_ID = 1

        /** Flag value of a plain scan. */
        const val DEFAULT_FLAG = 0

        /**
         * A bike-details lookup that failed or gave an unusable bike: the rider is told the code is
         * not valid and the scanner resumes (on the main thread; the lookup answers on Retrofit's).
         */
        @JvmStatic
        fun handleFailure(fragment: QrCodeScanFragment, activity: android.app.Activity) {
            // The fragment's state is only touched on the main thread. isProcessing is cleared
            // even when the fragment is no longer added, and the toast needs it to be added.
            activity.runOnUiThread {
                fragment.isProcessing = false
                if (fragment.isAdded) fragment.showNoValidCode()
            }
        }

        /** Draws a drawable resource into a bitmap; null when the resource can't be loaded. */
        @JvmStatic
        fun getBitmapFromDrawable(fragment: QrCodeScanFragment, context: Context, resId: Int): Bitmap? {
            val drawable = ContextCompat.getDrawable(context, resId) ?: return null
            // A drawable with no intrinsic size reports -1, and createBitmap rejects a width or
            // height of zero or less. So -1 becomes 1, giving a 1×1 bitmap.
            val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
            val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The bounds match the canvas, so the drawable is scaled to cover the whole bitmap.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }
    }

    /**
     * Set in createView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentQrCodeScanBinding

    /**
     * Set in onAttach; null before the fragment is attached.
     */
    @JvmField
    var mContext: Context? = null
    /**
     * Taken from the application, so it stays usable after the fragment detaches.
     */
    val appContext: Context
        get() = YuluConsumerApplication.getInstance().applicationContext

    // Camera
    @JvmField
    val cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    /**
     * Being lateinit, it throws if read before it is assigned.
     */
    lateinit var cameraProvider: ProcessCameraProvider
    @JvmField
    var camera: Camera? = null
    /**
     * The Preview use case is built on first access and reused after that.
     */
    @JvmField
    val previewLazy: Lazy<Preview> = lazy { Preview.Builder().build() }
    /**
     * Built on first access; startCamera touches it, while detachAnalyzer checks isInitialized
     * first so clearing never builds it.
     */
    @JvmField
    val imageAnalysisLazy: Lazy<ImageAnalysis> = lazy(QrCodeScanFragmentImageAnalyzerClosure2)
    @JvmField
    val scannerDelegate: Lazy<BarcodeScanner> = lazy(QrCodeScanFragmentBarcodeScannerClosure2)
    var handler: Handler? = null

    // Torch and light sensor
    @JvmField
    var isTorchOn = false
    var torchOn = false
    var sensorRegistered = false
    var sensorListener: SensorEventListener? = null
    /**
     * requireContext throws if the fragment is not attached at first access; the value is null
     * when the system has no sensor service.
     */
    val sensorManager: Lazy<SensorManager?> = lazy {
        requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    }
    val sensorEventListener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            // The listener records itself on its first event, so onDestroyView knows which
            // listener to unregister.
            sensorRegistered = true
            sensorListener = this
            // A dark scene (under 10 lux) turns the torch on while the rider hasn't touched it.
            if (!userInteracted && event.values.isNotEmpty() && event.values[0] < 10f && !isTorchOn) {
                turnOnTorch()
            }
        }

        // Changes in accuracy are ignored; only the lux value matters.
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
    }

    // Placeholder image
    @JvmField
    var isChristmasTheme = false
    @JvmField
    var showMoveImage = false

    // Scan state
    @JvmField
    var userInteracted = false
    @JvmField
    var isProcessingScan = false
    /**
     * Set by submitUnlock and cleared by handleFailure, onInvalidQrCode, resumeScanner,
     * restartScanner and disconnectBle.
     */
    var isProcessing = false

    /** Bluetooth adapter once known; set when the rider turns Bluetooth on from the sheet. */
    var bluetoothAdapter: android.bluetooth.BluetoothAdapter? = null

    /** Context used to reach the Bluetooth service. */
    val btContext: Context?
        get() = context

    /** True while the "turn Bluetooth on" sheet waits for the rider. */
    var bluetoothPromptPending = false

    /** Bluetooth is on, so the scan may go ahead without the sheet. */
    fun isSafeToProceed(): Boolean = bluetoothAdapter?.isEnabled == true
    /**
     * Mirrors the lifecycle: true between onPause and onResume.
     */
    var isPaused = false
    var isDisabled = false
    var scanHandled = false
    var scannedCode: String? = null
    var manualCode: String? = null
    var pendingCode: String? = null
    var enteredLength = 0
    var isAutoFilled = false
    var bikeAlertDismissed = false
    @JvmField
    var bikeResponseData: BikeResponseData? = null

    // Modes, from the arguments
    var isChargerScan = false
    var isDirectScan = false
    // a battery's code for the swap (ENABLE_VERIFICATION_CODE): handed back as read, as its "verification" result
    var isVerificationCode = false
    var isForResult = false
    var isFromDeepLink = false
    var isLtrMode = false
    var isSwapMode = false
    var returnResultDirectly = false
    var isLocationRequired = false
    var useLocation = false

    // Dialogs
    var invalidDialog: GeneralBottomSheetDialog? = null
    var pendingDialog: GeneralBottomSheetDialog? = null
    var ltrAlertSheet: DialogFragment? = null

    /**
     * Its results arrive at QrCodeScanResultHandler in mode 1; the permission results use mode 0.
     */
    lateinit var settingsLauncher: ActivityResultLauncher<Intent>
    private lateinit var permissionsLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Created disabled, so system back behaves as usual until something enables this callback.
     */
    @JvmField
    val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // Back from the typed-in number goes back to the scanner.
            QrCodeScanClickListener(this@QrCodeScanFragment, 1).onClick(binding.tvToggleInput)
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_qr_code_scan

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * A single handler class serves both result contracts; its mode number picks which kind of
     * result it expects, hence the unchecked casts.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launchers must be registered while the fragment is being created, so they exist before
        // any launch.
        permissionsLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            QrCodeScanResultHandler(this, 0) as ActivityResultCallback<Map<String, Boolean>>
        )
        settingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            QrCodeScanResultHandler(this, 1) as ActivityResultCallback<ActivityResult>
        )
        // Missing keys read as false, and no arguments at all leave every mode false.
        arguments?.let {
            isChargerScan = it.getBoolean("IS_CHARGER_SCAN")
            isDirectScan = it.getBoolean("IS_DIRECT_SCAN")
            isForResult = it.getBoolean("IS_FOR_RESULT")
            isFromDeepLink = it.getBoolean("IS_FROM_DEEP_LINK")
            isLtrMode = it.getBoolean("LTR_PAGE")
            isSwapMode = it.getBoolean("LTR_VEHICLE_SWAP_PAYMENT_REQUIRED")
            returnResultDirectly = it.getBoolean("RETURN_RESULT_DIRECTLY")
            isDisabled = it.getBoolean("DISABLE_MANUAL_INPUT")
            isVerificationCode = it.getBoolean("ENABLE_VERIFICATION_CODE")
            // A verification-code scan is always treated as a direct scan.
            if (isVerificationCode) isDirectScan = true
        }
        // a typed or scanned number is looked up where the rider stands, unless the caller takes it back as is
        useLocation = !returnResultDirectly
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentQrCodeScanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews(rootView: View) {
        // Bound to the main looper, so the QrCodeProcessor posted by openAssetScan runs on the
        // main thread.
        handler = Handler(Looper.getMainLooper())
        // Tied to the view lifecycle, so the callback is removed along with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        binding.btnTorch.setOnClickListener(QrCodeScanClickListener(this, 0))
        binding.tvToggleInput.setOnClickListener(QrCodeScanClickListener(this, 1))
        binding.ivClose.setOnClickListener(QrCodeScanClickListener(this, 2))
        binding.btnSubmit.setOnTouchListener(QrCodeScanFragmentSetClickListenersClosure3(this))
        // each typed digit counts towards the seven that enable the submit button (onCodeEntered)
        val digits = listOf(binding.etDigit1, binding.etDigit2, binding.etDigit3, binding.etDigit4, binding.etDigit5, binding.etDigit6, binding.etDigit7)
        // Any box change rebuilds manualCode from all seven boxes in order. For example, boxes
        // "1", "2" and five empty ones give "12": length 2, so submit stays disabled.
        digits.forEach { field -> field.doAfterTextChanged { manualCode = digits.joinToString("") { it.text }; onCodeEntered() } }
        val vm = viewModel as QrCodeScanViewModel
        // A true value shows the progress dialog; false or null dismisses it.
        vm.loading.observe(viewLifecycleOwner, QrCodeScanFragmentSamAndroidxLifecycleObserverClosure0 { loading ->
            if (loading == true) showProgress(false) else dismissProgress()
        })
        // The answer is always stored, but the flow moves on only when it carries an unlock model.
        vm.bikeDetails.observe(viewLifecycleOwner) { bikeResponseData = it; it.requestUnlockModel?.let(::unlockBike) }
        // a refused or failed lookup says why and leaves the scanner ready for the next code, as handleFailure does
        vm.errorMessage.observe(viewLifecycleOwner) { showToastIfAttached(it); resumeScanner() }
        // The error is shown first, then the flags are reset so the next code can be read.
        vm.apiError.observe(viewLifecycleOwner) { handleError(it); resumeScanner() }
        // Without permission the camera starts later, from the permission result.
        if (hasCameraPermission()) startCamera() else requestCameraPermission()
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onDestroyView() {
        // Only a listener that has received an event is unregistered. Reading sensorManager.value
        // here creates the manager if it was never used.
        sensorListener?.let { sensorManager.value?.unregisterListener(it) }
        sensorRegistered = false
        sensorListener = null
        super.onDestroyView()
    }

    // ---- permissions ----

    fun hasCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    fun requestCameraPermission() {
        permissionsLauncher.launch(arrayOf(Manifest.permission.CAMERA))
    }

    /**
     * Clearing userInteracted lets the light sensor turn the torch on again.
     */
    fun onPermissionsGranted() {
        userInteracted = false
    }

    /**
     * True only when fine location is granted and the GPS provider is on; a null LocationManager
     * gives false.
     */
    fun hasLocationAccess(): Boolean {
        val granted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        val manager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        return granted && manager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
    }

    /**
     * The rider's return from the settings screen comes back through settingsLauncher's handler.
     */
    fun enableLocation() {
        settingsLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    /**
     * Enabled exactly when the base class holds a FirebaseAnalytics instance.
     */
    fun isAnalyticsEnabled(): Boolean = firebaseAnalytics != null

    // ---- camera ----

    fun startCamera() {
        // The provider arrives asynchronously, and DispatchRunnable runs on the main executor once
        // the future completes.
        val future = ProcessCameraProvider.getInstance(requireContext())
        future.addListener(DispatchRunnable(1, this, future), ContextCompat.getMainExecutor(requireContext()))
        // Frames are analysed on the main executor, and reading the lazy builds the ImageAnalysis
        // here if needed.
        imageAnalysisLazy.value.setAnalyzer(ContextCompat.getMainExecutor(requireContext()), QrCodeScanResultHandler(this, 0))
    }

    fun detachAnalyzer() {
        if (imageAnalysisLazy.isInitialized()) imageAnalysisLazy.value.clearAnalyzer()
    }

    /**
     * Unlike resumeScanner, this also runs startCamera again.
     */
    fun restartScanner() {
        isProcessing = false
        isProcessingScan = false
        scanHandled = false
        startCamera()
    }

    /**
     * Only the flags are cleared; the camera and analyzer are left as they are.
     */
    fun resumeScanner() {
        isProcessing = false
        isProcessingScan = false
        scanHandled = false
    }

    fun turnOnTorch() {
        camera?.cameraControl?.enableTorch(true)
        isTorchOn = true
    }

    fun turnOffTorch() {
        camera?.cameraControl?.enableTorch(false)
        isTorchOn = false
    }

    fun setViewState(view: View?, enabled: Boolean) {
        view?.isEnabled = enabled
        // Disabled views are dimmed to half opacity.
        view?.alpha = if (enabled) 1f else 0.5f
    }

    fun updateViewState(view: View?, visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden view takes no space.
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Swaps the camera view for the typed entry. The toggle now offers scanning, and the first box
     * gets focus.
     */
    fun showManualEntry() {
        binding.scannerLayout.visibility = View.GONE
        binding.manualEntryLayout.visibility = View.VISIBLE
        binding.tvToggleInput.setText(R.string.scan_qr)
        binding.etDigit1.requestFocus()
    }

    // ---- results ----

    fun handleScanResult(code: String?) {
        // A null code is ignored. After the first handled code, later frames are dropped until
        // resumeScanner or restartScanner clears scanHandled.
        code ?: return
        if (scanHandled) return
        scanHandled = true
        scannedCode = code
        requireActivity().run {
            val result = Intent().putExtra("SCANNED_CODE", code)
            // A verification scan also carries the flag and the code under "result".
            if (isVerificationCode) result.putExtra("verification", true).putExtra("result", code)
            setResult(android.app.Activity.RESULT_OK, result)
            finish()
        }
    }

    fun handleRequestResult(code: Int) {
        // The number is sent as its decimal text, e.g. 42 becomes "42".
        handleScanResult(code.toString())
    }

    fun openAssetScan(code: String?) {
        code ?: return
        // Before initViews the handler is null, so the code is only stored in pendingCode and
        // nothing is posted.
        pendingCode = code
        handler?.post(QrCodeProcessor(this, code))
    }

    fun attachScannedBike(vehicleId: String) {
        scannedCode = vehicleId
        // Looked up with coordinates 0.0, 0.0.
        submitUnlock(vehicleId, 0.0, 0.0, false)
    }

    fun onCodeEntered() {
        enteredLength = manualCode?.length ?: 0
        // Submit is enabled at exactly seven characters. A null manualCode counts as 0: "123456"
        // stays disabled, "1234567" enables it.
        binding.btnSubmit.isEnabled = enteredLength == 7
    }

    fun onInvalidQrCode() {
        isProcessing = false
        // The analyzer is detached off the main thread, in the closure on the IO dispatcher.
        lifecycleScope.launch(Dispatchers.IO, block = QrCodeScanFragmentDetachImageAnalyserClosure(this))
    }

    fun showNoValidCode() {
        showToastIfAttached(getString(R.string.invalid_qr))
        resumeScanner()
    }

    fun startLocationCheck(code: String, latitude: Double, longitude: Double, ltrMode: Boolean) {
        submitUnlock(code, latitude, longitude, ltrMode)
    }

    /** Asks the server for the vehicle of this number at this place. */
    fun submitUnlock(code: String?, latitude: Double, longitude: Double, locationRequired: Boolean) {
        // A null code returns before isProcessing is set, so no request goes out.
        code ?: return
        isProcessing = true
        val request = UnlockBikeRequest(bikeQrCode = code, latitude = latitude, longitude = longitude)
        (viewModel as QrCodeScanViewModel).getScannedBikeDetail(request)
    }

    /** Goes on to unlock the scanned vehicle: the pre-ride screen takes over with its unlock request. */
    fun unlockBike(model: app.talvelor.bike.models.RequestUnlockModel) {
        // the ride the server opened for this vehicle is the one the unlock reports and polls
        YuluConsumerApplication.getInstance().journeyId = model.journeyId
        val fragment = app.talvelor.bike.ui.dashboard.preride.PreRideAcceptFragment()
        fragment.arguments = Bundle().apply {
            putParcelable(app.talvelor.bike.ui.dashboard.preride.PreRideAcceptFragment.UNLOCK_REQUEST, model)
        }
        (activity as? app.talvelor.bike.ui.dashboard.ActionsActivity)
            ?.loadFragment(fragment, app.talvelor.bike.ui.dashboard.preride.PreRideAcceptFragment::class.java.name)
    }

    fun disconnectBle() {
        isProcessing = false
    }

    // ---- analytics ----

    fun logEvent(name: String) = logEventName(name)

    fun logScanEvent(name: String) = logEventName(name)

    fun logScanEventJson(name: String, body: JsonObject) = logEventWithJson(name, body)

    /**
     * The two-argument form calls the three-argument one with sync set to false.
     */
    fun trackEvent(name: String, params: JsonObject?) = trackEvent(name, params, false)

    fun trackEvent(name: String, body: JsonObject?, sync: Boolean) {
        // A null body logs only the event name; otherwise the JSON is logged with it.
        if (body == null) logEventName(name) else logEventWithJson(name, body)
    }
}
