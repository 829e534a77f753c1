/*
 * Applies a company selection to the profile screen on the IO dispatcher, taking `data` (the
 * other-company names) and `list` (the selected `CompanyItem`s). It updates shared fragment state
 * (`companyItems`, `otherCompanies`, `genderList`, `isCompanyDataChanged`) and writes the other
 * companies onto the stored user. It then builds the `tvCompany` label, setting it on the main
 * dispatcher. Finally it saves the company model, the user and `list` to `LocalStorage`.
 */
package app.talvelor.bike.ui.profileV2.fragments

import app.talvelor.bike.models.profile.CompanyItem
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ProfileLandingFragmentProcessUserSelectedCompanyDataClosure(
    private val fragment: ProfileLandingFragment,
    private val data: List<String>?,
    private val list: List<CompanyItem>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            val user = fragment.localStorage.getUser()
            // Creates and stores an empty list when `companyItems` is null, so the changes below
            // land in the fragment's own list.
            val items = fragment.companyItems ?: ArrayList<CompanyItem>().also { fragment.companyItems = it }
            fragment.isCompanyDataChanged = true
            fragment.otherCompanies = data
            // Runs `ProfileLandingFragmentProcessUserSelectedCompanyDataClosure1x1x1` on the main
            // dispatcher after clearing `genderList`.
            fragment.genderList?.clear()
            withContext(
                Dispatchers.Main,
                ProfileLandingFragmentProcessUserSelectedCompanyDataClosure1x1x1(fragment)
            )
            // An empty `data` also passes `all`, so empty or all-blank entries store null.
            if (data?.all { it.isEmpty() } == true) {
                user.setOtherCompanies(null)
            } else {
                user.setOtherCompanies(data)
            }
            var finalCompanyDisplayText: String? = null
            // This branch is taken only when both lists are non-null and empty; a null `list` goes
            // to the else branch and yields null text.
            finalCompanyDisplayText = if (list?.isEmpty() == true && data?.isEmpty() == true) {
                for (companyItem in items) {
                    companyItem.is_selected = false
                }
                // Drops entries with `company_id` -1.
                items.removeAll { it.company_id == -1 }

                //set companies to storage
                val companiesAndGender =
                    LocalStorage.getInstance(fragment.requireContext()).companiesAndGenderModel
                // This only changes the in-memory model; it is saved near the end.
                companiesAndGender?.companies_data?.list = items
                if (fragment.genderList == null) {
                    fragment.genderList = ArrayList()
                }
                null
            } else {
                // For each selected item, copies its `is_selected` onto the matching `items`
                // entry, skipping id -1. For example, with `list` = [id 3 selected, id 5
                // unselected], both flags are synced and only id 3 feeds the text.
                list?.let { companies ->
                    val companiesFilteredList = ArrayList<CompanyItem>()
                    for (selectedCompanyItem in companies) {
                        for (companyItem in items.withIndex()) {
                            if (companyItem.value.company_id == selectedCompanyItem.company_id &&
                                companyItem.value.company_id != -1 &&
                                companyItem.value.is_selected != selectedCompanyItem.is_selected
                            ) {
                                companyItem.value.is_selected = selectedCompanyItem.is_selected
                                items[companyItem.index] = companyItem.value
                            }
                        }
                        // Runs on every iteration; repeat calls remove nothing new.
                        items.removeAll { it.company_id == -1 }
                        if (selectedCompanyItem.is_selected) {
                            companiesFilteredList.add(selectedCompanyItem)
                        }
                    }

                    // `joinToString` uses its default separator ", ".
                    companiesFilteredList.joinToString(
                        transform = ProfileLandingFragmentProcessUserSelectedCompanyDataClosure1x1x4(fragment)
                    )
                }
            }
            if (!finalCompanyDisplayText.isNullOrEmpty()) {
                var cText = finalCompanyDisplayText

                // Appends the other companies after the selected-company text, also separated by
                // ", ".
                if ((data?.size ?: 0) > 0) {
                    cText += ", " + data?.joinToString(
                        transform = ProfileLandingFragmentProcessUserSelectedCompanyDataClosure1x1x5
                    )
                }
                withContext(Dispatchers.Main) {
                    fragment.binding?.tvCompany?.text = cText
                }
            } else {
                var cText = ""
                if ((data?.size ?: 0) > 0) {
                    // When `data` is null or empty, the label is set to an empty string.
                    cText = finalCompanyDisplayText + data?.joinToString(
                        transform = { it }
                    )
                }
                withContext(Dispatchers.Main) {
                    fragment.binding?.tvCompany?.text = cText
                }
            }
            // Re-reads the model before saving, so the updated `items` are written together with
            // it.
            val companiesAndGender =
                LocalStorage.getInstance(fragment.requireContext()).companiesAndGenderModel
            companiesAndGender?.companies_data?.list = items
            LocalStorage.getInstance(fragment.requireContext()).saveCompaniesAndGender(companiesAndGender)
            LocalStorage.getInstance(fragment.requireContext()).saveUser(user)
            LocalStorage.getInstance(fragment.requireContext()).saveCompanyAttributionList(list)
        }
    }
}
