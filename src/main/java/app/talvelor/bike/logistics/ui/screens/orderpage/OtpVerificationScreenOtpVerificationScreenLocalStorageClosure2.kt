package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.activity.ComponentActivity

import app.talvelor.bike.util.LocalStorage

/**
 * Supplies LocalStorage on demand through the activity-scoped getInstance; it is passed in as a
 * Lazy, so the lookup runs only on first use.
 */
internal class OtpVerificationScreenOtpVerificationScreenLocalStorageClosure2(private val context: ComponentActivity) : () -> LocalStorage {
    // Provides the LocalStorage instance for the given activity
    override fun invoke(): LocalStorage = LocalStorage.getInstance(context)

}
