package app.talvelor.bike.ui.ltr.fragments

import android.content.Intent
import android.view.View
import app.talvelor.bike.util.KotlinUtility

class SelfBatterySwapFragmentInitClickListenerClosure3(private val fragment: SelfBatterySwapFragment) : (View)->Unit{
    override fun invoke(it: View) {
        // The flag is cleared before finishing, while the activity is still alive.
        KotlinUtility.isInitialized = false
        fragment.requireActivity().runOnUiThread {
            val intent = Intent()
            intent.putExtra("RESULT_KEY", true)
            // -1 equals Activity.RESULT_OK, sent along with RESULT_KEY=true to the caller.
            fragment.requireActivity().setResult(-1, intent)
            fragment.requireActivity().finish()
        }
    }
}
