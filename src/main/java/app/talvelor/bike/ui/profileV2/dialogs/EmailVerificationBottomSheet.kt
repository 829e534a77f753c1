/*
 * Shows a non-cancelable bottom sheet asking the user to verify their email, with texts that can
 * be overridden from a parcelable popup model in the arguments. Views are looked up by hand in
 * onCreateView and wrapped in the binding, which every later method uses, so onCreateView must run
 * before startResendCountdown or onViewCreated. The resend button reports through callback and is
 * locked by a countdown timer. The send time is kept in shared preferences so a reopened sheet can
 * resume the remaining wait.
 */
package app.talvelor.bike.ui.profileV2.dialogs

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.databinding.BottomSheetEmailVerificationBinding
import app.talvelor.bike.interfaces.OptionSelectCallback
import app.talvelor.bike.models.profile.EmailVerificationPopupResponse
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.Util
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * resendJustSent true means an email went out right before the sheet was shown, so a fresh
 * 30-second lock starts and its start time is saved.
 */
class EmailVerificationBottomSheet(val callback: OptionSelectCallback,
    private val resendJustSent: Boolean = false
                                   ) :  BottomSheetDialogFragment(){

    /**
     * Only one timer runs at a time; startResendCountdown cancels the previous one before
     * replacing it.
     */
    private var timer: CountDownTimer? = null
    private var  popupResponse : EmailVerificationPopupResponse? = null

    private lateinit var binding: BottomSheetEmailVerificationBinding

    /**
     * Disables and greys out the resend button, then counts down millis in one-second ticks,
     * showing the seconds left in tvTimer. On finish it clears the timer text and re-enables the
     * button in blue. Needs binding to be set.
     */
    fun startResendCountdown(millis: Long) {
        binding.btnResend.isClickable = false
        binding.btnResend.setTextColor(ContextCompat.getColor(requireContext(), R.color.dotted_lines))

        timer?.cancel()
        timer = object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Seconds are truncated, e.g. 9,400 ms left shows 00:09; the format has no minutes
                // field, which fits the 30-second windows used here.
                val seconds = (millisUntilFinished / 1000).toInt()
                val formatted = if (seconds < 10) "00:0$seconds" else "00:$seconds"
                binding.tvTimer.text = formatted
            }

            override fun onFinish() {
                binding.tvTimer.text = ""
                binding.btnResend.isClickable = true
                binding.btnResend.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.c_app_blue)
                )
            }
        }.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
        // Back presses and outside touches cannot close the sheet; only the got-it and cancel
        // buttons dismiss it.
        this.isCancelable = false
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_email_verification, container, false)
        // Fails the same way generated view binding does when the layout lacks a view
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnGotIt: AppCompatTextView =
            view.findViewById<AppCompatTextView>(R.id.btnGotIt) ?: throw missingView(R.id.btnGotIt)
        val btnResend: AppCompatTextView =
            view.findViewById<AppCompatTextView>(R.id.btnResend) ?: throw missingView(R.id.btnResend)
        val cancelBtn: AppCompatImageButton =
            view.findViewById<AppCompatImageButton>(R.id.cancelBtn) ?: throw missingView(R.id.cancelBtn)
        // imageView and llResendEmail are only checked for presence; the binding does not keep
        // them.
        view.findViewById<AppCompatImageView>(R.id.imageView) ?: throw missingView(R.id.imageView)
        view.findViewById<LinearLayoutCompat>(R.id.llResendEmail) ?: throw missingView(R.id.llResendEmail)
        val tvSubTitle: AppCompatTextView =
            view.findViewById<AppCompatTextView>(R.id.tvSubTitle) ?: throw missingView(R.id.tvSubTitle)
        val tvTimer: AppCompatTextView =
            view.findViewById<AppCompatTextView>(R.id.tvTimer) ?: throw missingView(R.id.tvTimer)
        val tvTitle: AppCompatTextView =
            view.findViewById<AppCompatTextView>(R.id.tvTitle) ?: throw missingView(R.id.tvTitle)

        // Argument order must match the binding's constructor: root first, then the six views.
        binding = BottomSheetEmailVerificationBinding(
            view as ConstraintLayout,
            btnGotIt,
            btnResend,
            cancelBtn,
            tvSubTitle,
            tvTimer,
            tvTitle
        )
        return view as ConstraintLayout
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks and onFinish from writing to the views once the fragment is gone.
        timer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bottomSheetDialog = requireDialog() as BottomSheetDialog
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        lifecycleScope.launch(Dispatchers.Main) {
            YuluConsumerApplication.getInstance().logEventSafely("VERIFY-EMAIL-POPUP")
            popupResponse = arguments?.getParcelable("EMAIL_VERIFY_POPUP_MODEL")

            // Each field of the model that is present replaces the layout's text, parsed as HTML;
            // a missing model or field keeps the layout default.
            popupResponse?.title?.let { binding.tvTitle.text = Util.fromHtml(it) }
            popupResponse?.subtitle?.let { binding.tvSubTitle.text = Util.fromHtml(it) }
            popupResponse?.first_cta?.let { binding.btnGotIt.text = Util.fromHtml(it) }
            popupResponse?.second_cta?.let { binding.btnResend.text = Util.fromHtml(it) }

            binding.btnGotIt.setOnClickListener {
                YuluConsumerApplication.getInstance().logEvent("VERIFY-EMAIL-POPUP_GOTIT-BTN")
                dismiss()
            }
            binding.cancelBtn.setOnClickListener {
                YuluConsumerApplication.getInstance().logEvent("VERIFY-EMAIL-POPUP_CANCEL-BTN")
                dismiss()
            }
            binding.btnResend.setOnClickListener {
                YuluConsumerApplication.getInstance().logEvent("VERIFY-EMAIL-POPUP_RESEND-BTN")
                // Resend does not dismiss the sheet or start a countdown itself; the callback
                // decides what follows.
                callback.onOptionConfirmed()
            }

            val currentTimestamp = System.currentTimeMillis()
            val prefsExpiryTs = LocalStorage.getInstance(requireContext()).preferences.getLong(
                "RESEND_EMAIL_TIME_STAMP", 0L)
            // The stored value is the last send time, so this gives the seconds left in a
            // 30-second window. For example, an email sent 12 s ago gives -12 + 30 = 18, which
            // resumes as an 18,000 ms countdown.
            val remaining = (prefsExpiryTs - currentTimestamp)/1000+30

            if (resendJustSent) {
                // Email was just sent — store the send time and start the full countdown
                val editor = LocalStorage.getInstance(requireContext()).preferences.edit()
                // Saving the current time lets a later opening of the sheet resume the countdown
                // through the remaining branch below.
                editor.putLong("RESEND_EMAIL_TIME_STAMP", System.currentTimeMillis())
                editor.apply()
                startResendCountdown(30000L) // 30 seconds
            } else if (remaining < 30) {
                // Resume the countdown from the stored send time
                startResendCountdown(remaining * 1000L)

            }
        }
    }
}
