package app.talvelor.bike.ui.profileV2.fragments

import app.talvelor.bike.models.profile.CompanyItem

/**
 * Adds each company's id to the fragment's company ids and returns its title for display.
 */
internal class ProfileFormFragmentProcessUserSelectedCompanyDataClosure1x1x4(
    private val fragment: ProfileFormFragment
) : (CompanyItem) -> CharSequence {

    /**
     * Ids accumulate across calls; the list is created on first use and never cleared here, so
     * repeated selections add duplicates.
     */
    override fun invoke(company: CompanyItem): CharSequence {
        if (fragment.companyItems == null)
            fragment.companyItems = arrayListOf()
        fragment.companyItems?.add(company.company_id)
        return company.compony_title ?: ""

    }
}
