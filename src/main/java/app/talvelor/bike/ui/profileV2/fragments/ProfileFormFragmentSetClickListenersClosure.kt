/*
 * Click handler that launches ProfileFormFragmentSelectGenderClosure in the fragment's lifecycle
 * scope, so the coroutine is cancelled when that lifecycle is destroyed.
 */
package app.talvelor.bike.ui.profileV2.fragments

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class ProfileFormFragmentSetClickListenersClosure(private val fragment: ProfileFormFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.lifecycleScope.launch(block = ProfileFormFragmentSelectGenderClosure(fragment))
    }
}
