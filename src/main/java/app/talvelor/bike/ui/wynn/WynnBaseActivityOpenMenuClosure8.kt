/*
 * Starts the auto-pay payment activity and hands it the activity's current reservation details,
 * which may be null, under WYNN_RESERVATION_DETAILS.
 */
package app.talvelor.bike.ui.wynn

import android.content.Intent

internal class WynnBaseActivityOpenMenuClosure8(private val activity: WynnBaseActivity) : () -> Unit {
    override fun invoke() {
        Intent(activity, AutoPayPaymentActivity::class.java).apply {
            putExtra("WYNN_RESERVATION_DETAILS", activity.reservationDetails)
        }.also(activity::startActivity)
    }
}
