/*
 * Fills a Freshchat support session from the stored user profile, the device location and what the
 * caller passes in, then opens the Freshchat conversation list filtered by tags. Each chat method
 * sets the Freshchat user's name, email and phone, using placeholders for missing values, and
 * builds a map of string properties. It then sets the properties before the user and calls
 * showConversations last. Address lookups are launched on an IO coroutine in the shared scope and
 * are not awaited. The logistics method hands all of its work to a closure launched on that same
 * scope.
 */
package app.talvelor.bike.ui.freshchatService

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.text.TextUtils
import android.widget.Toast

import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.util.LocalStorage

import com.freshchat.consumer.sdk.ConversationOptions
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.IOException
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

object FreshChatServiceManager {

    /**
     * Launches use Dispatchers.IO explicitly, so Main is only the default. The parent is a plain
     * Job, not a SupervisorJob, so an uncaught exception in one launched block cancels the whole
     * scope, and later launches on it will not run.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)
    /** The app's storage, made at first use. */
    internal val localStorage: Lazy<LocalStorage> = lazy {
        LocalStorage.getInstance(
            YuluConsumerApplication.getInstance().applicationContext
        )
    }
    private val freshChatUser by lazy {
        Freshchat.getInstance(
            YuluConsumerApplication.getInstance().applicationContext
        ).user
    }
    private val freshchatConfig by lazy {
        FreshchatConfig(
            YuluConsumerApplication.getInstance().freschatAppId,
            YuluConsumerApplication.getInstance().freschatApiKey
        )
    }

    /**
     * Reverse-geocodes one coordinate and passes the first match, or null, to the callback. On API
     * 33 and above the result comes through an asynchronous listener, so the callback can run
     * later and on another thread. Below API 33 the lookup blocks the calling thread, and any
     * exception becomes null.
     */
    internal fun fetchAddress(
        context: Context?,
        lat: Double,
        lng: Double,
        callback: (Address?) -> Unit
    ) {
        // A null context throws NullPointerException here, so callers must pass a non-null one.
        val geocoder = Geocoder(context!!, Locale.getDefault())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocation(lat, lng, 1, object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) {
                    // An empty result list gives null, the same outcome as an error.
                    val address = addresses.firstOrNull()
                    //dispatch a success callback
                    callback.invoke(address)
                }

                override fun onError(errorMessage: String?) {
                    //dispatch a null callback
                    callback.invoke(null)
                }
            })
        } else {
            try {
                val addresses = geocoder.getFromLocation(lat, lng, 1)
                // The older API may return null or an empty list, and both become a null address.
                val address = addresses?.firstOrNull()
                //dispatch a success callback
                callback.invoke(address)
            } catch (e: Exception) {
                //dispatch a null callback
                callback.invoke(null)
            }
        }
    }

    /**
     * Forwards every argument except a context, so redirectToSupportChat receives its default null
     * context.
     */
    fun redirect(
        source: String? = null, id: String? = null,
        journeyId: String? = null,
        reservationId: String? = null,
        bikeName: String? = null,
        type: String? = null
    ) {
        redirectToSupportChat(
            source = source,
            id = id,
            journeyId = journeyId,
            reservationId = reservationId,
            bikeName = bikeName,
            type = type
        )
    }

    private fun redirectToSupportChat(
        source: String?,
        id: String? = null,
        journeyId: String? = null,
        reservationId: String? = null,
        bikeName: String? = null,
        type: String? = null,
        context: Context? = null
    ) {
        // When a token is stored it is registered with Freshchat for push. When it is null, only a
        // log line is written.
        LocalStorage.getInstance(YuluConsumerApplication.getInstance().applicationContext).fcmToken?.let {
            Timber.d("FCM Token => $it")
            Freshchat.getInstance(YuluConsumerApplication.getInstance().applicationContext)
                .setPushRegistrationToken(it)
        } ?: Timber.d("No FCM Token")
        val user = LocalStorage.getInstance(YuluConsumerApplication.getInstance().applicationContext)
            .user
        val refUser = Freshchat.getInstance(YuluConsumerApplication.getInstance().applicationContext)
            .user
        // Acts as a mutable holder so the geocode callback can write the city. Its element starts
        // as null.
        val city = Ref.ObjectRef<String>()
        // TextUtils.isEmpty is true for both null and "", so either one falls back. For example, a
        // surname of "" is sent as "Name", and a missing phone is sent as "9999999999" with "+91".
        val freshChatName = if (TextUtils.isEmpty(user.id)) "-" else user.id
        val name = if (TextUtils.isEmpty(user.name)) "User" else user.name
        val surName = if (TextUtils.isEmpty(user.surname)) "Name" else user.surname
        val email = if (TextUtils.isEmpty(user.email)) "name@example.com" else user.email
        val phone = if (TextUtils.isEmpty(user.phone)) "9999999999" else user.phone
        val countryCode =
            if (TextUtils.isEmpty(user.phoneCountryCode)) "+91" else user.phoneCountryCode
        // Each setter returns the same user object, which is why the calls are chained.
        refUser.setFirstName(name)?.setLastName(surName)?.setEmail(email)
            ?.setPhone(countryCode, phone)
        val userMeta: MutableMap<String, String> = HashMap()
        try {
            // The launched block runs while the code below keeps going, so city and user_city are
            // set only if the lookup finishes first. With a null context the block does nothing.
            scope.launch(Dispatchers.IO){
                context?.let {
                    fetchAddress(
                        it,
                        LocationHelper.getInstance().latLng.latitude,
                        LocationHelper.getInstance().latLng.longitude
                    ) { add ->
                        city.element = "${add?.locality ?: "NA"}"
                        userMeta["user_city"] = "${add?.locality ?: "NA"}"
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        // The source decides which key receives id, compared without regard to case. For example,
        // source "FAQ" with id "42" gives cf_question_id=42. Any other source drops the id.
        if (id != null && source != null) {
            if (source.equals("txn", ignoreCase = true)) {
                userMeta["cf_txn_id"] = id
            } else if (source.equals("faq", ignoreCase = true)) {
                userMeta["cf_question_id"] = id
            } else if (source.equals("PRANVAAYU", ignoreCase = true)) {
                userMeta["cf_oc_asset_id"] = id
            }
        }
        // The assignment inside let returns Unit, which is not null, so the "-" fallback runs only
        // when bikeName is null.
        bikeName?.let { userMeta["cf_bike_name"] = it } ?: userMeta.put("cf_bike_name", "-")
        type?.let { userMeta["cf_type"] = it } ?: userMeta.put("cf_type", "-")
        userMeta["first_name"] = name
        userMeta["last_name"] = surName
        userMeta["emails"] = email
        userMeta["mobile_number"] = phone
        userMeta["work_number"] = phone
        userMeta["cf_phone"] = phone
        if (!TextUtils.isEmpty(freshChatName)) {
            userMeta["cf_user_id"] = freshChatName
        }
        // Both key pairs take the same LocationHelper coordinates that were read at this moment.
        userMeta["cf_latitude"] = "${LocationHelper.getInstance().latLng.latitude}"
        userMeta["cf_user_latitude"] = "${LocationHelper.getInstance().latLng.latitude}"
        userMeta["cf_longitude"] = "${LocationHelper.getInstance().latLng.longitude}"
        userMeta["cf_user_longitude"] = "${LocationHelper.getInstance().latLng.longitude}"
        // An application journey id of "0" counts as no journey. For example, "0" becomes "-", and
        // "J7" stays "J7".
        val journey = YuluConsumerApplication.getInstance().journeyId
        if (journey != null && journey != "0") {
            userMeta["cf_journey_id"] = journey
        } else userMeta["cf_journey_id"] = "-"
        // A non-empty journeyId argument replaces the application value set just above.
        if (journeyId != null && !TextUtils.isEmpty(journeyId)) {
            userMeta["cf_journey_id"] = journeyId
        }
        // This stays null unless the geocode callback has already run.
        city.element?.let {
            userMeta["cf_user_city"] = it
            userMeta["city"] = it
        }
        source?.let {
            userMeta["cf_source"] = it
        }
        // A single reservationId fills both the reservation key and the order key. When it is
        // null, both become "-".
        reservationId?.let { userMeta["cf_reservation_id"] = it }?:run {userMeta.put("cf_reservation_id","-")}
        reservationId?.let { userMeta["cf_order_id"] = it }?:run {userMeta.put("cf_order_id","-")}
        val language =
            LocalStorage.getInstance(YuluConsumerApplication.getInstance().applicationContext)
                .language
        if (!TextUtils.isEmpty(language)) {
            userMeta["cf_user_language"] = language
        }
        try {
            if (LocalStorage.getInstance(YuluConsumerApplication.getInstance().applicationContext).fcmToken!=null){
                Freshchat.getInstance(
                    YuluConsumerApplication.getInstance().applicationContext
                ).setPushRegistrationToken(
                    LocalStorage.getInstance(YuluConsumerApplication.getInstance().applicationContext)
                        .fcmToken
                )
            }
            if (userMeta.isEmpty()) {
                Toast.makeText(
                    YuluConsumerApplication.getInstance().applicationContext,
                    YuluConsumerApplication.getInstance().applicationContext
                        .getString(R.string.server_error),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            // Properties are pushed before the user object. A MethodNotAllowedException from
            // either call is recorded, and the chat still opens afterwards.
            Freshchat.getInstance(YuluConsumerApplication.getInstance().applicationContext)
                .setUserProperties(userMeta)
            Freshchat.getInstance(YuluConsumerApplication.getInstance().applicationContext)
                .setUser(refUser)
        } catch (e: MethodNotAllowedException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        val tags: MutableList<String> = ArrayList()
        // This compare is case-sensitive. Only the exact "PRANVAAYU" gets the pranvayu tag filter,
        // while the id mapping above ignores case.
        if (source == "PRANVAAYU") {
            tags.add("pranvayu")
            val conversationOptions: ConversationOptions =
                ConversationOptions().filterByTags(tags, "PranVayu 1 Support")
            Freshchat.showConversations(
                YuluConsumerApplication.getInstance().applicationContext,
                conversationOptions
            )
        } else {
            tags.add("yulu_support")
            val conversationOptions: ConversationOptions =
                ConversationOptions().filterByTags(tags, "Yulu Chat Support")
            Freshchat.showConversations(
                YuluConsumerApplication.getInstance().applicationContext,
                conversationOptions
            )
        }
    }

    /**
     * Sends the coordinates, the fixed source "YuluLogistics", journeyId and the order details to
     * a closure that runs on the IO dispatcher. The method returns at once.
     */
    fun redirectToSupportChatForLogistics(
        orderDetailsResponse: OrderDetailsResponse?,
        lat: Double?,
        long: Double?,
        journeyId: Int?
    ) {
        scope.launch(
            Dispatchers.IO,
            block = FreshChatServiceManagerRedirectToSupportChatForLogisticsClosure(
                lat, "YuluLogistics", long, journeyId, orderDetailsResponse
            )
        )
    }

    /**
     * Initialises Freshchat with the application's app id and key on every call, before any user
     * or property is set.
     */
    fun redirectToSupportChatRaw(
        source: String,
        reservationId: String? = null,
        lat: Double? = null,
        long: Double? = null,
        context: Context,
    ) {
        // Builds a new config for each call instead of reusing the lazy freshchatConfig field.
        val config = FreshchatConfig(
            YuluConsumerApplication.getInstance().freschatAppId,
            YuluConsumerApplication.getInstance().freschatApiKey
        )
        Freshchat.getInstance(YuluConsumerApplication.getInstance().applicationContext).init(config)
        val user = LocalStorage.getInstance(YuluConsumerApplication.getInstance().applicationContext)
            .user
        val refUser = Freshchat.getInstance(YuluConsumerApplication.getInstance().applicationContext)
            .user
        // The address holder and props are passed into the launched closure, which can write into
        // them while this method keeps running.
        val address = AtomicReference<String?>()
        val name = if (TextUtils.isEmpty(user.name)) "User" else user.name
        val surName = if (TextUtils.isEmpty(user.surname)) "Name" else user.surname
        val email = if (TextUtils.isEmpty(user.email)) "name@example.com" else user.email
        val phone = if (TextUtils.isEmpty(user.phone)) "9999999999" else user.phone
        val countryCode =
            if (TextUtils.isEmpty(user.phoneCountryCode)) "+91" else user.phoneCountryCode
        // Uses the same placeholder rules as redirectToSupportChat, but without safe calls between
        // the setters.
        refUser.setFirstName(name).setLastName(surName).setEmail(email).setPhone(countryCode, phone)
        val props: MutableMap<String, String> = HashMap()
        try {
            scope.launch(
                Dispatchers.IO,
                block = FreshChatServiceManagerRedirectToSupportChatRawClosure(context, address, props)
            )
        } catch (e: IOException) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        // The source value is stored under two keys and also becomes the only conversation tag
        // below.
        props["source"] = source
        props["tag"] = source
        if (reservationId != null) {
            props["reservation_id"] = reservationId
        }
        if (lat != null) {
            props["latitude"] = "$lat"
        }
        if (long != null) {
            props["longitude"] = "$long"
        }
        props["cf_phone"] = phone
        // user.id is put as it is, with no "-" fallback.
        props["cf_user_id"] = user.id
        val journey = YuluConsumerApplication.getInstance().journeyId
        // Unlike redirectToSupportChat, any non-null journey id, including "0", is sent. Only null
        // becomes "-".
        if (journey != null) {
            props["cf_journey_id"] = journey
        } else props["cf_journey_id"] = "-"
        props["latitude"] = "${LocationHelper.getInstance().latLng.latitude}"
        props["rider_latitude"] = "${LocationHelper.getInstance().latLng.latitude}"
        props["longitude"] = "${LocationHelper.getInstance().latLng.longitude}"
        props["rider_longitude"] = "${LocationHelper.getInstance().latLng.longitude}"
        val language =
            LocalStorage.getInstance(YuluConsumerApplication.getInstance().applicationContext)
                .language
        // The language property is added only when a non-empty language is stored.
        if (!TextUtils.isEmpty(language)) {
            props["user_language"] = language
        }
        try {
            if (props.isEmpty()) {
                Toast.makeText(
                    YuluConsumerApplication.getInstance().applicationContext,
                    YuluConsumerApplication.getInstance().applicationContext
                        .getString(R.string.server_error), Toast.LENGTH_SHORT
                ).show()
                return
            }
            Freshchat.getInstance(YuluConsumerApplication.getInstance().applicationContext)
                .setUserProperties(props)
            Freshchat.getInstance(YuluConsumerApplication.getInstance().applicationContext)
                .setUser(refUser)
        } catch (e: MethodNotAllowedException) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        // The filter holds a single tag, which equals source, so the conversations shown depend
        // fully on the caller's source string.
        val tags: MutableList<String> = ArrayList()
        tags.add(source)
        val conversationOptions = ConversationOptions().filterByTags(tags, "Yulu Customer Support")
        Freshchat.showConversations(
            YuluConsumerApplication.getInstance().applicationContext,
            conversationOptions
        )
    }

}
