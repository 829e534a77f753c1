package app.talvelor.bike.ui.referAndEarn.screens

/**
 * Accepts a String argument and discards it; invoking has no effect.
 */
internal object CreateReferralScreenCreateReferralScreenPreviewClosure4 : Function1<String, Unit> {
    override fun invoke(p1: String) {}
}
