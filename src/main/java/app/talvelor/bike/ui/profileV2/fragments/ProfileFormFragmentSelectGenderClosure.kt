/*
 * Shows a gender picker and records the user's choice on the fragment. The SelectGenderBottomSheet
 * is built from genderList only when genderSheet is null, so later calls reshow the same instance.
 * Of its callbacks, only onGenderSelected does any work. It stores the selection, sets
 * isGenderChanged by comparing against the stored user's gender, refreshes the submit button,
 * shows the gender title and dismisses the sheet.
 */
package app.talvelor.bike.ui.profileV2.fragments

import app.talvelor.bike.models.profile.CompanyItem
import app.talvelor.bike.models.profile.GenderItem
import app.talvelor.bike.models.profile.ProfileResponseModel
import app.talvelor.bike.ui.profileV2.callback.ProfileItemSelectCallback
import app.talvelor.bike.ui.profileV2.dialogs.AddCompanyBottomSheet
import app.talvelor.bike.ui.profileV2.dialogs.SelectGenderBottomSheet
import kotlinx.coroutines.CoroutineScope

// Shows the gender picker, creating it on first use.
internal class ProfileFormFragmentSelectGenderClosure(
    private val fragment: ProfileFormFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.genderSheet == null) {
            fragment.genderSheet = SelectGenderBottomSheet(
                fragment.genderList,
                object : ProfileItemSelectCallback {
                    override fun onCompanySheetResult(sheet: AddCompanyBottomSheet, model: ProfileResponseModel) {}

                    override fun onGenderSelected(selectedGender: GenderItem) {
                        // isGenderChanged is true when the stored user has no gender or a
                        // different gender_id. Example: with stored id 2, picking 2 sets false and
                        // picking 3 sets true.
                        if (fragment.localStorage.user.genderItem != null) {
                            if (fragment.localStorage.user.genderItem!!.gender_id != selectedGender.gender_id) {
                                fragment.selectedGender = selectedGender
                                fragment.isGenderChanged = true
                                fragment.updateSubmitButton()
                            } else {
                                fragment.selectedGender = selectedGender
                                fragment.isGenderChanged = false
                                fragment.updateSubmitButton()
                            }
                        } else {
                            fragment.selectedGender = selectedGender
                            fragment.isGenderChanged = true
                            fragment.updateSubmitButton()
                        }

                        // The label update and the dismissal run for every pick, whether or not
                        // the gender changed.
                        fragment.binding.genderText.text = selectedGender.gender_title
                        fragment.genderSheet?.dismiss()
                    }

                    override fun onListsUpdated(selectedItems: ArrayList<CompanyItem>?, newlyAdded: ArrayList<String>?) {}

                    override fun onDismiss() {}

                    override fun onCancel() {}
                }
            )
        }

        // Reuses the cached sheet, shown at once under its class-name tag.
        fragment.genderSheet?.showNow(fragment.childFragmentManager, SelectGenderBottomSheet::class.java.name)
    }
}
