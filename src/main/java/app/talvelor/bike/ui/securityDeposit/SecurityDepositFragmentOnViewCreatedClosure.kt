/*
 * Responds to keyboard state changes. It hides the title and the deposit description list while
 * the keyboard is open. When the keyboard is not open, each view shows only if depositResponse has
 * non-empty text for it.
 */
package app.talvelor.bike.ui.securityDeposit

import android.view.View
import app.talvelor.bike.base.KeyboardState

internal class SecurityDepositFragmentOnViewCreatedClosure(private val fragment: SecurityDepositFragment) :
        (KeyboardState?) -> Unit {
        override fun invoke(state: KeyboardState?) {
            state?.let {
                // A null state changes nothing. isAdded skips the update once the fragment is
                // detached. binding must still be non-null, or the !! throws.
                if (fragment.isAdded) fragment.binding!!.run {
                    tvTitle.visibility =
                        if (!fragment.depositResponse?.title.isNullOrEmpty() && it != KeyboardState.OPEN) View.VISIBLE else View.GONE
                    rvDepositDescription.visibility =
                        if (fragment.depositResponse?.description.isNullOrEmpty() || it == KeyboardState.OPEN) View.GONE else View.VISIBLE
                }
            }
        }
    }
