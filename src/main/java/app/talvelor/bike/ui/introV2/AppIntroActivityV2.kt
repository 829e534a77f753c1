/*
 * Pages through SLIDE_COUNT intro fragments, logs each slide change and relabels the next button,
 * and finally starts OnBoardingActivity. When the intent carries a referral hash,
 * isReferralChecked starts false and the hash goes to AppIntroViewModel. It is sent once at start
 * with an empty action, and again with "SKIP" or "NEXT" when those buttons are pressed while the
 * check is still false. Replies come back through ReferralResultObserver and through referText,
 * which fills the referral text view and hides it when empty. Until the flag is true, skip and the
 * next button on the early slides only send the request and do not move on.
 */
package app.talvelor.bike.ui.introV2

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.databinding.ActivityAppIntroV2Binding
import app.talvelor.bike.ui.dashboard.qrCode.DispatchRunnable
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.onboarding.OnBoardingActivity
import app.talvelor.bike.ui.onboarding.models.FetchReferHashDetailsRequest
import app.talvelor.bike.ui.onboarding.viewmodel.AppIntroViewModel
import com.google.android.material.tabs.TabLayout

/**
 * The intro slides shown before sign-in. With a referral hash in the intent ("REFER_HASH") the
 * referral is checked on the server: the answer's text is shown, and skip/next wait for it.
 */
class AppIntroActivityV2 : AppCompatActivity() {

    lateinit var binding: ActivityAppIntroV2Binding

    val viewModel: AppIntroViewModel by viewModels()

    /** The referral hash has been checked (or there is none). */
    var isReferralChecked = false

    /**
     * Read from the intent in onCreate; null or empty means there is no referral to check.
     */
    private var referHash: String? = null
    /**
     * Passed to every slide; empty when the intent has no CITY.
     */
    private var city: String = ""

    companion object {
        /**
         * Four slides, so index 3 is the last one, where the next button finishes the intro.
         */
        const val SLIDE_COUNT = 4
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppIntroV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        referHash = intent.getStringExtra("REFER_HASH")
        city = intent.getStringExtra("CITY") ?: ""
        // A null or empty hash counts as already checked, so no request is made and the buttons
        // act at once.
        isReferralChecked = referHash.isNullOrEmpty()

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible slide is resumed; each slide
        // is built from its position and the city.
        binding.viewPager.adapter = object : FragmentStatePagerAdapter(
            supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int = SLIDE_COUNT
            override fun getItem(position: Int): Fragment = AppIntroFragment.newInstance(position, city)
        }
        // Creates one tab per adapter page, four here, kept in step with the pager.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Runs directly on the selection, not posted for later.
                DispatchRunnable(2, tab, this@AppIntroActivityV2).run()
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Keeps the previous page, because onPageSelected only reports the new one; it starts
            // at 0, the pager's first item.
            private var current = 0
            override fun onPageSelected(position: Int) {
                onSlideChanged(current, position)
                current = position
            }
        })

        viewModel.referHashResult.observe(this, ReferralResultObserver(this, 0))
        viewModel.referHashActionResult.observe(this, ReferralResultObserver(this, 1))
        viewModel.referText.observe(this) { text ->
            binding.tvReferText.text = text
            binding.tvReferText.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // The first check is sent at start with an empty action.
        if (!isReferralChecked) {
            fetchReferral("")
        }

        binding.skipView.setOnClickListener {
            YuluConsumerApplication.getInstance().logEvent("INTRO_SKIP_CTA-BTN")
            // With the check pending, skip only sends the request with "SKIP"; the screen does not
            // navigate here.
            if (!isReferralChecked) fetchReferral("SKIP") else navigateToHome()
        }
        binding.btnNext.setOnClickListener {
            val position = binding.viewPager.currentItem
            // On the last slide, index 3, next always ends the intro, even if the referral check
            // is still pending.
            if (position >= SLIDE_COUNT - 1) {
                navigateToHome()
            } else if (!isReferralChecked) {
                fetchReferral("NEXT")
            } else {
                binding.viewPager.currentItem = position + 1
            }
        }
    }

    /** Asks the server about the referral hash; the action decides what the answer does. */
    private fun fetchReferral(action: String) {
        // Without a hash nothing is sent and the progress bar is left as it is.
        val hash = referHash ?: return
        binding.progressBar.visibility = View.VISIBLE
        // The current location is sent together with the hash.
        val latLng = LocationHelper.getInstance().getLatLng()
        viewModel.fetchReferHashDetails(
            FetchReferHashDetailsRequest(latLng.latitude, latLng.longitude, hash),
            action
        )
        // Only the silent start-up check hides the bar right after sending; for SKIP and NEXT it
        // stays visible after this call.
        if (action.isEmpty()) binding.progressBar.visibility = View.GONE
    }

    /** The intro ends: sign-in (onboarding) follows. */
    fun navigateToHome() {
        startActivity(Intent(this, OnBoardingActivity::class.java))
        // Finishing removes the intro from the back stack, so back from onboarding does not return
        // to it.
        finish()
    }

    /** Called when the pager moves from one slide to another. */
    fun onSlideChanged(oldPosition: Int, newPosition: Int) {
        // Event names count from 1, so moving to index 2 logs INTRO_SLIDE_3.
        YuluConsumerApplication.getInstance().logEvent("INTRO_SLIDE_${newPosition + 1}")
        // The label switches to get started only on the last slide; paging back from it brings the
        // next label back.
        binding.btnNext.text = getString(
            if (newPosition >= SLIDE_COUNT - 1) app.talvelor.bike.R.string.account_intro_get_started
            else app.talvelor.bike.R.string.account_intro_next
        )
    }
}
