/*
 * Handles a tap on a payment-mode tile: invoke forwards the view, PaymentMode and position to
 * handleTileClick. That method checks the host activity and connectivity, logs the tap through two
 * analytics calls, then branches on the PaymentType. UPI, NB/WALLET and BNPL configure and show a
 * bottom sheet, CARD opens another fragment, and other types reset OTP handling. Each sheet gets a
 * View.OnClickListener calling a companion proceed method, which hides the keyboard, pushes a
 * payment model and toolbar to the API layer and logs the proceed tap. UPI and BNPL sheets also
 * get a verification listener that calls verifyEligibilityAPI first.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.payu.base.listeners.VerifyServiceListener
import com.payu.base.models.ApiResponse
import com.payu.base.models.BnplOption
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.UPIOption
import com.payu.otpparser.OtpParser
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.listeners.BottomSheetVerificationListener
import com.payu.ui.model.listeners.VerificationResultListener
import com.payu.ui.model.models.VerificationResult
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils

/**
 * Implements Function3 so an instance can be passed wherever a (View?, PaymentMode, Int) -> Unit
 * callback is expected; it holds the host fragment to reach its activity, context and child
 * fragment manager.
 */
class k(
    private val paymentFragment: j
) : Function3<View?, PaymentMode, Int, Unit> {

    /**
     * The Int argument is the tile's position, which is only forwarded to the analytics calls here
     * and in the proceed methods.
     */
    override fun invoke(p1: View?, p2: PaymentMode, p3: Int) {
        handleTileClick(p1, p2, p3)
    }

    /**
     * Does nothing when the fragment has no activity; with no network it only shows the network
     * error, so no analytics are logged and no sheet is built.
     */
    private fun handleTileClick(view: View?, item: PaymentMode, position: Int) {
        paymentFragment.activity?.let {

            if (ViewUtils.isInternetAvailable(it)) {

                // The UPI, NB/WALLET and BNPL branches below configure this builder and end by
                // calling a() on it and show on the result; the CARD and default branches leave it
                // unused.
                val bottomSheetBuilder =
                    com.payu.ui.view.customViews.a.a(
                        paymentFragment.childFragmentManager,
                        paymentFragment.k1
                    )

                bottomSheetBuilder.u = item.name

                // A tile with no type is logged with the fixed label "Unlock Saved Options"; a
                // typed tile is logged only when getCTANameValueForPaymentType returns a non-null
                // name.
                if (item.type != null) {
                    AnalyticsUtils.getCTANameValueForPaymentType(item.type)?.let { it1 ->
                        AnalyticsUtils.logTilesData(
                            paymentFragment.requireContext(),
                            it1, "Tiles View Clicked",
                            paymentFragment.l3,
                            position
                        )
                    }

                    // Both analytics calls take the same values in a different order: position
                    // comes before l3 here but after it in logTilesData, so keep each method's
                    // order when editing.
                    AnalyticsUtils.getCTANameValueForPaymentType(item.type)?.let { it1 ->
                        AnalyticsUtils.logTilesDataForKibana(
                            paymentFragment.requireContext(),
                            it1, "Tiles View Clicked",
                            position,
                            paymentFragment.l3
                        )
                    }
                } else {
                    AnalyticsUtils.logTilesData(
                        paymentFragment.requireContext(),
                        "Unlock Saved Options", "Tiles View Clicked",
                        paymentFragment.l3, position
                    )
                    AnalyticsUtils.logTilesDataForKibana(
                        paymentFragment.requireContext(),
                        "Unlock Saved Options", "Tiles View Clicked",
                        position,
                        paymentFragment.l3
                    )
                }

                // Read once here and assigned in the UPI branch (false) and in the BNPL branch
                // (the option's isEligible).
                val eligibilityLiveData = bottomSheetBuilder.A

                when (item.type) {
                    PaymentType.UPI -> {
                        val drawable = paymentFragment.context?.resources?.let { res ->
                            ResourcesCompat.getDrawable(
                                res,
                                R.drawable.powered_by_upi,
                                null
                            )
                        }

                        // Only the first entry of optionDetail is used, and both listeners below
                        // capture this same object, so the VPA written into it during verification
                        // is what proceedWithUpi later turns into the payment model.
                        val paymentOption = item.optionDetail?.get(0) as UPIOption

                        bottomSheetBuilder.w = ""
                        bottomSheetBuilder.y = null
                        eligibilityLiveData.value = false
                        bottomSheetBuilder.H = true
                        bottomSheetBuilder.z = paymentFragment.context?.getString(R.string.enter_vpa_id)
                        // Verifies the entered VPA before the user can proceed
                        bottomSheetBuilder.B = object : BottomSheetVerificationListener {
                            override fun onClick(
                                bottomSheetView: View?,
                                listener: VerificationResultListener
                            ) {
                                ViewUtils.hideSoftKeyboardFromToken(paymentFragment.requireActivity(), bottomSheetView)
                                // Reads the etPhoneAndUPI field of the sheet's view at the moment
                                // of the tap.
                                val enteredVpa: String =
                                    bottomSheetView?.findViewById<EditText>(R.id.etPhoneAndUPI)?.text.toString()
                                paymentOption.vpa = enteredVpa
                                paymentOption.category = null

                                SdkUiInitializer.apiLayer?.verifyEligibilityAPI(paymentOption, object : VerifyServiceListener {
                                    override fun eligibilityDetails(response: ApiResponse) {
                                        // A response without a status yields no result, so the
                                        // listener is not called at all; for example, status false
                                        // with an error message becomes VerificationResult(false,
                                        // thatMessage, successMessage).
                                        val result: VerificationResult? = when (val status = response.status) {
                                            null -> null
                                            else -> VerificationResult(status, response.errorMessage, response.successMessage)
                                        }
                                        result?.let { res -> listener.onResult(res) }
                                    }
                                })
                            }
                        }
                        // Proceeding is wired separately from verification: this listener only
                        // calls proceedWithUpi, which does not call the eligibility API again.
                        bottomSheetBuilder.C = View.OnClickListener { clickedView ->
                            proceedWithUpi(paymentFragment, paymentOption, position, clickedView)
                        }
                        bottomSheetBuilder.E = drawable

                        val bottomSheet = bottomSheetBuilder.a()
                        bottomSheet.c.show(bottomSheet.a, bottomSheet.b)
                    }

                    PaymentType.NB, PaymentType.WALLET -> {
                        // Null when optionDetail is null, in which case the image URL set below is
                        // also null.
                        val paymentOption: PaymentOption? = item.optionDetail?.get(0)
                        bottomSheetBuilder.F = item.l1OptionSubText
                        bottomSheetBuilder.D = paymentOption?.imageURL
                        // proceedWithOption logs under the mode's own type, so NB and WALLET
                        // proceed taps are reported under their own names.
                        bottomSheetBuilder.C = View.OnClickListener { clickedView ->
                            proceedWithOption(paymentFragment, paymentOption, item, position, clickedView)
                        }
                        val bottomSheet = bottomSheetBuilder.a()
                        bottomSheet.c.show(bottomSheet.a, bottomSheet.b)
                    }

                    PaymentType.BNPL -> {
                        val paymentOption = item.optionDetail?.get(0) as BnplOption

                        // All BNPL configuration here, including the verification and proceed
                        // listeners, runs only when both C3 and the option's imageURL are
                        // non-null; otherwise the sheet is still built and shown below without
                        // them.
                        paymentFragment.p1?.C3?.let { title ->
                            paymentOption.imageURL?.let { imageUrl ->
                                val eligible = paymentOption.isEligible
                                bottomSheetBuilder.v = title
                                bottomSheetBuilder.x = true
                                eligibilityLiveData.value = eligible
                                bottomSheetBuilder.H = paymentOption.isEligible
                                bottomSheetBuilder.D = imageUrl
                                // Checks whether the entered mobile number is eligible for this option
                                bottomSheetBuilder.B = object : BottomSheetVerificationListener {
                                    override fun onClick(
                                        bottomSheetView: View?,
                                        verificationResultListener: VerificationResultListener
                                    ) {
                                        ViewUtils.hideSoftKeyboard(paymentFragment.requireActivity())
                                        val enteredMobileNo: String? =
                                            bottomSheetView?.findViewById<EditText>(R.id.etPhoneAndUPI)?.text.toString()
                                        // Stored on the element at index 0 of item.optionDetail,
                                        // which proceedWithBnpl reads again, so the verified
                                        // number is present when the payment model is built.
                                        paymentOption.phoneNumber = enteredMobileNo

                                        SdkUiInitializer.apiLayer?.verifyEligibilityAPI(paymentOption, object : VerifyServiceListener {
                                            override fun eligibilityDetails(response: ApiResponse) {
                                                // Eligibility comes from the first option in the
                                                // response, not from the request; a missing option or
                                                // one of another type counts as not eligible.
                                                val responseOption = response.paymentOptionList?.firstOrNull() as? BnplOption
                                                val isEligible = responseOption?.isEligible == true
                                                // When not eligible, the response's own errorMessage
                                                // is overwritten with the mobile_not_eligibile_error
                                                // string, so the result carries that text instead of
                                                // the server's; when eligible, the server's messages
                                                // pass through unchanged.
                                                if (!isEligible) {
                                                    response.errorMessage = paymentFragment.requireContext().getString(R.string.mobile_not_eligibile_error)
                                                }
                                                val result = VerificationResult(isEligible, response.errorMessage, response.successMessage)
                                                verificationResultListener.onResult(result)
                                            }
                                        })
                                    }
                                }
                                bottomSheetBuilder.C = View.OnClickListener { clickedView ->
                                    proceedWithBnpl(paymentFragment, item, position, clickedView)
                                }
                            }
                        }
                        val bottomSheet = bottomSheetBuilder.a()
                        bottomSheet.c.show(bottomSheet.a, bottomSheet.b)
                    }

                    PaymentType.CARD ->{
                        // No bottom sheet here: a new fragment gets an "initiated_from" argument
                        // of "Cards" and is passed to p1's b with a null second argument; if p1 is
                        // null nothing is opened.
                        val cardsFragment: Fragment = a()
                        val bundle = Bundle()
                        bundle.putSerializable("initiated_from", "Cards")
                        cardsFragment.arguments = bundle
                        paymentFragment.p1?.b(cardsFragment, null)
                    }

                    else -> {
                        // Resets the view model and replaces its OTP parser with a fresh instance
                        paymentFragment.p1?.v()
                        paymentFragment.p1?.let { paymentOptionsViewModel ->
                            val requireActivity = paymentFragment.requireActivity()
                            // lifeCycleOnDestroy is called on the instance returned for this
                            // activity before getInstance is called again for the value stored in
                            // E3.
                            if (OtpParser.getInstance(requireActivity) != null) {
                                OtpParser.getInstance(requireActivity)
                                    ?.lifeCycleOnDestroy()
                            }
                            paymentOptionsViewModel.E3 = OtpParser.getInstance(requireActivity)
                        }
                    }
                }
            }
            else {
                ViewUtils.showNetworkError(it)
            }
        }
    }

    companion object {

        /**
         * Private helper reached only from the UPI sheet's click listener; after hiding the
         * keyboard it builds a payment model from the option with a null second argument and hands
         * it to the API layer with a toolbar built from the option's additionalCharge.
         */
        private fun proceedWithUpi(fragment: j, paymentOption: UPIOption, position: Int, view: View?) {
            ViewUtils.hideSoftKeyboard(fragment.requireActivity())
            SdkUiInitializer.apiLayer?.updatePaymentState(Utils.getPaymentModel(paymentOption, null), ViewUtils.getToolbar(fragment.requireContext(), paymentOption.additionalCharge))

            // Logs the proceed tap under the fixed UPI type, using the same two-call pattern as
            // the tile tap.
            AnalyticsUtils.getCTANameValueForPaymentType(PaymentType.UPI)?.let { it1 ->
                AnalyticsUtils.logTilesData(
                    fragment.requireContext(),
                    it1,
                    "Tiles Proceed Clicked",
                    fragment.l3,
                    position
                )
            }

            AnalyticsUtils.getCTANameValueForPaymentType(PaymentType.UPI)?.let { it1 ->
                AnalyticsUtils.logTilesDataForKibana(
                    fragment.requireContext(),
                    it1,"Tiles Proceed Clicked",
                    position,
                    fragment.l3
                )
            }
        }

        /**
         * Called from the NB/WALLET sheet with the option taken from the tile; paymentOption must
         * be non-null here, and the analytics below are skipped when item.type is null.
         */
        fun proceedWithOption(
            fragment: j,
            paymentOption: PaymentOption?,
            item: PaymentMode,
            position: Int,
            view: View?
        ) {
            ViewUtils.hideSoftKeyboard(fragment.requireActivity())
            val paymentModel = Utils.getPaymentModel(paymentOption!!, null)
            SdkUiInitializer.apiLayer?.updatePaymentState(paymentModel, ViewUtils.getToolbar(fragment.requireContext(), paymentOption.additionalCharge))

            item.type?.let {
                AnalyticsUtils.getCTANameValueForPaymentType(it)?.let { it1 ->
                    AnalyticsUtils.logTilesData(
                        fragment.requireContext(),
                        it1,
                        "Tiles Proceed Clicked",
                        fragment.l3,
                        position
                    )
                }
            }

            item.type?.let {
                AnalyticsUtils.getCTANameValueForPaymentType(it)?.let { it1 ->
                    AnalyticsUtils.logTilesDataForKibana(
                        fragment.requireContext(),
                        it1,
                        "Tiles Proceed Clicked",
                        position,
                        fragment.l3
                    )
                }
            }
        }

        /**
         * Reads the first option again rather than taking it as a parameter, so it sees the phone
         * number stored during BNPL verification; updatePaymentState runs only when
         * getPaymentModel returns non-null, and with no options only the analytics are logged.
         */
        fun proceedWithBnpl(fragment: j, item :PaymentMode, position: Int, view: View?) {
            ViewUtils.hideSoftKeyboard(fragment.requireActivity())

            val paymentOption = item.optionDetail?.get(0)
            // The category is cleared on the option object itself, so it stays null for any later
            // use of the same PaymentMode.
            paymentOption?.category = null
            paymentOption?.let { option ->
                val paymentModel = Utils.getPaymentModel(option, null)
                if (paymentModel != null) {
                    SdkUiInitializer.apiLayer?.updatePaymentState(paymentModel, ViewUtils.getToolbar(fragment.requireContext(), option.additionalCharge))
                }
            }

            // Both calls use the fixed BNPL type rather than item.type.
            AnalyticsUtils.getCTANameValueForPaymentType(PaymentType.BNPL)?.let { it1 ->
                AnalyticsUtils.logTilesData(
                    fragment.requireContext(),
                    it1,"Tiles Proceed Clicked",
                    fragment.l3,
                    position
                )
            }

            AnalyticsUtils.getCTANameValueForPaymentType(PaymentType.BNPL)?.let { it1 ->
                AnalyticsUtils.logTilesDataForKibana(
                    fragment.requireContext(),
                    it1,
                    "Tiles Proceed Clicked",
                    position,
                    fragment.l3
                )
            }
        }
    }
}
