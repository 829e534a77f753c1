/*
 * Builds a fixed sample state and renders it through referralBenefitsContent. The state has two
 * benefit models, a banner model with four banner entries and four steps numbered 0 to 3, and a
 * response wrapping both, placed in a ReferralBenefitsUiState whose other fields keep their
 * defaults. The five PreviewClosure objects serve as callbacks. The flags come from the
 * constructor, not from p2. After drawing, a fresh instance carrying the computed flags is stored
 * on the scope returned by t(), and that instance builds the same sample state whenever it is
 * invoked.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RecomposeScopeImplKt
import app.talvelor.bike.models.referrals.BenefitsStepModel
import app.talvelor.bike.models.referrals.ReferralBannerDataModel
import app.talvelor.bike.models.referrals.ReferralBannerModel
import app.talvelor.bike.models.referrals.ReferralBenefitModel
import app.talvelor.bike.models.referrals.ReferralBenefitsResponse
import app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralBenefitsUiState
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ReferralBenefitsScreenReferralBenefitsPreviewClosure6(private val changed:Int):Lambda<Unit>(2),Function2<Composer?,Int,Unit>{

    override fun invoke(p1: Composer?, p2: Int) {
        val composer= p1
        // Bit 0 is set before calling a, so a captured 0 is passed as 1 and a captured 6 as 7.
        val `$changed` = RecomposeScopeImplKt.a(changed or 1)
        val composer2 = composer as ComposerImpl
        composer2.Z(1198797353)
        // Q() replaces building the data only when $changed is exactly 0 and A() returns true; any
        // set bit in $changed always leads to the else branch.
        if (`$changed` == 0 && composer2.A()) {
            composer2.Q()
        } else {
            val list = listOf(
                ReferralBenefitModel("Rentals", "Get 1-day free Exetnsion", "#015A69", "They get \u20b925% off",
                    "https://...", "Refer & Track", "https://assets.example/2024/07/07/54/whatsapp_image.png",
                    "Please use my referral code. ", "RENTALXX", "rental"),
                ReferralBenefitModel("Quick Ride", "Get \u20b940 eCash", "#3E4F71", "They get \u20b920 eCash",
                    "https://...", "Refer & Track", "https://assets.example/2024/07/07/54/whatsapp_image.png",
                    "Please use my referral code. ", "https://refer.example/SHARED", "shared")
            )
            val model = ReferralBannerModel(
                listOf(
                    ReferralBannerDataModel("Earn extra \u20b9400 eCash bonus",
                        "Refer 3 friends to unlock Bronze medal", "https://banner-images.example"),
                    ReferralBannerDataModel("Yay! You got Bronze medal!",
                        "Refer just 2 more friends to unlock Silver medal", "https://banner-images.example"),
                    ReferralBannerDataModel("Earn extra \u20b9500 eCash bonus",
                        "Refer just 2 more friends to unlock Silver medal", "https://banner-images.example"),
                    ReferralBannerDataModel("Yay! You got Silver medal!",
                        "Refer just 3 more friends to unlock Gold medal", "https://banner-images.example")
                ),
                listOf(
                    BenefitsStepModel(0, "You"),
                    BenefitsStepModel(1, "Bronze"),
                    BenefitsStepModel(2, "Silver"),
                    BenefitsStepModel(3, "Gold")
                ),
                "", 2, "", 77, "#B3BDC8", false, "#EDEDEC", "You", 2
            )
            // The response is the only value given to the ui state, so every other field that
            // referralBenefitsContent reads comes from the ReferralBenefitsUiState defaults.
            val response = ReferralBenefitsResponse("Unlimited rewards for every \nfriend you invite",
                "", true, list, model)
            referralBenefitsContent(
                uiState = ReferralBenefitsUiState(benefitsResponse = response),
                isReferralLeaderboardEnabled = true,
                onReferralsListClicked = ReferralBenefitsScreenReferralBenefitsPreviewClosure,
                onLeaderboardClicked = ReferralBenefitsScreenReferralBenefitsPreviewClosure2,
                onShareClick = ReferralBenefitsScreenReferralBenefitsPreviewClosure3,
                onReferClick = ReferralBenefitsScreenReferralBenefitsPreviewClosure4,
                onToastHidden = ReferralBenefitsScreenReferralBenefitsPreviewClosure5,
                composer = composer2,
                changed = 1797560
            )
        }
        // When t() returns null nothing is stored. Otherwise its d field gets a new instance built
        // with the already adjusted $changed, and that instance sets bit 0 again on top of it.
        val scopeUpdateScope: RecomposeScopeImpl? = composer2.t()
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = ReferralBenefitsScreenReferralBenefitsPreviewClosure6(`$changed`)
        }
    }
}
