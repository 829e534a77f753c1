package app.talvelor.bike.ui.referAndEarn

import android.content.Intent
import app.talvelor.bike.models.referrals.CreateReferralResponse

/**
 * Runs with the referral link once it is built: the loading state goes off and the system share
 * sheet opens with the share message and the link; its result comes back to the fragment's
 * share launcher.
 */
class CreateReferralFragmentLaunchShareIntentClosure(
    private val fragment: CreateReferralFragment,
    private val response: CreateReferralResponse
) : (String) -> Unit {
    override fun invoke(link: String) {
        with(fragment) {
            viewModel.setLoading(false)
            val message = benefitsViewModel.shareMessage ?: response.message ?: ""
            val sendIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, "$message\n$link".trim())
            }
            shareLauncher.launch(Intent.createChooser(sendIntent, null))
        }
    }
}
