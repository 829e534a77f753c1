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
     * Each call builds a new LocalStorage bound to the activity, so it should be wrapped in lazy
     * to share one instance.
     */
    override fun invoke(): LocalStorage = LocalStorage(context)
}
