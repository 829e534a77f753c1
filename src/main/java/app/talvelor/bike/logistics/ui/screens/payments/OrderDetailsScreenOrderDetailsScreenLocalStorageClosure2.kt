/*
 * Returns the LocalStorage instance for the given activity each time it is called, which fits it
 * for use as a lazy initializer.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.activity.ComponentActivity

import app.talvelor.bike.util.LocalStorage

internal class OrderDetailsScreenOrderDetailsScreenLocalStorageClosure2(
    private val context: ComponentActivity
) : () -> LocalStorage {

    override fun invoke(): LocalStorage =
        LocalStorage.getInstance(context)
}
