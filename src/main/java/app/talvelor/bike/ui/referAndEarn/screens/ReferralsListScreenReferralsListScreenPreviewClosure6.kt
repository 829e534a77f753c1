package app.talvelor.bike.ui.referAndEarn.screens

/**
 * Takes no arguments and does nothing beyond returning Unit.
 */
internal object ReferralsListScreenReferralsListScreenPreviewClosure6 : Function0<Unit> {
    override fun invoke() = Unit
}
