package app.talvelor.bike.ui.saverpacks

/**
 * The view model's loading flag: true shows the progress, anything else hides it.
 */
internal class SaverPacksActivityInitObserversClosure4(
    private val activity: SaverPacksActivity
) : (Any?) -> Unit {
    override fun invoke(loading: Any?) {
        if (loading == true) activity.showProgress() else activity.hideProgress()
    }
}
