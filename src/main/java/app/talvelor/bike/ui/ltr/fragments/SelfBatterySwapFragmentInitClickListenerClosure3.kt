package app.talvelor.bike.ui.ltr.fragments

import android.content.Intent
import android.view.View
import app.talvelor.bike.util.KotlinUtility

class SelfBatterySwapFragmentInitClickListenerClosure3(private val fragment: SelfBatterySwapFragment) : (View)->Unit{
    override fun invoke(it: View) {
        // The flag is cleared before finishing, while the activity is still alive.
        KotlinUtility.isInitialized = false
        // RESULT_OK (-1) with RESULT_KEY=true goes to the caller, then the screen finishes.
        fragment.requireActivity().runOnUiThread(SelfBatterySwapRunnable(fragment, 0))
    }
}
