/*
 * After login, this runs the home screen's startup work as a suspend block on the activity. It
 * stops at once if fine location permission is not granted. Otherwise it works in order: it
 * handles a pending KYC redirect, moves the current intent into pendingIntent, logs and clears a
 * stored launch source, and fetches or reapplies the app config. It then applies a stored Uber
 * promo code, starts the in-app update check and finally handles the incoming intent. Preferences
 * are read through getStringPref, so a missing key counts as the empty default.
 */
package app.talvelor.bike.ui.dashboard

import android.Manifest
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.base.AppUpdateSuccessListener
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.models.requestObjects.UberPromoCode
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import timber.log.Timber

// Returns the stored string for [key], or [default] when the key has never been written.
private fun getStringPref(prefs: SharedPreferences, key: String, default: String): String? =
    if (prefs.contains(key)) prefs.getString(key, null) else default

internal class MapWithJourneyActivityPerformTransactionsAfterLoginClosure(
    private val activity: MapWithJourneyActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Everything below runs with the activity as receiver, so intent, pendingIntent, viewModel
        // and the fetch methods belong to the activity; without fine location permission the block
        // returns before any step.
        with(activity) {
            // Check location permissions
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) return

            // KYC Redirect
            pendingIntent?.extras?.let { extras ->
                if (extras.containsKey("redirectToKyc") && !KotlinUtility.isReadOnly) {
                    // The flag is set before any work, so a later run skips the redirect for as
                    // long as the flag stays true.
                    KotlinUtility.isReadOnly = true
                    // The key is also removed from intent because pendingIntent is replaced by
                    // intent further down; otherwise the next run would find the key again.
                    intent?.removeExtra("redirectToKyc")
                    pendingIntent?.removeExtra("redirectToKyc")

                    // These two values only feed the log line below.
                    val kycForLM = pendingIntent?.hasExtra("kycForLM")
                    val kycForGM = pendingIntent?.hasExtra("kycForGM")

                    Timber.d("kycForLM => $kycForLM  kycForGM => $kycForGM")

                    // LM wins when both extras are present: both give 3, only GM gives 1, and
                    // neither gives 0.
                    val billingTypeId = when {
                        pendingIntent?.hasExtra("kycForLM") == true -> 3
                        pendingIntent?.hasExtra("kycForGM") == true -> 1
                        else -> 0
                    }

                    Timber.d("kyc billingTypeId check 1")

                    // The in-memory assets take priority; the stored ones are used only when the
                    // application holds none.
                    val homePageAssetsResponse = YuluConsumerApplication.getInstance().homePageAssets
                        ?: LocalStorage.getInstance(activity).homePageAssets

                    // If the assets are null, or home_page_cards is null so the lambda yields
                    // null, the elvis calls fetchLeaseStatus directly; an empty card list, or one
                    // with no match, calls nothing.
                    homePageAssetsResponse?.let {
                        Timber.d("kyc billingTypeId check 2")
                        it.home_page_cards?.forEach { card ->
                            if (card.billing_type_id == billingTypeId) {
                                Timber.d("kyc billingTypeId match success")
                                // forEach is inline, so delay suspends this block; each matching
                                // card waits 600 ms and then calls fetchLeaseStatus, so two
                                // matches make two calls.
                                delay(600L)
                                Timber.d("kyc billingTypeId check 4")
                                fetchLeaseStatus(billingTypeId, true)
                            } else {
                                Timber.d("kyc billingTypeId match failed")
                            }
                        }
                    } ?: fetchLeaseStatus(billingTypeId, true)
                }
            }

            // This is done after the KYC step, so that step still reads the previous
            // pendingIntent.
            pendingIntent = intent

            // Launch event logging
            if (!TextUtils.isEmpty(getStringPref(LocalStorage.getInstance(activity).regPrefs, "LAUNCH_SOURCE", ""))) {
                // After logging, the value is cleared by writing "". getStringPref then returns ""
                // because the key now exists, so the next run logs nothing until a new source is
                // stored.
                logScreenEvent(
                    getStringPref(
                        LocalStorage.getInstance(activity).regPrefs,
                        "LAUNCH_SOURCE",
                        ""
                    ),
                    false
                )
                CommonUtils.putStringPref(LocalStorage.getInstance(activity).regPrefs, "LAUNCH_SOURCE", "")
            }

            // Fetch App Config
            if (YuluConsumerApplication.getInstance().appConfig == null) {
                // This uses the display language of the first system locale, or "en" when that
                // entry is null.
                viewModel.fetchAllConfigData(ConfigurationCompat
                    .getLocales(Resources.getSystem().configuration)[0]?.displayLanguage ?: "en")
            } else {
                // A config that is already loaded is pushed to the view model instead of being
                // fetched again.
                viewModel.updateLocalAndPostData(YuluConsumerApplication.getInstance().appConfig)
            }

            // Uber Promo Code
            if (!TextUtils.isEmpty(getStringPref(LocalStorage.getInstance(applicationContext).regPrefs, "UBER_PROMO_CODE", ""))) {
                val uberPromo = UberPromoCode().apply {
                    promoCode = getStringPref(LocalStorage.getInstance(applicationContext).regPrefs, "UBER_PROMO_CODE", "")
                }
                // The stored code is applied on every run for as long as it stays non-empty.
                viewModel.applyUberPromo(uberPromo)
            }

            // Force Update Check
            YuluConsumerApplication.getInstance().remoteConfig.getBoolean("ANDROID_FORCE_UPDATE")
            // The force-update flag selects requestCode 1, and otherwise 0; the flag is also kept
            // on the activity as shouldFinishOnResult.
            shouldFinishOnResult = YuluConsumerApplication.getInstance().remoteConfig.getBoolean("ANDROID_FORCE_UPDATE")
            val requestCode = if (shouldFinishOnResult) 1 else 0

            // In-App Update
            appUpdateManager = AppUpdateManagerFactory.create(activity)
            // The install listener is registered before the update info is requested.
            appUpdateManager.registerListener(installStateListener)
            // On success, the info and requestCode go to AppUpdateSuccessListener; failures and
            // completion are only logged.
            appUpdateManager.appUpdateInfo.apply {
                addOnSuccessListener(AppUpdateSuccessListener(activity, requestCode))
                addOnFailureListener { Timber.e(it) }
                addOnCompleteListener { Timber.d("in-app update check done") }
            }

            // Handle intent: a link that started the home opens its screen, as onNewIntent does
            redirectToLtrHome()
            // This runs after redirectToLtrHome and does nothing when intent is null.
            intent?.let { handleTransactionIntent(it) }
        }
    }
}
