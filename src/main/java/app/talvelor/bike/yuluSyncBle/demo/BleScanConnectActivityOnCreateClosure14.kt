/*
 * Click listener that clears the activity's log text view and ignores the clicked view.
 */
package app.talvelor.bike.yuluSyncBle.demo

import android.view.View

internal class BleScanConnectActivityOnCreateClosure14(private val activity: BleScanConnectActivity) : (View?) -> Unit {
    override fun invoke(view: View?) {
        activity.binding.textView.setText("")
    }
}
