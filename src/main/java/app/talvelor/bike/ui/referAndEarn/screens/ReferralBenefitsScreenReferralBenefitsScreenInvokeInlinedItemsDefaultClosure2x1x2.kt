/*
 * Maps a list index to a key by fetching that benefit from the captured list and applying the
 * captured key function. The declared types make the result non-null, and an index outside the
 * list makes get throw.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import app.talvelor.bike.models.referrals.ReferralBenefitModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ReferralBenefitsScreenReferralBenefitsScreenInvokeInlinedItemsDefaultClosure2x1x2(
    private val key:Function1<ReferralBenefitModel, Any>,
    private val `$referralBenefits`:List<ReferralBenefitModel>):Lambda<Any>(1),Function1<Int,Any>{

    override fun invoke(p1:Int):Any{
        val it = `$referralBenefits`.get(p1)
        return key(it)
    }
}
