package app.talvelor.bike.ui.yulurecap

import app.talvelor.bike.analytics.AnalyticsHelper
import app.talvelor.bike.models.event.EventBody

/**
 * The recap screen's analytics: page taps and the share, sent through AnalyticsHelper to every
 * provider; a share event says it is one in its body.
 */
class RecapAnalytics {

    fun trackEvent(eventName: String) {
        AnalyticsHelper.trackEvent(eventName, null)
    }

    fun trackShareEvent(eventName: String) {
        val body = EventBody()
        body.setSourcetype("share")
        AnalyticsHelper.trackEvent(eventName, body)
    }
}
