/*
 * Handles the result of submitting the files. The loading flag is cleared in both cases. Success
 * calls onUploadComplete(true), while failure only sets an error message, so onUploadComplete is
 * never called with false.
 */
package app.talvelor.bike.ui.kyc.viewModels

import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class KycViewModelStartFilesUploadToAwsS3Closure1x2(
    private val viewModel: KycViewModel,
    private val onUploadComplete: (Boolean) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        viewModel.loadingState.value = false
        if (success) {
            Timber.d("File successfully submitted to server")
            onUploadComplete(true)
        } else {
            Timber.d("Error in submitting files to server")
            viewModel.errorState.update { "Could not submit the documents. Please try again." }
        }
    }
}
