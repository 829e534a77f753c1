/*
 * Returns LocalStorage.getInstance for the captured activity each time it is invoked, so the
 * storage is fetched only when this is called.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.activity.ComponentActivity

import app.talvelor.bike.util.LocalStorage

internal class OrderHomeScreenOrderHomeScreenLocalStorageClosure2(
    private val context: ComponentActivity,
) : Function0<LocalStorage> {
    public override fun invoke(): LocalStorage = LocalStorage.getInstance(context)
}
