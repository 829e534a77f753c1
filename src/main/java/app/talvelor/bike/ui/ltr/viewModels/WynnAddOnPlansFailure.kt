/*
 * On a failed add-on plans request, posts false to kiloPopupLiveData and clears pollingLiveData
 * with null.
 */
package app.talvelor.bike.ui.ltr.viewModels

class WynnAddOnPlansFailure(private val model: LtrJourneyViewModel) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        model.kiloPopupLiveData.postValue(false)
        model.pollingLiveData.postValue(null)
    }
}
