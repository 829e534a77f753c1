/*
 * Collects a phone number and country dial code for onboarding, asks the view model whether that
 * user exists, and opens the next onboarding screen based on the answer. Input flows from the
 * number field and the country picker through the continue button into vm.checkUserExist. The view
 * model reports back through live data, which the observers turn into navigation, button state,
 * error text or the host's progress indicator. The host is reached through callback, cast to
 * OnBoardingFragment wherever it is used. The chosen country is shared through
 * KotlinUtility.selectedCountryCode, which onResume reads and onCountryCodeSelected writes.
 */
package app.talvelor.bike.ui.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import app.talvelor.bike.base.KotlinBaseOperationFragmentViewModel
import app.talvelor.bike.base.RoundCornersTransform
import app.talvelor.bike.databinding.FragmentUserExistsBottomSheetBinding
import app.talvelor.bike.dialogs.countryCodeDialog.CountryCodeDialog
import app.talvelor.bike.dialogs.countryCodeDialog.callBack.CountryCodeCallBack
import app.talvelor.bike.dialogs.countryCodeDialog.model.CountryCodeDataModel
import app.talvelor.bike.dialogs.countryCodeDialog.model.CountryExtractor
import app.talvelor.bike.ui.onboarding.callback.BottomSheetDialogFragmentCallback
import app.talvelor.bike.ui.onboarding.models.InitialPhoneCheckRequest
import app.talvelor.bike.ui.onboarding.viewmodel.UserExistFragmentViewModel
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import com.google.gson.JsonSyntaxException
import com.squareup.picasso.Picasso
import retrofit2.HttpException
import java.io.IOException

/**
 * Implements CountryCodeCallBack so the country dialog, built with this fragment, hands the chosen
 * country back to onCountryCodeSelected.
 */
class UserExistsFragmentV2 :
    KotlinBaseOperationFragmentViewModel<UserExistFragmentViewModel>(UserExistFragmentViewModel::class.java),
    CountryCodeCallBack {
    /** The base class holds the view model untyped; this is it as UserExistFragmentViewModel. */
    private val vm: UserExistFragmentViewModel
        get() = viewModel as UserExistFragmentViewModel

    /**
     * Lazy because LocalStorage needs a context; requireContext only runs on first use, in
     * initListeners, once the fragment is attached.
     */
    private val localStorage by lazy { LocalStorage.getInstance(requireContext()) }
    var callback: BottomSheetDialogFragmentCallback? = null
    @JvmField var binding: FragmentUserExistsBottomSheetBinding? = null
    @JvmField var inputMethodManager: InputMethodManager? = null
    /**
     * One dialog instance serves both the code row and the flag, so repeated taps reuse it rather
     * than build a new one.
     */
    val countryCodeDialog by lazy {
        CountryCodeDialog(this)
    }
    /**
     * Set to true only by activityResultLauncher on RESULT_OK; the pendingAction property exposes
     * it to other code.
     */
    private var isPendingAction = false

    /** The same flag under the name the onboarding back-stack handler uses. */
    var pendingAction: Boolean
        get() = isPendingAction
        set(value) {
            isPendingAction = value
        }
    private var preferenceListener: SharedPreferences.OnSharedPreferenceChangeListener? = null
    /**
     * The view is inflated through view binding in createView, so no layout id is given here.
     */
    override fun getLayoutResId(): Int {
        return 0
    }

    override fun createView(
        inflater: LayoutInflater, parent: ViewGroup?
    ): View {
        // Kept in a nullable field, but every later use goes through !!, so those paths need the
        // view to exist.
        binding = FragmentUserExistsBottomSheetBinding.inflate(inflater, parent, false)
        return binding!!.root
    }

    override fun initObservers() {
        // The tag picks the next screen. Each branch builds that fragment, gives it the host as
        // its callback when it has none, and pushes it with addFragment under its class name. For
        // example, "redirect_for_login_with_otp" and "redirect_for_sign_up_with_otp" open the same
        // OtpVerifyFragmentV2, marked "for_login" or "for_sign_up". A null or unknown tag opens
        // nothing.
        vm.userStatusResult.observe(this) { data ->
            callback?.let {
                it as OnBoardingFragment
                // Stored on the host before navigating, so the event logged below reads the values
                // from this result.
                it.userStatusModel = data
                data.tag?.let { tag ->
                    when (tag) {
                        "redirect_password" -> {
                            LoginWithPasswordFragment()
                                .apply {
                                    val bundle = Bundle()
                                    bundle.putParcelable(
                                        "user_status_model", data
                                    )
                                    this.arguments = bundle
                                    this.callback = (this.callback ?: it)
                                }
                                .also { fragment ->
                                    it.addFragment(
                                        fragment, LoginWithPasswordFragment::class.java.name, true
                                    )
                                }
                        }

                        "redirect_set_password" -> {
                            ResetPasswordFragment.newInstance(data).apply {
                                this.bottomSheetCallback = (this.bottomSheetCallback ?: it)
                            }.also { fragment ->
                                it.addFragment(
                                    fragment, ResetPasswordFragment::class.java.name, true
                                )
                            }

                        }

                        "redirect_for_login_with_otp" -> {
                            data.setFor("for_login")
                            OtpVerifyFragmentV2.newInstance(data).apply {
                                this.callback = (this.callback ?: it)
                            }.also { fragment ->
                                it.addFragment(
                                    fragment, OtpVerifyFragmentV2::class.java.name, true
                                )
                            }
                        }

                        "redirect_for_sign_up_with_otp" -> {
                            data.setFor("for_sign_up")
                            OtpVerifyFragmentV2.newInstance(data).apply {
                                this.callback = (this.callback ?: it)
                            }.also { fragment ->
                                it.addFragment(
                                    fragment, OtpVerifyFragmentV2::class.java.name, true
                                )
                            }
                        }
                        else -> {}
                    }
                }
                // Logged for every status result, including one with a null or unknown tag.
                val ctaButton = "ONBD-MOB_CONTINUE-LOGIN_CTA-BTN";
                it.logOnboardingEvent(it.userStatusModel?.newly_onboarded, ctaButton, it.userStatusModel?.abCase, mobNumber = it.userStatusModel?.phone, countryCode = it.userStatusModel?.phoneCountryCode)
            }

        }

        // The change is posted to the button's queue rather than applied at once; a null value
        // counts as disabled.
        vm.statusLiveData.observe(this) { isEnabled ->
            binding!!.btnContinue.post {
                binding!!.btnContinue.isEnabled = isEnabled == true
            }
        }

        // The message shows in tvErrorMessage, while the input layout gets a single-space error so
        // it takes its error styling without showing a second text. A null errorText still makes
        // the view visible, with empty text.
        vm.resultLiveData.observe(this) { errorText ->
            binding!!.tvErrorMessage.text = errorText?.toString()
            binding!!.tvErrorMessage.visibility = View.VISIBLE
            binding!!.txtInpLayout.isErrorEnabled = true
            binding!!.txtInpLayout.error = " "

        }

        vm.errorLiveData.observe(this) { error ->
            try {
                // HTTP errors (a lost connection too, which the interceptor answers as a 503) are
                // mapped by status code; any other failure, such as an unreadable answer, shows the
                // base fragment's error message.
                if (error is HttpException) {
                    handleServerError(error.code())
                } else if (error is Throwable) {
                    handleError(error)
                }
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // Null is treated as not loading and hides the progress.
        vm.loadingLiveData.observe(this) { isLoading ->
            if (isLoading == true) {
                callback?.let {
                    (it as OnBoardingFragment).showProgress()
                }
            } else {
                callback?.let {
                    (it as OnBoardingFragment).hideProgress()
                }
            }
        }

    }

    /**
     * The referral message shows only when the stored text is non-null and non-empty and the
     * fragment is added; otherwise it is hidden.
     */
    override fun initListeners() {
        logEventSafe("ONBOARDING-WITH-MOBILE")
        val referralCodeText = localStorage.referralCodeMessage
        if (referralCodeText != null) {
            if (isAdded && referralCodeText.isNotEmpty()) {
                binding!!.tvReferralMessage.text = referralCodeText
                binding!!.tvReferralMessage.visibility = View.VISIBLE
            } else {
                binding!!.tvReferralMessage.visibility = View.GONE
            }
        } else {
            binding!!.tvReferralMessage.visibility = View.GONE
        }
        // Posting to the main looper waits until the current main-thread work is done before
        // focusing the field and asking for the keyboard.
        Handler(Looper.getMainLooper()).post {
            // Bring up the keyboard for the number field
            binding!!.tieMobileNumber.requestFocus()
            inputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager?.showSoftInput(binding!!.tieMobileNumber, InputMethodManager.SHOW_IMPLICIT)
        }
        // On the host sheet, the background view is hidden and the sheet root is shown.
        callback?.let {
            it as OnBoardingFragment
            it.binding!!.vgSheet.bottomSheetBg.visibility = View.GONE
            it.binding!!.vgSheet.root.visibility = View.VISIBLE
        }
        // A tap puts the cursor after the last character; empty text gives position 0.
        binding!!.tieMobileNumber.setOnClickListener {
            binding!!.tieMobileNumber.setSelection(binding!!.tieMobileNumber.text?.length ?: 0)
        }
    }

    /** Turns the continue button on or off (OnboardingActionRunnable kind 0). */
    fun setButtonEnabled(enabled: Boolean) {
        binding?.btnContinue?.isEnabled = enabled
    }

    /** The base has no view step of its own here; the click listeners are set in it. */
    override fun initViews() {
        setClickListeners()
    }

    fun setClickListeners() {
        // Returning false lets the touch go on to click handling; this listener only clears the
        // flag for the coming click.
        binding!!.btnContinue.setOnTouchListener { _, _ ->
            vm.isEventConsumed = false
            false
        }
        // Continue checks the typed number with the server (checkUserExist); the status result
        // above opens the next screen. One check a tap: the touch listener clears the flag.
        binding!!.btnContinue.setOnClickListener {
            // Further clicks are ignored until the next touch. The flag is set before validation,
            // so a rejected number also uses up the tap.
            if (vm.isEventConsumed) return@setOnClickListener
            vm.isEventConsumed = true
            // Called here with false, and with true from the text watcher. The request carries the
            // trimmed number and the dial code exactly as shown.
            if (vm.isNumberAllowed(binding!!.tieMobileNumber, binding!!.btnContinue, false)) {
                vm.checkUserExist(
                    InitialPhoneCheckRequest(
                        binding!!.tieMobileNumber.text.toString().trim(),
                        binding!!.tvCountryCode.text.toString()
                    )
                )
            } else {
                // A rejected number posts a UserExistsAction of kind 2 on the root view instead of
                // acting directly.
                binding!!.root.post(UserExistsAction(this, 2))
            }
        }
        binding!!.tieMobileNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            // Every edit re-runs the check, so the button state follows the typed text.
            override fun afterTextChanged(s: Editable) {
                // Call the function to check length and set button state
                vm.isNumberAllowed(
                    binding!!.tieMobileNumber, binding!!.btnContinue, true
                )
            }
        })
        // Both the code row and the flag close the keyboard and show the same dialog through
        // childFragmentManager.
        binding!!.llCountryCode.setOnClickListener {
            KotlinUtility.closeKeyboard(binding!!.root)
            countryCodeDialog.show(childFragmentManager, CountryCodeDialog::class.java.simpleName)
        }

        binding!!.ivCountryFlag.setOnClickListener {
            KotlinUtility.closeKeyboard(binding!!.root)
            countryCodeDialog.show(childFragmentManager, CountryCodeDialog::class.java.simpleName)
        }
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 300, the field is refocused and, if a host is set, the soft input is
        // toggled after 100 ms using the host's context.
        if (requestCode == 300) {
            binding!!.tieMobileNumber.requestFocus()
            if (callback != null) {
                val fragment = callback as OnBoardingFragment
                Handler().postDelayed({
                    (fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                }, 100)
            }
        }
    }

    /**
     * If a country is already chosen, its flag, dial code and length filter are applied at once.
     * Otherwise the country list is loaded, a default is picked from it and stored globally, and
     * the same three steps follow. So the first resume without a choice takes the observer path,
     * and later resumes take the direct one.
     */
    override fun onResume() {
        super.onResume()
        var dialCode = KotlinUtility.selectedCountryCode
        dialCode?.let {
            if (isAdded) {
                Picasso
                    .get()
                    .load(CountryExtractor.getFlagUrl(it.codeName))
                    .transform(RoundCornersTransform(10f))
                    .into(binding!!.ivCountryFlag)
                binding!!.tvCountryCode.setText(it.dialCode)
                applyPhoneLengthFilter(binding!!.tieMobileNumber, it.codeNameUpper, binding!!.btnContinue)
            }
        } ?: run {
            CountryExtractor().apply {
                requireContext()
                getCountryList().observe(this@UserExistsFragmentV2, Observer {
                // A null list is skipped, leaving the display as it is until the next emission.
                if (it == null) {
                    return@Observer
                }
                dialCode = CountryExtractor.getDefaultSelectedCountryCode(it)
                KotlinUtility.selectedCountryCode = dialCode
                Picasso
                    .get()
                    .load(CountryExtractor.getFlagUrl(dialCode!!.codeName))
                    .transform(RoundCornersTransform(10f))
                    .into(binding!!.ivCountryFlag)
                binding!!.tvCountryCode.setText(dialCode!!.dialCode)
                applyPhoneLengthFilter(binding!!.tieMobileNumber, dialCode!!.codeNameUpper, binding!!.btnContinue)
            }
            )
            }
        }

        // After any country update, the cursor is placed at the end of the typed number.
        if (isAdded) binding!!.tieMobileNumber.setSelection(binding!!.tieMobileNumber.text?.length ?: 0)
    }

    /**
     * Registered in a property initializer, so it happens while the fragment is constructed,
     * before it reaches the created state, as registerForActivityResult requires.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { activityResult ->
            val resultCode = activityResult.resultCode
            if (resultCode == Activity.RESULT_OK) {
                isPendingAction = true
            }
        }

    companion object {
        /** Read by FirebaseCallbackListener's source 5 branch; carries no meaning of its own. */
        const val DEFAULT_FLAG = 0

        /** Read by the Java helpers (UserExistsAction and others) before they act; no meaning of its own. */
        const val defaultCode = 0
    }

    /**
     * The typed number is cleared before the new country's flag, dial code and length filter are
     * applied, so no old digits stay under a different dial code. The choice is then stored
     * globally, where onResume picks it up.
     */
    override fun onCountryCodeSelected(countryCode: CountryCodeDataModel) {
            binding!!.tieMobileNumber.text?.clear()

            Picasso
                .get()
                .load(CountryExtractor.getFlagUrl(countryCode.codeName))
                .transform(RoundCornersTransform(10f))
                .into(binding!!.ivCountryFlag)
            binding!!.tvCountryCode.setText(countryCode.dialCode)
            applyPhoneLengthFilter(binding!!.tieMobileNumber, countryCode.codeNameUpper, binding!!.btnContinue)
            KotlinUtility.selectedCountryCode = countryCode
    }
}
