/*
 * Handles clicks on the connect button. It launches connectClickCoroutine on the main dispatcher
 * in the fragment's lifecycle scope, so the work is cancelled with that lifecycle.
 */
package app.talvelor.bike.ui.wynn_charger.fragments

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConnectClickListener(private val fragment: ChargerHomeFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.connectClickCoroutine()
        }
    }
}
