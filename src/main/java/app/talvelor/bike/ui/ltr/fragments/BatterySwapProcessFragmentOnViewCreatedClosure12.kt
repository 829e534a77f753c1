/*
 * Stateless callback that accepts a nullable view and does nothing with it.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.view.View

object BatterySwapProcessFragmentOnViewCreatedClosure12 : (View?) -> Unit {
    override operator fun invoke(view: View?) { /* no-op */ }
}
