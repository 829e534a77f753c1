/*
 * Hosts one card EMI tenure screen, whose layout is chosen by the PaymentState passed in the
 * arguments. onCreate must run first: it reads the EMI list and state that onCreateView then hands
 * to the fragment-scoped EmiCardViewModel through ViewModelFactory. onCreateView inflates the
 * layout for that state and binds a handler object to its field views, each built on the shared
 * view model. It then looks up the offer, summary, pay and save-card views and registers the view
 * model streams under integer ids. Pay, offer, overlay and nudge taps feed back into both view
 * models, and the bottom sheet fills either the tenure list or the save-card nudge.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.PaymentState
import com.payu.ui.R
import com.payu.ui.model.adapters.EmiTenuresAdapter
import com.payu.ui.model.utils.MultipleClickHandler
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.fragments.handlers.CardNumberHandler
import com.payu.ui.view.fragments.handlers.EmiTenureHandler
import com.payu.ui.view.fragments.handlers.ExpiryCvvHandler
import com.payu.ui.view.fragments.handlers.FieldViews
import com.payu.ui.view.fragments.handlers.MobileNumberHandler
import com.payu.ui.view.fragments.handlers.PanNumberHandler
import com.payu.ui.view.fragments.handlers.VerifyErrorHandler
import com.payu.ui.viewmodel.EmiCardViewModel
import com.payu.ui.viewmodel.PaymentViewModel
import com.payu.ui.viewmodel.ViewModelFactory
import app.talvelor.bike.ui.wallet.fragments.ActionClickListener

/**
 * The fragment is its own click, checked-change, field-callback and bottom-sheet listener, so
 * every UI event from its views and sheets comes back into these overrides.
 */
class EmiTenureFragment : Fragment(), View.OnClickListener, FieldViews.FieldCallbacks,
    RoundedCornerBottomSheet.OnBottomSheetListener, CompoundButton.OnCheckedChangeListener {

    companion object {
        const val DEFAULT_CODE = 0
    }

    private var payButton: Button? = null
    private var activityViewModel: PaymentViewModel? = null
    private var emiTenureViewModel: EmiCardViewModel? = null
    private var emiTenuresAdapter: EmiTenuresAdapter? = null
    /**
     * Starts as an empty list, but onCreate replaces it with whatever the arguments hold, which is
     * null when the "emiList" key is absent.
     */
    private var emiList: ArrayList<Parcelable>? = arrayListOf()
    private var transparentView: View? = null
    private var addCardScrollView: NestedScrollView? = null
    private var activityScrollView: NestedScrollView? = null
    private var emiSummaryTitleView: TextView? = null
    private var offerDetailsView: TextView? = null
    private var changeOfferLayout: RelativeLayout? = null
    private var changeOfferButton: TextView? = null
    private var offerHandler: FieldViews? = null
    private var emiSummaryLayout: RelativeLayout? = null
    private var emiSummaryProcessingFeeLayout: RelativeLayout? = null
    private var emiSummaryProcessingFeeTitleView: TextView? = null


    private var emiIconView: ImageView? = null
    private var offerTitleView: TextView? = null
    private var addCardLayout: LinearLayout? = null
    /**
     * Read only in getInflatedView, where it chooses between a back-only nudge button and the
     * save-and-pay button. It stays false unless something sets it.
     */
    private var showBackButton = false
    private var bottomSheet: RoundedCornerBottomSheet? = null
    private var saveCardSwitchLayout: RelativeLayout? = null
    private var savedCardNudgePayButton: Button? = null
    private var siSummaryTitleLayout: RelativeLayout? = null
    private var footerEmiNameView: TextView? = null
    private var siSummaryTitleView: TextView? = null
    private var saveCardSwitch: CheckBox? = null
    private var savedCardNudgeIcon: ImageView? = null
    private var continueWithoutSavingView: TextView? = null
    /**
     * Picks which layout and which field handlers onCreateView builds. A null or unknown state
     * leaves the fragment with no view.
     */
    private var paymentState: PaymentState? = null
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var optionHandler: ExpiryCvvHandler? = null
    private var cardNumberHandler: CardNumberHandler? = null
    private var otpHandler: MobileNumberHandler? = null
    private var mobileNumberHandler: VerifyErrorHandler? = null
    private var panHandler: PanNumberHandler? = null
    private var offerDetailsHandler: EmiTenureHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here with the activity, but its views and view model are attached later in
        // onCreateView.
        offerDetailsHandler = EmiTenureHandler(requireActivity())
        arguments?.let {
            emiList = it.getParcelableArrayList("emiList")
            // The safe cast yields null when the key is missing or holds another type, which sends
            // onCreateView to its null-view branch.
            paymentState = it["paymentState"] as? PaymentState
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Scoped to the activity, so this model is shared with other fragments of the same
        // activity. The call throws when the fragment is not attached.
        activityViewModel =
            activity?.let { ViewModelProvider(it)[PaymentViewModel::class.java] } ?: throw Exception(
                "Invalid Activity"
            )
        // The factory takes the arguments read in onCreate, so those fields must already be set
        // when this runs.
        val map = HashMap<String, Any?>()
        map["emiList"] = emiList
        map["paymentState"] = paymentState
        // Scoped to this fragment rather than the activity, so each fragment instance gets its own
        // EMI model.
        emiTenureViewModel = ViewModelProvider(
            this, ViewModelFactory(requireActivity().application, map)
        )[EmiCardViewModel::class.java]
        // Each branch inflates a state-specific layout and binds only the handlers whose fields
        // that layout contains. Handlers for other states stay null, and the later null-safe calls
        // skip them.
        val view = when (paymentState) {
            PaymentState.CardTenureEligibility -> {
                val view = inflater.inflate(R.layout.fragment_card_tenure, container, false)
                cardNumberHandler = emiTenureViewModel?.let { CardNumberHandler(it) }
                // The second argument is false here and in the other card branches, but true for
                // CardnumTenureEligibility.
                cardNumberHandler?.bindViews(view, false)
                optionHandler = emiTenureViewModel?.let { ExpiryCvvHandler(it) }
                optionHandler?.bindViews(view)
                view
            }

            PaymentState.CardnumMobileTenureEligibility -> {
                val view = inflater.inflate(R.layout.fragment_cardnum_mobile_tenure, container, false)
                cardNumberHandler = emiTenureViewModel?.let { CardNumberHandler(it) }
                cardNumberHandler?.bindViews(view, false)
                otpHandler = emiTenureViewModel?.let { MobileNumberHandler(it) }
                otpHandler?.bindViews(view)
                mobileNumberHandler = emiTenureViewModel?.let { VerifyErrorHandler(it) }
                mobileNumberHandler?.bindViews(view)
                // In every branch that uses it, observeVerifyError is called right after bindViews
                // on the same handler.
                mobileNumberHandler?.observeVerifyError(requireContext())
                view
            }

            PaymentState.CardMobileTenureEligibility -> {
                val view = inflater.inflate(R.layout.fragment_card_mobile_tenure, container, false)
                cardNumberHandler = emiTenureViewModel?.let { CardNumberHandler(it) }
                cardNumberHandler?.bindViews(view, false)
                mobileNumberHandler = emiTenureViewModel?.let { VerifyErrorHandler(it) }
                mobileNumberHandler?.bindViews(view)
                mobileNumberHandler?.observeVerifyError(requireContext())
                otpHandler = emiTenureViewModel?.let { MobileNumberHandler(it) }
                otpHandler?.bindViews(view)
                optionHandler = emiTenureViewModel?.let { ExpiryCvvHandler(it) }
                optionHandler?.bindViews(view)
                view
            }
            PaymentState.MobilePanTenureEligibility -> {
                val view = inflater.inflate(R.layout.fragment_mobile_pan_tenure, container, false)
                mobileNumberHandler = emiTenureViewModel?.let { VerifyErrorHandler(it) }
                mobileNumberHandler?.bindViews(view)
                mobileNumberHandler?.observeVerifyError(requireContext())
                otpHandler = emiTenureViewModel?.let { MobileNumberHandler(it) }
                otpHandler?.bindViews(view)
                // Unlike the other handlers, this one is built from the nullable view model
                // directly instead of inside a let.
                panHandler = PanNumberHandler(emiTenureViewModel)
                panHandler?.bindViews(view)
                view
            }
            PaymentState.CardnumTenureEligibility -> {
                val view = inflater.inflate(R.layout.fragment_cardnum_tenure, container, false)
                cardNumberHandler = emiTenureViewModel?.let { CardNumberHandler(it) }
                cardNumberHandler?.bindViews(view, true)
                view
            }

            else -> {
                // With no matching state, the fragment returns a null view. The whole view lookup
                // block is then skipped, but the stream registrations below still run.
                null
            }
        }
        // Created only when the view model exists, with the fragment as its callbacks. The labels
        // it drives are filled in from the inflated view just below.
        offerHandler = emiTenureViewModel?.let { FieldViews(this) }
        view?.let { fragment ->
            offerHandler?.let {
                it.secondaryLabel = fragment.findViewById(R.id.tvOfferDetails)
                it.primaryLabel = fragment.findViewById(R.id.tvOfferTitle)
                it.layout = fragment.findViewById(R.id.changeOfferOption)
                it.errorLabel = fragment.findViewById(R.id.changeOfferButton)
                it.errorLabel?.setOnClickListener(
                    ActionClickListener(
                        it, 17
                    )
                )
            }
            offerDetailsHandler?.let {
                it.titleLabel = fragment.findViewById(R.id.tvTotalAmountDisplay)
                it.tenureContainer = fragment.findViewById(R.id.rlEmiTenuresLayout)
                it.tenureLayout = fragment.findViewById(R.id.rlEmiInstallment)
                it.tenureHintView = fragment.findViewById(R.id.tvEmiInterest)
                it.installmentText = fragment.findViewById(R.id.tvSelectInstallment)
                it.summaryView = fragment.findViewById(R.id.tvSelectEmiInstallment)
                it.errorLabel = fragment.findViewById(R.id.tvNoCostEmi)
                it.hintLabel = fragment.findViewById(R.id.tvEmiCashBackText)
                // The handler is both the click and the focus-change listener of the tenure
                // layout. It also gets the EMI view model, so it can act on the model when the
                // layout is tapped.
                it.tenureLayout?.setOnClickListener(it)
                it.viewModel = emiTenureViewModel
                it.tenureLayout?.onFocusChangeListener = it
            }
            siSummaryTitleLayout = fragment.findViewById(R.id.tv_si_summary_title_layout)
            siSummaryTitleView = fragment.findViewById(R.id.tv_si_summary_title)
            emiIconView = fragment.findViewById(R.id.ivEmiIcon)
            footerEmiNameView = fragment.findViewById(R.id.tvFooterEmiName)
            emiSummaryLayout = fragment.findViewById(R.id.emiSummary)
            emiSummaryProcessingFeeLayout = fragment.findViewById(R.id.emiSummaryProcessingFee)
            changeOfferLayout = fragment.findViewById(R.id.changeOfferOption)
            changeOfferButton = fragment.findViewById(R.id.changeOfferButton)
            // Both summary layouts hold a child with the same id, so each lookup is scoped to its
            // own layout to get two different title views.
            emiSummaryTitleView = emiSummaryLayout?.findViewById(R.id.tv_emi_summary_title)
            emiSummaryProcessingFeeTitleView =
                emiSummaryProcessingFeeLayout?.findViewById(R.id.tv_emi_summary_title)
            offerDetailsView = fragment.findViewById(R.id.tvOfferDetails)
            offerTitleView = fragment.findViewById(R.id.tvOfferTitle)
            payButton = fragment.findViewById(R.id.btnPay)
            transparentView = fragment.findViewById(R.id.transparentView)
            addCardScrollView = fragment.findViewById(R.id.scrollViewAddCard)
            // Looked up in the activity's hierarchy, not this fragment's view, so it is null when
            // the activity layout has no such view.
            activityScrollView = activity?.findViewById(R.id.scrollViewActivity)
            addCardLayout = fragment.findViewById(R.id.llAddCard)
            saveCardSwitch = fragment.findViewById(R.id.switchSaveCard)
            payButton?.setOnClickListener(this)
            changeOfferButton?.setOnClickListener(this)
            transparentView?.setOnClickListener(this)
            savedCardNudgeIcon = fragment.findViewById(R.id.ivSavedCardNudge)
            saveCardSwitchLayout = fragment.findViewById(R.id.rlSwitchSaveCard)
            savedCardNudgeIcon?.setOnClickListener(this)
            // Registered only after the switch is found. A layout without the switch never reaches
            // onCheckedChanged.
            saveCardSwitch?.setOnCheckedChangeListener(this)
        }
        // Each observed value is dispatched to this fragment under its own callback id.
        emiTenureViewModel?.paymentFlow?.let { com.google.i18n.phonenumbers.a.m(this, 0, it, viewLifecycleOwner) }
        emiTenureViewModel?.openFlow?.let { com.google.i18n.phonenumbers.a.m(this, 11, it, viewLifecycleOwner) }
        emiTenureViewModel?.paymentButtonState?.let { com.google.i18n.phonenumbers.a.m(this, 17, it, viewLifecycleOwner) }
        emiTenureViewModel?.emiSpecs?.let { com.google.i18n.phonenumbers.a.m(this, 18, it, viewLifecycleOwner) }
        emiTenureViewModel?.emiCtaAdditionalData?.let { com.google.i18n.phonenumbers.a.m(this, 19, it, viewLifecycleOwner) }
        // These four observations also use the view lifecycle owner, like the rest.
        emiTenureViewModel?.emiCta?.let { com.google.i18n.phonenumbers.a.m(this, 20, it, viewLifecycleOwner) }
        emiTenureViewModel?.bottomSheetLayoutId?.let { com.google.i18n.phonenumbers.a.m(this, 21, it, viewLifecycleOwner) }
        emiTenureViewModel?.paymentButtonText?.let { com.google.i18n.phonenumbers.a.m(this, 22, it, viewLifecycleOwner) }
        emiTenureViewModel?.paymentButtonText?.let { com.google.i18n.phonenumbers.a.m(this, 23, it, viewLifecycleOwner) }
        emiTenureViewModel?.loaderFlow?.let { com.google.i18n.phonenumbers.a.m(this, 24, it, viewLifecycleOwner) }
        emiTenureViewModel?.paymentButtonForEdit?.let { com.google.i18n.phonenumbers.a.m(this, 1, it, viewLifecycleOwner) }
        emiTenureViewModel?.headerText?.let { com.google.i18n.phonenumbers.a.m(this, 2, it, viewLifecycleOwner) }
        // offerList, cardScrollFlow and siBottomSheetResult are read from the activity-scoped
        // model rather than the fragment's own. Values set there from elsewhere in the activity
        // are passed through here as well.
        activityViewModel?.offerList?.let { com.google.i18n.phonenumbers.a.m(this, 3, it, viewLifecycleOwner) }
        emiTenureViewModel?.openPageFlow?.let { com.google.i18n.phonenumbers.a.m(this, 4, it, viewLifecycleOwner) }
        emiTenureViewModel?.selectedEmi?.let { com.google.i18n.phonenumbers.a.m(this, 5, it, viewLifecycleOwner) }
        emiTenureViewModel?.emiOfferDetails?.let { com.google.i18n.phonenumbers.a.m(this, 6, it, viewLifecycleOwner) }
        emiTenureViewModel?.showChangeEmiOffer?.let { com.google.i18n.phonenumbers.a.m(this, 7, it, viewLifecycleOwner) }
        emiTenureViewModel?.paymentButtonEnabled?.let { com.google.i18n.phonenumbers.a.m(this, 8, it, viewLifecycleOwner) }
        activityViewModel?.cardScrollFlow?.let { com.google.i18n.phonenumbers.a.m(this, 9, it, viewLifecycleOwner) }
        emiTenureViewModel?.tenureDropDownState?.let { com.google.i18n.phonenumbers.a.m(this, 10, it, viewLifecycleOwner) }
        emiTenureViewModel?.offerExpandedClickFlow?.let { com.google.i18n.phonenumbers.a.m(this, 12, it, viewLifecycleOwner) }
        activityViewModel?.siBottomSheetResult?.let { com.google.i18n.phonenumbers.a.m(this, 13, it, viewLifecycleOwner) }
        emiTenureViewModel?.savedCardBottomSheetState?.let { com.google.i18n.phonenumbers.a.m(this, 14, it, viewLifecycleOwner) }
        emiTenureViewModel?.savedCardNudgeState?.let { com.google.i18n.phonenumbers.a.m(this, 15, it, viewLifecycleOwner) }
        emiTenureViewModel?.savedCardNudgeDismissState?.let { com.google.i18n.phonenumbers.a.m(this, 16, it, viewLifecycleOwner) }
        // These handler start calls come after every registration above.
        optionHandler?.events(requireActivity())
        // Both calls are gated on the EMI view model, and offerDetailsHandler is given that model
        // explicitly.
        if (emiTenureViewModel != null) {
            cardNumberHandler?.openPageFlow(requireContext())
            offerDetailsHandler?.openPageFlow(emiTenureViewModel, requireContext())
        }
        otpHandler?.openPageFlow(requireContext())
        panHandler?.openPageFlow(requireContext())
        activityViewModel?.let {
            // Skipped when the arguments carried no EMI list. The tenure flow is driven from the
            // activity-scoped model.
            if (emiList != null) offerHandler?.updatedTenureFlow(it, requireContext())
        }
        // Null when the payment state matched no branch.
        return view
    }

    /**
     * The same callback fills every sheet this fragment opens, so both the tenure-list part and
     * the nudge part look up their views and tolerate absent ones. The tenure list is set up only
     * when there are EMI entries.
     */
    override fun getInflatedView(view: View, sheet: RoundedCornerBottomSheet) {
        if (!emiList.isNullOrEmpty()) {
            val recyclerView = view.findViewById<RecyclerView>(R.id.rvEmiTenures)
            view.findViewById<ImageView>(R.id.ivCloseIcon)?.setOnClickListener {
                bottomSheet?.dismiss()
            }
            recyclerView?.layoutManager = LinearLayoutManager(context)
            // The adapter is kept across sheet openings. Later openings only push the current list
            // into it with setList instead of building a new adapter.
            if (emiTenuresAdapter == null) {
                emiTenuresAdapter = EmiTenuresAdapter(context, emiList, emiTenureViewModel)
            } else {
                emiTenuresAdapter?.setList(emiList)
            }
            recyclerView?.adapter = emiTenuresAdapter
        }
        // Looked up on every inflation and null when the current sheet layout lacks them, so the
        // safe calls below then do nothing.
        savedCardNudgePayButton = view.findViewById(R.id.btnSaveCardNudgePayNow)
        continueWithoutSavingView = view.findViewById(R.id.tvContinueWithoutSaving)
        // In back mode, the "continue without saving" link is hidden and the button only closes
        // the sheet. Otherwise the button saves and pays, and the link just closes the sheet.
        if (showBackButton) {
            savedCardNudgePayButton?.text = resources.getString(R.string.payu_back)
            continueWithoutSavingView?.visibility = View.GONE
            savedCardNudgePayButton?.setOnClickListener {
                bottomSheet?.dismiss()
            }
        } else {
            savedCardNudgePayButton?.text = resources.getString(R.string.payu_save_card_and_pay)
            savedCardNudgePayButton?.setOnClickListener {
                bottomSheet?.dismiss()
                // The save flag is forced to true before makePayment, so this payment carries the
                // save-card choice whatever the switch showed.
                emiTenureViewModel?.cardOption?.shouldSaveCard = true
                emiTenureViewModel?.makePayment()
            }
            continueWithoutSavingView?.setOnClickListener {
                bottomSheet?.dismiss()
            }
        }
    }

    /**
     * Any close request from the sheet dismisses the current sheet, if one is held.
     */
    override fun handleBottomSheetClose() {
        bottomSheet?.dismiss()
    }


    /**
     * Reacts only to the save-card switch. It shows a snackbar for the new state and writes the
     * same value into the card option, so the payment uses the latest choice.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (buttonView?.id == R.id.switchSaveCard) {
            if (!isChecked) ViewUtils.showSnackBar(
                resources.getString(R.string.payu_this_card_will_not_be_saved), R.drawable.payu_cards_placeholder, activity
            )
            else ViewUtils.showSnackBar(
                resources.getString(R.string.payu_this_card_will_be_saved), R.drawable.payu_cards_placeholder, activity
            )
            emiTenureViewModel?.cardOption?.shouldSaveCard = isChecked
        }
    }

    /**
     * Each branch returns right away. Ids not listed here are ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnPay -> {
                // Guards against repeated taps with the default interval. The change-offer branch
                // below passes 2000L instead.
                if (MultipleClickHandler.isSafeOnClickListener()) {
                    ViewUtils.hideSoftKeyboard(requireActivity())
                    // Copies the switch state into the card option first. When the layout has no
                    // switch, isChecked is null and the option keeps its previous value.
                    val isChecked: Boolean? = saveCardSwitch?.isChecked
                    if (isChecked != null) emiTenureViewModel?.cardOption?.shouldSaveCard = isChecked
                    // Example: switch row visible and switch unchecked leads to the save-card
                    // nudge instead of paying. If the row is hidden, or the switch is checked,
                    // payment starts at once.
                    if (saveCardSwitchLayout?.visibility == View.VISIBLE && saveCardSwitch?.isChecked == false) {
                        emiTenureViewModel?.showSaveCardNudge()
                    } else {
                        emiTenureViewModel?.makePayment()
                    }
                }
                return
            }
            R.id.changeOfferButton -> {
                if (MultipleClickHandler.isSafeOnClickListener(2000L)) {
                    activityViewModel?.changeOffer()
                }
                return
            }
            R.id.transparentView -> {
                // Tapping the overlay collapses the expanded offer and asks for the overlay to be
                // dismissed, through two separate model values.
                emiTenureViewModel?.offerExpandedClickFlow?.value = false
                emiTenureViewModel?.dismissOverlay?.value = true
                return
            }
            R.id.ivSavedCardNudge -> {
                // The nudge icon only sets state: it marks the saved-card sheet as shown and the
                // nudge as dismissed, then sets the layout id for the next sheet. The sheet itself
                // is not opened here, and getInflatedView later fills it with the nudge buttons.
                emiTenureViewModel?.savedCardBottomSheetState?.value = true
                emiTenureViewModel?.savedCardNudgeDismissState?.value = true
                emiTenureViewModel?.bottomSheetLayoutId?.value = R.layout.save_card_nudge_bottomsheet
                return
            }
            else -> return
        }
    }

}
