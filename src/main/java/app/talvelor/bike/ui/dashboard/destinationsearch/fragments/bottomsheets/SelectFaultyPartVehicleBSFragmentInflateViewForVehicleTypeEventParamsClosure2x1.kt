/*
 * Fills an analytics JSON builder with the fragment's current selectedParts list, written out by
 * its toString under the fault_name key.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets

import app.talvelor.bike.analytixConsumers.JsonObjectBuilder

internal class SelectFaultyPartVehicleBSFragmentInflateViewForVehicleTypeEventParamsClosure2x1(private val fragment: SelectFaultyPartVehicleBSFragment)
    : (JsonObjectBuilder) -> Unit {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.putString("fault_name",fragment.selectedParts.toString())
    }
}
