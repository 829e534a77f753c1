/*
 * Drives a wallet payment screen: it reads a PaymentModel from the fragment arguments, builds one
 * view model shared with the activity for offers and amounts and one fragment-scoped view model
 * built from that model, then wires the phone field, verify link, pay button and change-offer
 * control. Taps flow from onClick into view-model calls. The pay path may first ask the API layer
 * to validate an offer, whose answer arrives in onValidateOfferResponse and either flags the offer
 * or continues with the phone number. The phone hint picker returns through onActivityResult under
 * the request code hintRequestCode. onCreate has to run before onCreateView, because both view
 * models are set up from paymentModel.
 */
package com.payu.ui.view.fragments

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.i18n.phonenumbers.a
import com.payu.base.listeners.OnValidateOfferListener
import com.payu.base.models.InternalConfig
import com.payu.base.models.ValidateOfferInfo
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentType
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.HorizontalAdapter
import com.payu.ui.model.managers.NetworkManager
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.MultipleClickHandler
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.PaymentViewModel
import com.payu.ui.viewmodel.PaymentViewModel2
import com.payu.ui.viewmodel.ViewModelFactory

/**
 * Acts as its own click, focus and offer-validation listener, so every view and API callback is
 * routed back into the methods below.
 */
class WalletFragment : Fragment(), View.OnClickListener, View.OnFocusChangeListener, OnValidateOfferListener {

    var viewModel: PaymentViewModel2? = null

    var offerViewModel: PaymentViewModel? = null

    var phoneEditText: EditText? = null

    var phoneNumberLabel: TextView? = null

    var consentTextView: TextView? = null

    var verifiedIcon: ImageView? = null

    var verifyProgressBar: ProgressBar? = null

    var phoneNumberLayout: RelativeLayout? = null

    var verifiedTextView: TextView? = null

    var verifyNumberView: TextView? = null

    var offerAppliedView: TextView? = null

    var walletIcon: ImageView? = null

    var walletNameView: TextView? = null

    var walletFooterLayout: LinearLayout? = null

    var footerWalletNameView: TextView? = null

    var summaryTitleView: TextView? = null

    var offerTitleView: TextView? = null

    var offerDetailsView: TextView? = null

    var changeOfferButton: TextView? = null

    /**
     * Time of the last accepted pay tap, in elapsedRealtime milliseconds, used for the one-second
     * debounce in onClick.
     */
    var lastClickTime: Long = 0

    var summaryTitleLayout: RelativeLayout? = null

    var changeOfferLayout: RelativeLayout? = null

    /**
     * Replaced in onCreateView by the fragment view model's V0 list, which then backs the
     * horizontal offers adapter.
     */
    var offerList: ArrayList<Offer> = ArrayList()

    /**
     * Passed to startIntentSenderForResult in launchHintPicker and matched in onActivityResult;
     * results under any other request code are ignored here.
     */
    val hintRequestCode = 1000

    var textValue: String = ""

    var payButton: Button? = null
    var gpayMessageLayout: RelativeLayout? = null

    /**
     * Set in onCreate from the arguments; stays null when no arguments or no parcel are present,
     * and every later use goes through safe calls.
     */
    var paymentModel: PaymentModel? = null

    /**
     * Read only by the pay path; while it is null the offer-validation request is skipped and
     * offerViewModel.a(false) runs instead.
     */
    var offerCode: String? = null

    var offersRecyclerView: RecyclerView? = null


    companion object {
        const val defaultCode = 0
        /**
         * Key under which the PaymentModel is read from the arguments and also placed in the map
         * given to ViewModelFactory.
         */
        const val paymentModelStr = "paymentModel"
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvVerifyNumber -> {
                phoneNumberLayout?.requestFocus()
                if (ViewUtils.isInternetAvailable(context)) {
                    ViewUtils.dismissSnackBar()
                    viewModel?.f(phoneEditText?.text.toString())
                } else {
                    showNoInternetMessage()
                }
            }
            R.id.btnPay -> {
                // Drops taps that arrive within 1000 ms of the last accepted one; with
                // lastClickTime 5000, a tap at 5600 returns here, while one at 6200 passes and
                // records 6200.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                if (ViewUtils.isInternetAvailable(context)) {
                    ViewUtils.dismissSnackBar()
                    // The analytics event is logged only while the activity exists and is not
                    // finishing.
                    viewModel?.o0?.let { paModel ->
                        if (activity != null && activity?.isFinishing == false) {
                            AnalyticsUtils.logMakePaymentEvent(activity?.applicationContext, paModel,
                                "${paModel.paymentType}L3 ", "New VPA")
                        }
                    }
                    if (Utils.isOfferSelected()) {
                        // Validation is sent only when an offer code is set, Utils reports it
                        // available for this payment type and the type is not UPI; the result
                        // comes back asynchronously to onValidateOfferResponse with this fragment
                        // as listener.
                        if (offerCode?.let { code ->
                                    paymentModel?.paymentOption?.paymentType?.let { type ->
                                        Utils.isOfferAvailable(code, type)
                                    }
                                } == true && paymentModel?.paymentOption?.paymentType != PaymentType.UPI) {
                            Utils.getCategoryForOffer(paymentModel?.paymentOption?.paymentType?.name)?.let { category ->
                                SdkUiInitializer.apiLayer?.validateOfferDetails(category, null,
                                        offerCode, null, this)
                            }
                            // Returns even when getCategoryForOffer yields null and no request is
                            // sent, so that tap ends without reaching the view models.
                            return
                        }
                        offerViewModel?.a(false)
                    } else {
                        // With no offer selected, payment continues straight to viewModel.d with
                        // the current phone text, the same call the validation callback makes.
                        viewModel?.d(phoneEditText?.text.toString())
                    }
                } else {
                    showNoInternetMessage()
                }
            }

            R.id.changeOfferButton -> {
                // MultipleClickHandler decides whether this tap counts, guarding against repeated
                // opening of the offer change.
                if (MultipleClickHandler.isSafeOnClickListener()) {
                    offerViewModel?.w()
                }
            }
        }
    }

    /**
     * Only an explicit isValid of false is passed to offerViewModel.a; a null response, a null
     * flag or true all continue to viewModel.d with the phone text.
     */
    override fun onValidateOfferResponse(offerInfo: ValidateOfferInfo?) {
        if (offerInfo != null && offerInfo.isValid == false) {
            offerInfo.isValid?.let {
                offerViewModel?.a(it)
            }
        } else {
            viewModel?.d(phoneEditText?.text.toString())
        }

    }

    /**
     * Registers the network receiver before showing the snackbar; the non-null assertions throw if
     * the fragment is no longer attached to a context.
     */
    fun showNoInternetMessage() {
        NetworkManager.registerReceiver(context!!.applicationContext)
        ViewUtils.showSnackBar(context!!.resources.getString(R.string.payu_no_internet_connection), R.drawable.payu_no_internet, activity)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            paymentModel = it.getParcelable(paymentModelStr)
        }
    }

    /**
     * View lookups and listeners come first, then the view models, then the LiveData
     * subscriptions, since the subscriptions need viewModel and offerViewModel to exist.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_wallet, container, false)
        walletNameView = view.findViewById(R.id.tvWalletName)
        phoneNumberLabel = view?.findViewById(R.id.tvPhoneNumberLabel)
        verifyNumberView = view?.findViewById(R.id.tvVerifyNumber)
        verifiedTextView = view?.findViewById(R.id.tvVerifiedText)
        offerAppliedView = view?.findViewById(R.id.tvOfferAppliedView)
        footerWalletNameView = view?.findViewById(R.id.tvFooterWalletName)
        payButton = view?.findViewById(R.id.btnPay)
        walletFooterLayout = view?.findViewById(R.id.llWalletFooter)
        walletIcon = view?.findViewById(R.id.ivWallet)
        val switchSaveWallet = view?.findViewById<SwitchCompat>(R.id.switchSaveWallet)
        verifyProgressBar = view?.findViewById(R.id.pbVerify)
        verifiedIcon = view?.findViewById(R.id.ivVerified)
        phoneNumberLayout = view?.findViewById(R.id.rlPhoneNumber)
        phoneEditText = view?.findViewById(R.id.etPhone)
        // Prefills the phone field from the payment parameters held by the API layer, when
        // present.
        phoneEditText?.setText(SdkUiInitializer.apiLayer?.payUPaymentParams?.phone)
        summaryTitleView = view?.findViewById(R.id.tv_si_summary_title)
        val verifyNumberLayout = view?.findViewById<RelativeLayout>(R.id.rlVerifyNumber)
        summaryTitleLayout = view?.findViewById(R.id.tv_si_summary_title_layout)
        offerTitleView = view?.findViewById(R.id.tvOfferTitle)
        offerDetailsView = view?.findViewById(R.id.tvOfferDetails)
        changeOfferButton = view?.findViewById(R.id.changeOfferButton)
        changeOfferLayout = view?.findViewById(R.id.changeOfferOption)
        changeOfferButton?.setOnClickListener(this)
        phoneEditText?.onFocusChangeListener = this
        verifyNumberView?.setOnClickListener(this)
        payButton?.setOnClickListener(this)
        gpayMessageLayout = view?.findViewById(R.id.rlGpayMessage)

        // Uses the configured primary colour when there is one, with R.color.one_payu_colorPrimary
        // as the fallback.
        ViewUtils.updateBackgroundColor(requireContext(), payButton, SdkUiInitializer.apiLayer?.config?.primaryColor, R.color.one_payu_colorPrimary)
        ViewUtils.updateButtonTextColor(payButton, SdkUiInitializer.apiLayer?.config?.baseTextColor)
        phoneEditText?.addTextChangedListener(PhoneTextWatcher(this))

        consentTextView = view.findViewById(R.id.tv_consent_text)

        // Scoped to the activity, so this instance is shared with other fragments of the same
        // activity; without an activity the view cannot be built and an exception is thrown.
        offerViewModel = activity?.let {
            ViewModelProvider(it).get(PaymentViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
        // With a discount present and an offer type other than CASHBACK, the amount minus the
        // discount is shown, so an amount of 500 with a discount of 50 gives 450.0, and the pay
        // button is requested; otherwise only the charges are passed.
        if (InternalConfig.offerInfo?.discountDetailsOfOffers?.discount != null && InternalConfig.offerInfo?.offerType != "CASHBACK") {
            offerViewModel?.h(SdkUiInitializer.apiLayer?.payUPaymentParams?.let { payuPaymentParams ->
                payuPaymentParams.amount?.toDouble()?.minus(InternalConfig.offerInfo?.discountDetailsOfOffers?.discount!!)
            }, paymentModel?.paymentOption?.additionalCharge, paymentModel?.paymentOption?.gst, showMakePaymentButton = true)
        } else {
            offerViewModel?.h(additionalCharge = paymentModel?.paymentOption?.additionalCharge, gst = paymentModel?.paymentOption?.gst)
        }

        val paymentModelMap = HashMap<String, Any?>().apply {
            put(paymentModelStr, paymentModel)
        }

        // Created only while the activity is alive; otherwise viewModel stays null and every
        // viewModel call below, including the offers list setup, is skipped.
        if (activity != null && !activity!!.isFinishing && !activity!!.isDestroyed) {
            val factory = ViewModelFactory(activity!!.application, paymentModelMap)
            viewModel = ViewModelProvider(this, factory).get(PaymentViewModel2::class.java)
        }

        offerViewModel?.c("${paymentModel?.paymentOption?.paymentType}L3 ")

        phoneEditText?.requestFocus()
        // Tells the view model the phone field has focus, matching what onFocusChange sends on a
        // focus gain.
        viewModel?.a(true)

        // Each LiveData of the fragment view model is passed with a distinct integer tag to a.o
        // together with this fragment; together with A0 and B0 these use the fragment, not its
        // view, as owner.
        viewModel?.T0?.let { a.o(this, 0, it, this) }
        viewModel?.s0?.let { a.o(this, 11, it, this) }
        viewModel?.t0?.let { a.o(this, 22, it, this) }
        viewModel?.u0?.let { a.o(this, 25, it, this) }
        viewModel?.x0?.let { a.o(this, 26, it, this) }
        viewModel?.y0?.let { a.o(this, 27, it, this) }
        viewModel?.v0?.let { a.o(this, 28, it, this) }
        viewModel?.z0?.let { a.o(this, 29, it, this) }
        viewModel?.A0?.observe(this, WalletEventObserver(this, 0))
        viewModel?.B0?.observe(this, WalletEventObserver(this, 1))
        viewModel?.C0?.let { a.o(this, 1, it, this) }
        viewModel?.D0?.let { a.o(this, 2, it, this) }
        viewModel?.F0?.let { a.o(this, 3, it, this) }
        viewModel?.E0?.let { a.o(this, 4, it, this) }
        viewModel?.G0?.let { a.o(this, 5, it, this) }
        viewModel?.H0?.let { a.o(this, 6, it, this) }
        viewModel?.I0?.let { a.o(this, 7, it, this) }
        viewModel?.J0?.let { a.o(this, 8, it, this) }
        viewModel?.Q0?.let { a.o(this, 9, it, this) }
        viewModel?.K0?.let { a.o(this, 10, it, this) }
        viewModel?.w0?.let { a.o(this, 12, it, this) }
        viewModel?.O0?.let { a.o(this, 13, it, this) }
        viewModel?.R0?.let { a.o(this, 14, it, this) }
        viewModel?.S0?.let { a.o(this, 15, it, this) }
        viewModel?.L0?.let { a.o(this, 16, it, this) }
        viewModel?.P0?.let { a.o(this, 17, it, this) }
        viewModel?.Y0?.let { a.o(this, 18, it, this) }
        viewModel?.Z0?.let { a.o(this, 19, it, this) }
        // Registered on viewLifecycleOwner, so these observers are dropped when the view is
        // destroyed and added again by the next onCreateView.
        offerViewModel?.a3?.observe(viewLifecycleOwner, WalletStateObserver(this, 20))
        offerViewModel?.b3?.observe(viewLifecycleOwner, WalletStateObserver(this, 21))
        offerViewModel?.c3?.observe(viewLifecycleOwner, WalletStateObserver(this, 23))
        viewModel?.a1?.observe(viewLifecycleOwner, WalletStateObserver(this, 24))
        // Inside apply, this refers to the view model, so HorizontalAdapter receives the view
        // model rather than the fragment; the list starts hidden.
        viewModel?.apply {
            offerList = V0
            offersRecyclerView = view?.findViewById(R.id.list)
            offersRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            offersRecyclerView?.adapter = HorizontalAdapter(offerList, this)
            offersRecyclerView?.visibility = View.GONE
        }
        return view
    }


    /**
     * Forwards focus changes of the phone field only; other views are ignored.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (view?.id) {
            R.id.etPhone -> viewModel?.a(hasFocus)
        }
    }

    /**
     * Reacts only to the hint picker request code: an OK result with a non-empty credential id
     * goes to viewModel.e, an OK result with an empty id does nothing, and any other outcome
     * clears M0 and sets I0 to false.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == hintRequestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val credential = data.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
                if (credential != null && credential.id.isNotEmpty()) {
                    viewModel?.e(credential.id)
                }
            } else {
                viewModel?.let { paymentViewModel ->
                    paymentViewModel.M0 = false
                    paymentViewModel.I0.value = false
                }
            }
        }
    }

    /**
     * Does nothing without a view model or a context; the picker offers phone-number hints, and
     * its selection arrives in onActivityResult under hintRequestCode.
     */
    fun launchHintPicker() {
        if (viewModel!= null) {

            context?.let {
                val hintRequest = HintRequest.Builder()
                        .setPhoneNumberIdentifierSupported(true)
                        .build()

                val options = CredentialsOptions.Builder()
                        .forceEnableSaveDialog()
                        .build()
                val credentialsClient = Credentials.getClient(it, options)
                val intent = credentialsClient.getHintPickerIntent(hintRequest)
                try {
                    // A SendIntentException is only printed, so the picker simply does not appear
                    // and no view-model state changes.
                    startIntentSenderForResult(intent.intentSender, hintRequestCode, null, 0, 0, 0, null)
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        }
    }

}
