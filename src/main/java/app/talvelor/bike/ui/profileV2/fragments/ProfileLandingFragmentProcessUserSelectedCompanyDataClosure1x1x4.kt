/*
 * Maps a company item to its display title. As a side effect, it appends the item's company_id to
 * the fragment's genderList and creates that list on first use.
 */
package app.talvelor.bike.ui.profileV2.fragments

import app.talvelor.bike.models.profile.CompanyItem

/** Company item mapper used by [ProfileLandingFragment.processUserSelectedCompanyData]; records the company id. */
internal class ProfileLandingFragmentProcessUserSelectedCompanyDataClosure1x1x4(
    private val fragment: ProfileLandingFragment,
) : (CompanyItem) -> CharSequence {
    override fun invoke(it: CompanyItem): CharSequence {
        if (fragment.genderList == null) {
            fragment.genderList = ArrayList()
        }
        fragment.genderList?.add(it.company_id)
        // A null title maps to an empty string.
        return it.compony_title ?: ""
    }
}
