/*
 * Stores one item and its position when it is created, and reports both to the given
 * CallBackCatAdapter whenever it is invoked. The View argument is ignored.
 */
package app.talvelor.bike.ui.helpAndSupport.adapter

import android.view.View
import app.talvelor.bike.ui.helpAndSupport.listner.CallBackCatAdapter

internal class HelpAndSupportCategoryAdapterFaultyVehicleViewHolderBindClosure2(
    private val adapter: CallBackCatAdapter,
    private val item: Any,
    private val position: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onItemSelected(position, item)
    }
}
