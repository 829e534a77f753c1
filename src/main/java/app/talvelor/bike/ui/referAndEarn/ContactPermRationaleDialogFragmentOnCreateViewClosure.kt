/*
 * Composable content lambda for the rationale fragment: unless Compose reports that it can skip,
 * it renders the fragment's contact-permission screen, wiring in two fragment-bound callbacks and
 * the agreement-dialog action.
 */
package app.talvelor.bike.ui.referAndEarn

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

internal class ContactPermRationaleDialogFragmentOnCreateViewClosure(val fragment: ContactPermRationaleDialogFragment) :
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Skip recomposition when the inputs did not change
        if ((changed and 0xb) == 2) {
            val impl = composer as ComposerImpl
            if (impl.A()) {
                impl.Q()
                return
            }
        }
        // New callback objects are built on each recomposition, and each one holds only the
        // fragment.
        fragment.ContactPermissionScreen(
            ContactPermRationaleDialogFragmentOnCreateViewClosure1x1(fragment),
            ContactPermRationaleDialogFragmentOnCreateViewClosure1x2(fragment),
            AgreementDialogAction(fragment),
            composer,
            4096
        )
    }
}
