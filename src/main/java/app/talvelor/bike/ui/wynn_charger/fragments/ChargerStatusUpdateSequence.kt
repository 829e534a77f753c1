/*
 * Applies one charger status reading to the charger home screen. The fragment's view model turns
 * the reading into a flow of battery info paired with a failure message, and each emitted pair
 * redraws the battery ID, charge percent, icon, action button and remaining time on the main
 * thread. There are three display states: battery not detected, detected with charging enabled,
 * and detected without it. In the last state the fragment's pendingCommand decides the button
 * state and may send a timestamped start command over chargerConnection; pendingCommand is then
 * reset to NONE. chargerBound on the fragment is also written here.
 */
package app.talvelor.bike.ui.wynn_charger.fragments

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.talvelor.bike.R
import app.talvelor.bike.models.wynn_charger_ble_response.WynnChargerStatusResponse
import app.talvelor.bike.ui.wynn_charger.bluetooth_service.WynnYuluConnectCharger.Companion.ActionType
import app.talvelor.bike.ui.wynn_charger.bluetooth_service.WynnYuluConnectCharger.Companion.CommandType
import app.talvelor.bike.ui.wynn_charger.utility.WynnChargerKeys
import java.util.Calendar
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds one fragment and one status response; callers run it like a function through the invoke
 * operator.
 */
class ChargerStatusUpdateSequence(
    val fragment: ChargerHomeFragment,
    val wynnChargerStatusResponse: WynnChargerStatusResponse
) {
    /**
     * Suspends for as long as the view model's flow keeps emitting, and runs a full UI pass for
     * every pair collected; each pass switches to the main dispatcher before touching views.
     */
    suspend operator fun invoke() {
        // The pair is destructured into nullable battery info and a failure message; the message
        // is only used for the toast when a start request cannot proceed.
        fragment.viewModel.wynnBatteryStatusUpdateAuth(wynnChargerStatusResponse).collect { (wynnBatteryInfo, failureMsg) ->
            withContext(Dispatchers.Main) {
                // Fill BIN
                fragment.binding?.tvBatteryId?.text = wynnBatteryInfo?.BatteryID ?: "--"
                // Only a detect state that trims to exactly "Detected" counts; null or any other
                // text falls to the not-detected branch at the end.
                if (wynnChargerStatusResponse.batteryDetectState?.trim() == "Detected") {
                    // roundToInt rounds halves upward, so 42.5 shows as 43; a missing state of
                    // charge becomes 0.
                    val progress = wynnChargerStatusResponse.stateOfCharge?.roundToInt() ?: 0
                    fragment.setProgress(progress)
                    fragment.binding?.tvBatteryPercentage?.text =
                        "${wynnChargerStatusResponse.stateOfCharge?.roundToInt()}%"
                    // The elvis binds tighter than >=, so a null charge compares as 0; the icon
                    // follows charge level, not the BMS state, e.g. 19.4 rounds to 19 and shows
                    // the not-charging image while 19.5 rounds to 20 and shows the charging one.
                    if (wynnChargerStatusResponse.stateOfCharge?.roundToInt() ?: 0 >= 20) {
                        fragment?.binding?.ivBatteryStatus?.setImageResource(R.drawable.wynn_battery_charging)
                    } else {
                        fragment?.binding?.ivBatteryStatus?.setImageResource(R.drawable.wynn_battery_not_charging)
                    }
                    // Matched exactly, without the trim used for the detect state.
                    if (wynnChargerStatusResponse.bmsChargeState == "Enabled") {
                        fragment.binding?.btnChargeAction?.text = "Stop Charging"
                        // The tag records which ChargerStatus action the button currently stands
                        // for, so it changes together with the label.
                        fragment.binding?.btnChargeAction?.tag = ChargerHomeFragment.ChargerStatus.STOP_CHARGING
                        fragment.binding?.btnChargeAction?.isEnabled = true
                        // requireContext throws if the fragment is no longer attached, whereas
                        // every binding access is simply skipped when binding is null.
                        fragment.binding?.btnChargeAction?.background?.setTint(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.red
                            )
                        )
                        // Set true only in this branch and false in the not-enabled branch; the
                        // not-detected branch leaves its previous value.
                        fragment.chargerBound = true
                        fragment.binding?.tvRemainingTimeTitle?.visibility = View.VISIBLE
                        fragment.binding?.tvRemainingTime?.visibility = View.VISIBLE
                        var durationString = "--"
                        // A null remaining time keeps "--"; for a whole-number count such as 135
                        // the split gives 2 and 15, shown as "2 hr 15 min", while 45 gives hr 0
                        // and shows "45 min".
                        wynnChargerStatusResponse.chargeRemainingTime?.let { chargeRemTimeInMin ->
                            val hr = chargeRemTimeInMin / 60
                            val min = chargeRemTimeInMin % 60
                            durationString = if (hr > 0) {
                                "$hr hr $min min"
                            } else {
                                "$min min"
                            }
                        }
                        fragment.binding?.tvRemainingTime?.text = durationString
                        fragment.binding?.tvChargingStatus?.text = "Charging..."
                        fragment.binding?.tvChargingStatus?.setTextColor(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.sub_text_color
                            )
                        )
                        fragment.binding?.chargingIndicator?.visibility = View.VISIBLE
                    } else {
                        // The button reverts to the start action here, but whether it is enabled
                        // and how it is tinted is left to the pendingCommand handling below.
                        fragment.binding?.btnChargeAction?.text = "Start Charging"
                        fragment.binding?.btnChargeAction?.tag = ChargerHomeFragment.ChargerStatus.START_CHARGING
                        fragment.binding?.tvChargingStatus?.text = "Not charging"
                        fragment.binding?.tvRemainingTime?.text = "-"
                        fragment.binding?.tvRemainingTime?.visibility = View.VISIBLE
                        fragment.binding?.tvRemainingTimeTitle?.visibility = View.VISIBLE
                        fragment.chargerBound = false
                        fragment.binding?.tvChargingStatus?.text = "Not charging"
                        fragment.binding?.tvChargingStatus?.setTextColor(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.red
                            )
                        )
                        fragment.binding?.chargingIndicator?.visibility = View.INVISIBLE

                        // Act on the pending charger command; only CHARGER_ON sends a BLE command
                        when (fragment.pendingCommand) {
                            // The button is disabled and greyed before either outcome, so even
                            // after a failure toast it stays disabled until a later pass, which
                            // then finds NONE and re-enables it.
                            CommandType.CHARGER_ON -> {
                                fragment.binding?.btnChargeAction?.isEnabled = false
                                fragment.binding?.btnChargeAction?.background?.setTint(
                                    ContextCompat.getColor(
                                        fragment.requireContext(),
                                        R.color.grey
                                    )
                                )
                                // Charging may start only when battery info came back and reports
                                // the charger as enabled; otherwise the toast shows the failure
                                // message or the generic server error string.
                                if (wynnBatteryInfo == null || !wynnBatteryInfo.isChargerEnabled) {
                                    Toast.makeText(
                                        fragment.requireContext(),
                                        failureMsg ?: fragment.getString(R.string.server_error),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    fragment.setProgress(-1)
                                    // The time comes from the device's default calendar and time
                                    // zone.
                                    val calendar = Calendar.getInstance()
                                    calendar.timeInMillis = System.currentTimeMillis()
                                    // Command is followed by the current date and time: yy, MM, dd, HH, mm, ss
                                    val otaData =
                                        WynnChargerKeys.wynnChargerOn() + byteArrayOf(
                                            (calendar.get(Calendar.YEAR) % 100).toByte(),
                                            (calendar.get(Calendar.MONTH) + 1).toByte(),
                                            calendar.get(Calendar.DAY_OF_MONTH).toByte(),
                                            calendar.get(Calendar.HOUR_OF_DAY).toByte(),
                                            calendar.get(Calendar.MINUTE).toByte(),
                                            calendar.get(Calendar.SECOND).toByte()
                                        )
                                    // The device argument carries CHARGER_ON so the connection can
                                    // tell which command the bytes belong to.
                                    fragment.chargerConnection.dispatchAction(
                                        action = ActionType.SEND_COMMAND,
                                        command = otaData,
                                        device = CommandType.CHARGER_ON
                                    )
                                }
                            }
                            // After a stop request, and in the default case, the button is
                            // re-enabled with the normal blue tint so charging can be started
                            // again.
                            CommandType.CHARGER_OFF -> {
                                fragment.binding?.btnChargeAction?.isEnabled = true
                                fragment.binding?.btnChargeAction?.background?.setTint(
                                    ContextCompat.getColor(
                                        fragment.requireContext(),
                                        R.color.clear_blue
                                    )
                                )
                            }
                            else -> {
                                fragment.binding?.btnChargeAction?.isEnabled = true
                                fragment.binding?.btnChargeAction?.background?.setTint(
                                    ContextCompat.getColor(
                                        fragment.requireContext(),
                                        R.color.clear_blue
                                    )
                                )
                            }
                        }
                        // Runs after every not-enabled pass whatever the branch, so a pending
                        // start request is acted on at most once.
                        fragment.pendingCommand = CommandType.NONE
                    }
                } else {
                    // The not-detected state clears every battery field, including overwriting the
                    // ID written at the top of the pass, and disables the button with the start
                    // tag; pendingCommand is not reset here.
                    fragment.binding?.ivBatteryStatus?.setImageResource(R.drawable.wynn_battery_not_connected)

                    // Change the status text here...
                    fragment.binding?.tvChargingStatus?.text = "Battery not detected"
                    fragment.binding?.btnChargeAction?.isEnabled = false
                    fragment.binding?.btnChargeAction?.text = "Start Charging"
                    fragment.binding?.btnChargeAction?.tag = ChargerHomeFragment.ChargerStatus.START_CHARGING
                    fragment.binding?.btnChargeAction?.background?.setTint(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.grey
                        )
                    )
                    fragment.binding?.tvRemainingTime?.text = "-"
                    fragment.binding?.tvRemainingTime?.visibility = View.VISIBLE
                    fragment.binding?.tvRemainingTimeTitle?.visibility = View.VISIBLE
                    fragment.binding?.chargingIndicator?.visibility = View.INVISIBLE
                    fragment.binding?.tvBatteryPercentage?.text = "--"
                    fragment.binding?.tvBatteryId?.text = "--"
                    // This replaces the status text set a few lines above, so it is the one
                    // displayed.
                    fragment.binding?.tvChargingStatus?.text = "Plug in your battery \nto start charging"
                    fragment.binding?.tvChargingStatus?.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.red
                        )
                    )
                }
            }
        }
    }
}
