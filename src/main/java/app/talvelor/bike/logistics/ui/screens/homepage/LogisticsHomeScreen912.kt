/*
 * Sends an ACTION_STOP command to LocationTrackingService and returns that same intent to the
 * caller.
 */
package app.talvelor.bike.logistics.ui.screens.homepage

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import app.talvelor.bike.services.LocationTrackingService

fun LogisticsHomeScreen912(context: Context, activity: ComponentActivity): Intent {
    val stopServiceIntent = Intent(context, LocationTrackingService::class.java).apply {
        action = "ACTION_STOP"
    }
    // The stop request is sent as a command action through startService, not through stopService.
    activity.startService(stopServiceIntent)
    return stopServiceIntent
}
