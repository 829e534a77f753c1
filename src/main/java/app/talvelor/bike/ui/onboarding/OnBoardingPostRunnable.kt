package app.talvelor.bike.ui.onboarding

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * Work posted to a view of the onboarding sheet after a back navigation. Type 1: the phone number
 * screen came back, so its number field gets the focus and the keyboard again.
 */
class OnBoardingPostRunnable(private val fragment: Fragment, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            1 -> {
                val userExists = fragment as UserExistsFragmentV2
                if (!userExists.isAdded) return
                val input = userExists.binding?.tieMobileNumber ?: return
                input.requestFocus()
                input.setSelection(input.text?.length ?: 0)
                val imm = userExists.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
