package app.talvelor.bike.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.talvelor.bike.analytixConsumers.JsonObjectBuilder
import app.talvelor.bike.base.SafeClickListener
import app.talvelor.bike.dialogs.countryCodeDialog.model.CountryCodeDataModel
import app.talvelor.bike.models.wynn.chargers.Charger
import kotlinx.serialization.json.JsonObject
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Shared helpers (JSON building, parsing, vibration, view animations) and app-wide state.
 */
object KotlinUtility {

/**
 * The rent-now handshake popup: shows what the handshake carries. Until the rider has passed the
 * biometric check (isAllowed empty) its button hands over to onBiometricUtility, which re-enters here
 * with the check's result; then the popup reports that result to alertDialogCallBack.
 */
fun handleQrAlertPopup(
    fragment: androidx.fragment.app.Fragment,
    handshakePojo: app.talvelor.bike.ui.ltr.fragments.HandshakePojo,
    isAllowed: String? = "",
    onBiometricUtility: (String?, app.talvelor.bike.ui.ltr.fragments.PayUBiometricAuth.ValidateBiometricAlertCallback) -> Unit,
    alertDialogCallBack: app.talvelor.bike.ui.ltr.fragments.PayUBiometricAuth.ValidateBiometricAlertCallback? = null
) {
    val context = fragment.context ?: return
    if (!isAllowed.isNullOrEmpty()) {
        alertDialogCallBack?.onBiometricAlertResult(isAllowed)
        return
    }
    val callback = alertDialogCallBack
        ?: object : app.talvelor.bike.ui.ltr.fragments.PayUBiometricAuth.ValidateBiometricAlertCallback {
            // the rider allowed and passed the check: the rent-now sheet goes on to the plans
            override fun onBiometricAlertResult(isAllowed: String?) {
                (fragment as? app.talvelor.bike.ui.ltr.fragments.YMaxAndZonesBottomSheetFragment)?.openPlans()
            }
        }
    androidx.appcompat.app.AlertDialog.Builder(context)
        .setTitle(handshakePojo.title)
        .setMessage(handshakePojo.message)
        .setPositiveButton(android.R.string.ok) { dialog, _ ->
            dialog.dismiss()
            onBiometricUtility("true", callback)
        }
        .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
        .show()
}

/** Runs the biometric check; only when it passes does onHandleSuccessZone go on with the handshake. */
fun handleBiometricUtility(activity: Activity, isAllowed: String? = "", onHandleSuccessZone: () -> Unit) {
    app.talvelor.bike.ui.ltr.fragments.PayUBiometricAuth.validate(activity) { passed ->
        if (passed) onHandleSuccessZone()
    }
}
var isInitialized = false
var isLoaded = false
var isShown = false
var isEnabled = true
var isHandled = false
var isPending = false
var isRefreshed = false
var isSynced = false
var isStarted = false
var isChecked = false
var isAvailable: Boolean? = null
var isOpened = false
var isUpdated = false
var isRequested = false
var isDismissed = false
var countryCode: CountryCodeDataModel? = null
var selectedPosition = -1
var isCompleted = false
var isNotified = false
var lastTime = -1L
var elapsedTime = 0L
var isTracked = false
var isSelected: Boolean? = false
var items: List<Any?>? = null
var isVisited = false
val cachedItems = ArrayList<Any?>()
var isAllowed = true

// ---- app-wide state read and set by the screens (static fields for the Java callers)
/** Set once location is known to be on; server errors then no longer open the server-down screen. */
@JvmField var isLocationEnabled = false
/** Addresses of the calls that failed with a server error, sent with the server-down check. */
@JvmField val eventQueue = ArrayList<String>()
@JvmField var selectedCountryCode: CountryCodeDataModel? = null
/** The chargers of the last chargers response, for the QR scanner to match. */
@JvmField var pendingItems: List<Charger>? = null
@JvmField var lastSyncTime = 0L
@JvmField var lastClickTime = 0L
@JvmField var startTime = -1L
@JvmField var lastFetchTime = -1L
@JvmField var isSwapFlowActive = false
@JvmField var isWaitingForResult = false
@JvmField var isRefreshing = false
@JvmField var isCompressed = false
@JvmField var stopTheLiveRideServiceFromStopBroadcast = false
@JvmField var refreshHomeAssetsAPI = false
@JvmField var checkHomePageRefresh = false
@JvmField var isUserOoz = false
@JvmField var isRideActive = false
@JvmField var isRideStarted = false
@JvmField var isTracking = false
@JvmField var isTrackJourney = false
@JvmField var isReadOnly = false
@JvmField var readOnly = false
@JvmField var isNetworkAvailable = true
@JvmField var isOfflineMode = false
@JvmField var isFirstLaunch = false
@JvmField var isLaunchPending = false
@JvmField var isDialogShown = false
@JvmField var isAnimating = false
@JvmField var enabledCache = false
@JvmField var isSoundEnabled = false
@JvmField var isKYCCompletedForQuickRide = false

/** Density-independent pixels to pixels on this screen. */
@JvmStatic
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

/** Inflates a layout without a parent. */
fun inflateLayout(context: Context, layoutRes: Int): View =
    LayoutInflater.from(context).inflate(layoutRes, null, false)

fun showErrorToast(context: Context, message: String?) {
    Toast.makeText(context, message ?: "", Toast.LENGTH_SHORT).show()
}

fun setClickListener(view: View, onClick: (View) -> Unit) {
    view.setOnClickListener { onClick(it) }
}

fun safeSetOnClickListener(view: View, onSafeClick: (View) -> Unit) = setSafeOnClickListener(view, onSafeClick)

/** A click handler that ignores taps within a second of the last one it let through. */
fun setOnClickThrottleBounceListener(view: View, onClick: (View) -> Unit) {
    var lastAccepted = 0L
    view.setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastAccepted >= 1000L) {
            lastAccepted = now
            onClick(it)
        }
    }
}

fun closeKeyboard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(view.windowToken, 0)
}

/** A default-length vibration, when the activity is there. */
fun vibrate(activity: Activity?) {
    val vibrator = activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator? ?: return
    vibrateDefault(vibrator)
}

fun createJsonObject(builder: JsonObjectBuilder.() -> Unit): JsonObject = buildJsonObject(builder)

/** True when no value is null. */
fun checkIfNotNull(vararg params: Any?): Boolean = params.all { it != null }

inline fun <reified T : Parcelable> Intent.getParcelableExtraCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= 33) getParcelableExtra(key, T::class.java) else @Suppress("DEPRECATION") getParcelableExtra(key)

inline fun <reified T : Parcelable> Bundle.getData(key: String): T? =
    if (Build.VERSION.SDK_INT >= 33) getParcelable(key, T::class.java) else @Suppress("DEPRECATION") getParcelable(key)

fun <T : Parcelable> getParcelableData(bundle: Bundle?, key: String, type: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= 33) bundle?.getParcelable(key, type) else @Suppress("DEPRECATION") bundle?.getParcelable(key)

@JvmStatic
fun buildJsonObject(builder: JsonObjectBuilder.() -> Unit): JsonObject {
    return JsonObjectBuilder().apply(builder).build()
}
/**
 * Whether the app has a BLE path for this lock type, the same types BLEHelper.sendBLECommand
 * routes: 1 (Omni), 2 (Jimi), 3 (Miracle), 4 and 10 (Yulu Connect) and 12 up to the remote value
 * MAX_LOCK_TYPE_VALUE_FOR_YC (Yulu Connect V2). Text that is not a number is not supported.
 */
fun isLockTypeSupported(lockType: String?): Boolean {
    val type = lockType?.trim()?.toIntOrNull() ?: return false
    if (type == 1 || type == 2 || type == 3 || type == 4 || type == 10) return true
    val maxYc = try {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
            .getLong("MAX_LOCK_TYPE_VALUE_FOR_YC").toInt()
    } catch (e: Exception) {
        0
    }
    return type in 12..maxYc
}

fun parseDistanceKm(distanceText: String): Int {
    // Strips "km" and parses the rest, for example "4.7 km" gives 4.7. Text that is not a number
    // throws NumberFormatException.
    val kmValue = distanceText.replace("km", "")
        .trim().toDouble()   // "4.7" → 4.7
    // Rounds to the nearest integer and caps it at 58, so 4.7 becomes 5 and 60.2 becomes 58.
    return min(kmValue.roundToInt(), 58)
}

 fun findNpsFeedbackEvent(context: Context, feedbackEvent: String): JSONObject? {
    val appConfigs = LocalStorage.getInstance(context).appConfig?.getAllConfig
    // The config list is scanned once per entry
    repeat(appConfigs.orEmpty().size) {
        for (config in appConfigs.orEmpty()) {
            if (config.attribute == "nps") {
                // The config value is turned into a string with List.toString() and then parsed as
                // a JSON array. getString throws if an object has no feedback_event key.
                val value = (config.value as List<*>?).toString().trimStart()
                val jsonArray = JSONArray(value)
                for (i in 0 until jsonArray.length()) {
                    val obj = jsonArray.getJSONObject(i)
                    if (obj.getString("feedback_event") == feedbackEvent)
                        return obj
                }
            }
        }
    }
    return null
}
@JvmStatic
fun copyStream(input: InputStream, output: FileOutputStream): Int {
    val buffer = ByteArray(8192) // 8 KB buffer
    var bytesCopied = 0

    input.use { inputStream ->
        output.use { outputStream ->
            var bytesRead: Int
            // bytesCopied also adds the final -1 returned at end of stream, so the total is one
            // less than the bytes written. A non-empty input of 100 bytes returns 99.
            while (inputStream.read(buffer).also { bytesRead = it; bytesCopied += it } > 0) {
                outputStream.write(buffer, 0, bytesRead)
            }
            // The use blocks already close both streams, so the explicit close calls here are
            // repeated closes.
            outputStream.flush()
            outputStream.close()
        }
    }
    input.close()

    return bytesCopied
}
fun createImageFile(context: Context): File {
    // Create an image file name
    val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    val imageFileName = "JPEG_${timeStamp}_"

    val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    // createTempFile adds a unique random part between the prefix and the suffix. If storageDir is
    // null, the system temp directory is used.
    return File.createTempFile(
        imageFileName,  /* prefix */
        ".jpg",         /* suffix */
        storageDir      /* directory */
    )
}


fun vibrateFor(vibrator: Vibrator, duration: Long) {
    // On API 29 and above, a predefined heavy click is played and duration is ignored.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

        val vibrationEffect: VibrationEffect = VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK)
        // Cancels any ongoing vibration so the new effect starts immediately.
        vibrator.cancel()
        vibrator.vibrate(vibrationEffect)

    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val vibrationEffect: VibrationEffect = VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE)
        vibrator.cancel()
        vibrator.vibrate(vibrationEffect)
    } else {
        vibrator.vibrate(duration)
    }
}

fun vibrateDefault(vibrator: Vibrator) = vibrateFor(vibrator, 500L)

fun String.parseDays(): Int? {
    // Captures the first run of digits after any leading non-digits, for example "in 12 days"
    // gives 12.
    val regex = Regex("(?:\\D*)(\\d+)\\s*(?:\\w*days)?", RegexOption.IGNORE_CASE)
    val result = regex.find(this)

    // A match always has groupValues, so this branch returns the number. No match returns null,
    // never -1. Digit runs too large for Int throw NumberFormatException.
    return if ((result?.groupValues?.size ?: 0) > 0) {
        result?.groupValues?.getOrNull(1)?.toInt()
    } else {
        -1
    }
}


fun View.fadeIn(duration: Long, onEnd: () -> Unit = {}) {
    // Alpha is reset to 0 first, so the view always fades in from fully transparent.
    this.alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f)
        .setDuration(duration)
        .withEndAction(onEnd)
}

fun View.fadeOut(duration: Long, onEnd: () -> Unit = {}) {
    animate().alpha(0f)
        .setDuration(duration)
        .withEndAction {
            // INVISIBLE keeps the view's layout space, so surrounding views do not shift.
            visibility = View.INVISIBLE
            onEnd()
        }
}

fun setTextAnimation(view: TextView, text: String?, duration: Long = 200L) {
    // The text changes only after the fade-out ends, so the total transition is twice the
    // duration.
    view.fadeOut(duration) {
        view.text = text
        view.fadeIn(duration)
    }
}

fun setImageAnimation(animeView: AppCompatImageView, resource: Int) {
    animeView.fadeOut(200) {
        animeView.setImageResource(resource)
        animeView.fadeIn(200) {
        }
    }
}

/** The same as setTextAnimation(view, ..), called on the view. */
@JvmName("setTextAnimationOnView")
fun TextView.setTextAnimation(text: String?, duration: Long = 200L) = setTextAnimation(this, text, duration)

/** The same as setImageAnimation(view, ..), called on the view. */
@JvmName("setImageAnimationOnView")
fun AppCompatImageView.setImageAnimation(resource: Int) = setImageAnimation(this, resource)
val Int.pToPx
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
fun setSafeOnClickListener(view: View, onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener {
        onSafeClick(it as View)
    }
    view.setOnClickListener(safeClickListener)
}

/** The same as setSafeOnClickListener(view, ..), called on the view. */
@JvmName("setSafeOnClickListenerOnView")
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) = setSafeOnClickListener(this, onSafeClick)

fun View.inflate(context:Context,layoutRes: Int): View {
    // Inflates with no parent, so layout params from the root element are not applied. The
    // receiver view is unused.
    return LayoutInflater.from(context).inflate(layoutRes, null, false)
}
fun TextView.setTextColorFromString(colorString: String?, defaultColorResId: Int) {
    if (colorString.isNullOrBlank()) {
        // A resource id of 0 or less leaves the current text color unchanged.
        if (defaultColorResId > 0) {
            setTextColor(ContextCompat.getColor(context, defaultColorResId))
        }
    } else {
        // A missing leading # is added. Color.parseColor throws IllegalArgumentException for an
        // unknown color format.
        setTextColor(Color.parseColor(if (colorString.startsWith("#")) colorString else "#$colorString"))
    }
}
}
