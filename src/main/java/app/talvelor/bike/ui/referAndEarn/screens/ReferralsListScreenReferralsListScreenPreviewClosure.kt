/*
 * Takes no arguments, does nothing and returns Unit when invoked.
 */
package app.talvelor.bike.ui.referAndEarn.screens

internal object ReferralsListScreenReferralsListScreenPreviewClosure : Function0<Unit> {
    override fun invoke() = Unit
}
