/*
 * Reports a failed notify-count request by posting false, ignoring the exception itself.
 */
package app.talvelor.bike.ui.nps

internal class NpsNotifyCountFailure(private val viewModel: NpsViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        viewModel.npsNotifyFailure.postValue(false)
    }
}
