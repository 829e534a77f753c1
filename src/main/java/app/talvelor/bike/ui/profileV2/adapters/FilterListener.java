package app.talvelor.bike.ui.profileV2.adapters;

/**
 * Listener for filtered list results.
 */
public interface FilterListener {

    /** The filtered list is empty. */
    void showEmptyList();

    /** The filtered list has companies to show. */
    void showCompanyList();
}
