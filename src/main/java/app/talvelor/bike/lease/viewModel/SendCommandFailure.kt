/*
 * Handles a failed command by posting false to the view model's errorLiveData.
 */
package app.talvelor.bike.lease.viewModel

internal class SendCommandFailure(private val viewModel: RentalViewModel):(Throwable)->Unit {
    override fun invoke(error: Throwable) {
        viewModel.errorLiveData.postValue(false)
    }
}
