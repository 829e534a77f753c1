/*
 * Holds the selected bottom navigation item as state. Writes go through selectNavItem into a
 * mutable flow that starts at Home. Observers read the read-only view of the same flow.
 */
package app.talvelor.bike.ui.ltr.viewModels;

import app.talvelor.bike.base.BaseViewModel;
import app.talvelor.design.bottomNavigation.BottomNavItem;

import javax.inject.Inject;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RentalLandingViewModel extends BaseViewModel {

    public final MutableStateFlow<BottomNavItem> _selectedNavItem = StateFlowKt.MutableStateFlow(BottomNavItem.Home.INSTANCE);

    /**
     * A read-only wrapper around the mutable flow, not a copy, so it always shows the latest
     * value.
     */
    public final StateFlow<BottomNavItem> selectedNavItemFlow = FlowKt.asStateFlow(_selectedNavItem);

    @Inject
    public RentalLandingViewModel() {
    }

    public final void selectNavItem(BottomNavItem item) {
        // StateFlow ignores a value equal to the current one, so selecting the same item again
        // emits nothing.
        _selectedNavItem.setValue(item);
    }
}
