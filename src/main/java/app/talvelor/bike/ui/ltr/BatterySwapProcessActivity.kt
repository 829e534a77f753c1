/*
 * Hosts the battery swap flow and chooses between a self-swap fragment and the standard swap
 * fragment from the token status's diy_mode_version. The lease and token statuses come from the
 * launching intent when both are present. Otherwise the activity shows progress and asks the view
 * model for both, using the current location, and builds the fragment once swapDetailsData
 * delivers a pair with both parts set. Either path adds a fragment only when none has been
 * restored or added already. The screen is kept on only while the activity is resumed.
 */
package app.talvelor.bike.ui.ltr

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import app.talvelor.bike.databinding.ActivityBatterySwapProcessBinding
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.models.yMaxToken.TokenStatusResponse
import app.talvelor.bike.ui.freshchatService.ParcelExtras
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.ltr.fragments.BatterySwapProcessFragment
import app.talvelor.bike.ui.ltr.fragments.SelfBatterySwapFragment
import app.talvelor.bike.ui.ltr.viewModels.BatterySwapViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BatterySwapProcessActivity : Hilt_BatterySwapProcessActivity() {

    lateinit var binding: ActivityBatterySwapProcessBinding
    /**
     * Scoped to this activity and kept across configuration changes.
     */
    val viewModel: BatterySwapViewModel by viewModels()

    /**
     * Filled from the intent or, failing that, from the fetched pair, and each fragment is built
     * from both values.
     */
    private var leaseStatus: LeaseStatusResponse? = null
    private var tokenStatus: TokenStatusResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBatterySwapProcessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.progress.visibility = View.VISIBLE

        // From API 33 the typed lookup goes through ParcelExtras, and older versions use the
        // deprecated untyped extra, where as? turns a missing extra or one of another type into
        // null.
        leaseStatus =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ParcelExtras.getLeaseStatusFromIntent(intent) as LeaseStatusResponse?
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("LEASE_STATUS_RESPONSE") as? LeaseStatusResponse
            }
        tokenStatus =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ParcelExtras.getTokenStatus(intent) as TokenStatusResponse?
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("TOKEN_STATUS") as? TokenStatusResponse
            }

        // Both values must be present to skip the fetch, and having only one of them still
        // triggers a fetch of both.
        if (leaseStatus != null && tokenStatus != null) {
            binding.progress.visibility = View.GONE
            // On recreation the fragment manager restores the earlier fragment, so adding one here
            // again would stack a second fragment.
            if (savedInstanceState == null) {
                val transaction = supportFragmentManager.beginTransaction().apply {
                    setReorderingAllowed(true)
                }

                // A null version counts as 1, so only an explicit 2 picks the self-swap fragment,
                // while 1, 3 or null all open the standard one.
                if ((tokenStatus?.diy_mode_version ?: 1) == 2) {
                    transaction.add(
                        binding.container.id,
                        SelfBatterySwapFragment.newInstance(leaseStatus, tokenStatus),
                        "SelfBatterySwapFragment"
                    )
                } else {
                    transaction.add(
                        binding.container.id,
                        BatterySwapProcessFragment.newInstance(leaseStatus, tokenStatus),
                        "BatterySwapProcessFragment"
                    )
                }

                transaction.commit()
            }
        } else {
            // The location is read from LocationHelper's current latLng at this moment.
            val gpsRequest = LatLngRequest()
            gpsRequest.latitude = LocationHelper.getInstance().latLng.latitude
            gpsRequest.longitude = LocationHelper.getInstance().latLng.longitude
            // Fetch lease status and token status together
            viewModel.fetchCombinedStatus(gpsRequest)
        }

        // Observe swap details
        viewModel.swapDetailsData.observe(this) { batterySwapDetails ->
            if (batterySwapDetails?.first != null && batterySwapDetails.second != null) {
                // Only a pair with both parts non-null reaches here, and otherwise the progress
                // indicator stays visible.
                leaseStatus = batterySwapDetails.first
                tokenStatus = batterySwapDetails.second
                binding.progress.visibility = View.GONE
                // The fragment manager restores an already added fragment after recreation, so a
                // fetched result only adds a fragment while the container is still empty.
                if (supportFragmentManager.findFragmentById(binding.container.id) == null) {
                    runOnUiThread {
                        val transaction = supportFragmentManager.beginTransaction().apply {
                            setReorderingAllowed(true)
                        }

                        if ((tokenStatus?.diy_mode_version ?: 1) == 2) {
                            transaction.add(
                                binding.container.id,
                                SelfBatterySwapFragment.newInstance(leaseStatus, tokenStatus),
                                "SelfBatterySwapFragment"
                            )
                        } else {
                            transaction.add(
                                binding.container.id,
                                BatterySwapProcessFragment.newInstance(leaseStatus, tokenStatus),
                                "BatterySwapProcessFragment"
                            )
                        }
                        transaction.commit()
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the screen may sleep once the activity leaves the foreground.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
