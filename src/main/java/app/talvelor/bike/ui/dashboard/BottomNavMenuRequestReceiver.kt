package app.talvelor.bike.ui.dashboard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.BottomNavMenuFragment
import app.talvelor.bike.ui.profileV2.dialogs.ProfileChangeFragment
import app.talvelor.bike.ui.profileV2.dialogs.SetupChangePswdBottomSheet

/**
 * The home's receiver of what its menu (BottomNavMenuFragment) broadcasts: "Settings" opens the
 * settings screen (ActionsActivity with AppSettingsFragment), "Password" the password sheet
 * (ProfileChangeFragment with ChangePasswordFragment, or AddPasswordFragment for a rider without a
 * password). "Call us" opens nothing: the app holds no screen or number for it. Registered while
 * the home is started.
 */
class BottomNavMenuRequestReceiver(private val activity: FragmentActivity) : BroadcastReceiver(), DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        val filter = IntentFilter(BottomNavMenuFragment.INTENT_ACTION_BAD_FRAGMENT)
        filter.addAction(BottomNavMenuFragment.INTENT_ACTION_BAD_NEW_ACTIVITY)
        filter.addCategory(Intent.CATEGORY_DEFAULT)
        ContextCompat.registerReceiver(activity, this, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onStop(owner: LifecycleOwner) {
        activity.unregisterReceiver(this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.getStringExtra(BottomNavMenuFragment.FRAGMENT_KEY)) {
            BottomNavMenuFragment.FRAGMENT_SETTINGS -> activity.startActivity(
                Intent(activity, ActionsActivity::class.java)
                    .putExtra("OPEN_FRAG", FragmentConstants.appSettingsFragmentName)
            )

            BottomNavMenuFragment.FRAGMENT_PASSWORD -> if (!activity.supportFragmentManager.isStateSaved) {
                SetupChangePswdBottomSheet().show(activity.supportFragmentManager, ProfileChangeFragment::class.java.name)
            }
        }
    }
}
