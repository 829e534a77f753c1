/*
 * Collects bank account details for a net banking or mandate payment: account number, holder name,
 * IFSC, account type and verification mode. The fragment forwards focus changes, text edits and
 * clicks to NetBankingViewModel, which holds validation state and exposes it through observable
 * streams bound back to the views in onCreateView. Account type and verification mode are picked
 * in RoundedCornerBottomSheet dialogs that call back into getInflatedView and
 * handleBottomSheetClose. When Pay is tapped with a network connection, the entered details are
 * copied into the standing instruction parameters if present, and the payment state is handed to
 * the API layer.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SharedUtils
import app.talvelor.bike.ui.ltrFeedBack.CheckedChangeDispatcher
import com.payu.base.models.InternalConfig
import com.payu.base.models.PayUBeneficiaryDetail
import com.payu.base.models.PaymentModel
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.managers.NetworkManager
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.viewmodel.NetBankingViewModel
import com.payu.ui.viewmodel.PaymentViewModel
import com.payu.ui.viewmodel.ViewModelFactory
import java.util.HashMap

/**
 * Acts as its own focus, click, text and bottom sheet listener, so each callback below branches on
 * the view id or sheet tag to find the field that fired it.
 */
class NetBankingDetailsFragment : Fragment(), View.OnFocusChangeListener, View.OnClickListener,
    RoundedCornerBottomSheet.OnBottomSheetListener, TextWatcher {

    /**
     * Read from the fragment arguments in onCreate and passed to NetBankingViewModel through the
     * factory params, so it must be set before onCreateView runs.
     */
    var paymentModel: PaymentModel? = null
    var viewModel: NetBankingViewModel? = null
    /**
     * Scoped to the host activity rather than this fragment, so amount and offer state are shared
     * with other screens in the same activity.
     */
    var paymentViewModel: PaymentViewModel? = null

    /**
     * Holds the most recently shown sheet; each showBottomSheet call replaces it.
     */
    var bottomSheet: RoundedCornerBottomSheet? = null
    var accountNumberField: EditText? = null
    var accountNumberLayout: RelativeLayout? = null
    var accountHolderNameField: EditText? = null
    var accountHolderNameLayout: RelativeLayout? = null
    var ifscField: EditText? = null
    var ifscLayout: RelativeLayout? = null
    var accountNumberLabel: TextView? = null
    var accountTypeField: EditText? = null
    var accountTypeLayout: RelativeLayout? = null
    var consentText: TextView? = null
    var bankImage: ImageView? = null
    var payButton: Button? = null
    var accountNumberMinLengthError: TextView? = null
    var ifscErrorText: TextView? = null
    var ifscProgressBar: ProgressBar? = null
    /**
     * When non-null, getInflatedView pre-checks this radio id so a reopened account type sheet
     * shows the earlier choice.
     */
    var selectedAccountTypeId: Int? = null
    /**
     * Read on Pay and mapped through Utils.getAccountType to the beneficiary account type.
     */
    var accountTypeName: String? = null
    var verificationModeRow: RelativeLayout? = null
    var verificationModeField: EditText? = null
    var verificationModeLayout: LinearLayout? = null
    var siSummaryTitle: TextView? = null
    var siSummaryTitleLayout: RelativeLayout? = null
    var offerDetails: TextView? = null
    var changeOfferText: TextView? = null
    var changeOfferLayout: RelativeLayout? = null
    var offerTitle: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments paymentModel stays null, and the view model is then built with a null
        // entry under the same key.
        arguments?.let { bundle ->
            paymentModel = bundle.getParcelable("paymentModel") as PaymentModel?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        val rootView = inflater.inflate(R.layout.add_net_banking_details_layout, container, false)
        accountNumberField = rootView?.findViewById(R.id.et_account_number)
        accountHolderNameField = rootView?.findViewById(R.id.et_account_holder_name)
        ifscField = rootView?.findViewById(R.id.etIfsc)
        // AllCaps upper-cases typed letters and LengthFilter caps input at 11 characters, so the
        // length check in afterTextChanged can only be reached at exactly 11.
        ifscField?.filters = arrayOf(InputFilter.AllCaps(), InputFilter.LengthFilter(11))
        ifscErrorText = rootView?.findViewById(R.id.tvIfscError)
        ifscProgressBar = rootView?.findViewById(R.id.pbfetchIfsc)
        accountTypeField = rootView?.findViewById(R.id.et_account_type)
        bankImage = rootView?.findViewById(R.id.iv_bank_image)
        accountNumberLayout = rootView?.findViewById(R.id.rlAccountNumber)
        payButton = rootView?.findViewById(R.id.btnPay)
        consentText = rootView?.findViewById(R.id.tv_consent_text)
        accountNumberMinLengthError = rootView?.findViewById(R.id.tvAccountNumberMinLengthError)
        accountHolderNameLayout = rootView?.findViewById(R.id.rlAccountHolderName)
        ifscLayout = rootView?.findViewById(R.id.rlIfsc)
        accountTypeLayout = rootView?.findViewById(R.id.rlAccountType)
        accountNumberLabel = rootView?.findViewById(R.id.tvAccountNumberLabel)
        verificationModeRow = rootView?.findViewById(R.id.rlVerificationMode)
        verificationModeLayout = rootView?.findViewById(R.id.llVerificationMode)
        verificationModeField = rootView?.findViewById(R.id.et_verification_mode)
        siSummaryTitle = rootView?.findViewById(R.id.tv_si_summary_title)
        siSummaryTitleLayout = rootView?.findViewById(R.id.tv_si_summary_title_layout)
        offerTitle = rootView?.findViewById(R.id.tvOfferTitle)
        offerDetails = rootView?.findViewById(R.id.tvOfferDetails)
        changeOfferText = rootView?.findViewById(R.id.changeOfferButton)
        changeOfferLayout = rootView?.findViewById(R.id.changeOfferOption)
        changeOfferText?.setOnClickListener(this)
        // Pay starts disabled; later enabling is left to the payButtonEnabled stream once
        // validateForm accepts the form.
        ViewUtils.disableView(payButton)
        accountNumberField?.onFocusChangeListener = this
        accountHolderNameField?.onFocusChangeListener = this
        ifscField?.onFocusChangeListener = this
        accountTypeField?.setOnClickListener(this)
        verificationModeField?.setOnClickListener(this)
        accountNumberField?.addTextChangedListener(this)
        accountHolderNameField?.addTextChangedListener(this)
        ifscField?.addTextChangedListener(this)
        accountTypeField?.addTextChangedListener(this)
        payButton?.setOnClickListener(this)

        // Uses the configured primary color when one is set, falling back to the bundled resource.
        ViewUtils.updateBackgroundColor(requireContext(), payButton, SdkUiInitializer.getApiLayer()?.config?.primaryColor, R.color.one_payu_colorPrimary)
        ViewUtils.updateButtonTextColor(payButton, SdkUiInitializer.getApiLayer()?.config?.baseTextColor)
        val params: MutableMap<String?, Any?> = HashMap()
        params["paymentModel"] = paymentModel
        activity?.let {
            // View models are created only for a live activity; otherwise viewModel stays null and
            // every viewModel?. call below, including the observer bindings, does nothing.
            if (!it.isFinishing && !it.isDestroyed) {
                viewModel =
                    ViewModelProvider(this, ViewModelFactory(it.application, params)).get(
                        NetBankingViewModel::class.java
                    )
                paymentViewModel = activity?.let { fragmentActivity ->
                    ViewModelProvider(fragmentActivity)[PaymentViewModel::class.java]
                } ?: throw Exception("Invalid Activity")
                // With an offer discount, the amount shown is the payment amount minus the
                // discount, e.g. amount "500" and discount 50.0 gives 450.0; without one, null is
                // passed so the view model keeps its own amount.
                if (InternalConfig.offerInfo?.discountDetailsOfOffers?.discount != null) {
                    val amount =
                        SdkUiInitializer.getApiLayer()?.payUPaymentParams?.amount?.toDouble()
                            ?.minus(
                                InternalConfig.offerInfo?.discountDetailsOfOffers?.discount
                                    ?: 0.0
                            )

                    paymentViewModel?.updateAmountDetails(
                        amount,
                        paymentModel?.paymentOption?.additionalCharge,
                        paymentModel?.paymentOption?.gst,
                        Utils.isEnachPayment(paymentModel?.paymentOption?.paymentType)
                    )
                } else {
                    paymentViewModel?.updateAmountDetails(
                        null,
                        paymentModel?.paymentOption?.additionalCharge,
                        paymentModel?.paymentOption?.gst,
                        Utils.isEnachPayment(paymentModel?.paymentOption?.paymentType)
                    )
                }
            }
        }

        // Each view-model stream is bound to this fragment through an indexed observer
        viewModel?.accountNumberError?.let { com.google.i18n.phonenumbers.a.n(this, 0, it, this) }
        viewModel?.accountHolderNameFocus?.let { com.google.i18n.phonenumbers.a.n(this, 11, it, this) }
        viewModel?.accountTypeSelection?.let { com.google.i18n.phonenumbers.a.n(this, 13, it, this) }
        viewModel?.verificationModeSheetLayout?.let { com.google.i18n.phonenumbers.a.n(this, 14, it, this) }
        viewModel?.accountTypeSheetLayout?.let { com.google.i18n.phonenumbers.a.n(this, 15, it, this) }
        viewModel?.accountNumberText?.let { com.google.i18n.phonenumbers.a.n(this, 16, it, this) }
        viewModel?.accountHolderNameText?.let { com.google.i18n.phonenumbers.a.n(this, 17, it, this) }
        viewModel?.ifscText?.let { com.google.i18n.phonenumbers.a.n(this, 18, it, this) }
        viewModel?.accountTypeEnabled?.let { com.google.i18n.phonenumbers.a.n(this, 19, it, this) }
        viewModel?.accountHolderNameColor?.let { com.google.i18n.phonenumbers.a.n(this, 20, it, this) }
        viewModel?.ifscColor?.let { com.google.i18n.phonenumbers.a.n(this, 1, it, this) }
        viewModel?.accountNumberColor?.let { com.google.i18n.phonenumbers.a.n(this, 2, it, this) }
        viewModel?.accountTypeColor?.let { com.google.i18n.phonenumbers.a.n(this, 3, it, this) }
        viewModel?.payButtonEnabled?.let { com.google.i18n.phonenumbers.a.n(this, 4, it, this) }
        viewModel?.ifscError?.let { com.google.i18n.phonenumbers.a.n(this, 5, it, this) }
        viewModel?.ifscProgressVisibility?.let { com.google.i18n.phonenumbers.a.n(this, 6, it, this) }
        viewModel?.accountNumberLabelText?.let { com.google.i18n.phonenumbers.a.n(this, 7, it, this) }
        viewModel?.accountNumberMask?.let { com.google.i18n.phonenumbers.a.n(this, 8, it, this) }
        viewModel?.siSummaryTitleText?.let { com.google.i18n.phonenumbers.a.n(this, 9, it, this) }
        viewModel?.siSummaryVisibility?.let { com.google.i18n.phonenumbers.a.n(this, 10, it, this) }
        // Offer state is watched on the view lifecycle so the observer is dropped when the view is
        // destroyed, even if the fragment survives.
        paymentViewModel?.offerState?.observe(viewLifecycleOwner, DetailsObserver(this, 12))
        accountNumberField?.requestFocus()
        // Called directly so the view model records the initial focus on the account number
        // without depending on the focus listener firing during view creation.
        viewModel?.onAccountNumberFocusChanged(true)
        return rootView
    }

    /**
     * Every focus change, on any field, first closes both bottom sheets before the field-specific
     * handling.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        viewModel?.setAccountTypeSheetVisible(false)
        viewModel?.setVerificationModeSheetVisible(false)
        when (v?.id) {
            R.id.et_account_number -> {
                viewModel?.onAccountNumberFocusChanged(hasFocus)
                // Validation is re-run with the new focus flag, so the same text can be judged
                // differently while editing and after leaving the field.
                viewModel?.validateAccountNumber(accountNumberField?.text?.toString(), hasFocus)
            }
            R.id.etIfsc -> {
                viewModel?.let { model ->
                    if (hasFocus) {
                        // An existing error is cleared on focus only while the code is invalid,
                        // letting the user retype without the message showing.
                        if (!model.isIfscValid)
                            model.ifscError.value = null
                        // The color stream takes either the configured color string or an Int
                        // resource id, so its observer must accept both types.
                        model.ifscColor.value =
                            if(!(SdkUiInitializer.getApiLayer()?.config?.primaryColor.isNullOrEmpty()))
                                SdkUiInitializer.getApiLayer()?.config?.primaryColor
                            else
                                R.color.one_payu_colorPrimary
                    } else {
                        // On leaving the field, any state where isIfscValid is false, including a
                        // code left short or empty, shows the invalid message and the error color.
                        if (model.isIfscValid) {
                            model.ifscColor.value =
                                R.color.payu_color_338f9dbd
                        } else {
                            model.ifscError.value =
                                model.appContext.getString(R.string.payu_invalid_ifsc_code)
                            model.ifscColor.value =
                                R.color.payu_color_de350b
                        }
                    }
                }
            }
            R.id.et_account_holder_name -> {
                viewModel?.let { model ->
                    if (hasFocus) {
                        // The focus stream is set before the color so observers see the focused
                        // state first.
                        model.accountHolderNameFocus.value = true
                        model.accountHolderNameColor.value =
                            if(!(SdkUiInitializer.getApiLayer()?.config?.primaryColor.isNullOrEmpty()))
                                SdkUiInitializer.getApiLayer()?.config?.primaryColor
                            else
                                R.color.one_payu_colorPrimary
                    } else {

                        model.accountHolderNameFocus.value = false
                        // Blur outcome depends on the flag afterTextChanged computed, not on
                        // rereading the field text here.
                        if (!model.isAccountHolderNameValid) {
                            model.accountHolderNameColor.value =
                                R.color.payu_color_de350b
                        } else {
                            model.accountHolderNameColor.value =
                                R.color.payu_color_338f9dbd
                        }
                    }
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Only the field that currently holds focus is examined, so text set by code into an unfocused
     * field, such as the account type, skips straight to validateForm.
     */
    override fun afterTextChanged(s: Editable?) {
        when {
            accountNumberField?.hasFocus() == true -> {
                viewModel?.validateAccountNumber(accountNumberField?.text?.toString(), accountNumberField?.hasFocus() == true)
            }
            ifscField?.hasFocus() == true -> {
                viewModel?.let { model ->
                    ifscField?.text.toString().trim().also { model.ifscCode = it }
                    // Example: after typing 10 characters the else branch clears the error and
                    // marks the code invalid; the 11th character triggers the full format check.
                    if (model.ifscCode.length >= 11) {
                        if (Utils.isValidIfsc(model.ifscCode)) {
                            model.ifscError.setValue(null)
                            model.ifscColor.value =
                                if(!(SdkUiInitializer.getApiLayer()?.config?.primaryColor.isNullOrEmpty()))
                                    SdkUiInitializer.getApiLayer()?.config?.primaryColor
                                else
                                    R.color.one_payu_colorPrimary
                            // After a passing format check the details lookup is requested with
                            // the model as the receiver; this branch does not itself set
                            // isIfscValid.
                            SdkUiInitializer.getApiLayer()?.fetchIFSCDetails(
                                ifscField?.text.toString(),
                                model
                            )
                        } else {
                            // A full-length code that fails the format check shows the error
                            // immediately rather than waiting for blur.
                            model.isIfscValid = false
                            model.ifscError.setValue(model.appContext.getString(R.string.payu_invalid_ifsc_code))
                            model.ifscColor.value =
                                R.color.payu_color_de350b
                        }
                    } else {
                        // Short input is treated as in progress: invalid, but with no message and
                        // the normal focus color.
                        model.isIfscValid = false
                        model.ifscError.value = null
                        model.ifscColor.value =
                            if(!(SdkUiInitializer.getApiLayer()?.config?.primaryColor.isNullOrEmpty()))
                                SdkUiInitializer.getApiLayer()?.config?.primaryColor
                            else
                                R.color.one_payu_colorPrimary
                    }
                }
            }
            accountHolderNameField?.hasFocus() == true -> {
                val holderName = accountHolderNameField?.text?.toString()
                // The name counts as valid only when non-null, non-empty and
                // SharedUtils.trimmedLength reports a positive length.
                viewModel?.isAccountHolderNameValid = holderName != null && !holderName.isEmpty() && SharedUtils.trimmedLength(holderName) > 0
            }
        }
        // Runs after every edit, whichever field changed, so the form state stays current.
        viewModel?.validateForm()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.et_account_type -> {
                // Focus is moved to the row so the previously focused text field loses focus and
                // its blur handling runs before the sheet opens.
                accountTypeLayout?.requestFocus()
                viewModel?.accountHolderNameFocus?.value = false
                viewModel?.accountHolderNameFocus?.value = false
                // Opening is done by posting the sheet layout to the view model stream; the bound
                // observer shows the sheet from that value.
                viewModel?.accountTypeSheetLayout?.value = R.layout.account_type_bottom_sheet_layout
            }
            R.id.et_verification_mode -> {
                verificationModeRow?.requestFocus()
                viewModel?.accountHolderNameFocus?.value = false
                viewModel?.accountHolderNameFocus?.value = false
                viewModel?.verificationModeSheetLayout?.value =
                    R.layout.mode_of_verification_type_bottom_sheet_layout
            }
            R.id.btnPay -> {
                // With no connection the payment is not started; a network receiver is registered
                // and a snackbar is shown instead.
                val isNetworkAvailable = ViewUtils.isInternetAvailable(context)
                if (isNetworkAvailable) {
                    ViewUtils.dismissSnackBar()
                    viewModel?.let { it ->
                        val accountHolderName: String = accountHolderNameField?.text.toString()
                        val mAccountNumber: String = accountNumberField?.text.toString()
                        val mIfscCode: String = ifscField?.text.toString()
                        val accountTypeName = this.accountTypeName
                        val siParams = SdkUiInitializer.getApiLayer()?.payUPaymentParams?.payUSIParams
                        val accountType = Utils.getAccountType(accountTypeName)
                        // Beneficiary details are attached only when standing instruction
                        // parameters exist, replacing any earlier beneficiaryDetail with trimmed
                        // field values.
                        if (siParams != null) {
                            val beneficiaryDetail: PayUBeneficiaryDetail.Builder =
                                PayUBeneficiaryDetail.Builder()
                                    .setBeneficiaryName(accountHolderName.trim())
                                    .setBeneficiaryAccountNumber(mAccountNumber.trim())
                                    .setBeneficiaryIfsc(mIfscCode.trim())
                                    .setBeneficiaryAccountType(accountType)
                            // An empty verification mode is left off the builder rather than set
                            // as an empty value.
                            if (it.verificationMode.isNotEmpty()) {
                                beneficiaryDetail.setVerificationMode(it.verificationMode)
                            }

                            siParams.beneficiaryDetail = beneficiaryDetail.build()
                        }
                        // The payment event is logged before the state change is handed to the API
                        // layer.
                        AnalyticsUtils.logMakePaymentEvent(
                            it.appContext,
                            it.paymentOption,
                            it.verificationMode
                        )
                        SdkUiInitializer.getApiLayer()?.let { apiLayer ->
                            val paymentModel: PaymentModel? = Utils.getPaymentModel(
                                it.paymentOption,
                                it.paymentState
                            )
                            val additionalCharge = it.paymentOption?.additionalCharge
                            val paymentType = it.paymentOption?.paymentType
                            // Toolbar title is derived from the option's additional charge and
                            // payment type and sent along with the new payment model.
                            val title =
                                ViewUtils.getToolbar(
                                    it.appContext,
                                    additionalCharge,
                                    paymentType
                                )
                            apiLayer.updatePaymentState(paymentModel, title)
                        }
                    }
                } else {
                    NetworkManager.registerReceiver(context?.applicationContext)
                    ViewUtils.showSnackBar(
                        resources.getString(R.string.payu_no_internet_connection),
                        R.drawable.payu_no_internet,
                        activity
                    )
                }
            }
            R.id.changeOfferButton -> {
                paymentViewModel?.onChangeOfferClicked()
            }
        }
    }

    override fun handleBottomSheetClose() {
        // Keeps the soft keyboard hidden after a sheet is dismissed.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    /**
     * Called with the inflated sheet view; the sheet tag decides which picker it is, and any tag
     * other than the verification mode one is handled as the account type sheet.
     */
    override fun getInflatedView(view: View, tag: RoundedCornerBottomSheet) {

        if (tag.tag == "VerificationMode_Bottom_Sheet_Tag") {
            viewModel?.setAccountTypeSheetVisible(false)
            viewModel?.setVerificationModeSheetVisible(true)
            val rbNetBanking =
                view.findViewById<View>(R.id.rb_net_banking) as RadioButton
            val rbDebitCard =
                view.findViewById<View>(R.id.rb_debit_card) as RadioButton
            // A stored mode of NET_BANKING checks the net banking button, any other non-empty mode
            // checks debit card, and an empty mode leaves both buttons as the layout defines them.
            if (!TextUtils.isEmpty(viewModel?.verificationMode)) {
                if (viewModel?.verificationMode == "NET_BANKING") {
                    rbNetBanking.isChecked = true
                    rbDebitCard.isChecked = false
                } else {
                    rbDebitCard.isChecked = true
                    rbNetBanking.isChecked = false
                }
            }
            // Each radio gets its own listener index, INITIAL_INDEX for net banking and 1 for
            // debit card, so one listener type can tell them apart.
            rbNetBanking.setOnClickListener(BottomSheetClickListener(this, INITIAL_INDEX))
            rbDebitCard.setOnClickListener(BottomSheetClickListener(this, 1))
        } else {
            viewModel?.setVerificationModeSheetVisible(false)
            viewModel?.setAccountTypeSheetVisible(true)
            // A previous selection is restored before the change listener is attached below, so
            // restoring it does not dispatch a change.
            if (selectedAccountTypeId != null) {
                val accountTypeRadioGroup = view.findViewById<View>(R.id.rg_account_type) as RadioGroup?
                accountTypeRadioGroup?.check(selectedAccountTypeId!!)
            }
            val accountTypeRadioGroup = view.findViewById<View>(R.id.rg_account_type) as RadioGroup?
            accountTypeRadioGroup?.setOnCheckedChangeListener(
                CheckedChangeDispatcher(
                    this,
                    2
                )
            )
        }
        val closeIcon = view.findViewById<ImageView>(R.id.ivCloseIcon)
        // Bound whichever sheet was inflated; findViewById may return null if a layout has no
        // close icon, which the safe call skips.
        closeIcon?.setOnClickListener(BottomSheetClickListener(this, 2))
    }

    fun showBottomSheet(layoutResId: Int, bottomSheetTag: String?) {
        // The null check on activity runs first so requireActivity is never reached without an
        // activity.
        if (!(activity == null || requireActivity().isFinishing || requireActivity().isDestroyed)) {
            // The tag passed to show is the fragment tag that getInflatedView later reads from the
            // sheet to choose its branch.
            bottomSheet = RoundedCornerBottomSheet.newInstance(layoutResId)
            bottomSheet?.show(requireActivity().supportFragmentManager, bottomSheetTag)
            bottomSheet?.setListener(this)
        }
    }

    companion object {
        /**
         * Listener index given to the net banking radio button in the verification mode sheet.
         */
        const val INITIAL_INDEX = 0
    }
}
