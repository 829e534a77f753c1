/*
 * An OnClickListener that turns an integer action code into one tap action on the ride-end screen
 * of RideEndFragment. The actions cover the promo banner, closing, feedback, walking navigation,
 * emailing the invoice, support chat, toggling fare details, a wallet-pay check, star ratings and
 * the coins screen. Most branches log an analytics event through the fragment before acting.
 * Network calls are enqueued with callbacks that receive the fragment. Codes 10–13 set 1–4 stars
 * and any code outside 0–13 sets 5, each clearing the previous selection before selecting and
 * redrawing.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.DialogFragment
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.PayableStatusRequest
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.models.requestObjects.MailInvoiceRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.NotificationActivity
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.dialog.AskUserDetailsDialog
import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.rewardPoints.YuluVoltsActivity
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.Util

/**
 * One instance per view, with its code fixed when the listener is created.
 */
class RideEndClickListener (
    private val action: Int,
    private val fragment: RideEndFragment
) : View.OnClickListener{

    override fun onClick(view: View?) {
        when (action) {
            1 -> {
                // The banner acts only when its URL is non-null and non-empty; the hosting
                // activity is finished before NotificationActivity opens with that URL as
                // urlToLoad.
                if (fragment.rideEndBanner != "" && fragment.rideEndBanner != null) {
                    val params = RideEndFragmentClickListenersEventParamsClosure1x1(fragment)
                    fragment.logEventWithParams(
                        "ERD_SAVING-INFO_BANNER",
                        KotlinUtility.buildJsonObject(params)
                    )
                    fragment.activity?.finish()
                    val intent = Intent(
                        fragment.activity,
                        NotificationActivity::class.java
                    )
                    intent.putExtra("urlToLoad", fragment.rideEndBanner)
                    fragment.startActivity(intent)
                }
            }
            2 -> {
                fragment.logEvent("ERD_BACK_CTA-BTN")
                fragment.onCloseClick()
            }
            3 -> {
                fragment.onFeedbackClick()
            }
            4 -> {
                val serverJourneyData = fragment.destinationDetails
                // Builds a Google Maps navigation URI in walking mode to the journey's
                // destination. Nothing happens when destinationDetails is null, there is no
                // context, or Maps is not installed.
                if (serverJourneyData != null) {
                    val destLat = serverJourneyData.destination_lat
                    val destLng = serverJourneyData.destination_long
                    val mapApi = YuluConsumerApplication.getInstance().getString(R.string.secureMapApiKey)
                    val gmmIntentUri = Uri.parse("google.navigation:q=$destLat,$destLng&mode=w&key=$mapApi")
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    if (fragment.mContext != null && fragment.mContext!!.packageManager != null && Util.isGoogleMapsInstalled(fragment.mContext)) {
                        // Pins the intent to the Maps app so no other handler is offered.
                        mapIntent.setPackage("com.google.android.apps.maps")
                        fragment.mContext?.startActivity(mapIntent)
                    }
                }
            }
            5 -> {
                fragment.logEvent("ERD_EMAIL-INVOICE_CTA-BTN")
                val localStorage = LocalStorage.getInstance(fragment.mContext)
                val user = localStorage.user
                // The invoice request is sent only when name, surname and email are all set;
                // otherwise the user is asked for those details instead.
                if (!TextUtils.isEmpty(user.name) && !TextUtils.isEmpty(user.surname) && !TextUtils.isEmpty(user.email)) {
                    val mailInvoiceRequest = MailInvoiceRequest()
                    // The journey id comes from the application instance and is converted to Long
                    // for the request.
                    mailInvoiceRequest.journeyId = YuluConsumerApplication.getInstance().journeyId.toLong()
                    fragment.showProgressDialog(false)
                    RestClient.getInstance().api.mailInvoiceCall(mailInvoiceRequest)
                        .enqueue(RideEndFragmentSendEmailClosure(fragment))
                } else {
                    val askUserDetailsDialog = AskUserDetailsDialog()
                    askUserDetailsDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme)
                    askUserDetailsDialog.show(fragment.childFragmentManager, "AskUserDetailsDialog")
                }
            }
            6 -> {
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - fragment.mLastClickTime < 1000) {
                    return
                }
                // The timestamp is updated only on accepted taps. For example, taps at 0, 600 and
                // 1200 ms: the 600 ms tap is dropped (600 < 1000), and the 1200 ms tap passes
                // because 1200 − 0 ≥ 1000.
                fragment.mLastClickTime = SystemClock.elapsedRealtime()
                FreshChatServiceManager.redirect(
                    "END_RIDE",
                    journeyId = fragment.endRideResponse?.journeyId
                )
            }
            7 -> {
                fragment.logEvent("ERD_HIDE_CTA-BTN")
                // Toggles the fare details based on their current visibility.
                if (fragment.isFareDetailsVisible) fragment.hideFareDetails() else fragment.showFareDetails()
            }
            8 -> {
                fragment.logEvent("ERD_CHAT_CTA-BTN")
                fragment.activity?.let {
                    (it as ActionsActivity).startChat()
                }
            }
            9 -> {
                val latLng = LocationHelper.getInstance().latLng
                val latLngRequest = LatLngRequest()
                latLngRequest.latitude = latLng.latitude
                latLngRequest.longitude = latLng.longitude

                // Checks whether the user can pay from the wallet at the current coordinates;
                // RideEndFragmentPayCallback handles the reply.
                val payableStatusRequest = PayableStatusRequest(latLng.latitude, latLng.longitude, "")
                RestClient.getInstance().api.canUserPayWallet(payableStatusRequest)
                    .enqueue(RideEndFragmentPayCallback(fragment))
            }
            10 -> {
                // Each rating branch clears the old selection first, so only the chosen star count
                // stays selected.
                fragment.clearRatingSelection()
                fragment.selectRating(1)
                fragment.updateRatingStars(1)
            }
            11 -> {
                fragment.clearRatingSelection()
                fragment.selectRating(2)
                fragment.updateRatingStars(2)
            }
            12 -> {
                fragment.clearRatingSelection()
                fragment.selectRating(3)
                fragment.updateRatingStars(3)
            }
            13 -> {
                fragment.clearRatingSelection()
                fragment.selectRating(4)
                fragment.updateRatingStars(4)
            }
            0 -> {
                // Logs the coins event with its parameters before opening YuluVoltsActivity.
                val params = RideEndFragmentInitViewsEventParamsClosure1x1(fragment)
                fragment.logEventWithParams(
                    "ERD_EARNED_COINS_CTA-BTN",
                    KotlinUtility.buildJsonObject(params)
                )

                fragment.startActivity(Intent(fragment.activity, YuluVoltsActivity::class.java))
            } else -> {
                // Every code not matched above, not just one specific value, gives a 5-star
                // rating.
                fragment.clearRatingSelection()
                fragment.selectRating(5)
                fragment.updateRatingStars(5)
            }
        }
    }

}
