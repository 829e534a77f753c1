/*
 * Handles a new intent asking to extend a rental or redirect to KYC by choosing a billing type and
 * fetching lease status. The billing type comes from the activity's pendingIntent extras: kycForLM
 * gives 3, kycForGM gives 1, and otherwise it is 0. Home page assets come from the application
 * instance, falling back to LocalStorage. When assets or cards are missing, lease status is
 * fetched at once; otherwise it is fetched once per card whose billing_type_id matches, each after
 * a 600 ms delay.
 */
package app.talvelor.bike.ui.dashboard

import android.content.Intent
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.homePageAssets.HomePageAssetsResponse
import app.talvelor.bike.models.homePageAssets.HomePageCard
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import timber.log.Timber

class MapWithJourneyActivityOnNewIntentClosure1x1(private val intent: Intent, private val activity: MapWithJourneyActivity) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (intent.hasExtra("extendRental") || intent.hasExtra(
                "redirectToKyc"
            )
        ) {
            // Only redirectToKyc is removed; extendRental stays on the intent, so running again
            // with the same intent takes this branch again.
            intent.removeExtra("redirectToKyc")
            var billingTypeId = 0
            // kycForLM is checked first, so a pendingIntent carrying both extras gives 3.
            if (activity.pendingIntent != null && activity.pendingIntent!!.hasExtra(
                    "kycForLM"
                )
            ) billingTypeId = 3
            else if (activity.pendingIntent != null && activity.pendingIntent!!.hasExtra(
                    "kycForGM"
                )
            ) billingTypeId = 1
            Timber.d("kyc billingTypeId check 1")
            val homePageAssets: HomePageAssetsResponse? = if (YuluConsumerApplication.getInstance().homePageAssets != null) YuluConsumerApplication.getInstance().homePageAssets else LocalStorage.getInstance(
                activity
            ).homePageAssets
            if (homePageAssets != null) {
                Timber.d("kyc billingTypeId check 2")
                val homePageCards: List<HomePageCard>? = homePageAssets.home_page_cards
                if (homePageCards != null) {
                    for (card in homePageCards) {
                        // With no matching card, fetchLeaseStatus is never called; with two cards
                        // of the same billing type, it is called twice.
                        if (card.billing_type_id == billingTypeId)
                        {
                            Timber.d("kyc billingTypeId match success")
                            // delay suspends without blocking the thread; if the calling scope is
                            // cancelled during the wait, the fetch that follows is skipped.
                            delay(600)
                            Timber.d("kyc billingTypeId check 4")
                            activity.fetchLeaseStatus(billingTypeId, true)
                        } else Timber.d("kyc billingTypeId match failed")
                    }
                } else activity.fetchLeaseStatus(billingTypeId, true)
            } else activity.fetchLeaseStatus(billingTypeId, true)
        }
    }
}
