/*
 * Maps LiveData updates onto the payment options screen held by a PaymentOptionsFragment2, one
 * observer instance per source, chosen by caseId. Each branch of onChanged casts the emitted value
 * to the type that source delivers, then shows or hides layouts, fills adapters and text, or
 * starts navigation through the fragment's viewModel. The branches share state kept on the
 * fragment, such as quickOptionCount, otherOptionCount, isPhoneVerified, isLoadingOptions and
 * pendingTimestamp. Some branches write these fields and others read them for analytics, so the
 * order in which sources emit shapes what gets logged.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.Observer
import com.payu.base.models.InternalConfig
import com.payu.base.models.SodexoCardOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.OtherPaymentOptionsAdapter
import com.payu.ui.model.adapters.RecommendedOptionAdapter
import com.payu.ui.model.managers.ClwBottomSheetHandler
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet

// Shared observer for the fragment's LiveData sources; caseId selects which source this instance handles.
class LiveDataObserver(val fragment : PaymentOptionsFragment2, val caseId: Int) : Observer<Any> {
    /**
     * Each branch casts the value without a check, so a value of another type throws. For the
     * non-null Boolean casts, a null value also throws.
     */
    override fun onChanged(it: Any?) {
        when(caseId){
            0 -> {
                // Global vault options list: a null or empty list hides the quick options section,
                // and any other list is shown in full or in part depending on isViewAllShown.
                fragment.run {
                    val data =it as ArrayList<*>?
                    if(data.isNullOrEmpty()){
                        quickOptionsLayout?.visibility = View.GONE
                        quickOptionsRecycler?.visibility = View.GONE
                        viewAllText?.visibility = View.GONE
                        globalVaultTitleLayout?.visibility = View.GONE
                        globalVaultTitleLayout?.visibility = View.GONE
                    }
                    else{

                        globalVaultTitleLayout?.visibility = View.VISIBLE
                        if(isViewAllShown){
                            showAllOptions(data)
                        }
                        else{
                            showLimitedOptions(data)
                        }
                        // Both analytics calls run before the stored-token block below, so they
                        // log otherOptionCount and isLoadingOptions as they stood before this
                        // update.
                        AnalyticsUtils.logGvDataShown(requireContext(), "GV Data Shown", quickOptionCount, isLoadingOptions, isPhoneVerified, otherOptionCount)
                        AnalyticsUtils.logGVDataForKibana(requireContext(), "GV Data Shown", quickOptionCount, otherOptionCount, isPhoneVerified, isLoadingOptions)
                    }
                    // A stored token with a non-empty first element shows the phone settings row
                    // with the second element as its text, whether or not the list was empty.
                    val storedGvToken = Utils.getGlobalVaultStoredUserToken(requireContext())
                    if(!storedGvToken.first.isNullOrEmpty()){
                        val userTokenInfo = Utils.getGlobalVaultStoredUserToken(requireContext())
                        globalVaultPhoneText?.text = userTokenInfo.second
                        phoneSettingLayout?.visibility = View.VISIBLE
                        isLoadingOptions = true
                        if(!data.isNullOrEmpty()){
                            otherOptionCount = data.size
                        }

                    }
                }
            }
            1 -> {
                // Recommended options list: an adapter is built only when viewModel is non-null,
                // otherwise the recycler gets a null adapter while the layouts still become
                // visible.
                fragment.run {
                    val data =it as ArrayList<*>?
                    if(data.isNullOrEmpty()){
                        recommendedOptionLayout?.visibility = View.GONE
                    }
                    else{
                        val adapter = viewModel?.let { RecommendedOptionAdapter(context, it, data) }
                        recommendedOptionsRecycler?.adapter = adapter
                        adapter?.setOnItemClickListener(
                            PaymentTileClickListener(
                                fragment
                            )
                        )
                        quickOptionsLayout?.visibility = View.VISIBLE
                        recommendedOptionLayout?.visibility = View.VISIBLE
                        // The count is one less than the list size, so a list of 4 items records
                        // 3.
                        quickOptionCount = data.size -1
                    }
                }
            }
            2 -> {
                // Phone-verified flag: only true acts, hiding the title and unlock layouts and
                // marking the phone verified; false leaves the views unchanged.
                fragment.run {
                    val data = it as Boolean
                    if(data){
                        globalVaultTitleLayout?.visibility = View.GONE
                        globalVaultUnlockLayout?.visibility = View.GONE
                        isPhoneVerified = true
                    }
                }
            }
            3 -> {
                // Shows or hides the phone settings row to match the flag.
                fragment.run {
                    val data = it as Boolean
                    if (data)
                        phoneSettingLayout?.visibility = View.VISIBLE
                    else
                        phoneSettingLayout?.visibility = View.GONE
                }
            }
            4 -> {
                fragment.run {
                    // The Pair's first element gates everything. The bottom sheet opens only when
                    // the card, its balance and a parseable payment amount all exist.
                    val data = it as Pair<Boolean,SodexoCardOption?>
                    if (data.first){
                        var cardOption = data.second
                        val balClwListener =
                            SodexoAmountListener(cardOption, fragment)
                        val balance = cardOption?.balance
                        if (cardOption != null && balance != null) {
                            // The amount string is parsed and passed on as a Double string, so
                            // "100" reaches the handler as "100.0", and text that does not parse
                            // skips the sheet entirely.
                            val amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull()
                            if (amount != null) {
                                val clwBottomSheetHandler =
                                    ClwBottomSheetHandler(
                                        context, balClwListener,
                                        cardOption.bankName, balance, amount.toString()
                                    )
                                val bottomSheet = RoundedCornerBottomSheet.newInstance(
                                    R.layout.load_and_pay_bottom_sheet, clwBottomSheetHandler
                                )
                                if (childFragmentManager != null && bottomSheet!=null) {
                                    bottomSheet.show(
                                        childFragmentManager,
                                        "bottomSheetFragment"
                                    )
                                }
                            }
                        }
                    }
                }
            }
            5 -> {
                fragment.run {
                    val data = it as Boolean
                    // The emitted value is ignored, and viewModel's refreshState is pushed into
                    // refreshLiveData.
                    viewModel?.let { model -> model.refreshLiveData.value = model.refreshState }
                }
            }
            6 -> {
                fragment.run {
                    // Stores the timestamp that case 7 later passes to the checkout-loaded
                    // analytics event, so that event sees whatever value was last stored here.
                    val data = it as Long?
                    pendingTimestamp = data
                }
            }

            7 -> {
                fragment.run {
                    // Other payment options list: only null hides the section and finishes a live
                    // activity. An empty list takes the else branch and still shows the checkout
                    // layout.
                    val data =it as ArrayList<*>?
                    if(data==null){
                        otherOptionsLayout?.visibility = View.GONE
                        if (activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed){
                            activity?.finish()
                        }
                    }
                    else{
                        // Appends to selectedOptions rather than replacing it, so repeated
                        // emissions add the same entries again.
                        selectedOptions.addAll(data)
                        checkoutOptionsLayout?.visibility = View.VISIBLE
                        otherOptionsRecycler?.adapter = OtherPaymentOptionsAdapter(context, viewModel, data, childFragmentManager)
                        context?.let {
                            AnalyticsUtils.logCheckoutScreenLoadedEvent(it, pendingTimestamp)
                        }
                    }
                }
            }
            8 -> {
                fragment.run {
                    // The title becomes visible even when the string is null.
                    val data =it as String?
                    siSummaryTitle?.visibility = View.VISIBLE
                    siSummaryTitle?.text = data
                }
            }
            9 -> {
                // Offer flag: true shows the offer layout, filled from InternalConfig.offerInfo,
                // and a null offerInfo leaves both texts null.
                fragment.run {
                    val data = it as Boolean
                    if(data){
                        changeOfferLayout?.visibility = View.VISIBLE
                        offerTitleText?.text = InternalConfig.offerInfo?.title
                        offerDetailsText?.text = InternalConfig.offerInfo?.description
                    }else{
                        changeOfferLayout?.visibility = View.GONE
                    }
                }
            }
            10 -> {
                // The value is cast and nothing else happens here.
                val data = it as Boolean
            }
            11 -> {
                // Any emitted value shows the unlock layout.
                fragment.globalVaultUnlockLayout?.visibility = View.VISIBLE
            }
            12 -> {
                fragment.run{
                    // True shows the "no saved options" message together with the unlock and title
                    // layouts. False hides the unlock layout and shows the phone row and quick
                    // options.
                    val data =it as Boolean
                    if(data){
                        unlockResultLayout?.visibility = View.VISIBLE
                        unlockResultText?.visibility = View.VISIBLE
                        unlockResultText?.text = context?.getString(R.string.payu_no_saved_options)
                        globalVaultUnlockLayout?.visibility = View.VISIBLE
                        globalVaultTitleLayout?.visibility = View.VISIBLE
                    }
                    else{
                        globalVaultUnlockLayout?.visibility = View.GONE
                        globalVaultTitleLayout?.visibility = View.VISIBLE
                        phoneSettingLayout?.visibility = View.VISIBLE
                        quickOptionsLayout?.visibility = View.VISIBLE
                        quickOptionsRecycler?.visibility = View.VISIBLE
                    }
                }
            }
            13 -> {
                fragment.run {
                    // The emitted value is ignored. Every emission logs out of the global vault
                    // and records the click with an empty attribute map.
                    viewModel?.logoutGlobalVault()
                    val analyticsMap = HashMap<String, Any>()
                    AnalyticsUtils.logData(
                        requireContext(),
                        "GV Logout Clicked",
                        analyticsMap
                    )
                }
            }
            else -> {
                // Any caseId outside 0 to 13, negatives included, lands here. Only true, while the
                // activity exists and is not finishing or destroyed, opens the saved cards screen.
                fragment.run {
                    val data = it as Boolean
                    if (data && activity!=null && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
                        // The viewModel's saved cards value is cast to a Parcelable list so it can
                        // go into the bundle, and a null viewModel or value puts null there.
                        val pairs = viewModel?.savedCardsData?.value as ArrayList<Parcelable>?
                        val initiatedFrom = context?.getString(R.string.payu_view_all)
                        val savedCardsFragment = SavedCardsFragment()
                        val bundle = Bundle()
                        bundle.putParcelableArrayList("PayUSavedCards", pairs)
                        // These argument keys and flags are what SavedCardsFragment receives, and
                        // this path always asks it to hide its add-card option.
                        bundle.putBoolean("should_hide_add_card", true)
                        bundle.putString(
                            "initiated_from", initiatedFrom
                        )
                        savedCardsFragment.arguments = bundle
                        viewModel?.showFragment(savedCardsFragment, null)
                        AnalyticsUtils.logCheckoutL1CTAClickEvent(
                            requireActivity().applicationContext,
                            "Manage Cards",
                            "Quick Options"
                        )
                    }
                }
            }
        }
    }
}
