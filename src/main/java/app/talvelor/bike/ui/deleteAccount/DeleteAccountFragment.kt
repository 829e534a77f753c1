/*
 * Shows the account-deletion warning screen and turns a finished deletion into a full logout. When
 * the view is created, it observes two LiveData values on the view model. Deletion details are
 * cached in bottomSheetModel, and any submitResult emission wipes the session and restarts
 * onboarding in a fresh task. It also raises the progress flag, starts the details request through
 * apiRx, wires the proceed and back buttons to DeleteAccountFragmentClickListener, and builds a
 * notice whose two link phrases share one YuluAgreementDialog.
 */
package app.talvelor.bike.ui.deleteAccount

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.baseFactory.apiRx
import app.talvelor.bike.databinding.FragmentDeleteAccountBinding
import app.talvelor.bike.models.deleteAccountModel.DeleteAccountBottomSheetModel
import app.talvelor.bike.ui.onboarding.OnBoardingActivity
import app.talvelor.bike.ui.onboarding.YuluAgreementDialog
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.Util
import com.moe.pushlibrary.MoEHelper

class DeleteAccountFragment : Fragment(), DeleteAccountListener {
    val viewModel: DeleteAccountViewModel by viewModels()
    /**
     * Set in onCreateView and read only through safe calls, so any write made while it is null is
     * skipped without error.
     */
    var binding: FragmentDeleteAccountBinding? = null
    /**
     * Created on the first link tap and reused by both links. Each tap overwrites url and title
     * before showing the dialog, so the last tapped link decides the content.
     */
    var agreementDialog: YuluAgreementDialog? = null
     @JvmField var bottomSheet: DeleteAccountBottomSheet?  =null
    /**
     * Assigned only from non-null detail emissions, so it keeps the last non-null value received.
     */
    @JvmField var bottomSheetModel:DeleteAccountBottomSheetModel?=null

    companion object {
        /**
         * Passed as the mode of the proceed button's click listener; the back button passes 1
         * instead.
         */
        const val initialState = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val inflated = FragmentDeleteAccountBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        YuluConsumerApplication.getInstance()
            .logEventSafely("DELETE-ACCOUNT-SCREEN")
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed
        // rather than when the fragment is.
        viewModel.deleteAccountDetails.observe(viewLifecycleOwner){
            if (it!=null){
                bottomSheetModel=it
            }
        }

        // Runs on every emission regardless of its value. It resets startTime to -1, logs the user
        // out of MoEHelper and Util, and clears all LocalStorage before launching onboarding, so
        // the new screen starts without the old account's stored data.
        viewModel.submitResult.observe(viewLifecycleOwner){
            KotlinUtility.startTime = -1
            val helper = MoEHelper.getInstance(requireActivity())
            helper.logoutUser()
            Util.logout(requireActivity())
            LocalStorage.getInstance(requireActivity()).clearAll()
            val intent = Intent(requireActivity(), OnBoardingActivity::class.java)
            // CLEAR_TASK together with NEW_TASK drops every activity in the current task, so Back
            // cannot return to the deleted account's screens.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            requireActivity().startActivity(intent)
            requireActivity().finish()
        }

        binding?.tvTitle?.text="Please read this carefully-"
        binding?.tvTitle1?.text="Yulu Money balance"
        binding?.tvSubTitle1?.text="You’ll lose your Yulu Money balance once your account is deleted."
        binding?.tvTitle2?.text="Your ride and account details"
        binding?.tvSubTitle2?.text="Ride History, Yulu Coins, and other active coupons and benefits will no longer be accessible."
        binding?.tvSubTitle3?.text="Yulu may refuse or delay account deletion in case of any pending grievances related to rides, dues, penalties, or any other services offered by Yulu."

        // The flag is raised before the details request starts, so the progress state is already
        // set when the request runs.
        viewModel.progressVisible.postValue(true)
        // The closure receives this fragment's view model, so the request is tied to the same
        // viewModel instance observed above.
        apiRx(DeleteAccountViewModelOnGetDeleteAccountDetailsClosure(viewModel))
        binding?.btnProceed?.setOnClickListener(DeleteAccountFragmentClickListener(this,initialState))
        binding?.ivBack?.setOnClickListener(DeleteAccountFragmentClickListener(this, 1))
        val termsOfUse = object : ClickableSpan() {
            override fun onClick(textView: View) {
                // Show the Terms and Conditions dialog
                if (agreementDialog == null) {
                    agreementDialog = YuluAgreementDialog().apply {
                        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_fragment_theme_white)
                    }
                }
                agreementDialog?.run {
                    // The URL comes from remote config at tap time, so a changed config value
                    // applies on the next tap.
                    val url = YuluConsumerApplication.getInstance().remoteConfig.getString("USER_AGREEMENT_URL")
                    val title = this@DeleteAccountFragment.getString(R.string.terms_and_conditions)
                    this.url = url
                    this.title = title
                }
                agreementDialog?.show(childFragmentManager, YuluAgreementDialog::class.java.name)
            }

            // Overriding without calling super skips ClickableSpan's default link colour and
            // underline, which is why blue ForegroundColorSpans are added separately below.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        val privacyPolicy = object : ClickableSpan() {
            override fun onClick(textView: View) {
                // Show the Privacy Policy dialog
                if (agreementDialog == null) {
                    agreementDialog = YuluAgreementDialog().apply {
                        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_fragment_theme_white)
                    }
                }
                agreementDialog?.run {
                    val url = YuluConsumerApplication.getInstance().remoteConfig.getString("PRIVACY_POLICY_URL")
                    val title = this@DeleteAccountFragment.getString(R.string.txt_privacy_policy)
                    this.url = url
                    this.title = title
                }
                agreementDialog?.show(childFragmentManager, YuluAgreementDialog::class.java.name)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }

        val termsAndCond = getString(R.string.terms_and_conditions_str)
        val termsAndCondSpannable = SpannableString(termsAndCond)


        // If the fragment has no context, the notice is shown as plain text with no links or
        // styling.
        context?.let { ctx ->
            val colorWhite = ContextCompat.getColor(ctx, R.color.white)
            val colorBlue = ContextCompat.getColor(ctx, R.color.c_app_blue)
            val termsOfUseStartIndex = termsAndCond.indexOf("Terms & Conditions")
            val termsOfUseEndIndex = termsOfUseStartIndex + "Terms & Conditions".length
            val priPoliceStartIndex = termsAndCond.indexOf("Privacy Policy")
            val priPoliceEndIndex = priPoliceStartIndex + "Privacy Policy".length

            termsAndCondSpannable.setSpan(termsOfUse, termsOfUseStartIndex, termsOfUseEndIndex, 0)
            termsAndCondSpannable.setSpan(privacyPolicy, priPoliceStartIndex, priPoliceEndIndex, 0)
            // A white background is applied to the whole string, from 0 to its full length, not
            // just to the two links.
            termsAndCondSpannable.setSpan(
                BackgroundColorSpan(colorWhite),
                0,
                termsAndCondSpannable.length,
                0
            ) // background color
            termsAndCondSpannable.setSpan(
                ForegroundColorSpan(colorBlue),
                termsOfUseStartIndex, termsOfUseEndIndex,
                0
            )
            termsAndCondSpannable.setSpan(
                ForegroundColorSpan(colorBlue),
                priPoliceStartIndex, priPoliceEndIndex,
                0
            )
            termsAndCondSpannable.setSpan(
                StyleSpan(Typeface.BOLD),
                termsOfUseStartIndex, termsOfUseEndIndex,
                0
            )
            termsAndCondSpannable.setSpan(
                StyleSpan(Typeface.BOLD),
                priPoliceStartIndex, priPoliceEndIndex,
                0
            )
        }
        binding?.tvSubTitle4?.apply {
            text = termsAndCondSpannable
            // LinkMovementMethod is required for taps to reach the ClickableSpan onClick handlers.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
