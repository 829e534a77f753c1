/*
 * Click handler hiding the container layout; throws if the fragment's binding is null.
 */
package app.talvelor.bike.ui.wallet.fragments

import android.view.View

class YuluMoneyDetailsFragmentSetClickListenersClosure10 (private val fragment: YuluMoneyDetailsFragment) : (View) -> Unit{
    override fun invoke(view: View) {
        fragment.binding!!.containerLayout.visibility = View.GONE
    }
}
