/*
 * Accepts a string and a boolean, ignores both, and returns Unit.
 */
package app.talvelor.bike.ui.referAndEarn.screens

internal object ReferralsListScreenReferralsListScreenPreviewClosure2 : Function2<String, Boolean, Unit> {
    override fun invoke(str: String, bool: Boolean) = Unit
}
