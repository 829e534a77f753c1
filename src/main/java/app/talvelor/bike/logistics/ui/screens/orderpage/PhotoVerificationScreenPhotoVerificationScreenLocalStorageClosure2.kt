/*
 * Each call looks up the LocalStorage instance for the given activity, so the lookup waits until a
 * caller asks.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.activity.ComponentActivity
import app.talvelor.bike.util.LocalStorage

internal class PhotoVerificationScreenPhotoVerificationScreenLocalStorageClosure2(
    private val context: ComponentActivity
) : () -> LocalStorage {
    override fun invoke(): LocalStorage {
        return LocalStorage.getInstance(context)
    }
}
