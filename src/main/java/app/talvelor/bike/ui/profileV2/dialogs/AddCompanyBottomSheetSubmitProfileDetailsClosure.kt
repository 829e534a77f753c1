/*
 * Parses the sheet's 'Other' entry into pendingCompanies, checks that something was chosen, then
 * launches the profile update on the sheet's lifecycleScope. The scope argument is never used.
 */
package app.talvelor.bike.ui.profileV2.dialogs

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.util.LocalStorage
import com.moengage.core.internal.utils.CoreUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AddCompanyBottomSheetSubmitProfileDetailsClosure(
    private val sheet: AddCompanyBottomSheet,
    private val isCheckRequired: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Calculate pending companies from the 'Other' item in state
        var isOtherAvailable = false

        // The entry with company_id -1 is treated as the free-text 'Other' row.
        val otherItem = sheet.companies.find { it.company_id == -1 }
        if (otherItem != null) {
            isOtherAvailable = otherItem.is_selected
            // Splits on commas, trims, and drops blanks, so " a, ,b" becomes [a, b]; a null
            // description gives an empty list.
            sheet.pendingCompanies = otherItem.other_description.orEmpty()
                .split(",")
                .map { it.trim() }
                .filter { it.isNotEmpty() }
        } else {
            sheet.pendingCompanies = null
        }

        // Validation: either a company is selected or other company details were entered
        if (isCheckRequired) {
            // The submit stops only when no company is selected and no names were parsed.
            if (sheet.selectedCompanyIds.isEmpty()) {
                if (sheet.pendingCompanies.isNullOrEmpty()) {
                    CoreUtils.showToast(sheet.requireContext(), "Please add your company details")
                    return
                }
            }
        } else {
            // Clear stored other companies when 'Other' is not selected
            if (!isOtherAvailable) {
                // Reached when validation is skipped and the Other row is missing or unselected.
                LocalStorage.getInstance(sheet.requireContext()).getUser().setOtherCompanies(null)
            }
        }

        // The toast path returns before this launch.
        sheet.lifecycleScope.launch(block = AddCompanyBottomSheet.AddCompanyBottomSheetEditUserProfileCallClosure(isCheckRequired, sheet))
    }
}
