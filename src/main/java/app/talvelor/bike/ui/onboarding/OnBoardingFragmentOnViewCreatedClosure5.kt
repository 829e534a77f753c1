/*
 * Handles a tap on the login-issues control: it highlights that view, then opens login issues with
 * the status model's phone and country code, or with empty strings when there is no model.
 */
package app.talvelor.bike.ui.onboarding

import app.talvelor.bike.R
import app.talvelor.bike.customView.AnimateButtonOnTouchListener

class OnBoardingFragmentOnViewCreatedClosure5(val fragment: OnBoardingFragment) : AnimateButtonOnTouchListener() {
    override fun onClick() {
        fragment.highlightView(R.id.tv_login_issues)
        val phone: String?
        val phCode: String
        if (fragment.userStatusModel != null) {
            phone = fragment.userStatusModel!!.phone
            // The country code is turned into text, and characters at or below a space are trimmed
            // from both ends.
            phCode = fragment.userStatusModel!!.phoneCountryCode.toString().trim { it <= ' ' }
        } else {
            phone = ""
            phCode = ""
        }
        fragment.openLoginIssues(phone, phCode)
    }
}
