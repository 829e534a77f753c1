/*
 * Fragment-to-activity callback that passes only flagged events to the activity and ignores the
 * event, back-request and JSON-result callbacks.
 */
package app.talvelor.bike.ui.wynn

import app.talvelor.bike.models.event.EventBody
import app.talvelor.bike.ui.ltr.interfaces.LtrFragmentToActivityCallback
import kotlinx.serialization.json.JsonObject

class WynnTokenActivityShowStatusInfoDialogToUserClosure1x1(val activity: WynnTokenActivity) : LtrFragmentToActivityCallback {
    override fun onEventTriggered(event: String, payload: EventBody) {}
    override fun onBackRequested() {}
    override fun onJsonResult(result: JsonObject) {}

    /**
     * The event name may be null and is passed on unchanged together with the payload and flag.
     */
    override fun onEventWithFlag(event: String?, payload: EventBody, flag: Boolean) {
        activity.onEventWithFlag(event, payload, flag)
    }
}
