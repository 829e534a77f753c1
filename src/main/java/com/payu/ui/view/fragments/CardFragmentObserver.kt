/*
 * Applies updates emitted for the add-card screen to AddCardFragment's views, view model and
 * fields, with one instance registered per stream and its caseIndex fixed at construction to pick
 * the branch that runs. Each branch casts the untyped value to the type its stream carries, then
 * restyles a layout, toggles visibility, stores a value on the fragment or view model, or calls
 * into ViewUtils, the bottom sheet or the API layer. The observer keeps no state of its own;
 * shared state lives on the fragment, such as offerAmount, totalAmount, layoutListener,
 * bottomSheet and pendingSubmit. Some branches write that state and others read it, so the order
 * in which the streams emit matters.
 */
package com.payu.ui.view.fragments

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.base.models.CardBinInfo
import com.payu.base.models.CardScheme
import com.payu.base.models.CardType
import com.payu.base.models.ImageParam
import com.payu.base.models.InternalConfig
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.ToolTipModel
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet

/**
 * Single observer for the add-card screen's LiveData; [caseIndex] selects which update it applies.
 */
class CardFragmentObserver(
    val fragment: AddCardFragment,
    val caseIndex: Int
): Observer<Any?> {
    /**
     * Every call runs exactly one branch. Casts written as `as T?` let a null through for the
     * branch to handle, while casts written as `as Boolean` or `as Int` throw a cast exception on
     * null, so those streams must never emit null.
     */
    override fun onChanged(value: Any?) {
        when (caseIndex) {
            0 -> {
                val cardScheme = value as CardScheme?
                if (cardScheme != null) {
                    // The scheme is written into cardBinInfo before ImageParam is built, so the
                    // image lookup sees the new scheme. If cardBinInfo is null the safe call skips
                    // the write and the lookup runs without it.
                    fragment.viewModel?.paymentOption?.cardBinInfo?.cardScheme = cardScheme
                    // The placeholder drawable travels with the request. A null scheme takes the
                    // else branch and shows that same placeholder directly.
                    val imageParam = ImageParam(
                        fragment.viewModel?.paymentOption,
                        true,
                        R.drawable.payu_cards_placeholder
                    )
                    // The image arrives later through ImageFetchListener, which holds the
                    // fragment. When apiLayer is null, no request is made and the issuer image is
                    // left unchanged.
                    SdkUiInitializer.apiLayer?.getImageForPaymentOption(
                        imageParam,
                        ImageFetchListener(fragment)
                    )
                } else
                    fragment.issuerImage?.setImageResource(R.drawable.payu_cards_placeholder)
            }
            1 -> {
                // A null message means the CVV is valid. The two-argument updateStrokeColor call
                // restores the default stroke and the error text is hidden.
                val errorMessage: String? = value as String?
                if (errorMessage == null) {
                    ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.cvvLayout)
                    fragment.cvvErrorText?.visibility = View.GONE
                } else {
                    // The error text is made visible before its text is set; both happen in the
                    // same main-thread pass, so only the final state is drawn.
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        fragment.cvvLayout,
                        R.color.payu_color_de350b
                    )
                    fragment.cvvErrorText?.visibility = View.VISIBLE
                    fragment.cvvErrorText?.text = errorMessage
                }
            }
            2 -> {
                val bankDownStatus = value as Boolean?
                if (bankDownStatus != null) {
                    // The emitted flag is always stored. The views change only when it is true and
                    // the view model's isBankDown is also true, so a false value leaves any
                    // earlier bank-down styling in place.
                    fragment.viewModel?.bankDownStatus = bankDownStatus
                    val isBankDown = fragment.viewModel?.isBankDown
                    if (bankDownStatus && isBankDown == true) {
                        fragment.cardNumberLayout?.setBackgroundResource(R.drawable.payu_rounded_corner_image_red)
                        // The offer text view is reused to show the bank-down notice, in the same
                        // color resource used for CVV errors.
                        fragment.offerText?.text = fragment.resources.getString(R.string.payu_bankdown)
                        fragment.offerText?.visibility = View.VISIBLE
                        fragment.offerText?.setTextColor(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.payu_color_de350b
                            )
                        )
                    }
                }
            }
            3 -> {
                val isFocused = value as Boolean
                if (isFocused) {
                    // Focus passes the configured primary color together with a default color
                    // resource; losing focus goes back to the default stroke. Cases 4, 5, 6 and 22
                    // follow the same pattern for their own layouts.
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        fragment.cardNumberLayout,
                        SdkUiInitializer.apiLayer?.config?.primaryColor,
                        R.color.one_payu_colorPrimary
                    )
                } else {
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        fragment.cardNumberLayout
                    )
                }
            }
            4 -> {
                val isFocused = value as Boolean
                if (isFocused) {
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        fragment.nameOnCardLayout,
                        SdkUiInitializer.apiLayer?.config?.primaryColor,
                        R.color.one_payu_colorPrimary
                    )
                } else {
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        fragment.nameOnCardLayout
                    )
                }
            }
            5 -> {
                val isFocused = value as Boolean
                if (isFocused) {
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        fragment.expiryLayout,
                        SdkUiInitializer.apiLayer?.config?.primaryColor,
                        R.color.one_payu_colorPrimary
                    )
                    // Focusing the expiry field hides its error text. Losing focus does not show
                    // it again.
                    fragment.expiryErrorText?.visibility = View.GONE
                } else {
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        fragment.expiryLayout
                    )
                }
            }
            6 -> {
                val isFocused = value as Boolean
                if (isFocused) {
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        fragment.cvvLayout,
                        SdkUiInitializer.apiLayer?.config?.primaryColor,
                        R.color.one_payu_colorPrimary
                    )
                    // The same applies to the CVV error text: focus hides it, and blur leaves it
                    // hidden.
                    fragment.cvvErrorText?.visibility = View.GONE
                } else {
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        fragment.cvvLayout
                    )
                }
            }
            7 -> {
                val canEnablePayButton = value as Boolean
                if (canEnablePayButton) {
                    // The pay button's enabled state follows the stream directly; nothing else is
                    // checked here.
                    ViewUtils.enableView(fragment.payButton)
                } else {
                    ViewUtils.disableView(fragment.payButton)
                }
            }
            8 -> {
                val showError = value as Boolean
                if (showError)
                    // A true value clears the typed expiry so the user enters it again. False does
                    // nothing.
                    fragment.expiryInput?.text?.clear()
            }
            9 -> {
                // The value is a color resource id, not a color int; ContextCompat.getColor
                // resolves it against the fragment's context.
                fragment.offerText?.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        value as Int
                    )
                )
            }
            10 -> {
                val addRemoveListener = value as Boolean
                if (addRemoveListener) {
                    // The returned listener is kept on the fragment because the false branch must
                    // pass that same instance to removeViewTreeListener to detach it.
                    fragment.layoutListener = ViewUtils.attachViewTreeListener(
                        fragment.addCardLayout,
                        fragment.transparentOverlay
                    )
                    fragment.transparentOverlay?.visibility = View.VISIBLE
                    // Touch listeners that return true consume every touch, so both scroll views
                    // stop scrolling while the overlay is shown. Setting them to null in the other
                    // branch restores normal scrolling.
                    fragment.addCardScrollView?.setOnTouchListener { _, _ -> true }
                    fragment.activityScrollView?.setOnTouchListener { _, _ -> true }
                } else {
                    ViewUtils.removeViewTreeListener(
                        fragment.layoutListener,
                        fragment.addCardLayout
                    )
                    fragment.transparentOverlay?.visibility = View.GONE
                    fragment.addCardScrollView?.setOnTouchListener(null)
                    fragment.activityScrollView?.setOnTouchListener(null)
                }
            }
            11 -> {
                // Only stored here. Case 21 reads it when the total amount arrives, so an older
                // value is used if the total emits first.
                fragment.offerAmount = value as Double?
            }
            12 -> {
                val tooltipDate = value as ToolTipModel?
                if (tooltipDate != null) {
                    // A null tooltip model is ignored. Otherwise the tooltip is anchored to the
                    // expiry tooltip icon.
                    ViewUtils.showTextToolTip(
                        fragment.requireActivity(),
                        fragment.expiryTooltipIcon,
                        null,
                        data = tooltipDate
                    )
                }
            }
            13 -> {
                val tooltipCVV = value as ToolTipModel?
                if (tooltipCVV != null)
                    // The CVV tooltip uses the image variant and is anchored to the CVV tooltip
                    // icon.
                    ViewUtils.showImageToolTip(
                        fragment.requireActivity(),
                        fragment.cvvTooltipIcon,
                        null,
                        data = tooltipCVV
                    )
            }
            14 -> {
                val cardNumber = value as String?
                fragment.cardNumberLabel?.text = cardNumber
            }
            15 -> {
                val newEmiList = value as Int
                // The sheet is shown only while the activity exists and is neither finishing nor
                // destroyed, so a late emission does not start a fragment transaction on a dying
                // activity.
                if (fragment.activity != null && !fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed) {
                    // The emitted Int is passed to newInstance as it stands. The new sheet
                    // replaces the fragment's reference, so case 16 dismisses only the most
                    // recently shown sheet.
                    val fragment1 = RoundedCornerBottomSheet.newInstance(newEmiList)
                    fragment.bottomSheet = fragment1
                    fragment.bottomSheet?.show(
                        fragment.requireActivity().supportFragmentManager,
                        fragment1.tag
                    )
                    // The fragment is set as the listener after show has been called on the new
                    // sheet.
                    fragment.bottomSheet?.setListener(fragment)
                }
            }
            16 -> {
                val dismissBottomSheet = value as Boolean
                if (dismissBottomSheet) {
                    // Only a true value dismisses; with no sheet shown the safe call does nothing.
                    fragment.bottomSheet?.dismiss()
                }
            }
            17 -> {
                val label = value as String?
                fragment.selectInstallmentText?.text = label
            }
            18 -> {
                val tenureText = value as String?
            }
            19 -> {
                val shouldShow = value as Boolean

                fragment.emiInterestText?.run {
                    // The value decides between VISIBLE and GONE, so a hidden interest line takes
                    // no layout space.
                    visibility = if (shouldShow) View.VISIBLE else View.GONE
                }
            }
            20 -> {
                fragment.emiInterestText?.text = value as String?
            }
            21 -> {
                // With no discount amount, or with a CASHBACK offer, the offer details are updated
                // and the offer is kept. Otherwise the discount is subtracted from the payment
                // amount and the offer is flagged for removal.
                fragment.totalAmount = value as Double?
                if (InternalConfig.offerInfo?.discountDetailsOfOffers?.discount == null || InternalConfig.offerInfo?.offerType == "CASHBACK") {
                    fragment.offerViewModel?.updateOfferDetails(
                        offerAmount = fragment.offerAmount,
                        totalAmount = fragment.totalAmount,
                        shouldRemoveOffer = false
                    )
                } else {
                    // Example: an amount of 1000 and a discount of 100 give a discountedAmount of
                    // 900.0. A null apiLayer or null payment params give null.
                    val discountedAmount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()
                        ?.minus(InternalConfig.offerInfo?.discountDetailsOfOffers?.discount as Double)
                    fragment.offerViewModel?.updateOfferDetails(
                        discountedAmount,
                        fragment.offerAmount,
                        fragment.totalAmount,
                        shouldRemoveOffer = true
                    )
                }
            }
            22 -> {
                val focusChanged = value as Boolean
                if (focusChanged) {
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        fragment.emiInstallmentLayout,
                        SdkUiInitializer.apiLayer?.config?.primaryColor,
                        R.color.one_payu_colorPrimary
                    )

                    // The context is checked before the text colors are set, although
                    // updateStrokeColor above already called requireContext.
                    if (fragment.context != null) {
                        fragment.selectInstallmentText?.setTextColor(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.payu_color_0d1b2e
                            )
                        )
                        fragment.totalAmountText?.setTextColor(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.payu_color_0d1b2e
                            )
                        )
                    }
                } else {
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        fragment.emiInstallmentLayout
                    )
                }

            }
            23 -> {
                val isFocused = value as Boolean
                if (isFocused)
                    // Focusing this field hides the soft keyboard. The value is treated as a focus
                    // flag, and false does nothing.
                    ViewUtils.hideSoftKeyboard(fragment.activity)
            }
            24 -> {
                val cardCategory = value as String?
                if (cardCategory != null) {
                    // A CardBinInfo is created when missing so the category has somewhere to be
                    // stored. If paymentOption itself is null, nothing is stored.
                    if(fragment.viewModel?.paymentOption?.cardBinInfo == null)
                        fragment.viewModel?.paymentOption?.cardBinInfo = CardBinInfo()
                    fragment.viewModel?.paymentOption?.cardBinInfo?.cardCategory = cardCategory
                }
            }
            25 -> {
                val cardType = value as CardType?
                if (cardType != null) {
                    // The same lazy creation happens for the card type, so cases 24 and 25 can
                    // arrive in either order.
                    if(fragment.viewModel?.paymentOption?.cardBinInfo == null) {
                        fragment.viewModel?.paymentOption?.cardBinInfo = CardBinInfo()
                    }
                    fragment.viewModel?.paymentOption?.cardBinInfo?.cardType = cardType
                }
            }
            26 -> {
                val consentCheck = value as Boolean
                if (consentCheck) {
                    // The name-on-card container follows the consent flag, using GONE so it takes
                    // no space when hidden.
                    fragment.nameOnCardContainer?.visibility = View.VISIBLE
                } else {
                    fragment.nameOnCardContainer?.visibility = View.GONE
                }
            }
            27 -> {
                val consentCheck = value as Boolean
                // The fragment's debounceMillis serves as the duration for both the fade-in and
                // the fade-out.
                val duration = fragment.debounceMillis
                if (consentCheck) {
                    // The container becomes visible before the fade-in is attached, so the
                    // animation runs on a view that is already visible.
                    fragment.animatedContainer?.visibility = View.VISIBLE
                    val fadeInAnim = AlphaAnimation(0f, 1f)
                    fadeInAnim.interpolator = DecelerateInterpolator()
                    fadeInAnim.duration = duration
                    fragment.animatedContainer?.setAnimation(fadeInAnim)
                } else if (fragment.animatedContainer?.visibility == View.VISIBLE) {
                    // The flag keeps a fade-out already under way from being started again
                    if (!fragment.pendingSubmit) {
                        // The flag is set before the fade-out starts; it stays set unless
                        // something else clears it.
                        fragment.pendingSubmit = true
                        val fadeOutAnim =
                            AlphaAnimation(1f, 0f).apply {
                                interpolator = AccelerateInterpolator()
                                this.duration = duration
                            }
                        fragment.animatedContainer?.setAnimation(fadeOutAnim)
                        // This branch does not hide the container itself. Only
                        // FadeOutAnimationListener, which receives the fragment, reacts when the
                        // animation ends.
                        fadeOutAnim.setAnimationListener(FadeOutAnimationListener(fragment))
                    }
                }
            }
            28 -> {
                val show = value as Boolean
                if (show) {
                    // The dialog is shown against the fragment's context, which may be null.
                    // Hiding takes no argument.
                    ViewUtils.showProgressDialog(fragment.context)
                } else ViewUtils.hideProgressDialog()
            }
            else -> {
                // Indexes above 28, or negative ones, land here. A true value resets the card
                // number background to the edit-text drawable, and false does nothing.
                val isFocused = value as Boolean
                if (isFocused)
                    fragment.cardNumberLayout?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)
            }
        }
    }
}
