/*
 * Prepares the splash screen for launch. It restores the cached app resource config, reports an
 * unusable Google Play services install through the library's error dialog, and registers the
 * notification channels on Android O and later. The config and the channels are set up
 * synchronously, and only then does it start the user-existence check on a background coroutine.
 */
package app.talvelor.bike.ui.splash

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.appConfig.AppResourceConfig
import app.talvelor.bike.services.ReceiverCompat
import app.talvelor.bike.util.LocalStorage
import com.google.android.gms.common.ConnectionResult.SERVICE_DISABLED
import com.google.android.gms.common.ConnectionResult.SERVICE_MISSING
import com.google.android.gms.common.ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
import com.google.android.gms.common.ConnectionResult.SUCCESS
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun SplashActivity.startProcessForAppLaunch() {
    val app=YuluConsumerApplication.getInstance()
    // With nothing cached, the default JSON yields a config whose show_new_resources is false.
    app.appResourceConfig = Gson().fromJson(
        LocalStorage.getInstance(this).devicePrefs.getString(
            "APP_RESOURCE_CONFIG_DATA",
            "{\n  \"show_new_resources\": false\n}"
        ), AppResourceConfig::class.java
    )

    val resultCode: Int

    val mGoogleApiAvailability = GoogleApiAvailability.getInstance()
    val status = mGoogleApiAvailability.isGooglePlayServicesAvailable(this)
    resultCode = status

    // Both when branches show the same dialog, so every non-success result gets one;
    // getErrorDialog can return null, and then nothing is shown.
    if (resultCode != SUCCESS) {
        when (resultCode) {
            SERVICE_VERSION_UPDATE_REQUIRED, SERVICE_DISABLED, SERVICE_MISSING -> {
                val dialog = mGoogleApiAvailability.getErrorDialog(this, resultCode, 0)
                if (dialog != null) {
                    dialog.show()
                }
            }
            else -> {
                val dialog = mGoogleApiAvailability.getErrorDialog(this, resultCode, 0)
                if (dialog != null) {
                    dialog.show()
                }
            }
        }
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        //Defines notification channels
        //Each notification channel has its own importance level, vibration pattern, light color and sound setting.
        for (i in channelIds.indices) {
            val channelId = channelIds[i]
            val channelDescription = channelDescriptions[i]
            val androidChannel = NotificationChannel(i.toString(), channelId, NotificationManager.IMPORTANCE_DEFAULT)
            androidChannel.description = channelDescription
            ReceiverCompat.silenceChannel(androidChannel)
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            ReceiverCompat.setChannelHighImportance(androidChannel)
            // Creating a channel whose ID already exists updates its name and description instead
            // of adding a duplicate, so repeating this on every launch is harmless.
            manager.createNotificationChannel(androidChannel)
        }
    }
    // Runs on IO in the activity's lifecycle scope, so the check is cancelled if the splash
    // activity is destroyed.
    this@startProcessForAppLaunch.lifecycleScope.launch(Dispatchers.IO) {
        checkForUserExits()
    }

}
