package app.talvelor.bike.ui.ridehistory.adapters

import android.view.View

/**
 * Shared no-op handler for a view and text, used where no click action is supplied.
 */
internal object InvoiceDetailsAdapterClosure : (View, String) -> Unit {
  override fun invoke(view: View, text: String) {
    // Default click handler: does nothing
  }
}
