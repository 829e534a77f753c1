/*
 * Lets the user set or reset a password in two fields, a new password and a confirm password,
 * which share one error line and the submit button. Arguments decide the mode: a status with
 * direct_set_password of 1 sends a set-password request, and any other status sends a reset
 * request that carries the OTP and needs a JWT. Each request is encrypted before the view model
 * gets it, and four view-model LiveData results are observed. Focus handlers, text watchers and
 * validatePassword share the flags that control live validation and button state. Focus is saved
 * on pause and restored on resume.
 */
package app.talvelor.bike.ui.onboarding

import android.os.Bundle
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
import app.talvelor.bike.databinding.FragmentResetPasswordBinding
import app.talvelor.bike.ui.onboarding.callback.BottomSheetDialogFragmentCallback
import app.talvelor.bike.ui.onboarding.models.UserRequestV2
import app.talvelor.bike.ui.onboarding.models.UserStatusModel
import app.talvelor.bike.ui.onboarding.viewmodel.ResetPasswordViewModel
import app.talvelor.bike.ui.profileV2.callback.ProfileChangeCallback
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.Validator

import com.google.android.material.textfield.TextInputLayout

class ResetPasswordFragment : KotlinBaseOperationFragmentViewModel<ResetPasswordViewModel>(
    ResetPasswordViewModel::class.java
) {
    /** The base class holds the view model untyped; this is it as ResetPasswordViewModel. */
    private val vm: ResetPasswordViewModel
        get() = viewModel as ResetPasswordViewModel

    companion object {
        /**
         * Bundles the status under "user_status_model" and sets from_profile_section to false, so
         * a fragment built here never shows the Save label.
         */
        fun newInstance(userStatusModel: UserStatusModel): ResetPasswordFragment {
            val fragment = ResetPasswordFragment()
            val sendData = Bundle()
            sendData.putParcelable("user_status_model", userStatusModel)
            sendData.putBoolean("from_profile_section", false)
            fragment.arguments = sendData
            return fragment
        }
    }

    /**
     * Assigned in createView; any use before that throws.
     */
    lateinit var binding: FragmentResetPasswordBinding
    @JvmField var profileChangeCallback: ProfileChangeCallback? = null
    /**
     * Stays false until the new-password field first loses focus while non-empty, so typing there
     * before that point shows no errors.
     */
    @JvmField var passwordValidationEnabled = false
    @JvmField var confirmValidationEnabled = false
    /**
     * Mirrors whether the shared error line was hidden after the confirm field last lost focus.
     */
    @JvmField var fieldsValidated = false
    var fromProfileSection = false
    /**
     * The lazy holders back the delegated properties below, so both fields share one mask
     * instance.
     */
    @JvmField val maskPasswordTransformation: Lazy<MaskPasswordTransformationMethod> = lazy {
        MaskPasswordTransformationMethod()
    }
    @JvmField val hideReturnsTransformation: Lazy<HideReturnsTransformationMethod> = lazy {
        HideReturnsTransformationMethod()
    }
    val maskPasswordTransformationMethod: MaskPasswordTransformationMethod by maskPasswordTransformation
    val hideReturnsTransformationMethod: HideReturnsTransformationMethod by hideReturnsTransformation

    var userStatus: UserStatusModel? = null
    @JvmField var bottomSheetCallback: BottomSheetDialogFragmentCallback? = null
    /**
     * Starts true, so the first resume focuses the new-password field.
     */
    var newPasswordFocused = true
    /**
     * Chooses the set-password branch over the reset branch when the button is clicked.
     */
    var directSetPassword = false

    /**
     * Disables the button first, so only the final matching branch can leave it enabled. Checks
     * run in order: any space, then Validator, then equality of the two fields. A single-space
     * error marks the field's layout red while the message text goes to the shared error line.
     */
    fun validatePassword(layout: TextInputLayout, pass: String) {
        binding.btnReset.isEnabled = false
        if (pass.contains(" ")) {
            layout.error = " "
            binding.tvResetErrorMessage.text = getString(R.string.not_password_space)
            binding.tvResetErrorMessage.visibility = View.VISIBLE
            return
        } else if (!Validator.isValidPassword(pass)) {
            layout.error = " "
            binding.tvResetErrorMessage.text = getString(R.string.please_enter_a_valid_password)
            binding.tvResetErrorMessage.visibility = View.VISIBLE
            return
        } else {
            val newPassword = binding.tieNewPassword.text.toString()
            val confirmPassword = binding.tieConfirmPassword.text.toString()
            val equal = newPassword == confirmPassword
            if (!equal) {
                // A mismatch is reported only once the confirm field has text, so a valid new
                // password typed before any confirmation shows no error but keeps the button
                // disabled.
                layout.error = null
                if (binding.tieConfirmPassword.text.toString().isNotEmpty()) {
                    binding.tilNewPassword.error = null
                    binding.tilConfirmPassword.error = " "
                    binding.tvResetErrorMessage.text =
                        getString(R.string.password_did_not_match)
                    binding.tvResetErrorMessage.visibility = View.VISIBLE
                }
            } else {
                // Both fields are equal and the edited one passed the checks, so all error marks
                // are cleared and the message hidden.
                binding.btnReset.isEnabled = true
                binding.tilNewPassword.error = null
                binding.tilConfirmPassword.error = null
                binding.tvResetErrorMessage.visibility = View.INVISIBLE
            }
            return
        }

    }

    /**
     * Each LiveData gets its own ResetPasswordObserver, told apart by an index from 0 to 3, and
     * all are bound to this fragment's lifecycle.
     */
    override fun initViews() {
        vm.resetPasswordResult.observe(this, ResetPasswordObserver(this, 0))
        vm.setPasswordResult.observe(this, ResetPasswordObserver(this, 1))
        vm.resultLiveData.observe(this, ResetPasswordObserver(this, 2))
        vm.loadingLiveData.observe(this, ResetPasswordObserver(this, 3))
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_reset_password
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentResetPasswordBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun initListeners() {
        val args = arguments
        // A missing bundle counts as false.
        fromProfileSection = args != null && args.getBoolean("from_profile_section", false)
        logEventSafe("ONBOARDING-RESET-PASSWORD")
        userStatus = arguments?.getParcelable("user_status_model") as UserStatusModel?
        if (userStatus != null && userStatus!!.direct_set_password == 1) {
            directSetPassword = true
            binding.tvIntroTitle.text = "Set Password"
            binding.tvIntroDescription.text = "Set a strong password to secure your account"
        }
        // Both fields start masked. The end-icon listeners get index 0 for the new field and 1 for
        // the confirm field.
        binding.tieNewPassword.transformationMethod = maskPasswordTransformationMethod
        binding.tieConfirmPassword.transformationMethod = maskPasswordTransformationMethod
        binding.tilNewPassword.setEndIconOnClickListener(PasswordVisibilityToggleListener(this, 0))
        binding.tilConfirmPassword.setEndIconOnClickListener(
            PasswordVisibilityToggleListener(
                this, 1
            )
        )
        binding.tieNewPassword.requestFocus()
        if (fromProfileSection) {
            binding.btnReset.text = getString(R.string.txt_save)
        }
    }

    override fun initObservers() {
        binding.btnReset.setOnTouchListener(object : AnimateButtonOnTouchListener() {
            // The password is taken from the confirm field. The button is only enabled after
            // validatePassword finds both fields equal.
            override fun onClick() {
                if (directSetPassword) {
                    if (userStatus != null) {
                        // The set-password request carries the phone, country code, password and
                        // stored FCM token, and needs no OTP or JWT.
                        val userRequestV2 = UserRequestV2()
                        userRequestV2.phone = userStatus?.phone
                        userRequestV2.phoneCountryCode = userStatus?.phoneCountryCode
                        userRequestV2.password = binding.tieConfirmPassword.text.toString()
                        userRequestV2.fcmToken =
                            LocalStorage.getInstance(attachedContext).fcmToken
                        vm.setPasswordConfirm(encryptRequest(userRequestV2))
                    }
                } else {
                    // The CTA event is logged only when a callback is set and, taken as an
                    // OnBoardingFragment, it has a user status model.
                    bottomSheetCallback?.let {
                        (it as OnBoardingFragment).userStatusModel?.let { status ->
                            it.logOnboardingEvent(
                                "ONBD-RES-PSWD_CONTINUE_CTA-BTN",
                                status.abCase,
                                status.phone,
                                status.phoneCountryCode
                            )
                        }
                    }
                    if (userStatus != null) {
                        val userRequestV2 = UserRequestV2()
                        userRequestV2.phone = userStatus?.phone
                        userRequestV2.phoneCountryCode = userStatus?.phoneCountryCode
                        userRequestV2.otp = userStatus?.otp
                        userRequestV2.password = binding.tieConfirmPassword.text.toString()
                        // Without a JWT on the status, the click sends nothing.
                        if (userStatus!!.jwtToken != null) {
                            vm.resetPasswordConfirm(
                                userStatus!!.jwtToken!!,
                                encryptRequest(userRequestV2)
                            )
                        }
                    }
                }
            }
        })
        binding.tieNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // The new field validates on each edit only after passwordValidationEnabled is
                // set. Empty text is never validated.
                if (editable.toString().isNotEmpty() && passwordValidationEnabled) {
                    validatePassword(binding.tilNewPassword, editable.toString())
                }
            }
        })
        binding.tieConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // The confirm field validates on every non-empty edit, with no gate.
                if (editable.toString().isNotEmpty()) {
                    validatePassword(binding.tilConfirmPassword, editable.toString())
                }
            }
        })
        binding.tieNewPassword.onFocusChangeListener =
            View.OnFocusChangeListener { view, gaineFocus ->
                if (!gaineFocus && binding.tieNewPassword.text.toString().isNotEmpty()) {
                    // Losing focus with text turns on live validation for this field from then on.
                    passwordValidationEnabled = true
                    validatePassword(
                        binding.tilNewPassword,
                        binding.tieNewPassword.text.toString()
                    )
                }
            }
        binding.tieConfirmPassword.onFocusChangeListener =
            View.OnFocusChangeListener { view, gaineFocus ->
                if (!gaineFocus && binding.tieConfirmPassword.text.toString().isNotEmpty()) {
                    confirmValidationEnabled = true
                    validatePassword(
                        binding.tilConfirmPassword,
                        binding.tieConfirmPassword.text.toString()
                    )
                    // INVISIBLE means the last validatePassword ended in the matching branch,
                    // because every other branch here leaves the message visible. The button
                    // background and enabled state are then set to match.
                    fieldsValidated = binding.tvResetErrorMessage.visibility == View.INVISIBLE
                    if (fieldsValidated) {
                        binding.btnReset.setBackgroundResource(R.drawable.button_background_yellow)
                        binding.btnReset.isEnabled = true
                    } else {
                        binding.btnReset.setBackgroundResource(R.drawable.button_background_inactive)
                        binding.btnReset.isEnabled = false
                    }
                }
            }
    }

    override fun onPause() {
        super.onPause()
        // Records which field had focus so onResume can return to it.
        newPasswordFocused = binding.tieNewPassword.isFocused
    }

    override fun onResume() {
        super.onResume()
        // Focus returns to the saved field with the cursor at the end. A null text counts as
        // length 0.
        if (!newPasswordFocused) {
            binding.tieConfirmPassword.requestFocus()
            binding.tieConfirmPassword.setSelection(binding.tieConfirmPassword.getText()?.length ?: 0)
        } else {
            binding.tieNewPassword.requestFocus()
            binding.tieNewPassword.setSelection(binding.tieNewPassword.getText()?.length ?: 0)
        }
    }

}
