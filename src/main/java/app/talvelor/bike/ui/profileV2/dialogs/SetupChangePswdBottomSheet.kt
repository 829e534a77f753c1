package app.talvelor.bike.ui.profileV2.dialogs

import android.os.Bundle
import app.talvelor.bike.ui.profileV2.fragments.ChangePasswordFragment
import app.talvelor.bike.util.LocalStorage

/**
 * The profile's password sheet: it opens on changing the password when the rider has one, else on
 * setting one (the profile change sheet with that screen first).
 */
class SetupChangePswdBottomSheet : ProfileChangeFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        if (arguments == null) {
            val passwordSet = LocalStorage.getInstance(requireContext()).user?.isPasswordSet == 1
            arguments = Bundle().also {
                it.putString(
                    "OPEN_FRAG",
                    if (passwordSet) ChangePasswordFragment::class.java.name else AddPasswordFragment::class.java.name
                )
                it.putString("Source", "profile")
            }
        }
        super.onCreate(savedInstanceState)
    }
}
