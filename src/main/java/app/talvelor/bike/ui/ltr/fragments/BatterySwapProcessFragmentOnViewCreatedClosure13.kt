package app.talvelor.bike.ui.ltr.fragments

import android.view.View

import app.talvelor.bike.R
import app.talvelor.bike.customView.tooltip.CommonUtils

/**
 * Toggles text-to-speech. The view tag records the current state, either "muted" or "speak", and
 * any other tag does nothing.
 */
class BatterySwapProcessFragmentOnViewCreatedClosure13(private val fragment: BatterySwapProcessFragment) : (View) -> Unit {
    override operator fun invoke(view: View) {
        when (fragment.binding.ivSpeaker.tag) {
            "muted" -> {
                fragment.textToSpeechManager.muted = false
                fragment.binding.ivSpeaker.tag = "speak"
                fragment.binding.ivSpeaker.setImageResource(R.drawable.ic_stories_volume)
                // The stored SWAP_SMART_SPEAK value is true while muted and false while speaking.
                CommonUtils.putBooleanPref(fragment.getLocalStorage().preferences, "SWAP_SMART_SPEAK", false)
            }
            "speak" -> {
                fragment.textToSpeechManager.muted = true
                // Speech already in progress is stopped at once instead of being allowed to
                // finish.
                fragment.getTextToSpeechManager().textToSpeech?.takeIf { it.isSpeaking }?.stop()
                fragment.binding.ivSpeaker.tag = "muted"
                fragment.binding.ivSpeaker.setImageResource(R.drawable.ic_stories_volume_muted)
                CommonUtils.putBooleanPref(fragment.getLocalStorage().preferences, "SWAP_SMART_SPEAK", true)
                fragment.binding.speakingAnimationView.f()
                // The speaking animation is hidden only when muting; unmuting does not show it
                // again.
                fragment.binding.speakingAnimationView.setVisibility(View.GONE)
            }
        }
    }
}
