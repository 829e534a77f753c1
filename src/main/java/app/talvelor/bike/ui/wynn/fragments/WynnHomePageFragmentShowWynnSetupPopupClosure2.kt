/*
 * Waits two seconds, then hides the host activity's loader. The as? cast skips this when there is
 * no activity or it is not a WynnBaseActivity.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.ui.wynn.WynnBaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class WynnHomePageFragmentShowWynnSetupPopupClosure2(private val fragment: WynnHomePageFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000)
        (fragment.activity as? WynnBaseActivity)?.hideLoader()
    }
}
