/*
 * After a one-second delay, decides whether to open the refer-and-earn screen on its leaderboard
 * tab. It compares a launch time kept in wynnPrefs with a day count from remote config, and
 * rewrites the stored time only when the screen is opened.
 */
package app.talvelor.bike.ui.wynn

import android.content.Intent
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.ui.referAndEarn.ReferAndEarnActivity
import app.talvelor.bike.util.LocalStorage
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * After a short delay, opens the referral leaderboard unless it was opened within
 * the configured number of days.
 */
internal class WynnBaseActivityRedirectToReferAndEarnClosure(
    private val activity: WynnBaseActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)

        var todayDate = System.currentTimeMillis()

        var lastLaunchTime = LocalStorage.getInstance(activity).wynnPrefs.getLong("lastLaunchTime", 0L)

        // Partial days are dropped, so 47 hours since the last launch gives 1 day.
        var diff = TimeUnit.MILLISECONDS.toDays(todayDate - lastLaunchTime)

        var referralLeaderboardAutoShowDaysCount = YuluConsumerApplication.getInstance()
            .remoteConfig
            .getLong("REFERRAL_LEADERBOARD_AUTO_SHOW_DAYS_COUNT")

        // A stored 0 means the screen has never been launched, so it opens the first time whatever
        // the remote day count is.
        if (lastLaunchTime == 0.toLong() || diff >= referralLeaderboardAutoShowDaysCount) {
            val intent = Intent(activity, ReferAndEarnActivity::class.java)
            LocalStorage.getInstance(activity).wynnPrefs.edit().putLong("lastLaunchTime", todayDate).apply()
            intent.putExtra("default_launch_screen_on_refer_and_activity", "REFERRAL_LEADERBOARD")
            activity.startActivity(intent)
        }
    }
}
