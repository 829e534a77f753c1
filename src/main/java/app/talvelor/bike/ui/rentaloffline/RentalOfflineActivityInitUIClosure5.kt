/*
 * Callback that logs a message only when the server-down events were logged successfully, and
 * ignores a false result.
 */
package app.talvelor.bike.ui.rentaloffline

import android.util.Log

internal object RentalOfflineActivityInitUIClosure5 : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if(success) {
            Log.wtf("APPDATA", "Server down events logged successful")
        }
    }

}
