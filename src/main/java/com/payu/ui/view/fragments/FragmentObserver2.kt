/*
 * Turns each value a SavedCardsFragment observes into view changes, view-model writes or
 * saved-card reloads, with the constructor integer picking one reaction per instance. Each branch
 * casts the untyped value to the type it expects: Boolean, String, a PaymentMode list or, in the
 * fallback, ErrorResponse. An instance must therefore be attached only to data of that type. The
 * fragment's fields act as shared state: branch 0 writes lastClickedId before loadSavedCards reads
 * it, and branches 5, 12 and 14 read fields set elsewhere.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.payu.base.models.ErrorResponse
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentType
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.FragmentModel
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils

// Handles the live data of the saved cards screen; branch selects which value is observed.
class FragmentObserver2(private val fragment: SavedCardsFragment,
                        private val branch: Int) : Observer<Any?> {

    /**
     * A null value throws on the non-null casts such as `as Boolean`; only the nullable casts in
     * branches 3, 6, 7, 9, 13 and 15 let null through. Any branch number above 17, or below 0,
     * treats the value as an ErrorResponse and shows its errorMessage in a snackbar.
     */
    override fun onChanged(response: Any?) {
        when (branch) {
            0 -> {
                // Only true starts the sequence; false does nothing here.
                if (response as Boolean) {
                    val res = fragment.savedCardsViewModel?.savedCardsHeight
                    // The height is kept in lastClickedId so the loadSavedCards call at the end of
                    // this branch passes it on.
                    fragment.lastClickedId = res
                    // The add-card height variant applies only when add card is shown and manage
                    // mode is off. For example, shouldHideAddCard false and shouldShowManageCards
                    // true falls to setSavedCardHeight.
                    if (!fragment.shouldHideAddCard && !fragment.shouldShowManageCards) {
                        ViewUtils.setSavedCardHeightWithAddCard(res)
                    } else {
                        ViewUtils.setSavedCardHeight(res)
                    }
                    // Detaching the fragment's pending listener keeps it from running again on
                    // later layout passes.
                    fragment.transparentLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(fragment.pendingListener)

                    fragment.savedCardsViewModel?.let {
                        val shouldHideAdd = fragment.shouldHideAddCard
                        val from = fragment.initiatedFrom
                        if (shouldHideAdd) it.savedOptionsTitle.value = it.context.getString(R.string.payu_saved_option)
                        else it.savedOptionsTitle.value = it.context.getString(R.string.payu_saved_card)
                        // Any initiatedFrom other than "Sodexo", null included, selects the CARD
                        // custom notes.
                        val paymentType = if (from != "Sodexo") PaymentType.CARD else PaymentType.SODEXO
                        it.customNoteDetails.value = Utils.getCustomeNoteDetails(
                            paymentType, SdkUiInitializer.apiLayer?.config?.customNoteDetails
                        )

                    }
                    // Runs after the title and notes are set, with the height stored above.
                    fragment.savedCardsViewModel?.loadSavedCards(fragment.lastClickedId, fragment.initiatedFrom)

                }
            }
            1 -> {
                // False only when both flags are true, so only that combination leaves the header
                // as it is.
                if (!fragment.shouldHideAddCard || !fragment.shouldShowManageCards) {
                    if (response as Boolean) {
                        // The mapping is inverted: true hides the add-card header and false shows
                        // it.
                        fragment.addNewCardHeader?.visibility = View.GONE
                    } else {
                        fragment.addNewCardHeader?.visibility = View.VISIBLE
                    }
                }
            }
            2 -> {
                if (response as Boolean) {
                    // Each true value registers a new SavedCardsLayoutListener instance.
                    fragment.transparentLayout?.viewTreeObserver?.addOnGlobalLayoutListener(SavedCardsLayoutListener(fragment))
                }
            }
            3 -> fragment.savedCardText?.text = response as String?
            4 -> {
                if (response as Boolean) fragment.viewMoreCardsLayout?.visibility = View.VISIBLE
                else fragment.viewMoreCardsLayout?.visibility = View.GONE
            }
            5 -> {
                // Unlike branch 0, the reload here happens on false.
                if (!(response as Boolean)) {
                    fragment.savedCardsViewModel?.loadSavedCards(
                        fragment.lastClickedId,
                        fragment.initiatedFrom
                    )
                }
            }
            6 -> fragment.viewMoreCardsText?.text = response as String?

            7 -> fragment.accessSavedOptionText?.text = response as String?

            8 -> {
                if (response as Boolean) {
                    fragment.manageCardsText?.visibility = View.VISIBLE
                    ViewUtils.updateTextColor(
                        fragment.requireContext(), fragment.manageCardsText,
                        SdkUiInitializer.apiLayer?.config?.primaryColor,
                        R.color.one_payu_colorPrimary
                    )
                } else {
                    fragment.manageCardsText?.visibility = View.GONE
                }
            }
            9 -> {
                // The list is applied only while the fragment is attached and opened from
                // "Sodexo"; otherwise the value is ignored.
                if (fragment.context != null && fragment.initiatedFrom == "Sodexo") {
                    fragment.savedCardsAdapter?.setSavedCardsList(response as ArrayList<PaymentMode>?)
                    fragment.savedCardsAdapter?.notifyDataSetChanged()
                }
            }
            10 -> {
                if (response as Boolean) {
                    fragment.manageSavedOptionsLayout?.visibility = View.VISIBLE
                } else {
                    fragment.manageSavedOptionsLayout?.visibility = View.GONE
                }
            }
            11 -> {
                if (response as Boolean) {
                    fragment.savedCardsHeader?.visibility = View.GONE
                } else {
                    fragment.savedCardsHeader?.visibility = View.VISIBLE
                }
            }

            // True switches the adapter to manageSavedCardsList with delete icons, and false
            // restores savedCardsList without them. notifyDataSetChanged then redraws every row.
            12 -> {
                if (response as Boolean) {
                    fragment.savedCardsAdapter?.setSavedCardsList(fragment.savedCardsViewModel?.manageSavedCardsList)
                    fragment.savedCardsAdapter?.setShowDeleteIcon(true)
                    fragment.savedCardsAdapter?.notifyDataSetChanged()
                } else {
                    fragment.savedCardsAdapter?.setSavedCardsList(fragment.savedCardsViewModel?.savedCardsList)
                    fragment.savedCardsAdapter?.setShowDeleteIcon(false)
                    fragment.savedCardsAdapter?.notifyDataSetChanged()
                }
            }
            13 -> {
                // Unlike branch 9 there is no origin check, but cardsViewModel must be non-null.
                if (fragment.cardsViewModel != null && fragment.context != null) {
                    fragment.savedCardsAdapter?.setSavedCardsList(response as ArrayList<PaymentMode>?)
                    fragment.savedCardsAdapter?.notifyDataSetChanged()
                }
            }
            14 -> {
                // With add card hidden, the saved layout is hidden whatever the value, and the
                // value is never cast.
                if (fragment.shouldHideAddCard) {
                    fragment.cardsViewModel?.hideSavedCardsLayout?.value = true
                    fragment.cardsViewModel?.hideSavedCardsLayout?.value = true
                } else {
                    if (response as Boolean) {
                        fragment.cardsViewModel?.hideSavedCardsLayout?.value = true
                        // On true, the screen is replaced by an AddCardFragment that receives
                        // initiatedFrom under "initiated_from". It is not added to the back stack
                        // and is tagged "ReplacedFragment".
                        fragment.cardsViewModel?.loadFragment?.value = FragmentModel().apply {
                            val from = fragment.initiatedFrom
                            val addCardFragment = AddCardFragment().apply {
                                arguments = Bundle().apply {
                                    putSerializable("initiated_from", from)
                                }
                            }
                            setFragment(addCardFragment)
                            setAddToBackStack(false)
                            setTag("ReplacedFragment")
                        }
                    }
                }
            }
            15 -> {
                // The title shows only for a non-empty string outside manage mode. Null or empty
                // leaves the layout's visibility as it was, since this branch never sets GONE.
                if ((response as String?)?.isNotEmpty() == true && !fragment.shouldShowManageCards) {
                    fragment.siSummaryTitleLayout?.visibility = View.VISIBLE
                    fragment.siSummaryTitle?.text = response as String
                }

            }
            16 -> {
                if (response as Boolean) {
                    // False leaves the bottom sheet open.
                    fragment.bottomSheet?.dismiss()
                }
            }
            17 -> {
                // The progress dialog follows the value: shown on true, hidden on false.
                if (response as Boolean) ViewUtils.showProgressDialog(fragment.context)
                else ViewUtils.hideProgressDialog()
            }
            else -> ViewUtils.showSnackBar(
                (response as ErrorResponse).errorMessage,
                R.drawable.payu_cards, fragment.activity
            )
        }
    }

}
