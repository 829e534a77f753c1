/*
 * On a failed details request, only hides the progress indicator and leaves deleteAccountDetails
 * unchanged.
 */
package app.talvelor.bike.ui.deleteAccount

internal class OnGetDeleteAccountDetailsFailure(private val viewModel: DeleteAccountViewModel) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        viewModel.progressVisible.postValue(false)
    }
}
