package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.activity.ComponentActivity

import app.talvelor.bike.util.LocalStorage

/**
 * Lazily creates the [LocalStorage] used by the order page.
 */
internal class OrderWithMapScreenOrderWithMapScreenLocalStorageClosure2(
    private val context: ComponentActivity,
) : Function0<LocalStorage> {
    /**
     * Each call returns the app-wide LocalStorage (getInstance); it is wrapped in lazy by the
     * screen.
     */
    override fun invoke(): LocalStorage = LocalStorage.getInstance(context)
}
