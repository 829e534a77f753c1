package app.talvelor.bike.analytics

import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.models.event.EventBody
import app.talvelor.bike.util.LocalStorage
import com.google.gson.Gson
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Holds process-wide Mixpanel and storage handles; both must be assigned (YuluConsumerApplication
 * does it in onCreate) before any tracking method runs, or the call throws.
 */
object AnalyticsHelper {
    lateinit var mixpanelApi: MixpanelAPI
    lateinit var localStorage: LocalStorage

    @JvmStatic
    fun getInstance(): AnalyticsHelper = this

    /**
     * Sends the event to the given providers; null eventData sends the event with no properties
     * rather than an empty object. A JSONException from parsing the Gson output escapes.
     */
    @JvmStatic
    fun trackEvent(
        event: String,
        eventData: EventBody? = null,
        providers: List<AnalyticsProvider> = AnalyticsProvider.values().toList()
    ) {
        var bundle: JSONObject? = null
        if (eventData != null) {
            val gsonStr = Gson().toJson(eventData)
            bundle = JSONObject(gsonStr)
        }
        if (providers.contains(AnalyticsProvider.MIXPANEL)) {
            mixpanelApi.track(event, bundle)
        }
    }

    /**
     * Sends nothing unless Utility.cachedFlag is set; any failure, including a missing Mixpanel
     * handle, is printed and dropped.
     */
    @JvmStatic
    fun sendMixpanelEvent(eventProperties: Any?, eventName: String) {
        if (Utility.cachedFlag) {
            try {
                var jsonObject: JSONObject? = null
                if (eventProperties != null) {
                    jsonObject = JSONObject(Gson().toJson(eventProperties))
                }
                mixpanelApi.track(eventName, jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same provider rule as trackEvent; a null map still sends an empty JSON object. A value that
     * cannot be stored is skipped silently, so the event still goes out with the remaining keys.
     */
    @JvmStatic
    fun trackEventWithMap(
        event: String,
        eventData: Map<String, Any?>? = null,
        providers: List<AnalyticsProvider> = AnalyticsProvider.values().toList()
    ) {
        if (providers.contains(AnalyticsProvider.MIXPANEL)) {
            val jsonObject = JSONObject()
            if (eventData != null) {
                for (key in eventData.keys) {
                    try {
                        jsonObject.put(key, JSONObject.wrap(eventData[key]))
                    } catch (e: JSONException) {
                    }
                }
            }
            mixpanelApi.track(event, jsonObject)
        }
    }

    /**
     * Identifies the stored user in Mixpanel and sets profile properties; returns early with no
     * user.
     */
    @JvmStatic
    fun logUserProfile() {
        Timber.e("logUserProfile")
        val user = localStorage.user ?: return

        mixpanelApi.identify(user.hashId, true)
        val props = JSONObject()
        // Name is written only when non-empty, so $name becomes JSONObject.NULL for a blank name.
        val fullName: CharSequence? = user.userFullName
        if (fullName != null && fullName.length > 0) {
            props.put("Name", user.userFullName)
        }
        // Country code and number are joined with no separator, e.g. "+91" and "9876543210" give
        // "+919876543210".
        props.put("Phone Number", user.phoneCountryCode + user.phone)
        props.put("Email", user.email ?: JSONObject.NULL)
        props.put("Language", user.languange ?: JSONObject.NULL)
        props.put("KYC Status", user.kyc_status ?: JSONObject.NULL)
        props.put("userID", user.hashId)

        // Values are copied to Mixpanel's reserved $ keys and the plain keys removed, so each is
        // sent once.
        props.put("\$name", props.opt("Name") ?: JSONObject.NULL)
        props.put("\$phone", props.opt("Phone Number"))
        props.put("\$email", props.opt("Email"))

        props.remove("Name")
        props.remove("Phone Number")
        props.remove("Email")

        // Profile properties are skipped when the People handle is null.
        val people: MixpanelAPI.People? = mixpanelApi.people
        people?.set(props)
    }
}
