/*
 * Shows the loader while the observed flag is true and hides it otherwise.
 */
package app.talvelor.bike.ui.wynn

class WynnTokenActivityInitObserversClosure(val activity: WynnTokenActivity): (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it)
            activity.showLoader(true)
        else {
            activity.hideLoader()
        }
    }

}
