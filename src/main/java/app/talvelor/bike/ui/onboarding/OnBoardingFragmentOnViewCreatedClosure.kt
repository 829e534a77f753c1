/*
 * Acts as a coroutine body for the onboarding fragment. It reads the stored referral message and
 * logs a referral-received tracking event.
 */
package app.talvelor.bike.ui.onboarding

import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.CoroutineScope

/*
* This method will confirm that referral code is received or not.
*
*/
internal class OnBoardingFragmentOnViewCreatedClosure(private val fragment: OnBoardingFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The event is sent only when the message is non-empty and the fragment is still attached;
        // otherwise nothing happens.
        LocalStorage.getInstance(fragment.requireContext()).referralCodeMessage.takeIf { it?.isNotEmpty() == true && fragment.isAdded }
            ?.run { fragment.trackEvent("ONBD-TR-CALL_REFERRAL-RECEIVED") }
    }
}
