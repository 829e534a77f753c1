/*
 * Applies each value that a lifecycle Observer receives to one view of a
 * NetBankingDetailsFragment. The integer branch, fixed at construction, picks both the target view
 * and how the value is read. The value's runtime type has to match the cast used by that branch,
 * or a ClassCastException is thrown. In several branches a String, whatever its content, selects
 * the configured primary colour, and any other value is taken as an Int colour. Branches that call
 * requireActivity or requireContext need the fragment to be attached.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.base.models.ImageDetails
import com.payu.base.models.InternalConfig
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ImageViewUtils
import com.payu.ui.model.utils.ViewUtils

/**
 * Branch values 0 to 19 each have their own case, and any other number falls through to the
 * accountHolderNameLayout stroke update.
 */
class FragmentChangeObserver(
    val fragment: NetBankingDetailsFragment,
    val branch: Int
) : Observer<Any?> {

    /**
     * The value may be null, but branches that cast with 'as Boolean' or 'as Int' throw on null,
     * while the 'as String?', 'as Int?' and 'as ImageDetails?' casts pass null through.
     */
    override fun onChanged(type: Any?) {
        when (branch) {
            // Because the cast is to nullable ImageDetails, a null value reaches setImage
            // unchanged.
            0 -> ImageViewUtils.setImage(
                fragment.bankImage,
                type as ImageDetails?
            )

            // Only the value's type matters here: a String passes the config primary colour
            // together with R.color.one_payu_colorPrimary, and anything else must be a non-null
            // Int colour.
            1 -> if (type is String) {
                ViewUtils.updateStrokeColor(
                    fragment.requireActivity(),
                    fragment.ifscLayout,
                    SdkUiInitializer.apiLayer?.config?.primaryColor,
                    R.color.one_payu_colorPrimary
                )
            } else {
                ViewUtils.updateStrokeColor(
                    fragment.requireContext(),
                    fragment.ifscLayout,
                    type as Int
                )
            }

            // This is the same String-or-Int stroke rule as branch 1, applied to
            // accountTypeLayout; branch 3 applies it to verificationModeRow.
            2 -> if (type is String) {
                ViewUtils.updateStrokeColor(
                    fragment.requireActivity(),
                    fragment.accountTypeLayout,
                    SdkUiInitializer.apiLayer?.config?.primaryColor,
                    R.color.one_payu_colorPrimary
                )
            } else {
                ViewUtils.updateStrokeColor(
                    fragment.requireContext(),
                    fragment.accountTypeLayout,
                    type as Int
                )
            }

            3 -> if (type is String) {
                ViewUtils.updateStrokeColor(
                    fragment.requireActivity(),
                    fragment.verificationModeRow,
                    SdkUiInitializer.apiLayer?.config?.primaryColor,
                    R.color.one_payu_colorPrimary
                )
            } else {
                ViewUtils.updateStrokeColor(
                    fragment.requireContext(),
                    fragment.verificationModeRow,
                    type as Int
                )
            }

            4 -> if (type as Boolean) {
                fragment.ifscProgressBar?.visibility = View.VISIBLE
                // The progress bar is recoloured only when a primary colour is configured, so
                // otherwise it keeps its current tint.
                if (!SdkUiInitializer.apiLayer?.config?.primaryColor.isNullOrEmpty()) {
                    ViewUtils.changeProgressBarColor(
                        fragment.ifscProgressBar,
                        SdkUiInitializer.apiLayer?.config?.primaryColor
                    )
                }
            } else {
                fragment.ifscProgressBar?.visibility = View.GONE
            }

            5 -> if (type != null) {
                // A non-null message is shown in the red colour resource and null hides the text.
                // context!! throws if the fragment has no context.
                fragment.ifscErrorText?.text = type as String?
                fragment.ifscErrorText?.setTextColor(
                    ContextCompat.getColor(
                        fragment.context!!,
                        R.color.payu_color_de350b
                    )
                )
                fragment.ifscErrorText?.visibility = View.VISIBLE
            } else {
                fragment.ifscErrorText?.visibility = View.GONE
            }

            6 -> {
                // Unlike branch 5, this branch always makes the text visible, even for null, and
                // passes the configured primary colour together with R.color.payu_color_0065ff.
                fragment.ifscErrorText?.text = type as String?
                ViewUtils.updateTextColor(
                    fragment.requireContext(),
                    fragment.ifscErrorText,
                    SdkUiInitializer.apiLayer?.config?.primaryColor,
                    R.color.payu_color_0065ff
                )
                fragment.ifscErrorText?.visibility = View.VISIBLE
            }

            7 -> fragment.accountNumberLabel?.text = type as String?
            8 -> {
                // Null or empty text leaves the summary layout as it is rather than hiding it.
                val text = type as String?
                if (!text.isNullOrEmpty()) {
                    fragment.siSummaryTitleLayout?.visibility = View.VISIBLE
                    fragment.siSummaryTitle?.text = text
                }
            }

            9 -> fragment.verificationModeField?.text = type as String?
            10 -> if (type as Boolean) {
                fragment.verificationModeLayout?.visibility = View.VISIBLE
            } else {
                fragment.verificationModeLayout?.visibility = View.GONE
            }

            11 -> if (type as Boolean) {
                // Both calls take fragment.activity, which is nullable, not requireActivity.
                ViewUtils.showSoftKeyboard(fragment.activity)
            } else {
                ViewUtils.hideSoftKeyboard(fragment.activity)
            }

            12 -> if (type as Boolean) {
                fragment.changeOfferLayout?.visibility = View.VISIBLE
                // The offer title and description are read from InternalConfig at the moment true
                // arrives, not when the observer is created.
                fragment.offerTitle?.text = InternalConfig.offerInfo?.title
                fragment.offerDetails?.text = InternalConfig.offerInfo?.description
            } else {
                fragment.changeOfferLayout?.visibility = View.GONE
            }

            13 -> if (type is String) {
                ViewUtils.updateStrokeColor(
                    fragment.requireActivity(),
                    fragment.accountNumberLayout,
                    SdkUiInitializer.apiLayer?.config?.primaryColor,
                    R.color.one_payu_colorPrimary
                )
            } else {
                ViewUtils.updateStrokeColor(
                    fragment.requireContext(),
                    fragment.accountNumberLayout,
                    type as Int
                )
            }

            // Passes the nullable Int and a fixed tag to showBottomSheet; branch 15 does the same
            // with a different tag.
            14 -> fragment.showBottomSheet(
                type as Int?,
                "VerificationMode_Bottom_Sheet_Tag"
            )

            15 -> fragment.showBottomSheet(
                type as Int?,
                "AccountType_Bottom_Sheet_Tag"
            )

            16 -> if (type as Boolean) {
                ViewUtils.enableView(fragment.payButton)
            } else {
                ViewUtils.disableView(fragment.payButton)
            }

            17 -> if (type as Boolean) {
                // A false value does nothing here, and a null bottomSheet makes true a no-op as
                // well.
                fragment.bottomSheet?.dismiss()
            }

            18 -> if (type as Boolean) {
                fragment.consentText?.visibility = View.VISIBLE
            } else {
                fragment.consentText?.visibility = View.GONE
            }

            19 -> if (type as Boolean) {
                fragment.accountNumberMinLengthError?.visibility = View.VISIBLE
            } else {
                fragment.accountNumberMinLengthError?.visibility = View.GONE
            }

            else -> if (type is String) {
                // This case is reached for any branch outside 0 to 19 and applies the
                // String-or-Int stroke rule to accountHolderNameLayout.
                ViewUtils.updateStrokeColor(
                    fragment.requireActivity(),
                    fragment.accountHolderNameLayout,
                    SdkUiInitializer.apiLayer?.config?.primaryColor,
                    R.color.one_payu_colorPrimary
                )
            } else {
                ViewUtils.updateStrokeColor(
                    fragment.requireContext(),
                    fragment.accountHolderNameLayout,
                    type as Int
                )
            }
        }
    }
}
