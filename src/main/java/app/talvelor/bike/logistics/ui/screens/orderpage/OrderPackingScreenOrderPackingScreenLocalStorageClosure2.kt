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
     * Returns the app-wide instance (getInstance); Lazy callers invoke it once.
     */
    override fun invoke(): LocalStorage =
        LocalStorage.getInstance(context)
}
