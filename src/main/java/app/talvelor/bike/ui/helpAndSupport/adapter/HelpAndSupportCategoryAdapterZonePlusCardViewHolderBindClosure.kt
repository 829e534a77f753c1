/*
 * Holds one item and its position from construction, and passes them to the CallBackCatAdapter on
 * every invocation. The View it receives is not read.
 */
package app.talvelor.bike.ui.helpAndSupport.adapter

import android.view.View
import app.talvelor.bike.ui.helpAndSupport.listner.CallBackCatAdapter

internal class HelpAndSupportCategoryAdapterZonePlusCardViewHolderBindClosure(
    private val adapter: CallBackCatAdapter,
    private val item: Any,
    private val position: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onItemSelected(position, item)
    }
}
