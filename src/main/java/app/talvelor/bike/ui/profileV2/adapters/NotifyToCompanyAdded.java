package app.talvelor.bike.ui.profileV2.adapters;

import app.talvelor.bike.models.profile.CompanyItem;

/**
 * Listener told when a company is added.
 */
public interface NotifyToCompanyAdded {

    /** A company row was ticked ("ADD") or unticked (any other type). */
    void updateAddedCompany(CompanyItem item, String type);

    /** The "Other" row's description is empty (true) or filled (false). */
    void isRadioButtonChecked(boolean isError);
}
