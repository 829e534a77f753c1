/*
 * Toggles text-to-speech muting on each click, using the ivSpeak view's tag as the current state
 * and saving the choice under SWAP_SMART_SPEAK.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.view.View

import app.talvelor.bike.R
import app.talvelor.bike.customView.tooltip.CommonUtils

class BatterySwapProcessFragmentOnViewCreatedClosure13(private val fragment: BatterySwapProcessFragment) : (View) -> Unit {
    override operator fun invoke(view: View) {
        // A tag other than "muted" or "speak", including null, matches no branch, so the click
        // does nothing.
        when (fragment.binding.ivSpeak.tag) {
            "muted" -> {
                fragment.textToSpeechManager.muted = false
                fragment.binding.ivSpeak.tag = "speak"
                fragment.binding.ivSpeak.setImageResource(R.drawable.ic_stories_volume)
                // The preference holds true while muted and false while speech is on.
                CommonUtils.putBooleanPref(fragment.localStorage.preferences, "SWAP_SMART_SPEAK", false)
            }
            "speak" -> {
                fragment.textToSpeechManager.muted = true
                // Speech already in progress stops at once; an idle or null engine is left alone.
                fragment.textToSpeechManager.tts?.takeIf { it.isSpeaking }?.stop()
                fragment.binding.ivSpeak.tag = "muted"
                fragment.binding.ivSpeak.setImageResource(R.drawable.ic_stories_volume_muted)
                CommonUtils.putBooleanPref(fragment.localStorage.preferences, "SWAP_SMART_SPEAK", true)
                fragment.binding.speakProgress.cancelAnimation()
                fragment.binding.speakProgress.setVisibility(View.GONE)
            }
        }
    }
}
