package app.talvelor.bike.ui.profileV2.adapters;

import app.talvelor.bike.models.profile.CompanyItem;

/**
 * Listener told when a company chip is removed.
 */
public interface CompanyRemove {

    /** A company's selection changed (a chip was removed or a row toggled). */
    void toggleCompany(CompanyItem item);
}
