/*
 * Shows a full-screen rating prompt whose button texts come from the app_store entry of a
 * parcelled feedback popup list. Two argument flags decide whether button taps are reported to the
 * server. onCreateDialog reads the arguments, sets up the window and requests a Play in-app review
 * flow; onCreateView inflates the binding; onViewCreated logs a display event and wires the
 * buttons. The rate button passes true to callback or, when no callback is set, opens the store
 * listing. The later button passes false to callback if one is set. onCreateDialog must run before
 * onViewCreated, because the button texts read feedbackPopupDetails.
 */
package app.talvelor.bike.ui.dialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.base.BaseDialog
import app.talvelor.bike.databinding.DialogRateUsOnPlayStoreBinding
import app.talvelor.bike.models.AppFeedbackActionLogRequest
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.FeedbackPopupDetailsResponse
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class RateUsOnPlayStoreDialog : BaseDialog() {

    lateinit var binding: DialogRateUsOnPlayStoreBinding
    var reviewInfo: ReviewInfo? = null
    /**
     * Set in onCreateDialog to the last list entry whose appType is app_store, then read by
     * onViewCreated and logFeedbackAction.
     */
    lateinit var feedbackPopupDetails: FeedbackPopupDetailsResponse
    /**
     * Taps are sent to logFeedbackAction only when this and logActions are both true. Each
     * defaults to true when its argument key is absent.
     */
    var showInAppRating: Boolean = true
    var logActions: Boolean = true

    /**
     * First used in onCreateDialog, so the fragment must already have a context at that point.
     */
    val reviewManager by lazy {
        ReviewManagerFactory.create(requireContext())
    }

    /**
     * When set, taps report the choice here instead of opening the store: true for rate, false for
     * later.
     */
    var callback: ((rate: Boolean?) -> Unit)? = null

    /**
     * Builds the request body only when appType is non-null. The result is only logged and is
     * never retried.
     */
    fun logFeedbackAction(feedbackAction: Int) {
        RestClient.getInstance().api.logAppFeedbackAction(
            feedbackPopupDetails.appType?.let {
                AppFeedbackActionLogRequest(
                    actionId = feedbackAction, appType = it
                )
            }).enqueue(object : Callback<BaseResponse> {
            override fun onResponse(
                call: Call<BaseResponse>, response: Response<BaseResponse>
            ) {
                Timber.d("action logged")
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        arguments?.let {
            // Later matches overwrite earlier ones, so when there are two app_store entries the
            // second one wins.
            if (it.containsKey("FEEDBACK_POPUP_RESPONSE")) {
                it.getParcelableArrayList<FeedbackPopupDetailsResponse>("FEEDBACK_POPUP_RESPONSE")
                    ?.forEach { response ->
                        if (response.appType == "app_store") {
                            feedbackPopupDetails = response
                        }
                    }
            }
            if (it.containsKey("SHOW_IN_APP_RATING")) {
                showInAppRating = it.getBoolean("SHOW_IN_APP_RATING")
            }
            if (it.containsKey("LOG_ACTION")) {
                logActions = it.getBoolean("LOG_ACTION")
            }
        }

        // Any exception from the window setup or the review request is printed, and the dialog is
        // still returned.
        try {
            dialog.setCanceledOnTouchOutside(true)
            val window = dialog.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            window?.requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
            window?.setWindowAnimations(R.style.UserGuideDialogFragmentAnimation)
            reviewManager.requestReviewFlow()
                .addOnCompleteListener(RateUsReviewCompleteListener(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dialog

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogRateUsOnPlayStoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun openPlayStore() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=app.yulu.bike&hl=en_IN")
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=app.yulu.bike&hl=en_IN")
                )
            )
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the title and subtitle from the binding, so it depends on onCreateView having
        // inflated it. It logs the layout's texts at this point, before the button texts below are
        // set.
        YuluConsumerApplication.getInstance().logEventJsonSafely("APP-STORE-RATING",
            KotlinUtility.buildJsonObject {
                put("class_name", RateUsOnPlayStoreDialog::class.java.name)
                put(
                    "user_id", LocalStorage.getInstance(requireContext()).user.id
                )
                put("title", binding.tvTitle.text.toString())
                put("description", binding.tvSubTitle.text.toString())
                put("store_name", "Google play store")
            })

        // Server texts take priority. The string resources are used only when ctaOneText or
        // ctaTwoText is null.
        binding.btnRate.text = feedbackPopupDetails.ctaOneText ?: getString(R.string.sure_i_ll_rate)
        binding.tvMaybeLater.text = feedbackPopupDetails.ctaTwoText ?: getString(R.string.maybe_later)
        binding.btnRate.setOnClickListener {
            if (showInAppRating && logActions) {
                // Action id 10 marks rate; 11 marks later.
                logFeedbackAction(10)
            }
            // The rate path dismisses first, while the later path below calls back before
            // dismissing.
            dismiss()
            if (callback != null) {
                callback!!.invoke(true)
            } else {
                openPlayStore()
            }
        }
        binding.tvMaybeLater.setOnClickListener {
            if (showInAppRating && logActions) {
                logFeedbackAction(11)
            }
            callback?.let { onResult -> onResult(false) }
            dismiss()
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

}
