package app.talvelor.bike.ui.referAndEarn

import app.talvelor.bike.util.DynamicLinkUtil
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the referral creation results. On success it stores the share message,
 * switches the loading state on and builds the referral dynamic link to share.
 */
class CreateReferralFragmentOnViewCreatedClosure(
    private val fragment: CreateReferralFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            // collect never returns on its own, so this coroutine stays suspended here until its
            // scope is cancelled. Failed results are ignored.
            viewModel.resultFlow.collect { result ->
                result.onSuccess { response ->
                    benefitsViewModel.shareMessage = response.message
                    viewModel.setLoading(true)
                    // A null referralId is passed as an empty string. The share intent is only
                    // launched from the closure given to the link builder.
                    DynamicLinkUtil.createDynamicLinkForReferralsAndShare(
                        requireContext(),
                        viewModel.referralCode,
                        response.referralId ?: "",
                        CreateReferralFragmentLaunchShareIntentClosure(fragment, response)
                    )
                }
            }
        }
    }
}
