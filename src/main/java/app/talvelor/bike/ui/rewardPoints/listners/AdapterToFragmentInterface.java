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

    /** A pack's details were asked for: its name and its lines of description. */
    default void showPackDetails(String[] details, String name) {
    }

    /** The pack at this position, of this id, is to be bought with points. */
    default void redeemPack(int position, long id) {
    }

    /** A pack that points can't buy was tapped. */
    default void onNonRedeemableClick(SaverPacksItem item) {
    }
}
