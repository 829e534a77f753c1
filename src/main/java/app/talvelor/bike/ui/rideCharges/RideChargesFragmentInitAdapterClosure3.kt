/*
 * Tab selection listener whose three callbacks are all empty, so attaching it leaves tab events
 * unhandled.
 */
package app.talvelor.bike.ui.rideCharges

import com.google.android.material.tabs.TabLayout

class RideChargesFragmentInitAdapterClosure3 : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

}
