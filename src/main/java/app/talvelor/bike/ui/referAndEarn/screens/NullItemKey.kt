/*
 * Gives every list item the same null content type.
 */
package app.talvelor.bike.ui.referAndEarn.screens

object NullItemKey : Function1<Any, Nothing?> {
    override fun invoke(referral: Any): Nothing? = null
}
