/*
 * A debug screen that drives a bike over BLE through a YuluSyncBle client and is open only to
 * users listed in remote config. onCreate checks that access, builds the client, starts two IO
 * coroutines, wires each button to a command method and sets up a voltage line chart. Each command
 * logs its call, moves to Dispatchers.IO, passes checkInit, sends the command and reports the
 * callback result through logData and a main-thread Toast. Lock, unlock and seat commands then
 * request bikeStatus. Every log line ends in logDataWithTimestamp, and closing the screen closes
 * the connection and cancels vibration.
 */
package app.talvelor.bike.yuluSyncBle.demo

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.databinding.ActivityBleScanConnectBinding
import app.talvelor.bike.lease.models.BikeBleDetailsResponse
import app.talvelor.bike.models.EnableCrashScreenUserModel
import app.talvelor.bike.ui.wynn.helpers.HapticFeedbackManager
import app.talvelor.bike.util.KotlinUtility.setSafeOnClickListener
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.yuluSyncBle.YuluSyncBle
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Date

class BleScanConnectActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_LOG_LEVEL = 0
    }

    /**
     * Assigned from binding in onCreate, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chart: LineChart

    lateinit var binding: ActivityBleScanConnectBinding
    val TAG = BleScanConnectActivity::class.java.canonicalName

    /**
     * Stays null until onCreate builds it; every use goes through ?., so calls made before then do
     * nothing.
     */
    var syncBle: app.talvelor.bike.yuluSyncBle.YuluSyncBle? = null
    val targetDevice = Pair(false, "02:00:00:00:00:01")
    private lateinit var voltageDataSet: LineDataSet
    var bikeDetails: BikeBleDetailsResponse? = null

    val gson: Gson = GsonBuilder().apply { l = true }.create()

    /**
     * Built on first use, which is the first vibrate or, if no log line was ever written, the
     * cancelVibration call during teardown.
     */
    val hapticManager by lazy {
        HapticFeedbackManager(this)
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * registerForActivityResult requires; QrCodeHandler receives it in onCreate.
     */
    private val qrLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ScanResultCallback(this) // Pass the Activity as a dependency
    )
    lateinit var qrCodeHandler: QrCodeHandler
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBleScanConnectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val userId = LocalStorage.getInstance(YuluConsumerApplication.getInstance())
            ?.getUser()
            ?.id
            ?.toLong()

        // The && short-circuits, so with no stored user the remote config is never read. Otherwise
        // the user passes only if their id appears in the userIds of the ENABLE_BLE_BIKE_TEST
        // JSON.
        val isAuthorised = userId != null && run {
            // Get the crash screen user model
            val crashScreenModel = CommonUtils.fromJson(
                EnableCrashScreenUserModel::class.java,
                YuluConsumerApplication.getInstance().remoteConfig.getString("ENABLE_BLE_BIKE_TEST")
            )

            val userIds: List<Long> = crashScreenModel.userIds

            userIds.contains(userId)
        }

        // An unauthorised user gets a Toast, and finish() is requested.
        if (!isAuthorised) {
            Toast.makeText(this, "User is not authorised", Toast.LENGTH_SHORT).show()
            finish()
        }
        // The client built here is shared by every command, status and teardown method below.
        syncBle = YuluSyncBle.Builder(this)
            .setMaxScanRetryAttempts(8)
            .setTimeOut(30000)
            .setLogging(false)
            .setScanInterval(600)
            .build()

        // Both coroutines belong to lifecycleScope and run on the IO pool, so they are cancelled
        // when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO, block = BleScanConnectActivityOnCreateClosure(this))
        lifecycleScope.launch(Dispatchers.IO, block = BleScanConnectActivityOnCreateClosure2(this))
        val callback = BleScanConnectActivityOnCreateClosure3(this)
        // The handler gets the launcher registered at construction plus a callback that holds this
        // activity.
        qrCodeHandler = QrCodeHandler(this, qrLauncher, callback)

        binding.connect.setSafeOnClickListener(BleScanConnectActivityOnCreateClosure4(this))

        binding.disconnect.setOnClickListener { disconnect() }

        binding.scan.setSafeOnClickListener(BleScanConnectActivityOnCreateClosure5(this))
        binding.lock.setOnClickListener { lock() }
        binding.unlock.setOnClickListener { unlock() }
        binding.status.setOnClickListener { bikeStatus() }
        binding.reset.setOnClickListener { reset() }
        binding.forceDisconnect.setOnClickListener { forceDisconnect() }
        binding.seatOpen.setOnClickListener { openSeat() }
        binding.seatClose.setOnClickListener { closeSeat() }

        binding.clearAllData.setSafeOnClickListener(BleScanConnectActivityOnCreateClosure14(this))

        // ===== Chart setup =====
        chart = binding.chart

        // Add initial entry
        voltageEntries.add(Entry(0f, 1.2f))

        // The data set wraps the live voltageEntries list, which holds one starting point (x 0, y
        // 1.2). Points added to that list show up after the chart is notified and invalidated.
        voltageDataSet = LineDataSet(voltageEntries, "E Voltage")
        voltageDataSet.setDrawCircles(true)
        voltageDataSet.setDrawValues(true)
        voltageDataSet.lineWidth = 2f
        voltageDataSet.color = Color.RED

        chart.data = LineData(voltageDataSet)
        chart.axisRight.isEnabled = true
        chart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM_INSIDE
            setDrawGridLines(true)
            granularity = 1f
            textSize = 8f
            // Each x value is used as an index into xAxisLabels to pick its label text.
            valueFormatter = IndexAxisValueFormatter(xAxisLabels)
        }

        // Set all text colors to WHITE
        chart.axisLeft.textColor = Color.WHITE
        chart.xAxis.textColor = Color.WHITE
        chart.legend.textColor = Color.WHITE
        chart.invalidate()
    }

    /**
     * The callback may arrive off the main thread, so each Toast is posted with Dispatchers.Main.
     * The status counts as failed when imuData or gsmData is null, and the result is logged in
     * either case.
     */
    private fun bikeStatus() {
        syncBle?.bikeStatus { imuData, gsmData, message ->
            Timber.tag(TAG).i("BIKE STATUS: GPS -> $imuData GSM -> $gsmData err message $message")
            if (imuData == null || gsmData == null) {
                lifecycleScope.launch(Dispatchers.Main) {
                    Toast.makeText(this@BleScanConnectActivity, "Bike status failed", Toast.LENGTH_SHORT).show()
                }
            } else {
                lifecycleScope.launch(Dispatchers.Main) {
                    Toast.makeText(
                        this@BleScanConnectActivity,
                        "BIKE STATUS: GPS -> $imuData GSM -> $gsmData message -> $message",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            logData(" BIKE STATUS: GPS -> $imuData GSM -> $gsmData err message $message")
        }
    }

    /** Function to disconnect the bluetooth */
    private fun disconnect() {
        // The try covers only the logging and the launch. The command itself runs later inside the
        // IO coroutine.
        try {
            logData("disconnect - called")
            Timber.tag(TAG).i("disconnect - called")
            lifecycleScope.launch(Dispatchers.IO) {
                // A checkInit call that does not return true skips the disconnect; it receives the
                // method name as a label.
                if (syncBle?.checkInit(methodName = "disconnect") == true) {
                    syncBle?.disconnect { connectionState, status, message ->
                        Timber.tag(TAG).i("disconnection ${Date()} ConnectionState=> ${connectionState.name} Status=> $status Message=> $message")
                        logData("disconnection ConnectionState=> ${connectionState.name} Status=> $status Message=> $message")
                        // A successful disconnect shows a Toast, and a failed one is only logged.
                        if (status) {
                            lifecycleScope.launch(Dispatchers.Main) {
                                Toast.makeText(this@BleScanConnectActivity, "disconnected", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            Timber.tag(TAG).e(ex, " disconnect exception")
        }
    }

    /**
     * Unlike the other commands, this one calls the client directly, with no IO coroutine or
     * checkInit gate.
     */
    private fun forceDisconnect() {
        syncBle?.forceDisconnection { connectionState, status, message ->
            Timber.tag(TAG).i("forceDisconnection ${Date()} ConnectionState=> ${connectionState.name} Status=> $status Message=> $message")

            if (status) {
                lifecycleScope.launch(Dispatchers.Main) {
                    // logData launches its own IO coroutine, so calling it from Main here does not
                    // block the UI.
                    logData("forceDisconnection -> disconnected result success")
                    Toast.makeText(this@BleScanConnectActivity, "disconnected", Toast.LENGTH_SHORT).show()
                }
            } else {
                logData("forceDisconnection -> disconnection failed")
            }
        }
    }

    /** Commands*/
    private fun lock() {
        // The same pattern as disconnect: log, switch to IO, pass checkInit, send the command,
        // then log the callback.
        try {
            logData("lock called")
            Timber.tag(TAG).i("lock called")
            lifecycleScope.launch(Dispatchers.IO) {
                if (syncBle?.checkInit("lock") == true) {
                    syncBle?.lockBike { lockStatus, lockMessage ->
                        logData("lock sync: status $lockStatus message $lockMessage")
                        Timber.tag(TAG).i("lock sync: status $lockStatus message $lockMessage")
                        // Status is re-read after every lock result, whether it succeeded or
                        // failed, so the log shows the bike's state afterwards.
                        bikeStatus()
                    }
                }
            }
        } catch (ex: Exception) {
            logData("lock exception: ${ex.message}")
        }
    }

    private fun unlock() {
        try {
            logData("unlock called")
            Timber.tag(TAG).i("unlock called")

            lifecycleScope.launch(Dispatchers.IO) {
                if (syncBle?.checkInit("unlock") == true) {
                    syncBle?.unlockBike { unlockStatus, unlockMessage ->
                        logData("unlock sync: status $unlockStatus, message -- $unlockMessage")
                        Timber.tag(TAG).i("unlock sync: status $unlockStatus, message -- $unlockMessage")
                        // Status is re-read after every unlock result, whether it succeeded or
                        // failed.
                        bikeStatus()
                    }
                }
            }
        } catch (ex: Exception) {
            logData("unlock exception: ${ex.message}")
        }
    }

    private fun reset() {
        try {
            logData("reset called")
            Timber.tag(TAG).i("reset called")
            lifecycleScope.launch(Dispatchers.IO) {
                if (syncBle?.checkInit("reset") == true) {
                    syncBle?.resetBike { resetStatus, resetMessage ->
                        Timber.tag(TAG).i("reset sync: status $resetStatus, message -- $resetMessage")

                        // Success needs a true status and one of two exact message strings. For
                        // example, status true with any other message, or status false with either
                        // string, shows "Reset failed".
                        when {
                            resetStatus && (resetMessage == "Reset operation in progress") -> {
                                lifecycleScope.launch(Dispatchers.Main) {
                                    Toast.makeText(this@BleScanConnectActivity, "reset success ", Toast.LENGTH_SHORT).show()
                                }
                            }

                            resetStatus && (resetMessage == "Reset successful - Bike is unlocked and back in advertising mode") -> {
                                lifecycleScope.launch(Dispatchers.Main) {
                                    Toast.makeText(this@BleScanConnectActivity, "reset success ", Toast.LENGTH_SHORT).show()
                                }
                            }

                            else -> {
                                lifecycleScope.launch(Dispatchers.Main) {
                                    Toast.makeText(this@BleScanConnectActivity, "Reset failed", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }

                        logData("reset sync: status $resetStatus, message -- $resetMessage")
                    }
                }
            }
        } catch (ex: Exception) {
            logData("reset exception: ${ex.message}")
        }
    }

    /** Seat */
    private fun openSeat() {
        try {
            logData("seat open called")
            Timber.tag(TAG).i("seat Open called")
            lifecycleScope.launch(Dispatchers.IO) {
                if (syncBle?.checkInit("openSeat") == true) {
                    // The openSeatLock flag chooses the seat direction: true opens it and
                    // closeSeat passes false.
                    syncBle?.commandSeat(openSeatLock = true) { open, message ->
                        Timber.tag(TAG).i("open: status $open, message -- $message")
                        logData("open: status $open, message -- $message")
                        bikeStatus()
                    }
                }
            }
        } catch (ex: Exception) {
            logData("open exception: ${ex.message}")
        }
    }

    private fun closeSeat() {
        try {
            logData("seat Close called")
            Timber.tag(TAG).i("seat Close called")
            lifecycleScope.launch(Dispatchers.IO) {
                if (syncBle?.checkInit("closeSeat") == true) {
                    syncBle?.commandSeat(openSeatLock = false) { close, message ->
                        Timber.tag(TAG).i("close: status $close, message -- $message")
                        logData("close: status $close, message -- $message")
                        // Status is re-read after every seat result, whatever its outcome.
                        bikeStatus()
                    }
                }
            }
        } catch (ex: Exception) {
            logData("close exception: ${ex.message}")
        }
    }

    /**
     * Every call starts its own IO coroutine and tags the line OTHER, so it is shown in gray.
     */
    fun logData(message: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            logDataWithTimestamp(SyncLogReceiver.LogLevel.OTHER, message)
        }
    }

    /** Appends a colour-coded line to the on-screen log and scrolls it to the bottom. */
    internal suspend fun logDataWithTimestamp(level: SyncLogReceiver.LogLevel, log: String) {
        Timber.tag(TAG).d(log)
        // Two newlines separate entries, but the span covers only the log text. For "abc" the text
        // is "abc\n\n" and the colour spans indices 0 to 3.
        val spannable = SpannableStringBuilder("$log\n\n")
        val color = when (level) {
            SyncLogReceiver.LogLevel.CONNECTION -> Color.CYAN
            SyncLogReceiver.LogLevel.SUCCESSFUL -> Color.GREEN
            SyncLogReceiver.LogLevel.FAILED -> Color.RED
            SyncLogReceiver.LogLevel.OTHER -> Color.GRAY
            SyncLogReceiver.LogLevel.HIGH -> Color.MAGENTA
            else -> Color.WHITE
        }
        spannable.setSpan(ForegroundColorSpan(color), 0, log.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // View changes and vibration must run on the main thread. The caller suspends until the
        // append is done.
        withContext(Dispatchers.Main) {
            binding.logger.append(spannable)
            hapticManager.vibrate(10L)
            // Posting the scroll lets it run after the newly appended text has been laid out, so
            // it reaches the real bottom.
            binding.scrollLog.post { binding.scrollLog.fullScroll(View.FOCUS_DOWN) }
        }
    }

    // ===== CLEANUP: Proper Resource Management =====
    override fun onDestroy() {
        super.onDestroy()
        // The connection is closed when the activity is destroyed. The string passed to checkInit
        // only names the caller.
        syncBle?.checkInit("activity destroyed")
        syncBle?.closeConnection()
        // Cancel all haptic effects when activity is destroyed
        hapticManager.cancelVibration()
    }

    /**
     * super is not called; finish() is used instead, and it leads to onDestroy running checkInit
     * and closeConnection again.
     */
    override fun onBackPressed() {
        // Ensure cleanup when back button is pressed
        syncBle?.checkInit("activity back pressed")
        syncBle?.closeConnection()
        // Cancel all haptic effects before finishing
        hapticManager.cancelVibration()
        finish()
    }

    // ===== Graph Data holders =====
    val voltageEntries = ArrayList<Entry>()
    /**
     * The x-axis formatter reads labels from this list by entry index.
     */
    val xAxisLabels = ArrayList<String>()

}
