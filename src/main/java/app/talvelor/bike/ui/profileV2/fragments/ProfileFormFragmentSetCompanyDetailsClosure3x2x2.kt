/*
 * Identity transform that returns each string unchanged as a CharSequence.
 */
package app.talvelor.bike.ui.profileV2.fragments

internal object ProfileFormFragmentSetCompanyDetailsClosure3x2x2 : Function1<String, CharSequence> {
    override fun invoke(text: String): CharSequence {
        return text
    }
}
