/*
 * Listens to the battery swap info sheet using two swap status responses. Receiving swap data
 * submits a rating against the second response's order and logs a rating trigger. Completion opens
 * invoice details for the first response's order. An error cancels the swap request or shows a
 * toast. Dismissal stops server polling and drops the sheet reference.
 */
package app.talvelor.bike.ui.wynn

import android.content.Intent
import android.widget.Toast
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.lease.models.BatterySwapStatusResponse
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.ltr.interfaces.BatterySwapAtYMaxListener
import app.talvelor.bike.ui.saverpacks.SaverPacksActivity

class WynnTokenActivityShowStatusInfoDialogToUserClosure1x2(val activity: WynnTokenActivity, val response: BatterySwapStatusResponse, val secondResponse: BatterySwapStatusResponse) : BatterySwapAtYMaxListener {
    override fun onSwapStarted() {

    }

    override fun onSwapCancelled() {

    }

    override fun onSwapDataReceived(
        riderId: Long,
        referenceId: String,
        feedbackOptions: List<*>?
    ) {
        secondResponse.order_id
        // Before the rating is submitted, the details fragment's swap request time is reset to 0,
        // if that fragment exists.
        activity.swapStationDetailsFragment?.let {
            it.swapRequestTime = 0L
        }
        activity.getLtrJourneyViewModel().submitRating(riderId, secondResponse.order_id, referenceId, feedbackOptions)
        // Logged as an analytics event: in-app messaging campaigns (the rating prompt) trigger on it.
        YuluConsumerApplication.getInstance().logEvent("APP_FEEDBACK_TRIGGER_RATING")
    }

    override fun onSwapCompleted() {
        // A null order ID becomes 0, so the invoice screen still launches with PRIVE_ORDER_ID 0.
        val orderId = response.order_id?.toInt() ?: 0
        val intent = Intent(activity, ActionsActivity::class.java)
        intent.putExtra("OPEN_FRAG", FragmentConstants.invoiceDetailsModelName)
        intent.putExtra("PRIVE_ORDER_ID", orderId)
        intent.putExtra("FALLBACK_TO_ACTIVITY", SaverPacksActivity::class.java.name)
        // Launched through the activity's result launcher so the outcome is returned to the
        // activity.
        activity.actionsResultLauncher.launch(intent, null)
    }

    override fun onSwapRetry() {
        activity.finish()
    }

    override fun onSwapError(orderId: String?) {
        // With an order ID, the swap request is cancelled through the view model. A null ID shows
        // the server error toast instead.
        orderId?.let {
            activity.getLtrJourneyViewModel().cancelYMaxSwapRequest(orderId)
        } ?: Toast.makeText(activity,activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show()
    }

    override fun onDismiss() {
        // Clearing the awaiting flag and cancelling the poller stops response handling for the
        // closed sheet. Nulling the sheet releases the activity's reference to it.
        activity.getLtrJourneyViewModel().awaitingServerResponse = false
        activity.getLtrJourneyViewModel().serverPoller.cancel()
        activity.batterySwapInfoSheet = null
    }

}
