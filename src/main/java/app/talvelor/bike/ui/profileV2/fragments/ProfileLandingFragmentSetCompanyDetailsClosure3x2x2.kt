/*
 * Passes each string through unchanged as display text.
 */
package app.talvelor.bike.ui.profileV2.fragments

internal object ProfileLandingFragmentSetCompanyDetailsClosure3x2x2 : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence {
        return it
    }
}
