/*
 * Click handler that opens the Freshchat support conversations for the signed-in user. When the
 * fragment reports it is active, it initializes Freshchat with the application's app id and key,
 * and fills the Freshchat user from local storage, putting default values in empty fields. It then
 * attaches user properties and the push token, and shows conversations filtered by one tag.
 * Otherwise it shows a warning bottom sheet instead.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.text.TextUtils
import android.view.View
import app.talvelor.bike.YuluConsumerApplication
import com.freshchat.consumer.sdk.ConversationOptions
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException
import com.google.firebase.crashlytics.FirebaseCrashlytics

class SelfBatterySwapFragmentInitClickListenerClosure(private val fragment: SelfBatterySwapFragment) : (View)->Unit{
    override fun invoke(it: View) {
        if (fragment.isActive) {
            val config = FreshchatConfig(YuluConsumerApplication.getInstance().freschatAppId, YuluConsumerApplication.getInstance().freschatApiKey)

            Freshchat.getInstance(fragment.requireActivity()).init(config)
            val user = fragment.localStorage.getUser()
            val freshchatUser = Freshchat.getInstance(fragment.requireActivity()).user

            // TextUtils.isEmpty treats null and an empty string alike, so each blank profile field
            // is replaced with a fixed default before it is sent.
            val firstName = if (!TextUtils.isEmpty(user.name)) user.name else "User"
            val lastName = if (!TextUtils.isEmpty(user.surname)) user.surname else "Name"
            val email = if (!TextUtils.isEmpty(user.email)) user.email else "name@example.com"
            val phone = if (!TextUtils.isEmpty(user.phone)) user.phone else "9999999999"
            val phoneCode = if (!TextUtils.isEmpty(user.phoneCountryCode)) user.phoneCountryCode else "+91"

            freshchatUser.setFirstName(firstName)?.setLastName(lastName)?.setEmail(email)
                ?.setPhone(phoneCode, phone)

            val map = HashMap<String, String?>()
            map["source"] = "end-ride"
            // The journey id comes from the stored user first, and from the application only when
            // the stored one is null; if both are null the key is left out of the map.
            if (fragment.localStorage.getUser().journeyId != null) {
                map["journey_id"] = fragment.localStorage.getUser().journeyId
            } else if (YuluConsumerApplication.getInstance().journeyId != null) {
                map["journey_id"] =
                    YuluConsumerApplication.getInstance().journeyId
            }

            if (!TextUtils.isEmpty(fragment.localStorage.getUserLanguage())) {
                map["user_language"] = fragment.localStorage.getUserLanguage()
            }
            // Registration errors are reported to Crashlytics without stopping, so the
            // conversations still open even if the user or properties were not set.
            try {
                if (fragment.localStorage.getPushToken() != null) Freshchat.getInstance(fragment.requireActivity())
                    .setPushRegistrationToken(
                        fragment.localStorage.getPushToken()
                    )
                Freshchat.getInstance(fragment.requireActivity()).userProperties = map
                Freshchat.getInstance(fragment.requireActivity()).user =
                    freshchatUser
            } catch (s: IllegalArgumentException) {
                FirebaseCrashlytics.getInstance().recordException(s)
            } catch (s: MethodNotAllowedException) {
                FirebaseCrashlytics.getInstance().recordException(s)
            }
            val tags: MutableList<String?> = ArrayList()
            tags.add("Swap Smart")

            // Only conversations tagged "Swap Smart" are listed, under the given title.
            val conversationOptions = ConversationOptions().filterByTags(
                tags,
                "Yulu Customer Support"
            )
            Freshchat.showConversations(fragment.requireActivity(), conversationOptions)
        } else {
            // The empty lambda means dismissing the sheet does nothing further.
            fragment.showBottomSheet("Warning", "No internet connection") {}
        }
    }
}
