/*
 * Runs a change-password screen with current, new and confirm fields: each field can switch
 * between masked and plain text, and edits are checked by validatePasswords. validatePasswords
 * sets field error states and two shared error labels, and enables the submit button only when
 * every check passes. New-password edits are checked only after that field first loses focus.
 * Confirm-password edits are checked on every non-empty change. The view model's loading state is
 * forwarded to the callback, and its result message is shown under the current-password field.
 */
package app.talvelor.bike.ui.profileV2.fragments

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.base.KotlinBaseFragmentBindingViewModel
import app.talvelor.bike.customView.MaskPasswordTransformationMethod
import app.talvelor.bike.databinding.ChangePasswordFragmentBinding
import app.talvelor.bike.ui.profileV2.callback.ProfileChangeCallback
import app.talvelor.bike.ui.profileV2.viewmodels.ProfileViewModel
import app.talvelor.bike.util.KotlinUtility.setSafeOnClickListener
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.Validator
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern

class ChangePasswordFragment :
    KotlinBaseFragmentBindingViewModel<ProfileViewModel, ChangePasswordFragmentBinding?>(
        ProfileViewModel::class.java
    ) {
    lateinit var binding: ChangePasswordFragmentBinding
    lateinit var callback: ProfileChangeCallback
    /**
     * Visibility flags start false, matching the masked state set in initViews; each end-icon
     * click reads the flag, then flips it.
     */
    @JvmField var isCurrentPasswordVisible = false
    @JvmField var isNewPasswordVisible = false
    @JvmField var isConfirmPasswordVisible = false
    /**
     * Only ever set to true in the shown code, so after the first focus gain it stays true for the
     * fragment's lifetime.
     */
    var isNewPasswordFocused = false
    /**
     * Stays false until the new-password field first loses focus, so typing there is not checked
     * before then.
     */
    private var isNewPasswordEdited = false
    /**
     * Recorded in onPause and read in onResume to pick which field regains focus.
     */
    private var isOldPasswordFocused = false
    /** Set when the current / new password field loses focus (ChangePasswordFocusListener). */
    @JvmField var isCurrentPasswordEdited = false
    @JvmField var isConfirmPasswordEdited = false
    /**
     * Built on first access and then reused, so all three fields share this one masking instance.
     */
    val mMaskPasswordTransformationMethod: MaskPasswordTransformationMethod by lazy(
        ChangePasswordFragmentMMaskPasswordTransformationMethodClosure2
    )
    val mHideReturnsTransformationMethod by lazy(
        ChangePasswordFragmentMHideReturnsTransformationMethodClosure2
    )

    /**
     * Passes attachToParent straight through, so the caller decides whether the inflated view
     * joins viewGroup.
     */
    override fun getBindingInflater(): (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> ChangePasswordFragmentBinding = { inflater, viewGroup, attachToParent ->
        ChangePasswordFragmentBinding.inflate(inflater, viewGroup, attachToParent)
    }

    /**
     * The cast throws if binding is null or a different binding type, and since the property is
     * lateinit, every listener below needs it set first.
     */
    override fun setBinding(binding: ViewBinding?) {
        this.binding = binding as ChangePasswordFragmentBinding
    }

    override fun initObservers() {
        // callback is lateinit, so it must be assigned before the first loading value arrives or
        // this handler throws.
        viewModel.loadingLiveData.observe(
            this,
            ChangePasswordFragmentSamAndroidxLifecycleObserverClosure0 { isLoading: Any? ->
                if (isLoading == true) {
                    this.callback.onReset()
                } else {
                    this.callback.onEdit()
                }
            }
        )
        // Any result message is shown under the current-password field, and a null message leaves
        // the label visible with empty text.
        viewModel.resultLiveData.observe(
            this,
            ChangePasswordFragmentSamAndroidxLifecycleObserverClosure0 { message: Any? ->
                binding.tvCurrentPasswordError.visibility = View.VISIBLE
                binding.tvCurrentPasswordError.text = message?.toString()
            }
        )

        // A null result is passed on as an empty string.
        viewModel.otpVerificationResult.observe(
            this,
            ChangePasswordFragmentSamAndroidxLifecycleObserverClosure0<Any?> { message ->
                ChangePasswordFragmentInitObserversClosure3(this).invoke(message?.toString() ?: "")
            }
        )

        binding.tilCurrentPassword.setEndIconOnClickListener {
            // A true flag means the text is readable now, so this click masks it and shows the
            // "visible" icon as the next action.
            if (isCurrentPasswordVisible) {
                binding.etCurrentPassword.transformationMethod = mMaskPasswordTransformationMethod
                binding.tilCurrentPassword.setEndIconDrawable(R.drawable.ic_password_visible)
            } else {
                binding.etCurrentPassword.transformationMethod = mHideReturnsTransformationMethod
                binding.tilCurrentPassword.setEndIconDrawable(R.drawable.ic_password_invisible)
            }
            // Swapping the transformation method can move the cursor, so it is put back after the
            // last character.
            val editable = binding.etCurrentPassword.text
            if (editable != null) {
                binding.etCurrentPassword.setSelection(editable.length)
            }
            isCurrentPasswordVisible = !isCurrentPasswordVisible
        }
        binding.tilNewPassword.setEndIconOnClickListener {

            if (isNewPasswordVisible) {
                binding.etNewPassword.transformationMethod = mMaskPasswordTransformationMethod
                binding.tilNewPassword.setEndIconDrawable(R.drawable.ic_password_visible)
            } else {
                binding.etNewPassword.transformationMethod = mHideReturnsTransformationMethod
                binding.tilNewPassword.setEndIconDrawable(R.drawable.ic_password_invisible)
            }
            val editable = binding.etNewPassword.text
            if (editable != null) {
                binding.etNewPassword.setSelection(editable.length)
            }
            this.isNewPasswordVisible = !isNewPasswordVisible
        }
        binding.tilConfirmPassword.setEndIconOnClickListener {
            if (isConfirmPasswordVisible) {
                binding.etConfirmPassword.transformationMethod = mMaskPasswordTransformationMethod
                binding.tilConfirmPassword.setEndIconDrawable(R.drawable.ic_password_visible)
            } else {
                binding.etConfirmPassword.transformationMethod = mHideReturnsTransformationMethod
                binding.tilConfirmPassword.setEndIconDrawable(R.drawable.ic_password_invisible)
            }
            // Here the flag flips before the cursor move, unlike the other two toggles; the order
            // does not change the outcome.
            isConfirmPasswordVisible = !isConfirmPasswordVisible
            val editable = binding.etConfirmPassword.text
            if (editable != null) {
                binding.etConfirmPassword.setSelection(editable.length)
            }
        }
        binding.etCurrentPassword.onFocusChangeListener =
            View.OnFocusChangeListener { v: View?, gainFocus: Boolean -> }
        // On the first focus gain this only sets the flag. On the next focus change (normally
        // losing focus), it sets isNewPasswordEdited once and reassigns the text to itself. That
        // fires the TextWatcher below, so the current value is checked at that moment.
        binding.etNewPassword.setOnFocusChangeListener { v: View?, gainFocus: Boolean ->
            if (gainFocus && !isNewPasswordFocused) {
                isNewPasswordFocused = true
            } else if (isNewPasswordFocused) {
                isNewPasswordFocused = true
                if (!isNewPasswordEdited) {
                    isNewPasswordEdited = true
                    binding.etNewPassword.text = binding.etNewPassword.text
                    // Reassigning the text resets the cursor, so it is moved back to the end.
                    binding.etNewPassword.setSelection(binding.etNewPassword.text?.length ?: 0)
                }
            }
        }
        binding.etCurrentPassword.addTextChangedListener(ChangePasswordFragmentInitObserversClosure9(this))
        binding.etNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Empty text skips checking, so clearing a field keeps the last error display and
                // button state.
                if (s.toString().isNotEmpty()) {
                    if (isNewPasswordEdited) {
                        // Example: typing "Pedal99" before ever leaving the field does nothing
                        // here; after the first focus exit, each non-empty change is checked.
                        validatePasswords(binding.tilNewPassword, s.toString())
                    }
                }
            }
        })
        binding.etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    // Unlike the new-password field, this check has no focus gate and runs on
                    // every non-empty change.
                    validatePasswords(binding.tilConfirmPassword, s.toString())
                }
            }
        })
    }

    override fun initViews() {
        YuluConsumerApplication.getInstance().logEventSafely("CHNG-PASS-POPUP")
        // All three fields start masked, which agrees with the three visibility flags starting
        // false.
        binding.etCurrentPassword.transformationMethod = getMaskPasswordTransformationMethod()
        binding.etNewPassword.transformationMethod = getMaskPasswordTransformationMethod()
        binding.etConfirmPassword.transformationMethod = getMaskPasswordTransformationMethod()
        binding.tvForgotPassword.setSafeOnClickListener(ChangePasswordFragmentInitViewsClosure(this))
    }

    override fun setClickListeners() {
        // requireContext throws if the fragment is not attached, so this must run while attached;
        // the storage instance is fetched once and handed to the submit handler.
        val localStorage = LocalStorage.getInstance(
            requireContext()
        )

        binding.btnSubmit.setSafeOnClickListener(ChangePasswordFragmentSetClickListenersClosure(this, localStorage))
    }

    override fun onPause() {
        super.onPause()
        // Stores whether the current-password field held focus when the fragment paused.
        isOldPasswordFocused = binding.etCurrentPassword.isFocused
    }

    override fun onResume() {
        super.onResume()
        try {
            // On the first resume the flag is still false, so focus goes to the current-password
            // field; if that field was focused at pause, focus goes to the new-password field
            // instead.
            if (!isOldPasswordFocused) {
                binding.etCurrentPassword.requestFocus()
                binding.etCurrentPassword.setSelection(binding.etCurrentPassword.text?.length ?: 0)
            } else {
                binding.etNewPassword.requestFocus()
                binding.etNewPassword.setSelection(binding.etNewPassword.text?.length ?: 0)
            }
        } catch (e: java.lang.IndexOutOfBoundsException) {
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: spaces in text, then Validator on
     * text, then new versus confirm, then spaces and validity of the new password, then of the
     * current one. Each TextInputLayout gets " " as its error, which marks the field, while the
     * readable message goes to one of two shared labels.
     */
    fun validatePasswords(textInputLayout: TextInputLayout, text: String) {

        // The button is disabled up front, and only the final all-valid branch turns it back on.
        binding.btnSubmit.isEnabled = false
        val noSpaceNoSpecial: Pattern = Validator.NO_SPACE_NO_SPECIAL

        if (text.contains(" ")) {
            textInputLayout.error = " "
            // Messages for the current-password layout go to its own label; messages for the new
            // or confirm layout share tvNewPasswordError.
            if (textInputLayout === binding.tilCurrentPassword) {
                binding.tvCurrentPasswordError.text = getString(R.string.not_password_space)
                binding.tvCurrentPasswordError.visibility = View.VISIBLE
            } else {
                binding.tvNewPasswordError.text = getString(R.string.not_password_space)
                binding.tvNewPasswordError.visibility = View.VISIBLE
            }
        } else if (!Validator.isValidPassword(text)) {
            textInputLayout.error = " "
            if (textInputLayout === binding.tilCurrentPassword) {
                binding.tvCurrentPasswordError.text = getString(R.string.please_enter_a_valid_password)
                binding.tvCurrentPasswordError.visibility = View.VISIBLE
            } else {
                binding.tvNewPasswordError.text = getString(R.string.please_enter_a_valid_password)
                binding.tvNewPasswordError.visibility = View.VISIBLE
            }
        }
        else {
            val newPass = binding.etNewPassword.text.toString()
            val confirmPass: String = binding.etConfirmPassword.text.toString()
            // Example: new "Pedal99" and confirm "Pedal9", both passing Validator, differ here, so
            // confirm is marked and password_did_not_match is shown under the new-password field.
            if (newPass != confirmPass) {
                textInputLayout.error = null
                binding.tvCurrentPasswordError.visibility = View.INVISIBLE
                // With confirm still empty, a mismatch only clears errors, and submit stays
                // disabled.
                if (binding.etConfirmPassword.text.toString().isNotEmpty()) {
                    binding.tilNewPassword.error = null
                    binding.tilConfirmPassword.error = " "
                    binding.tvNewPasswordError.text = getString(R.string.password_did_not_match)
                    binding.tvNewPasswordError.visibility = View.VISIBLE
                }
            } else {

                //has spaces
                if (binding.etNewPassword.text.toString().contains(" ")) {
                    binding.tilConfirmPassword.error = null
                    binding.tilNewPassword.error = " "
                    binding.tvNewPasswordError.text = getString(R.string.not_password_space)
                    binding.tvNewPasswordError.visibility = View.VISIBLE

                } else if (!Validator.isValidPassword(binding.etNewPassword.text.toString())) {
                    binding.tilConfirmPassword.error = null
                    binding.tilNewPassword.error = " "
                    binding.tvNewPasswordError.text = getString(R.string.please_enter_a_valid_password)
                    binding.tvNewPasswordError.visibility = View.VISIBLE
                }

                //has spaces
                else if (binding.etCurrentPassword.text.toString().contains(" ")) {
                    binding.tilNewPassword.error = null
                    binding.tilConfirmPassword.error = null
                    binding.tvNewPasswordError.visibility = View.INVISIBLE
                    binding.tilCurrentPassword.error = " "
                    binding.tvCurrentPasswordError.text = getString(R.string.not_password_space)
                    binding.tvCurrentPasswordError.visibility = View.VISIBLE
                } else if (!Validator.isValidPassword(binding.etCurrentPassword.text.toString())) {
                    binding.tilNewPassword.error = null
                    binding.tilConfirmPassword.error = null
                    binding.tvNewPasswordError.visibility = View.INVISIBLE
                    binding.tilCurrentPassword.error = " "
                    binding.tvCurrentPasswordError.text = getString(R.string.please_enter_a_valid_password)
                    binding.tvCurrentPasswordError.visibility = View.VISIBLE
                } else {
                    // Every check passed, so submit is enabled and all error marks and labels are
                    // cleared.
                    binding.btnSubmit.isEnabled = true
                    binding.tilNewPassword.error = null
                    binding.tilConfirmPassword.error = null
                    binding.tilCurrentPassword.error = null
                    binding.tvCurrentPasswordError.visibility = View.INVISIBLE
                    binding.tvNewPasswordError.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Returns the shared lazy instance, so initViews masks all three fields with the same object.
     */
    fun getMaskPasswordTransformationMethod(): MaskPasswordTransformationMethod {
        return mMaskPasswordTransformationMethod
    }

    companion object

}
