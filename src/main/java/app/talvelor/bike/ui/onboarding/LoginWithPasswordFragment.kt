/*
 * Runs the password step of phone onboarding. The user types a password, can toggle whether it is
 * masked, and taps continue. That builds a login request from the user status passed in the
 * fragment arguments, encrypts it and hands it to the view model. The view model's five LiveData
 * streams feed one observer class. The OTP and forgot-password links hand control back to the host
 * through the callback, posted to a Handler. A text watcher clears old errors, gates the continue
 * button on Validator and flags spaces.
 */
package app.talvelor.bike.ui.onboarding

import android.content.Context
import android.os.Handler
import android.view.inputmethod.InputMethodManager
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.talvelor.bike.R
import app.talvelor.bike.base.KotlinBaseOperationFragmentViewModel
import app.talvelor.bike.customView.AnimateButtonOnTouchListener
import app.talvelor.bike.customView.MaskPasswordTransformationMethod
import app.talvelor.bike.databinding.FragmentLoginWithPasswordBottomSheetBinding
import app.talvelor.bike.ui.onboarding.callback.BottomSheetDialogFragmentCallback
import app.talvelor.bike.ui.onboarding.models.UserRequestV2
import app.talvelor.bike.ui.onboarding.models.UserStatusModel
import app.talvelor.bike.ui.onboarding.viewmodel.LoginWithPasswordViewModel
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.Validator

internal class LoginWithPasswordFragment :
    KotlinBaseOperationFragmentViewModel<LoginWithPasswordViewModel>(
        LoginWithPasswordViewModel::class.java
    ) {
    /** The base class holds the view model untyped; this is it as LoginWithPasswordViewModel. */
    private val vm: LoginWithPasswordViewModel
        get() = viewModel as LoginWithPasswordViewModel

    /**
     * Assigned in createView; every later hook reads it, so none of them may run before the view
     * is created.
     */
    lateinit var binding: FragmentLoginWithPasswordBottomSheetBinding

    /**
     * Each click handler casts this to OnBoardingFragment, so whatever host is set here must be
     * that type; while null, clicks only log nothing and navigate nowhere.
     */
    @JvmField var callback: BottomSheetDialogFragmentCallback? = null
    /**
     * Filled from the arguments in initListeners; while it stays null the continue button sends no
     * request.
     */
    var userStatus: UserStatusModel? = null
    /**
     * Set to true when the toggle switches the field to HideReturnsTransformationMethod, and back
     * to false when the mask is reapplied.
     */
    @JvmField
    var passwordMasked = false

    /** The same flag under the name ViewClickHandler's mask toggle uses. */
    var isPasswordMasked: Boolean
        get() = passwordMasked
        set(value) {
            passwordMasked = value
        }

    /** The lazy holders themselves, read with `.value` by ViewClickHandler's mask toggle. */
    val maskPasswordTransformation: Lazy<MaskPasswordTransformationMethod> = lazy { MaskPasswordTransformationMethod() }
    /**
     * Both delegated properties below read these holders, so the field and the toggle share the
     * same instances; this matters because the toggle tests by identity.
     */
    val hideReturnsTransformation: Lazy<HideReturnsTransformationMethod> = lazy { HideReturnsTransformationMethod() }

    val mMaskPasswordTransformationMethod: MaskPasswordTransformationMethod by maskPasswordTransformation
    val mHideReturnsTransformationMethod: HideReturnsTransformationMethod by hideReturnsTransformation

    /**
     * No layout id is given here because the view is inflated through the binding in createView.
     */
    override fun getLayoutResId(): Int {
        return 0
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentLoginWithPasswordBottomSheetBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.etPassword.requestFocus()
        // Puts the cursor after the last character on each resume; null text gives position 0.
        binding.etPassword.setSelection(binding.etPassword.text?.length ?: 0)
    }

    override fun initViews() {
        // All five streams share one observer class, and the integer tells it which stream it
        // received, so each number must stay paired with its stream.
        vm.userData.observe(this, LoginPasswordObserver(this, 0))
        vm.errorMessage.observe(this, LoginPasswordObserver(this, 1))
        vm.statusLiveData.observe(this, LoginPasswordObserver(this, 2))
        vm.loadingLiveData.observe(this, LoginPasswordObserver(this, 3))
        vm.errorLiveData.observe(this, LoginPasswordObserver(this, 4))
    }

    override fun initListeners() {
        // A missing key or missing arguments leaves userStatus null.
        userStatus = arguments?.getParcelable("user_status_model")
        // Only a value of exactly 1 reveals the forgot-password link; otherwise it keeps the
        // layout's visibility.
        if (userStatus?.isPasswordSet == 1) {
            binding.tvForgotPassword.visibility = View.VISIBLE
        }
        binding.etPassword.requestFocus()
        binding.etPassword.transformationMethod = mMaskPasswordTransformationMethod
        binding.txtInpLayout.setEndIconOnClickListener {
            // Identity comparison, so it only works while the field holds the lazily created mask
            // instance.
            if (binding.etPassword.transformationMethod
                === mMaskPasswordTransformationMethod
            ) {
                passwordMasked = true
                binding.etPassword.transformationMethod = mHideReturnsTransformationMethod
            } else {
                passwordMasked = false
                binding.etPassword.transformationMethod = mMaskPasswordTransformationMethod
            }

            // Keep the cursor at the end after switching the transformation
            val `val` = binding.etPassword.text.toString()
            val len = `val`.length
            // Changing the transformation moves the cursor, so the length is read first and
            // reapplied; for "abc" the cursor returns to 3.
            binding.etPassword.append("")
            binding.etPassword.setSelection(len)
        }
        logEventSafe("ONBOARDING-PASSWORD")
    }

    /**
     * Called by the onboarding host after the back stack returns to this screen: puts the cursor
     * back at the end of the password field and brings up the keyboard.
     */
    fun setActionForRegisterAction() {
        // binding and requireContext are only valid while the fragment is attached, so calls from
        // the host after detaching do nothing.
        if (!isAdded) return
        val input = binding.etPassword
        input.requestFocus()
        input.setSelection(input.text?.length ?: 0)
        // If the system service comes back null, the keyboard request is skipped.
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }

    /** The observers are registered in initViews; the base's last step sets the click listeners. */
    override fun initObservers() {
        // Runs last among the setup hooks, after initListeners has read userStatus.
        setClickListeners()
    }

    fun setClickListeners() {
        binding.tvSignWithOtp.setOnTouchListener(object : AnimateButtonOnTouchListener() {
            override fun onClick() {
                if (callback != null) {
                    val fragment: OnBoardingFragment = callback as OnBoardingFragment
                    val userStatusModel = fragment.userStatusModel
                    if (userStatusModel != null) {
                        fragment.logOnboardingEvent(
                            "ONBD-PSWD_OTP-SIGN-IN_CTA-BTN",
                            userStatusModel.abCase,
                            userStatusModel.phone,
                            userStatusModel.phoneCountryCode
                        )
                    }
                }

                if (callback != null) {
                    val fragment: OnBoardingFragment = callback as OnBoardingFragment
                    // Posting lets the touch event finish before the host swaps in the OTP sheet.
                    Handler().post(Runnable { fragment.showOtpBottomSheet() })
                }
            }
        })
        binding.tvForgotPassword.setOnTouchListener(object : AnimateButtonOnTouchListener() {
            override fun onClick() {
                if (callback != null) {
                    val fragment: OnBoardingFragment = callback as OnBoardingFragment
                    // Deferred like the OTP link, so the host's dialog opens after this touch
                    // completes.
                    Handler().post(Runnable { fragment.showForgotPasswordDialog() })
                }
            }
        })
        binding.btnPhoneContinue.setOnTouchListener(object : AnimateButtonOnTouchListener() {
            override fun onClick() {
                if (callback != null) {
                    val fragment: OnBoardingFragment = callback as OnBoardingFragment
                    val userStatusModel = fragment.userStatusModel
                    if (userStatusModel != null) {
                        fragment.logOnboardingEvent(
                            "ONBD-PSWD_CONTINUE_CTA-BTN",
                            userStatusModel.abCase,
                            userStatusModel.phone,
                            userStatusModel.phoneCountryCode
                        )
                    }
                }

                if (userStatus != null) {
                    // Phone data comes from the fragment arguments, not the host's model used for
                    // logging above.
                    val userLogin = UserRequestV2()
                    userLogin.phone = userStatus?.phone
                    userLogin.phoneCountryCode = userStatus?.phoneCountryCode
                    userLogin.password = binding.etPassword.text.toString()
                    userLogin.fcmToken = LocalStorage.getInstance(attachedContext).getFcmToken()
                    // The request is encrypted before the view model sees it; results return
                    // through the observers registered in initViews.
                    vm.loginWithPassword(encryptRequest(userLogin))
                }
            }
        })

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit wipes the previous error first, so a message only stays while its
                // cause is still in the text.
                binding.txtInpLayout.setError(null)
                binding.tvErrorMessage.setText("")
                binding.tvErrorMessage.visibility = View.INVISIBLE
                val text = binding.etPassword
                val button = binding.btnPhoneContinue
                // The button state depends only on Validator; the space check below shows a
                // message but does not change the button.
                button.setEnabled(Validator.isValidPassword(text.getText().toString()))
                if (s.toString().contains(" ")) {
                    binding.txtInpLayout.setErrorEnabled(true)
                    binding.tvErrorMessage.setText(getString(R.string.not_password_space))
                    binding.tvErrorMessage.visibility = View.VISIBLE
                    // A single-space error puts the layout in its error state without its own
                    // text, while the readable message sits in tvErrorMessage.
                    binding.txtInpLayout.setError(" ")
                } else binding.txtInpLayout.setErrorEnabled(false)
            }
        })
    }

    companion object {}
}
