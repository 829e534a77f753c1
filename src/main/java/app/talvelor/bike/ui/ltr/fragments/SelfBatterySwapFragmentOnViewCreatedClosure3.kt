/*
 * Logs each message at Android's wtf level under a fixed tag.
 */
package app.talvelor.bike.ui.ltr.fragments

object SelfBatterySwapFragmentOnViewCreatedClosure3 : (String) -> Unit {
    override fun invoke(message: String) {
        android.util.Log.wtf("YuluSyncAsync", message)
    }
}
