/*
 * Lays out items in a single left-to-right row that the user cannot swipe sideways.
 */
package app.talvelor.bike.ui.ltr.adapters.onboarding

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Horizontal linear layout whose overridden canScrollHorizontally() always returns false.
 */
class LtrNewOnboardingAdapterViewHolderAvailableVehicleBindAvailableVehicleLayoutManagerClosure(context: Context) :
    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {

    /**
     * RecyclerView asks this before acting on horizontal drags and flings.
     */
    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
