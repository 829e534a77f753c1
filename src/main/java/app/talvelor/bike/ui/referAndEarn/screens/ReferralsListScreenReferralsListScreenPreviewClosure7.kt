/*
 * Builds a fixed sample of six referrals, wraps them in a UserReferralResponse, and renders
 * ReferralsListBody with a UiState whose selected tab is "Pending". The six preview closure
 * objects are passed as the body's callbacks. The status values split into "pending" for the first
 * three and "success" for the last three. The type values mix "rental" and "shared", so every
 * status and type pairing appears at least once. After rendering, the block stores a new instance
 * of itself built from the flags it computed, so a restart runs the same work again.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RecomposeScopeImplKt
import app.talvelor.bike.models.referrals.UserReferralModel
import app.talvelor.bike.models.referrals.UserReferralResponse
import app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralsListViewModel

internal class ReferralsListScreenReferralsListScreenPreviewClosure7(
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changedFlags: Int
    ) {
        // The stored changed value is ORed with 1 before going through RecomposeScopeImplKt.a. The
        // result decides whether the body below is skipped and is also the value the re-registered
        // instance carries.
        val updatedChanged = RecomposeScopeImplKt.a(changed or 1)
        val impl = composer as ComposerImpl
        impl.Z(1286278197)
        // Only when updatedChanged is 0 and impl.A() returns true does this call impl.Q() instead
        // of building the sample data and the body.
        if (updatedChanged == 0 && impl.A()) {
            impl.Q()
        } else {
            val referrals = listOf(
                UserReferralModel(
                    "Anil Rao", "Pending since 21 May", 1709640321L, "", "pending", "",
                    "91", "", "", "rental", true
                ),
                UserReferralModel(
                    "Anil Rao", "Pending since 21 May", 1709640321L, "", "pending", "",
                    "91", "", "", "rental", true
                ),
                UserReferralModel(
                    "Anil Rao", "Pending since 21 May", 1709640321L, "", "pending", "",
                    "91", "", "", "shared", true
                ),
                UserReferralModel(
                    "Anil Rao", "Pending since 21 May", 1709640321L, "", "success", "",
                    "91", "", "", "shared", true
                ),
                UserReferralModel(
                    "Anil Rao", "Pending since 21 May", 1709640321L, "", "success", "",
                    "91", "", "", "shared", true
                ),
                UserReferralModel(
                    "Anil Rao", "Pending since 21 May", 1709640321L, "", "success", "",
                    "91", "", "", "rental", true
                )
            )
            // The same referrals list instance goes into this response and into the UiState below,
            // so both hold identical entries.
            val response = UserReferralResponse(
                3,
                4,
                "Unlimited rewards for \nevery friend you invite",
                "Refer now",
                null,
                referrals
            )
            ReferralsListBody(
                ReferralsListViewModel.UiState("Pending", "", response, referrals),
                ReferralsListScreenReferralsListScreenPreviewClosure,
                ReferralsListScreenReferralsListScreenPreviewClosure2,
                ReferralsListScreenReferralsListScreenPreviewClosure3,
                ReferralsListScreenReferralsListScreenPreviewClosure4,
                ReferralsListScreenReferralsListScreenPreviewClosure5,
                ReferralsListScreenReferralsListScreenPreviewClosure6,
                impl,
                1797560
            )
        }
        // Registers this block so the scope can restart on recomposition
        val scope = impl.t()
        if (scope != null) {
            // The new instance takes updatedChanged rather than the original changed, so the next
            // run starts from the flags computed in this call.
            scope.d = ReferralsListScreenReferralsListScreenPreviewClosure7(updatedChanged)
        }
    }

}
