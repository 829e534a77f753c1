/*
 * Click handler that sends a back press through the activity's dispatcher, so any registered back
 * callbacks apply.
 */
package app.talvelor.bike.ui.wynn

import android.view.View

class AutoPayPaymentActivityOnCreateClosure(private val activity: AutoPayPaymentActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
