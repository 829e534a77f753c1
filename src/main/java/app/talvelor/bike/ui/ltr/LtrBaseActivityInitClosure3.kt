/*
 * Zero-argument function object that refreshes the activity's home-page assets each time it is
 * invoked.
 */
package app.talvelor.bike.ui.ltr

class LtrBaseActivityInitClosure3(private val activity: LtrBaseActivity) : () -> Unit {
    override fun invoke() = activity.refreshHomeAssets()
}
