/*
 * Closes the held input stream when invoked; a null stream does nothing.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import java.io.InputStream

internal class CloseStreamAction(private val stream: InputStream?) : () -> Unit {
    override fun invoke() {
        stream?.close()
    }
}
