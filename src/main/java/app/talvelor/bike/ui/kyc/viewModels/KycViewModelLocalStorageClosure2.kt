/*
 * Supplies the LocalStorage instance built from the application context on every invoke.
 */
package app.talvelor.bike.ui.kyc.viewModels

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.util.LocalStorage

internal object KycViewModelLocalStorageClosure2 : () -> LocalStorage {
    override fun invoke(): LocalStorage {
        return LocalStorage.getInstance(YuluConsumerApplication.getInstance().applicationContext)
    }
}
