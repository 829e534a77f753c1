/*
 * Runs as a suspend block that reads the popup's RangePopupDetails from its arguments, stores them
 * on the popup, and applies their colours, texts and language-option visibility to the bound
 * views. Every view access goes through binding!!, so this must run only while the popup's binding
 * is set. Colours may come with or without a leading "#", and any text field that is null hides
 * its view. Button click listeners are attached only when details were found, and each one
 * forwards a fixed constant to onHandleClick.
 */
package app.talvelor.bike.ui.ltr.popups

import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.nps.NpsDataRequest
import app.talvelor.bike.models.selfBikeAttachModel.RangePopupDetails
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.Util
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MotorControllerEducationPopupOnViewCreatedClosure(
    private val view: MotorControllerEducationPopup
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val bundle = view.arguments
        val binding = view.binding

        // A null bundle or a missing key gives null, which skips all styling and listener wiring
        // and leaves the layout as inflated.
        val popupDetails = bundle?.getParcelable<RangePopupDetails>("MOTOR_CONTROLLER_RESPONSE")
        // Stored on the popup before use, so the listener wiring below checks this same value.
        view.popupDetails = popupDetails
        popupDetails?.let { popupDetails ->
            YuluConsumerApplication.getInstance().logEventSafely("NEW-MOTOR-CONTROLLER-INTRO-POPUP")
            // Applying title color
            val titleColor: String? = popupDetails?.titleColor

            // A null or empty colour keeps the layout's colour. Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse.
            if (!titleColor.isNullOrEmpty()) {
                // For example, "FF0000" becomes "#FF0000", while "#FF0000" is passed as is.
                if (titleColor.startsWith("#", true)) {
                    binding!!.tvTitle.setTextColor(Color.parseColor(titleColor))
                } else {
                    binding!!.tvTitle.setTextColor(Color.parseColor("#$titleColor"))
                }
            }
            //Applying subtitle color
            val text1Color: String? = popupDetails?.subtitleColor
            // Same colour rule as the title, applied to the first subtitle.
            if (!text1Color.isNullOrEmpty()) {
                if (text1Color.startsWith("#", true)) {
                    binding!!.tvSubtitle.setTextColor(Color.parseColor(text1Color))
                } else {
                    binding!!.tvSubtitle.setTextColor(Color.parseColor("#$text1Color"))
                }
            }
            //Applying second subtitle color
            val text2Color: String? = popupDetails?.subtitleColor2
            // Same colour rule again, applied to the second subtitle.
            if (!text2Color.isNullOrEmpty()) {
                if (text2Color.startsWith("#", true)) {
                    binding!!.tvSubtitle2.setTextColor(Color.parseColor(text2Color))
                } else {
                    binding!!.tvSubtitle2.setTextColor(Color.parseColor("#$text2Color"))
                }
            }
            //Language option visibility
            popupDetails?.let {
                // multiLanguageSupport is a nullable Boolean, so both null and false hide the
                // language layout with GONE, which takes no space.
                if (popupDetails.multiLanguageSupport == true)
                    binding!!.layoutLanguage.visibility = View.VISIBLE
                else
                    binding!!.layoutLanguage.visibility = View.GONE
            }

            // The let block yields Unit, which is not null, so the run branch fires only when
            // title itself is null. An empty title still shows the view, with empty text.
            popupDetails?.title?.let {
                binding!!.tvTitle.text = Util.fromHtml(it)
            } ?: kotlin.run {
                binding!!.tvTitle.visibility = View.GONE
            }


            // Same null-only hiding rule as the title.
            popupDetails?.subtitle?.let {
                binding!!.tvSubtitle.text = Util.fromHtml(it)
            } ?: kotlin.run {
                binding!!.tvSubtitle.visibility = View.GONE
            }

            // Same null-only hiding rule for the second subtitle.
            popupDetails?.subtitle2?.let {
                binding!!.tvSubtitle2.text = Util.fromHtml(it)
            } ?: kotlin.run {
                binding!!.tvSubtitle2.visibility = View.GONE
            }
        }

        // NPS feedback request for the LTR landing page; this condition never holds
        if (null == true) {

            if (KotlinUtility.findNpsFeedbackEvent(
                    view.requireContext(),
                    "ltr_land_page"
                ) != null
            ) {

                val jsonObject =
                    JsonParser.parseString(
                        KotlinUtility.findNpsFeedbackEvent(
                            view.requireContext(),
                            "ltr_land_page"
                        ).toString()
                    )

                view.feedbackEventId = jsonObject.asJsonObject.get("feedback_event_id").asInt
                view.mobilityTypeId = jsonObject.asJsonObject.get("mobility_type_id").asInt
                view.feedbackEvent = jsonObject.asJsonObject.get("feedback_event").asString

                val npsDataRequest = NpsDataRequest(
                    view.feedbackEvent,
                    view.feedbackEventId,
                    view.mobilityTypeId,
                    "ltr_activation"
                )
                view.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = MotorControllerEducationPopupInitViewsClosure2(view, npsDataRequest)
                )
            }
        }

        // Each button passes its own constant, and onHandleClick decides the resulting action.
        // Without details, the buttons keep no click listeners.
        if (view.popupDetails != null) {

            binding!!.btnTerms.setOnClickListener {
                view.onHandleClick(MotorControllerEducationPopup.TERMS_CLICK)
            }
            binding!!.btnRidingTips.setOnClickListener {
                view.onHandleClick(MotorControllerEducationPopup.RIDING_TIPS_CLICK)
            }
            binding!!.btnOnTop.setOnClickListener {
                view.onHandleClick(MotorControllerEducationPopup.ON_TOP_CLICK)
            }
            binding!!.btnBack.setOnClickListener {
                view.onHandleClick(MotorControllerEducationPopup.BACK_CLICK)
            }
        }
    }
}
