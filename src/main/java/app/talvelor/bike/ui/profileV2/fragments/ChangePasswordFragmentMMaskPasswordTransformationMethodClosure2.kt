/*
 * Returns a new MaskPasswordTransformationMethod on every invocation; the object itself keeps no
 * state.
 */
package app.talvelor.bike.ui.profileV2.fragments

import app.talvelor.bike.customView.MaskPasswordTransformationMethod

internal object ChangePasswordFragmentMMaskPasswordTransformationMethodClosure2 : () -> MaskPasswordTransformationMethod {
    override fun invoke() = MaskPasswordTransformationMethod()
}
