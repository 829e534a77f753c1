package app.talvelor.bike.lease.rental;

import android.view.View;

/**
 * Click holder of the hourly plan list: 0 is the toolbar back, 1 is continue with the chosen plan.
 */
public final class ChipCheckedListener implements View.OnClickListener {
    public final LtrHourPlanListFragment fragment;
    public final int type;

    public ChipCheckedListener(LtrHourPlanListFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                fragment.requireActivity().onBackPressed();
                return;
            default:
                // Continue is enabled only once a plan is selected (ObserverDispatcher case 2): the
                // chosen plan is published on planLiveData and the list closes.
                if (fragment.selectedPlan != null) {
                    fragment.planLiveData.setValue(fragment.selectedPlan);
                    fragment.requireActivity().onBackPressed();
                }
        }
    }
}
