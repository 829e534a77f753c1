/*
 * Builds the analytics payload for a feedback chip toggle: the chip's text, its id (the feedback
 * type id) as a string, the new checked state and the chip's index in the option list.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets

import app.talvelor.bike.analytixConsumers.JsonObjectBuilder
import com.google.android.material.chip.Chip

class UserFeedbackBSFragmentSetDataToChipsEventParamsClosure1x1x1x1(
    private val chip: Chip,
    private val isChecked: Boolean,
    private val index: Int
) : (JsonObjectBuilder) -> Unit {

    override fun invoke(jsonObject: JsonObjectBuilder) {
        with(jsonObject) {
            put("name", chip.text.toString())
            put("tag_id", chip.id.toString())
            put("selected", isChecked)
            put("position", index)
        }
    }
}
