package app.talvelor.bike.ui.testRide

import android.graphics.Color
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import android.view.WindowInsetsController
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.di.NetworkModule
import app.talvelor.bike.ui.dashboard.destinationsearch.repo.HomePageRepo
import app.talvelor.bike.databinding.ActivityTestRideBinding
import app.talvelor.bike.lease.models.BikeBleDetailsRequest
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.HomePageViewModel
import app.talvelor.bike.ui.locationService.LocationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TestRideActivity : AppCompatActivity() {

    /** VIEW BINDING **/
    lateinit var binding: ActivityTestRideBinding

    /** VIEW MODEL **/
    private val viewModel: HomePageViewModel by viewModels {
        // Not a Hilt screen: its view model is built as the Hilt graph builds it (HomePageRepo over HomePageApis).
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = NetworkModule().let {
                HomePageViewModel(HomePageRepo(it.provideHomePageApis(it.provideRetrofit()))) as T
            }
        }
    }

    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        val currentFragment = fragmentManager.backStackEntryCount
        if(currentFragment > 0) {
            if(fragmentManager.getBackStackEntryAt(currentFragment - 1).name?.contains(
                    TestRideFragment::class.java.name) == true) {
                // While the test ride fragment is the top back-stack entry, back is consumed and
                // does nothing, so the rider cannot pop the ride screen or leave.
                return
            }
        } else {
            // With an empty back stack there is nothing to pop, so back closes the activity. With
            // a non-empty stack whose top is not the test ride fragment, nothing is popped and
            // back does nothing.
            finish()
        }
    }

    /** ON CREATE METHOD **/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTestRideBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // From API 30 the status bar is hidden through WindowInsetsController. Older versions
        // instead draw a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            val insetsController = window.insetsController
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars())
                insetsController.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                window.navigationBarColor = Color.BLACK
            }
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }

        // Resume an open test ride journey by loading its bike details and showing the test ride screen
        lifecycleScope.launch(Dispatchers.IO) {
            // Wait 700 ms before the location read and the open-journey query, so both run after
            // setContentView and the window setup have finished.
            delay(700)
            val location = LocationHelper.getInstance().getLatLng()
            // the open-journey check asks at the view model's last location (null asks nothing)
            viewModel.lastLocation = Location("").apply { latitude = location.latitude; longitude = location.longitude }
            viewModel.hasOpenJourney().collect {
                // A fragment is shown only for an open journey flagged as a test ride. In every
                // other case the progress bar stays visible.
                // A booked test ride (not open yet) is shown too: the screen starts it (TestRideFragment).
                if (it != null && it.hasOpenJourneyResponse.isTestRide == 1) {
                    val bikeNo = it.hasOpenJourneyResponse.bikeId
                    if (!bikeNo.isNullOrEmpty()) {
                        val request = BikeBleDetailsRequest(bikeNo, location.latitude, location.longitude)
                        viewModel.getBikeDetails(request).collect {
                            if (it != null) {
                                // Fragment transactions and view changes must run on the main
                                // thread, while the collection runs on IO.
                                withContext(Dispatchers.Main) {
                                    binding.progressBar.visibility = View.GONE
                                    val fragmentTransaction = supportFragmentManager.beginTransaction()
                                    val fragment = binding.rootContainer.id
                                    fragmentTransaction.add(
                                        fragment,
                                        TestRideFragment.newInstance(it, bikeNo)
                                    )
                                    // The back-stack name is the fragment class name, which is
                                    // what onBackPressed matches on.
                                    fragmentTransaction.addToBackStack(TestRideFragment::class.java.name)
                                    fragmentTransaction.commit()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
