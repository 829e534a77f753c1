/*
 * Shows the gender picker sheet and turns a choice into the fragment's edit state. The sheet is
 * built once and kept on the fragment, so later calls reuse it with the gender list it got the
 * first time. Each pick is compared with the gender stored for the user to decide whether the form
 * counts as edited. Then the submit button state is refreshed, the chosen title is shown and the
 * sheet is dismissed.
 */
package app.talvelor.bike.ui.profileV2.fragments

import app.talvelor.bike.models.profile.CompanyItem
import app.talvelor.bike.models.profile.GenderItem
import app.talvelor.bike.models.profile.ProfileResponseModel
import app.talvelor.bike.ui.profileV2.callback.ProfileItemSelectCallback
import app.talvelor.bike.ui.profileV2.dialogs.AddCompanyBottomSheet
import app.talvelor.bike.ui.profileV2.dialogs.SelectGenderBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class ProfileLandingFragmentSelectGenderClosure(
    private val fragment: ProfileLandingFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.genderBottomSheet == null) {
            fragment.genderBottomSheet = SelectGenderBottomSheet(
                fragment.genderItems,
                object : ProfileItemSelectCallback {
                    override fun onListsUpdated(
                        companies: ArrayList<CompanyItem>?,
                        genders: ArrayList<String>?
                    ) { }
                    override fun onGenderSelected(item: GenderItem) {
                        if (fragment.localStorage.user.genderItem != null) {
                            // The same id as the stored gender means no change, so selectedGender
                            // is left as it is and the edit flag is cleared.
                            if (fragment.localStorage.user.genderItem?.gender_id != item.gender_id) {
                                fragment.selectedGender = item
                                fragment.isDetailsEdited = true
                                fragment.updateSubmitButtonState()
                            } else {
                                fragment.isDetailsEdited = false
                                fragment.updateSubmitButtonState()
                            }
                        } else {
                            // When no gender is stored, any pick counts as an edit.
                            fragment.selectedGender = item
                            fragment.isDetailsEdited = true
                            fragment.updateSubmitButtonState()
                        }
                        // Runs on every pick, including one equal to the stored gender.
                        fragment.binding?.tvGender?.setText(item.gender_title)
                        fragment.genderBottomSheet?.dismiss()
                    }

                    override fun onCompanySheetResult(sheet: AddCompanyBottomSheet?, model: ProfileResponseModel?) { }

                    override fun onCancel() { }

                    override fun onDismiss() {}
                })
        }
        fragment.genderBottomSheet?.showNow(fragment.childFragmentManager, SelectGenderBottomSheet::class.java.name)
    }
}
