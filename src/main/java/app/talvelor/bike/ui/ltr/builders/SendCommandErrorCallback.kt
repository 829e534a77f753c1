/*
 * Failure handler that takes a Throwable and discards it.
 */
package app.talvelor.bike.ui.ltr.builders

internal class SendCommandErrorCallback : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // errors are ignored
    }
}
