/*
 * Reacts to fragment back stack changes for several unrelated hosts. It switches on caseId, casts
 * target to the type that case expects, then adjusts that host's views or calls one of its
 * methods. The handler keeps no state beyond its two constructor values, so each callback reads
 * the current fragment again from the relevant FragmentManager. A target whose type does not match
 * its caseId makes the cast throw ClassCastException at the first back stack change, not at
 * construction.
 */
package app.talvelor.bike.ui.dashboard

import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.talvelor.bike.R
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.MapWithRideFragment
import app.talvelor.bike.ui.dashboard.pranvayu.PranVayuActivity
import app.talvelor.bike.ui.invoiceDetails.InvoiceDetailsFragment
import app.talvelor.bike.ui.ltr.LtrBaseActivity
import app.talvelor.bike.ui.ltr.fragments.LtrJourneyMapFragment
import app.talvelor.bike.ui.onboarding.LoginOptionFragment
import app.talvelor.bike.ui.onboarding.LoginWithPasswordFragment
import app.talvelor.bike.ui.onboarding.OnBoardingFragment
import app.talvelor.bike.ui.onboarding.OnBoardingSheetRunnable
import app.talvelor.bike.ui.onboarding.UserExistsAction
import app.talvelor.bike.ui.onboarding.UserExistsFragmentV2
import app.talvelor.bike.ui.permissionAndGps.PermissionAndGpsActivity
import app.talvelor.bike.ui.wynn.AutoPayPaymentActivity
import kotlin.jvm.functions.Function0

// Back stack listener shared by several screens; caseId selects how the target is handled.
class BackStackChangeHandler(
    val target:Any,
    val caseId:Int
    ) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {

        when(caseId) {
            0 ->{
                val _this = (target as MapWithJourneyActivity)
                var currentFragment = _this.supportFragmentManager.findFragmentById(R.id.rootContainer);
                val mwr = _this.supportFragmentManager.findFragmentByTag(
                    MapWithRideFragment::class.java.name)

                mwr?.isVisible
            }
            1 ->{
                // Case 1 hides the info button while the activity's manager finds a fragment
                // tagged with InvoiceDetailsFragment's class name, and shows it again otherwise,
                // so the button follows that screen as it is pushed and popped.
                val _this = (target as PranVayuActivity)

                val currentFragment: Fragment? = _this.supportFragmentManager.findFragmentByTag(
                    InvoiceDetailsFragment::class.java.name
                )

                if (currentFragment != null) {
                    _this.binding.bottomSection.btnInfo.visibility = View.GONE
                }else{
                    _this.binding.bottomSection.btnInfo.visibility = View.VISIBLE
                }
            }

            2 ->{
                // Case 2 sends the user to the LTR home whenever the fragment now in rootContainer
                // is the journey map, for example after a screen above the map is popped.
                val _this = (target as LtrBaseActivity)
                val currentFragment: Fragment? = _this.supportFragmentManager.findFragmentById(R.id.rootContainer)

                if (currentFragment != null && currentFragment is LtrJourneyMapFragment) {
                    _this.redirectToLtrHome();
                }
            }
            3 ->{
                // Case 3 reads the fragment's child manager rather than the activity's; when
                // rootContainer holds no fragment, nothing changes.
                val _this = (target as OnBoardingFragment)

                val currentFragment: Fragment? = _this.childFragmentManager.findFragmentById(R.id.rootContainer)
                if (currentFragment != null) {

                    // The first two branches return early, so the progress view is not made
                    // visible for them. A LoginWithPasswordFragment, after its password field's
                    // focus request is posted to that field's message queue, falls through to the
                    // final line that shows the progress view, as does any other fragment.
                    if (currentFragment is LoginOptionFragment && (currentFragment as LoginOptionFragment).isVisible) {
                        (currentFragment as LoginOptionFragment).loadCountryFlag()
                        _this.inputMethodManager?.hideSoftInputFromWindow(
                            _this.binding?.rootView?.applicationWindowToken,
                            0
                        )
                        // The sheet runnable is posted with a 500 ms delay, after the keyboard has
                        // been asked to hide.
                        val runnable: Runnable = OnBoardingSheetRunnable(_this, 4);
                        Handler().postDelayed(runnable, 500);
                        return
                    }else if (currentFragment is UserExistsFragmentV2 && (currentFragment as UserExistsFragmentV2).isVisible) {
                        _this.binding?.progressView?.visibility = View.GONE
                        // The pending user-exists flag is consumed once: it is cleared here and
                        // the fragment is marked. Action 2 is posted before action 1, so both run
                        // in that order from the view's queue.
                        if (_this.hasPendingUserExists) {
                            _this.hasPendingUserExists = false
                            (currentFragment as UserExistsFragmentV2).pendingAction = true
                            (currentFragment as UserExistsFragmentV2).binding?.root?.post(
                                UserExistsAction(
                                    currentFragment,2
                                )
                            );
                        }
                        (currentFragment as UserExistsFragmentV2).binding?.root?.post(
                            UserExistsAction(
                                currentFragment,1
                            )
                        );
                        return
                    }else if (currentFragment is LoginWithPasswordFragment && (currentFragment as LoginWithPasswordFragment).isAdded) {
                        (currentFragment as LoginWithPasswordFragment).binding.etPassword.post(
                            Runnable {
                                (currentFragment as LoginWithPasswordFragment).binding.etPassword.requestFocus()
                            }
                        )
                    }

                    _this.binding?.progressView?.visibility = View.VISIBLE
                }
            }
            4 ->{
                // Case 4 resets the content frame's background to bg_white on every back stack
                // change, whichever fragment is on top.
                val _this = target as PermissionAndGpsActivity
                _this.binding?.contentFrame?.setBackground(
                    ContextCompat.getDrawable(
                        _this, R.drawable.bg_white
                    )
                )
            }
            5 ->{
                (target as Function0<Unit>).invoke()
            }
            else ->{
                // Every caseId outside 0 to 5, negative ones included, lands here and treats
                // target as AutoPayPaymentActivity.
                val _this = (target as AutoPayPaymentActivity)
                val currentFragment: Fragment? = _this.supportFragmentManager.findFragmentById(
                    _this.binding.container.id
                )
                if (currentFragment != null) {
                    // The bottom bar is hidden only when the top fragment's tag equals the invoice
                    // details constant. If the container is empty, the bar keeps whatever
                    // visibility it already had.
                    _this.binding.bottomSection.bar.visibility = if (currentFragment.tag == FragmentConstants.invoiceDetailsFragmentName) View.GONE else
                        View.VISIBLE
                }
            }
        }
    }

}
