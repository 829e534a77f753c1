package app.talvelor.bike.ui.wynn.fragments

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Shows the unlock bar shortly after the page has been drawn
internal suspend fun WynnWebViewFragment.showAfterPageCommit(){
    // Waits 200 ms after the commit before showing the bar; it runs on lifecycleScope, so it is
    // cancelled if the fragment's lifecycle ends first.
    delay(200)

    withContext(Dispatchers.Main) {
        binding.unlockParent.visibility = View.VISIBLE
    }
}
internal fun WynnWebViewFragment.hideUnlockParent(){
    binding.unlockParent.visibility = View.GONE
}
