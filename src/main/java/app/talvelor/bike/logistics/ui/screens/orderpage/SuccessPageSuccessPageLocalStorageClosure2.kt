/*
 * Wraps LocalStorage.getInstance as a no-argument function, so each call uses the stored context.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.content.Context

import app.talvelor.bike.util.LocalStorage

internal class SuccessPageSuccessPageLocalStorageClosure2(
    private val context: Context
) : Function0<LocalStorage> {

    override fun invoke(): LocalStorage {
        return LocalStorage.getInstance(context)
    }
}
