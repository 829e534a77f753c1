/*
 * Maps a CompanyItem to its compony_title, or to an empty string when that title is null.
 */
package app.talvelor.bike.ui.profileV2.fragments

import app.talvelor.bike.models.profile.CompanyItem

internal object ProfileFormFragmentSetCompanyDetailsClosure3x1 : Function1<CompanyItem, CharSequence> {
    override fun invoke(companyItem: CompanyItem): CharSequence {
        return companyItem.compony_title ?: ""
    }
}
