/*
 * Leaves the amount screen through the activity's back dispatcher without calling onAmountChanged,
 * so no amount is reported.
 */
package app.talvelor.bike.ui.wynn.payments

import android.view.View

internal class WynnPaymentAmountSelectionFragmentOnViewCreatedClosure8(

    private val fragment: WynnPaymentAmountSelectionFragment

) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
