/*
 * Renders LeaderboardScreen for a preview from a hard-coded sample response parsed out of a JSON
 * literal, with no modifier and a click callback that does nothing. invoke recomputes its flags
 * and calls impl.Z with a constant. It then either calls impl.Q() or parses and draws the sample.
 * Afterwards it stores a new instance of this class, carrying the recomputed flags, in the d field
 * of the object that impl.t() returns.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.updateChangedFlags

import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.models.referrals.ReferralLeaderboardResponse
import app.talvelor.bike.ui.referAndEarn.uiState.LeaderboardUiState

internal class LeaderboardScreenLeaderboardScreenPreviewClosure2(
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int
    ) {
        // This local shadows the constructor field: the stored flags, with 0x1 ORed in and passed
        // through updateChangedFlags, drive both the branch below and the instance stored at the
        // end.
        val changed = updateChangedFlags(changed or 0x1)
        val impl = composer as ComposerImpl
        impl.Z(-1508123485)
        // The sample is skipped only when the recomputed flags are exactly zero and impl.A()
        // returns true.
        if (changed == 0 && impl.A()) {
            impl.Q()
        } else {
            // The sample holds ten participants with repeated ranks ("04" three times, "07" four
            // times) and a six-character first rank. It gives some titles as numbers and others as
            // strings. The as cast throws if fromJson returns null or another type.
            val leaderboardResponse = CommonUtils.fromJson(ReferralLeaderboardResponse::class.java, """{
    "show_empty_data_page": false,
    "referral_ranking_details": {
      "title": "Rankings",
      "participant": [
        {
          "total_successful_referrals": "₹14000000  • 7 referrals",
          "medal_icon_url": "https://assets.example/static-assets/2024/10/07/08/55/rankMedal3x.png",
          "rank": "010101",
          "name": "UserOne",
          "bg_color": ""
        },
        {
          "total_successful_referrals": "₹200  • 5 referrals",
          "medal_icon_url": "",
          "rank": "02",
          "name": "Qa",
          "bg_color": ""
        },
        {
          "total_successful_referrals": "₹150  • 3 referrals",
          "medal_icon_url": "",
          "rank": "03",
          "name": "Haha",
          "bg_color": ""
        },
        {
          "total_successful_referrals": "₹90000  • 2 referrals",
          "medal_icon_url": "",
          "rank": "04",
          "name": "UserThree",
          "bg_color": ""
        },
        {
          "total_successful_referrals": "₹100  • 2 referrals",
          "medal_icon_url": "",
          "rank": "04",
          "name": "9000000000",
          "bg_color": ""
        },
        {
          "total_successful_referrals": "₹100  • 2 referrals",
          "medal_icon_url": "",
          "rank": "04",
          "name": "newuser",
          "bg_color": ""
        },
        {
          "total_successful_referrals": "₹50  • 1 referrals",
          "medal_icon_url": "",
          "rank": "07",
          "name": "user3",
          "bg_color": ""
        },
        {
          "total_successful_referrals": "₹50  • 1 referrals",
          "medal_icon_url": "",
          "rank": "07",
          "name": "ref",
          "bg_color": ""
        },
        {
          "total_successful_referrals": "₹50  • 1 referrals",
          "medal_icon_url": "",
          "rank": "07",
          "name": "New",
          "bg_color": ""
        },
        {
          "total_successful_referrals": "₹50  • 1 referrals",
          "medal_icon_url": "",
          "rank": "07",
          "name": "Newt",
          "bg_color": ""
        }
      ]
    },
    "user_referral_ranking_details": {
      "title": "Your referrals",
      "total_referred_title": 0,
      "total_referred_subtitle": "Total",
      "user_rank": "Rank -",
      "total_successful_referrals_title": 0,
      "total_successful_referrals_subtitle": "Successful",
      "total_ecash_title": "0",
      "total_ecash_subtitle": "eCash"
    },
    "referral_bottom_card_details": {
      "icon_url": "https://assets.example/static-assets/2024/10/07/08/55/referalImage3x.png",
      "title": "Refer friends, earn money &\nbecome a leader.",
      "cta_text": "Refer now",
      "cta_bg_color": "#414141"
    }
  }""") as ReferralLeaderboardResponse
            // The response is wrapped in LeaderboardUiState. 0x1c0 and 0x1 fill the slots that
            // LeaderboardScreenLeaderboardScreenClosure4 fills with its changed and defaultBits
            // values.
            LeaderboardScreen(null, LeaderboardUiState(leaderboardResponse), {}, impl, 0x1c0, 0x1)
        }
        // This runs after either branch; when impl.t() returns null, nothing is stored.
        val scope = impl.t()
        if (scope != null) {
            scope.d = LeaderboardScreenLeaderboardScreenPreviewClosure2(changed)
        }
    }
}
