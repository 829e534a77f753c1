/*
 * Hosts a bottom sheet that the user cannot cancel, shows one profile password screen in its child
 * container, and passes that screen's events on. newInstance keeps the caller's callback in a
 * field and puts the requested screen's class name, the source flow and two parcelable responses
 * in the arguments. onCreate reads these back, setupViews opens the screen, and showFragment runs
 * every child transaction. The child screens report through ProfileChangeCallback, which this
 * class implements: some events switch screens or toggle the progress overlay, and logout and back
 * go on to the outer callback.
 */
package app.talvelor.bike.ui.profileV2.dialogs

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.talvelor.bike.R
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.base.KotlinBaseBSFBindingViewModel
import app.talvelor.bike.databinding.ProfileChangeBottomSheetBinding
import app.talvelor.bike.models.responseobjects.CanAttachBikeResponse
import app.talvelor.bike.ui.onboarding.ResetPasswordFragment
import app.talvelor.bike.ui.onboarding.models.OtpTriggeredResponse
import app.talvelor.bike.ui.onboarding.models.UserStatusModel
import app.talvelor.bike.ui.profileV2.callback.ProfileChangeCallback
import app.talvelor.bike.ui.profileV2.fragments.ChangePasswordFragment
import app.talvelor.bike.ui.profileV2.fragments.ProfileForgotPasswordFragment
import app.talvelor.bike.ui.profileV2.viewmodels.ProfileViewModel
import app.talvelor.bike.util.KotlinUtility.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class ProfileChangeFragment() : KotlinBaseBSFBindingViewModel<ProfileViewModel, ProfileChangeBottomSheetBinding>(ProfileViewModel::class.java), ProfileChangeCallback {

    /**
     * Set only by newInstance as a plain field and never put in the arguments, so a fragment that
     * the system recreates has no callback, and every callback?.call becomes a no-op.
     */
    private var callback: ProfileChangeCallback? = null
    private var source: String? = null
    /**
     * Assigned in bindViews, and must be set before setClickListeners or any callback method
     * touches the views, or the lateinit access throws.
     */
    private lateinit var binding: ProfileChangeBottomSheetBinding
    @JvmField
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var userStatus: UserStatusModel? = null
    private var canAttachBikeResponse: CanAttachBikeResponse? = null
    private var otpTriggeredResponse: OtpTriggeredResponse? = null

    companion object {

        /**
         * openFrag should be the fully qualified class name of a screen, because
         * openRequestedFragment compares it with Class.name; any other value leaves the sheet
         * empty.
         */
        fun newInstance(callback: ProfileChangeCallback?, openFrag: String?, source: String?, canAttachBikeResponse: CanAttachBikeResponse?, otpTriggeredResponse: OtpTriggeredResponse?): ProfileChangeFragment {
            val fragment = ProfileChangeFragment()
            fragment.callback = callback
            val bundle = Bundle().also {
                it.putString("OPEN_FRAG", openFrag)
                it.putString("Source", source)
                it.putParcelable("can_attach_bike_response", canAttachBikeResponse)
                it.putParcelable("otp_triggered_response", otpTriggeredResponse)
            }
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // The back key and taps outside do not dismiss the sheet, so only ivClose or onLogout
        // close it.
        isCancelable = false
        source = arguments?.getString("Source", null)
        // The source flow is copied into the ProfileViewModel as well as kept locally for the flow
        // checks in onBack and onOtpVerify.
        viewModel.verificationFlow = source

        // From API 33 the typed getParcelable overload is used, and the untyped one is used below
        // that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            canAttachBikeResponse =
                arguments?.getParcelable("can_attach_bike_response", CanAttachBikeResponse::class.java)
        } else {
            canAttachBikeResponse =
                arguments?.getParcelable("can_attach_bike_response")
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            otpTriggeredResponse =
                arguments?.getParcelable("otp_triggered_response", OtpTriggeredResponse::class.java)
        } else {
            otpTriggeredResponse =
                arguments?.getParcelable("otp_triggered_response")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

        // Expand the bottom sheet fully once the dialog is shown
        dialog?.setOnShowListener {
            val bottomSheet = dialog?.findViewById<View>(app.talvelor.bike.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ProfileChangeBottomSheetBinding =
        ProfileChangeBottomSheetBinding::inflate

    override fun bindViews(binding: ProfileChangeBottomSheetBinding?) {
        this.binding = binding as ProfileChangeBottomSheetBinding

    }

    override fun setupListeners() {
        setClickListeners()
    }

    /** The sheet observes nothing itself; its screens report through ProfileChangeCallback. */
    override fun setupObservers() {
    }

    override fun setupViews() {

        // Starts empty for each setup; onOtpVerify later fills in the OTP and token before
        // building ResetPasswordFragment.
        userStatus = UserStatusModel()
        openRequestedFragment()
    }

    fun setClickListeners() {
        binding.ivClose.setSafeOnClickListener {
            dismiss()
        }
        // Back hides the toolbar and brings back the close icon, then calls openRequestedFragment
        // again; because that screen's tag is already in the container, showFragment pops the back
        // stack instead of adding a second copy.
        binding.toolbar.backImage.setSafeOnClickListener {
            binding.toolbar.container.visibility = View.GONE
            binding.toolbar.helpImage.visibility = View.GONE
            binding.ivClose.visibility = View.VISIBLE
            openRequestedFragment()
            callback?.onRefresh()
        }
    }

    /**
     * Change and add password screens replace the container without a back stack entry, while the
     * forgotten-password case goes through onForgotPassword so that the toolbar is set and the
     * arguments are passed on. A null or unmatched name shows nothing.
     */
    fun openRequestedFragment() {
        val openFrag = arguments?.getString("OPEN_FRAG")
        openFrag?.let {
            val newInst: Fragment
            when {
                it.equals(ChangePasswordFragment::class.java.name) -> {
                    newInst = ChangePasswordFragment()
                    newInst.callback = this@ProfileChangeFragment
                    newInst.arguments = Bundle()
                    showFragment(newInst, ChangePasswordFragment::class.java.name, false)
                }

                it.equals(AddPasswordFragment::class.java.name) -> {
                    newInst = AddPasswordFragment()
                    newInst.callback = this@ProfileChangeFragment
                    newInst.arguments = Bundle()
                    showFragment(newInst, AddPasswordFragment::class.java.name, false)
                }

                it.equals(ProfileForgotPasswordFragment::class.java.name) -> {
                    onForgotPassword()
                }
            }
        }

    }

    /**
     * Does nothing while the activity is null or finishing. When the manager's state is saved or a
     * fragment with this tag already exists, the whole back stack is popped instead. For example,
     * with ChangePasswordFragment replaced in and ResetPasswordFragment added on top, asking for
     * ChangePasswordFragment again pops the reset entry.
     */
    fun showFragment(frag: androidx.fragment.app.Fragment, tag: String, addInBackStack: Boolean) {
        try {
            if (activity != null && !requireActivity().isFinishing) {
                val fm: androidx.fragment.app.FragmentManager = childFragmentManager
                val ft: androidx.fragment.app.FragmentTransaction = fm.beginTransaction()
                if (!fm.isStateSaved && fm.findFragmentByTag(tag) == null) {
                    if (addInBackStack) {

                        // UserExistsFragmentV2 fades in and slides down when popped, and every
                        // other added screen slides horizontally both ways.
                        if (frag is app.talvelor.bike.ui.onboarding.UserExistsFragmentV2) {
                            ft.setCustomAnimations(
                                R.anim.fade_in,
                                0,
                                0,
                                R.anim.bottom_down
                            )
                        } else {
                            ft.setCustomAnimations(
                                R.anim.slide_from_right,
                                R.anim.slide_to_left,
                                R.anim.slide_from_left,
                                R.anim.slide_to_right
                            )
                        }

                        ft.add(R.id.rootContainer, frag, tag)
                        ft.addToBackStack(tag)

                    } else {
                        ft.replace(R.id.rootContainer, frag, tag)
                    }

                    ft.commit()
                    // Runs the commit at once, so a findFragmentByTag check that follows already
                    // sees the new fragment.
                    fm.executePendingTransactions()
                } else {
                    fm.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            }
        } catch (e: Exception) {
            // Any failure in the transaction is sent to Crashlytics instead of crashing the sheet.
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }

    /**
     * Hides the progress overlay that onReset shows.
     */
    override fun onEdit() {
        binding.progressBar.setVisibility(View.GONE)
        binding.progressView.setVisibility(View.GONE)
    }

    override fun onLogout() {
        callback?.onLogout()
        dismiss()
    }

    /**
     * The back event is passed to the caller only in the corporate verification flow and is
     * ignored in all other flows.
     */
    override fun onBack() {
        if (source == AppConstants.OTPVerificationFlow.CORP_VERIFICATION.toString())
            callback?.onBack()
    }

    /**
     * In the profile flow, puts the OTP and a Bearer-prefixed token into userStatus and pushes
     * ResetPasswordFragment onto the back stack, where the toolbar back image can pop it. Any
     * other flow only forwards onBack. userStatus!! relies on setupViews having run first.
     */
    override fun onOtpVerify(otp: String, jwtToken: String?) {
        // Launched on the main dispatcher, so the view changes run on the UI thread whichever
        // thread invokes the callback.
        lifecycleScope.launch(Dispatchers.Main) {
            if (source == AppConstants.OTPVerificationFlow.PROFILE_VERIFICATION.toString()) {
                binding.toolbar.container.visibility = View.GONE
                binding.toolbar.helpImage.visibility = View.GONE
                binding.ivClose.visibility = View.VISIBLE
                userStatus?.otp = otp
                userStatus?.jwtToken = "Bearer ${jwtToken}"
                val fragment = ResetPasswordFragment.newInstance(userStatus!!)
                // A callback that the new instance already has is kept, and this sheet is attached
                // only if it has none.
                if (fragment.profileChangeCallback == null) {
                    fragment.profileChangeCallback = this@ProfileChangeFragment
                }
                showFragment(fragment, ResetPasswordFragment::class.java.name, true)
            }else {
                callback?.onBack()
            }
        }
    }

    override fun onReset() {
        binding.progressBar.setVisibility(View.VISIBLE)
        binding.progressView.setVisibility(View.VISIBLE)
    }

    /**
     * Hides the close icon and shows the toolbar with its back image, then replaces the content
     * with ProfileForgotPasswordFragment, which gets the same source and both parcelable responses
     * that this sheet received.
     */
    override fun onForgotPassword() {
        lifecycleScope.launch(Dispatchers.Main) {
            binding.toolbar.loginIssuesText.visibility = View.GONE
            binding.ivClose.visibility = View.GONE
            binding.toolbar.helpImage.visibility = View.GONE
            binding.toolbar.container.visibility = View.VISIBLE
            val frag = ProfileForgotPasswordFragment()
            frag.profileChangeCallback = this@ProfileChangeFragment
            val bundle = Bundle().also {
                it.putString("Source", source)
                it.putParcelable("can_attach_bike_response", canAttachBikeResponse)
                it.putParcelable("otp_triggered_response", otpTriggeredResponse)
            }
            frag.arguments = bundle
            showFragment(frag, ProfileForgotPasswordFragment::class.java.name, false)
        }

    }
}
