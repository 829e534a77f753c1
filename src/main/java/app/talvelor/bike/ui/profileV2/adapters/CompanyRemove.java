package app.talvelor.bike.ui.profileV2.adapters;

/**
 * Listener told when a company chip is removed.
 */
public interface CompanyRemove {
}
