/*
 * Receives the result of a referral-hash check and applies it to AppIntroActivityV2. In mode 0 it
 * marks the referral as checked and sets the refer text. Any other mode also hides the progress
 * bar, then either goes home or moves the pager forward one page. Each value is cast to
 * ReferHashResponse, so a value of any other type throws.
 */
package app.talvelor.bike.ui.introV2

import android.view.View
import androidx.lifecycle.Observer
import app.talvelor.bike.ui.onboarding.models.ReferHashResponse
import timber.log.Timber

class ReferralResultObserver(private val activity: AppIntroActivityV2, private val mode: Int) : Observer<Any> {
    override fun onChanged(t: Any) {
        when(mode){
            0 ->{
                val result = t as ReferHashResponse
                activity.isReferralChecked = true
                result.let {
                    // An invalid code clears the refer text to an empty string.
                    if (result.isValid){
                        Timber.d("Valid Referral Code")
                        activity.viewModel.setReferText(result.referText)
                    } else {
                        Timber.d("Invalid Referral Code")
                        activity.viewModel.setReferText("")
                    }
                }
            }
            else -> {
                val result = t as ReferHashResponse
                activity.binding.progressBar.visibility = View.GONE
                result.let {
                    if (result.isValid){
                        Timber.d("Valid Referral Code")
                        activity.viewModel.setReferText(result.referText)
                    } else {
                        Timber.d("Invalid Referral Code")
                        activity.viewModel.setReferText("")
                    }
                    // Only an exact "SKIP" action goes home. Anything else advances the pager.
                    if (result.action == "SKIP"){
                        activity.navigateToHome()
                    } else{
                        val tempPosition = activity.binding.viewPager.currentItem
                        activity.binding.viewPager.currentItem = tempPosition+1
                        // Starting from page 1, the pager moves to page 2 and the call is
                        // onSlideChanged(1, 2), with the old page first.
                        activity.onSlideChanged(tempPosition,tempPosition+1)
                    }
                }
            }
        }

    }
}
