/*
 * Adds a chip's position, label text and id, plus the fragment's journey_id, to an analytics JSON
 * builder, reading the chip and journey values when invoked.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets

import app.talvelor.bike.analytixConsumers.JsonObjectBuilder
import com.google.android.material.chip.Chip

class RateRideBSFragmentSetDataToChipsEventParamsClosure1x1x1(
    private val index: Int,
    private val chip: Chip,
    private val fragment: RateRideBSFragment
) : (JsonObjectBuilder) -> Unit {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.apply {
            putNumber("position", index)
            putString("name", chip.text.toString())
            // The numeric view id is sent as text, so id 9 becomes "9".
            putString("tag_id", "${chip.id}")
            putString("journey_id", fragment.journeyId)
        }
    }
}
