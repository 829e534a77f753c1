/*
 * Feeds updates from observed live data into the views and adapters of a PaymentOptionsFragment.
 * Each observer is bound to a fixed eventIndex when it is built, and onChanged switches on that
 * index to pick a single update. Most cases cast the value to Boolean, String, Int or a list, then
 * set visibility, text or an adapter on the fragment's nullable views, so a missing view just
 * skips that step. The adapters built in cases 7 and 8 are stored on the fragment and later read
 * by the offer, payment, reset and filter cases, so those cases do nothing until a list has
 * arrived. Case 14 writes back to the fragment's view model instead of to views, and any index
 * outside 0..23 calls fragment.updateView().
 */
package com.payu.ui.view.fragments

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.BankAdapter
import com.payu.ui.model.adapters.OfferDetailsAdapter
import com.payu.ui.model.adapters.TopBankAdapter
import com.payu.ui.model.utils.Utils

/**
 * Observes one of the fragment's live data values; [eventIndex] selects which update is applied.
 */
class FragmentObserver(val fragment: PaymentOptionsFragment, val eventIndex: Int) : Observer<Any?> {

    /**
     * Runs on every emission of the observed value. Only the branch for this observer's index
     * touches the fragment.
     */
    override fun onChanged(value: Any?) {
        when (eventIndex) {
            0 -> {
                // The cast allows null, so a null emission sets null text on the search field.
                fragment.searchTextView?.text = value as String?
            }

            1 -> {
                fragment.statusTextView?.text = value as String?
            }

            2 -> {
                // A false value does nothing here, so focus is only ever requested, never cleared.
                if (value as Boolean) {
                    fragment.searchTextView?.requestFocus()
                }
            }

            3 -> {
                // Shows the UPI header and fills in its subtitle, but keeps the subtitle hidden
                // until case 4 receives true.
                if (value as Boolean) {
                    fragment.headerLayout?.isVisible = true
                    fragment.headerTitleTextView?.text = fragment.context?.getString(R.string.payu_pay_by_upi_id)
                    fragment.headerSubtitleTextView?.text = fragment.context?.getString(R.string.payu_or_phone_number)
                    fragment.headerSubtitleTextView?.isVisible = false
                } else {
                    fragment.headerLayout?.isVisible = false
                }
            }

            4 -> {
                if (value as Boolean) {
                    // Case 4 only reveals the subtitle. Hiding the subtitle happens through case 3
                    // or case 6.
                    fragment.headerSubtitleTextView?.isVisible = true
                }
            }

            5 -> {
                if (value as Boolean) {
                    fragment.extraInfoLayout?.visibility = View.VISIBLE
                } else {
                    fragment.extraInfoLayout?.visibility = View.GONE
                }
            }

            6 -> {
                if (value as Boolean) {
                    // For example, an amount of "100.50" with additionalCharges of 2.5 gives a
                    // totalAmount of 103.0, which goes to formatAmount as "103.0". An amount that
                    // does not parse leaves totalAmount null, and formatAmount then receives null.
                    val amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull()
                    val totalAmount = amount?.plus(fragment.additionalCharges)

                    fragment.headerLayout?.isVisible = true
                    fragment.headerTitleTextView?.text = fragment.context?.getString(R.string.payu_choose_currency_to_pay)
                    fragment.headerSubtitleTextView?.text = fragment.context?.getString(
                        R.string.payu_equivalent_to_amount,
                        Utils.formatAmount(totalAmount?.toString())
                    )
                    fragment.headerSubtitleTextView?.isVisible = true
                    fragment.headerIcon?.setImageResource(R.drawable.payu_all_currencies)
                    fragment.headerEndIcon?.isVisible = false
                } else {
                    fragment.headerLayout?.isVisible = false
                }
            }

            7 -> {
                (value as ArrayList<PaymentOption>?)?.let {
                    // Only the first element is checked, so the whole list is treated as net
                    // banking when it is; an empty list skips the top-bank row, and the !! throws when
                    // getTopBankList returns null.
                    if (it.firstOrNull()?.paymentType == PaymentType.NB && Utils.getTopBankList()?.size!! > 0) {
                        // The adapter is kept on the fragment so that case 15 can call makePayment
                        // on it when a top bank is selected.
                        fragment.topBankAdapter = TopBankAdapter(
                            fragment.requireActivity(),
                            fragment,
                            fragment.paymentType,
                            Utils.getTopBankList(),
                            fragment.adapterCallback,
                            fragment.childFragmentManager
                        )
                        fragment.topBanksRecyclerView?.adapter = fragment.topBankAdapter
                    } else {
                        fragment.topBanksRecyclerView?.isVisible = false
                        fragment.topBanksHeader?.isVisible = false
                    }
                    // The full list always goes to the main list, whether or not the top-bank row
                    // was built.
                    fragment.bankAdapter = BankAdapter(
                        fragment.requireActivity(),
                        fragment,
                        fragment.paymentType,
                        it,
                        fragment.adapterCallback
                    )
                    fragment.listRecyclerView?.adapter = fragment.bankAdapter
                }
            }

            8 -> {
                (value as ArrayList<PaymentOption>?)?.let {
                    // This replaces whatever adapter the main list showed. fragment.bankAdapter is
                    // left set, though, so case 23 still filters the bank adapter instead of this
                    // one.
                    fragment.offerDetailsAdapter = OfferDetailsAdapter(
                        fragment.activity,
                        fragment,
                        it,
                        fragment.offerCallback
                    )
                    fragment.listRecyclerView?.adapter = fragment.offerDetailsAdapter
                    // The offer banner is hidden while offer details fill the list.
                    fragment.offerLayout?.isVisible = false
                }
            }

            9 -> {
                // Here true hides the search view and false shows it. Case 10 does the same for
                // the options layout.
                fragment.searchView?.visibility = if (value as Boolean) View.GONE else View.VISIBLE
            }

            10 -> {
                fragment.optionsLayout?.visibility = if (value as Boolean) View.GONE else View.VISIBLE
            }

            11 -> {
                // true collapses the search view to its icon, and false expands it.
                fragment.searchView?.setIconified(value as Boolean)
            }

            12 -> {
                (value as String?)?.let {
                    // An empty or null string leaves the message layout as it was, since nothing
                    // in this case hides it.
                    if (it.isNotEmpty()) {
                        fragment.messageLayout?.isVisible = true
                        fragment.messageTextView?.text = it
                    }
                }
            }

            13 -> {
                // Because && short-circuits, the value is only cast when a bank adapter exists.
                // Without a bank list the offer banner is hidden whatever was emitted.
                if (fragment.bankAdapter != null && value as Boolean) {
                    fragment.offerLayout?.isVisible = true
                    fragment.offerTitleTextView?.text = InternalConfig.offerInfo?.title
                    fragment.offerDescriptionTextView?.text = InternalConfig.offerInfo?.description
                } else fragment.offerLayout?.isVisible = false
            }

            14 -> {
                // The emitted value is ignored. The displayed options are recomputed from the view
                // model's paymentOptions each time this fires, and only when both paymentType and
                // viewModel are set.
                fragment.paymentType?.let { paymentType ->
                    fragment.viewModel?.let { viewModel ->
                        val paymentOptions = viewModel.paymentOptions
                        when (paymentType.ordinal) {
                            // Ordinal 2 also refreshes the three availability flags and narrows
                            // the displayed list through getIntentAppsList. Every other ordinal
                            // shows paymentOptions unfiltered.
                            2 -> {
                                viewModel.isUpiAvailable.value =
                                    Utils.isPaymentTypeAvailable(paymentOptions, PaymentType.UPI)
                                viewModel.isTezOmniAvailable.value =
                                    Utils.isPaymentOptionAvailable(paymentOptions, "TEZOMNI")
                                viewModel.isUpiOfferAvailable.value =
                                    Utils.isOfferSelected() && Utils.isOfferAvailable("UPI", PaymentType.UPI)
                                viewModel.displayedPaymentOptions.value =
                                    paymentOptions?.let { Utils.getIntentAppsList(it) }
                            }

                            else -> viewModel.displayedPaymentOptions.value = paymentOptions
                        }
                    }
                }
            }

            15 -> {
                // Any non-null emission starts a payment. isTopBankSelected decides which
                // adapter's selection is paid.
                if (value != null)
                    if (fragment.isTopBankSelected) fragment.topBankAdapter?.makePayment()
                    else fragment.bankAdapter?.makePayment()
            }

            16 -> {
                if (value as Boolean) {
                    fragment.topBanksHeader?.isVisible = true
                    fragment.topBanksRecyclerView?.isVisible = true
                } else {
                    fragment.topBanksHeader?.isVisible = false
                    fragment.topBanksRecyclerView?.isVisible = false
                }
            }

            17 -> {
                val activity = fragment.activity
                // The soft keyboard is only hidden while the activity is still alive and not
                // finishing.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // If the search field is absent, a null window token is passed.
                    imm.hideSoftInputFromWindow(fragment.searchTextView?.windowToken, 0)
                }
            }

            18 -> {
                if (value as Boolean) {
                    // Only a start drawable is set; the zeros clear the other three sides.
                    fragment.searchTextView?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.payu_search_hint, 0, 0, 0)
                    fragment.searchTextView?.compoundDrawablePadding = fragment.activity!!.resources.getDimension(R.dimen.payu_dimen_8dp).toInt()
                }
            }

            19 -> {
                // The width is changed on the existing layout params object in place.
                fragment.searchView?.let { it.layoutParams.width = value as Int }
            }

            20 -> {
                // A false value does nothing.
                if(value as Boolean) fragment.bankAdapter?.resetSelection()
            }

            21 -> {
                fragment.actionIcon?.visibility = if (value as Boolean) View.VISIBLE else View.GONE
            }

            22 -> {
                fragment.statusTextView?.visibility = if(value as Boolean) View.VISIBLE else View.GONE
            }

            23 -> {
                val text = value as String?
                val bankAdapter = fragment.bankAdapter
                // The bank adapter's filter takes priority, and the offer adapter is filtered only
                // when no bank adapter exists. With neither adapter the text is dropped.
                val filter = if (bankAdapter != null) bankAdapter.filter else fragment.offerDetailsAdapter?.filter
                filter?.filter(text)
            }

            else -> fragment.updateView()
        }
    }

}
