/*
 * An empty no-argument callback; calling it has no effect.
 */
package app.talvelor.bike.ui.ltr.viewModels

object LtrNewOnboardingViewModelGetMyProfileClosure2x2 : () -> Unit {
    override fun invoke() {
    }
}
