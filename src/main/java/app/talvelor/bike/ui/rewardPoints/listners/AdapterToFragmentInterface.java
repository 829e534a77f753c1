package app.talvelor.bike.ui.rewardPoints.listners;

import app.talvelor.bike.ui.rewardPoints.models.saverpacks.SaverPacksItem;

/**
 * Callback contract from adapters back to their host fragment; each method reports one kind of
 * user selection.
 */
public interface AdapterToFragmentInterface {
    void onFilterSelected(String filter);
    void onAmountSelected(int index, long amount);
    void onPackSelected(SaverPacksItem saverPacksItem);
    void onValuesSelected(String[] values, String value);
}
