/*
 * Shows a bottom sheet that the user can't cancel, built from the popup model given to its
 * constructor. When the sheet appears it logs that it was shown. It offers two exits. The continue
 * button logs an event, dismisses the sheet and opens CricketPredictionActivity. The close button
 * logs an event, runs the caller's onCancel callback and then dismisses the sheet.
 */
package app.talvelor.bike.ui.cricketScorePredictions

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.databinding.FragmentCricketPredictionsBottomSheetBinding
import app.talvelor.bike.models.cricketPredcitionModel.CricketPredictionPopupModel
import app.talvelor.bike.util.KotlinUtility.setSafeOnClickListener
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CricketPredictionsBottomSheet(private val onCancel: () -> Unit,private val popupModel:CricketPredictionPopupModel) : BottomSheetDialogFragment() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
        // With this off, a back press or a touch outside does not close the sheet, so only the two
        // buttons can close it.
        isCancelable = false
    }

    /**
     * Set in onCreateView and read from onViewCreated on; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCricketPredictionsBottomSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentCricketPredictionsBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        YuluConsumerApplication.getInstance().logEventSafely("CRICKET-NUDGE-INFO-POPUP")
        with(binding){
            Glide.with(requireContext()).load(popupModel.iconImage).into(centerImage)
            title.text=popupModel.title
            // A null colour falls back to white, but a colour string that can't be parsed makes
            // Color.parseColor throw IllegalArgumentException.
            title.setTextColor(Color.parseColor(popupModel.titleCoulour ?: "#ffffff"))
            subtitle.text=popupModel.subtitle
            subtitle.setTextColor(Color.parseColor(popupModel.subtitleColour ?: "#ffffff"))

            tvContinueBtn.setSafeOnClickListener {
                YuluConsumerApplication.getInstance().logEvent("CRICKET-NUDGE_CONFIRM_CTA-BTN")
                dismiss()
                // The host activity is the Intent's context, and onCancel is not called on this
                // path.
                startActivity(Intent(requireActivity(), CricketPredictionActivity::class.java))
            }
            ivClose.setSafeOnClickListener {
                YuluConsumerApplication.getInstance().logEvent("CRICKET-NUDGE_CANCEL_CTA-BTN")
                // The caller is told of the cancel before the dismiss is asked for.
                onCancel()
                dismiss()
            }
        }
    }

}
