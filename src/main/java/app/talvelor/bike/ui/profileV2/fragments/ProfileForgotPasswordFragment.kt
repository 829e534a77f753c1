/*
 * Drives the one-time-code screen for a forgotten-password or verification flow. It reads the flow
 * source and an earlier code-sent response from the fragment arguments, shows the resend or call
 * option with a countdown, and fills the code in when an SMS arrives. Results come back from the
 * view model through observers, which show errors, reset the resend controls or pass the code and
 * token to ProfileChangeCallback. SMS reading has two parts: initViews starts the Play services
 * retriever, and codes reach onSMSRead through EventBus, which is registered only between onResume
 * and onPause.
 */
package app.talvelor.bike.ui.profileV2.fragments

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.base.KotlinBaseFragmentBindingViewModel
import app.talvelor.bike.databinding.ProfileForgotPasswordFragmentBinding
import app.talvelor.bike.smsreceiver.SMSReadEvent
import app.talvelor.bike.ui.cameraX.FirebaseCallbackListener
import app.talvelor.bike.ui.freshchatService.ParcelExtras
import app.talvelor.bike.models.responseobjects.CanAttachBikeResponse
import app.talvelor.bike.ui.onboarding.models.OtpTriggeredResponse
import app.talvelor.bike.ui.onboarding.models.UserRequestV2
import app.talvelor.bike.ui.profileV2.callback.ProfileChangeCallback
import app.talvelor.bike.ui.profileV2.viewmodels.ProfileViewModel
import app.talvelor.bike.util.LocalStorage
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Task
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProfileForgotPasswordFragment :
    KotlinBaseFragmentBindingViewModel<ProfileViewModel, ProfileForgotPasswordFragmentBinding>(
        ProfileViewModel::class.java) {
    /**
     * Assigned in setBinding by casting the base class's inflated binding, so every view access
     * below depends on that call having run.
     */
    lateinit var binding: ProfileForgotPasswordFragmentBinding
    /**
     * Lateinit: it must be set by whoever creates the fragment before any observer that calls it
     * fires, or Kotlin throws on access.
     */
    lateinit var profileChangeCallback: ProfileChangeCallback
    /**
     * Task returned by startSmsRetriever in initViews; null if there was no activity or no client.
     */
    var smsRetrieverTask: Task<Void?>? = null
    /**
     * Last response used to pick the resend option; showOtpOptions overwrites it, so it always
     * reflects the newest response shown.
     */
    var otpTriggeredResponse: OtpTriggeredResponse? = null

    /**
     * requireContext throws if the fragment is detached, so the first read must happen while the
     * fragment is attached.
     */
    val localStorage : LocalStorage by lazy {
        LocalStorage.getInstance(requireContext())
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding =
        ProfileForgotPasswordFragmentBinding::inflate

    /**
     * Current resend timer; startResendOtpCountDown replaces it, and the verification-error
     * observer cancels it and runs its finish step by hand.
     */
    var resendOtpCountDown: ProfileForgotPasswordFragmentStartResendOtpCountDownClosure3? = null
    var source: String? = null
    /**
     * Code received by onSMSRead; resendOtp sends this value, not the one typed into otpView, as
     * the first argument.
     */
    var otp = ""
    var otpInputEnabled = true

    override fun setBinding(viewBinding: ViewBinding) {
        binding = viewBinding as ProfileForgotPasswordFragmentBinding
    }

    /**
     * Every observer uses the fragment as lifecycle owner, so updates arrive only while it is at
     * least started.
     */
    override fun initObservers() {
        viewModel.otpTriggeredResponse.observe(this) { otpTriggeredResponse: OtpTriggeredResponse? ->
            otpTriggeredResponse?.let { this.showOtpOptions(it) }
        }
        viewModel.otpRequestResult.observe(
            this
        ) { result: Any? ->
            val jsonObject = result as JsonObject?
            val isProfileVerification =
                (source == AppConstants.OTPVerificationFlow.PROFILE_VERIFICATION.toString())
            // On the profile-verification flow, the entered code and the jwtToken from the
            // response go to the callback. Any other flow simply returns through onBack.
            if (isProfileVerification) {
                if (jsonObject!!.has("jwtToken")) {
                    val token: String? = jsonObject["jwtToken"].asString
                    if (token != null) profileChangeCallback.onFieldChanged(
                        binding.otpView.getOtp().toString(), token
                    )
                }
            } else {
                profileChangeCallback.onBack()
            }
        }
        // Loading true maps to onReset and any other value, null included, maps to onEdit.
        viewModel.loadingLiveData.observe(
            this
        ) { isLoading: Any? ->
            if (isLoading == true) profileChangeCallback.onReset() else profileChangeCallback.onEdit()
        }
        // A general error also clears the flag, so otpInputEnabled stays false after the first
        // such error.
        viewModel.resultLiveData.observe(this) { errorMsg: Any? ->
            otpInputEnabled = false
            binding.otpView.clearOtp()
            binding.tvErrorMessage.visibility = View.VISIBLE
            binding.tvErrorMessage.text = errorMsg?.toString()
        }
        viewModel.otpVerificationResult.observe(this) { errorMsg: Any? ->
            binding.otpView.clearOtp()
            binding.tvErrorMessage.visibility = View.VISIBLE
            binding.tvErrorMessage.text = errorMsg?.toString()

            // Reset UI for resend OTP
            if (resendOtpCountDown != null) {
                // Cancelling stops the ticks. Calling onFinish by hand then runs the timer's
                // end-of-countdown step straight away instead of waiting out the seconds.
                resendOtpCountDown?.cancel()
                resendOtpCountDown?.onFinish()
            }
            // After a failed check the timer is hidden and the resend link is set to a blue "new
            // code" label, so the user can ask again at once.
            binding.tvOtpTime.visibility = View.INVISIBLE
            context?.let {
                binding.tvResendOtp.setTextColor(
                    ContextCompat.getColor(
                        it, R.color.c_app_blue
                    )
                )
            }
            binding.tvResendOtp.text = getString(R.string.get_new_otp)
            binding.tvResendOtp.visibility = View.VISIBLE
        }
    }

    override fun initViews() {
        source = arguments?.getString("Source")
        viewModel.verificationFlow = arguments?.getString("Source")
        // From API 33 the typed ParcelExtras helpers read the argument. Older releases use the
        // untyped getParcelable with the "can_attach_bike_response" key.
        viewModel.canAttachResponse =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.let {
                ParcelExtras.getCanAttachBikeResponse(
                    it
                ) as CanAttachBikeResponse?
            } else {
                arguments?.getParcelable<CanAttachBikeResponse>("can_attach_bike_response")
            }
        otpTriggeredResponse =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.let {
                ParcelExtras.getOtpTriggeredResponse(
                    it
                ) as OtpTriggeredResponse?
            } else {
                arguments?.getParcelable<OtpTriggeredResponse>("otp_triggered_response")
            }
        // An argument-supplied response starts the resend UI at once, without waiting for the
        // otpTriggeredResponse observer.
        if (otpTriggeredResponse != null) showOtpOptions(otpTriggeredResponse!!)

        YuluConsumerApplication.getInstance().logEventSafely(
            "FORGOT-PASS-POPUP"
        )
        // On the corporate flow the message is set in a post block, so it is applied after the
        // view's pending layout work has run.
        if (source == AppConstants.OTPVerificationFlow.CORP_VERIFICATION.toString()) binding.tvErrorMessage.post {
            binding.tvErrorMessage.text = getString(R.string.corp_password_forgot_message)
        }
        binding.tvOtpDescription.post {
            // On API 24 and above the compact HTML mode is used, otherwise the single-argument
            // legacy overload. The result then fills the placeholder in the forgot_password_text
            // format.
            binding.tvOtpDescription.text = String.format(
                getString(R.string.forgot_password_text),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    (Html.fromHtml(
                        localStorage.user.phone,
                        Html.FROM_HTML_MODE_COMPACT
                    ))
                } else {
                    (Html.fromHtml(localStorage.user.phone))
                }
            )
        }
        binding.otpView.focusView?.requestFocus()
        binding.otpView.setOtpListener(ProfileForgotPasswordFragmentInitViewsClosure2(this))
        if (activity != null) {
            // Set up receiver to read incoming SMS
            val client = SmsRetriever.getClient(
                requireActivity()
            )

            // Starting the retriever only arms SMS reading. Codes themselves reach the screen
            // later through the EventBus event handled in onSMSRead.
            smsRetrieverTask = client?.startSmsRetriever()
            smsRetrieverTask?.addOnSuccessListener(
                FirebaseCallbackListener(
                    ProfileForgotPasswordFragmentStartSMSRetrieverClosure1x1(this),
                    6
                )
            )
            // A failed start only means the code is not read automatically; the user types it.
            smsRetrieverTask?.addOnFailureListener { e -> e.printStackTrace() }
        }
    }

    override fun setClickListeners() {
        binding.tvResendOtp.setOnTouchListener(
            ProfileForgotPasswordFragmentSetClickListenersClosure(this)
        )
        binding.btnContinue.setOnTouchListener(
            ProfileForgotPasswordFragmentSetClickListenersClosure2(this)
        )
    }

    override fun onPause() {
        super.onPause()
        // Paired with the register call in onResume, so SMS events are delivered only while the
        // fragment is resumed.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        binding.otpView.focusView?.requestFocus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSMSRead(smsReadEvent: SMSReadEvent) {
        // The check drops events that arrive while the fragment is hidden or detached, so nothing
        // touches the binding then.
        if (isAdded && isVisible) {
            otp = smsReadEvent.message
            binding.otpView.setOTP(otp)
        }
    }

    /**
     * Picks the resend label and whether the countdown runs. With checkForOtherOtpOptions true, a
     * resend count above zero starts the timer, a call count above zero sets the call label and
     * starts the timer, and a new-trigger count above zero only sets the label. With it false, any
     * case without a resend count still starts the timer. Example: resendOtpCount 0,
     * otpViaCallCount 0, isNewOtpTrigger 1 gives no countdown when the flag is true, and a label
     * plus a countdown when it is false.
     */
    fun showOtpOptions(otpTriggeredResponse: OtpTriggeredResponse) {
        this.otpTriggeredResponse = otpTriggeredResponse
        val checkForOtherOpts = otpTriggeredResponse.checkForOtherOtpOptions
        if (checkForOtherOpts) {
            if (otpTriggeredResponse.resendOtpCount > 0)
                startResendOtpCountDown(
                    otpTriggeredResponse.otpSendTimer.toLong()
                )
            else if (otpTriggeredResponse.otpViaCallCount > 0) {
                binding.tvResendOtp.text = getString(R.string.get_otp_by_call)
                startResendOtpCountDown(
                    otpTriggeredResponse.otpSendTimer.toLong()
                )
            } else if (otpTriggeredResponse.isNewOtpTrigger > 0) {
                binding.tvResendOtp.text = getString(R.string.get_new_otp)
            }
        } else {
            if (otpTriggeredResponse.resendOtpCount > 0)
                startResendOtpCountDown(
                    otpTriggeredResponse.otpSendTimer.toLong()
                )
            else {
                if (otpTriggeredResponse.otpViaCallCount > 0) {
                    binding.tvResendOtp.text = getString(R.string.get_otp_by_call)
                } else if (otpTriggeredResponse.isNewOtpTrigger > 0) {
                    binding.tvResendOtp.text = getString(R.string.get_new_otp)
                }
                startResendOtpCountDown(
                    otpTriggeredResponse.otpSendTimer.toLong()
                )
            }
        }
    }

    /**
     * Runs only while the fragment is added. It disables the resend link, greys its text and shows
     * the timer. Seconds become milliseconds, so otpSendTimer 30 gives a 30000 ms timer.
     */
    fun startResendOtpCountDown(seconds: Long) {
        if (isAdded) {
            binding.tvResendOtp.isEnabled = false
            binding.tvResendOtp.visibility = View.VISIBLE
            binding.tvOtpTime.visibility = View.VISIBLE
            context?.let {
                binding.tvResendOtp.setTextColor(
                    ContextCompat.getColor(
                        it, R.color.dotted_lines
                    )
                )
            }
            resendOtpCountDown = ProfileForgotPasswordFragmentStartResendOtpCountDownClosure3(
                this, seconds * 1000
            )
            resendOtpCountDown?.start()
        }
    }

    fun triggerOtpToValidate(changeOtpNumber: Boolean) {
        // lifecycleScope cancels the coroutine when the fragment's lifecycle is destroyed, so a
        // pending request does not outlive the screen.
        lifecycleScope.launch(
            block = ProfileForgotPasswordFragmentTriggerOtpToValidateClosure(this, changeOtpNumber)
        )
    }

    companion object {

        @JvmStatic
        fun resendOtp(otpRequestFragment: ProfileForgotPasswordFragment) {
            // The request carries the stored phone number, the country code and the code typed
            // into otpView, with referHash left empty.
            val userData = UserRequestV2()
            userData.phone = otpRequestFragment.localStorage.user.phone
            userData.phoneCountryCode = otpRequestFragment.localStorage.user.phoneCountryCode
            userData.otp = otpRequestFragment.binding.otpView.getOtp().toString()
            userData.referHash = ""
            val body = otpRequestFragment.viewModel.encryptRequestV2(userData)
            // Validation is sent only when encryptRequestV2 returns a body. A null result ends the
            // call without a request or any error shown.
            if (body != null) otpRequestFragment.viewModel
                .validateForgotPassOTP(otpRequestFragment.otp, body)
        }
    }

}
