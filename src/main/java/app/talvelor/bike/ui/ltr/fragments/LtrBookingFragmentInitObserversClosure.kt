/*
 * Switches the booking screen between loading and idle. While loading it shows the loader, hides
 * both price texts and disables booking. Once idle it enables booking only when the fragment's
 * stored estimate has a plan available.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.view.View

internal class LtrBookingFragmentInitObserversClosure(private val fragment: LtrBookingFragment) : (Boolean) -> Unit {

    override fun invoke(isLoading: Boolean) {
        fragment.binding?.apply {
            if (isLoading) {
                loader.visibility = View.VISIBLE
                bookButton.isEnabled = false
                planPriceText.visibility = View.GONE
                planPerDayText.visibility = View.GONE
            } else {
                loader.visibility = View.GONE
                // A missing estimate counts as no plan, so the button stays disabled.
                bookButton.isEnabled = fragment.estimateResponse?.plan_available == true
                planPriceText.visibility = View.VISIBLE
                planPerDayText.visibility = View.VISIBLE
            }
        }
    }
}
