/*
 * Shows a searchable list of banks and payment options and forwards the user's choices to the
 * payment flow. onCreate reads the option list, offers, payment type, payment state and extra
 * charge from the arguments. onViewCreated then builds a fragment-scoped CardInputViewModel from a
 * map drawn from those fields and gets the activity-scoped PaymentViewModel. It binds the views,
 * sends every search text change to the fragment view model, and attaches observers to both view
 * models' LiveData. The adapter callbacks below send selections back to the activity view model,
 * which updates amounts, validation, the bottom sheet, the next fragment or the payment state.
 */
package com.payu.ui.view.fragments

import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.EMIOption
import com.payu.base.models.InternalConfig
import com.payu.base.models.OfferInfo
import com.payu.base.models.PaymentFlowState
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.base.models.UPIOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.BankAdapter
import com.payu.ui.model.adapters.OfferDetailsAdapter
import com.payu.ui.model.adapters.TopBankAdapter
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.MultipleClickHandler
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.CardInputViewModel
import com.payu.ui.viewmodel.PaymentViewModel
import com.payu.ui.viewmodel.ViewModelFactory

/**
 * Acts as the listener for bank adapter events, offer detail events and clicks on its own header
 * and search views, so one instance handles all user input on this screen.
 */
class PaymentOptionsFragment : Fragment(), BankAdapter.OnBankAdapterListener, View.OnClickListener, OfferDetailsAdapter.OnOfferDetailsListener {

    var topBanksRecycler: RecyclerView? = null
    var allBanksRecycler: RecyclerView? = null
    var savedOptionTitle: TextView? = null
    var offerText: TextView? = null
    var addIcon: ImageView? = null
    var rightArrow: ImageView? = null
    var bankAdapter: BankAdapter? = null
    var savedOptionDetails: TextView? = null
    var allBanks: ArrayList<PaymentOption>? = null
    var offersList: ArrayList<OfferInfo>? = null
    var topBankAdapter: TopBankAdapter? = null
    var paymentType: PaymentType? = null
    var paymentState: PaymentState? = null
    var addNewCardHeader: RelativeLayout? = null
    var topBankView: RelativeLayout? = null
    var searchLayout: RelativeLayout? = null
    var searchView: SearchView? = null
    var searchEditText: EditText? = null
    var searchButton: ImageView? = null
    var searchCloseButton: ImageView? = null
    var searchErrorLayout: LinearLayout? = null
    var otherOptionsLayout: LinearLayout? = null
    var allBanksTitle: TextView? = null
    var searchErrorText: TextView? = null
    var viewModel: CardInputViewModel? = null
    var activityViewModel: PaymentViewModel? = null
    var offerDetailsAdapter: OfferDetailsAdapter? = null
    var siSummaryTitle: TextView? = null
    var siSummaryTitleLayout: RelativeLayout? = null
    /**
     * Holds the dismissBottomSheet flag from the most recent openBottomSheetOnValidation call.
     */
    var isValidationPending: Boolean = false
    var changeOfferOption: RelativeLayout? = null
    var changeOfferButton: TextView? = null
    var offerTitle: TextView? = null
    var offerDetails: TextView? = null
    /**
     * Stays 0.0 when no arguments are set, because Bundle.getDouble also returns 0.0 for a missing
     * key.
     */
    var additionalCharge = 0.0

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, every field here stays null. The safe casts also give null when a key
        // holds a value of another type.
        arguments?.let {
            it.getParcelableArrayList<Parcelable>("savedBanksList")
            allBanks = it.getParcelableArrayList("allBanksList")
            offersList = it.getParcelableArrayList("offersList")
            paymentType = it.get("paymentType") as? PaymentType
            paymentState = it.get("paymentState") as? PaymentState
            additionalCharge = it.getDouble("additionalCharge")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_net_banking, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the activity, so it is the same instance other screens of
        // that activity get. The fragment fails fast with an exception if it is not attached to an
        // activity.
        activityViewModel =
            activity?.let { ViewModelProvider(it).get(PaymentViewModel::class.java) } ?: throw Exception(
                "Invalid Activity"
            )

        val bundle = HashMap<String, Any>()
        // Offers take precedence: a non-empty offersList is the only entry passed to the factory.
        // Otherwise each of state, type and bank list is added only if it is non-null. For
        // example, an empty offer list with a null paymentType gives a map holding just
        // paymentState and allBanksList.
        if (!offersList.isNullOrEmpty()) {
            offersList?.let { bundle["offersList"] = it }
        } else {
            if (paymentState != null) bundle["paymentState"] = paymentState!!
            if (paymentType != null) bundle["paymentType"] = paymentType!!
            if (allBanks != null) bundle["allBanksList"] = allBanks!!
        }

        val application: Application = requireActivity().application
        val factory = ViewModelFactory(application, bundle)
        // ViewModelProvider reuses an existing CardInputViewModel for this fragment, so the
        // factory and its map only matter the first time one is created.
        viewModel = ViewModelProvider(
            this,
            factory
        ).get(CardInputViewModel::class.java)


        adjustSearchButtonMargin()


        // The suffix depends on whether the fragment view model reports a valid payment option.
        // For type EMI that gives "EMIL3 " or "EMIL2 ". A null paymentType gives "nullL2 " through
        // Kotlin string concatenation.
        val EVENT_NAME: String? =
            if (viewModel?.bValidPaymentOption == true)
                paymentType?.name + "L3 "
            else
                paymentType?.name + "L2 "

        activityViewModel?.logScreenEvent(EVENT_NAME)

        allBanksRecycler = view.findViewById(R.id.rvAllBanks)
        addNewCardHeader = view.findViewById(R.id.rlHeaderAddNewCard)
        searchLayout = view.findViewById(R.id.rlSearchView)
        val quickOptionsRecyclerView = view.findViewById<RecyclerView>(R.id.rv_quick_options)
        val quickOptionsLayout = view.findViewById<LinearLayout>(R.id.ll_quick_options)
        otherOptionsLayout = view.findViewById(R.id.llOtherOptions)
        val globalVaultTitle = view.findViewById<TextView>(R.id.tvGlobalVaultTitle)
        allBanksTitle = view.findViewById(R.id.tvAllBanks)
        searchErrorLayout = view.findViewById(R.id.llSearchError)
        searchErrorText = view.findViewById(R.id.tvSearchErrorText)
        savedOptionTitle = view.findViewById(R.id.tvAccessSavedOption)
        addIcon = view.findViewById(R.id.ivAddIcon)
        rightArrow = view.findViewById(R.id.ivRightArrow)
        savedOptionDetails = view.findViewById(R.id.tvAccessSavedOptionDetails)
        siSummaryTitle = view.findViewById(R.id.tv_si_summary_title)
        siSummaryTitleLayout = view.findViewById(R.id.tv_si_summary_title_layout)
        offerTitle = view.findViewById(R.id.tvOfferTitle)
        offerDetails = view.findViewById(R.id.tvOfferDetails)
        changeOfferButton = view.findViewById(R.id.changeOfferButton)
        changeOfferOption = view.findViewById(R.id.changeOfferOption)
        offerText = view.findViewById(R.id.tvOfferText)
        changeOfferButton?.setOnClickListener(this)


        allBanksRecycler?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        topBanksRecycler = view.findViewById(R.id.rvTopBanks)

        // Top banks are laid out in a grid three columns wide, while the full list below scrolls
        // vertically.
        topBanksRecycler?.layoutManager = GridLayoutManager(context, 3)

        topBankView = view.findViewById(R.id.rlTopBankView)

        searchView = view.findViewById(R.id.searchView)
        // These child views are looked up by the appcompat SearchView's own internal ids, not ids
        // from this fragment's layout.
        searchEditText = searchView?.findViewById(R.id.search_src_text)
        searchButton = searchView?.findViewById(R.id.search_button)
        searchCloseButton = searchView?.findViewById(R.id.search_close_btn)

        // Replaces the close button's click handling, so pressing it only clears the typed text.
        searchCloseButton?.setOnClickListener {
            searchEditText?.setText("")
        }

        // The negative end margin is applied again whenever the field's focus changes or the
        // search icon is clicked.
        searchEditText?.setOnFocusChangeListener { _, _ ->
            adjustSearchButtonMargin()
        }

        searchView?.setOnSearchClickListener {
            adjustSearchButtonMargin()
        }

        changeOfferButton?.setOnClickListener {
            if (MultipleClickHandler.isSafeOnClickListener()) {
                activityViewModel?.onChangeOfferClick()
            }
        }

        // Submitting returns false, which leaves submit handling to SearchView. Every change,
        // including clearing to an empty string, starts a new search.
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                viewModel?.searchCardsAndWalletsList(newText)
                return false
            }
        })


        // Resets the query without submitting, then puts the view model into its default display
        // state. These values are set before the observers below are attached, so LiveData
        // delivers them to those observers once the view lifecycle is active.
        searchView?.setQuery("", false)
        viewModel?.let {
            it.showOtherOptions.value = true
            it.searchViewState.value = -2
            it.showTopBankView.value = true
            it.isDefaultState.value = true
        }

        // Moves focus off the search field to its parent layout, but only when that layout can
        // take focus.
        if (searchEditText?.hasFocus() == true && searchLayout?.isFocusable == true) {
            searchLayout?.requestFocus()
        }

        otherOptionsLayout?.setOnClickListener(this)
        searchErrorLayout?.setOnClickListener(this)
        addNewCardHeader?.setOnClickListener(this)

        // The index selects which update PaymentOptionsObserver applies to this fragment.
        viewModel?.quickOptionsList?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 0))
        viewModel?.showTopBankView?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 11))
        viewModel?.bankList?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 17))
        viewModel?.showChangeOfferOption?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 18))
        viewModel?.searchViewState?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 19))
        viewModel?.savedOptionState?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 20))
        viewModel?.isVaultOptionSelected?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 21))
        viewModel?.showOtherOptions?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 22))
        viewModel?.searchResultState?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 23))
        viewModel?.isDefaultState?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 24))
        viewModel?.topBanksState?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 1))
        viewModel?.savedOptionsState?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 2))
        viewModel?.offerDetailsState?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 3))
        viewModel?.bottomSheetState?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 4))
        viewModel?.validationPendingState?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 5))
        viewModel?.showTopBanks?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 6))
        viewModel?.siDetailsList?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 7))
        viewModel?.upiAppDetails?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 8))
        viewModel?.offerTitleText?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 9))
        viewModel?.offerList?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 10))
        viewModel?.offerValidationState?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 12))
        activityViewModel?.vaultOptionAvailable?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 13))
        activityViewModel?.offerDetailsUpdate?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 14))
        activityViewModel?.selectedOfferUpdate?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 15))
        viewModel?.selectedOfferState?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 16))

    }

    /**
     * The cast requires the button's layout params to be LinearLayout.LayoutParams. Any other type
     * throws ClassCastException.
     */
    fun adjustSearchButtonMargin() {
        searchButton?.apply {
            val params = layoutParams as LinearLayout.LayoutParams
            params.marginEnd = resources.getDimension(R.dimen.payu_dimen_minus_12dp).toInt()
            layoutParams = params
        }
    }

    /**
     * For any offer type other than CASHBACK that has a discount, the charged amount becomes the
     * payment amount minus that discount. For example, amount "1000" with discount 100 sends
     * 900.0, together with the option's additional charge and GST. A null paymentOption throws at
     * the !! here or at the bank code lookup below.
     */
    override fun itemSelected(paymentOption: PaymentOption?, isSiDisabled: Boolean) {
        if (InternalConfig.offerInfo?.offerType != "CASHBACK") {
            val discount = InternalConfig.offerInfo?.discountDetailsOfOffers?.discount
            if (discount != null) {
                val amount =
                    SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()?.minus(InternalConfig.offerInfo?.discountDetailsOfOffers?.discount!!)
                activityViewModel?.updateAmountDetails(
                    amount,
                    paymentOption!!.additionalCharge,
                    paymentOption.gst,
                    Utils.isEnachPayment(paymentOption.paymentType),
                    true
                )
            }
        }

        val bankCode: String = Utils.getValueFromPaymentOption(
            "bankCode",
            paymentOption!!.otherParams as? HashMap<*, *>
        ).toString()
        // Only the TWID and OLAM bank codes change the validation state, passing along whether SI
        // is disabled.
        if (bankCode == "TWID" || bankCode == "OLAM") {
            activityViewModel?.updateValidationState(isSiDisabled)
        }
    }

    /**
     * Acts only on an EMIOption with a non-null option list. A bank option goes straight to a
     * payment state built with this fragment's paymentState and a toolbar carrying the option's
     * additional charge; that step is skipped when no activity is attached. Any other EMI option
     * opens its sub-options as an EMI list.
     */
    override fun emiSelected(option: PaymentOption?) {
        if(option?.optionList != null && option is EMIOption) {
                if (option.isBankOption) {
                    activity?.let {
                        SdkUiInitializer.apiLayer?.updatePaymentState(
                            Utils.getPaymentModel(
                                option,
                                PaymentFlowState().apply { paymentState = this@PaymentOptionsFragment.paymentState }
                            ),ViewUtils.getToolbar(it.applicationContext, option.additionalCharge))
                    }
                } else {
                    activityViewModel?.showOptionList(
                        option.optionList,
                        PaymentType.EMI
                    )
                }
        }
    }

    override fun itemUnSelected() {
        // The second flag uses the same condition as the discount check in itemSelected: discount
        // details are present and the offer is not CASHBACK.
        activityViewModel?.resetAmountDetails(
            Utils.isEnachPayment(paymentType),
            InternalConfig.offerInfo?.discountDetailsOfOffers != null && InternalConfig.offerInfo?.offerType != "CASHBACK"
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Tapping the error panel or the other-options area takes focus away from the search
            // field.
            R.id.llSearchError, R.id.llOtherOptions -> {
                if (searchEditText?.hasFocus() == true && searchLayout?.isFocusable == true) {
                    searchLayout?.requestFocus()
                }
            }

            R.id.rlHeaderAddNewCard -> {
                // The add-new header leads to the UPI collect flow, and only when allBanks yields
                // a UPIOption.
                val upiCollectPaymentOption  = Utils.getUpiCollectPaymentOption(allBanks)
                if (upiCollectPaymentOption != null && upiCollectPaymentOption is UPIOption) {
                    val paymentState = PaymentFlowState()

                    // Chooses the eligibility step from the options on offer. UPI together with
                    // TEZOMNI gives VPAEligibility and also shows the saved-option details. UPI
                    // alone gives VPAEligibility. Anything else gives MobileEligibility.
                    if (Utils.isPaymentOptionAvailable(allBanks,"UPI") && Utils.isPaymentOptionAvailable(allBanks,"TEZOMNI")) {
                        paymentState.paymentState = PaymentState.VPAEligibility
                        savedOptionDetails?.visibility = View.VISIBLE
                    } else if (Utils.isPaymentOptionAvailable(allBanks,"UPI")) {
                        paymentState.paymentState = PaymentState.VPAEligibility
                    } else {
                        paymentState.paymentState = PaymentState.MobileEligibility
                    }

                    val bundle = Utils.getPaymentModel(upiCollectPaymentOption,
                        paymentState)
                    val walletFragment = WalletFragment()
                    val args = Bundle()
                    // WalletFragment reads the payment model under the "paymentModel" key, and the
                    // activity view model loads it under the tag "WalletFragment".
                    args.putParcelable("paymentModel", bundle)
                    walletFragment.arguments = args
                    activityViewModel?.loadFragment(walletFragment, "WalletFragment")
                    AnalyticsUtils.logL2ClickEvents(
                        requireContext(),
                        PaymentType.UPI,
                        "Other"
                    )
                } else {
                    // Without a usable UPI collect option, a snackbar asks the user to try another
                    // payment method.
                    val errorMessage = context?.getString(R.string.payu_please_try_another_payment)
                    ViewUtils.showSnackBar(
                        errorMessage,
                        R.drawable.payu_upi,
                        this.requireActivity()
                    )
                }

            }
            R.id.changeOfferButton -> {
                if (MultipleClickHandler.isSafeOnClickListener())
                    activityViewModel?.onChangeOfferClick()
            }
        }
    }

    /**
     * Switches between the bank list and the error panel. On an error, the supplied search text is
     * formatted into the "no results" message.
     */
    override fun showError(isError: Boolean, errorText: String?) {
        if (isError) {
            allBanksRecycler?.visibility = View.GONE
            searchErrorLayout?.visibility = View.VISIBLE
            searchErrorText?.text = resources.getString(
                R.string.payu_no_results_found_related_to,
                errorText
            )
        } else {
            allBanksRecycler?.visibility = View.VISIBLE
            searchErrorLayout?.visibility = View.GONE
        }
    }

    /**
     * The show flag both updates the validation state and opens the bottom sheet in validation
     * mode. The dismiss flag is only stored in isValidationPending.
     */
    override fun openBottomSheetOnValidation(showBottomSheet: Boolean, dismissBottomSheet: Boolean) {
        isValidationPending = dismissBottomSheet
        activityViewModel?.updateValidationState(showBottomSheet)
        activityViewModel?.openBottomSheet(isValidation = showBottomSheet)
    }
}
