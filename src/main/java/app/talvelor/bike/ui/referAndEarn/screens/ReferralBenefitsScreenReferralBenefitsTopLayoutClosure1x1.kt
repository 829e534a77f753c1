/*
 * Supplies the page content for a horizontal pager. For a page index it reads the banner entry at
 * that position in response.referralBanner and passes its image URL, title and subtitle to
 * carouselItem, along with SizeKt.g(Modifier) and the fixed flags 6 and 0.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.talvelor.bike.models.referrals.ReferralBenefitsResponse
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class ReferralBenefitsScreenReferralBenefitsTopLayoutClosure1x1(private  val response: ReferralBenefitsResponse):Lambda<Unit>(4),Function4<PagerScope?, Int, Composer?, Int, Unit>{
    override fun invoke(p1:PagerScope?, p2: Int, p3: Composer?, p4: Int) {
        val `$this$HorizontalPager` = p1
        val index = p2
        val composer = p3
        val `$changed` = p4
        // The page index must lie within referralBannerDataModels; the entry is looked up once for
        // each of the three fields.
        carouselItem(
            SizeKt.g(Modifier),
            response.referralBanner.referralBannerDataModels[index].imageUrl,
            response.referralBanner.referralBannerDataModels[index].title,
            response.referralBanner.referralBannerDataModels[index].subtitle,
            composer,
            6,
            0
        )
    }
}
