/*
 * Collects a new password twice, in two masked fields that can be shown or hidden, and enables the
 * submit button only once both entries pass validation and match. Each field's text watcher calls
 * validatePassword. That method puts the field's TextInputLayout into an error state and writes
 * one shared message into tvErrorMessage. Submitting runs a separate closure, and the view model's
 * passwordResult is routed to callback. Focus and the cursor position are restored on resume from
 * a flag saved in onPause.
 */
package app.talvelor.bike.ui.profileV2.dialogs

import androidx.viewbinding.ViewBinding
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.base.KotlinBaseFragmentBindingViewModel
import app.talvelor.bike.customView.MaskPasswordTransformationMethod
import app.talvelor.bike.databinding.FragmentAddPasswordBinding
import app.talvelor.bike.ui.profileV2.callback.ProfileChangeCallback
import app.talvelor.bike.ui.profileV2.viewmodels.ProfileViewModel
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.Validator

import com.google.android.material.textfield.TextInputLayout

class AddPasswordFragment :
    KotlinBaseFragmentBindingViewModel<ProfileViewModel, FragmentAddPasswordBinding>(
        ProfileViewModel::class.java
    ) {

    /**
     * Assigned in setBinding; being lateinit, any access before that throws.
     */
    lateinit var binding: FragmentAddPasswordBinding
    /**
     * Never assigned in this class, so it must be set before passwordResult emits or the submit
     * flow completes, or a lateinit access error is thrown.
     */
    lateinit var callback: ProfileChangeCallback

    /**
     * Both flags start false, matching initViews, which masks both fields; each end-icon click
     * flips its own flag.
     */
    @JvmField var isPasswordVisible = false
    @JvmField var isConfirmPasswordVisible = false
    /**
     * Gates validation of the first field so it runs only while that field has focus; it is
     * updated from the focus listener.
     */
    private var validateNewPassword = false
    /**
     * Written in onPause and read in onResume to decide which field gets focus back.
     */
    private var wasConfirmFocused = false
    /** Set by the confirm field's focus listener (PasswordFieldFocusListener) when it loses focus. */
    @JvmField var isConfirmPasswordFocussed = false

    @JvmField val maskPasswordTransformation: Lazy<MaskPasswordTransformationMethod> = lazy {
        MaskPasswordTransformationMethod()
    }

    @JvmField val hideReturnsTransformation: Lazy<HideReturnsTransformationMethod> = lazy {
        HideReturnsTransformationMethod()
    }

    /**
     * Both fields share this single mask instance, which is read through the Lazy field above.
     */
    private val mMaskPasswordTransformationMethod by maskPasswordTransformation

    private val mHideReturnsTransformationMethod by hideReturnsTransformation

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddPasswordBinding =
        FragmentAddPasswordBinding::inflate

    override fun setBinding(binding: ViewBinding) {
        this.binding = binding as FragmentAddPasswordBinding
    }

    override fun initObservers() {
        viewModel.passwordResult.observe(this) {
            // true leads to onReset and false to onEdit.
            if (it) callback.onReset() else callback.onEdit()
        }

        binding.tilPassword.setEndIconOnClickListener {
            isPasswordVisible = !isPasswordVisible
            binding.etPassword.apply {
                // First click: the flag becomes true and the text shows in plain form; a second
                // click masks it again.
                transformationMethod = if (isPasswordVisible) mHideReturnsTransformationMethod
                else mMaskPasswordTransformationMethod
            }
        }
        binding.tilConfirmPassword.setEndIconOnClickListener {
            isConfirmPasswordVisible = !isConfirmPasswordVisible
            binding.etConfirmPassword.apply {
                transformationMethod = if (isConfirmPasswordVisible) mHideReturnsTransformationMethod
                else mMaskPasswordTransformationMethod
            }
        }

        binding.etConfirmPassword.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                // Puts the cursor at the end on focus gain; null text gives position 0.
                binding.etConfirmPassword.setSelection(binding.etConfirmPassword.text?.length ?: 0)
            }
        }
        binding.etPassword.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                binding.etPassword.setSelection(binding.etPassword.text?.length ?: 0)
            }
            // The flag is set in a posted runnable rather than inside this callback, so it changes
            // on a later pass of the message queue.
            view.post { validateNewPassword = hasFocus }
        }
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Non-empty text is checked only while the field is focused. Once cleared, errors
                // are reset only if the confirm field is also empty: "" against "" clears them,
                // while "" against "abc" leaves them as they are.
                if (s.toString().isNotEmpty() && validateNewPassword) {
                    validatePassword(binding.tilPassword, s.toString())
                } else if (s.toString().isEmpty()) {
                    if (binding.etConfirmPassword.text.toString() == s.toString()) {
                        binding.tilPassword.error = null
                        binding.tilConfirmPassword.error = null
                        binding.tvErrorMessage.visibility = View.INVISIBLE
                    }
                }
            }
        })
        binding.etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Unlike the first field, this one is validated whenever it is non-empty, whatever
                // its focus.
                if (s.toString().isNotEmpty()) {
                    validatePassword(binding.tilConfirmPassword, s.toString())
                } else if (s.toString().isEmpty()) {
                    // Errors are reset only when both fields are empty.
                    if (binding.etPassword.text.toString() == s.toString()) {
                        binding.tilPassword.error = null
                        binding.tilConfirmPassword.error = null
                        binding.tvErrorMessage.visibility = View.INVISIBLE
                    }
                }
            }
        })
    }

    override fun initViews() {
        // Logs an event each time the views are set up.
        YuluConsumerApplication.getInstance().logEventSafely("SET-PASS-POPUP")
        binding.etPassword.transformationMethod = mMaskPasswordTransformationMethod
        binding.etConfirmPassword.transformationMethod = mMaskPasswordTransformationMethod
    }

    override fun setClickListeners() {
        val localStorage = LocalStorage.getInstance(requireContext())
        // The closure receives the fragment and the storage; it reads the user's phone data from
        // that storage when the button is clicked.
        KotlinUtility.setSafeOnClickListener(
            binding.btnSubmit,
            AddPasswordFragmentSetClickListenersClosure(this, localStorage)
        )
    }

    override fun onPause() {
        super.onPause()
        wasConfirmFocused = binding.etConfirmPassword.isFocused
    }

    override fun onResume() {
        super.onResume()
        // If the confirm field had focus at pause, it regains focus with the cursor at the end;
        // otherwise the first field does.
        when (wasConfirmFocused) {
            true -> {
                binding.etConfirmPassword.requestFocus()
                binding.etConfirmPassword.setSelection(binding.etConfirmPassword.text?.length ?: 0)
            }

            false -> {
                binding.etPassword.requestFocus()
                binding.etPassword.setSelection(binding.etPassword.text?.length ?: 0)
            }
        }
    }

    /**
     * Disables submit first, so only the matching branch can re-enable it. The checks run in
     * order: spaces, then Validator, then the match. Example: "ab cd" stops at the space check. A
     * password that passes Validator, typed while confirm is empty, reaches the mismatch branch:
     * its own error is cleared, no message is shown and submit stays disabled.
     */
    fun validatePassword(input: TextInputLayout, password: String) {
        binding.btnSubmit.isEnabled = false
        when {
            //first check the space pattern added in password
            password.contains(" ") -> {
                // A single space as the error text puts the layout into its error state without
                // showing a message; the visible message goes in binding.tvErrorMessage.
                input.error = " "
                binding.tvErrorMessage.text = getString(R.string.not_password_space)
                binding.tvErrorMessage.visibility = View.VISIBLE
            }
            //checking the validation of all user input
            !Validator.isValidPassword(password) -> {
                input.error = " "
                binding.tvErrorMessage.text = getString(R.string.please_enter_a_valid_password)
                binding.tvErrorMessage.visibility = View.VISIBLE
            }

            else -> {
                // Compares both fields whichever one triggered the call.
                val isMatched =
                    binding.etPassword.text.toString() == binding.etConfirmPassword.text.toString()
                if (!isMatched) {
                    // Clears the error on the calling layout; the mismatch message is shown, on
                    // the confirm field, only once that field has text.
                    input.error = null
                    if (binding.etConfirmPassword.text.toString().isNotEmpty()) {
                        binding.tilPassword.error = null
                        binding.tilConfirmPassword.error = " "
                        binding.tvErrorMessage.text = getString(R.string.password_did_not_match)
                        binding.tvErrorMessage.visibility = View.VISIBLE
                    }
                } else {
                    // The only path that enables submit.
                    binding.btnSubmit.isEnabled = true
                    binding.tilPassword.error = null
                    binding.tilConfirmPassword.error = null
                    binding.tvErrorMessage.visibility = View.INVISIBLE
                }
            }
        }
    }

    companion object
}
