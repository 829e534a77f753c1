/*
 * Runs the BLE steps that follow a ride start on the journey map fragment and turns each command's
 * outcome into loader, toast and log updates. The entry closure picks a path by lock type.
 * FENG_LOCK and YULU_CONNECT_1X get POWER_ON directly. YULU_CONNECT_2X_ABOVE first gets STATUS,
 * and POWER_ON follows only when ignition reads OFF; a POWER_ON that then fails with COMMAND_ERR
 * may, by a remote config flag, lead to RESET and one more POWER_ON. The handlers are extension
 * functions on the fragment and share its yuluSyncAsyncV2 connection and loader state, while
 * follow-up closures run on Dispatchers.IO through withContext, which suspends the caller until
 * they finish.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.ui.ltr.builders.BLEActionResponse
import app.talvelor.bike.ui.ltr.builders.BLEError
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver
import app.talvelor.bike.yuluSyncBle.commands.Command
import app.talvelor.bike.yuluSyncBle.events.SyncEvents
import app.talvelor.bike.yuluSyncBle.lockmanagement.LockType
import com.moengage.core.internal.utils.CoreUtils
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

// Sends the first BLE command after a ride starts, chosen by the lock type, and handles its response.
internal class LtrJourneyMapFragmentStartBLEProcessAfterRideStartClosure(
    private val fragment: LtrJourneyMapFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs with the fragment as receiver, so logBle, yuluSyncAsyncV2 and the handlers below
     * resolve against it; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {

            logBle(SyncLogReceiver.LogLevel.CONNECTION, "Starting ble for Ride Start 2345")

            timber.log.Timber.d("Yulu Sync Async Lock Type : ${yuluSyncAsyncV2!!.getLockType()}")
            // yuluSyncAsyncV2 must be set before this runs, since each !! throws
            // NullPointerException otherwise. Lock types other than the three listed send nothing
            // and leave the loader as it is.
            when (yuluSyncAsyncV2!!.getLockType()) {

                LockType.FENG_LOCK ,
                LockType.YULU_CONNECT_1X -> {
                    logBle(SyncLogReceiver.LogLevel.CONNECTION, "Power on command sent 2345")
                    // No answer in time (null) counts as a TIME_OUT error, here and below.
                    val resp = yuluSyncAsyncV2!!.sendCommand(Command.POWER_ON)
                    handlePowerOnResponse(resp ?: BLEActionResponse.Error(BLEError.TIME_OUT))
                }

                // Newer locks are queried first so that POWER_ON is sent only when ignition is
                // off; see handleStatusResponse.
                LockType.YULU_CONNECT_2X_ABOVE -> {
                    logBle(SyncLogReceiver.LogLevel.CONNECTION, "Get status command sent 2345")
                    timber.log.Timber.d("Get status command sent after ride start")
                    val resp = yuluSyncAsyncV2!!.sendCommand(Command.STATUS)
                    handleStatusResponse(resp ?: BLEActionResponse.Error(BLEError.TIME_OUT))
                }

                else -> { /* no BLE command for other lock types */
                }
            }
        }
    }
}

/**
 * Final step for a POWER_ON sent directly for FENG_LOCK and 1X locks, or sent again after a
 * successful RESET. Success and each handled error type end by dismissing the loader.
 */
private suspend fun LtrJourneyMapFragment.handlePowerOnResponse(resp: BLEActionResponse) {
    when (resp) {
        is BLEActionResponse.Success -> {
            logBle(SyncLogReceiver.LogLevel.SUCCESSFUL, "Power on command success 2345")
            setLoading(false)
        }

        is BLEActionResponse.Error -> {
            logBle(SyncLogReceiver.LogLevel.FAILED, "Power on command failed 2345")
            // Here COMMAND_ERR is retried like a timeout, unlike in handleStatusResponse. Error
            // types outside both groups fall to the empty else.
            when (resp.type) {
                BLEError.TIME_OUT,
                BLEError.NOT_FOUND,
                BLEError.SCAN_ERROR,
                BLEError.UNKNOWN,
                BLEError.COMMAND_ERR,
                BLEError.COMMAND_INVALID_DATA -> {
                    prepareBleRetry()
                    // The loader stays visible for 3000 ms after prepareBleRetry before it is
                    // dismissed.
                    kotlinx.coroutines.delay(3000)
                    setLoading(false)
                    Timber.tag("JourneyFlow").d("Power on TIME_OUT")
                }

                BLEError.COMMAND_INVALID_STATE -> {
                    setLoading(false)
                    Timber.tag("JourneyFlow").d("Power on COMMAND_ERR")
                }

                else -> {
                }
            }
        }
    }
}

private suspend fun LtrJourneyMapFragment.handleStatusResponse(resp: BLEActionResponse) {
    when (resp) {
        is BLEActionResponse.Success -> {
            logBle(SyncLogReceiver.LogLevel.SUCCESSFUL, "Get status command success 2345")
            timber.log.Timber.d("Get status command success while after ride start")
            // Filled, if at all, by Closure1x2, which withContext runs on Dispatchers.IO and waits
            // for before the next lines read it.
            val vehicleInfo = AtomicReference<VehicleInfoCommandResponse?>()
            withContext(
                Dispatchers.IO,
                LtrJourneyMapFragmentStartBLEProcessAfterRideStartClosure1x2(resp, vehicleInfo, this)
            )
            logBle(SyncLogReceiver.LogLevel.CONNECTION, "Power on command sent 2345")
            // A null reference or a null ignitionStatus also differs from "OFF", so an unread
            // status counts as already on. For example, "ON" or null shows the toast and stops,
            // while only exactly "OFF" goes on to POWER_ON.
            if (vehicleInfo.get()?.ignitionStatus != "OFF") {
                CoreUtils.showToast(requireContext(), getString(R.string.already_ignition_on))
                timber.log.Timber.d("Already power on so dismissing the loader here")
                setLoading(false)
                return
            }
            // Waits 500 ms between the STATUS answer and the POWER_ON command.
            kotlinx.coroutines.delay(500)
            val powerOnResp = yuluSyncAsyncV2!!.sendCommand(Command.POWER_ON)
            // resp is the STATUS Success here and is carried along so that failure logs further
            // down can print its statusData.
            handlePowerOnResult(powerOnResp ?: BLEActionResponse.Error(BLEError.TIME_OUT), resp)
        }

        is BLEActionResponse.Error -> {
            logBle(SyncLogReceiver.LogLevel.FAILED, "Get status command failed ${resp.type} 2345")
            // Here COMMAND_INVALID_STATE is grouped with the retried errors and COMMAND_ERR stops,
            // the opposite of handlePowerOnResponse.
            when (resp.type) {
                BLEError.TIME_OUT,
                BLEError.NOT_FOUND,
                BLEError.SCAN_ERROR,
                BLEError.UNKNOWN,
                BLEError.COMMAND_INVALID_DATA,
                BLEError.COMMAND_INVALID_STATE -> {
                    withContext(
                        Dispatchers.IO,
                        LtrJourneyMapFragmentStartBLEProcessAfterRideStartClosure1x1(this)
                    )
                    Timber.tag("JourneyFlow").d("Status NOT_FOUND TIME_OUT 2252")
                }

                BLEError.COMMAND_ERR -> {
                    setLoading(false)
                    Timber.tag("JourneyFlow").d("Status COMMAND_ERR 2286")
                }

                // The Bluetooth prompt is a string literal, not a string resource like the
                // ignition toast.
                BLEError.BLUETOOTH_DISABLED -> {
                    setLoading(false)
                    CoreUtils.showToast(
                        requireContext(),
                        "Please turn on the Bluetooth to proceed further."
                    )
                }
                else -> {
                }
            }
        }
    }
}

/**
 * Handles the POWER_ON sent after a STATUS that showed ignition OFF. At its only call site
 * getStatusResp is that STATUS Success, which the casts to Success below depend on.
 */
private suspend fun LtrJourneyMapFragment.handlePowerOnResult(
    resp: BLEActionResponse,
    getStatusResp: BLEActionResponse
) {
    when (resp) {
        is BLEActionResponse.Success -> {
            timber.log.Timber.d("Power on success after ride start")
            logBle(SyncLogReceiver.LogLevel.SUCCESSFUL, "Power on command success 2345")
            setLoading(false)
        }

        is BLEActionResponse.Error -> {
            timber.log.Timber.d("Power on error after ride start")
            logBle(
                SyncLogReceiver.LogLevel.FAILED,
                "Power on command failed ${(getStatusResp as BLEActionResponse.Success).statusData} 2345"
            )
            when (resp.type) {
                BLEError.TIME_OUT,
                BLEError.NOT_FOUND,
                BLEError.SCAN_ERROR,
                BLEError.UNKNOWN,
                BLEError.COMMAND_INVALID_DATA -> {
                    timber.log.Timber.d("Power on time out/not found after ride start")
                    // This function does not return until Closure1x3 has finished its three-second
                    // wait on Dispatchers.IO.
                    withContext(
                        Dispatchers.IO,
                        LtrJourneyMapFragmentStartBLEProcessAfterRideStartClosure1x3(this)
                    )
                    Timber.tag("JourneyFlow").d("POWER_ON NOT_FOUND TIME_OUT 2252")
                }

                BLEError.COMMAND_ERR -> {
                    timber.log.Timber.d("Power on command error after ride start")
                    logBle(SyncLogReceiver.LogLevel.CONNECTION, "Reset command sent 2556")
                    // The flag is read when the error occurs. If it is true, RESET is sent and its
                    // answer goes to handleResetResult; if it is false, the loader is simply
                    // dismissed.
                    val isResetRequired =
                        YuluConsumerApplication.getInstance().remoteConfig.getBoolean(
                            "RESET_AFTER_COMMAND_ERROR"
                        )
                    if (isResetRequired) {
                        SyncEvents.logEvent("S_BLE_RESET_INITIATED")
                        val resetResp = yuluSyncAsyncV2!!.sendCommand(Command.RESET)
                        handleResetResult(resetResp ?: BLEActionResponse.Error(BLEError.TIME_OUT), getStatusResp)
                    } else {
                        setLoading(false)
                    }
                }


                // The lock refusing POWER_ON as an invalid state is read as ignition already on,
                // so it is logged as SUCCESSFUL and gets the same toast as the STATUS check.
                BLEError.COMMAND_INVALID_STATE -> {
                    SyncEvents.logEvent("S_BLE_INVALID_STATE")
                    CoreUtils.showToast(requireContext(), getString(R.string.already_ignition_on))
                    timber.log.Timber.d("Already in power on state")
                    logBle(SyncLogReceiver.LogLevel.SUCCESSFUL, "Already Power on 2345")
                    setLoading(false)
                }

                // Same Bluetooth handling as the STATUS error branch: dismiss the loader, then
                // prompt the rider.
                BLEError.BLUETOOTH_DISABLED -> {
                    setLoading(false)
                    CoreUtils.showToast(
                        requireContext(),
                        "Please turn on the Bluetooth to proceed further."
                    )
                }

                else -> {
                }
            }
        }
    }
}

/**
 * Last step of the COMMAND_ERR path. Only a successful RESET leads on, to the single POWER_ON
 * retry in Closure1x4, and getStatusResp is passed down for logging.
 */
private suspend fun LtrJourneyMapFragment.handleResetResult(
    resp: BLEActionResponse,
    getStatusResp: BLEActionResponse
) {
    when (resp) {
        is BLEActionResponse.Success -> {
            SyncEvents.logEvent("S_BLE_RESET_SUCCESSFUL")
            timber.log.Timber.d("Reset success after ride start")
            logBle(SyncLogReceiver.LogLevel.SUCCESSFUL, "Reset command success")
            // Closure1x4 sends the repeated POWER_ON, and this function suspends until it has been
            // answered and handled.
            withContext(
                Dispatchers.IO,
                LtrJourneyMapFragmentStartBLEProcessAfterRideStartClosure1x4(this, getStatusResp)
            )
        }

        is BLEActionResponse.Error -> {
            SyncEvents.logEvent("S_BLE_RESET_FAILED")
            timber.log.Timber.d("Reset error after ride start")
            // dismiss loader
            setLoading(false)
            // The cast assumes getStatusResp is the STATUS Success handed down from
            // handlePowerOnResult.
            logBle(
                SyncLogReceiver.LogLevel.FAILED,
                "Reset command failed ${(getStatusResp as BLEActionResponse.Success).statusData}"
            )
        }
    }
}

/**
 * After the POWER_ON command timed out or the bike was not found: the BLE link is reset, and after
 * three seconds the loader is dismissed so the rider can try again.
 */
internal class LtrJourneyMapFragmentStartBLEProcessAfterRideStartClosure1x3(
    private val fragment: LtrJourneyMapFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The reset runs before the wait, so the three seconds start only after the BLE state has
        // been cleared.
        fragment.resetBleState()
        kotlinx.coroutines.delay(3000)
        fragment.setBleLoading(false)
    }
}

/**
 * After a successful RESET, POWER_ON is sent once more for the bike of the earlier STATUS answer.
 * A success goes the usual power-on way; any failure only dismisses the loader (no further retry,
 * so a bike that keeps failing cannot loop).
 */
internal class LtrJourneyMapFragmentStartBLEProcessAfterRideStartClosure1x4(
    private val fragment: LtrJourneyMapFragment,
    private val statusResponse: BLEActionResponse
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Unlike the other call sites, a null answer is not mapped to TIME_OUT here; it fails the
        // Success check and goes to the else branch.
        val resp = fragment.yuluSyncAsyncV2.sendCommand(Command.POWER_ON)
        if (resp is BLEActionResponse.Success) {
            // handlePowerOnResponse's Success branch logs success and dismisses the loader.
            fragment.handlePowerOnResponse(resp ?: BLEActionResponse.Error(BLEError.TIME_OUT))
        } else {
            fragment.setLoading(false)
        }
    }
}
