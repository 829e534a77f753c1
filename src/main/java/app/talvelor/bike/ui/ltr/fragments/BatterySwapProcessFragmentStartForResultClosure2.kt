/*
 * Registers a start-activity-for-result launcher on the fragment and routes each returned result
 * to the fragment's qrCodeHandler. A result that arrives while qrCodeHandler is null is dropped.
 * AndroidX requires registerForActivityResult to be called before the fragment reaches the started
 * state.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

internal class BatterySwapProcessFragmentStartForResultClosure2(private val fragment: BatterySwapProcessFragment) :
    () -> ActivityResultLauncher<Intent> {
    override fun invoke(): ActivityResultLauncher<Intent> {
        return fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), ActivityResultCallback { result ->
                fragment.qrCodeHandler?.onScanResult(result)
            }
        )
    }
}
