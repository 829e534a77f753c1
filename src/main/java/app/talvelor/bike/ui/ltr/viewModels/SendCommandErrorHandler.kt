/*
 * Maps every send-command error, whatever its type, to Result.success(false).
 */
package app.talvelor.bike.ui.ltr.viewModels

internal class SendCommandErrorHandler(
    private val onResult: (Result<Boolean>) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        onResult(Result.success(false))
    }
}
