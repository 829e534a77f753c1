/*
 * Click handler that closes the profile form by dismissing the fragment.
 */
package app.talvelor.bike.ui.profileV2.fragments

import android.view.View

internal class ProfileFormFragmentSetClickListenersClosure4(private val fragment: ProfileFormFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.dismiss()
    }
}
