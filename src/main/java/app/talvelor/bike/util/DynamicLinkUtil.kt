/*
 * Builds a short Firebase Dynamic Link for a referral and hands it to a callback: the short link
 * on success, or an empty string on failure. The link carries the stored user's id as inviter and
 * the trimmed referral code. Both branches use the same domain prefix and the same Android and iOS
 * minimum versions.
 */
package app.talvelor.bike.util

import android.content.Context
import androidx.core.net.toUri
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

object DynamicLinkUtil {
    /**
     * Generates a short Firebase Dynamic Link for a referral and passes it to [onLinkGenerated].
     */
    fun createDynamicLinkForReferralsAndShare(
        context: Context, type: String, referralCode: String, onLinkGenerated: (String) -> Unit
    ) {
        // The id of the locally stored user, written into the link as invitedBy.
        val invitedBy = LocalStorage.getInstance(context).user.id
        // Example: code " AB12 " with type "rental" ends in "code=AB12&redirect_page=ltr_home";
        // any other type ends at "code=AB12".
        val link = "https://www.rides.example/rewardReferral?invitedBy= " + "$invitedBy&code=${referralCode.trim()}${
            if (type == "rental") {
                "&redirect_page=ltr_home"
            } else ""
        }"
        // The branches differ only in the link text built above; the builder settings are
        // identical.
        if (type == "rental") {
            FirebaseDynamicLinks.getInstance()
                .createDynamicLink().apply {
                    this.setLink(link.toUri())
                    setDomainUriPrefix("https://links.rides.example/rewardReferral")
                    val androidParam =
                        DynamicLink.AndroidParameters.Builder().setMinimumVersion(41800)
                    setAndroidParameters(androidParam.build())
                    val iosParam = DynamicLink.IosParameters.Builder(context.packageName).setAppStoreId("YOUR_APP_STORE_ID")
                        .setMinimumVersion("4.0.0")
                    setIosParameters(iosParam.build())
                }.buildShortDynamicLink()
                .addOnSuccessListener {
                    // If the result or its shortLink is null, toString gives the text "null", and
                    // that is what the callback receives.
                    val dynamicLink = it?.shortLink.toString()
                    onLinkGenerated.invoke(dynamicLink)
                }.addOnFailureListener {
                    LogHelper.e("dynamiclink failed", it.localizedMessage.orEmpty())
                    // An empty string marks failure to callers.
                    onLinkGenerated.invoke("")
                }
        } else {
            FirebaseDynamicLinks.getInstance()
                .createDynamicLink().apply {
                    this.setLink(link.toUri())
                    setDomainUriPrefix("https://links.rides.example/rewardReferral")
                    val androidParam = DynamicLink.AndroidParameters.Builder().setMinimumVersion(41800)
                    setAndroidParameters(androidParam.build())
                    val iosParam = DynamicLink.IosParameters.Builder(context.packageName).setAppStoreId("YOUR_APP_STORE_ID")
                        .setMinimumVersion("4.0.0")
                    setIosParameters(iosParam.build())
                }.buildShortDynamicLink().addOnSuccessListener {
                    val dynamicLink = it?.shortLink.toString()
                    onLinkGenerated.invoke(dynamicLink)
                }.addOnFailureListener {
                    LogHelper.e("dynamiclink failed", it.localizedMessage.orEmpty())
                    onLinkGenerated.invoke("")
                }
        }

    }
}
