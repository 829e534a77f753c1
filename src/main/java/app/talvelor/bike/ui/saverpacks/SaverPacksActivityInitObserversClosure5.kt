package app.talvelor.bike.ui.saverpacks

/**
 * The screen's own loading flag, for the pack checks and the deposit: shown or hidden.
 */
internal class SaverPacksActivityInitObserversClosure5(
    private val activity: SaverPacksActivity
) : (Boolean?) -> Unit {
    override fun invoke(loading: Boolean?) {
        if (loading == true) activity.showProgress() else activity.hideProgress()
    }
}
