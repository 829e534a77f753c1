package app.talvelor.bike.ui.referAndEarn.screens

/**
 * Stateless object that accepts an Int and ignores it; invoke has no effect.
 */
internal object CreateReferralScreenCreateReferralScreenPreviewClosure2 : Function1<Int, Unit> {
    override fun invoke(p1: Int) {}
}
