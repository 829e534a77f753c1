/*
 * Maps a list index to a content type by fetching that entry from the captured benefit list and
 * passing it to the captured contentType function; an index outside the list makes get throw.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import app.talvelor.bike.models.referrals.ReferralBenefitModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ReferralBenefitsItemContentTypeLambda(
    private val contentType:Function1<ReferralBenefitModel, Any?>,
    private val `$referralBenefits`:List<ReferralBenefitModel>
):Lambda<Any?>(1),Function1<Int, Any?>{
    override fun invoke(index: Int): Any? {
        val it = `$referralBenefits`.get(index)
        return contentType(it)
    }
}
