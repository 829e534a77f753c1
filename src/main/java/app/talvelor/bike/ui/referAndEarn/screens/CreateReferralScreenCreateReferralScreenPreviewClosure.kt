package app.talvelor.bike.ui.referAndEarn.screens

/**
 * Stateless no-argument callback object whose invoke does nothing.
 */
internal object CreateReferralScreenCreateReferralScreenPreviewClosure : Function0<Unit> {
    override fun invoke() {}
}
