/*
 * Collects card details for a payment and submits them. onCreate reads the initiator label and
 * payment option from the arguments. onCreateView inflates the layout, binds the views, and
 * registers this fragment as the click, focus, checked-change and paste listener. It then creates
 * a fragment-scoped AddCardViewModel and hands its states, and those of the activity's
 * PaymentViewModel, to the a.k and a.u helpers. Typed text goes from CardTextWatcher instances
 * into onFieldChanged, which updates the view model and its validation. Pay runs
 * validateAndSubmit, which pays at once or first validates the selected offer, and
 * onValidateOfferResponse then decides whether to pay.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.talvelor.bike.ui.onboarding.ObserverDispatcher
import com.payu.base.listeners.OnValidateOfferListener
import com.payu.base.models.ImageParam
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.SavedCardOption
import com.payu.base.models.ValidateOfferInfo
import com.payu.cardscanner.PayU
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.EmiTenuresAdapter
import com.payu.ui.model.managers.NetworkManager
import com.payu.ui.model.utils.MultipleClickHandler
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.MonitoringEditText
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.CardTextWatcher
import com.payu.ui.viewmodel.AddCardViewModel
import com.payu.ui.viewmodel.CardDetailsViewModel
import com.payu.ui.viewmodel.PaymentViewModel
import com.payu.ui.viewmodel.ViewModelFactory
import java.util.ArrayList
import java.util.HashMap

/**
 * Each interface callback branches on a view id or field id and forwards to a view-model call.
 * Many branches cast viewModel to CardDetailsViewModel with as?, so they do nothing unless the
 * instance is of that type. Deprecation warnings are suppressed because the class uses Bundle.get
 * and the untyped getParcelable.
 */
@Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
internal class AddCardFragment : Fragment(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener,
    RoundedCornerBottomSheet.OnBottomSheetListener, MonitoringEditText.OnMonitorListener, OnValidateOfferListener , FieldChangeListener {

    /**
     * Passed to the card-number CardTextWatcher together with the first character of the view
     * model's separator; CardTextWatcher decides how the digits are grouped.
     */
    val cardNumberGroupSize = 5
    /**
     * The expiry watcher gets this group size and the '/' separator below.
     */
    val expiryGroupSize = 3
    val expirySeparator = '/'

    /**
     * getInflatedView builds the tenure list only when this is non-null and non-empty; otherwise
     * the sheet's RecyclerView is left untouched.
     */
    var emiTenures : ArrayList<PaymentOption>? = null
    /**
     * Created on the first tenure sheet and reused afterwards, receiving a fresh list through
     * setList each time the sheet is inflated again.
     */
    var emiTenuresAdapter : EmiTenuresAdapter? = null

    var cvvInput: EditText? = null
    var expiryInput : EditText? = null
    var nameOnCardInput: EditText? = null
    var mobileNumberInput: EditText? = null
    var bajajCardInput: EditText? = null
    var saveCardCheckBox : CheckBox? = null
    var payButton : Button? = null
    var emiSwitch: SwitchCompat? = null
    /**
     * A MonitoringEditText, so a paste into it reaches onTextPaste through the monitor listener
     * set in onCreateView.
     */
    var cardNumberInput : MonitoringEditText? = null
    /**
     * Card-number input for the GlobalVault path; onFieldChanged prefixes its text with
     * last4DigitsText before passing it on.
     */
    var addCardGvInput : MonitoringEditText? = null
    /**
     * Assigned only in addTextWatchers; reading any of these lateinit watchers before onCreateView
     * reaches that call throws UninitializedPropertyAccessException.
     */
    lateinit var expiryWatcher: CardTextWatcher
    lateinit var cvvWatcher: CardTextWatcher
    lateinit var nameOnCardWatcher: CardTextWatcher
    lateinit var mobileNumberWatcher: CardTextWatcher
    lateinit var bajajCardWatcher: CardTextWatcher
    var expiryErrorText : TextView? = null
    var offerText : TextView? = null
    var consentText : TextView? = null
    var cvvErrorText : TextView? = null
    var addNewCardText : TextView? = null
    var transparentOverlay : View? = null
    var addCardLayout : LinearLayout? = null
    /**
     * Passed to ViewUtils.removeViewTreeListener with addCardLayout in onDestroy.
     */
    var globalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener? = null
    var cardNumberLayout : RelativeLayout? = null
    var nameOnCardLayout : RelativeLayout? = null
    var expiryLayout : RelativeLayout? = null
    var cvvLayout : RelativeLayout? = null
    var scrollView: NestedScrollView? = null
    /**
     * Looked up in the host activity, not in the inflated layout, so it is null when the
     * activity's layout has no scrollViewActivity.
     */
    var activityScrollView: NestedScrollView? = null
    var cvvTooltipIcon: ImageView? = null
    var expiryTooltipIcon: ImageView? = null
    lateinit var cardNumberWatcher: CardTextWatcher
    /**
     * Assigned part-way through onCreateView. Calls made before that point, and the !! in
     * addTextWatchers, depend on this ordering.
     */
    var viewModel: AddCardViewModel? = null
    /**
     * Obtained from ViewModelProvider(activity), so it is the same instance that every fragment of
     * this activity gets. It carries the offer state and the current-screen name.
     */
    var offerViewModel: PaymentViewModel? = null
    var issuerImage: ImageView? = null
    var cameraIcon: ImageView? = null
    var changeOfferButton : TextView? = null
    var offerTitle : TextView? = null
    var offerDetails : TextView? = null
    var siSummaryLayout : RelativeLayout? = null
    var siSummaryTitle : TextView? = null
    var emiInstallmentLayout : RelativeLayout? = null
    var emiTenuresLayout : RelativeLayout? = null
    var emiInterestText : TextView? = null
    var selectInstallmentText : TextView? = null
    var changeOfferLayout : RelativeLayout? = null
    var totalAmountText : TextView? = null
    var amountText: TextView? = null
    var cardNumberLabel: TextView? = null
    /**
     * Read in getInflatedView. When true, the nudge sheet's button becomes Back and the
     * continue-without-saving link is hidden; when false, the sheet offers save-and-pay and
     * continue-without-saving.
     */
    var showBackButton: Boolean = false

    var saveCardPayButton : Button? = null
    var continueWithoutSavingText : TextView? = null
    var cardNumberGvLayout : RelativeLayout? = null
    var last4DigitsText : TextView? = null
    var issuerImageGv : ImageView? = null
    var switchSaveCardLayout : RelativeLayout? = null
    var emiSwitchLayout : RelativeLayout? = null
    var nameOnCardContainer : LinearLayout? = null


    val debounceMillis: Long = 500
    var pendingSubmit: Boolean = false
    var offerAmount:Double? = 0.0
    var totalAmount:Double? = 0.0
    /**
     * Defaults to "Cards" when the arguments carry no initiated_from. With that default, the
     * screen name set later becomes "CardsL3 ".
     */
    var initiatedFrom = "Cards"
    /**
     * Decides whether an issuer image is requested and what last4DigitsText shows. It stays null
     * when the arguments have no paymentOption.
     */
    var paymentOption: PaymentOption? = null
    var bottomSheet : RoundedCornerBottomSheet? = null
    /**
     * Checked only when an offer is selected. While false, validateAndSubmit marks the offer
     * invalid and neither validates nor pays.
     */
    var cardBinEnabled : Boolean = false

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Runs before onCreateView, so initiatedFrom and paymentOption are already set when the views
     * and view model are configured.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The null check keeps the "Cards" default when the key is missing; with a present
            // key, the String value is copied.
            if (it.get("initiated_from") != null) {
                initiatedFrom = it.getString("initiated_from").toString()
            }
            // getParcelable returns null for a missing key, which leaves paymentOption null.
            paymentOption = it.getParcelable("paymentOption")
        }
    }

    /**
     * Only four ids are handled. Focus changes on the mobile-number, other card-number and
     * GlobalVault inputs fall through the when with no action.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (view?.id) {
            R.id.et_add_card -> {

                // When the card field gains or loses focus offline, the fragment registers the
                // network receiver and shows a snackbar, and still forwards the focus change.
                if (!ViewUtils.isInternetAvailable(requireContext()))
                {
                    NetworkManager.registerReceiver(requireContext().applicationContext)
                    ViewUtils.showSnackBar(resources.getString(R.string.payu_no_internet_connection),
                        R.drawable.payu_no_internet, activity)
                }
                (viewModel as? CardDetailsViewModel)?.onCardNumberFocusChanged(hasFocus)
            }
            R.id.etExpiry -> {
                (viewModel as? CardDetailsViewModel)?.onExpiryFocusChanged(hasFocus)
            }
            R.id.etCvv -> {
                (viewModel as? CardDetailsViewModel)?.onCvvFocusChanged(hasFocus)
            }
            // Sets the LiveData value directly, which is allowed because focus callbacks run on
            // the main thread.
            R.id.etNameOnCard -> {
                (viewModel as? AddCardViewModel)?.nameOnCardFocused?.value = hasFocus
            }
        }
    }

    /**
     * Fires for user taps and for programmatic setChecked calls alike, so setting either switch
     * from code also shows the save-card snackbars.
     */
    override fun onCheckedChanged(check : CompoundButton?, isChecked: Boolean) {
        when(check?.id)
        {
            // The header text and snackbar follow the switch state. The flag is then written to
            // saveCardOption and, for a CardDetailsViewModel, also to selectedCardOption, so both
            // options agree.
            R.id.switchSaveCard -> {
                if (!isChecked) {
                    addNewCardText?.text = resources.getString(R.string.payu_enter_card_details)
                    ViewUtils.showSnackBar(resources.getString(R.string.payu_this_card_will_not_be_saved),
                        R.drawable.payu_cards_placeholder, activity)
                } else {
                    addNewCardText?.text = resources.getString(R.string.payu_add_new_card)
                    ViewUtils.showSnackBar(resources.getString(R.string.payu_this_card_will_be_saved),
                        R.drawable.payu_cards_placeholder, activity)
                }
                viewModel?.saveCardOption?.shouldSaveCard = isChecked

                if(viewModel is CardDetailsViewModel)
                {
                    (viewModel as CardDetailsViewModel).selectedCardOption?.shouldSaveCard = isChecked
                }

            }
            // Keeps both the observable emiSwitchState and the plain isEmiSwitchChecked flag in
            // step with the switch.
            R.id.switchEmiLayout -> {
                viewModel?.apply {
                    emiSwitchState.value = isChecked
                    isEmiSwitchChecked = isChecked
                }
            }
        }
    }

    /**
     * When MultipleClickHandler.isSafeOnClickListener returns false, the whole click is dropped,
     * including pay.
     */
    override fun onClick(view: View?) {
        if (MultipleClickHandler.isSafeOnClickListener()) {
            when(view?.id)
            {
                // A tap on the overlay hides it and closes whichever tooltip is open.
                R.id.transparentView -> {
                    (viewModel as? CardDetailsViewModel)?.apply {
                        showTransparentView.value = false
                        hideToolTip.value = true
                    }
                }
                R.id.ivToolTipExpiry -> {
                    (viewModel as? CardDetailsViewModel)?.onExpiryToolTipClicked()
                }
                R.id.ivToolTipCvv -> {
                    (viewModel as? CardDetailsViewModel)?.onCvvToolTipClicked()
                }
                // The keyboard is hidden first so it does not cover the nudge sheet or snackbar
                // that may follow.
                R.id.btnPay -> {
                    ViewUtils.hideSoftKeyboard(requireActivity())
                    // Requires the switchSaveCard view to have been found in onCreateView. Its
                    // state is copied into cardOption before either branch runs.
                    viewModel?.cardOption?.shouldSaveCard = saveCardCheckBox!!.isChecked

                    // An unchecked, visible save-card switch first offers to save the card
                    if (switchSaveCardLayout?.visibility == View.VISIBLE &&
                        saveCardCheckBox?.visibility == View.VISIBLE && saveCardCheckBox?.isChecked == false)
                    {
                        (viewModel as? CardDetailsViewModel)?.onSaveCardUnchecked()
                    }
                    else
                    {
                        // Reached when the switch row or switch is hidden, or the switch is
                        // checked. For example, with a checked switch, payment goes straight to
                        // validation.
                        validateAndSubmit()
                    }
                }
                R.id.changeOfferButton -> {
                    offerViewModel?.onChangeOfferClicked()
                }
                // Opens the scanner only when the scanner class is present at runtime; otherwise
                // onCreateView has already hidden the camera icon.
                R.id.iv_camera_image -> {

                    if(Utils.isSdkAvailable("com.payu.cardscanner.PayU"))
                    {
                        PayU.openScanner(requireContext(), CardScannerListener())
                    }

                }
                // Making the row focusable for a single requestFocus pulls focus off the text
                // fields, which fires their focus callbacks. The row is then made non-focusable
                // again. The sheet layout is set before onEmiInstallmentClicked runs.
                R.id.rlEmiInstallment -> {
                    emiInstallmentLayout?.isFocusableInTouchMode = true
                    emiInstallmentLayout?.requestFocus()
                    emiInstallmentLayout?.isFocusableInTouchMode = false

                    (viewModel as? CardDetailsViewModel)?.bottomSheetLayout?.value = R.layout.layout_emi_tenure
                    (viewModel as? CardDetailsViewModel)?.onEmiInstallmentClicked()
                }
                // Opening the nudge from its icon sets showNudgeBackButton, so the sheet shows
                // Back instead of the save-and-pay choices.
                R.id.ivSavedCardNudge -> {
                    (viewModel as? CardDetailsViewModel)?.apply {
                        showNudgeBackButton.value = true
                        showSaveCardNudge.value = true
                        bottomSheetLayout.value = R.layout.save_card_nudge_bottomsheet
                    }
                }
            }
        }
    }

    //initialisation
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val view: View = inflater.inflate(R.layout.add_card_layout, container, false)

        consentText = view.findViewById(R.id.tv_consent_text)
        cardNumberInput = view.findViewById(R.id.et_add_card)
        bajajCardInput = view.findViewById(R.id.et_bajaj_card_no)
        cardNumberLayout = view.findViewById(R.id.rlCardNumber)
        cvvLayout = view.findViewById(R.id.rlCvv)
        expiryInput = view.findViewById(R.id.etExpiry)
        nameOnCardInput = view.findViewById(R.id.etNameOnCard)
        expiryLayout = view.findViewById(R.id.rlExpiry)
        saveCardCheckBox = view.findViewById(R.id.switchSaveCard)
        emiSwitch = view.findViewById(R.id.switchEmiLayout)
        cvvInput = view.findViewById(R.id.etCvv)
        cvvTooltipIcon = view.findViewById(R.id.ivToolTipCvv)
        issuerImage = view.findViewById(R.id.iv_issuer_image)
        cameraIcon = view.findViewById(R.id.iv_camera_image)
        cameraIcon?.setOnClickListener(this)
        expiryTooltipIcon = view.findViewById(R.id.ivToolTipExpiry)
        expiryErrorText = view.findViewById(R.id.tvErrorExpiry)
        cvvErrorText = view.findViewById(R.id.tvErrorCvv)
        offerText = view.findViewById(R.id.tvOfferText)
        addNewCardText = view.findViewById(R.id.tvAddNewCard)
        payButton = view.findViewById(R.id.btnPay)

        transparentOverlay = view.findViewById(R.id.transparentView)
        addCardLayout = view.findViewById(R.id.llAddCard)
        scrollView = view.findViewById(R.id.scrollViewAddCard)
        // Searches the activity's view hierarchy, which only works once the fragment is attached
        // to that activity.
        activityScrollView = activity?.findViewById(R.id.scrollViewActivity)
        emiInstallmentLayout = view.findViewById(R.id.rlEmiInstallment)
        emiTenuresLayout = view.findViewById(R.id.rlEmiTenuresLayout)
        cardNumberLabel = view.findViewById(R.id.tvCardNumberLabel)

        val mobileNumberLabel: TextView? = view.findViewById(R.id.tvMobileNumberLabel)
        val mobileNumberLayout: RelativeLayout? = view.findViewById(R.id.rlMobileNumber)
        val llCvvExpiryLayout: LinearLayout? = view.findViewById(R.id.llCvvExpiry)
        val mobileNumberError: TextView? = view.findViewById(R.id.tvMobileNumberError)
        mobileNumberInput = view.findViewById(R.id.etMobileNumber)
        // Prefills the phone from the payment params. A null phone leaves the field empty.
        mobileNumberInput?.setText(SdkUiInitializer.apiLayer?.payUPaymentParams?.phone)
        nameOnCardContainer = view.findViewById(R.id.llNameOnCard)

        val mobileNumberProgress: ProgressBar? = view.findViewById(R.id.pbMobileNumber)
        val ivFooterEmiLogo: ImageView? = view.findViewById(R.id.ivEmiIcon)
        val tvFooterEmiName: TextView? = view.findViewById(R.id.tvFooterEmiName)

        siSummaryTitle = view.findViewById(R.id.tv_si_summary_title)
        siSummaryLayout = view.findViewById(R.id.siSummary)
        offerTitle = view.findViewById(R.id.tvOfferTitle)
        offerDetails = view.findViewById(R.id.tvOfferDetails)
        changeOfferButton = view.findViewById(R.id.changeOfferButton)
        changeOfferLayout = view.findViewById(R.id.changeOfferOption)
        totalAmountText = view.findViewById(R.id.tvTotalAmountDisplay)
        switchSaveCardLayout = view.findViewById(R.id.rlSwitchSaveCard)
        selectInstallmentText = view.findViewById(R.id.tvSelectInstallment)
        emiInterestText = view.findViewById(R.id.tvEmiInterest)

        // This fragment handles every listener, so the when blocks in onClick, onFocusChange and
        // onCheckedChanged must cover each id registered here.
        changeOfferButton?.setOnClickListener(this)
        transparentOverlay?.setOnClickListener(this)
        payButton?.setOnClickListener(this)
        expiryTooltipIcon?.setOnClickListener(this)
        cvvTooltipIcon?.setOnClickListener(this)
        cardNumberInput?.onFocusChangeListener = this
        mobileNumberInput?.onFocusChangeListener = this
        bajajCardInput?.onFocusChangeListener = this
        cardNumberInput?.setOnMonitorListener(this)
        expiryInput?.onFocusChangeListener = this
        cvvInput?.onFocusChangeListener = this
        nameOnCardInput?.onFocusChangeListener = this
        saveCardCheckBox?.setOnCheckedChangeListener(this)
        emiSwitch?.setOnCheckedChangeListener(this)
        emiInstallmentLayout?.setOnClickListener(this)

        nameOnCardLayout = view.findViewById(R.id.rlNameOnCard)

        // Tints the pay button with the configured primary colour, passing the library's default
        // colour resource as well.
        ViewUtils.updateBackgroundColor(requireContext(), payButton,
            SdkUiInitializer.apiLayer?.config?.primaryColor,
            R.color.one_payu_colorPrimary)

        ViewUtils.updateButtonTextColor(payButton, SdkUiInitializer.apiLayer?.config?.baseTextColor)

        addCardGvInput = view.findViewById(R.id.etAddCardGv)
        last4DigitsText = view.findViewById(R.id.last4digitCards)
        // Holds the saved card's number. It is null when paymentOption is not a
        // SavedCardOption.
        last4DigitsText?.text = (paymentOption as? SavedCardOption)?.cardNumber
        cardNumberGvLayout = view.findViewById(R.id.rlCardNumbergv)
        issuerImageGv = view.findViewById(R.id.iv_issuer_image_gv)
        addCardGvInput?.onFocusChangeListener = this
        addCardGvInput?.setOnMonitorListener(this)

        emiSwitchLayout = view.findViewById(R.id.rlSwitchEmi)

        // The nudge icon is looked up inline because no field keeps it.
        view.findViewById<ImageView>(R.id.ivSavedCardNudge)?.setOnClickListener(this)

        // The reflection check here matches the one in onClick, so the icon is shown exactly when
        // a tap can open the scanner.
        if(!Utils.isSdkAvailable("com.payu.cardscanner.PayU"))
        {
            cameraIcon?.visibility = View.GONE
        }
        // The image request is made only when a paymentOption exists. ImageLoadCallback receives
        // this fragment to deliver the result.
        val option : ImageParam? = paymentOption?.let { ImageParam(it, true, R.drawable.payu_cards_placeholder) }
        option?.let {
            SdkUiInitializer.apiLayer?.getImageForPaymentOption(it, ImageLoadCallback(this))
        }

        ViewUtils.updateBackgroundColor(requireContext(), payButton,
            SdkUiInitializer.apiLayer?.config?.primaryColor,
            R.color.one_payu_colorPrimary)

        ViewUtils.updateButtonTextColor(payButton, SdkUiInitializer.apiLayer?.config?.baseTextColor)

        // On the GlobalVault path, the saved card's last digits are shown next to the input.
        if(initiatedFrom == "GlobalVault")
        {
            last4DigitsText?.visibility = View.VISIBLE
        }

        // A null activity means the fragment is not attached. In that case the next check throws
        // and the screen is not built.
        val paymentViewModel = activity?.let { ViewModelProvider(it).get(PaymentViewModel::class.java) }

        if (paymentViewModel == null) {
            // Throwing here aborts onCreateView before any view-model wiring.
            throw Exception("Invalid Activity")
        } else {
            offerViewModel = paymentViewModel
        }

        // The factory receives an empty map.
        val inputMap:MutableMap<String, Any> = HashMap()

        // The card input and then the GlobalVault input request focus in turn; when both exist,
        // the later request wins and keeps the keyboard.
        cardNumberInput?.requestFocus()
        (viewModel as? CardDetailsViewModel)?.onCardNumberFocusChanged(true)
        cardNumberInput?.let { ViewUtils.showSoftKeyboard(it) }
        addCardGvInput?.requestFocus()
        (viewModel as? CardDetailsViewModel)?.onCardNumberFocusChanged(true)
        addCardGvInput?.let { ViewUtils.showSoftKeyboard(it) }

        // Scoped to this fragment, so the same AddCardViewModel is returned across configuration
        // changes while this fragment instance lives.
        viewModel = ViewModelProvider(
            this, ViewModelFactory(
                requireActivity().application, inputMap
            )
        ).get(AddCardViewModel::class.java)

        // The first literal branch raises its own flag and uses its own PaymentType for the custom
        // note. GlobalVault and every other value use PaymentType.CARD and differ only in
        // isFromGlobalVault.
        viewModel?.let { model ->
            model.initiatedFrom = initiatedFrom

            if(model.initiatedFrom.isNotEmpty() && model.initiatedFrom == "Sodexo")
            {
                model.isSodexo.value = true
                model.customNoteDetails.value = Utils.getCustomeNoteDetails(PaymentType.SODEXO,SdkUiInitializer.apiLayer?.config?.customNoteDetails)
            }

            else if(model.initiatedFrom.isNotEmpty() && model.initiatedFrom == "GlobalVault")
            {
                model.isFromGlobalVault.value = true
                model.customNoteDetails.value = Utils.getCustomeNoteDetails(PaymentType.CARD,SdkUiInitializer.apiLayer?.config?.customNoteDetails)
            }
            else
            {
                model.isFromGlobalVault.value = false
                model.customNoteDetails.value = Utils.getCustomeNoteDetails(PaymentType.CARD,SdkUiInitializer.apiLayer?.config?.customNoteDetails)
            }
        }

        // Defaults are cardOption not saved and saveCardOption saved; the pay button later
        // overwrites cardOption with the switch state.
        viewModel?.cardOption?.shouldSaveCard = false
        viewModel?.saveCardOption?.shouldSaveCard = true

        // Builds the screen name by appending a level tag and a trailing space; for example "EMI"
        // gives "EMIL4 " and "Cards" gives "CardsL3 ".
        if (initiatedFrom == PaymentType.EMI.name) {
            offerViewModel?.setCurrentScreen(initiatedFrom + "L4 ")
        } else {
            offerViewModel?.setCurrentScreen(initiatedFrom + "L3 ")
        }

        // Only the GlobalVault path passes its own input, but addTextWatchers attaches the
        // card-number watcher to both inputs either way.
        if (initiatedFrom == "GlobalVault") {
            addTextWatchers(addCardGvInput)
        } else {
            addTextWatchers(cardNumberInput)
        }

        (viewModel as? CardDetailsViewModel)?.cardNumberState?.let { com.google.i18n.phonenumbers.a.k(this, 0, it, viewLifecycleOwner) }
        (viewModel as? CardDetailsViewModel)?.expiryErrorState?.let { com.google.i18n.phonenumbers.a.k(this, 11, it, viewLifecycleOwner) }
        (viewModel as? CardDetailsViewModel)?.cvvErrorState?.let { com.google.i18n.phonenumbers.a.k(this, 21, it, viewLifecycleOwner) }

        // Each state is passed with this fragment, an integer key and viewLifecycleOwner. a.u and
        // a.k take separate key sets, so the same number, such as 2 or 13, names a different state
        // in each helper.
        viewModel?.cardTypeState?.let { com.google.i18n.phonenumbers.a.u(this, 2, it, viewLifecycleOwner) }
        viewModel?.issuerImageState?.let { com.google.i18n.phonenumbers.a.u(this, 13, it, viewLifecycleOwner) }

        (viewModel as? CardDetailsViewModel)?.emiEligibilityState?.let { com.google.i18n.phonenumbers.a.u(this, 15, it, viewLifecycleOwner) }
        (viewModel as? CardDetailsViewModel)?.offerState?.let { com.google.i18n.phonenumbers.a.u(this, 16, it, viewLifecycleOwner) }
        (viewModel as? CardDetailsViewModel)?.cardBinState?.let { com.google.i18n.phonenumbers.a.u(this, 17, it, viewLifecycleOwner) }
        (viewModel as? CardDetailsViewModel)?.customNoteDetails?.let { com.google.i18n.phonenumbers.a.u(this, 18, it, viewLifecycleOwner) }
        (viewModel as? CardDetailsViewModel)?.nameOnCardErrorState?.let { com.google.i18n.phonenumbers.a.u(this, 19, it, viewLifecycleOwner) }

        (viewModel as? CardDetailsViewModel)?.payButtonState?.let { com.google.i18n.phonenumbers.a.k(this, 1, it, viewLifecycleOwner) }
        // Mobile-number state comes from the base AddCardViewModel, so it is wired without the
        // CardDetailsViewModel cast.
        viewModel?.mobileNumberState?.let { com.google.i18n.phonenumbers.a.k(this, 2, it, viewLifecycleOwner) }
        (viewModel as? CardDetailsViewModel)?.cardNumberErrorState?.let { com.google.i18n.phonenumbers.a.k(this, 3, it, viewLifecycleOwner) }
        viewModel?.nameOnCardFocused?.let { com.google.i18n.phonenumbers.a.k(this, 4, it, viewLifecycleOwner) }
        (viewModel as? CardDetailsViewModel)?.expiryFieldState?.let { com.google.i18n.phonenumbers.a.k(this, 5, it, viewLifecycleOwner) }
        (viewModel as? CardDetailsViewModel)?.cvvFieldState?.let { com.google.i18n.phonenumbers.a.k(this, 6, it, viewLifecycleOwner) }
        (viewModel as? CardDetailsViewModel)?.cardNumberFieldState?.let { com.google.i18n.phonenumbers.a.k(this, 7, it, viewLifecycleOwner) }

        // Loading and error states for the mobile number come from the base view model, like the
        // number state above.
        viewModel?.mobileNumberLoading?.let { com.google.i18n.phonenumbers.a.k(this, 8, it, viewLifecycleOwner) }
        viewModel?.mobileNumberErrorState?.let { com.google.i18n.phonenumbers.a.k(this, 9, it, viewLifecycleOwner) }
        (viewModel as? CardDetailsViewModel)?.showTransparentView?.let { com.google.i18n.phonenumbers.a.k(this, 10, it, viewLifecycleOwner) }
        (viewModel as? CardDetailsViewModel)?.expiryToolTipState?.let { com.google.i18n.phonenumbers.a.k(this, 12, it, viewLifecycleOwner) }
        (viewModel as? CardDetailsViewModel)?.cvvToolTipState?.let { com.google.i18n.phonenumbers.a.k(this, 13, it, viewLifecycleOwner) }
        (viewModel as? CardDetailsViewModel)?.hideToolTip?.observe(viewLifecycleOwner,ObserverDispatcher(2))

        (viewModel as? CardDetailsViewModel)?.emiLayoutState?.let { com.google.i18n.phonenumbers.a.k(this, 14, it, viewLifecycleOwner) }

        (viewModel as? CardDetailsViewModel)?.bottomSheetLayout?.let { com.google.i18n.phonenumbers.a.k(this, 15, it, viewLifecycleOwner) }
        (viewModel as? CardDetailsViewModel)?.siDetailsState?.let { com.google.i18n.phonenumbers.a.k(this, 16, it, viewLifecycleOwner) }
        (viewModel as? CardDetailsViewModel)?.consentState?.let { com.google.i18n.phonenumbers.a.k(this, 17, it, viewLifecycleOwner) }
        (viewModel as? CardDetailsViewModel)?.emiTenuresState?.let { com.google.i18n.phonenumbers.a.k(this, 18, it, viewLifecycleOwner) }
        (viewModel as? CardDetailsViewModel)?.saveCardSwitchState?.let { com.google.i18n.phonenumbers.a.k(this, 19, it, viewLifecycleOwner) }
        (viewModel as? CardDetailsViewModel)?.nameOnCardVisibility?.let { com.google.i18n.phonenumbers.a.k(this, 20, it, viewLifecycleOwner) }
        (viewModel as? CardDetailsViewModel)?.cameraIconState?.let { com.google.i18n.phonenumbers.a.k(this, 22, it, viewLifecycleOwner) }
        (viewModel as? CardDetailsViewModel)?.showNudgeBackButton?.let { com.google.i18n.phonenumbers.a.k(this, 23, it, viewLifecycleOwner) }

        viewModel?.totalAmount?.let { com.google.i18n.phonenumbers.a.k(this, 24, it, viewLifecycleOwner) } // total amount

        viewModel?.offerAmount?.let { com.google.i18n.phonenumbers.a.k(this, 25, it, viewLifecycleOwner) }

        viewModel?.cardNumberLabelState?.let { com.google.i18n.phonenumbers.a.k(this, 26, it, viewLifecycleOwner) }

        // The flag set in the initiator branch above is passed here after it has been assigned.
        viewModel?.isSodexo?.let { com.google.i18n.phonenumbers.a.k(this, 27, it, viewLifecycleOwner) }

        (viewModel as? CardDetailsViewModel)?.emiInstallmentState?.let { com.google.i18n.phonenumbers.a.k(this, 28, it, viewLifecycleOwner) }

        (viewModel as? CardDetailsViewModel)?.selectInstallmentState?.let { com.google.i18n.phonenumbers.a.k(this, 29, it, viewLifecycleOwner) }

        (viewModel as? CardDetailsViewModel)?.cvvValidation?.let { com.google.i18n.phonenumbers.a.u(this, 0, it, viewLifecycleOwner) }

        (viewModel as? CardDetailsViewModel)?.expiryValidation?.let { com.google.i18n.phonenumbers.a.u(this, 1, it, viewLifecycleOwner) }


        // These three come from the activity-scoped offerViewModel, so values set by other screens
        // of the same activity are passed here too.
        offerViewModel?.selectedOffer?.let { com.google.i18n.phonenumbers.a.u(this, 3, it, viewLifecycleOwner) }
        offerViewModel?.offerValidity?.let { com.google.i18n.phonenumbers.a.u(this, 4, it, viewLifecycleOwner) }
        offerViewModel?.showChangeOffer?.let { com.google.i18n.phonenumbers.a.u(this, 5, it, viewLifecycleOwner) }
        (viewModel as? CardDetailsViewModel)?.emiInterest?.let { com.google.i18n.phonenumbers.a.u(this, 6, it, viewLifecycleOwner) } //emi interest

        viewModel?.isFetchingEmi?.let { com.google.i18n.phonenumbers.a.u(this, 7, it, viewLifecycleOwner) } //isFetchingEmi

        viewModel?.isFromGlobalVault?.let { com.google.i18n.phonenumbers.a.u(this, 8, it, viewLifecycleOwner) } //isFromGlobalVault

        // Tenure details and the selected tenure are taken from the base view model.
        viewModel?.emiTenureDetails?.let { com.google.i18n.phonenumbers.a.u(this, 9, it, viewLifecycleOwner) }
        viewModel?.selectedEmiTenure?.let { com.google.i18n.phonenumbers.a.u(this, 10, it, viewLifecycleOwner) }

        (viewModel as? CardDetailsViewModel)?.emiSwitchState?.let { com.google.i18n.phonenumbers.a.u(this, 11, it, viewLifecycleOwner) }

        (viewModel as? CardDetailsViewModel)?.emiSwitchLayoutState?.let { com.google.i18n.phonenumbers.a.u(this, 12, it, viewLifecycleOwner) }

        (viewModel as? CardDetailsViewModel)?.showSaveCardNudge?.let { com.google.i18n.phonenumbers.a.u(this, 14, it, viewLifecycleOwner) }

        // The view is returned only after every state has been handed over with
        // viewLifecycleOwner.
        return view
    }

    /**
     * The card-number watcher is built for the given input, while the other watchers always use
     * their fixed fields. Each watcher reports back through onFieldChanged on this fragment.
     */
    fun addTextWatchers(edittext : MonitoringEditText?)
    {
        // Needs viewModel to be assigned, which onCreateView does before calling this method.
        // separator.get(0) also needs a non-empty separator.
        val separator = viewModel!!.cardNumberSeparator

        cardNumberWatcher = CardTextWatcher(edittext, cardNumberGroupSize, separator.get(0), this)
        expiryWatcher = CardTextWatcher(expiryInput, expiryGroupSize, expirySeparator, this)
        // The cvv, name, mobile and other card-number watchers share the same group size and a NUL
        // separator character.
        cvvWatcher = CardTextWatcher(cvvInput, 6, '\u0000', this)
        nameOnCardWatcher = CardTextWatcher(nameOnCardInput, 6, '\u0000', this)
        mobileNumberWatcher = CardTextWatcher(mobileNumberInput, 6, '\u0000', this)
        bajajCardWatcher = CardTextWatcher(bajajCardInput, 6, '\u0000', this)

        // Each watcher is added once per field, except that the card-number watcher is shared with
        // addCardGvInput below.
        cardNumberInput?.addTextChangedListener(cardNumberWatcher)
        expiryInput?.addTextChangedListener(expiryWatcher)
        cvvInput?.addTextChangedListener(cvvWatcher)
        nameOnCardInput?.addTextChangedListener(nameOnCardWatcher)
        mobileNumberInput?.addTextChangedListener(mobileNumberWatcher)
        bajajCardInput?.addTextChangedListener(bajajCardWatcher)
        // The GlobalVault input shares cardNumberWatcher with cardNumberInput, so text from either
        // reaches the same watcher instance.
        addCardGvInput?.addTextChangedListener(cardNumberWatcher)

    }

    /**
     * After a paste, the cursor is moved to the end of cardNumberInput; EditText.getText never
     * returns null, so the !! holds.
     */
    override fun onTextPaste() {
        cardNumberInput?.let { it.setSelection(it.text!!.length) }
    }
    /**
     * Routes each watcher's value by field id. Expiry and CVV store the value, close tooltips,
     * validate and publish the result. Name and mobile set a validity flag and recompute the pay
     * button.
     */
    override fun onFieldChanged(fieldId: Int, value: String) {

        if (fieldId == R.id.et_add_card) {
            (viewModel as? CardDetailsViewModel)?.onCardNumberChanged(value)
        } else if (fieldId == R.id.etExpiry) {
            viewModel?.apply {
                expiryDate = value
                hideToolTip.value = true
                validateExpiry()
                expiryValidation.value = isExpiryValid
            }
       } else if (fieldId == R.id.etCvv) {
            viewModel?.apply {
                cvv = value
                hideToolTip.value = true
                validateCvv()
                cvvValidation.value = isCvvValid
            }
        } else if (fieldId == R.id.etNameOnCard) {
            viewModel?.apply {
                isNameOnCardValid = Utils.isValidNameOnCard(value)
                updatePayButtonState()
            }
        } else if (fieldId == R.id.etMobileNumber) {
            viewModel?.apply {
                val number = value.trim()
                // Trimming first means whitespace-only input such as "  " becomes empty and is
                // marked invalid without calling isValidPhoneNumber.
                isMobileNumberValid = number.isNotEmpty() && Utils.isValidPhoneNumber(number)
                updatePayButtonState()
            }
        }

        else if (fieldId == R.id.etAddCardGv)
        {
            // The view model receives the shown last digits followed by the typed text; for
            // example "1234" plus typed "56" gives "123456".
            viewModel?.apply {
                (viewModel as? CardDetailsViewModel)?.onCardNumberChanged(last4DigitsText?.text.toString()+value)
            }
        }
    }
    /**
     * Runs only online. It stores the trimmed name, then pays directly when no offer is selected,
     * or first validates the offer against the card.
     */
    fun validateAndSubmit() {

        if (ViewUtils.isInternetAvailable(requireContext())) {
            ViewUtils.dismissSnackBar()
            // Trimming means "  A B  " is stored as "A B".
            viewModel?.cardOption?.nameOnCard = nameOnCardInput?.text.toString().trim()
            if(Utils.isOfferSelected())
            {
                if(!cardBinEnabled)
                {
                    offerViewModel?.setOfferValid(false)
                }
                else
                {
                    // Strips spaces from the displayed number; for example "4111 1111" becomes
                    // "41111111".
                    val cardNumber = cardNumberInput?.text.toString().replace(" ","", true)

                    val categoryType = Utils.getCategoryForOffer(viewModel?.cardOption?.cardBinInfo?.cardType?.name)

                    // When no category maps to the card type, nothing further happens: no
                    // validation and no payment.
                    if (categoryType != null) {
                        // Passes this fragment as the listener, so the result arrives in
                        // onValidateOfferResponse, which decides whether to pay.
                        SdkUiInitializer.apiLayer?.validateOfferDetails(categoryType,cardNumber,null,null,this)
                    }
                }
            }
            else
            {
                viewModel?.makePayment()
            }
        } else {
            // Offline, the receiver is registered again and the snackbar is shown; payment is not
            // attempted.
            NetworkManager.registerReceiver(requireContext().applicationContext)
            ViewUtils.showSnackBar(
                resources.getString(R.string.payu_no_internet_connection),
                R.drawable.payu_no_internet, activity
            )
        }
    }


    /**
     * Called each time a bottom sheet is inflated. It sets the close icon, amount, tenure list and
     * nudge buttons on whichever of those views the sheet contains.
     */
    override fun getInflatedView(view: View, sheet: RoundedCornerBottomSheet) {
        view.findViewById<ImageView>(R.id.ivCloseIcon)?.setOnClickListener(ClickListener(this, 0))

        amountText = view.findViewById(R.id.tvAmount)

        // The amount string is parsed and printed again before formatting; for example "100"
        // becomes 100.0 and then "100.0" is passed to formatAmount.
        amountText?.let { it.text = context?.getString(R.string.pay_amount, Utils.formatAmount(SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull().toString()))  }

        if(!this.emiTenures.isNullOrEmpty())
        {
            val emiTenuresView: RecyclerView? = view.findViewById(R.id.rvEmiTenures)

            // A new LinearLayoutManager is needed on each inflation because the RecyclerView is
            // new each time the sheet is built.
            emiTenuresView?.layoutManager = LinearLayoutManager(context)
            if(emiTenuresAdapter == null)
            {
                emiTenuresAdapter = EmiTenuresAdapter(context, emiTenures, viewModel)
            }
            else
            {
                emiTenuresAdapter?.setList(emiTenures)
            }
            emiTenuresView?.adapter = emiTenuresAdapter
        }

        saveCardPayButton = view.findViewById(R.id.btnSaveCardNudgePayNow)
        continueWithoutSavingText = view.findViewById(R.id.tvContinueWithoutSaving)

        // Each ClickListener gets this fragment and its own index, and the index picks the action
        // it performs.
        if(showBackButton)
        {
            saveCardPayButton?.text = resources.getString(R.string.payu_back)
            continueWithoutSavingText?.visibility = View.GONE

            saveCardPayButton?.setOnClickListener(ClickListener(this, 1))
        }
        else
        {
            saveCardPayButton?.text = resources.getString(R.string.payu_save_card_and_pay)

            saveCardPayButton?.setOnClickListener(ClickListener(this, 2))

            continueWithoutSavingText?.setOnClickListener(ClickListener(this, 3))
        }
    }

    /**
     * Removes the stored global layout listener from addCardLayout's view tree.
     */
    override fun onDestroy() {
        super.onDestroy()

        ViewUtils.removeViewTreeListener(globalLayoutListener,addCardLayout)
    }

    /**
     * Hides the keyboard whenever the screen pauses, for example when another activity or the
     * scanner opens.
     */
    override fun onPause() {
        super.onPause()

        ViewUtils.hideSoftKeyboard(activity)
    }
    /**
     * Closing the sheet needs no extra work here.
     */
    override fun handleBottomSheetClose() { }


    /**  Handles response from the API for the validate offer API.
     * @param responseObject -> The validate offer response received from the API
     */


    override fun onValidateOfferResponse(responseObject: ValidateOfferInfo?) {
        // Payment starts when the response is null or reports isValid as true or null. Only a
        // non-null false marks the offer invalid and does not pay.
        if (responseObject != null && responseObject.isValid == false) {
            // Inside this branch isValid is false, so setOfferValid receives false and
            // isInstantDiscount evaluates to false before updateOffer runs.
            responseObject.isValid?.let { valid ->
                offerViewModel?.setOfferValid(valid)
                offerViewModel?.let {
                    val isInstantDiscount =  if (valid) {
                        responseObject.validateofferDetails?.get(0)?.offerType != "CASHBACK"
                    }
                    else {
                        false
                    }

                    it.updateOffer(isInstantDiscount = isInstantDiscount)


                }
            }

        } else {
            viewModel?.makePayment()
        }
    }
}
