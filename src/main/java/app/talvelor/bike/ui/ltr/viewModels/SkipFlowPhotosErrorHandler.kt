/*
 * Replaces any upload error with one generic failure, dropping the original throwable.
 */
package app.talvelor.bike.ui.ltr.viewModels

internal class SkipFlowPhotosErrorHandler(
    private val onResult: (Result<Boolean>) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        onResult(Result.failure(Exception("Something went wrong")))
    }
}
