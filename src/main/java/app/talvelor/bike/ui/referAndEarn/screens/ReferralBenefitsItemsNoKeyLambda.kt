/*
 * A single shared function object that returns null for every argument, whatever its value or
 * type.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object ReferralBenefitsItemsNoKeyLambda:Lambda<Nothing?>(1),Function1<Any?,Nothing?> {
    override fun invoke(p1: Any?): Nothing? = null
}
