/*
 * Reads the Play install referrer string, saves its referral code and UTM fields to the
 * registration preferences, and sends the UTM fields to MoEngage as user attributes. Only
 * RemoteException and IndexOutOfBoundsException are swallowed; any other exception reaches the
 * caller.
 */
package app.talvelor.bike.ui.splash

import android.os.RemoteException
import android.widget.Toast
import com.moengage.core.analytics.MoEAnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SplashActivity.getReferralCode() {
    try {
        var referrerUrl = installReferrerClient.value
            .installReferrer.installReferrer
        // Splits query-style pairs, so "code=AB12&utm_source=play" becomes {code=AB12,
        // utm_source=play}; a piece such as "a=b=c" or "flag" is dropped.
        val params = referrerUrl.split("&").mapNotNull { pair ->
            pair.split("=").let { if (it.size == 2) it[0] to it[1] else null }
        }.toMap()
        params["code"]?.let { referrerCode ->
            //Referrer Code is here
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    this@getReferralCode,
                    "Referral Url => $referrerUrl, Referrer Code => $referrerCode",
                    Toast.LENGTH_LONG
                ).show()
            }
            localStorage.saveReferralCode(referrerCode)
        }
        // A missing parameter passes null, which SharedPreferences treats as removing the key, so
        // a stale value from an earlier launch is cleared.
        localStorage.regPrefs.edit().putString(
            "UTM_SOURCE",
            params["utm_source"]
        ).apply()
        localStorage.regPrefs.edit().putString(
            "UTM_MEDIUM",
            params["utm_medium"]
        ).apply()
        localStorage.regPrefs.edit().putString(
            "UTM_CAMPAIGN",
            params["utm_campaign"]
        ).apply()
        localStorage.regPrefs.edit().putString(
            "UTM_CONTENT",
            params["utm_content"]
        ).apply()

        // Reads the just-written values back, turning absent keys into empty strings for the
        // attribute map.
        val utmSource =localStorage.regPrefs.getString("UTM_SOURCE",null) ?: ""
        val utmMedium =localStorage.regPrefs.getString("UTM_MEDIUM",null) ?: ""
        val utmCampaign =localStorage.regPrefs.getString("UTM_CAMPAIGN",null) ?: ""
        val utmContent =localStorage.regPrefs.getString("UTM_CONTENT",null) ?: ""

        MoEAnalyticsHelper.setUserAttribute(this@getReferralCode, mapOf(
            Pair("utm_source",utmSource),
            Pair("utm_medium",utmMedium),
            Pair("utm_campaign",utmCampaign),
            Pair("utm_content", utmContent)
        ))

    } catch (rfe: RemoteException) {
    } catch (e: IndexOutOfBoundsException) {
    }
}
