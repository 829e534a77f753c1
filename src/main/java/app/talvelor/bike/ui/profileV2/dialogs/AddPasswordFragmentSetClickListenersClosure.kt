/*
 * Click handler for the add-password dialog's save button: logs an analytics event, then hands the
 * save work to a coroutine block.
 */
package app.talvelor.bike.ui.profileV2.dialogs

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.launch

internal class AddPasswordFragmentSetClickListenersClosure(
    private val fragment: AddPasswordFragment,
    private val localStorage: LocalStorage
)  : Function1<View, Unit> {

    override fun invoke(view: View) {
        YuluConsumerApplication.getInstance().logEvent("SET-PASS-POPUP_SAVE_CTA-BTN")
        // Launching in the fragment's lifecycleScope cancels that block if the fragment is
        // destroyed.
        fragment.lifecycleScope.launch(
            block = AddPasswordFragmentSetClickListenersClosure1x1(fragment, localStorage)
        )

    }
}
