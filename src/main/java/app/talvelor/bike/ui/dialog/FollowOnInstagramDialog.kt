/*
 * Shows a full-screen prompt asking the user to follow a social account, driven by fragment
 * arguments. onCreateDialog picks the popup entry and the logging flag and styles the window.
 * onViewCreated logs an impression event and labels the two buttons from that entry. Either button
 * dismisses the dialog, optionally reports the choice to the server, then calls onDismissListener.
 */
package app.talvelor.bike.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.base.BaseDialog
import app.talvelor.bike.databinding.DialogFollowOnInstagramBinding
import app.talvelor.bike.models.AppFeedbackActionLogRequest
import app.talvelor.bike.models.FeedbackPopupDetailsResponse
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage

class FollowOnInstagramDialog : BaseDialog() {

    private lateinit var binding : DialogFollowOnInstagramBinding
    var onDismissListener: (() -> Unit)? = null
    /**
     * Set from the argument entry whose appType is "insta"; if no entry matches, reading it in
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var feedbackPopupDetails : FeedbackPopupDetailsResponse

    /**
     * Stays true when LOG_ACTION is absent; false suppresses the server call on both buttons.
     */
    private var logActionEnabled = true

    companion object {
        const val ZERO_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding =  DialogFollowOnInstagramBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        arguments?.apply {
            if (containsKey("FEEDBACK_POPUP_RESPONSE")) {
                // If several entries have appType "insta", the last one wins.
                getParcelableArrayList<FeedbackPopupDetailsResponse>("FEEDBACK_POPUP_RESPONSE")?.forEach {
                    if(it.appType == "insta"){
                        feedbackPopupDetails = it
                    }
                }
            }
            if (containsKey("LOG_ACTION")) {
                logActionEnabled = getBoolean("LOG_ACTION")
            }

        }

        // A failure here is only printed, and the dialog is returned with whatever window settings
        // were applied before it.
        try {
            dialog.setCanceledOnTouchOutside(true)
            dialog.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
                // Window.requestFeature throws once content has been set; the surrounding catch
                // keeps that from breaking dialog creation.
                requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
                setWindowAnimations(R.style.UserGuideDialogFragmentAnimation)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return dialog
    }



    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event records the title and subtitle exactly as the inflated layout holds them,
        // since this code never sets those texts.
        KotlinUtility.buildJsonObject {
            putString("class_name", FollowOnInstagramDialog::class.java.name)
            putString("user_id",LocalStorage.getInstance(requireContext()).user.id)
            putString("title", binding.tvTitle.text.toString())
            putString("handle_description", binding.tvSubTitle.text.toString())

        }.also {
            YuluConsumerApplication.getInstance().logEventJsonSafely("FOLLOW-SOCIAL-MEDIA", it)
        }

        // Only the two button labels come from the popup details.
        binding.btnFollowUs.text = feedbackPopupDetails.ctaOneText
        binding.tvMaybeLater.text = feedbackPopupDetails.ctaTwoText


        // Follow us logs action 1 and Maybe later logs 0; each one dismisses first, then logs,
        // then notifies onDismissListener.
        binding.btnFollowUs.setOnClickListener {
            dismiss()
            if (logActionEnabled) {
                logAction(1)
            }
            onDismissListener?.invoke()
        }

        binding.tvMaybeLater.setOnClickListener {
            dismiss()
            if (logActionEnabled) {
                logAction(0)
            }
            onDismissListener?.invoke()
        }
    }

    private fun logAction(action: Int) {
        // When appType is null, a null request body is passed; the outcome goes only to
        // FollowOnInstagramLogActionCallback, which just prints or logs it.
        RestClient.getInstance().api.logAppFeedbackAction(feedbackPopupDetails.appType?.let { AppFeedbackActionLogRequest(action, it) })
            .enqueue(FollowOnInstagramLogActionCallback())
    }
}
