/*
 * Confirms the remaining amount by passing it to the fragment's onAmountChanged first. Back
 * navigation runs after that, so the value is handed over before the screen is left.
 */
package app.talvelor.bike.ui.wynn.payments

import android.view.View

internal class WynnPaymentAmountSelectionFragmentOnViewCreatedClosure7(

    private val fragment: WynnPaymentAmountSelectionFragment

) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.onAmountChanged(fragment.remainingAmount)
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
