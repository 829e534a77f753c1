/*
 * Sends a key status update and passes each response to UpdateKeyResponseCollector.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.models.key_sharing.UpdateKeyRequest

internal suspend fun MyWynnFragment.sendUpdateKey(req: UpdateKeyRequest) {
    viewModel.updateKey(req).collect(UpdateKeyResponseCollector)
}
