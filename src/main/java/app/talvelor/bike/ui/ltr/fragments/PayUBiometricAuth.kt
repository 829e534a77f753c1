package app.talvelor.bike.ui.ltr.fragments

import android.app.Activity
import android.app.KeyguardManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.talvelor.bike.R

/**
 * The rider's confirmation before a rental is bought: the device's screen lock (PIN, pattern,
 * password or biometrics) is asked through the KeyguardManager's device credential screen. A rider
 * who confirms it passes; one who backs out of it, or whose device has no screen lock, does not.
 */
object PayUBiometricAuth {

    /** Told the result of the biometric check ("isAllowed"). */
    interface ValidateBiometricAlertCallback {
        fun onBiometricAlertResult(isAllowed: String?)
    }

    private var requests = 0

    fun validate(activity: Activity, onResult: (Boolean) -> Unit) {
        val keyguard = activity.getSystemService(KeyguardManager::class.java)
        val intent = keyguard?.createConfirmDeviceCredentialIntent(
            activity.getString(R.string.ltr_confirm_lock_title), activity.getString(R.string.ltr_confirm_lock_message))
        if (intent == null || activity !is ComponentActivity) {
            android.widget.Toast.makeText(activity, R.string.ltr_no_screen_lock, android.widget.Toast.LENGTH_LONG).show()
            onResult(false)
            return
        }
        var launcher: ActivityResultLauncher<android.content.Intent>? = null
        launcher = activity.activityResultRegistry.register(
            "PayUBiometricAuth" + requests++, ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher?.unregister()
            onResult(result.resultCode == Activity.RESULT_OK)
        }
        launcher.launch(intent)
    }
}
