package app.talvelor.bike.ui.dashboard

import android.net.Uri
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.talvelor.bike.R
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.models.event.EventBody
import app.talvelor.bike.ui.ltr.interfaces.LtrFragmentToActivityCallback
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.serialization.json.JsonObject
import timber.log.Timber

/**
 * Hosts one screen picked by the "OPEN_FRAG" extra (a fragment's class name, as FragmentConstants
 * gives them), with the other extras passed on as its arguments; the screens it hosts go on in
 * its root container. Its screens' sheets ask it to go back (the deletion sheet's close).
 */
@AndroidEntryPoint
class ActionsActivity : Hilt_ActionsActivity(), LtrFragmentToActivityCallback {

    /** True between onPause and onResume. */
    var isPaused = false

    override fun getLayoutResId(): Int = R.layout.activity_actions

    override fun setupViews() {
        val name = intent?.getStringExtra("OPEN_FRAG")
        if (name == null) {
            finish()
            return
        }
        openFragment(name)
    }

    /**
     * Opens the screen of the given class name, with this activity's extras as its arguments. A
     * dialog fragment is shown over the container.
     */
    fun openFragment(name: String) {
        // Two keys name no screen of their own: the invoice's model opens the invoice screen, and
        // the map's alias, sent with the scan extras, opens the QR scanner.
        val screen = when (name) {
            FragmentConstants.invoiceDetailsModelName -> FragmentConstants.invoiceDetailsFragmentName
            FragmentConstants.mapWithRideFragmentAliasName -> FragmentConstants.QR_SCANNER_FRAGMENT
            else -> name
        }
        val fragment: Fragment = try {
            supportFragmentManager.fragmentFactory.instantiate(classLoader, screen)
        } catch (e: Exception) {
            Timber.e(e, "No screen for %s", screen)
            finish()
            return
        }
        fragment.arguments = intent?.extras
        if (fragment is DialogFragment) {
            fragment.show(supportFragmentManager, screen)
        } else {
            addFragment(fragment, screen, supportFragmentManager.fragments.isNotEmpty())
        }
    }

    fun loadFragment(fragment: Fragment, tag: String) {
        addFragment(fragment, tag, true)
    }

    fun showFragment(fragment: Fragment, tag: String) {
        addFragment(fragment, tag, true)
    }

    /** Goes one screen back, and leaves the activity from its first screen. */
    fun navigateBack() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onEventTriggered(event: String?, extra: EventBody?) {}

    override fun onEventWithFlag(event: String?, extra: EventBody?, keepExpanded: Boolean) {}

    /** One screen back, as the back key goes. */
    override fun onBackRequested() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onJsonResult(result: JsonObject?) {}

    fun isSecurityDepositPending(): Boolean = hasPendingSecurityDeposit()

    /** Opens an in-app path ("s/wallet-summary") as the deep links do. */
    fun openScreen(path: String) {
        handleDeepLink(Uri.parse(path), intent?.extras)
    }

    fun openWalletScreen() {
        openFragment(FragmentConstants.walletMoneyFragmentName)
    }

    fun showProgressDialog() {
        showProgress()
    }

    fun startChat() {
        openRideChat()
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
    }
}
