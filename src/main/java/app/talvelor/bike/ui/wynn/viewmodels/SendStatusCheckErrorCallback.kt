/*
 * Maps any failed status-check call to a null result paired with a generic message.
 */
package app.talvelor.bike.ui.wynn.viewmodels

class SendStatusCheckErrorCallback(
    private val model: WynnViewModel
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        model.wynnStatusLiveData.postValue(null to "Something went wrong")
    }
}
