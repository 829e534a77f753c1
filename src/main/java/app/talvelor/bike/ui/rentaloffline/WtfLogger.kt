/*
 * Logs each message at wtf level under the YuluSyncAsync tag.
 */
package app.talvelor.bike.ui.rentaloffline

import android.util.Log

internal object WtfLogger : (String) -> Unit {
    override fun invoke(msg: String) {
        Log.wtf("YuluSyncAsync", msg)
    }
}
