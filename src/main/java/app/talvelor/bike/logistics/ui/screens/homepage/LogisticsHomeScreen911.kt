/*
 * Sends LocationTrackingService two commands, start and then hide-floating-image, and returns the
 * second intent to the caller.
 */
package app.talvelor.bike.logistics.ui.screens.homepage

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import app.talvelor.bike.services.LocationTrackingService

fun LogisticsHomeScreen911(context: Context, activity: ComponentActivity): Intent {
    val serviceIntent = Intent(context, LocationTrackingService::class.java).apply {
        action = "ACTION_START"
    }
    // The start command goes out before the hide command, and the caller gets back only the hide
    // intent.
    activity.startService(serviceIntent)
    val hideFloatingImageIntent = Intent(context, LocationTrackingService::class.java).apply {
        action = "ACTION_HIDE_FLOATING_IMAGE"
    }
    activity.startService(hideFloatingImageIntent)
    return hideFloatingImageIntent
}
