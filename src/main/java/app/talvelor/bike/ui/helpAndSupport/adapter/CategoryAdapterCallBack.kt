/*
 * Relays a grid item selection, with its position and item unchanged, to the owning
 * HelpAndSupportCategoryAdapter's callback.
 */
package app.talvelor.bike.ui.helpAndSupport.adapter

class CategoryAdapterCallBack(
    val adapter: HelpAndSupportCategoryAdapter,
) : GridMainCategoryAdapter.CallBack {
    override fun onItemSelected(position: Int, item: Any) {
        adapter.callback.onItemSelected(position, item)
    }
}
