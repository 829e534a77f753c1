/*
 * Receives broadcast intents and maps each action, compared case-insensitively, onto work for the
 * shared TestRideBLEConnectionHelper. Connect and disconnect run on the IO dispatcher, and
 * ignition actions push a result straight into helper.bleStateChannel. A GET_STATUS reply stores
 * the parcelled vehicle info on the helper, then uses helper.lastCommand to decide what to do
 * next: confirm the result, resend the command, or keep polling. The receiver and helper share
 * lastCommand, vehicleInfo and isRegistered, so whatever sets lastCommand before a status reply
 * arrives decides which branch handles it.
 */
package app.talvelor.bike.ui.testRide

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast

import app.talvelor.bike.ui.testRide.TestRideBLEConnectionHelper.BleState

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * All coroutines started here run in helper.coroutineScope, so their lifetime follows that scope
 * and not the receiver.
 */
class EvBroadCastReceiver(val helper: TestRideBLEConnectionHelper) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        Timber.d("Response: %s", intent.action)
        with(helper) {
            val action = intent.action
            javaClass
            // A null action matches none of these branches, because equals on a null receiver with
            // a non-null argument returns false.
            if (intent.action.equals("connect", ignoreCase = true)) {
                coroutineScope.launch(Dispatchers.IO) {
                    connectToDevice(helper)
                }
            } else if (intent.action.equals("disconnect", ignoreCase = true)) {
                coroutineScope.launch(Dispatchers.IO) {
                    disconnectFromDevice(helper)
                }
            } else if (intent.action.equals("ignition_on", ignoreCase = true)) {
                // Clearing lastCommand means a later GET_STATUS reply matches none of the
                // lastCommand branches, so it neither resends nor emits anything.
                helper.lastCommand = null
                helper.coroutineScope.launch {
                    helper.bleStateChannel.send(BleState.Success(true, helper.vehicleInfo))
                }
            } else if (intent.action.equals("ignition_off", ignoreCase = true)) {
                helper.lastCommand = null
                helper.coroutineScope.launch {
                    helper.bleStateChannel.send(BleState.Success(false, helper.vehicleInfo))
                }
            } else if (intent.action.equals("GET_STATUS", ignoreCase = true)) {
                // The reply is handled off the main thread, which is why the Toast below switches
                // to Dispatchers.Main.
                helper.coroutineScope.launch(Dispatchers.Default) {
                    helper.vehicleInfo =
                        intent.getParcelableExtra("GET_STATUS_INFO_RESPONSE_MODEL")
                    javaClass
                    Gson().toJson(helper.vehicleInfo)
                    // A critical fault ends handling of this reply: no state is sent on the
                    // channel and no command is resent.
                    if (helper.vehicleInfo?.isCriticalFaultDidFired == true) {
                        withContext(Dispatchers.Main) {
                            Toast.makeText(context, "Bike Faulty", Toast.LENGTH_SHORT)
                                .show()
                        }
                        helper.javaClass
                    } else {
                        // Inside with(helper), lastCommand is helper.lastCommand.
                        if (lastCommand == "ignition_off") {
                            // For example, if lastCommand is "ignition_off" and the reply says
                            // "ON", ignition_off is sent again instead of reporting success.
                            if (helper.vehicleInfo?.ignitionStatus == "OFF") {
                                helper.javaClass
                                helper.coroutineScope.launch {
                                    helper.bleStateChannel.send(
                                        BleState.Success(
                                            false,
                                            helper.vehicleInfo
                                        )
                                    )
                                }
                            } else {
                                helper.sendCommand("ignition_off")
                            }
                        } else if (lastCommand == "GET_STATUS") {
                            helper.javaClass
                            helper.coroutineScope.launch {
                                helper.bleStateChannel.send(
                                    BleState.Status(
                                        helper.vehicleInfo?.ignitionStatus == "ON",
                                        helper.vehicleInfo
                                    )
                                )
                            }
                            // Each status reply requests the next one only while isRegistered is
                            // true, so setting it false stops the polling.
                            if (helper.isRegistered) {
                                helper.sendCommand("GET_STATUS")
                            }
                        } else if (lastCommand == "ignition_on") {
                            // This mirrors the ignition_off case: a reply of "ON" confirms
                            // success, and any other value resends ignition_on.
                            if (helper.vehicleInfo?.ignitionStatus == "ON") {
                                helper.coroutineScope.launch {
                                    helper.bleStateChannel.send(
                                        BleState.Success(true, helper.vehicleInfo)
                                    )
                                }
                            } else {
                                helper.sendCommand("ignition_on")
                            }
                        }
                    }
                }
            } else {
                intent.action.equals("yc_error", ignoreCase = true)
            }
        }
    }
}
