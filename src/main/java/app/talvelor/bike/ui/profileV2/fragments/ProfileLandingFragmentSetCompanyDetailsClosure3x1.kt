/*
 * Turns a company into its title for display, using empty text when the title is null.
 */
package app.talvelor.bike.ui.profileV2.fragments

import app.talvelor.bike.models.profile.CompanyItem

internal object ProfileLandingFragmentSetCompanyDetailsClosure3x1 : (CompanyItem) -> CharSequence {
    override fun invoke(it: CompanyItem): CharSequence = it.compony_title ?: ""
}
