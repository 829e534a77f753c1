/*
 * Builds a JSON log entry holding a timestamp, the calling class, SDK and package identity,
 * transaction and merchant ids and device details, then adds an event key and value and passes the
 * string to a PayUAnalytics instance created on first use. Both logging methods share that one
 * instance and buildLogData, and logTimedEvent also records an elapsed time.
 */
package com.payu.threeDS2.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.payu.payuanalytics.analytics.factory.AnalyticsFactory
import com.payu.payuanalytics.analytics.model.AnalyticsType
import com.payu.payuanalytics.analytics.model.PayUAnalytics
import com.payu.threeDS2.config.ThreeDS2Config
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Uses the application context for the package name in every log entry.
 */
object AnalyticsLogger {
    /**
     * Stays null until the first logEvent or logTimedEvent call creates it from that call's
     * activity, and later calls reuse it whatever activity they pass.
     */
    var payUAnalytics: PayUAnalytics? = null

    private fun buildLogData(context: Context): JSONObject {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val paymentInitiationTime = dateFormat.format(Date()) as String
        val logData = JSONObject()
        logData.put("ts", paymentInitiationTime.toString())
        // Stack frames run from the current call outward, so findLast gives the outermost com.payu
        // frame on this thread; if none matches, the null name makes JSONObject.put drop the key.
        val sdkInfo = Thread.currentThread().stackTrace.findLast {
            it.className.startsWith("com.payu")
        }
        logData.put("sdkIntegration", sdkInfo?.className)
        logData.put("SDK version", "1.0.14")
        logData.put("application_version", context.applicationContext.packageName)
        logData.put("loggingSDK", "com.payu.threeDS2 1.0.14")
        logData.put("txnid", ThreeDS2Config.transactionId)
        logData.put("merchant_key", ThreeDS2Config.merchantKey)
        val deviceManufacturer = Build.MANUFACTURER
        val deviceModel = Build.MODEL
        val androidVersion = Build.VERSION.SDK_INT

        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        val totalMemory = ActivityManager.MemoryInfo().run {
            activityManager.getMemoryInfo(this)
            totalMem
        }
        val totalRAM = totalMemory / (1024 * 1024)
        val availableMemory =   ActivityManager.MemoryInfo().run {
            activityManager.getMemoryInfo(this)
            // Integer arithmetic in this order truncates, so 3072 MiB free of 8000 MiB total gives
            // 3072 * 100 / 8000 = 38, which is logged as a percentage.
            availMem/(1024*1024) * 100L/totalRAM

        }

        // The parts are joined by underscores, for example manufacturer_model_34_38%.
        logData.put(
            "device_details",
            "${deviceManufacturer}_${deviceModel}_${androidVersion}_${availableMemory}%"
        )
        return logData
    }

    fun logEvent(activity: Activity, infoType: String, payUInternal: String) {
        if (payUAnalytics == null) {
            payUAnalytics =
                AnalyticsFactory(activity).a(
                    AnalyticsType.PAYU_ANALYTICS
                ) as PayUAnalytics
        }
        val logData = buildLogData(activity)
        logData.put("event_key", infoType)
        logData.put("event_value", payUInternal)
        payUAnalytics?.d(logData.toString())
    }

    fun logTimedEvent(activity: Activity, infoType: String, payUInternal: String, timeStamp: Long) {
        if (payUAnalytics == null) {
            payUAnalytics =
                AnalyticsFactory(activity).a(
                    AnalyticsType.PAYU_ANALYTICS
                ) as PayUAnalytics
        }
        val logData = buildLogData(activity)
        logData.put("event_key", infoType)
        logData.put("event_value", payUInternal)
        logData.put("sdkTime", timeStamp.toString())
        payUAnalytics?.d(logData.toString())
    }
}
