/*
 * Returns each given string unchanged, typed as a CharSequence.
 */
package app.talvelor.bike.ui.profileV2.fragments

internal object ProfileFormFragmentProcessUserSelectedCompanyDataClosure1x1x5 : (String) -> CharSequence {
    override fun invoke(item: String): CharSequence = item
}
