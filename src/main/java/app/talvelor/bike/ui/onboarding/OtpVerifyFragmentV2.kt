/*
 * Shows the OTP entry step of onboarding. It reads a UserStatusModel from its arguments, lets the
 * user type or auto-fill a one-time code, and sends the code for verification as a request body
 * through OtpVerifyViewModel. Each network result arrives as a Response (Loading, Success or
 * Error) on a view-model LiveData. The observers toggle the host activity's progress indicator and
 * pass each OTP-sent result to handleOtpTriggered, which sets up the resend control and countdown.
 * Verified sign-ins and back-stack moves go to the parent OnBoardingFragment through callback, and
 * SMS-read events arrive over EventBus only between onResume and onPause.
 */
package app.talvelor.bike.ui.onboarding

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.talvelor.bike.R
import app.talvelor.bike.analytics.AnalyticsHelper
import app.talvelor.bike.base.KotlinBaseOperationFragmentViewModel
import app.talvelor.bike.customView.AnimateButtonOnTouchListener
import app.talvelor.bike.databinding.FragmentOtpVerfiyBottomSheetBinding
import app.talvelor.bike.smsreceiver.SMSReadEvent
import app.talvelor.bike.ui.onboarding.callback.BottomSheetDialogFragmentCallback
import app.talvelor.bike.ui.onboarding.models.AuthenticateWithOTPRequest
import app.talvelor.bike.ui.onboarding.models.OtpTriggeredResponse
import app.talvelor.bike.ui.onboarding.models.OtpViaCallRequest
import app.talvelor.bike.ui.onboarding.models.UserRequestV2
import app.talvelor.bike.ui.onboarding.models.UserStatusModel
import app.talvelor.bike.ui.onboarding.otpTextView.OTPListener
import app.talvelor.bike.ui.onboarding.viewmodel.OtpVerifyViewModel
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Task
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * The host activity must be a BaseScreenShotCaptureUtilityV2, and callback, when set, must be an
 * OnBoardingFragment. Both are cast without a type check, so any other type throws
 * ClassCastException at the first cast.
 */
@Suppress("NAME_SHADOWING")
class OtpVerifyFragmentV2 : KotlinBaseOperationFragmentViewModel<OtpVerifyViewModel>(OtpVerifyViewModel::class.java) {
    /** The base class holds the view model untyped; this is it as OtpVerifyViewModel. */
    private val vm: OtpVerifyViewModel
        get() = viewModel as OtpVerifyViewModel


    /**
     * Assigned in createView. It is lateinit, so any use before the view exists throws.
     */
    lateinit var binding: FragmentOtpVerfiyBottomSheetBinding
    /**
     * Set by the parent. Every use casts it to OnBoardingFragment, and while it is null the
     * sign-in hand-off, event tracking and back-stack moves are skipped.
     */
    @JvmField var callback: BottomSheetDialogFragmentCallback? = null
    /**
     * Replaced by each startResendOtpCountDown call. It is lateinit, so it exists only after the
     * first countdown has started.
     */
    lateinit var countDownTimer: OtpVerifyFragmentV2StartResendOtpCountDownClosure3
    /**
     * Read from the arguments in initViews. Its phone, phoneCountryCode and isFor decide whether a
     * request is built at all and which endpoint receives it.
     */
    var userStatusModel: UserStatusModel? = null
    /**
     * Holds the latest OTP-sent result, stored by handleOtpTriggered.
     */
    var otpTriggeredResponse: OtpTriggeredResponse? = null
    /**
     * The Task returned by SmsRetriever.startSmsRetriever in initViews.
     */
    var smsRetrieverTask: Task<Void>? = null
    /**
     * Holds the last complete OTP from the entry listener or an SMS event. verifyOtp does not read
     * this field; it takes the code from otpView.
     */
    @JvmField var otp = ""
    /**
     * Stays true until the first verification. Only the first complete entry verifies by itself;
     * after that, a complete entry just enables Continue.
     */
    @JvmField var isFirstOtpPending: Boolean = true

    /**
     * The view is not taken from a layout id here; createView inflates it through the binding.
     */
    override fun getLayoutResId(): Int = 0

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // attachToParent is false, so the returned root is attached by the fragment machinery
        // rather than by inflate.
        binding = FragmentOtpVerfiyBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Each observer uses the fragment as its lifecycle owner and checks isAdded first, because
     * requireActivity and requireContext throw once the fragment is detached.
     */
    override fun initObservers() {
        // The login, sign-up, forgot-password and call OTP requests share one pattern. Loading
        // starts the progress indicator, Error stops it and shows a toast, and Success hides the
        // inline error and passes the OtpTriggeredResponse to handleOtpTriggered.
        vm.loginOtpResponse.observe(this) { viewmodelResponse ->
            if (isAdded) {
                when (viewmodelResponse) {
                    is Response.Error -> {
                        (requireActivity() as BaseScreenShotCaptureUtilityV2).stopProgress()
                        KotlinUtility.showErrorToast(requireContext(), viewmodelResponse.errorMessage)
                    }

                    is Response.Success -> {
                        (requireActivity() as BaseScreenShotCaptureUtilityV2).stopProgress()
                        binding.tvErrorMessage.visibility = View.INVISIBLE
                        handleOtpTriggered(viewmodelResponse.data)
                    }

                    is Response.Loading -> {
                        (requireActivity() as BaseScreenShotCaptureUtilityV2).startProgress()
                    }
                }
            }
        }
        vm.signUpOtpResponse.observe(this) { viewmodelResponse ->
            if (isAdded) {
                when (viewmodelResponse) {
                    is Response.Error -> {
                        (requireActivity() as BaseScreenShotCaptureUtilityV2).stopProgress()
                        KotlinUtility.showErrorToast(
                            requireContext(),
                            viewmodelResponse.errorMessage
                        )
                    }

                    is Response.Success -> {
                        (requireActivity() as BaseScreenShotCaptureUtilityV2).stopProgress()
                        binding.tvErrorMessage.visibility = View.INVISIBLE
                        handleOtpTriggered(viewmodelResponse.data)
                    }

                    is Response.Loading -> {
                        (requireActivity() as BaseScreenShotCaptureUtilityV2).startProgress()
                    }
                }
            }
        }
        vm.forgotPasswordOtpResponse.observe(this) { viewmodelResponse ->
            if (isAdded) {
                when (viewmodelResponse) {
                    is Response.Error -> {
                        (requireActivity() as BaseScreenShotCaptureUtilityV2).stopProgress()
                        KotlinUtility.showErrorToast(
                            requireContext(),
                            viewmodelResponse.errorMessage
                        )
                    }

                    is Response.Success -> {
                        (requireActivity() as BaseScreenShotCaptureUtilityV2).stopProgress()
                        val otpTriggeredResponse = viewmodelResponse.data
                        binding.tvErrorMessage.visibility = View.INVISIBLE
                        handleOtpTriggered(otpTriggeredResponse)
                    }

                    is Response.Loading -> {
                        (requireActivity() as BaseScreenShotCaptureUtilityV2).startProgress()
                    }
                }
            }
        }
        vm.otpViaCallResponse.observe(this) { viewmodelResponse ->
            if (isAdded) {
                when (viewmodelResponse) {
                    is Response.Error -> {
                        (requireActivity() as BaseScreenShotCaptureUtilityV2).stopProgress()
                        KotlinUtility.showErrorToast(requireContext(), viewmodelResponse.errorMessage)
                        // Unlike the other OTP requests, a failed call request also hides the
                        // inline error line.
                        binding.tvErrorMessage.visibility = View.INVISIBLE
                    }

                    is Response.Success -> {
                        (requireActivity() as BaseScreenShotCaptureUtilityV2).stopProgress()
                        val otpTriggeredResponse = viewmodelResponse.data
                        binding.tvErrorMessage.visibility = View.INVISIBLE
                        handleOtpTriggered(otpTriggeredResponse)
                    }

                    is Response.Loading -> {
                        (requireActivity() as BaseScreenShotCaptureUtilityV2).startProgress()
                    }
                }
            }
        }

        // An Error here both toasts and writes the message under the OTP boxes, then clears the
        // entered digits so the user must type the code again.
        vm.verifyOtpResponse.observe(this) { viewmodelResponse ->
            if (isAdded) {
                when (viewmodelResponse) {
                    is Response.Error -> {
                        (requireActivity() as BaseScreenShotCaptureUtilityV2).stopProgress()
                        KotlinUtility.showErrorToast(
                            requireContext(),
                            viewmodelResponse.errorMessage
                        )
                        binding.tvErrorMessage.visibility = View.VISIBLE
                        binding.tvErrorMessage.text = viewmodelResponse.errorMessage
                        binding.otpView.resetState()
                    }

                    is Response.Success -> {
                        binding.tvErrorMessage.visibility = View.INVISIBLE
                        // The login event is sent before the hand-off to the parent.
                        AnalyticsHelper.sendMixpanelEvent(null, "LOGIN_EVENT")
                        // The parent receives the phone, the verified response data and the
                        // country code. With a null userStatusModel, the phone and country code
                        // are passed as null.
                        callback?.let {
                            (it as OnBoardingFragment).onSignInClicked(
                                userStatusModel?.phone,
                                viewmodelResponse.data,
                                userStatusModel?.phoneCountryCode
                            )
                        }
                        // saveUserAndProceed (through onSignInClicked) stores the user and runs
                        // the app start-up after sign-in.
                    }

                    is Response.Loading -> {
                        (requireActivity() as BaseScreenShotCaptureUtilityV2).startProgress()
                        // Starting a new attempt hides the previous inline error.
                        binding.tvErrorMessage.visibility = View.INVISIBLE
                    }
                }
            }
        }
        // Forgot-password verification is handled by OtpVerifyObserver rather than inline. Success
        // passes the response data and Error passes the message, each with its own integer
        // argument.
        vm.forgotPasswordVerifyResponse.observe(this) { viewmodelResponse ->
            if (isAdded) {
                when (viewmodelResponse) {
                    is Response.Success -> {
                        (requireActivity() as BaseScreenShotCaptureUtilityV2).stopProgress()
                        OtpVerifyObserver(this, 7).onChanged(viewmodelResponse.data)
                    }

                    is Response.Loading -> {
                        (requireActivity() as BaseScreenShotCaptureUtilityV2).startProgress()
                    }

                    is Response.Error -> {
                        (requireActivity() as BaseScreenShotCaptureUtilityV2).stopProgress()
                        OtpVerifyObserver(this, 10).onChanged(viewmodelResponse.errorMessage)
                    }
                }
            }
        }
        vm.signUpVerifyResponse.observe(this) { viewmodelResponse ->
            if (isAdded) {
                when (viewmodelResponse) {
                    is Response.Success -> {

                    }

                    is Response.Loading -> {

                    }

                    is Response.Error -> {

                    }
                }
            }
        }
        vm.userDetailsResponse.observe(this) { viewmodelResponse ->
            if (isAdded) {
                when (viewmodelResponse) {
                    is Response.Success -> {

                    }

                    is Response.Loading -> {
                        (requireActivity() as BaseScreenShotCaptureUtilityV2).startProgress()
                    }

                    is Response.Error -> {
                        (requireActivity() as BaseScreenShotCaptureUtilityV2).stopProgress()
                    }
                }
            }
        }
        vm.appInitResponse.observe(this) { viewmodelResponse ->
            if (isAdded) {
                when (viewmodelResponse) {
                    is Response.Success -> {

                    }

                    is Response.Loading -> {
                        (requireActivity() as BaseScreenShotCaptureUtilityV2).startProgress()
                    }

                    is Response.Error -> {
                        (requireActivity() as BaseScreenShotCaptureUtilityV2).stopProgress()
                    }
                }
            }
        }
        vm.profileResponse.observe(this) { viewmodelResponse ->
            if (isAdded) {
                when (viewmodelResponse) {
                    is Response.Success -> {

                    }

                    is Response.Loading -> {
                        (requireActivity() as BaseScreenShotCaptureUtilityV2).startProgress()
                    }

                    is Response.Error -> {
                        (requireActivity() as BaseScreenShotCaptureUtilityV2).stopProgress()
                    }
                }
            }
        }
        vm.referralResponse.observe(this) { viewmodelResponse ->
            if (isAdded) {
                when (viewmodelResponse) {
                    is Response.Success -> {

                    }

                    is Response.Loading -> {
                        (requireActivity() as BaseScreenShotCaptureUtilityV2).startProgress()
                    }

                    is Response.Error -> {
                        (requireActivity() as BaseScreenShotCaptureUtilityV2).stopProgress()
                    }
                }
            }
        }
    }

    override fun initViews() {
        logEventSafe("ONBOARDING-OTP")
        // The key must match the one newInstance writes. Without arguments the model stays null,
        // and every phone-dependent step does nothing.
        userStatusModel = arguments?.getParcelable("user_status_model")
        setupPasswordOption()
        userStatusModel?.let {
            // The password sign-in link is shown only outside forgot-password and only when
            // isPasswordSet is 1. With no model, the link keeps its layout visibility.
            if (it.isFor != "for_forgot_password") {
                if (it.isPasswordSet == 1) {
                    binding.tvSignWithPassword.visibility = View.VISIBLE
                } else
                    binding.tvSignWithPassword.visibility = View.INVISIBLE
            } else
                binding.tvSignWithPassword.visibility = View.INVISIBLE
        }
        // Focusing the input lets the user type at once, without tapping the boxes first.
        binding.otpView.inputView?.requestFocus()
        binding.otpView.setOtpListener(object : OTPListener {
            override fun onOtpEntered(otp: String) {
                // The qualifier is needed because the parameter shadows the field of the same
                // name.
                this@OtpVerifyFragmentV2.otp = otp
                // The first complete OTP is verified right away; later ones wait for the button
                if (isFirstOtpPending) {
                    isFirstOtpPending = false
                    verifyOtp()
                } else {
                    Timber.d("Button enabled")
                    binding.btnContinue.isEnabled = true
                }

            }

            // Deleting a digit resets the view, clears and collapses the error line, and disables
            // Continue until the code is complete again.
            override fun onOtpIncomplete() {
                binding.otpView.resetState()
                binding.tvErrorMessage.text = ""
                binding.tvErrorMessage.visibility = View.GONE
                binding.btnContinue.isEnabled = false
            }
        })
        // Listen for the incoming OTP SMS
        activity?.let {
            // SmsRetriever needs an activity, so nothing starts while the fragment is detached.
            // The success listener receives the fragment; on failure nothing happens, and the code
            // can still be typed.
            smsRetrieverTask = SmsRetriever.getClient(it)?.startSmsRetriever()
            smsRetrieverTask?.addOnSuccessListener(OtpVerifyFragmentV2StartSMSRetrieverClosure1x1(this))
            smsRetrieverTask?.addOnFailureListener { }
        }
    }

    /** The base runs this first; the click listeners are set here. */
    override fun initListeners() {
        setClickListeners()
    }

    /**
     * Each control uses AnimateButtonOnTouchListener, and its onClick holds the action.
     */
    fun setClickListeners() {
        // One text view serves three actions. The branch is chosen by comparing its current label
        // with the string resources that handleOtpTriggered sets. Example: after a response with
        // checkForOtherOtpOptions true, resendOtpCount 0 and otpViaCallCount 1, the label reads
        // get_otp_by_call, so a tap asks for a call.
        binding.tvResendOtp.setOnTouchListener(object : AnimateButtonOnTouchListener() {
            override fun onClick() {
                val currentText = binding.tvResendOtp.text
                if (currentText == getString(R.string.txt_resend_otp)) {
                    // Passing false asks for the resend by SMS, not by call.
                    requestOtp(false)
                    callback?.let {
                        (it as OnBoardingFragment).trackEvent(
                            "ONBD-OTP_RESEND-OTP_CTA-BTN"
                        )
                    }
                } else if (currentText == getString(R.string.get_otp_by_call)) {
                    userStatusModel?.let {
                        // The call request is sent only when phone, country code and isFor are all
                        // present; otherwise the tap only tracks the event.
                        if (it.phone != null && it.phoneCountryCode != null && it.isFor != null) {
                            val otpViaCallRequest = OtpViaCallRequest(
                                it.phone!!,
                                it.phoneCountryCode!!,
                                it.isFor!!,
                                false
                            )
                            vm.requestOtpViaCall(otpViaCallRequest)
                        }
                    }
                    callback?.let {
                        (it as OnBoardingFragment).trackEvent(
                            "ONBD-OTP_GET-OTP-ON-CALL_CTA-BTN"
                        )
                    }
                } else if (currentText == getString(R.string.get_new_otp)) {
                    // Marks on the parent that a new OTP was asked for, then steps back in its
                    // child stack. If LoginWithPasswordFragment is there, the stack returns to it
                    // (flag 0 keeps that entry); otherwise it goes back one step.
                    callback?.let {
                        (it as OnBoardingFragment).isNewOtpRequested = true
                        (it).childFragmentManager.findFragmentByTag(LoginWithPasswordFragment::class.java.name)?.let { _ ->
                            it.childFragmentManager.popBackStack(LoginWithPasswordFragment::class.java.name, 0)
                        } ?: it.childFragmentManager.popBackStack()
                    }
                    callback?.let {
                        (it as OnBoardingFragment).trackEvent(
                            "ONBD-OTP_GET-NEW-OTP_CTA-BTN"
                        )
                    }
                }
            }
        })

        binding.tvSignWithPassword.setOnTouchListener(object : AnimateButtonOnTouchListener() {
            override fun onClick() {
                // The tap is logged with the parent's userStatusModel, not this fragment's.
                callback?.let {
                    (it as OnBoardingFragment).userStatusModel?.let { m ->
                        val abCase = m.abCase
                        it.logOnboardingEvent(
                            it.userStatusModel?.newly_onboarded,
                            "ONBD-OTP_PSWD-SIGN-IN_CTA-BTN",
                            abCase,
                            null,
                            m.phone,
                            m.phoneCountryCode,
                            true
                        )
                    }
                }
                callback?.let {
                    // If the password screen is already on the child stack, one pop returns to it.
                    // Otherwise, opening it is posted to the current thread's looper through
                    // OnBoardingSheetRunnable.
                    if ((it as OnBoardingFragment).childFragmentManager.findFragmentByTag(LoginWithPasswordFragment::class.java.name) != null) {
                        it.childFragmentManager.popBackStack()
                    } else {
                        Handler().post(OnBoardingSheetRunnable(it, 1))
                    }
                }
            }
        })

        binding.btnContinue.setOnTouchListener(object : AnimateButtonOnTouchListener() {
            override fun onClick() {
                // Clearing the flag makes later complete entries only enable this button.
                isFirstOtpPending = false
                verifyOtp()
            }
        })
    }

    /**
     * Sets up the resend control after any OTP-sent response. With checkForOtherOtpOptions, the
     * first positive count wins: a resend keeps the current label, while call and new-OTP switch
     * it, and only the new-OTP case starts no countdown. Without the flag, a remaining resend
     * starts the countdown; otherwise the label may switch, and the countdown starts anyway.
     * Example: flag false, resendOtpCount 0, otpViaCallCount 0, isNewOtpTrigger 1 and otpSendTimer
     * 30 give the get_new_otp label and a 30-second countdown.
     */
    fun handleOtpTriggered(otpTriggeredResponse: OtpTriggeredResponse) {
        this@OtpVerifyFragmentV2.otpTriggeredResponse = otpTriggeredResponse
        if (otpTriggeredResponse.checkForOtherOtpOptions) {
            when {
                otpTriggeredResponse.resendOtpCount > 0 -> {
                    startResendOtpCountDown(otpTriggeredResponse.otpSendTimer.toLong())
                }

                otpTriggeredResponse.otpViaCallCount > 0 -> {
                    binding.tvResendOtp.text = getString(R.string.get_otp_by_call)
                    startResendOtpCountDown(otpTriggeredResponse.otpSendTimer.toLong())
                }

                otpTriggeredResponse.isNewOtpTrigger > 0 -> {
                    binding.tvResendOtp.text = getString(R.string.get_new_otp)
                }
            }
        } else if (otpTriggeredResponse.resendOtpCount > 0) {
            startResendOtpCountDown(otpTriggeredResponse.otpSendTimer.toLong())
        } else {
            when {
                otpTriggeredResponse.otpViaCallCount > 0 -> {
                    binding.tvResendOtp.text = getString(R.string.get_otp_by_call)
                }

                otpTriggeredResponse.isNewOtpTrigger > 0 -> {
                    binding.tvResendOtp.text = getString(R.string.get_new_otp)
                }
            }
            startResendOtpCountDown(otpTriggeredResponse.otpSendTimer.toLong())
        }
    }

    /** The line under the title: the number (with its country code) the OTP was sent to. */
    private fun showOtpDestination(model: UserStatusModel) {
        // Returns early when detached, because this runs from a posted callback that can fire
        // after the fragment is gone.
        if (!isAdded) return
        // A plus sign is added only when missing. Example: code "44" and phone "7000000000" give
        // "+44 7000000000", and a null code gives only the phone.
        val code = model.phoneCountryCode?.let { if (it.startsWith("+")) it else "+$it" }
        val number = listOfNotNull(code, model.phone).joinToString(" ")
        binding.tvOtpDescription.text = getString(R.string.account_otp_sent_to, number)
        binding.tvOtpDescription.visibility = View.VISIBLE
    }

    fun setupPasswordOption() {
        // With no model nothing is done, and the description keeps its layout state.
        userStatusModel?.let { model ->
            val isRedirect = model.tag == "redirect_password"
            val isForForgotPassword = model.isFor == "for_forgot_password"
            // In a forgot-password redirect the description is hidden and not filled.
            if (isRedirect && isForForgotPassword) {
                binding.tvOtpDescription.visibility = View.GONE
                return
            }

            // Posting defers the description until the view has been laid out.
            binding.tvOtpDescription.post {
                showOtpDestination(model)
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // This is paired with the register call in onResume. While paused, no SMS events are
        // delivered, and the pairing avoids registering twice, which EventBus rejects.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Registration happens on every resume, so SMS events reach only the visible screen.
        EventBus.getDefault().register(this)
        // Focus returns to the entry each time the screen resumes.
        binding.otpView.inputView?.requestFocus()
    }

    /**
     * Delivered on the main thread because the handler touches views. The event is ignored while
     * the fragment is detached or hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSMSRead(smsReadEvent: SMSReadEvent) {
        if (isAdded && isVisible) {
            otp = smsReadEvent.message
            // The code is written into otpView, which is where verifyOtp reads it from.
            binding.otpView.setOTP(otp)
        }
    }

    /**
     * The countdown length is given in seconds and converted to milliseconds; for example,
     * otpSendTimer 30 gives 30000 ms. The label is disabled and dimmed here, and nothing in this
     * method enables it again.
     */
    fun startResendOtpCountDown(otpSendTimer: Long) {
        if (isAdded) {
            binding.tvResendOtp.isEnabled = false
            binding.tvResendOtp.visibility = View.VISIBLE
            binding.tvOtpTime.visibility = View.VISIBLE
            // attachedContext may be null, and then the colour is left as it is.
            attachedContext?.let { context ->
                val color = ContextCompat.getColor(context, R.color.dotted_lines)
                binding.tvResendOtp.setTextColor(color)
            }
            countDownTimer = OtpVerifyFragmentV2StartResendOtpCountDownClosure3(this, otpSendTimer * 1000)
            countDownTimer.start()
        }
    }

    /**
     * Sends a request only when the phone and country code are present and arguments exist. isFor
     * picks the endpoint: for_login and for_sign_up have their own calls, and any other value,
     * null included, uses requestOtp. The result returns through the view-model LiveData.
     */
    fun requestOtp(otpViaCall: Boolean) {
        var authenticateWithOTPRequest: AuthenticateWithOTPRequest? = null
        val model = this@OtpVerifyFragmentV2.userStatusModel
        model?.let {
            if (it.phone != null && it.phoneCountryCode != null) authenticateWithOTPRequest =
                AuthenticateWithOTPRequest(it.phone!!, it.phoneCountryCode!!, otpViaCall)
        }
        if (authenticateWithOTPRequest != null && arguments != null) {
            model?.let {
                when (it.isFor) {
                    "for_login" -> {
                        vm.requestLoginOtp(authenticateWithOTPRequest!!)
                    }

                    "for_sign_up" -> {
                        vm.requestSignUpOtp(authenticateWithOTPRequest!!)
                    }

                    else -> {
                        vm.requestOtp(authenticateWithOTPRequest!!)
                    }
                }
            }

        }
    }


    /**
     * Logs which continue action happened, then builds and sends the verification request. The log
     * event is sent even when no request follows.
     */
    fun verifyOtp() {
        // The event is picked from the parent's model: forgot-password first, then isNewUser 0 as
        // sign-in, and any other value, null included, as sign-up.
        val redirectOnBoardingCase: () -> Unit = {
            callback?.let {
                (it as OnBoardingFragment).userStatusModel?.let { m ->
                    when {
                        m.isFor == "for_forgot_password" -> {
                            it.logOnboardingEvent(
                                "ONBD-OTP_FORGOT-PSWD-CONT_CTA-BTN",
                                m.abCase,
                                m.phone,
                                m.phoneCountryCode
                            )
                        }

                        m.isNewUser == 0 -> {
                            it.logOnboardingEvent(
                                "ONBD-OTP_SIGN-IN-CONT_CTA-BTN",
                                m.abCase,
                                m.phone,
                                m.phoneCountryCode
                            )
                        }

                        else -> {
                            it.logOnboardingEvent(
                                "ONBD-OTP_SIGN-UP-CONT_CTA-BTN",
                                m.abCase,
                                m.phone,
                                m.phoneCountryCode
                            )
                        }
                    }
                }
            }
        }
        redirectOnBoardingCase()

        this@OtpVerifyFragmentV2.userStatusModel?.let {

            val params = arrayOf(it.phone, it.phoneCountryCode)
            if (KotlinUtility.checkIfNotNull(*params)) {
                // The destructuring takes the first two non-null values, so it depends on the
                // check above passing only when both phone and code are set.
                val (phone, countryCode) = params.filterNotNull()
                val userRequestV2 = UserRequestV2().apply {
                    this.phone = phone
                    this.phoneCountryCode = countryCode
                    // The code is read from the view, not from the otp field.
                    this.otp = binding.otpView.getOtp().toString()
                    // Any stored referral code is sent along with the request.
                    this.referHash = LocalStorage.getInstance(attachedContext).referralCode
                }
                // The request goes out as the RequestBody built by encryptRequest. Forgot-password
                // goes to its own call and its own result LiveData.
                val requestedBody: RequestBody = encryptRequest(userRequestV2)
                if (it.isFor == "for_forgot_password")
                    vm.verifyForgotPasswordOtp(requestedBody)
                else
                    vm.verifyOtp(requestedBody)
            }

        }
    }

    companion object {

        /**
         * Puts the model under the key that initViews reads back.
         */
        fun newInstance(userStatusModel: UserStatusModel): OtpVerifyFragmentV2 {
            val fragment = OtpVerifyFragmentV2()
            val args = Bundle()
            args.putParcelable("user_status_model", userStatusModel)
            fragment.arguments = args
            return fragment
        }
    }
}
