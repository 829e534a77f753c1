package app.talvelor.bike.ui.profileV2.adapters;

/**
 * Listener for filtered list results.
 */
public interface FilterListener {
}
