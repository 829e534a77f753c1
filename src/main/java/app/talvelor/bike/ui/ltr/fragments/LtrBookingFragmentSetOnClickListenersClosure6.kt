/*
 * Click handler for the recommended plan: it logs the current estimate's plan id and duration,
 * then moves the duration slider to the recommended number of days and refreshes it.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.view.View
import app.talvelor.bike.YuluConsumerApplication
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlin.jvm.internal.Lambda

internal class LtrBookingFragmentSetOnClickListenersClosure6(
    private val outer: LtrBookingFragment
) :
    Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        YuluConsumerApplication.getInstance().logEventJsonSafely(
            "RENTALS-CPS_RECOMM-PLAN_CTA-BTN",
            buildJsonObject {
                put("plan_id", outer.ltrEstimate?.plan_id)
                // Renders as, for example, "30 days"; a null estimate gives the text "null days".
                put(
                    "plan_duration", "${
                        outer.ltrEstimate?.days
                    } days"
                )
            })

        outer.apply {
            // Both flags are set before updateDurationSlider runs, marking the duration as taken
            // from the recommendation rather than chosen by hand.
            isManualDuration = false
            isRecommendedApplied = true
            binding?.daysSlider?.apply {
                // Falls back to 0 days when there is no estimate or no recommended plan.
                value = ltrEstimate?.recommended_plan?.days?.toFloat() ?: 0.0f
            }
            // The slider is read back after being set, so the update receives the recommended
            // value.
            updateDurationSlider(binding?.daysSlider?.value, false)
        }
    }
}
