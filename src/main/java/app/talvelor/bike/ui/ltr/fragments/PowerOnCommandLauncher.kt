/*
 * Waits two seconds in the calling coroutine, then starts a job on the fragment's lifecycle scope.
 * That job sends the power-on command over BLE. When an Error or Success reply arrives, it hides
 * the loader and logs the result.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.ui.ltr.builders.BLEActionResponse
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver
import app.talvelor.bike.yuluSyncBle.commands.Command
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

internal suspend inline fun LtrJourneyMapFragment.launchPowerOnCommand(status: BLEActionResponse): Job {
    // The delay suspends the caller before the job exists, so the returned Job covers only the
    // send and its handling.
    kotlinx.coroutines.delay(2000)
    return lifecycleScope.launch {
        Timber.tag("JourneyFlow").d("POWER_ON COMMAND_ERR")
        logBleMessage(
            SyncLogReceiver.LogLevel.CONNECTION,
            "Power on command sent 2583"
        )
        val response = yuluSyncAsyncV2.sendCommand(Command.POWER_ON)
        // A reply that is neither Error nor Success leaves the loader showing and logs nothing.
        if (response is BLEActionResponse.Error) {
            Timber.d("Power on error after reset and ride start")
            showLoader(false)
            logBleMessage(
                SyncLogReceiver.LogLevel.FAILED,
                "Power on command failed ${(status as BLEActionResponse.Success).statusData}"
            )
        } else if (response is BLEActionResponse.Success) {
            Timber.d("Power on success after reset and ride start")
            showLoader(false)
            logBleMessage(SyncLogReceiver.LogLevel.SUCCESSFUL, "Power on command success")

        }
    }
}
