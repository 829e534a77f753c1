package app.talvelor.bike.ui.ltr.fragments

import android.app.Activity

/**
 * Stand-in for PayU's biometric authentication, which is not served: it verifies no one, so the
 * rent-now handshake stops at the check.
 */
object PayUBiometricAuth {

    /** Told the result of the biometric check ("isAllowed"). */
    interface ValidateBiometricAlertCallback {
        fun onBiometricAlertResult(isAllowed: String?)
    }

    fun validate(activity: Activity, onResult: (Boolean) -> Unit) {
        onResult(false)
    }
}
