/*
 * Draws, inside a Row, an optional Glide image from model.ctaImageUrl followed by 12 sp text of
 * model.ctaText in avenirFamily.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.talvelor.bike.models.referrals.ReferralBenefitModel
import app.talvelor.bike.ui.theme.avenirFamily
import com.bumptech.glide.integration.compose.GlideImage
import kotlin.jvm.internal.Lambda

internal class ReferralBenefitsScreenReferralBenefitCardClosure1x2x2(
    private val model: ReferralBenefitModel
) : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(
        scope: RowScope,
        composer: Composer,
        i: Int
    ) {
        val impl = composer as ComposerImpl
        // Skips the body after impl.Q() only when i and 0x51 equals 16 and impl.A() holds. For
        // example, i = 17 masks to 17, so the body runs.
        if ((i and 0x51) == 16 && impl.A()) {
            impl.Q()
            return
        }
        // X(781824900) and r(false) bracket the optional image, so both run whether or not it
        // appears.
        impl.X(781824900)

        // The CTA image is shown only when a non-empty URL is present
        val showImage = model.ctaImageUrl?.isNotEmpty() ?: false

        if (showImage) {
            GlideImage(
                model = model.ctaImageUrl,
                contentDescription = "Share Image",
                modifier = Modifier.padding(end = 8.dp)
            )
        }
        impl.r(false)
        // A null ctaText becomes an empty string, so the Text is still composed.
        Text(
            text = model.ctaText ?: "",
            fontSize = 12.sp,
            fontWeight = FontWeight.g,
            fontFamily = avenirFamily
        )
    }
}
