/*
 * Applies one observed, untyped value to the EMI tenure fragment's views and view models, with the
 * `branch` number chosen at construction deciding how the value is cast and what it triggers. One
 * instance serves one branch, so the class stands in for many typed observers. Each branch casts
 * `data` to the type it expects and throws if the value has a different type, or is null where the
 * cast is non-null. Branches toggle views on nullable fragment properties, read and clear shared
 * `InternalConfig` offer state, and forward requests to `SdkUiInitializer.apiLayer`, passing the
 * EMI tenure view model along. Any number not listed falls through to the loading-dialog branch.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.payu.base.models.EMIOption
import com.payu.base.models.ImageDetails
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.base.models.calculateEmi.CalculateEmiRequest
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ImageViewUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.viewmodel.Event

/**
 * Observer shared by the EMI tenure screen; [branch] selects which live data this instance handles.
 */
class EmiStateObserver (val fragment : EmiTenureFragment, val branch : Int) : Observer<Any?> {
    /**
     * Views are reached through safe calls on nullable fragment properties, so a view that is not
     * present is skipped and does not fail.
     */
    override fun onChanged(data: Any?) {
        when(branch){
            0 -> {
                // A null or empty message leaves the layout as it was; unlike branches 1 and 2,
                // this branch never hides it.
                val msg : String? = data as String?
                if (msg != null && msg.isNotEmpty()) {
                    fragment.siSummaryTitleLayout?.visibility = View.VISIBLE
                    fragment.siSummaryTitleView?.text = msg
                }
            }
            1 -> {
                // Only null hides the layout; an empty string still shows it, with blank text.
                val msg : String? = data as String?
                if (msg != null) {
                    fragment.emiSummaryLayout?.visibility = View.VISIBLE
                    fragment.emiSummaryTitleView?.text = msg
                } else {
                    fragment.emiSummaryLayout?.visibility = View.GONE
                }
            }
            2 -> {
                val msg : String? = data as String?
                if (msg != null) {
                    fragment.emiSummaryProcessingFeeLayout?.visibility = View.VISIBLE
                    fragment.emiSummaryProcessingFeeTitleView?.text = msg
                } else {
                    fragment.emiSummaryProcessingFeeLayout?.visibility = View.GONE
                }
            }
            3 -> {
                // The non-null cast throws if a null is emitted here.
                if (data as Boolean) {
                    // Clearing `emiOfferInfo` means branch 4's EMI-mode check then depends only on
                    // `offerInfo`.
                    InternalConfig.emiOfferInfo = null
                    fragment.changeOfferLayout?.visibility = View.VISIBLE
                    fragment.offerTitleView?.text = InternalConfig.offerInfo?.title
                    fragment.offerDetailsView?.text = InternalConfig.offerInfo?.description
                    // Both EMI summary layouts are hidden so the offer panel takes their place.
                    fragment.emiSummaryLayout?.visibility = View.GONE
                    fragment.emiSummaryProcessingFeeLayout?.visibility = View.GONE
                } else {
                    fragment.changeOfferLayout?.visibility = View.GONE
                }
            }
            4 -> {
                // In the `isEmiMode` expression, `&&` binds tighter than `||`, so it reads as
                // (offer present and not "CASHBACK") or `emiOfferInfo` present. For example, a
                // "CASHBACK" offer with `emiOfferInfo` null gives false.
                val amount: Double? = data as Double?
                fragment.activityViewModel?.updateAmount(
                    oldAmount = amount,
                    isEmiMode = InternalConfig.offerInfo?.offerType != "CASHBACK"  && InternalConfig.offerInfo != null || InternalConfig.emiOfferInfo != null
                )
            }
            5 -> {
                val calculateEmiRequest : CalculateEmiRequest? = data as CalculateEmiRequest?
                fragment.emiTenureViewModel?.let { model ->
                    model.showProgress.value = true
                    SdkUiInitializer.apiLayer?.calculateEmiApi(calculateEmiRequest, model)
                }
            }
            6 -> {
                val clearEmiData = data as Boolean?
                fragment.emiTenureViewModel?.clearEmiData()
            }
            7 -> {
                val prePopulatedBNPLData = data as Boolean?
                fragment.activityViewModel?.updateState(false)
            }
            8 -> {
                val addCardValidation = data as Boolean?
                fragment.emiTenureViewModel?.let { model ->
                    val bankCode =
                        Utils.getValueFromPaymentOption("bankCode", model.paymentOption?.otherParams as? HashMap<*, *>) as String?
                    if (model.isOfferValidationRequired && model.isCardValid) {
                        // Validation needs the offer-validation flag and a valid card. The bank
                        // code must also be absent from `excludedBankCodes`, and an empty
                        // exclusion list lets any bank through.
                        if (model.excludedBankCodes.isEmpty() || !model.excludedBankCodes.contains(bankCode)) {
                            // An applied offer that is not a no-cost EMI offer needs no validation here
                            if (InternalConfig.offerInfo != null && InternalConfig.offerInfo?.isNoCostEmi != true) {
                                // This `return` leaves `onChanged` entirely, so progress is not
                                // shown and no validation call is made.
                                return
                            }
                            model.showProgress.value = true
                            // Spaces are stripped before the card number is sent, e.g. "4111 1111"
                            // becomes "41111111".
                            val enteredCardNumber = model.cardNumber.replace(" ", "", true)
                            val selectedBankCode = (model.paymentOption?.otherParams as HashMap<String, String>)["bankCode"]
                            SdkUiInitializer.apiLayer?.validateOfferDetails(
                                "EMI",
                                enteredCardNumber,
                                selectedBankCode,
                                null,
                                model,
                                true
                            )
                        }
                    }
                }
            }
            9 -> {
                val cardUIData = data as Event<*>?
                cardUIData?.run {
                    fragment.emiTenureViewModel?.clearEmiData()
                }
            }
            10 -> {
                val changeOfferInfoData = data as Boolean?
                val text = fragment.requireContext().resources.getString(R.string.payu_tenure_revisit_message)
                // The revisit message is shown in a snackbar with the EMI icon.
                ViewUtils.showSnackBar(text, R.drawable.payu_emi, fragment.requireActivity())
            }
            11 -> {
                val call_dismiss = data as Boolean
            }
            12 -> {
                val handleBottomSheetVisibility = data as Boolean
                if (handleBottomSheetVisibility) {
                    // The listener is stored on the fragment so that the hide path can remove this
                    // same instance.
                    fragment.globalLayoutListener = ViewUtils.attachViewTreeListener(fragment.addCardLayout, fragment.transparentView)
                    fragment.transparentView?.visibility = View.VISIBLE
                    // Touch listeners that return true consume every touch, which stops both
                    // scroll views from scrolling while the overlay is visible.
                    fragment.addCardScrollView?.setOnTouchListener { _, _ -> true }
                    fragment.activityScrollView?.setOnTouchListener { _, _ -> true }
                } else {
                    // Removal uses whatever listener the show path last stored in
                    // `globalLayoutListener`.
                    ViewUtils.removeViewTreeListener(fragment.globalLayoutListener, fragment.addCardLayout)
                    fragment.transparentView?.visibility = View.GONE
                    fragment.addCardScrollView?.setOnTouchListener(null)
                    fragment.activityScrollView?.setOnTouchListener(null)
                }
            }
            13 -> {
                val executeNoCostEmi = data as Boolean
                if (executeNoCostEmi) {
                    // The no-cost EMI path builds a calculate-EMI request from the offer key (zero
                    // or one key) and the payment amount, instead of updating offer state.
                    if (InternalConfig.offerInfo != null && InternalConfig.offerInfo?.isNoCostEmi == true) {
                        val offerKeys = arrayListOf<String>()
                        InternalConfig.offerInfo?.offerKey?.let {
                            offerKeys.add(it)
                        }
                        // A missing or non-numeric amount becomes 0.0, e.g. "1500.00" gives 1500.0
                        // while "abc" gives 0.0.
                        val amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull() ?: 0.0
                        val paymentOption: CalculateEmiRequest? = fragment.emiTenureViewModel?.let { cardDetailsViewModel ->
                            CalculateEmiRequest(
                                paymentOptions = cardDetailsViewModel.getEmiPaymentOptions(),
                                offerKeys = offerKeys,
                                amount = amount
                            )
                        }
                        if(paymentOption != null) {
                            fragment.emiTenureViewModel?.let{ cardDetailsViewModel ->
                                cardDetailsViewModel.selectedOfferKeys = arrayListOf()
                                paymentOption.offerKeys?.forEach { offerKey ->
                                    if(offerKey != null)
                                        cardDetailsViewModel.selectedOfferKeys.add(offerKey)
                                }
                                // `isEmiCalculated` is reset before the request is posted, so any
                                // observer of `calculateEmiRequest` already sees it as false.
                                cardDetailsViewModel.isEmiCalculated = false
                                cardDetailsViewModel.calculateEmiRequest.value = paymentOption
                            }
                        }
                    } else {
                        fragment.emiTenureViewModel?.updateOfferState(data)
                    }
                } else {
                    // Turning the offer off clears the shared `offerInfo` before the view model is
                    // told the new state.
                    InternalConfig.offerInfo = null
                    fragment.emiTenureViewModel?.updateOfferState(data)
                }

                // This call runs on every emission of branch 13, after whichever path was taken.
                fragment.emiTenureViewModel?.updateEmiDetails()
            }
            14 -> {
                val setSIValue = data as Boolean
                if (setSIValue) {
                    // The keyboard is hidden only on true; false does nothing.
                    ViewUtils.hideSoftKeyboard(fragment.activity)
                }
            }
            15 -> {
                val show_card_save_option = data as Boolean
                if (show_card_save_option) {
                    fragment.saveCardSwitchLayout?.visibility = View.VISIBLE
                } else {
                    fragment.saveCardSwitchLayout?.visibility = View.GONE
                }
            }
            16 -> {
                val show_back_button = data as Boolean?
                fragment.showBackButton = show_back_button
            }
            17 -> {
                val checkboxStatus = data as Boolean
                if (checkboxStatus) {
                    ViewUtils.enableView(fragment.payButton)
                } else {
                    ViewUtils.disableView(fragment.payButton)
                }
            }
            18 -> {
                val imageDetails = data as ImageDetails?
                ImageViewUtils.setImage(fragment.emiIconView, imageDetails)
            }
            19 -> {
                val emiName = data as String?
                if (fragment.footerEmiNameView != null) {
                    fragment.footerEmiNameView?.text = emiName
                }
            }
            20 -> {
                // The whole list is replaced with clones of the emitted options. An element that
                // is not an `EMIOption` throws a ClassCastException.
                val defaultSelectedPosition = data as ArrayList<PaymentOption>
                fragment.emiList = arrayListOf<EMIOption>()
                for (option in defaultSelectedPosition) {
                    fragment.emiList?.add((option as EMIOption).clone() as EMIOption)
                }
                // `interestCharged` is reset whenever a new option list arrives.
                InternalConfig.interestCharged = null
            }
            21 -> {
                val position = data as Int
                // The bottom sheet is shown only while the activity is neither finishing nor
                // destroyed. `requireActivity` itself throws if the fragment is detached.
                if (!fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed) {
                    fragment.bottomSheet = RoundedCornerBottomSheet.newInstance(position)
                    fragment.bottomSheet?.show(fragment.requireActivity().supportFragmentManager, fragment.bottomSheet?.tag)
                    // The fragment is registered as the listener right after the sheet is shown,
                    // and it replaces any earlier `bottomSheet` reference.
                    fragment.bottomSheet?.setListener(fragment)
                }
            }
            22 -> {
                val postResetSiCleanUp = data as Boolean
                if (postResetSiCleanUp) {
                    // This branch and branch 23 dismiss the same stored bottom sheet; a null sheet
                    // is skipped.
                    fragment.bottomSheet?.dismiss()
                }
            }
            23 -> {
                val postResetEmiCleanUp = data as Boolean
                if (postResetEmiCleanUp) {
                    fragment.bottomSheet?.dismiss()
                }
            }
            else -> {
                // Every branch number outside 0–23 lands here, and a null value throws on the
                // non-null cast.
                val isLoading = data as Boolean
                if (isLoading) {
                    ViewUtils.showProgressDialog(fragment.context)
                } else {
                    ViewUtils.hideProgressDialog()
                }
            }
        }
    }
}
