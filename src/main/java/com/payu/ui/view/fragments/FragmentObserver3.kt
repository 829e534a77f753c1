/*
 * Turns each value emitted by a LiveData into one change on a WalletFragment view. The change is
 * chosen by the caseIndex fixed at construction, so each instance serves a single stream. Each
 * index expects one payload type (String, Boolean, Int or ImageDetails) and casts it unchecked, so
 * a value of the wrong type throws. Most view writes use safe calls and skip views that are
 * absent. Some cases instead rely on the fragment's context, viewModel or activity with !!. Case
 * 23 writes fragment.offerCode, and other cases read the global InternalConfig.offerInfo and
 * SdkUiInitializer.apiLayer config.
 */
package com.payu.ui.view.fragments

import android.text.InputFilter
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.base.models.ImageDetails
import com.payu.base.models.InternalConfig
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.HorizontalAdapter
import com.payu.ui.model.utils.ImageViewUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils

/**
 * Applies LiveData updates to the views of a [WalletFragment]; [caseIndex] selects which update this observer handles.
 */
class FragmentObserver3(val fragment: WalletFragment, val caseIndex: Int) : Observer<Any?> {
    /**
     * Inside the also and apply blocks below, it and this are the cast payload, which shadows the
     * parameter.
     */
    override fun onChanged(it: Any?) {
        when (caseIndex) {
            0 -> fragment.phoneEditText?.setText(it as String?)
            // Boolean cases cast with as Boolean, so a null emission fails the cast instead of
            // counting as false.
            1 -> (it as Boolean).also {
                if (it) {
                    fragment.verifiedIcon?.visibility = View.VISIBLE
                } else {
                    fragment.verifiedIcon?.visibility = View.GONE
                }
            }
            // GONE, not INVISIBLE, is used throughout, so hidden views also give up their layout
            // space.
            2 -> (it as Boolean).also { if (it) fragment.verifyNumberView?.visibility = View.VISIBLE else fragment.verifyNumberView?.visibility = View.GONE }
            // A String payload of any content selects the SDK's configured primary colour, with
            // R.color.one_payu_colorPrimary as the fallback. Any other payload must be an Int
            // colour. Both requireActivity and requireContext throw if the fragment is detached.
            3 -> if (it is String) ViewUtils.updateStrokeColor(
                fragment.requireActivity(),
                fragment.phoneNumberLayout,
                SdkUiInitializer.apiLayer?.config?.primaryColor,
                R.color.one_payu_colorPrimary
            ) else ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.phoneNumberLayout, it as Int)
            // Only true does anything here: it opens the phone-number hint picker, and false
            // leaves the picker untouched.
            4 -> (it as Boolean).also { if (it) fragment.launchHintPicker() }
            5 -> fragment.verifiedTextView?.text = it as String?
            6 -> fragment.verifiedTextView?.setTextColor(
                ContextCompat.getColor(
                    fragment.context!!,
                    it as Int
                )
            )
            7 -> (it as Boolean).also {
                if (it)
                    ViewUtils.hideSoftKeyboardFromToken(fragment.activity, fragment.phoneEditText)
                else ViewUtils.showSoftKeyboard(fragment.activity)
            }
            8 -> (it as Boolean).also { if (it) fragment.verifiedTextView?.visibility = View.VISIBLE else fragment.verifiedTextView?.visibility = View.GONE }
            9 -> (it as Boolean).also { if (it) fragment.gpayMessageLayout?.visibility = View.VISIBLE else fragment.gpayMessageLayout?.visibility = View.GONE }
            // The string must be non-null because its length places the cursor. For example,
            // "98765" is set and the cursor moves to index 5, after the last digit.
            10 -> (it as String?).apply {
                fragment.phoneEditText?.setText(this)
                fragment.phoneEditText?.setSelection(this!!.length)
            }
            11 -> fragment.walletNameView?.text = it as String?
            12 -> fragment.phoneEditText?.filters = arrayOf(InputFilter.LengthFilter(it as Int))
            13 -> (it as Boolean).also { if (it) fragment.consentTextView?.visibility = View.VISIBLE else fragment.consentTextView?.visibility = View.GONE }
            // Unlike case 13, the text itself decides visibility here: null or "" hides the
            // consent view, and any other string shows it with that text.
            14 -> (it as String?).also {
                if (it.isNullOrEmpty()) {
                    fragment.consentTextView?.visibility = View.GONE
                } else {
                    fragment.consentTextView?.visibility = View.VISIBLE
                    fragment.consentTextView?.text = it
                }
            }
            15 -> fragment.consentTextView?.setTextColor(
                ContextCompat.getColor(
                    fragment.context!!,
                    it as Int
                )
            )
            // This case can only show the summary title. A null or empty string leaves the layout
            // in whatever state it already had.
            16 -> (it as String?)
                ?.apply {
                    if (isNotEmpty()) {
                        fragment.summaryTitleLayout?.visibility = View.VISIBLE
                        fragment.summaryTitleView?.text = this
                    }
                }
            17 -> (it as Boolean).also {
                if (it) ViewUtils.shakeAnimationInView(fragment.verifiedTextView)}
            18 -> (it as Boolean).also {
                if (it) {
                    // Each true emission builds a new adapter from the viewModel's current
                    // offerList, which requires viewModel to be non-null.
                    fragment.offersRecyclerView?.adapter =
                        HorizontalAdapter(fragment.viewModel!!.offerList, fragment.viewModel!!)
                    fragment.offersRecyclerView?.visibility = View.VISIBLE
                } else fragment.offersRecyclerView?.visibility = View.GONE
            }
            // Negative positions are ignored. For example, -1 leaves the cursor where it was,
            // while 3 moves it to index 3.
            19 -> (it as Int).also {
                if (it >= 0) {
                    fragment.phoneEditText?.setSelection(it)
                }
            }
            20 -> (it as Boolean).also {
                if (it) {
                    fragment.changeOfferLayout?.visibility = View.VISIBLE
                    // The title and description come from the global InternalConfig.offerInfo, not
                    // from the payload, and become null if no offer info is set.
                    fragment.offerTitleView?.text = InternalConfig.offerInfo?.title
                    fragment.offerDetailsView?.text = InternalConfig.offerInfo?.description
                } else fragment.changeOfferLayout?.visibility = View.GONE
            }
            // The payload's content is ignored: any non-null emission submits whatever text the
            // phone field holds at that moment.
            21 -> if (it != null) {
                fragment.viewModel?.submitPhoneNumber(fragment.phoneEditText?.text.toString())
            }
            22 -> fragment.footerWalletNameView?.text = it as String?
            23 -> (it as Boolean).also {
                if (it) {
                    // The code is the "bankCode" entry of the payment option's otherParams. The
                    // safe cast yields null when otherParams is not a HashMap.
                    fragment.offerCode =
                        Utils.getValueFromPaymentOption(
                            "bankCode",
                            fragment.paymentModel?.paymentOption?.otherParams as? HashMap<String, Any?>
                        ).toString()
                    // The badge shows only when an offer is selected and is available for this
                    // code and payment type. A null payment type makes the comparison with true
                    // false, which hides the badge.
                    if (Utils.isOfferSelected() && fragment.paymentModel?.paymentOption?.paymentType?.let { it1 ->
                            Utils.isOfferAvailable(fragment.offerCode, it1)
                        } == true) {
                        fragment.offerAppliedView?.visibility = View.VISIBLE
                    } else {
                        fragment.offerAppliedView?.visibility = View.GONE
                    }
                } else fragment.offerAppliedView?.visibility = View.GONE
            }
            24 -> (it as Boolean?).also {
                // The payload is ignored, null included. The snackbar appears only while the
                // activity exists and is neither destroyed nor finishing.
                if (fragment.activity != null && (!fragment.activity!!.isDestroyed) && fragment.activity != null && (!fragment.activity!!.isFinishing))
                    ViewUtils.showSnackBar(
                        fragment.getString(R.string.payment_option_error_message),
                        R.drawable.payu_emi,
                        fragment.activity!!
                    )
            }
            25 -> fragment.phoneNumberLabel?.text = it as String?
            26 -> (it as Boolean).also {
                if (it) {
                    fragment.walletFooterLayout?.visibility = View.VISIBLE
                } else
                    fragment.walletFooterLayout?.visibility = View.GONE
            }
            // The possibly null ImageDetails is passed straight to setImage.
            27 -> (it as ImageDetails?).also { ImageViewUtils.setImage(fragment.walletIcon, it) }
            28 -> fragment.phoneEditText?.inputType = (it as Int)
            else -> (it as Boolean).also {
                // Every index not matched above, negative ones included, ends up here. The Boolean
                // enables or disables the pay button and, in step with it, switches the offer
                // badge between its applied and plain text and background.
                if (it) {
                    ViewUtils.enableView(fragment.payButton)
                } else {
                    ViewUtils.disableView(fragment.payButton)
                }
                if (it) {
                    fragment.offerAppliedView?.text =
                        fragment.context?.getString(R.string.payu_offer_applied)
                    fragment.offerAppliedView?.background =
                        fragment.resources.getDrawable(R.drawable.payu_rounded_corner_image_36b37e)
                } else {
                    fragment.offerAppliedView?.text = fragment.context?.getString(R.string.payu_offer)
                    fragment.offerAppliedView?.background =
                        fragment.resources.getDrawable(R.drawable.payu_rounded_corner_image_black)
                }
            }
        }
    }
}
