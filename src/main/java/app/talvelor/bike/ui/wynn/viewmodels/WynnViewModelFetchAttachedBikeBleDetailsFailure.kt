/*
 * Error callback for the BLE details fetch that clears the loading flag and posts null menu data.
 */
package app.talvelor.bike.ui.wynn.viewmodels

internal class WynnViewModelFetchAttachedBikeBleDetailsFailure(private val viewModel: WynnViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.orderStatusLoading.postValue(false)
        viewModel.menuPageLiveData.postValue(null)
    }
}
