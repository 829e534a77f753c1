/*
 * Keeps app-wide state in one object: cachedFlag, the name of the last sent event, and a shared
 * flow that carries (name, value) events from sendData to whoever collects dataFlow. The rest are
 * stateless helpers for Compose flow collection, click and call debouncing, a short vibration,
 * dial and navigation intents, and hiding the keyboard.
 */
package app.talvelor.bike.logistics

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Helpers shared by the delivery-partner screens and LocationTrackingService.
 */
object Utility {

    /** Whether analytics events are sent (set from the remote config's enable_mix_panel_event). */
    var cachedFlag: Boolean = false

    /** Name of the last event passed to [sendData]; cleared by [clearEventName]. */
    var cachedText: String? = null

    /**
     * With no replay, tryEmit never suspends. An event sent while nothing collects is not kept,
     * and once 16 events are waiting for a slow collector, the next one is not delivered.
     */
    private val _dataFlow = MutableSharedFlow<Pair<String, Long?>>(extraBufferCapacity = 16)

    /** Events (name, value) for LocationTrackingService. */
    val dataFlow: SharedFlow<Pair<String, Long?>> = _dataFlow.asSharedFlow()

    fun sendData(eventName: String, value: Long?) {
        // The name is recorded before the emit, whether or not the event reaches a collector.
        cachedText = eventName
        _dataFlow.tryEmit(Pair(eventName, value))
    }

    fun clearEventName() {
        cachedText = null
    }

    /**
     * The four Compose helpers that follow each return flow.collectAsState(), which recomposes the
     * caller whenever the StateFlow takes a new value.
     */
    @Composable
    fun <T> collectFlowAsState(flow: StateFlow<T>): State<T> = flow.collectAsState()

    @Composable
    fun <T> collectAsMutableState(flow: StateFlow<T>): State<T> = flow.collectAsState()

    @Composable
    fun <T> toState(flow: StateFlow<T>): State<T> = flow.collectAsState()

    @Composable
    fun <T> collectState(flow: StateFlow<T>): State<T> = flow.collectAsState()

    /** A click handler that ignores clicks within [delayMillis] of the last one it let through. */
    fun debounceClick(delayMillis: Long, onClick: () -> Unit): () -> Unit {
        // Each returned handler keeps its own lastClickTime. With 500 ms, clicks at 1000, 1300 and
        // 1600 ms run, skip and run, because a skipped click does not move the window.
        var lastClickTime = 0L
        return {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickTime >= delayMillis) {
                lastClickTime = now
                onClick()
            }
        }
    }

    /** A handler that runs [action] once, [delayMillis] after the last of a burst of calls. */
    fun debounce(delayMillis: Long, action: () -> Unit): () -> Unit {
        val handler = Handler(Looper.getMainLooper())
        val runnable = Runnable { action() }
        return {
            // Each call cancels the pending run and schedules a new one on the main thread; with
            // 300 ms, calls at 0, 200 and 400 ms run the action once, at 700 ms.
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, delayMillis)
        }
    }

    @Suppress("DEPRECATION")
    fun vibrate(context: Context) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(100L)
        }
    }

    fun dialPhoneNumber(context: Context, phoneNumber: String) {
        // ACTION_DIAL only puts the number into the dialer; the user still places the call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        // Starting an activity from a context that is not an Activity, such as a service or the
        // application, needs FLAG_ACTIVITY_NEW_TASK; openMapsNavigation below does the same.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    fun openMapsNavigation(context: Context, destination: LatLng) {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("google.navigation:q=${destination.latitude},${destination.longitude}")
        )
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /** Hides the soft keyboard while a list scrolls. */
    fun handleListScroll(context: Context) {
        val activity = context as? Activity ?: return
        val view = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
