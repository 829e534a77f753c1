/*
 * Callback for the OTP dialog shown by PreInitiateBikeAttachResultHandler. onRefresh dismisses
 * that dialog synchronously, onBack continues the bike attach for the stored bike number, and
 * every other callback does nothing.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.ui.profileV2.callback.ProfileChangeCallback

// Profile change callback for the OTP dialog shown before attaching a bike
class PreInitiateProfileChangeCallback(
    private val fragment: LtrJourneyMapFragment,
    private val bikeNumber: String
) : ProfileChangeCallback {
    override fun onFieldChanged(fieldName: String, newValue: String) {}
    override fun onRefresh() {
        fragment.profileDialog?.dismissNow()
    }
    override fun onSave() {}
    override fun onEdit() {}
    override fun onBack() {
        fragment.proceedWithBikeAttach(bikeNumber)
    }
    override fun onReset() {}
    override fun onLogout() {}

    override fun onDelete() {

    }

}
