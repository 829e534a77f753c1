/*
 * Builds the checkout payment-options screen. onCreateView inflates the layout, stores its views
 * in the public fields, makes this fragment the click listener, fetches the activity-scoped
 * PaymentViewModel and subscribes one indexed PaymentOptionsObserver per LiveData. onClick then
 * either toggles the quick-options list between a two-item preview and the full list, asks the
 * view model to refresh options, or posts a layout id to bottomSheetLiveData. The view fields stay
 * null until onCreateView has run and are read through safe calls. SodexoAmountListener is a
 * separate callback that writes an entered amount into a card option and passes the card to the
 * view model.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.SodexoCardOption
import com.payu.ui.R
import com.payu.ui.model.adapters.QuickOptionsAdapter
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.MultipleClickHandler
import com.payu.ui.viewmodel.PaymentViewModel

class PaymentOptionsFragment2 : Fragment(), View.OnClickListener {
    @JvmField var quickOptionsRecycler: RecyclerView? = null
    @JvmField var quickOptionsLayout: LinearLayout? = null
    @JvmField var globalVaultUnlockLayout: RelativeLayout? = null
    @JvmField var otherOptionsRecycler: RecyclerView? = null
    @JvmField var otherOptionsLayout: LinearLayout? = null
    @JvmField var unlockSavedOptionsLayout: ConstraintLayout? = null
    @JvmField var unlockResultLayout: RelativeLayout? = null
    @JvmField var unlockResultText: TextView? = null
    @JvmField var checkoutOptionsLayout: RelativeLayout? = null
    @JvmField var viewAllText: TextView? = null
    @JvmField val TAG = "PaymentOptionFragment"
    @JvmField val selectedOptions: ArrayList<Any> = ArrayList()
    @JvmField var viewModel: PaymentViewModel? = null
    @JvmField var quickOptionCount: Int = 0
    @JvmField var otherOptionCount: Int = 0
    @JvmField var siSummaryTitle: TextView? = null
    @JvmField var isLoadingOptions: Boolean = false
    @JvmField var offerTitleText: TextView? = null
    @JvmField var offerDetailsText: TextView? = null
    @JvmField var changeOfferButton: TextView? = null
    @JvmField var changeOfferLayout: RelativeLayout? = null
    @JvmField var recommendedOptionsRecycler: RecyclerView? = null
    @JvmField var globalVaultPhoneText: TextView? = null
    @JvmField var globalVaultTitleLayout: RelativeLayout? = null
    @JvmField var recommendedOptionLayout: LinearLayout? = null
    @JvmField var phoneSettingLayout: RelativeLayout? = null
    @JvmField var isPhoneVerified: Boolean = false
    @JvmField var pendingTimestamp: Long? = null

    /**
     * Check View All Clicked or Not.
     */
    @JvmField var isViewAllShown: Boolean = false

    companion object {
        const val UNSET_VALUE = 0
    }

    /**
     * Implements Function1, so an instance can be passed wherever a (Any?) -> Unit lambda is
     * expected. It holds the card to update and the fragment whose view model receives it.
     */
    class SodexoAmountListener(
        @JvmField val sodexoCard: SodexoCardOption?,
        @JvmField val fragment: PaymentOptionsFragment2
    ) : Function1<Any?, Unit> {
        override fun invoke(p1: Any?) {
            // The argument must be a Number, because a null or non-number makes the cast throw. It
            // is widened to Double, so 500 becomes 500.0 and is stored as the string "500.0".
            val amount: Double = (p1 as Number).toDouble()
            // The update only happens when MultipleClickHandler.isSafeOnClickListener() returns
            // true; otherwise the amount is dropped.
            if (MultipleClickHandler.isSafeOnClickListener()) {
                // With a null card, nothing is stored or sent.
                sodexoCard?.let { card ->
                    card.setLoadAmount(amount.toString())
                    // If the fragment has no view model yet, the amount is kept only on the card
                    // object.
                    fragment.viewModel?.updateSodexoCard(card)
                }
            }
        }
    }

    /**
     * Expanded state. It lists every quick option vertically and builds a new adapter on each
     * call. The toggle stays visible only above two options, which matches the two-item cut in
     * showLimitedOptions.
     */
    private fun showAllOptions(lastElementToShow: ArrayList<Any>) {
        unlockSavedOptionsLayout?.visibility =View.GONE
        quickOptionsRecycler?.visibility = View.VISIBLE
        if (lastElementToShow.size > 2) {
            viewAllText?.visibility = View.VISIBLE
        } else viewAllText?.visibility = View.GONE
        // Replaces the horizontal layout manager set in onCreateView.
        quickOptionsRecycler?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        quickOptionsRecycler?.adapter =
            QuickOptionsAdapter(requireActivity(), viewModel, lastElementToShow)
    }

    /**
     * Collapsed state, showing at most two options. With five options, take(2) keeps the first two
     * and the toggle is shown; with two or fewer, all are shown and the toggle is hidden.
     */
    private fun showLimitedOptions(lastElementToShow: ArrayList<Any>) {
        unlockSavedOptionsLayout?.visibility = View.GONE
        quickOptionsLayout?.visibility = View.VISIBLE

        if (lastElementToShow.size > 2) {
            viewAllText?.visibility = View.VISIBLE
            // take(2) copies the first two elements into a new list, so the LiveData's list is not
            // shortened.
            quickOptionsRecycler?.adapter =
                QuickOptionsAdapter(
                    requireActivity(),
                    viewModel,
                    ArrayList(lastElementToShow.take(2))
                )
        } else {
            viewAllText?.visibility = View.GONE
            quickOptionsRecycler?.adapter =
                QuickOptionsAdapter(requireActivity(), viewModel, lastElementToShow)
        }
        // Also vertical, so after either toggle direction the list no longer uses the horizontal
        // manager from onCreateView.
        quickOptionsRecycler?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The guard skips the toggle when there is no activity or it is finishing or
            // destroyed; without an activity, requireActivity() would throw.
            R.id.tvViewAll ->
                if (activity != null && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
                    // The toggle's current label decides the direction. If it reads the view-all
                    // string, the list expands and the label flips to view-less; any other text
                    // collapses the list. isViewAllShown keeps the outcome.
                    isViewAllShown = viewAllText?.text.toString() ==
                            context?.getString(R.string.payu_view_all)
                    if (isViewAllShown) {
                        showAllOptions(viewModel?.quickOptionsData?.value as ArrayList<Any>)
                        viewAllText?.text = context?.getString(R.string.payu_view_less)
                    } else {
                        showLimitedOptions(viewModel?.quickOptionsData?.value as ArrayList<Any>)
                        viewAllText?.text = context?.getString(R.string.payu_view_all)
                    }
                    // The same event label is logged for both directions.
                    AnalyticsUtils.logCheckoutL1CTAClickEvent(
                        requireActivity().applicationContext, "View All", "Quick Options"
                    )
                }

            R.id.changeOfferButton -> {
                // A refresh runs only when isSafeOnClickListener(2000L) returns true, so repeated
                // taps are filtered by MultipleClickHandler.
                if (MultipleClickHandler.isSafeOnClickListener(2000L)) {
                    viewModel?.refreshOptions()
                }
            }

            R.id.tvGvUnlockSavedOptionsResultInfo -> {
                // Setting LiveData.value must happen on the main thread, which is where click
                // callbacks run.
                viewModel?.bottomSheetLiveData?.value =
                    Pair(R.layout.global_vault_info_bottomsheet, null)
            }

            // The phone-number text and the settings icon share one handler.
            R.id.tvGlobalVaultPhoneNumber,
            R.id.ivGvSettings -> {
                viewModel?.let {
                    // The flag is set before the bottom-sheet value, so any observer that reacts
                    // to bottomSheetLiveData already sees it as true.
                    it.updateFlags(
                        isGvLogoutDialogActive = true,
                    )
                    it.bottomSheetLiveData.value =
                        Pair(R.layout.global_vault_logout_bottomsheet, null)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.checkout_payment_options, container, false)
        val checkoutOptionsScrollView =
            view.findViewById<NestedScrollView>(R.id.svCheckoutOptions)
        quickOptionsLayout = view.findViewById(R.id.ll_quick_options)
        globalVaultUnlockLayout = view.findViewById(R.id.llUnlockSavedOptionsGlobalVault)
        otherOptionsLayout = view.findViewById(R.id.ll_other_options)
        unlockSavedOptionsLayout = view.findViewById(R.id.clUnlockSavedOptions)
        quickOptionsRecycler = view.findViewById(R.id.rv_quick_options)
        // Starts horizontal; the first view-all toggle swaps in a vertical manager.
        quickOptionsRecycler?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        otherOptionsRecycler = view.findViewById(R.id.rv_other_options)
        otherOptionsRecycler?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // findViewById returns null when the id is not in the inflated layout, hence the safe call
        // before registering the click.
        view.findViewById<ImageView>(R.id.tvGvUnlockSavedOptionsResultInfo)?.setOnClickListener(this)
        view.findViewById<ImageView>(R.id.ivGvSettings)?.setOnClickListener(this)

        unlockResultLayout = view.findViewById(R.id.rlUnlockSavedOptionsResult)
        globalVaultTitleLayout = view.findViewById(R.id.rlGlobalVaultTitle)
        unlockResultText = view.findViewById(R.id.tvUnlockSavedOptionsResult)
        checkoutOptionsLayout = view.findViewById(R.id.rlCheckoutOptions)
        viewAllText = view.findViewById(R.id.tvViewAll)
        viewAllText?.setOnClickListener(this)
        // The checkout-options block starts hidden.
        checkoutOptionsLayout?.visibility = View.GONE
        siSummaryTitle = view.findViewById(R.id.tv_si_summary_title)
        offerTitleText = view.findViewById(R.id.tvOfferTitle)
        offerDetailsText = view.findViewById(R.id.tvOfferDetails)
        changeOfferButton = view.findViewById(R.id.changeOfferButton)
        changeOfferLayout = view.findViewById(R.id.changeOfferOption)
        changeOfferButton?.setOnClickListener(this)
        recommendedOptionsRecycler = view.findViewById(R.id.rvrecommendedoptions)
        globalVaultPhoneText = view.findViewById(R.id.tvGlobalVaultPhoneNumber)
        globalVaultPhoneText?.setOnClickListener(this)
        recommendedOptionLayout = view.findViewById(R.id.inrecommendedoption)
        recommendedOptionLayout?.setOnClickListener(this)
        recommendedOptionsRecycler?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        phoneSettingLayout = view.findViewById(R.id.phonesettinglayout)

        // Scoping to the activity means this fragment shares one PaymentViewModel instance with
        // that activity. With no activity attached, an exception is thrown and the view is not
        // created.
        val paymentViewModel = activity?.let {
            ViewModelProvider(it).get(PaymentViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
        viewModel = paymentViewModel

        paymentViewModel.trackScreen("L1 Checkout Screen")

        // The index tells the shared observer which LiveData it is reacting to
        viewModel?.quickOptionsData?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 0))

        // Each LiveData gets a distinct index from 0 to 14, registered out of numeric order.
        // Because they are bound to viewLifecycleOwner, the observers are dropped when the view is
        // destroyed and are not duplicated when onCreateView runs again.
        viewModel?.showSummaryData?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 6))

        viewModel?.viewAllData?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 7))

        viewModel?.unlockData?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 8))

        viewModel?.pendingTimestampData?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 9))

        viewModel?.phoneData?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 10))

        viewModel?.phoneVerifiedData?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 11))

        viewModel?.viewAllShownData?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 12))

        viewModel?.loadingData?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 13))

        viewModel?.otherCountData?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 14))

        viewModel?.gvLogoutData?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 1))

        viewModel?.gvSettingsData?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 2))

        viewModel?.changeOfferData?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 3))

        viewModel?.offerData?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 4))

        viewModel?.globalVaultData?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 5))

        // Every field assigned above points into this view, so those fields belong to this view
        // instance.
        return view
    }
}
