package app.talvelor.bike.ui.profileV2.adapters;

/**
 * Listener told when a company is added.
 */
public interface NotifyToCompanyAdded {
}
