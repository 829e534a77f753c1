package app.talvelor.bike.ui.ltr.adapters.onboarding

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Horizontal linear layout whose overridden e() always returns false.
 */
class LtrNewOnboardingAdapterViewHolderAvailableVehicleBindAvailableVehicleLayoutManagerClosure :
    LinearLayoutManager(0) {

    override fun e(): Boolean {
        return false
    }
}
