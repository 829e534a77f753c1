/*
 * Decides what tapping add money does. If the nudge reply has data and the nudge is enabled and
 * not yet shown, a limiting info bottom sheet opens; its limit-reached action rewinds the back
 * stack to the onboarding landing screen or builds that screen fresh. Otherwise a second request,
 * built from the current location, asks whether the user may pay. A yes sets the allowed payment
 * modes and method, checks the top-up minimum and the network, then logs the tap and starts
 * payment. A no shows a dialog with the server's message.
 */
package app.talvelor.bike.ui.wallet

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.talvelor.bike.R
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.LeaseBaseActivity
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.CanUserPayResponse
import app.talvelor.bike.models.PayableStatusRequest
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.dialog.BikeUnavailableDialog
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.ltr.fragments.LtrOnboardingLandingFragment
import app.talvelor.bike.ui.ltr.interfaces.LtrLimitingFlowListener
import app.talvelor.bike.ui.ltr.popups.LimitingLTRInfoBottomSheet
import app.talvelor.bike.util.Util
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WalletMoneyFragmentOnAddButtonClickClosure(private val fragment: WalletMoneyFragment) :
    Callback<ObjectBaseResponseMeta<LtrNudgeAlertResponse>> {

    override fun onResponse(
        call: Call<ObjectBaseResponseMeta<LtrNudgeAlertResponse>?>,
        response: Response<ObjectBaseResponseMeta<LtrNudgeAlertResponse>?>
    ) {
        if (response.isSuccessful) {
            // The sheet is offered only when the reply has data, ltrNudgeShown is false and
            // ltrFlowEnabled is true. Missing data or either flag failing falls through to the
            // payment check instead.
            if (response.body() != null && response.body()!!.data != null && !fragment.ltrNudgeShown && fragment.ltrFlowEnabled) {
                val bottomSheet = LimitingLTRInfoBottomSheet()
                bottomSheet.limitingFlowListener = object : LtrLimitingFlowListener {
                    override fun onLimitReached() {
                        val fm = fragment.requireActivity().supportFragmentManager
                        val ltrFragment =
                            fm.findFragmentByTag(FragmentConstants.LTR_ONBOARDING_LANDING_ALIAS_NAME)
                        // If a landing fragment is already in the manager, its view model is reset
                        // and the screens above it are popped. The user returns to that fragment
                        // instead of getting a second copy.
                        if (ltrFragment is LtrOnboardingLandingFragment) {
                            ltrFragment.viewModel().reset()
                            // The count is read once, so each pop is queued against the original
                            // stack size: one pop for every entry above the top landing entry.
                            for (i in fm.backStackEntryCount - 1 downTo 0) {
                                if (fm.getBackStackEntryAt(i).name != FragmentConstants.LTR_ONBOARDING_LANDING_ALIAS_NAME) {
                                    fm.popBackStack()
                                } else {
                                    break
                                }
                            }
                        } else {
                            // If no landing fragment is found, every back stack entry is popped,
                            // since the count is read only once. A new landing fragment is then
                            // added under its alias tag.
                            for (i in 0 until fm.backStackEntryCount) {
                                fm.popBackStack()
                            }
                            val ltrOnboardingLandingFragment = LtrOnboardingLandingFragment()
                            (fragment.requireActivity() as LeaseBaseActivity).addFragmentOnUiThread(
                                ltrOnboardingLandingFragment,
                                FragmentConstants.LTR_ONBOARDING_LANDING_ALIAS_NAME,
                                true
                            )
                        }
                    }

                    override fun onLimitAccepted() {
                    }

                    override fun onLimitDeclined() {
                    }

                    override fun onLimitWarningShown() {
                    }

                    override fun dismiss() {
                    }
                }
                val bundle = Bundle()
                // The nudge data is passed as a parcelable fragment argument, so it survives the
                // sheet being recreated.
                bundle.putParcelable(
                    "LTR_NUDGE_OR_ALERT_RESPONSE",
                    response.body()!!.data
                )
                bottomSheet.arguments = bundle
                bottomSheet.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme)
                // showNow commits synchronously and throws if state is already saved. The sheet is
                // therefore skipped when the fragment is detached or its child manager has saved
                // state.
                if (fragment.isAdded && !fragment.childFragmentManager.isStateSaved) {
                    bottomSheet.showNow(
                        fragment.childFragmentManager, LimitingLTRInfoBottomSheet::class.java.name
                    )
                }
            } else {
                val latLng = LocationHelper.getInstance().getLatLng()
                var mRequest = LatLngRequest()
                mRequest.latitude = latLng.latitude
                mRequest.longitude = latLng.longitude
                // The request carries the current coordinates and a fixed mode code.
                val request = PayableStatusRequest(latLng.latitude, latLng.longitude, "PM")
                val canPayAPi = RestClient.getInstance().api.canUserPayWallet(request)
                canPayAPi.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(
                        call: Call<BaseResponse?>,
                        response: Response<BaseResponse?>
                    ) {
                        // The nested reply is ignored unless it succeeded and the fragment is
                        // still attached, because the branches below need its context and child
                        // fragment manager.
                        if (response.isSuccessful && fragment.isAdded) {
                            // canPay is read from the raw JSON data first. Only when it is true
                            // does Gson convert the same data into a CanUserPayResponse for the
                            // modes and method.
                            val payable = response.body()!!.data["canPay"].asBoolean
                            if (payable) {
                                val canUserPayResponse = Gson().fromJson(
                                    response.body()!!.data, CanUserPayResponse::class.java
                                )
                                fragment.yuluPayment!!.paymentTypes =
                                    canUserPayResponse.enforce_payment_modes
                                if (fragment.yuluPayment != null) {
                                    canUserPayResponse.method
                                }
                                fragment.paymentMethod = canUserPayResponse.method
                                val balance = fragment.adapter.topupAmount
                                // topupAmount starts equal to initialTopupAmount from the billing
                                // reply, so the minimum is the server's initial value. For
                                // example, with an initial value of 100.0 lowered to 50.0, the
                                // toast reads "Minimum recharge amount is 100.00" and payment
                                // stops.
                                if (balance < fragment.adapter.initialTopupAmount) {
                                    val message = String.format(
                                        "Minimum recharge amount is %.2f",
                                        fragment.adapter.initialTopupAmount
                                    )
                                    Toast.makeText(
                                        fragment.attachedContext,
                                        message,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else if (!Util.isNetworkAvailable(
                                        fragment.attachedContext
                                    )
                                ) {
                                    fragment.showToast(fragment.getString(R.string.no_internet_conn))
                                } else {
                                    // The click event is logged with its sync flag set before
                                    // payment starts.
                                    fragment.logEventWithBodyAndSync(
                                        "PAY-NOW-CLICK",
                                        null,
                                        true
                                    )
                                    fragment.startPayment()
                                }
                            } else {
                                // A false canPay shows the server's message in a dialog instead of
                                // starting payment.
                                val dialog = BikeUnavailableDialog()
                                val args = Bundle()
                                args.putString("message", response.body()!!.message)
                                dialog.arguments = args
                                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme)
                                dialog.show(fragment.childFragmentManager, "BikeUnlockDialog")
                            }
                        }
                    }

                    override fun onFailure(
                        call: Call<BaseResponse?>,
                        throwable: Throwable
                    ) {
                    }
                })
            }
        }
    }

    override fun onFailure(
        call: Call<ObjectBaseResponseMeta<LtrNudgeAlertResponse>?>,
        t: Throwable
    ) {
    }
}
