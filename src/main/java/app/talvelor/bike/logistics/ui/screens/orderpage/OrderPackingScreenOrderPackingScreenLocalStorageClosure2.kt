package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.activity.ComponentActivity

import app.talvelor.bike.util.LocalStorage

/**
 * Supplier for a lazily created LocalStorage bound to the activity.
 */
internal class OrderPackingScreenOrderPackingScreenLocalStorageClosure2(
    private val context: ComponentActivity,
) : () -> LocalStorage {
    /**
     * Builds a new instance on every call; Lazy callers invoke it once.
     */
    override fun invoke(): LocalStorage =
        LocalStorage(context)
}
