/*
 * Lets the user pick companies for the profile form and keeps the result in local storage. invoke
 * loads the stored company list into the fragment's savedCompanies and passes that list to an
 * AddCompanyBottomSheet, which it shows at once. Of the sheet callbacks, only onListsUpdated does
 * any work. On the IO dispatcher it records the newly typed names on the user and syncs the
 * selection flags in savedCompanies with the sheet's selected items. It then builds the text for
 * companyNameText on the main thread and persists the company list, the user and the selected
 * items.
 */
package app.talvelor.bike.ui.profileV2.fragments

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.models.profile.CompanyItem
import app.talvelor.bike.models.profile.GenderItem
import app.talvelor.bike.models.profile.ProfileResponseModel
import app.talvelor.bike.ui.profileV2.callback.ProfileItemSelectCallback
import app.talvelor.bike.ui.profileV2.dialogs.AddCompanyBottomSheet
import app.talvelor.bike.util.LocalStorage
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Opens the company picker for the stored company list and applies the picked companies.
internal class ProfileFormFragmentSelectCompanyClosure(
    private val fragment: ProfileFormFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A missing model or list falls back to an empty list, so the sheet always receives a
        // non-null list.
        val list = fragment.localStorage.companiesAndGenderModel?.companies_data?.list
            ?: ArrayList()
        // The callback below edits this same fragment field in place and writes it back to storage
        // at the end.
        fragment.savedCompanies = list

        val companyBottomSheet = AddCompanyBottomSheet(
            fragment.savedCompanies,
            false,
            0,
            object : ProfileItemSelectCallback {
                override fun onCompanySheetResult(
                    bottomSheet: AddCompanyBottomSheet,
                    model: ProfileResponseModel
                ) {
                }

                override fun onGenderSelected(selectedGender: GenderItem) {
                }

                override fun onListsUpdated(
                    selectedItems: java.util.ArrayList<CompanyItem>?,
                    newlyAdded: java.util.ArrayList<String>?
                ) {
                    // Storage reads and writes run on IO, and every view update switches to Main
                    // through withContext.
                    fragment.lifecycleScope.launch {
                        withContext(Dispatchers.IO) {
                            val user = fragment.localStorage.user
                            fragment.selectedCompanies = newlyAdded
                            fragment.companyItems?.clear()
                            // Runs the 1x1x1 block on the main thread after companyItems is
                            // cleared and before the user's other companies are set.
                            withContext(
                                Dispatchers.Main,
                                ProfileFormFragmentProcessUserSelectedCompanyDataClosure1x1x1(fragment)
                            )

                            // Other companies count only when at least one name is non-empty
                            val otherCompanyAbsent =
                                newlyAdded != null && !newlyAdded.any { it.isNotEmpty() }
                            // Example: newlyAdded of ["", ""] stores null, while ["", "X"] keeps
                            // the whole list, blank included. A null newlyAdded also stores null.
                            user.setOtherCompanies(
                                if (otherCompanyAbsent)
                                    null
                                else
                                    newlyAdded
                            )

                            // Handle unselect all scenario
                            val displayCompanyName = if (selectedItems != null && selectedItems.size == 0 && newlyAdded != null && newlyAdded.size == 0) {
                                // Unselect all from saved companies; entries with id -1 are dropped
                                val iterator = fragment.savedCompanies.iterator()
                                // An explicit iterator lets entries be removed during the walk
                                // without a ConcurrentModificationException.
                                while (iterator.hasNext()) {
                                    val item = iterator.next()
                                    item.is_selected = false
                                    if (item.company_id == -1) {
                                        iterator.remove()
                                    }
                                }

                                // Put the cleared list on the stored model
                                val updatedModel = LocalStorage.getInstance(fragment.requireContext())
                                    .companiesAndGenderModel
                                // This only changes the model held in memory; it is written to
                                // disk by the save step at the end of the callback.
                                updatedModel?.companies_data?.list = fragment.savedCompanies
                                // A null result sends control to the else branch below, where an
                                // empty newlyAdded sets the text to an empty string.
                                null

                            } else {
                                // The filter lambda also has a side effect: for each selected item
                                // it walks the whole saved list and copies is_selected onto the
                                // saved entry with the same id. Its result keeps only items whose
                                // is_selected is true, and the 1x1x4 transform joins those.
                                // Example: with A(true) and B(false), saved A becomes selected,
                                // saved B is cleared, and only A is joined.
                                selectedItems?.filter {
                                    // Sync selection into saved companies; entries with id -1 are dropped
                                    val iterator = fragment.savedCompanies.listIterator()
                                    while (iterator.hasNext()) {
                                        val item = iterator.next()
                                        if (item.company_id == it.company_id && item.company_id != -1) {
                                            if (item.is_selected != it.is_selected) {
                                                item.is_selected = it.is_selected
                                                iterator.set(item)
                                            }
                                        } else if (item.company_id == -1) {
                                            // Entries with id -1 are all removed during the first
                                            // selected item's walk, so later walks find none left.
                                            iterator.remove()
                                        }
                                    }
                                    it.is_selected
                                }?.joinToString(", ", transform = ProfileFormFragmentProcessUserSelectedCompanyDataClosure1x1x4(fragment))
                            }

                            // Build display string
                            if (!displayCompanyName.isNullOrEmpty()) {
                                var displayCompany = displayCompanyName
                                // Example: if the selection joins to "A" and newlyAdded has two
                                // names, the result is "A, " followed by both names after the
                                // 1x1x5 transform, joined by ", ".
                                if (newlyAdded != null && newlyAdded.size > 0) {
                                    displayCompany = displayCompany + ", " +
                                        newlyAdded.joinToString(", ", transform = ProfileFormFragmentProcessUserSelectedCompanyDataClosure1x1x5)
                                }
                                // The text is wrapped in an AtomicReference and passed, together
                                // with the fragment, to the 1x1x6 block, which runs on Main.
                                val finalDisplayCompany = AtomicReference<String?>(displayCompany)
                                withContext(
                                    Dispatchers.Main,
                                    ProfileFormFragmentProcessUserSelectedCompanyDataClosure1x1x6(fragment, finalDisplayCompany)
                                )
                            } else {
                                var extra = ""
                                // Here displayCompanyName is null or empty, so takeIf drops it and
                                // only the new names remain. ["X", "Y"] gives "X, Y", and no new
                                // names leaves the text empty.
                                if (newlyAdded != null && newlyAdded.size > 0) {
                                    extra = listOfNotNull(
                                        displayCompanyName?.takeIf { name -> name.isNotEmpty() },
                                        newlyAdded.joinToString(", ") { item ->
                                            item
                                        }).joinToString(", ")
                                }
                                val finalDisplayCompany = extra
                                withContext(Dispatchers.Main) {
                                    // View text is set on the main thread, which is why the work
                                    // switches to Main here.
                                    fragment.binding.companyNameText.text = (finalDisplayCompany)
                                }
                            }

                            // Save companies list
                            val modelToSave = LocalStorage.getInstance(fragment.requireContext())
                                .companiesAndGenderModel
                            // This runs after the sync above, so the stored list carries the
                            // selection flags as updated there.
                            modelToSave?.companies_data?.list = (fragment.savedCompanies)
                            LocalStorage.getInstance(fragment.requireContext())
                                .saveCompaniesAndGender(modelToSave)
                            LocalStorage.getInstance(fragment.requireContext()).saveUser(user)
                            // Stores the sheet's selectedItems list as received, unselected
                            // entries included, because the filter above built a separate list.
                            LocalStorage.getInstance(fragment.requireContext()).saveCompanyAttributionList(selectedItems)

                        }
                    }

                }

                override fun onDismiss() {
                }

                override fun onCancel() {}
            }, false
        )

        // showNow attaches the sheet to the child fragment manager immediately, tagged with the
        // sheet's class name.
        companyBottomSheet.showNow(
            fragment.childFragmentManager,
            AddCompanyBottomSheet::class.java.name
        )
    }
}
