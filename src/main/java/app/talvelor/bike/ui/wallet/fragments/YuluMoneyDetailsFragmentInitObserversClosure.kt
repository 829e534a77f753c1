/*
 * Shows the fragment's loader (calling showLoader with false) when the flag is true and hides it
 * otherwise.
 */
package app.talvelor.bike.ui.wallet.fragments

internal class YuluMoneyDetailsFragmentInitObserversClosure(
    private val fragment: YuluMoneyDetailsFragment
) : (Boolean) -> Unit {

    override fun invoke(isLoading: Boolean) {
        if (isLoading) fragment.showLoader(false)
        else fragment.hideLoader()
    }
}
