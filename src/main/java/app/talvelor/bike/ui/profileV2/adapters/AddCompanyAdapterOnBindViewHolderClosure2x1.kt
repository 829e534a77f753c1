/*
 * Returns each string unchanged as a CharSequence, an identity transform for joinToString.
 */
package app.talvelor.bike.ui.profileV2.adapters

internal object AddCompanyAdapterOnBindViewHolderClosure2x1 : Function1<String, CharSequence> {
    override fun invoke(it: String): CharSequence {
        return it
    }
}
