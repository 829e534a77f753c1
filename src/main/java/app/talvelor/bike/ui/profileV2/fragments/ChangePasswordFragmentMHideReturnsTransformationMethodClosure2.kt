/*
 * Returns a new HideReturnsTransformationMethod each time it is invoked as a no-argument function.
 */
package app.talvelor.bike.ui.profileV2.fragments

import android.text.method.HideReturnsTransformationMethod

internal object ChangePasswordFragmentMHideReturnsTransformationMethodClosure2 : () -> HideReturnsTransformationMethod {
    override fun invoke() = HideReturnsTransformationMethod()
}
