/*
 * Collects launch attribution from the splash intent, then hands control to the next splash step
 * on the main thread. It first starts the install-referrer connection and the dynamic-link lookup,
 * and both report back later through callbacks. It then stores, in order, a coupon code and a path
 * referral code from the intent URI, plus a launch source extra. Finally it runs the unauthorized
 * handler when the flag is set, and in every case the second check follows.
 */
package app.talvelor.bike.ui.splash

import android.annotation.SuppressLint
import android.text.TextUtils
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.ui.cameraX.FirebaseCallbackListener
import app.talvelor.bike.util.LocalStorage
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@SuppressLint("CheckResult")
suspend fun SplashActivity.checkForUserExits()
{
    try {
        // Connection failures are only logged, so the rest of the launch flow still runs.
        installReferrerClient.value.startConnection(checkForInstallReferrerListener(this))
    }
    catch (e:Exception){
        e.printStackTrace()
    }

    val task =FirebaseDynamicLinks.getInstance()
        .getDynamicLink(intent)
    task.addOnSuccessListener(this, FirebaseCallbackListener(checkForFirebaseReferralAndDeeplinkParamsCallback(this), 8))
        .addOnFailureListener { e -> e.printStackTrace() }

    //scan for promo code
    try {
        val data = intent.data
        if (data != null) {
            val uri = URLDecoder.decode(data.toString(), "UTF-8")
            if (uri != null && uri.contains("coupon")) {
                // With no "/pcode/" segment, the index 1 lookup throws, and the surrounding catch
                // swallows it.
                val promoCode = uri.split("/pcode/")[1]
                if (!TextUtils.isEmpty(promoCode)) {
                    // Drops the final character, so ".../pcode/ABC12/" gives "ABC12".
                    val codeToSave = promoCode.substring(0, promoCode.length - 1)
                    val preferences = LocalStorage.getInstance(applicationContext).regPrefs
                    val editor = preferences.edit()
                    editor.putString("UBER_PROMO_CODE", codeToSave)
                    editor.apply()
                }
            }
        }
    } catch (ignored: Exception) {
    }

    //referral code taken from the deep link path
    val data = intent.data
    if(data != null)
    {
        val deepLinkUrl = data.path
        // Takes everything after the first "s/", so the path "/s/XY9" stores "XY9"; a path without
        // "s/" stores nothing.
        var deepLinkUrlParameters = if (deepLinkUrl!!.contains("s/")) deepLinkUrl.substring((deepLinkUrl.indexOf("s/") + 2)) else ""
        if(deepLinkUrlParameters.isNotEmpty())
        {
            val localStorage= LocalStorage.getInstance(this)
            localStorage.saveReferralCode(deepLinkUrlParameters)
        }
    }
    if (intent.extras != null) {
        if (!TextUtils.isEmpty(intent.getStringExtra("source"))) {
            val localStorage = LocalStorage.getInstance(this)
            CommonUtils.putStringPref(
                localStorage.regPrefs,
                "LAUNCH_SOURCE",
                "Source : " + intent.getStringExtra("source")
            )
        }
    }

    if(intent != null && intent.hasExtra("UNAUTHORIZED_MESSAGE") && intent.getBooleanExtra("UNAUTHORIZED_MESSAGE",false))
    {
        // Switches to the main thread because startProcessForAppLaunch runs this on the IO
        // dispatcher.
        withContext(Dispatchers.Main)
        {
            checkForUserExitsUnauthorized(this@checkForUserExits)
        }
    }
    withContext(Dispatchers.Main)
    {
        checkForUserExitsSecond(this@checkForUserExits)
    }
}
