/*
 * Callback contract for profile selection sheets. It reports a chosen gender, the company sheet's
 * result together with the sheet and the profile response, updated company and string lists, and
 * cancel or dismiss events.
 */
package app.talvelor.bike.ui.profileV2.callback;

import app.talvelor.bike.models.profile.CompanyItem;
import app.talvelor.bike.models.profile.GenderItem;
import app.talvelor.bike.models.profile.ProfileResponseModel;
import app.talvelor.bike.ui.profileV2.dialogs.AddCompanyBottomSheet;

import java.util.ArrayList;

public interface ProfileItemSelectCallback {
    void onCancel();

    void onCompanySheetResult(AddCompanyBottomSheet addCompanyBottomSheet, ProfileResponseModel profileResponseModel);

    void onDismiss();

    void onGenderSelected(GenderItem genderItem);

    void onListsUpdated(ArrayList<CompanyItem> firstList, ArrayList<String> secondList);
}
