/*
 * Accepts one string, ignores it, and only returns Unit.
 */
package app.talvelor.bike.ui.referAndEarn.screens

internal object ReferralsListScreenReferralsListScreenPreviewClosure3 : Function1<String, Unit> {
    override fun invoke(str: String) = Unit
}
