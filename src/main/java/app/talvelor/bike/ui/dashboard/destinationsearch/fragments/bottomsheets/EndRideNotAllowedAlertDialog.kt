/*
 * Bottom sheet that explains why a ride can't end at the current spot. onViewCreated reads the
 * details from the arguments, fills the title and subtitle with optional colours, shows each
 * action button only when it has text, and hides the views the older dialog used. Help, the two
 * actions and close are wired to EndRideNotAllowedClickListener with indices 0 to 3.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.talvelor.bike.databinding.DialogEndRideNotAllowedBinding
import app.talvelor.bike.models.endRideShared.EndRideNotAllowedPopupDetails
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Tells the rider why the ride can't end here, from the "POP_DETAILS" argument, with up to two
 * actions, help and close; each tap goes to [clickListener] as (kind, action) and closes the sheet
 * ([EndRideNotAllowedClickListener]).
 */
class EndRideNotAllowedAlertDialog(
    @JvmField val clickListener: (Pair<ClickType?, String?>) -> Unit
) : BottomSheetDialogFragment() {

    companion object {}

    /**
     * Tells clickListener which kind of button a tap came from.
     */
    enum class ClickType {
        NEED_HELP_BUTTON,
        SUBMIT_BUTTON,
        CLOSE_BUTTON
    }

    /**
     * Public, and null until onViewCreated reads it from the arguments.
     */
    @JvmField
    var popupDetails: EndRideNotAllowedPopupDetails? = null
    private var binding: DialogEndRideNotAllowedBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DialogEndRideNotAllowedBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        popupDetails = arguments?.getParcelable("POP_DETAILS")
        // Without a view, nothing is filled in.
        val b = binding ?: return
        val details = popupDetails
        b.tvTitle.text = details?.popupTitle
        b.tvSubtitle.text = details?.popupSubtitle
        // Color.parseColor throws on a string it can't parse; runCatching swallows that, so the
        // layout's own colour stays, and a null colour also leaves it unchanged.
        details?.titleColour?.let { runCatching { b.tvTitle.setTextColor(Color.parseColor(it)) } }
        details?.subTitleColour?.let { runCatching { b.tvSubtitle.setTextColor(Color.parseColor(it)) } }
        b.btnCtaOne.text = details?.ctaOneText
        // A null or empty text hides its button, so when neither button has text only help and
        // close are shown.
        b.btnCtaOne.visibility = if (details?.ctaOneText.isNullOrEmpty()) View.GONE else View.VISIBLE
        b.btnCtaTwo.text = details?.ctaSecondText
        b.btnCtaTwo.visibility = if (details?.ctaSecondText.isNullOrEmpty()) View.GONE else View.VISIBLE
        // the older dialog's views (EndRideNotAllowedDialog): nothing here fills or wires them
        listOf(b.ivIllustration, b.tvInstruction, b.tvLocateNearZone, b.btUnlockParkAtYulu, b.btRetryParkAtYulu, b.btOkGotIt, b.llNeedHelpIcons)
            .forEach { it.visibility = View.GONE }
        // Indices 0 to 3 tell the shared listener class which button was tapped.
        b.btnNeedHelp.setOnClickListener(EndRideNotAllowedClickListener(this, 0))
        b.btnCtaOne.setOnClickListener(EndRideNotAllowedClickListener(this, 1))
        b.btnCtaTwo.setOnClickListener(EndRideNotAllowedClickListener(this, 2))
        b.ivClose.setOnClickListener(EndRideNotAllowedClickListener(this, 3))
    }

    override fun onDestroyView() {
        // Cleared so the sheet does not keep a destroyed view alive after its view goes.
        binding = null
        super.onDestroyView()
    }
}
