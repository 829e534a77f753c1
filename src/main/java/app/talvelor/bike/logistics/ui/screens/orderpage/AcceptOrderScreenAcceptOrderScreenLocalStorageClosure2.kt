/*
 * Lazy factory that returns the LocalStorage for the captured context through its getInstance
 * accessor.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.content.Context
import app.talvelor.bike.util.LocalStorage

internal class AcceptOrderScreenAcceptOrderScreenLocalStorageClosure2 (
    private val context: Context
) : () -> LocalStorage {
    override fun invoke(): LocalStorage {
        return LocalStorage.getInstance(context)

    }

}
