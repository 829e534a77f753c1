/*
 * Parses the queued "event" JSON, sets the stored user's id on it, appends any saved click events,
 * and passes the combined list to a closure on the Main dispatcher. It then sends the single
 * parsed event to MoEngage, Firebase and Facebook, each only when its settings map has an entry
 * for the event name. The worker's Gson and AppEventsLogger are created lazily and kept on the
 * worker. Every path, including thrown exceptions, returns success, so WorkManager does not retry
 * the job.
 */
package app.talvelor.bike.workers

import android.os.Bundle

import androidx.work.ListenableWorker

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.analytixConsumers.settings.FacebookEventSettings
import app.talvelor.bike.analytixConsumers.settings.FirebaseEventSettings
import app.talvelor.bike.analytixConsumers.settings.MoEngageEventSettings
import app.talvelor.bike.models.event.EventModelData
import app.talvelor.bike.util.LocalStorage

import com.facebook.FacebookException
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

import java.math.BigDecimal
import java.util.ArrayList
import java.util.Currency
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONException

import timber.log.Timber

/**
 * Body of [TrackEventsWorker]'s doWork: forwards the queued event to the
 * backend, MoEngage, Firebase and Facebook according to their settings.
 */
internal class TrackEventsWorkerDoWorkClosure2(
  private val worker: TrackEventsWorker
) : suspend (CoroutineScope) -> ListenableWorker.Result {

  override suspend fun invoke(scope: CoroutineScope): ListenableWorker.Result {

    try {
      // Creating Gson here first is what lets the later `worker.gson!!` parse stored clicks
      // without a null check.
      if (worker.gson == null) {
        worker.gson = Gson()
      }

      if (worker.appEventsLogger == null) {
        worker.appEventsLogger = AppEventsLogger.newLogger(worker.applicationContext)
      }

      val eventList: ArrayList<EventModelData> = arrayListOf()

      // Gson returns null for a null string, so a missing "event" input ends the work here as a
      // success with nothing sent.
      val data: EventModelData =
        worker.gson?.fromJson(worker.inputData.getString("event"),
            EventModelData::class.java)
            ?: return ListenableWorker.Result.success()

      // An event with no settings entry counts as not whitelisted. Facebook needs only an entry to
      // exist and checks no flag.
      val isMoEngageWhiteListed =
        MoEngageEventSettings.eventSettingsByName[data.evtName]?.isWhiteListed?:false
      val isFirebaseWhiteListed =
        FirebaseEventSettings.eventSettingsMap[data.evtName]?.isWhiteListed?:false
      val isFacebookWhiteListed = FacebookEventSettings.eventSettingsMap[data.evtName] != null

      val user = LocalStorage.getInstance(worker.applicationContext)
        .user

      if (user != null) {

        // Overwrites any user id already in the event body, so every destination sees the
        // logged-in user.
        data.eventBody.user_id = user.id

      }

      eventList.add(data)

      val pref = LocalStorage.getInstance(worker.applicationContext).regPrefs
      var clickEventsJson: String? = null
      // Stored click events are appended after the current event, so it stays at index 0. The
      // preference is read here but not cleared.
      if (pref.contains("CLICKS_EVENT")) {
        clickEventsJson = pref.getString("CLICKS_EVENT", null)
      }
      if (clickEventsJson != null) {
        val clickEventsStored: List<EventModelData> =
          worker.gson!!.fromJson(clickEventsJson,
              TrackEventsWorkerDoWorkEventListOfflineClosure2x1x1().type)
        eventList.addAll(clickEventsStored)
      }

      // The event list is handled on Main first. The later sends use only `data`, never the stored
      // clicks.
      withContext(Dispatchers.Main, TrackEventsWorkerDoWorkClosure2x1x2(worker, eventList))


      if (isMoEngageWhiteListed) {
        withContext(Dispatchers.Main, TrackEventsWorkerDoWorkClosure2x1x3(data, worker))
      }

      if (isFirebaseWhiteListed) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(YuluConsumerApplication.getInstance()
            .applicationContext)
        // Whitelisting already proves an entry exists, so the "" branch is not reached here. The
        // name only seeds the bundle.
        val firebaseName: String? =
          if (FirebaseEventSettings.eventSettingsMap[data.evtName] != null)
            FirebaseEventSettings.eventSettingsMap[data.evtName]?.firebaseName
          else ""
        val bundle: Bundle = worker.toBundle(firebaseName, data.eventBody)

        // The user id stays off the Firebase bundle even though it was set on the event body.
        if (bundle.containsKey("user_id")) {
          bundle.remove("user_id")
        }

        // A successful transaction is logged twice under fixed names, and its configured Firebase
        // name is ignored.
        if (data.evtName == "TXN-STATUS_TRANSACTION-SUCCESSFUL") {

          firebaseAnalytics.logEvent("TXN_STATUS_TRANSACTION_SUCCESSFUL", bundle)
          firebaseAnalytics.logEvent("purchase_general", bundle)

        } else {

          val eventName: String? =
            if (FirebaseEventSettings.eventSettingsMap[data.evtName] != null)
              FirebaseEventSettings.eventSettingsMap[data.evtName]?.firebaseName
            else ""
          if (eventName != null) {
            Timber.d("NAME -> " + eventName)
            firebaseAnalytics.logEvent(eventName, bundle)
          }

        }
      }



      if (isFacebookWhiteListed) {

        val bundle: Bundle = worker.toBundle(FacebookEventSettings.eventSettingsMap[data.evtName]?.alternateName?:"",
            data.eventBody)

        // A "0" bike name is replaced with the application's current bike name.
        if (bundle.getString("bike_name") == "0") {

          bundle.putString("bike_name", YuluConsumerApplication.getInstance().bikeName)

        }


        // Location and phone fields are stripped before the bundle goes to Facebook.
        bundle.remove("latitude")
        bundle.remove("longitude")
        bundle.remove("phoneCountryCode")

        if (bundle.containsKey("phone")) {

          bundle.remove("phone")

        }

        if (data.evtName == "TXN-STATUS_TRANSACTION-SUCCESSFUL") {

          // The locale is always en-IN, so the check below leaves it unchanged and the currency is
          // INR.
          var locale = Locale("en", "IN")

          if (locale.country == "IN") {

            locale = Locale(locale.language, "IN")

          }

          val currency = Currency.getInstance(locale)

          var amount = "0"
          if (bundle.containsKey("amount")) {
            amount = bundle.getString("amount", "0")
          }

          try {
            // Quotes are stripped before parsing, so "\"150.5\"" logs 150.5. A parse failure is
            // not caught here but falls to the outer catch.
            worker.appEventsLogger?.logPurchase(BigDecimal.valueOf(amount.replace("\"", "")
                .toDouble()), currency, bundle)
          } catch (e: JSONException) {
            e.printStackTrace()
          } catch (e: FacebookException) {
            e.printStackTrace()
          }

        } else if (data.evtName == "SECURITY_DEPOSIT_SUCCESSFUL") {


          worker.logFacebookEvent(data, bundle)

        } else {

          worker.logFacebookEvent(data, bundle)
        }
      }

    } catch (exception: Exception) {

      // The exception is only printed. Execution continues to the success result.
      exception.printStackTrace()

    }
    return ListenableWorker.Result.success()
  }
}
