package app.talvelor.bike.customView

import android.view.View

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.event.EventBody

/**
 * Click listener that logs an analytics event (with its body, when given) on every click;
 * subclasses call super.onClick and then do their own work. No event name logs nothing.
 */
open class ClickWithEventListener(
    private val eventName: String?,
    private val eventBody: EventBody?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val name = eventName ?: return
        if (eventBody != null) {
            YuluConsumerApplication.getInstance().logEventWithBody(name, eventBody)
        } else {
            YuluConsumerApplication.getInstance().logEvent(name)
        }
    }
}
