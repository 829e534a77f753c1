/*
 * Pushes values from the add card screen's observed streams into the views of an AddCardFragment,
 * with the integer given at construction choosing which widgets change and what type the value is
 * cast to. Each instance serves one stream, so one observer is registered per id. Casts are
 * unchecked: a Boolean sent to an Int id fails with ClassCastException. Most branches read or
 * write fragment fields directly, and the offer branches also read the global
 * InternalConfig.offerInfo and the payment amount from SdkUiInitializer.apiLayer. Any id outside 0
 * to 18 falls through to the expiry error branch.
 */
package com.payu.ui.view.fragments

import android.text.InputFilter
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.base.models.InternalConfig
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

/**
 * Observer shared by the add card screen; [observerId] selects which view update is applied.
 */
class FragmentUpdateObserver<T>(
    val fragment: AddCardFragment,
    val observerId: Int
) :
    Observer<T> {

    /**
     * Dispatches on observerId, not on the runtime type of value, so the caller must pair each id
     * with the matching LiveData type.
     */
    override fun onChanged(value: T) {
        when (observerId) {
            0 -> {
                // Ids 0 and 1 need a non-null Boolean, and cvvInput is force-unwrapped, so the
                // view must be bound before either stream emits.
                if (value as Boolean) {
                    ViewUtils.hideSoftKeyboard(fragment.activity)
                    fragment.cvvInput!!.clearFocus()
                }
            }
            1 -> {
                if (value as Boolean) {
                    fragment.cvvInput!!.requestFocus()
                }
            }
            2 -> {
                // The new LengthFilter replaces every existing filter on the card number field. If
                // the current text is at or over the limit it is cut and the cursor moved to the
                // end: a limit of 16 with 19 digits keeps the first 16. A limit of 0 skips the
                // cut, and cardNumberInput must be non-null because its length is force-unwrapped.
                val requiredLength: Int = value as Int
                fragment.cardNumberInput?.filters = arrayOf(InputFilter.LengthFilter(requiredLength))
                if (requiredLength > 0 && fragment.cardNumberInput?.text?.length!! >= requiredLength) {
                    fragment.cardNumberInput?.setText(fragment.cardNumberInput?.text?.toString()?.substring(0, requiredLength))
                    fragment.cardNumberInput?.setSelection(requiredLength)
                }
            }
            3 -> {
                if (value as Boolean) {
                    fragment.changeOfferLayout?.visibility = View.VISIBLE
                    // Title and description come from the global offer at the moment this runs,
                    // not from the emitted value.
                    fragment.offerTitle?.text = InternalConfig.offerInfo?.title
                    fragment.offerDetails?.text = InternalConfig.offerInfo?.description
                } else {
                    fragment.changeOfferLayout?.visibility = View.GONE

                }
            }
            4 -> {
                // Only a non-null event triggers onEvent, and its content is not read here.
                if ((value as Event<*>?) != null) {
                    fragment.viewModel?.onEvent()
                }
            }
            5 -> {
                if (value as Boolean) {
                    // The price is the amount minus the offer discount, so an amount of "1000"
                    // with a discount of 100 gives 900.0. It is null when either value is missing.
                    val price = InternalConfig.offerInfo?.discountDetailsOfOffers?.discount?.let {
                        SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()
                            ?.minus(it.toDouble())
                    }
                    // An instant discount requires discount details and an offer type other than
                    // "CASHBACK". The same test decides how resetOffer behaves in the false case.
                    fragment.offerViewModel?.applyOffer(
                        price,
                        fragment.offerAmount,
                        fragment.totalAmount,
                        isInstantDiscount = InternalConfig.offerInfo?.offerType != "CASHBACK" && InternalConfig.offerInfo?.discountDetailsOfOffers != null
                    )
                } else
                    fragment.offerViewModel?.resetOffer(
                        InternalConfig.offerInfo?.discountDetailsOfOffers != null && InternalConfig.offerInfo?.offerType != "CASHBACK"
                    )
                // After the offer is applied or reset, BIN details are refreshed only if the
                // selected option already has card BIN info.
                fragment.viewModel?.selectedOption?.cardBinInfo?.let {
                    fragment.viewModel?.updateCardBinDetails()
                }
            }

            6 -> {
                fragment.cardBinEnabled = value as Boolean
            }
            7 -> {
                val requiredLength: Int = value as Int
                // Same filter-and-trim rule as id 2, applied to addCardGvInput.
                fragment.addCardGvInput?.filters = arrayOf(InputFilter.LengthFilter(requiredLength))
                if (requiredLength > 0 && fragment.addCardGvInput?.text?.length!! >= requiredLength) {
                    fragment.addCardGvInput?.setText(fragment.addCardGvInput?.text?.toString()?.substring(0, requiredLength))
                    fragment.addCardGvInput?.setSelection(requiredLength)
                }

            }
            8 -> {
                if (value as Boolean) {
                    // True swaps the regular card number layout and input for cardNumberGvLayout.
                    // False hides only cardNumberGvLayout and leaves the regular views as they
                    // were.
                    fragment.cardNumberGvLayout?.visibility = View.VISIBLE
                    fragment.cardNumberLayout?.visibility = View.GONE
                    fragment.cardNumberInput?.visibility = View.GONE
                } else {
                    fragment.cardNumberGvLayout?.visibility = View.GONE
                }
            }
            9 -> {
                if (value as Boolean) {
                    fragment.emiSwitchLayout?.visibility = View.VISIBLE
                } else {
                    fragment.emiSwitchLayout?.visibility = View.GONE
                }
                // The switch is unchecked on every emission, so showing or hiding the layout also
                // clears any earlier choice.
                fragment.emiSwitch?.isChecked = false
            }
            10 -> {
                // The emitted value is ignored. The snackbar is shown only while the activity
                // exists and is neither destroyed nor finishing.
                if (fragment.activity != null && !requireNotNull(
                        fragment.activity
                    ).isDestroyed) {
                    if (fragment.activity != null && !requireNotNull(
                            fragment.activity
                        ).isFinishing
                    ) {
                        ViewUtils.showSnackBar(fragment.getString(R.string.payment_option_error_message), R.drawable.payu_emi, fragment.activity)
                    }
                }
            }
            11 -> {
                if (value as Boolean) {
                    fragment.emiTenuresLayout?.visibility = View.VISIBLE
                } else {
                    fragment.emiTenuresLayout?.visibility = View.GONE
                }
            }
            12 -> {
                if (value as Boolean) {

                    fragment.switchSaveCardLayout?.visibility = View.VISIBLE
                } else {
                    fragment.switchSaveCardLayout?.visibility = View.GONE
                }
            }
            13 -> {
                //setting max length of cvv
                val requiredLength: Int = value as Int
                // Unlike ids 2 and 7, the CVV limit does not trim text that is already entered.
                fragment.cvvInput?.filters = arrayOf(InputFilter.LengthFilter(requiredLength))
            }
            14 -> {
                //show back button
                fragment.showBackButton = value as Boolean
            }
            15 -> {
                // Unchecked cast, so a list of another element type is only detected where the
                // tenures are read.
                fragment.emiTenures = value as ArrayList<String>?
            }
            16 -> {

                // A null value clears the card number error. The stroke takes the configured
                // primary color, or the SDK primary resource, while the field has focus, and the
                // default otherwise. The offer text is reset to its default string, hidden and
                // turned green.
                if (value == null) {
                    if (fragment.cardNumberInput!!.hasFocus()) {
                        ViewUtils.updateStrokeColor(fragment.requireActivity(), fragment.cardNumberLayout, SdkUiInitializer.apiLayer?.config?.primaryColor, R.color.one_payu_colorPrimary)
                    } else {
                        ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.cardNumberLayout)
                    }
                    fragment.offerText?.text = fragment.resources.getString(R.string.payu_offer_s)
                    fragment.offerText?.visibility = View.GONE

                    fragment.offerText?.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.payu_color_36b37e
                        )
                    )
                } else {
                    // A non-null value is treated as an error message and shown in red with a red
                    // stroke.
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        fragment.cardNumberLayout,
                        R.color.payu_color_de350b
                    )
                    fragment.offerText?.text = (value as String?)
                    fragment.offerText?.visibility = View.VISIBLE
                    fragment.offerText?.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.payu_color_de350b
                        )
                    )
                }

            }
            17 -> {
                if (value != null) {
                    val offerText: String = value as String
                    // Non-empty offer text is shown in green over a rounded background. Empty or
                    // null text hides it without resetting the background.
                    if (offerText.isNotEmpty()) {
                        fragment.cardNumberLayout?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)

                        fragment.offerText?.text = offerText

                        fragment.offerText?.visibility = View.VISIBLE
                        fragment.offerText?.setTextColor(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.payu_color_36b37e
                            )
                        )
                    } else {
                        fragment.offerText?.visibility = View.GONE
                    }
                } else {
                    fragment.offerText?.visibility = View.GONE
                }


                // The input takes focus only when skipFocus is false. A null viewModel gives null,
                // which does not equal false, so focus is skipped.
                if (fragment.viewModel?.skipFocus == false) {
                    fragment.cardNumberInput?.requestFocus()
                }
            }
            18 -> {

                // Only a non-empty summary shows the layout. Null or empty leaves the layout's
                // visibility as it was.
                val summary = value as String?
                if (summary != null && summary.length > 0) {
                    fragment.siSummaryLayout?.visibility = View.VISIBLE
                    fragment.siSummaryTitle?.text = summary

                }
            }
            else -> {

                // Null clears the expiry error and restores the default stroke. Any string is
                // shown as the expiry error with a red stroke.
                val errorText = value as String?
                if (errorText == null) {
                    ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.expiryLayout)
                    fragment.expiryErrorText?.visibility = View.GONE
                } else {
                    ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.expiryLayout, R.color.payu_color_de350b)
                    fragment.expiryErrorText?.visibility = View.VISIBLE
                    fragment.expiryErrorText?.text = errorText
                }
            }
        }
    }
}
