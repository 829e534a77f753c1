/*
 * Hosts the refer-and-earn screens in one fragment container and picks the first screen from an
 * intent extra, falling back to the benefits screen. The view model's screen LiveData drives
 * navigation: each emitted screen adds a fragment that is tagged and back-stacked under the enum
 * name. A back-stack listener turns the top fragment's tag back into the enum to update the
 * toolbar. The back callback finishes the activity at the benefits screen or the last entry, and
 * the toolbar's Details link opens the terms dialog.
 */
package app.talvelor.bike.ui.referAndEarn

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.commit
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.databinding.ActivityReferAndEarnBinding
import app.talvelor.bike.ui.dashboard.BackStackChangeHandler
import app.talvelor.bike.ui.onboarding.YuluAgreementDialog
import app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralBenefitsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ReferAndEarnActivity : Hilt_ReferAndEarnActivity() {

    /**
     * Set in onCreate; every later access asserts non-null, so toolbar updates and listeners rely
     * on onCreate having run first.
     */
    private var binding: ActivityReferAndEarnBinding? = null

    @Inject
    lateinit var consumerApplication: YuluConsumerApplication

    private var agreementDialog: YuluAgreementDialog? = null

    private val viewModel by viewModels<ReferralBenefitsViewModel>()

    enum class Screen { REFERRAL_BENEFITS, USER_REFERRALS, CREATE_USER_REFERRAL, REFERRAL_LEADERBOARD }

    private var screen = Screen.REFERRAL_BENEFITS

    private val remoteConfig by lazy { consumerApplication.remoteConfig }

    /**
     * Fragment tags are Screen names, so valueOf maps them back; when the container holds no
     * fragment, the benefits screen is assumed. A tag that is not a Screen name would make valueOf
     * throw.
     */
    private val backStackChangeListener = {
        val tag = supportFragmentManager.findFragmentById(binding!!.fcv.id)?.tag ?: "REFERRAL_BENEFITS"
        val screen = Screen.valueOf(tag)
        updateScreenUi(screen)
    }

    private fun updateScreenUi(screen: Screen) {
        if (screen == Screen.REFERRAL_LEADERBOARD) {
            binding!!.toolbar.titleText.run { text = context.getString(R.string.referral_leaderboard) }
            binding!!.toolbar.viewTicketsBoldText.visibility = View.GONE
        } else {
            binding!!.toolbar.titleText.text = getString(R.string.refer_amp_earn)
            binding!!.toolbar.rootLayout.run {
                // The whole toolbar is hidden only on the create-referral screen.
                visibility = if (screen != Screen.CREATE_USER_REFERRAL) View.VISIBLE else View.GONE
            }
            binding!!.toolbar.viewTicketsBoldText.run {
                if (screen == Screen.REFERRAL_BENEFITS) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
                text = "Details"
                // The listener is reattached on every update; the Details link shows only on the
                // benefits screen.
                setOnClickListener { onView() }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReferAndEarnBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // The extra must be a Screen name; valueOf throws on any other string.
        val receivedIntent = intent.getStringExtra(DEFAULT_LAUNCH_SCREEN_ON_REFER_AND_EARN_ACTIVITY)
        if (receivedIntent != null) {
            screen = Screen.valueOf(receivedIntent)
            // Setting the screen only on a fresh start keeps a restored activity from pushing a
            // duplicate fragment.
            if (savedInstanceState == null) viewModel.setScreen(screen)
        } else if (savedInstanceState == null) {
            viewModel.setScreen(Screen.REFERRAL_BENEFITS)
        }

        binding!!.toolbar.backImage.setOnClickListener { onBackClick() }
        updateScreenUi(screen)
        // Each newly emitted screen adds a new fragment on top and records a back stack entry named
        // after the screen, which the back handler reads. A value held from before recreation is
        // already restored by the fragment manager.
        var skipRestoredScreen = savedInstanceState != null && viewModel.screenLiveData.value != null
        viewModel.screenLiveData.observe(this) { screen ->
            if (skipRestoredScreen) {
                skipRestoredScreen = false
                return@observe
            }
            screen ?: return@observe
            val newFragment =
                when (screen) {
                    Screen.REFERRAL_BENEFITS -> ReferralBenefitsFragment.newInstance()

                    Screen.USER_REFERRALS -> ReferralsListFragment.newInstance()

                    Screen.CREATE_USER_REFERRAL ->
                        CreateReferralFragment.newInstance(viewModel.referralCode)

                    Screen.REFERRAL_LEADERBOARD -> ReferralLeaderboardFragment.newInstance()
                }

            // commit(true) allows state loss, so a commit made after state is saved still runs
            // instead of throwing.
            supportFragmentManager.commit(true) {
                add(binding!!.fcv.id, newFragment, screen.name)
                addToBackStack(screen.name)
            }
        }
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val entryCount = supportFragmentManager.backStackEntryCount
                    if (entryCount > 0) {
                        val lastFragmentTag =
                            supportFragmentManager.getBackStackEntryAt(entryCount - 1).name
                        // Example: the stack [REFERRAL_BENEFITS, USER_REFERRALS] has a count of 2
                        // with USER_REFERRALS on top, so it pops; with one entry, or with the
                        // benefits screen on top, the activity finishes.
                        if (lastFragmentTag == "REFERRAL_BENEFITS" || entryCount == 1) {
                            finish()
                        } else {
                            supportFragmentManager.popBackStack()
                        }
                    } else {
                        finish()
                    }
                }
            }
        )
        // Keeps the toolbar in step with whichever fragment is on top after each add or pop.
        supportFragmentManager.addOnBackStackChangedListener(BackStackChangeHandler(backStackChangeListener, 5))
    }

    private fun onBackClick() {
        // The toolbar arrow finishes directly, unlike system back, which may pop a screen first.
        finish()
    }

    private fun onView() {
        // Any dialog already open is dismissed before a fresh one is built, so this activity shows
        // only the newest one.
        agreementDialog?.dismissAllowingStateLoss()

        agreementDialog =
            YuluAgreementDialog().apply { setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_fragment_theme_white) }
        agreementDialog?.apply {
            agreementUrl = remoteConfig.getString(USER_AGREEMENT_URL)
            agreementTitle = this@ReferAndEarnActivity.getString(R.string.terms_and_conditions)
        }
        agreementDialog?.show(supportFragmentManager, "YuluAgreementDialog")
    }

    companion object {
        const val DEFAULT_LAUNCH_SCREEN_ON_REFER_AND_EARN_ACTIVITY = "default_launch_screen_on_refer_and_activity"
        const val USER_AGREEMENT_URL = "USER_AGREEMENT_URL"
    }
}
