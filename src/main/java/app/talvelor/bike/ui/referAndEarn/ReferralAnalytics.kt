package app.talvelor.bike.ui.referAndEarn

import app.talvelor.bike.analytics.AnalyticsHelper
import app.talvelor.bike.models.event.EventBody

/**
 * Sends the referral screens' analytics events through AnalyticsHelper to every provider. A tap
 * is an event without a body.
 */
class ReferralAnalytics {

    fun trackTap(eventName: String) {
        trackEvent(eventName, null, true)
    }

    fun logEvent(eventName: String) {
        trackEvent(eventName, null, false)
    }

    /** isTap marks an event that a tap sent; the providers get the same event either way. */
    fun trackEvent(eventName: String, body: EventBody?, isTap: Boolean) {
        AnalyticsHelper.trackEvent(eventName, body)
    }
}
