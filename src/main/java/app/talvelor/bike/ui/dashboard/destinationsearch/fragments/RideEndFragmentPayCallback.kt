/*
 * Retrofit callback for the can-user-pay check on the ride-end screen. When a successful
 * response's data has canPay true, it parses that data into CanUserPayResponse and copies the
 * enforced payment modes into the fragment's payment helper. Then, if the network is up and the
 * remote-config flag is off, it builds a payment request for the outstanding balance and hands it
 * to the payment SDK. When canPay is false, it shows BikeUnavailableDialog with the server
 * message. Transport failures show a no-internet message.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.CanUserPayResponse
import app.talvelor.bike.ui.dialog.BikeUnavailableDialog
import app.talvelor.bike.util.Util
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RideEndFragmentPayCallback(private val fragment: RideEndFragment) :
    Callback<BaseResponse> {
    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        // Skips all UI work if the fragment was detached before the response arrived.
        if (!fragment.isAdded) return
        if (response.isSuccessful) {
            val body = response.body()!!
            val canPay = body.data["canPay"].asBoolean
            if (canPay) {
                // The same data object is parsed a second time, here into a typed model, to read
                // enforce_payment_modes and method.
                val canUserPayResponse =
                    Gson().fromJson(body.data, CanUserPayResponse::class.java)
                fragment.yuluPayment!!.paymentTypes =
                    canUserPayResponse.enforce_payment_modes
                if (fragment.yuluPayment != null) {
                    canUserPayResponse.method
                }
                val payModesForVechile: String? = canUserPayResponse.method

                // When the remote-config boolean read below is true, the whole payment launch is
                // skipped without any message.
                if (Util.isNetworkAvailable(fragment.baseContext)) {
                    if (!YuluConsumerApplication.getInstance().remoteConfig.getBoolean(
                            "hide_payu_gateway"
                        )
                    ) {


                        fragment.yuluPayment?.isDevEnabled = false
                        fragment.showProgress(false)


                        // Runs only when an end-ride response exists. Its outstandingBalance
                        // becomes the request's first argument and method the fourth, while the
                        // other arguments are fixed constants.
                        fragment.endRideResponse?.apply {

                            val paymentRequest =
                                fragment.yuluPayment!!.createPaymentRequest(
                                    this.outstandingBalance!!,
                                    -1,
                                    "",
                                    payModesForVechile,
                                    -1,
                                    false,
                                    0.0,
                                    -1,
                                    -1,
                                    -1,
                                    null,
                                    null,
                                    false
                                )
                            fragment.yuluPayment?.redirectToPaymentSDK(paymentRequest)

                        }


                    }
                } else fragment.showMessage(fragment.getString(R.string.no_internet_conn))


            } else {
                val bikeUnlockDialog =
                    BikeUnavailableDialog()
                val bundle = Bundle()
                bundle.putString("message", response.body()!!.message)
                bikeUnlockDialog.arguments = bundle
                bikeUnlockDialog.setStyle(
                    DialogFragment.STYLE_NORMAL,
                    R.style.dialog_frament_theme
                )
                bikeUnlockDialog.show(
                    fragment.childFragmentManager, "BikeUnlockDialog"
                )
            }
        }
    }

    /**
     * Any transport failure hides the progress indicator and shows the no-internet message.
     */
    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        fragment.dismissProgress()
        fragment.showMessage(fragment.getString(R.string.no_internet_conn))
    }
}
