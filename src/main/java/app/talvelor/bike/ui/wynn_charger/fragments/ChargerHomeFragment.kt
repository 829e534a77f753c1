/*
 * Drives a screen that talks to a Bluetooth charger through chargerConnection.dispatchAction and
 * updates its views from the replies. Clicks dispatch CONNECT, SEND_COMMAND or DISCONNECT actions.
 * Replies come back through bleObserver into handleResponse, which branches on the reply's
 * commandType. A successful CONNECTION reply requests GET_INFO, a GET_INFO reply stops the spinner
 * and goes to handleStatusResponse, and CHARGER_ON or CHARGER_OFF replies request GET_INFO again.
 * The command button's tag, a ChargerStatus, decides what its click sends, and a DISCONNECT is
 * dispatched on every pause and on destroy.
 */
package app.talvelor.bike.ui.wynn_charger.fragments

import app.talvelor.bike.util.setSafeOnClickListener
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.databinding.FragmentChargerHomeBinding
import app.talvelor.bike.models.wynn.chargers.UserChargersListResponse
import app.talvelor.bike.models.wynn_charger_ble_response.WynnCommandResponse
import app.talvelor.bike.ui.wynn_charger.bluetooth_service.WynnBLEDataResponseViewModel
import app.talvelor.bike.ui.wynn_charger.bluetooth_service.WynnYuluConnectCharger
import app.talvelor.bike.ui.wynn_charger.utility.WynnChargerKeys
import app.talvelor.bike.ui.wynn_charger.viewmodels.ChargerHomeViewModel
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/* ====================================================================================================================================================================
   ChargerHomeFragment
   --------------------------------------------------------------------------------------------------------------------------------------------------------------------
   Main screen for the Wynn battery charger.
   Shows the bluetooth connection state, the charger and battery details and the charging progress.
   ==================================================================================================================================================================== */
@SuppressLint("BinaryOperationInTimber")
class ChargerHomeFragment : Fragment() {

    /* -----------------------------
       Charging UI State
       ----------------------------- */
    /*
       Stored as the tag of the charging command button; selects what a click on it does.
    */
    enum class ChargerStatus { START_CHARGING, STOP_CHARGING, CONNECT_CHARGER }

    /* -----------------------------
       Core Flags + View References
       ----------------------------- */
    var chargerBound = false
    /**
     * Assigned in onCreateView and read only through safe calls, so view updates that run before
     * the view exists do nothing instead of throwing.
     */
    var binding: FragmentChargerHomeBinding? = null
    /**
     * Its non-null value is what lets onDestroy remove bleObserver; it stays null if the
     * application instance was null when the view was set up.
     */
    private var bleDataViewModel: WynnBLEDataResponseViewModel? = null
    /**
     * Replaced when the launched timer screen returns RESULT_OK; updateConnectionState reads its
     * noBatteryMessage and falls back to fixed text while this is null.
     */
    var userChargers: UserChargersListResponse? = null

    /**
     * Scoped to this fragment by viewModels(), so the same instance survives configuration
     * changes.
     */
    val viewModel: ChargerHomeViewModel by viewModels()
    /**
     * Set to CONNECTION just before a connect request and reset to NONE when a CONNECTION reply
     * fails; a successful reply leaves it unchanged.
     */
    var pendingCommand: WynnYuluConnectCharger.Companion.CommandType = WynnYuluConnectCharger.Companion.CommandType.NONE
    /**
     * Lazy because requireActivity throws before the fragment is attached; the first read of
     * localStorage must therefore happen while attached.
     */
    private val localStorageLazy by lazy { LocalStorage(requireActivity()) }
    val localStorage: LocalStorage
        get() = localStorageLazy
    /**
     * Built once with the fragment object from the application instance, so one connection object
     * serves every view the fragment creates.
     */
    val chargerConnection = WynnYuluConnectCharger(
        YuluConsumerApplication.getInstance()
    )

    // Observes BLE responses → forwards to handleResponse
    private val bleObserver = Observer<Any> { handleResponse(it) }

    /* ---------------------------------------------------------------------------------------------------------------
       Activity Result Handler
       ---------------------------------------------------------------------------------------------------------------
       Reloads the user's chargers when the launched screen returns successfully.
       ---------------------------------------------------------------------------------------------------------------*/
    private val timerScreenLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Runs on the IO dispatcher, so userChargers is written off the main thread while
                // updateConnectionState reads it on Main.
                lifecycleScope.launch(Dispatchers.IO) {
                    // The result replaces the whole list, including null, which brings back the
                    // fallback no-battery text.
                    userChargers = viewModel.getUserChargers()
                }
            }
        }

    /**
     * Returns from the system "turn Bluetooth on" prompt; when the user agreed, the charger
     * connection is started right away.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Started in the fragment's lifecycleScope, so the connect work is cancelled if
                // the fragment is destroyed before it finishes.
                lifecycleScope.launch(Dispatchers.Main) { bluetoothConnectCoroutine() }
            }
        }

    /* ---------------------------------------------------------------------------------------------------------------
       Create View
       ---------------------------------------------------------------------------------------------------------------*/
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_charger_home, container, false)
        binding = FragmentChargerHomeBinding.bind(view)
        return view
    }

    /* ---------------------------------------------------------------------------------------------------------------
       View Setup
       ---------------------------------------------------------------------------------------------------------------
       Sizes the progress indicator, loads the chargers, attaches the BLE observer and the click listeners.
       ---------------------------------------------------------------------------------------------------------------*/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /* -----------------------------
               Progress Size Calculation
               ----------------------------- */
        val screenWidth = resources.displayMetrics.widthPixels
        // screenWidth above is not read by any of the code that follows.
        val progress = binding?.progressCharger

        // Resize progress indicator relative to its own laid out width
        progress?.doOnLayout {
            // doOnLayout runs this once, right away if the view is already laid out, so resizing
            // here does not loop. For example, a 300 px wide view with dpToPx(3) giving 6 gets
            // indicatorSize 300 and layout params of 306 by 306.
            val progressWidth = it.width
            binding?.progressCharger?.indicatorSize = progressWidth
            (binding?.progressCharger?.layoutParams)?.width = KotlinUtility.dpToPx(3) + progressWidth
            (binding?.progressCharger?.layoutParams)?.height = KotlinUtility.dpToPx(3) + progressWidth
        }

        // Initial state
        setProgress(-1)
        // lifecycleScope is the fragment's, so this IO work is cancelled at onDestroy, not when
        // the view alone is torn down.
        lifecycleScope.launch(Dispatchers.IO, block = ChargerHomeFragmentGetUserChargesClosure(this))

        // Attach BLE observer
        YuluConsumerApplication.getInstance()?.let {
            // create() always builds a new instance instead of reading a ViewModelStore, so each
            // onViewCreated gets a fresh view model.
            bleDataViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(it).create(WynnBLEDataResponseViewModel::class.java)
        }
        // bleObserver is one object for the fragment's whole life, which lets onDestroy remove
        // exactly the observer attached here.
        bleDataViewModel?.startObserver(bleObserver)


        /* -----------------------------
           UI Listeners
           ----------------------------- */
        binding?.toolbar?.tvTitle?.text = "Battery"
        // Refresh shows the spinner and asks for GET_INFO; the GET_INFO branch of handleResponse
        // turns the spinner off when the reply arrives.
        binding?.tvConnectCharger?.let { setSafeOnClickListener(it) {
            setProgress(-1)
            chargerConnection.dispatchAction(
                WynnYuluConnectCharger.Companion.ActionType.SEND_COMMAND,
                WynnChargerKeys.wynnStatus(),
                WynnYuluConnectCharger.Companion.CommandType.GET_INFO
            )
        } }
        binding?.chargingCommand?.let { setSafeOnClickListener(it) {
            // A null tag or any other value matches no branch, so the click does nothing until
            // updateConnectionState or other code sets a ChargerStatus.
            when (it.tag) {
                ChargerStatus.START_CHARGING -> {
                    chargerConnection.dispatchAction(
                        WynnYuluConnectCharger.Companion.ActionType.SEND_COMMAND,
                        WynnChargerKeys.wynnChargerOn(),
                        WynnYuluConnectCharger.Companion.CommandType.CHARGER_ON
                    )
                }
                ChargerStatus.STOP_CHARGING -> {
                    chargerConnection.dispatchAction(
                        WynnYuluConnectCharger.Companion.ActionType.SEND_COMMAND,
                        WynnChargerKeys.wynnChargerOff(),
                        WynnYuluConnectCharger.Companion.CommandType.CHARGER_OFF
                    )
                }
                // Spinner first, then pendingCommand, then the connect request, so the state is in
                // place before any reply can reach handleResponse.
                ChargerStatus.CONNECT_CHARGER -> {
                    setProgress(-1)
                    pendingCommand = WynnYuluConnectCharger.Companion.CommandType.CONNECTION
                    chargerConnection.dispatchAction(
                        WynnYuluConnectCharger.Companion.ActionType.CONNECT,
                        null,
                        WynnYuluConnectCharger.Companion.CommandType.CONNECTION
                    )
                }
            }
        } }
        // The DISCONNECT is dispatched before navigating back, so leaving to choose another
        // charger releases the current link first.
        binding?.chargerSelection?.let { setSafeOnClickListener(it) {
            chargerConnection.dispatchAction(WynnYuluConnectCharger.Companion.ActionType.DISCONNECT, null, null)
            requireActivity().onBackPressedDispatcher.onBackPressed()
        } }
        // These listener objects receive the fragment itself and work through its members.
        binding?.btnConnect?.setOnClickListener(ConnectClickListener(this))
        binding?.btnChargeAction?.setOnClickListener(BluetoothToggleListener(this))
        binding?.tvSwitchCharger?.setOnClickListener(ChargerSelectClickListener(this))
        binding?.toolbar?.ivBack?.let {
            setSafeOnClickListener(it) {
                // Finishes the whole activity, unlike chargerSelection, which only goes back one
                // step.
                requireActivity().finish()
            }
        }
        binding?.ibHelp?.let {
            setSafeOnClickListener(it) {
                showTutorial()
            }
        }
    }

    /* ---------------------------------------------------------------------------------------------------------------
       Cleanup Lifecycle Methods
       ---------------------------------------------------------------------------------------------------------------
       Ensures BLE disconnect and observer cleanup.
       ---------------------------------------------------------------------------------------------------------------*/
    override fun onDestroy() {
        // The DISCONNECT is dispatched again here, even though onPause has already sent one.
        super.onDestroy()
        chargerConnection.dispatchAction(WynnYuluConnectCharger.Companion.ActionType.DISCONNECT, null, null)
        if (bleDataViewModel != null) {
            // Removes the observer from the shared responseLiveData held by
            // WynnBLEDataResponseViewModel's companion, not from the per-fragment instance.
            WynnBLEDataResponseViewModel.responseLiveData.removeObserver(bleObserver)
        }
    }

    override fun onPause() {
        super.onPause()
        // Dispatched on every pause, such as when the app goes to the background, so the link has
        // to be set up again after resuming.
        chargerConnection.dispatchAction(WynnYuluConnectCharger.Companion.ActionType.DISCONNECT, null, null)
    }

    /**
     * Holds extension functions on ChargerHomeFragment; they reach the fragment's members through
     * the receiver, and calls inside the class resolve without a prefix.
     */
    companion object {
        /* ---------------------------------------------------------------------------------------------------------------
           Tutorial Overlay Section
           ---------------------------------------------------------------------------------------------------------------
           Runs the tutorial after a short delay while the WYNN_CHARGER_TUTORIAL preference is set.
           ---------------------------------------------------------------------------------------------------------------*/
        fun ChargerHomeFragment.showTutorial() {
            // The default of true means a missing preference counts as not yet shown. localStorage
            // is read here synchronously, so the delayed write always finds it already created.
            if (localStorage.wynnPrefs.getBoolean("WYNN_CHARGER_TUTORIAL", true)) {
                // The flag is cleared only after 1500 ms, so a second tap inside that window
                // passes the check again.
                Handler(Looper.getMainLooper()).postDelayed({
                    localStorage.wynnPrefs.edit().putBoolean("WYNN_CHARGER_TUTORIAL", false).apply()
                }, 1500L)
            }
        }

        /* ---------------------------------------------------------------------------------------------------------------
           Connection State Section
           ---------------------------------------------------------------------------------------------------------------*/
        fun ChargerHomeFragment.updateConnectionState(connected: Boolean) {
            // On connect, the battery fields are reset to placeholders until a GET_INFO reply
            // fills them. tvChargerStatus is set twice, and the later noBatteryMessage or fallback
            // text is what stays.
            if (connected) {
                binding?.ivBleConnected?.setImageResource(R.drawable.ic_ble_connected_v2)
                binding?.tvConnectionState?.text = "Bluetooth connected"

                binding?.llParentConnection?.visibility = View.VISIBLE
                binding?.tvChargerStatus?.text = "Not charging"
                binding?.tvConnectCharger?.text = "Refresh"

                binding?.tvLastStatusUpdated?.visibility = View.GONE
                binding?.batteryID?.text = "--"
                binding?.batteryChargePercentage?.text = "--"
                binding?.tvChargerStatus?.text = userChargers?.noBatteryMessage ?: "Plug in your battery\nto start charging"
                binding?.tvTimeToCharge?.text = ""
                binding?.messageForUser?.visibility = View.INVISIBLE
            } else {
                // The disconnected branch also re-enables the command button and tags it
                // CONNECT_CHARGER, so its next click runs the connect path.
                binding?.ivBleConnected?.setImageResource(R.drawable.ic_ble_disconnected)
                binding?.tvConnectionState?.text = "Bluetooth not connected"

                binding?.llParentConnection?.visibility = View.INVISIBLE
                binding?.tvTimeToChargeTitle?.visibility = View.VISIBLE
                binding?.batteryID?.text = "--"
                binding?.ivChargeStatus?.setImageResource(R.drawable.wynn_battery_not_connected)
                binding?.batteryChargePercentage?.text = "--"
                binding?.tvChargerStatus?.text = userChargers?.noBatteryMessage ?: "Plug in your battery\nto start charging"
                binding?.tvTimeToCharge?.text = "-"
                binding?.tvTimeToCharge?.visibility = View.VISIBLE
                binding?.messageForUser?.visibility = View.INVISIBLE
                binding?.chargingCommand?.isEnabled = true
                binding?.chargingCommand?.text = "Connect Charger"
                binding?.chargingCommand?.tag = ChargerStatus.CONNECT_CHARGER
                binding?.tvLastStatusUpdated?.visibility = View.GONE
                binding?.chargingCommand?.background?.setTint(ContextCompat.getColor(requireContext(), R.color.clear_blue))
            }
        }

        /* -----------------------------------------------------------------------------------------------------------
           Response Handling Section
           ---------------------------------------------------------------------------------------------------------*/
        private suspend fun ChargerHomeFragment.refreshInfoState() {
            // Stops the progress indicator once the charger info reply arrives
            setProgress(0)
        }

        /**
         * Takes Any because the observer is untyped. Only WynnCommandResponse replies and the
         * exact, case-sensitive string STOP_PROGRESS are acted on; anything else is ignored.
         */
        fun ChargerHomeFragment.handleResponse(response: Any) {
            if (response is WynnCommandResponse<*>) {
                if (response.commandType == WynnYuluConnectCharger.Companion.CommandType.CONNECTION) {
                    var isSuccessfulConnection = false
                    // Status 200 is the only success; on success, status is requested at once so
                    // the screen fills without another tap.
                    if (response.status == 200) {
                        isSuccessfulConnection = true
                        val commandType = WynnYuluConnectCharger.Companion.ActionType.SEND_COMMAND
                        val command = WynnChargerKeys.wynnStatus()
                        val status = WynnYuluConnectCharger.Companion.CommandType.GET_INFO
                        chargerConnection.dispatchAction(commandType, command, status)
                    } else {
                        // A failure whose data equals 133 dispatches a DISCONNECT on IO; any other
                        // failure just stops the spinner. Both paths reset pendingCommand and show
                        // the disconnected state.
                        if (response.data == 133) {
                            lifecycleScope.launch(Dispatchers.IO) {
                                chargerConnection.dispatchAction(WynnYuluConnectCharger.Companion.ActionType.DISCONNECT, null, null)
                            }
                        } else {
                            lifecycleScope.launch(Dispatchers.Main) {
                                setProgress(0)
                            }
                        }
                        pendingCommand = WynnYuluConnectCharger.Companion.CommandType.NONE
                    }
                    // Dispatchers.Main queues this block, so the UI update runs after
                    // handleResponse returns, following the dispatch above.
                    lifecycleScope.launch(Dispatchers.Main) {
                        updateConnectionState(isSuccessfulConnection)
                    }
                } else if (response.commandType == WynnYuluConnectCharger.Companion.CommandType.GET_INFO) {
                    // The spinner stops whatever the status is; only a 200 reply is passed to
                    // handleStatusResponse and marks chargerBound.
                    lifecycleScope.launch(Dispatchers.Main) {
                        refreshInfoState()
                    }
                    if (response.status == 200) {
                        handleStatusResponse(this, response)
                        lifecycleScope.launch(Dispatchers.Main) {
                            // chargerBound is written on Main, so it becomes true only after this
                            // queued block runs, not when handleResponse returns.
                            chargerBound = true
                        }
                    }
                } else if (response.commandType == WynnYuluConnectCharger.Companion.CommandType.CHARGER_ON) {
                    // After switching charging on, status is read again; that reply comes back
                    // through the GET_INFO branch and refreshes the screen.
                    lifecycleScope.launch(Dispatchers.IO) {
                        chargerConnection.dispatchAction(
                            WynnYuluConnectCharger.Companion.ActionType.SEND_COMMAND,
                            WynnChargerKeys.wynnStatus(),
                            WynnYuluConnectCharger.Companion.CommandType.GET_INFO
                        )
                    }
                } else if (response.commandType == WynnYuluConnectCharger.Companion.CommandType.CHARGER_OFF) {
                    // Same re-query as for CHARGER_ON, so the screen shows the state after
                    // charging is switched off.
                    lifecycleScope.launch(Dispatchers.IO) {
                        chargerConnection.dispatchAction(
                            WynnYuluConnectCharger.Companion.ActionType.SEND_COMMAND,
                            WynnChargerKeys.wynnStatus(),
                            WynnYuluConnectCharger.Companion.CommandType.GET_INFO
                        )
                    }
                }
            } else if (response is String && response.equals("STOP_PROGRESS")) {
                setProgress(0)
            }
            response.toString()
        }
    }

    /* ---------------------------------------------------------------------------------------------------------------
       Progress Helpers Section
       ---------------------------------------------------------------------------------------------------------------
       -1 shows an indeterminate spinner, any other value sets the progress.
       ---------------------------------------------------------------------------------------------------------------*/
    fun setProgress(progress: Int) {
        // -1 is the only value that means busy. Any other value, for example 0 after a reply,
        // turns off the indeterminate mode and shows that fixed amount.
        if (progress == -1) {
            binding?.progressCharger?.isIndeterminate = true
            binding?.progressCharger?.animate()
        } else {
            binding?.progressCharger?.isIndeterminate = false
            // The animated setProgress overload exists from API 24 (N); older versions set the
            // value without animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding?.progressCharger?.setProgress(progress, true)
            } else {
                binding?.progressCharger?.progress = progress
            }
        }

    }
}
