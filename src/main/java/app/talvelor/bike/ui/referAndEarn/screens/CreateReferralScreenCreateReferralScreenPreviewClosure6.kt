package app.talvelor.bike.ui.referAndEarn.screens

/**
 * No-argument callback object whose invoke performs no action.
 */
internal object CreateReferralScreenCreateReferralScreenPreviewClosure6 : Function0<Unit> {
    override fun invoke() {

    }

}
