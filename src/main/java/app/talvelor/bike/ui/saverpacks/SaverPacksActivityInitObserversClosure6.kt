package app.talvelor.bike.ui.saverpacks

/**
 * A message the server answered instead of data is shown to the rider.
 */
internal class SaverPacksActivityInitObserversClosure6(
    private val activity: SaverPacksActivity
) : (Any?) -> Unit {
    override fun invoke(message: Any?) {
        if (message is String && message.isNotEmpty()) activity.showToast(message)
    }
}
