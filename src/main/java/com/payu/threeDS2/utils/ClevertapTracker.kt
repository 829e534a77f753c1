/*
 * Sends a named event to a ClevertapAnalytics instance that is built once, on the first call, from
 * a fixed AnalyticsConfig and that call's activity. Each event carries an identity made from the
 * ThreeDS2Config merchant key and transaction id, plus device and SDK details. ChallengeReceiver
 * calls it for every ACS page event.
 */
package com.payu.threeDS2.utils

import android.app.Activity
import android.os.Build
import com.payu.payuanalytics.analytics.factory.AnalyticsFactory
import com.payu.payuanalytics.analytics.model.AnalyticsConfig
import com.payu.payuanalytics.analytics.model.AnalyticsType
import com.payu.payuanalytics.analytics.model.BaseAnalytics
import com.payu.payuanalytics.analytics.model.ClevertapAnalytics
import com.payu.threeDS2.config.ThreeDS2Config

object ClevertapTracker {

    private var clevertapAnalytics: ClevertapAnalytics? = null

    fun trackEvent(activity: Activity, eventName: String, status: String) {
        if (clevertapAnalytics == null) {
            val config = AnalyticsConfig()
            config.d = "com.payu.threeDS2"
            config.b = "YOUR_CLEVERTAP_ACCOUNT_ID"
            config.c = "YOUR_CLEVERTAP_TOKEN"
            clevertapAnalytics =
                AnalyticsFactory(activity, config).a(AnalyticsType.CLEVERTAP) as ClevertapAnalytics
        }

        val data = HashMap<String, Any?>()
        val eventData = HashMap<String, Any?>()
        val transactionId = ThreeDS2Config.transactionId
        val merchantKey = ThreeDS2Config.merchantKey
        data["evtName"] = eventName
        // The two values are joined with no separator, so key abc and id t1 give abct1.
        data["identity"] = merchantKey + transactionId
        data["type"] = "event"
        // An empty status, as ChallengeReceiver passes, leaves the status key out, and a null id
        // or key is likewise left out of evtData.
        if (!status.isEmpty()) {
            eventData["status"] = status
        }
        if (merchantKey != null) {
            eventData["Merchant Identifier"] = merchantKey
        }
        eventData["Device"] = "Android"
        eventData["Device name"] = Build.MANUFACTURER + " " + Build.MODEL
        eventData["Device version"] = Build.VERSION.RELEASE
        eventData["SDK version"] = "1.0.14"
        if (transactionId != null) {
            eventData["Transaction identifier"] = transactionId
        }
        data["evtData"] = eventData
        clevertapAnalytics?.let { it.e.c(BaseAnalytics.e(data).toString()) }
    }

}
