/*
 * Requests the rider's lease status for a location and sends them to a rental screen chosen by the
 * reply. invoke gives the RequestWrapper the getLeaseStatusNew call and its success and failure
 * callbacks. On a 200 reply the response is saved, stamped with the KYC flag and deeplink service
 * type, and then routed on the main dispatcher by reservationStatus into one of three branches:
 * "RESERVED", "NA" or null, or any other value. Each branch builds an Intent carrying
 * LEASE_DETAILS and billing_type_id and copies chosen extras from the activity's pendingIntent.
 * The activity's pendingIntent and intent are cleared on most paths. Other statuses and failed
 * calls go to the activity's error handlers.
 */
package app.talvelor.bike.ui.dashboard

import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.LeaseBaseActivity
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.ltr.LtrBaseActivity
import app.talvelor.bike.ui.ltr.RentalLandingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A function value over the wrapper, holding the location, the activity whose launchers,
 * preferences and intents it uses, and two deeplink values applied to the response. A
 * redirectBillingTypeId of 0 leaves the activity's billingTypeId unchanged.
 */
class MapWithJourneyActivityGetLeaseStatusClosure1x2(
    private val latLngRequest: LatLngRequest,
    private val activity: MapWithJourneyActivity,
    private val redirectToKyc: Boolean,
    private val redirectBillingTypeId: Int
) : (RequestWrapper<ObjectBaseResponseMeta<LeaseStatusResponse>>) -> Unit {

    /**
     * Only assigns the wrapper's single, onSuccess and onFail. Nothing here subscribes to single,
     * so when the call runs is up to RequestWrapper.
     */
    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<LeaseStatusResponse>>) {
        wrapper.single = RestClient.getInstance().api.getLeaseStatusNew(latLngRequest)
        wrapper.onSuccess = {
            if (it.status == 200) {
                val leaseStatusResponse = it.data
                // The status is saved again inside the coroutine below, after the two fields set
                // next have been written onto the same object.
                leaseStatusResponse?.let { data ->
                    activity.securePreferences?.saveLeaseStatus(data)
                }
                // When data is null these assignments do nothing, reservationStatus below is null,
                // and routing falls into the "NA"/null branch.
                leaseStatusResponse?.redirectToKycScreen = redirectToKyc
                leaseStatusResponse?.deeplinkServiceTypeId = redirectBillingTypeId

                activity.lifecycleScope.launch(Dispatchers.Main) {
                    leaseStatusResponse?.let { leaseStatus ->
                        activity.securePreferences?.saveLeaseStatus(leaseStatus)
                    }

                    val reservationStatus = leaseStatusResponse?.reservationStatus
                    // Matches are exact strings. For example, "reserved" in lower case is neither
                    // "RESERVED" nor "NA", so it takes the last branch.
                    when {
                        reservationStatus == "RESERVED" -> {
                            // Opens LeaseBaseActivity and names LtrBaseActivity's class in
                            // OPEN_FRAG. The reply comes back through activityResultLauncher5.
                            val intent = Intent(activity, LeaseBaseActivity::class.java).apply {
                                putExtra("LEASE_DETAILS", leaseStatusResponse)
                                putExtra("OPEN_FRAG", LtrBaseActivity::class.java.name)
                                putExtra("billing_type_id", activity.billingTypeId)
                                activity.pendingIntent?.let { pendingIntent ->
                                    if (pendingIntent.hasExtra("extendRental") || pendingIntent.hasExtra("testExtendRental")) {
                                        putExtra(
                                            "OPEN_EXTEND_RENTAL", pendingIntent.getBooleanExtra(
                                                "extendRental",
                                                false
                                            )
                                        )
                                    }
                                    if (pendingIntent.hasExtra("helpAndSupport")) {
                                        putExtra(
                                            "OPEN_HELP_AND_SUPPORT",
                                            pendingIntent.getBooleanExtra("helpAndSupport", false)
                                        )
                                    }
                                }
                            }
                            // Cleared only after the apply block has copied its extras, so the
                            // order matters.
                            activity.pendingIntent = null
                            ActivityOptionsCompat.makeSceneTransitionAnimation(activity)
                            activity.activityResultLauncher5.launch(intent, null)
                        }
                        reservationStatus == "NA" || reservationStatus == null -> {
                            YuluConsumerApplication.getInstance().setLeaseSource("")
                            // intent, bundle and options are shared by the KYC path and the
                            // pending-intent path below. The expired and RentalLandingActivity
                            // paths declare their own intent instead.
                            val intent =
                                Intent(activity, LeaseBaseActivity::class.java)
                            val bundle = Bundle()
                            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity)

                            // An expired reservation takes precedence over every other case.
                            // return@launch ends the coroutine here, so on this path the
                            // activity's pendingIntent and intent are left as they were.
                            if (leaseStatusResponse?.expiredReservationModel != null) {
                                val intent =
                                    Intent(activity, LtrBaseActivity::class.java)
                                intent.putExtra("LEASE_DETAILS", leaseStatusResponse)
                                intent.putExtra("billing_type_id", activity.billingTypeId)

                                activity.activityResultLauncher5.launch(intent, null)
                                return@launch
                            }

                            var isHandled = false

                            // This test can only pass when leaseStatusResponse is non-null, so the
                            // !! on the next line holds.
                            if ((leaseStatusResponse?.redirectAction == "listing") || (leaseStatusResponse?.redirectAction == "onboarding")) {

                                if (leaseStatusResponse!!.redirectToKycScreen) {
                                    // deeplinkServiceTypeId was copied from redirectBillingTypeId.
                                    // With 0, the activity keeps its own billingTypeId. With 3,
                                    // billingTypeId becomes 3 before it is written to the extra.
                                    if (leaseStatusResponse.deeplinkServiceTypeId != 0) {
                                        activity.billingTypeId = leaseStatusResponse.deeplinkServiceTypeId
                                    }
                                    intent.putExtra(
                                        "OPEN_FRAG",
                                        FragmentConstants.ltrPlanSelectionFragmentName
                                    )
                                    intent.putExtra(
                                        "billing_type_id", activity.billingTypeId
                                    )
                                    // LEASE_DETAILS goes in through the bundle, which putExtras
                                    // then merges into the intent.
                                    bundle.putParcelable("LEASE_DETAILS", leaseStatusResponse)
                                    intent.putExtras(bundle)
                                    activity.activityResultLauncher5.launch(intent, null)
                                } else {
                                    // When there is no KYC redirect, the plan-selection fragment
                                    // opens in RentalLandingActivity, with the result returning
                                    // through activityResultLauncher4.
                                    val intent = Intent(activity, RentalLandingActivity::class.java)
                                    intent.putExtra(
                                        "OPEN_FRAG",
                                        FragmentConstants.ltrPlanSelectionFragmentName
                                    )
                                    intent.putExtra("LEASE_DETAILS", leaseStatusResponse)
                                    intent.putExtra(
                                        "billing_type_id", activity.billingTypeId
                                    )
                                    activity.activityResultLauncher4.launch(intent, null)
                                }
                            } else {
                                // This path runs only when a pendingIntent exists. It opens the
                                // lease web view fragment through startActivity with the
                                // scene-transition options, not through a result launcher.
                                activity.pendingIntent?.let { pendingIntent ->
                                    intent.putExtra(
                                        "OPEN_FRAG",
                                        FragmentConstants.leaseWebViewFragmentName
                                    )
                                    intent.putExtra(
                                        "billing_type_id", activity.billingTypeId
                                    )
                                    bundle.putParcelable("LEASE_DETAILS", leaseStatusResponse)
                                    if (pendingIntent.hasExtra("extendRental") || pendingIntent.hasExtra(
                                            "testExtendRental"
                                        )
                                    ) {
                                        intent.putExtra(
                                            "OPEN_EXTEND_RENTAL", pendingIntent.getBooleanExtra(
                                                "extendRental",
                                                false
                                            )
                                        )
                                    }
                                    // rentalPlanSelection is forwarded as true whatever value the
                                    // pending intent held for it.
                                    if (pendingIntent.hasExtra("rentalPlanSelection")) {
                                        intent.putExtra(
                                            "rentalPlanSelection", true
                                        )
                                    }
                                    // The KYC keys are stripped from both intents before both
                                    // references are nulled.
                                    activity.intent?.apply {
                                        removeExtra("redirectToKyc")
                                        removeExtra("kycForLM")
                                        removeExtra("kycForGM")
                                    }
                                    activity.pendingIntent?.apply {
                                        removeExtra("redirectToKyc")
                                        removeExtra("kycForLM")
                                        removeExtra("kycForGM")
                                    }
                                    activity.pendingIntent = null
                                    activity.intent = null
                                    // Marks that the pending-intent path ran, which suppresses the
                                    // remote-config fallback below.
                                    isHandled = true
                                    intent.putExtras(bundle)
                                    activity.startActivity(intent, options.toBundle())
                                }
                                // Without a pending intent, fall back to the native landing page when enabled
                                if (!isHandled && YuluConsumerApplication.getInstance()
                                        .remoteConfig.getBoolean(
                                            "USE_NATIVE_LEASE_LANDING_PAGE")
                                ) {
                                    // With no pending intent and USE_NATIVE_LEASE_LANDING_PAGE
                                    // false, nothing is launched from this branch.
                                    val intent = Intent(activity, RentalLandingActivity::class.java)
                                    intent.putExtra(
                                        "OPEN_FRAG",
                                        FragmentConstants.ltrPlanSelectionFragmentName
                                    )
                                    intent.putExtra("LEASE_DETAILS", leaseStatusResponse)
                                    intent.putExtra(
                                        "billing_type_id", activity.billingTypeId
                                    )
                                    activity.activityResultLauncher4.launch(intent, null)
                                }
                            }
                        }
                        else -> {
                            // billing_type_id is added only when billingTypeId is non-null.
                            // LEASE_DETAILS is put again after the KYC flag may have changed.
                            val bundle = Bundle().apply {
                                activity.billingTypeId?.let { putInt("billing_type_id", it) }
                                putParcelable("LEASE_DETAILS", leaseStatusResponse)
                            }

                            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity)
                            var pendingExtrIntent: Intent? = null

                            // reservationStatus is null whenever the response is null, so reaching
                            // this branch means the response is non-null and the !! holds.
                            if (leaseStatusResponse!!.expiredReservationModel != null) {
                                pendingExtrIntent =
                                    null
                                // The activity's own intent is replaced and launched here with the
                                // transition options. Because pendingExtrIntent stays null, the
                                // launch further down is skipped.
                                activity.intent =
                                    Intent(activity, LtrBaseActivity::class.java)
                                activity.intent?.putExtra("LEASE_DETAILS", leaseStatusResponse)
                                activity.intent?.putExtra(
                                    "billing_type_id", activity.billingTypeId
                                )
                                activity.pendingIntent = null
                                activity.intent?.putExtras(bundle)
                                activity.activityResultLauncher4.launch(
                                    activity.intent, options
                                )
                            } else {
                                // In all other cases the target is LeaseBaseActivity on the
                                // journey map fragment, launched after the cleanup below.
                                pendingExtrIntent =
                                    Intent(
                                        activity, LeaseBaseActivity::class.java
                                    )

                                pendingExtrIntent.apply {
                                    putExtra("billing_type_id", activity.billingTypeId)

                                    // Each pending-intent flag is copied only if it is present.
                                    // rentalsWithBikeSwap and rentalsWithBatterySwap are forwarded
                                    // as true whatever their stored value.
                                    activity.pendingIntent?.let { pendingIntent ->
                                        if (pendingIntent.hasExtra("extendRental") || pendingIntent.hasExtra(
                                                "testExtendRental"
                                            )
                                        ) {
                                            putExtra(
                                                "OPEN_EXTEND_RENTAL", pendingIntent.getBooleanExtra(
                                                    "extendRental",
                                                    false
                                                )
                                            )
                                        }
                                        if (pendingIntent.hasExtra("helpAndSupport")) {
                                            putExtra(
                                                "OPEN_HELP_AND_SUPPORT",
                                                pendingIntent.getBooleanExtra("helpAndSupport", false)
                                            )
                                        }
                                        if (pendingIntent.hasExtra("rentalsWithBikeSwap")) {
                                            putExtra(
                                                "rentalsWithBikeSwap", true
                                            )
                                        }
                                        if (pendingIntent.hasExtra("rentalsWithBatterySwap")) {
                                            putExtra(
                                                "rentalsWithBatterySwap", true
                                            )
                                        }

                                        // A kycForLM or kycForGM extra forces redirectToKycScreen
                                        // on the response before it is re-put into the bundle
                                        // below.
                                        if (pendingIntent.hasExtra("kycForLM") || pendingIntent.hasExtra(
                                                "kycForGM"
                                            )
                                        ) {
                                            leaseStatusResponse.redirectToKycScreen = true
                                        }
                                    }
                                    putExtra(
                                        "OPEN_FRAG",
                                        FragmentConstants.ltrJourneyMapFragmentName
                                    )
                                }
                            }
                            // Re-puts LEASE_DETAILS so the bundle holds the response after any KYC
                            // flag change made above.
                            bundle.apply {
                                putParcelable("LEASE_DETAILS", leaseStatusResponse)
                            }
                            // Runs on both the expired and the journey-map paths, after the
                            // expired path has already launched activity.intent. The KYC keys are
                            // removed before the references are nulled.
                            activity.intent?.removeExtra("redirectToKyc")
                            activity.intent?.removeExtra("kycForLM")
                            activity.intent?.removeExtra("kycForGM")
                            activity.intent = null
                            activity.pendingIntent = null
                            // Non-null only on the journey-map path.
                            if (pendingExtrIntent != null) {
                                pendingExtrIntent.putExtras(bundle)
                                activity.activityResultLauncher5.launch(
                                    pendingExtrIntent, options
                                )
                            }
                            // Asks for no enter or exit animation for the activity transition just
                            // started.
                            activity.overridePendingTransition(0, 0)
                        }
                    }

                }

            } else {
                // Non-200 statuses are handled on the main dispatcher. This path does not call
                // hideProgress.
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    activity.handleStatusError(it.status)
                }
            }
        }

        // On failure, progress is hidden first and then the failure is passed to
        // handleNetworkError, both on the main dispatcher.
        wrapper.onFail = {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                activity.hideProgress()
                activity.handleNetworkError(it)
            }
        }
    }
}
