/*
 * Adds the chip's label under the key fault_name to an analytics JSON builder. The view is cast to
 * Chip, so any other View type throws ClassCastException.
 */
package app.talvelor.bike.ui.rateExperience.fragments

import android.view.View

import app.talvelor.bike.analytixConsumers.JsonObjectBuilder

import com.google.android.material.chip.Chip

internal class RateExperienceBSFragmentCheckEnableAndSendEventEventParams(
    private val fragment: RateExperienceBSFragment,
    private val chipView: View,
) : (JsonObjectBuilder) -> Unit {
    override fun invoke(builder: JsonObjectBuilder) {
        val chip = chipView as Chip
        builder.putString("fault_name", fragment.getChipLabel(chip))
    }
}
