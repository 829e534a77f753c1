/*
 * Logs each received string at Android's wtf level under a fixed tag.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.util.Log

object BatterySwapProcessFragmentOnViewCreatedClosure4 : (String) -> Unit {
    override fun invoke(value: String) {
        Log.wtf("YuluSyncAsync", value)
    }
}
