/*
 * Each invoke builds a new GridMainCategoryAdapter over the outer adapter's extraItems, with
 * selections routed back through CategoryAdapterCallBack.
 */
package app.talvelor.bike.ui.helpAndSupport.adapter

internal class HelpAndSupportCategoryAdapterAdapterClosure2(
    private val outer: HelpAndSupportCategoryAdapter,
) : () -> GridMainCategoryAdapter {
    override fun invoke(): GridMainCategoryAdapter {
        return GridMainCategoryAdapter(outer.extraItems, CategoryAdapterCallBack(outer))
    }
}
