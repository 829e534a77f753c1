/*
 * Builds the Freshchat user and a map of support metadata for a logistics order, then opens the
 * support conversation. It reads the stored user, language and push token from
 * FreshChatServiceManager.localStorage. It gathers source, rider coordinates, reservation and
 * order details, pickup and drop addresses and the resolved city into one string map. It then
 * switches to the main dispatcher to apply the user, token and properties before it calls
 * showConversations, filtered by the source tag.
 */
package app.talvelor.bike.ui.freshchatService

import android.content.Context
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import com.freshchat.consumer.sdk.ConversationOptions
import com.freshchat.consumer.sdk.Freshchat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fills the Freshchat user and its metadata for a logistics order, then opens the
 * support conversation on the main thread.
 */
internal class FreshChatServiceManagerRedirectToSupportChatForLogisticsClosure(
    private val currentLatitude: Double?,
    private val source: String?,
    private val currentLongitude: Double?,
    private val reservationID: Int?,
    private val orderDetailsResponse: OrderDetailsResponse?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context: Context = YuluConsumerApplication.instance.applicationContext
        val user = FreshChatServiceManager.localStorage.value.user
        val freshChat = Freshchat.getInstance(context)
        val freshChatUser = freshChat.user
        // With no stored user, the Freshchat user is neither changed nor written back below. Only
        // empty fields get placeholders: an empty surname becomes "Name", while a non-empty name
        // keeps its value.
        user?.let {
            freshChatUser.apply {
                setFirstName((it.name).ifEmpty { "User" })
                setLastName((it.surname).ifEmpty { "Name" })
                setEmail((it.email).ifEmpty { "name@example.com" })
                setPhone(
                    (it.phoneCountryCode).ifEmpty { "+91" },
                    (it.phone).ifEmpty { "9999999999" }
                )

            }
        }
        val metaData: MutableMap<String, String?> = LinkedHashMap()
        // The try covers only the address lookup. If it throws, the error is printed and the
        // remaining metadata is still collected.
        try {
            if(currentLatitude!=null && currentLongitude!=null){
                FreshChatServiceManager.fetchAddress(
                    context,
                    currentLatitude,
                    currentLongitude
                ) {
                    // The city is the locality of the resolved address; when no address is
                    // found no city keys are added.
                    it?.locality?.let { city ->
                        metaData["user_city"] = city
                        metaData["cf_user_city"] = city
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The source is stored under two keys. It is also the only tag and the topic name of the
        // conversation below.
        source?.let {
            metaData["source"] = it
            metaData["tag"] = it
        }
        user?.phone?.let {
            metaData["cf_phone"] = it
        }
        user?.id?.let {
            metaData["cf_user_id"] = it
        }
        // Coordinates are stored through Double.toString, so 12.97 becomes "12.97". A missing
        // latitude or longitude leaves its pair of keys out.
        currentLatitude?.let {
            metaData["latitude"] = it.toString()
            metaData["rider_latitude"] = it.toString()
        }
        currentLongitude?.let {
            metaData["longitude"] = it.toString()
            metaData["rider_longitude"] = it.toString()
        }
        reservationID?.let {
            metaData["reservation_id"] = it.toString()
            metaData["order_id"] = it.toString()
        }
        // A null orderId gives "0" rather than omitting cf_order_id. The pickup and drop address
        // fields are read directly, while the missing instruction texts default to an empty
        // string.
        orderDetailsResponse?.let { it ->
            metaData["cf_order_id"] = it.orderId?.toString() ?: "0"
            it.order_details?.order_code?.let {
                metaData["order_code"] = it
            }
            it.order_status?.let {
                metaData["order_status"] = it
            }

            metaData["pickup_name"] = it.pickup_address.name
            metaData["pickup_address"] = it.pickup_address.address
            metaData["pickup_latitude"] = it.pickup_address.latitude.toString()
            metaData["pickup_longitude"] = it.pickup_address.longitude.toString()

            metaData["pickup_delivery_instructions"] =
                it.order_details?.delivery_instructions?.pickup_instruction ?: ""

            metaData["drop_address"] = it.drop_address.address
            metaData["drop_latitude"] = it.drop_address.latitude.toString()
            metaData["drop_longitude"] = it.drop_address.longitude.toString()

            metaData["drop_delivery_instructions"] =
                it.order_details?.delivery_instructions?.drop_instruction ?: ""
        }
        val language = FreshChatServiceManager.localStorage.value.language
        // Both a null and an empty language leave user_language out.
        if (!language.isNullOrEmpty()) {
            metaData["user_language"] = language
        }

        val token = FreshChatServiceManager.localStorage.value.fcmToken
        // With a null source the list stays empty, so filterByTags receives no tags.
        val mTags: MutableList<String?> = ArrayList()
        source?.let {
            mTags.add(it)
        }
        val option = ConversationOptions().filterByTags(mTags, "Example Customer Support")
        option.topicName = source
        // The Freshchat calls run on the main thread in this order. Any exception is printed and
        // skips the remaining steps, so a failure before showConversations means no chat opens.
        withContext(Dispatchers.Main) {
            try {
                user?.let {
                    freshChat.user = freshChatUser
                }
                token?.let {
                    freshChat.setPushRegistrationToken(it)
                }
                // An empty map is not sent, so existing user properties are left untouched.
                if (metaData.isNotEmpty()) {
                    freshChat.setUserProperties(metaData)
                }
                Freshchat.showConversations(context, option)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
