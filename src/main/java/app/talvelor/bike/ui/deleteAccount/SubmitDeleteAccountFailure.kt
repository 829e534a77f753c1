/*
 * On a failed submit request, only hides the progress indicator; nothing is posted to
 * submitResult.
 */
package app.talvelor.bike.ui.deleteAccount

internal class SubmitDeleteAccountFailure (private val viewModel: DeleteAccountViewModel) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        viewModel.progressVisible.postValue(false)
    }
}
