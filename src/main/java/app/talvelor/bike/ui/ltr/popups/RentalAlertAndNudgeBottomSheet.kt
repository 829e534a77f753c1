/*
 * Bottom sheet built from one LtrNudgeAlertResponse read from its arguments; without it nothing is
 * filled in. One untyped listener field serves two roles: calls meant for
 * RentalAlertAndNudgeListener or SdRefundNudgeListener are made only when the object implements
 * that interface, and refund calls only when the FOR_SD_REFUND argument is true. showTexts picks
 * the texts of the chosen language, falling back to the default ones, and reruns whenever a
 * language label is tapped. Button taps go through onAction, which maps known action strings to
 * listener methods.
 */
package app.talvelor.bike.ui.ltr.popups

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.talvelor.bike.databinding.RentalAlertAndNudgeBottomSheetBinding
import app.talvelor.bike.interfaces.SdRefundNudgeListener
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.ui.ltr.interfaces.RentalAlertAndNudgeListener
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet of a rental alert or nudge (LTR_NUDGE_OR_ALERT_RESPONSE): title, subtitle,
 * illustration, up to two calls to action, the language choice and the help icons. What a call to
 * action does is told to the listener.
 */
class RentalAlertAndNudgeBottomSheet : BottomSheetDialogFragment() {

    // A RentalAlertAndNudgeListener, or an SdRefundNudgeListener for the security deposit refund
    // nudge (FOR_SD_REFUND argument).
    var listener: Any? = null
    /**
     * as? gives null when listener does not implement the interface, so calls for that role are
     * skipped.
     */
    private val alertListener: RentalAlertAndNudgeListener?
        get() = listener as? RentalAlertAndNudgeListener
    private val refundListener: SdRefundNudgeListener?
        get() = listener as? SdRefundNudgeListener
    /**
     * Read from the arguments on each use; missing arguments count as false.
     */
    private val forSdRefund: Boolean
        get() = arguments?.getBoolean("FOR_SD_REFUND", false) == true
    var nudgeAlertResponse: LtrNudgeAlertResponse? = null
    var binding: RentalAlertAndNudgeBottomSheetBinding? = null

    // "en", "hn" or "ka": the language the texts are shown in.
    private var language = "en"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Set on the dialog as soon as it is created, before it is shown.
        dialog.setOnKeyListener(RentalAlertKeyListener(this, dialog))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = RentalAlertAndNudgeBottomSheetBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nudgeAlertResponse = arguments?.getParcelable("LTR_NUDGE_OR_ALERT_RESPONSE")
        // With no response in the arguments the sheet keeps its layout defaults and no listener
        // call is made.
        val response = nudgeAlertResponse ?: return
        val b = binding ?: return

        showTexts(response)
        b.ivClose.visibility = if (response.show_cross_button) View.VISIBLE else View.GONE
        b.ivClose.setOnClickListener {
            // For the refund nudge the refund listener hears the dismissal with the response
            // action, or an empty string when there is none, before the alert listener does.
            if (forSdRefund) refundListener?.onRefundNudgeDismissed(response.action ?: "")
            alertListener?.onAlertClosed()
            dismiss()
        }
        b.btFirst.visibility = if (response.cta_one_show) View.VISIBLE else View.GONE
        b.btFirst.setOnClickListener { onAction(response.cta_one_action) }
        b.btSecond.visibility = if (response.cta_two_show) View.VISIBLE else View.GONE
        b.btSecond.setOnClickListener { onAction(response.cta_two_action) }

        b.llLanguageOption.visibility = if (response.multi_language_support) View.VISIBLE else View.GONE
        // Each language label sets the language and redraws all four texts and the title and
        // subtitle colours.
        b.tvEngLang.setOnClickListener { language = "en"; showTexts(response) }
        b.tvHindiLang.setOnClickListener { language = "hn"; showTexts(response) }
        b.tvKannadaLnag.setOnClickListener { language = "ka"; showTexts(response) }

        b.llNeedHelpIcons.visibility = if (response.need_help) View.VISIBLE else View.GONE
        b.llNeedHelpIcons.setOnClickListener { alertListener?.onHelpClicked() }

        // In this method only the visibility of the free swap texts depends on free_swap_data.
        val freeSwap = response.free_swap_data
        if (freeSwap != null) {
            b.tvFreeSwapTitle.visibility = View.VISIBLE
            b.tvFreeSwapDescription.visibility = View.VISIBLE
        } else {
            b.tvFreeSwapTitle.visibility = View.GONE
            b.tvFreeSwapDescription.visibility = View.GONE
        }

        val image = response.icon_image
        // Without an image the illustration views keep their layout visibility and onImageSet is
        // not called.
        if (!image.isNullOrEmpty()) {
            // true loads into ivLargeIllustration and hides the small illustration row; false
            // hides the large view and loads into ivIllustration.
            val target = if (response.large_illustration) b.ivLargeIllustration else b.ivIllustration
            b.ivLargeIllustration.visibility = if (response.large_illustration) View.VISIBLE else View.GONE
            b.llIllustration.visibility = if (response.large_illustration) View.GONE else View.VISIBLE
            Glide.with(this).load(image).into(target)
            alertListener?.onImageSet(image)
        }
        alertListener?.onNudgeShown()
    }

    private fun showTexts(response: LtrNudgeAlertResponse) {
        val b = binding ?: return
        // Example: language "hn" with title_hn null shows title; any language other than "hn" or
        // "ka" uses the default texts.
        val title = when (language) {
            "hn" -> response.title_hn ?: response.title
            "ka" -> response.title_ka ?: response.title
            else -> response.title
        }
        val subtitle = when (language) {
            "hn" -> response.subtitle_hn ?: response.subtitle
            "ka" -> response.subtitle_ka ?: response.subtitle
            else -> response.subtitle
        }
        val ctaOne = when (language) {
            "hn" -> response.cta_one_text_hn ?: response.cta_one_text
            "ka" -> response.cta_one_text_ka ?: response.cta_one_text
            else -> response.cta_one_text
        }
        val ctaTwo = when (language) {
            "hn" -> response.cta_two_text_hn ?: response.cta_two_text
            "ka" -> response.cta_two_text_ka ?: response.cta_two_text
            else -> response.cta_two_text
        }
        b.tvTitle.text = title
        b.tvSubTitle.text = subtitle
        b.btFirst.text = ctaOne
        b.btSecond.text = ctaTwo
        // An empty or unparseable colour leaves the current colour unchanged.
        parseColor(response.title_coulour)?.let { b.tvTitle.setTextColor(it) }
        parseColor(response.subtitle_colour)?.let { b.tvSubTitle.setTextColor(it) }
        title?.let { alertListener?.onAlertTitleSet(it) }
        subtitle?.let { alertListener?.onSubtitleSet(it) }
    }

    /** The sheet's own actions close it or ask for help; any other one goes to the listener. */
    private fun onAction(action: String?) {
        // For the refund nudge every button reports acceptance with its action, even when that
        // action then closes the sheet.
        if (forSdRefund) {
            refundListener?.onRefundNudgeAccepted(action ?: "")
        }
        // A missing or empty action counts as a close, so a button without an action dismisses the
        // sheet; free_swap with no free swap data does nothing, and any other unknown string goes
        // to onActionRequested.
        when (action) {
            null, "", "dismiss", "close", "skip" -> {
                alertListener?.onNudgeDismissed()
                alertListener?.dismissDialog()
                // dismissAllowingStateLoss lets the close go through even after the fragment's
                // state has been saved.
                dismissAllowingStateLoss()
            }
            "help" -> alertListener?.onHelpClicked()
            "ok", "acknowledge", "got_it" -> alertListener?.onAlertAcknowledged()
            "confirm" -> alertListener?.onConfirmClicked()
            "cancel" -> alertListener?.onCancelClicked()
            "retry" -> alertListener?.onRetryClicked()
            "free_swap" -> nudgeAlertResponse?.free_swap_data?.let { alertListener?.onFreeSwapSelected(it) }
            else -> alertListener?.onActionRequested(action)
        }
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException for anything it does not know, which becomes null here.
     */
    private fun parseColor(value: String?): Int? = try {
        if (value.isNullOrEmpty()) null else Color.parseColor(value)
    } catch (e: IllegalArgumentException) {
        null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
