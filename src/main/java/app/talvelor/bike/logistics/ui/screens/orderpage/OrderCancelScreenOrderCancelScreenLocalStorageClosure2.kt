/*
 * Factory function object that returns the LocalStorage instance for the given activity, so the
 * lookup runs only when it is invoked.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.activity.ComponentActivity

import app.talvelor.bike.util.LocalStorage

internal class OrderCancelScreenOrderCancelScreenLocalStorageClosure2(
    private val context: ComponentActivity
): () -> LocalStorage {
    override fun invoke(): LocalStorage {
        return LocalStorage.getInstance(context)
    }
}
