/*
 * Shows a subscriber's own leased bike and drives ride start, ride end and seat opening over
 * Bluetooth, using a background service and broadcasts. Setup reads the bike details and
 * connection flag from the arguments, or fetches the status from the server, and derives the ride
 * state from the user's stored open-journey data. A button stores the wanted command in bleCommand
 * and starts the service with that command, or with "connect" when there is no link.
 * commandReceiver then resends the pending command once connected, and handles the ignition, lock
 * and seat broadcasts by calling the server and switching the ride buttons. Receivers, EventBus
 * and location updates are tied to onStart and onStop, so broadcast handling belongs to the
 * started fragment.
 */
package app.talvelor.bike.prive;

import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.appConstants.AppConstants;
import app.talvelor.bike.appConstants.FragmentConstants;
import app.talvelor.bike.appConstants.ResponseCodes;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.baseFactory.baseResponse.LatLngBuilder;
import app.talvelor.bike.eventbus.BatteryUpdateEvent;
import app.talvelor.bike.eventbus.DisconnectBLE;
import app.talvelor.bike.interfaces.BluetoothEventListener;
import app.talvelor.bike.interfaces.GenericDialogInterface;
import app.talvelor.bike.models.BaseResponse;
import app.talvelor.bike.models.Config;
import app.talvelor.bike.models.EvBleCommand;
import app.talvelor.bike.models.User;
import app.talvelor.bike.models.requestObjects.LatLngRequest;
import app.talvelor.bike.models.requestObjects.StartPriveRideRequest;
import app.talvelor.bike.prive.models.PriveStatusResponse;
import app.talvelor.bike.retrofit.RequestBuilder;
import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.services.MiracleBackgroundService;
import app.talvelor.bike.services.YuluConnectBackgroundService;
import app.talvelor.bike.ui.AppNotificationFragment;
import app.talvelor.bike.ui.NotificationActivity;
import app.talvelor.bike.ui.bluetoothReceiver.BluetoothReceiver;
import app.talvelor.bike.ui.bluetoothReceiver.BluetoothStateChangeEvent;
import app.talvelor.bike.ui.dialog.BluetoothEnableDialog;
import app.talvelor.bike.ui.dialog.CustomTitleDialog;
import app.talvelor.bike.ui.dialog.GenericConfirmationDialog;
import app.talvelor.bike.ui.helpAndSupport.HelpAndSupportActivity;
import app.talvelor.bike.ui.locationService.LocationHelper;
import app.talvelor.bike.ui.locationService.LocationListenerOnApp;
import app.talvelor.bike.util.LocalStorage;
import app.talvelor.bike.util.Util;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.common.util.Hex;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import eo.view.batterymeter.BatteryMeterView;

import java.util.List;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the listener for the Bluetooth enable dialog and for location updates. The location
 * callback is empty because positions are read from LocationHelper when a request is built.
 */
public class PriveMoreFragment extends BaseFragment implements BluetoothEventListener, LocationListenerOnApp {

    public static final int ZERO_CODE = 0;
    /**
     * Registered in onStart for adapter state changes and unregistered in onStop. Because it is
     * final, one instance serves every start and stop cycle.
     */
    public final BluetoothReceiver bluetoothStateReceiver = new BluetoothReceiver();
    @BindView(R.id.batteryStatusView)
    protected BatteryMeterView batteryStatusView;
    @BindView(R.id.ivMiraclePlaceholder)
    protected AppCompatImageView ivMiraclePlaceholder;
    @BindView(R.id.tvEstDist)
    AppCompatTextView tvEstDist;
    @BindView(R.id.tvMoveName)
    AppCompatTextView tvMoveName;
    @BindView(R.id.tvBikeName)
    AppCompatTextView tvBikeName;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tvDistance)
    AppCompatTextView tvDistance;
    @BindView(R.id.tvValidity)
    AppCompatTextView tvValidity;
    @BindView(R.id.tvBatteryCharge)
    AppCompatTextView tvBatteryCharge;
    @BindView(R.id.btnStartRide)
    LinearLayout btnStartRide;
    @BindView(R.id.btnStopRide)
    LinearLayout btnStopRide;
    @BindView(R.id.rl_bike)
    RelativeLayout rlBike;
    @BindView(R.id.rl_bike_battery)
    RelativeLayout rlBikeBattery;
    @BindView(R.id.swap_battery)
    RelativeLayout rlSwapBattery;
    @BindView(R.id.viewWarning)
    RelativeLayout rlViewWarning;
    @BindView(R.id.iv_support)
    AppCompatImageView ivSupport;
    /**
     * Refreshed on every checkBluetoothState call and used by onBluetoothEvent to turn the radio
     * on.
     */
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothEnableDialog bluetoothEnableDialog;
    public CustomTitleDialog titleDialog;
    /**
     * Comes from the "BIKE_DETAILS" argument or from the status call in setupViews.
     * startBleService and several click handlers dereference it, so it must be set before those
     * buttons are used.
     */
    public PriveStatusResponse priveStatusResponse;
    /**
     * Seeded from the "isConnected" argument, then flipped by the "connect" and "disconnect"
     * broadcasts. It decides whether a button sends its command directly or connects first.
     */
    public boolean bluetoothConnected;
    /**
     * Holds the command a button wants run. When the link is missing, the command waits here until
     * the "connect" broadcast arrives.
     */
    public EvBleCommand bleCommand;
    /**
     * Set together with rideStarted in setupViews, and the two are never both true. An open
     * journey counts as this lease's ride only when it is flagged as a prive journey; otherwise it
     * blocks start and stop.
     */
    public boolean anotherRideInProgress;
    /**
     * Turned on by a start-ride response carrying journey_id and off by a successful end-ride
     * call. updateRideButtons picks the start or stop button from it.
     */
    public boolean rideStarted;
    /**
     * "0" marks that no journey id is known. The lock handler then falls back to the stored open
     * journey id, and skips the end-ride call while the id stays "0".
     */
    public String journeyId = "0";
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_journey_prive;
    }
    @Override
    public void onStart() {
        super.onStart();
        // The state receiver registration is guarded, so a failure here is only printed. The
        // command receiver and the subscriptions below still get registered.
        try {
            IntentFilter filter2 = new IntentFilter(
                    BluetoothAdapter.ACTION_STATE_CHANGED);
            requireActivity().registerReceiver(bluetoothStateReceiver,
                    filter2);
        }catch(Exception e) {
            e.printStackTrace();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("connect");
        filter.addAction("unlock");
        filter.addAction("ignition_on");
        filter.addAction("lock");
        filter.addAction("disconnect");
        filter.addAction("wheelmoving");
        filter.addAction("open_seat_lock");
        // Not exported, so broadcasts from other apps do not reach commandReceiver. The action
        // names are the same strings that startBleService passes as service actions.
        ContextCompat.registerReceiver(requireActivity(), commandReceiver, filter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
        // Must be paired with the unregister in onStop, because EventBus throws when the same
        // subscriber is registered twice.
        EventBus.getDefault().register(this);
        // Keeps LocationHelper updating so that getLatLng has a position for the status,
        // start-ride and end-ride requests.
        LocationHelper.getInstance().startLocationUpdates(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        LocationHelper.getInstance().stopLocationUpdates(this);

        // Unregistering a receiver that was never registered throws IllegalArgumentException. The
        // catch reports it to Crashlytics instead of crashing the stop.
        try {
            if (commandReceiver != null) {
                requireActivity().unregisterReceiver(commandReceiver);
            }if (bluetoothStateReceiver != null) {
                requireActivity().unregisterReceiver(bluetoothStateReceiver);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }



    }

    @Override
    public void initViews(View rootView) {
        setupViews(rootView, null);
    }

    /**
     * Assumes getArguments() is non-null. savedInstanceState is never read, and initViews always
     * passes null.
     */
    public void setupViews(View view, Bundle savedInstanceState) {

        tvTitle.setText(getContext().getString(R.string.string_my_prive));
        bleCommand = new EvBleCommand();

        ivSupport.setVisibility(View.VISIBLE);


        if (getArguments().containsKey("BIKE_DETAILS")) {
            priveStatusResponse = getArguments().getParcelable("BIKE_DETAILS");

        }
        if (getArguments().containsKey("isConnected")) {
            bluetoothConnected = getArguments().getBoolean("isConnected");
        }

        // Example: an open journey with isPriveJourney false gives anotherRideInProgress true and
        // rideStarted false. An open prive journey gives the reverse. With no open journey both
        // are false and the start button shows.
        anotherRideInProgress = LocalStorage.getInstance(getContext()).getUser().getHasOpenAndKeepResponse().getHasOpenJourneyResponse().getOpenJourneyStatus() && !LocalStorage.getInstance(getContext()).getUser().getHasOpenAndKeepResponse().isPriveJourney();
        rideStarted = LocalStorage.getInstance(getContext()).getUser().getHasOpenAndKeepResponse().getHasOpenJourneyResponse().getOpenJourneyStatus() && LocalStorage.getInstance(getContext()).getUser().getHasOpenAndKeepResponse().isPriveJourney();

        // With details at hand the views are filled at once. Otherwise the status is requested,
        // and the parsed result is only stored in the field; no view is filled from it.
        if(priveStatusResponse!=null){
            tvBikeName.setText(priveStatusResponse.getBikeName());
            tvMoveName.setText(priveStatusResponse.getBikeName());
            try {
                // A date that fails to format is reported and leaves the validity text unchanged.
                tvValidity.setText(Util.formatDate(priveStatusResponse.getEndDate()));
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            if(Util.shouldShowWarning(getContext())){
                rlViewWarning.setVisibility(View.VISIBLE);
            }
            // Only the Miracle category shows range and battery. Any other category hides both
            // battery rows and shows the plain bike row instead.
            if (priveStatusResponse.getBikeCategory() == AppConstants.BikeCategory.Miracle.id) {

                tvDistance.setText(priveStatusResponse.getEstimatedDistance());
                // The battery fraction is scaled to a whole percent. For example, 0.734 * 100 =
                // 73.4 is truncated by intValue to 73, shown as "73%" and passed to the meter as
                // 73.
                tvBatteryCharge.setText(((Double) (priveStatusResponse.getBatteryPercentage() * 100)).intValue() + "%");
                batteryStatusView.setChargeLevel(((Double) (priveStatusResponse.getBatteryPercentage() * 100)).intValue());
            } else {
                rlBikeBattery.setVisibility(View.GONE);
                rlSwapBattery.setVisibility(View.GONE);
                rlBike.setVisibility(View.VISIBLE);
            }
        }else{
            if (Util.isNetworkAvailable(getContext())) {
                showProgress(false);
                LatLngRequest body = new LatLngRequest();
                body.setLongitude(LatLngBuilder.withLatitude(body, LocationHelper.getInstance().getLatLng().latitude).longitude);

                RestClient.getInstance().getApi().getPriveStatus(body).enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        dismissProgress();

                        // Success is judged by the status field inside the body, not by the HTTP
                        // code. A null body or any other status goes to handleServerError with the
                        // HTTP code.
                        if (response.body() != null && response.body().getStatus() == HttpsURLConnection.HTTP_OK) {
                            // The data element is turned back into a JSON string and parsed into
                            // PriveStatusResponse.
                            priveStatusResponse = new Gson().fromJson(response.body().getData().toString(), PriveStatusResponse.class);

                        } else {
                            handleServerError(response.code());
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        dismissProgress();
                        handleError(t);
                    }
                });
            }

        }


        // These run whether or not the status fetch has finished. Button visibility depends only
        // on the stored journey flags, and the dialog only on the adapter.
        updateRideButtons();
        checkBluetoothState();
    }

    @OnClick(R.id.backPress)
    public void onBackPress() {
        getActivity().onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onBatteryUpdateResponse(BatteryUpdateEvent event) {

        // Consumes the event so subscribers after this one in priority order do not receive it.
        // EventBus allows cancelling only from a POSTING subscriber during delivery.
        EventBus.getDefault().cancelEventDelivery(event);

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onBluetoothStateChange(BluetoothStateChangeEvent event) {
        checkBluetoothState();
    }

    /**
     * Looks the adapter up on each call. requireNonNull throws if there is no Bluetooth system
     * service. A null adapter takes the else branch and dismisses any shown dialog.
     */
    public final void checkBluetoothState() {
        BluetoothManager bluetoothManager = (BluetoothManager) getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        this.bluetoothAdapter = Objects.requireNonNull(bluetoothManager).getAdapter();

        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            // One dialog instance is reused for every state change and dismissed once Bluetooth is
            // on; it is shown again only when it is not already added.
            if (bluetoothEnableDialog != null) {
                if (!bluetoothEnableDialog.isAdded()) {
                    bluetoothEnableDialog.show(getChildFragmentManager(), "BLE dialog");
                }

            } else {
                bluetoothEnableDialog = new BluetoothEnableDialog();
                bluetoothEnableDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
                bluetoothEnableDialog.listener = this;
                bluetoothEnableDialog.show(getChildFragmentManager(), "BLE dialog");

            }
        } else {
            if (bluetoothEnableDialog != null) {
                bluetoothEnableDialog.dismiss();
            }
        }
    }

    /**
     * Called back by the enable dialog through its listener field, which checkBluetoothState sets
     * when it creates the dialog.
     */
    @Override
    public void onBluetoothEvent() {
        if (this.bluetoothAdapter != null) {
            this.bluetoothAdapter.enable();
        }
    }

    @OnClick(R.id.btnStartRide)
    public void startRide() {
        // An open non-prive ride blocks the start. Otherwise the pending command is "unlock" in
        // both branches; only the action given to the service differs.
        if (anotherRideInProgress) {
            showTitleDialog(getString(R.string.another_ride_in_progress));
        } else {
            // When connected, the service gets "unlock" at once. When not connected, it gets
            // "connect", and the later "connect" broadcast re-sends "unlock" one second after the
            // link comes up.
            if (bluetoothConnected) {


                bleCommand.setCommandToPerform("unlock");

                startBleService("unlock");

            } else {
                bleCommand.setCommandToPerform("unlock");

                startBleService("connect");

            }
            // Logged whenever a start is attempted, before any Bluetooth or server step has
            // succeeded.
            logEventWithBodyAndSync("PRIVE-START-JOURNEY", null, true);
        }
    }

    @OnClick(R.id.btnStopRide)
    public void stopRide() {
        // Mirrors startRide with "lock". The end-ride server call happens only when a "lock"
        // broadcast comes back to commandReceiver.
        if (anotherRideInProgress) {
            showTitleDialog(getString(R.string.another_ride_in_progress));
        } else {
            if (bluetoothConnected) {


                bleCommand.setCommandToPerform("lock");

                startBleService("lock");

            } else {
                bleCommand.setCommandToPerform("lock");

                startBleService("connect");

            }
            logEventWithBodyAndSync("PRIVE-STOP-JOURNEY", null, true);
        }
    }

    @OnClick(R.id.swap_battery)
    public void swapBattery() {
        // Unlike start and stop, this is not blocked by another ride in progress. The
        // "open_seat_lock" broadcast that comes back shows the lid-open dialog.
        if (bluetoothConnected) {


            bleCommand.setCommandToPerform("open_seat_lock");

            startBleService("open_seat_lock");

        } else {
            bleCommand.setCommandToPerform("open_seat_lock");

            startBleService("connect");

        }
        logEventWithBodyAndSync("PRIVE-BATTERY-SWAP", null, true);

    }

    /**
     * Exactly one of the two ride buttons is visible after each call, chosen by rideStarted.
     */
    public final void updateRideButtons() {
        if (rideStarted) {
            btnStartRide.setVisibility(View.GONE);
            btnStopRide.setVisibility(View.VISIBLE);
        } else {
            btnStopRide.setVisibility(View.GONE);
            btnStartRide.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the main thread, since it is registered without a Handler. Every branch compares the
     * action case-insensitively.
     */
    public final  BroadcastReceiver commandReceiver = new BroadcastReceiver() {
        public static final int DEFAULT_CODE = 0;
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equalsIgnoreCase("connect")) {

                // Marking the link up first means later button presses send their command straight
                // to the service.
                bluetoothConnected = true;

                // once connected, run the command that was waiting for the connection
                switch (bleCommand.getCommandToPerform()) {
                    case "unlock":
                        // Each pending command is re-sent 1000 ms after the connection, as a
                        // broadcast whose action is the command name. A command that matches no
                        // case sends nothing.
                        new Handler().postDelayed(() -> {

                            Intent commandIntent = new Intent("unlock");
                            context.sendBroadcast(commandIntent);

                        }, 1000);

                        break;

                    case "lock":
                        new Handler().postDelayed(() -> {

                            Intent commandIntent = new Intent("lock");
                            context.sendBroadcast(commandIntent);

                        }, 1000);

                        break;
                    case "ignition_on":
                        new Handler().postDelayed(() -> {

                            Intent commandIntent = new Intent("ignition_on");
                            context.sendBroadcast(commandIntent);

                        }, 1000);

                        break;

                    case "open_seat_lock":
                        new Handler().postDelayed(() -> {

                            Intent commandIntent = new Intent("open_seat_lock");
                            context.sendBroadcast(commandIntent);

                        }, 1000);

                        break;
                }


            } else if (intent.getAction().equalsIgnoreCase("disconnect")) {

                // A dropped link makes the fragment reconnect at once, but only while its activity
                // exists and is not finishing.
                bluetoothConnected = false;

                if (getActivity()!=null&&!getActivity().isFinishing()) {

                    showProgress(false);

                    startBleService("connect");
                }

            } else if (intent.getAction().equalsIgnoreCase("unlock")) {
                new Handler().postDelayed(() -> {
                    if (Util.isNetworkAvailable(getContext())) {


                    }

                }, 1000);

            } else if (intent.getAction().equalsIgnoreCase("ignition_on")) {

                // This is the branch that registers the ride with the server. The progress shown
                // for the Bluetooth step is cleared first.
                dismissProgress();

                if (Util.isNetworkAvailable(getContext())) {

                    StartPriveRideRequest request = new StartPriveRideRequest();
                    // If filling a field throws, it is reported to Crashlytics and the partly
                    // filled request is still sent.
                    try {
                        request.setBikeName(priveStatusResponse.getBikeName());
                        request.setLatitude(LocationHelper.getInstance().getLatLng().latitude);
                        request.setLongitude(LocationHelper.getInstance().getLatLng().longitude);
                        request.setLockStatus(0);
                        request.setAppVersion(ResponseCodes.platformVersion);
                        request.setApp_version(ResponseCodes.platformVersion);
                        request.setUserSource("yulu-prive");
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    RestClient.getInstance().getApi().startPriveRide(request).enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            if (response.body() != null) {

                                // Only a body whose data has journey_id counts as a started ride.
                                // A body without it, or a null body, leaves the ride state
                                // untouched.
                                if (response.body().getData().has("journey_id")) {


                                    rideStarted=true;
                                    updateRideButtons();


                                    // The id is kept here for the lock handler's end-ride call,
                                    // and also on the application instance.
                                    journeyId = response.body().getData().get("journey_id").getAsString();
                                    YuluConsumerApplication.getInstance().journeyId = journeyId;
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {

                            Toast.makeText(getContext(), "Failed", Toast.LENGTH_SHORT).show();

                        }
                    });
                }

            } else if (intent.getAction().equalsIgnoreCase("lock")) {

                dismissProgress();

                if (Util.isNetworkAvailable(getContext())) {

                    LocationHelper.getInstance().getLatLng();
                    showProgress(false);

                    User user = LocalStorage.getInstance(getContext()).getUser ();

                    String auth_key;

                    // The end-ride call is authorised with the stored JWT as a bearer token.
                    auth_key = String.format("Bearer %s", user.getJwtToken());

                    String userId = user.getId();
                    // Example: when this fragment never saw a start response, journeyId is still
                    // "0", so the stored open journey id is used instead. If that is also "0", no
                    // end-ride call is made.
                    if (journeyId.equals("0")) {
                        journeyId = user.getHasOpenAndKeepResponse().getHasOpenJourneyResponse().getJourneyId();
                    }


                    if (!journeyId.equals("0")) {
                        RestClient.getInstance().getApi().endRide(auth_key, RequestBuilder.buildEndRideRequest(userId, journeyId, LocationHelper.getInstance().getLatLng().latitude, LocationHelper.getInstance().getLatLng().longitude, false)).enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                                dismissProgress();

                                // Only a 2xx response ends the ride on screen. An error response
                                // leaves the stop button visible.
                                if (response.isSuccessful()) {
                                    rideStarted=false;
                                    updateRideButtons();

                                }

                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                // The failure is shown only while the fragment is still attached.
                                if (isAdded()) {

                                    dismissProgress();


                                    handleError(t);
                                }
                            }
                        });
                    }

                } else {
                    showNoInternet();
                }

            } else if (!intent.getAction().equalsIgnoreCase("hide_loader")){
                if(intent.getAction().equalsIgnoreCase("wheelmoving")){
                    showToastIfAttached(getString(R.string.wheel_moving));
                }else if(intent.getAction().equalsIgnoreCase("open_seat_lock")){

                    dismissProgress();
                    showTitleDialog(getString(R.string.battery_lid_is_opn));
                }
            }
        }
    };
    /**
     * Shows the message only while the fragment is added and visible. It reuses one dialog
     * instance, resetting its style and overwriting its message on each call.
     */
    public final void showTitleDialog(String title) {

        if (this.isAdded() && this.isVisible()) {

            if (titleDialog == null) {
                titleDialog = new CustomTitleDialog();
            }

            titleDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
            titleDialog.message = title;
            titleDialog.show(getChildFragmentManager(), "BatterySwapDialog");

        }

    }

    /**
     * Chooses the service by the bike's lock type string, and the command travels as the intent
     * action. "3" goes to MiracleBackgroundService with the MAC and IMEI. "4" or "10" goes to
     * YuluConnectBackgroundService with the MAC only. Any other type starts no service.
     */
    public final void startBleService(String serviceCommand) {

        showProgress(true);

        if (priveStatusResponse.getLockType().equals("3")) {

            Intent mServiceIntent = new Intent(getActivity(), MiracleBackgroundService.class);
            Bundle dataBundle = new Bundle();
            dataBundle.putString("macAddress", priveStatusResponse.getBikeBLE());
            dataBundle.putString("imei", priveStatusResponse.getImei());
            mServiceIntent.putExtras(dataBundle);
            mServiceIntent.setAction(serviceCommand);
            getActivity().startService(mServiceIntent);

        } else if (priveStatusResponse.getLockType().equals("4") || priveStatusResponse.getLockType().equals("10")) {

            try {

                YuluConsumerApplication.getInstance();
                // decodes the device key; the decoded bytes are not kept
                Hex.hexStringToByteArray(decrypt(priveStatusResponse.getDevice_info().getEncryptedData()));

            } catch (Exception e) {
                e.printStackTrace();
            }

            Intent mServiceIntent = new Intent(getActivity(), YuluConnectBackgroundService.class);
            Bundle dataBundle = new Bundle();
            dataBundle.putString("macAddress", priveStatusResponse.getBikeBLE());
            mServiceIntent.putExtras(dataBundle);
            mServiceIntent.setAction(serviceCommand);
            getActivity().startService(mServiceIntent);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    /**
     * A POSTING subscriber runs on whichever thread posted the event, so the progress display and
     * broadcast are moved to the UI thread. commandReceiver is registered for the "disconnect"
     * action sent here.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void disconnectBle(DisconnectBLE event) {

        requireActivity().runOnUiThread(() -> {
            showProgress(false);
            Intent intent = new Intent("disconnect");
            requireContext().sendBroadcast(intent);

        });


    }

    @OnClick(R.id.faqs)
    public void onFaqsClick() {
        startActivity(new Intent(getActivity(), HelpAndSupportActivity.class));
        logEventWithBodyAndSync("PRIVE-FAQ-CLICK", null, true);
    }

    @OnClick(R.id.extendPrive)
    public void extendPriveClick() {

        // Hands the current status to the estimate screen as a Serializable, with a flag marking
        // the flow as an extension.
        Fragment fragment = new PriveEstimateFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("prive_status_response", priveStatusResponse);
        bundle.putBoolean("is_for_extend_prive", true);
        fragment.setArguments(bundle);
        ((PriveBaseActivity) getActivity()).showFragment(fragment, FragmentConstants.PRIVE_ESTIMATE_FRAGMENT, true);
    }

    @OnClick(R.id.info)
    public void onInfoClick() {

        Intent intent = new Intent(getActivity(), NotificationActivity.class);
        // The page URL comes from the loaded status, so the status must be present before this
        // click.
        intent.putExtra("urlToLoad", priveStatusResponse.getWebViewUrl());
        startActivity(intent);
        logEventName("LEASE-INFO-CLICK");
    }

    @OnClick(R.id.viewWarning)
    public void onWarningClick() {
        Bundle bundle = new Bundle();
        // Starts from the remote-config URL. The first "corona_warn_display" entry whose value is
        // a String replaces it; for example, configs [other, corona_warn_display="u"] give "u".
        // Any exception in the loop restores the remote-config value.
        String covidUrl = YuluConsumerApplication.getInstance().remoteConfig.getString("COVID_INSTRUCTIONS_URL");
        List<Config> configs = LocalStorage.getInstance(getContext()).getAppConfig().getGetAllConfig();
        if (configs != null && configs.size() > 0) {
            try {
                for (Config config : configs) {
                    if (config.getAttribute().equals("corona_warn_display") && config.getValue() instanceof String) {
                        covidUrl = config.getValue().toString();
                        break;
                    }
                }
            } catch (Exception e) {
                covidUrl = YuluConsumerApplication.getInstance().remoteConfig.getString("COVID_INSTRUCTIONS_URL");
            }
        }

        bundle.putString("urlToLoad", covidUrl);
        Fragment fragment = new AppNotificationFragment();
        fragment.setArguments(bundle);
        ((PriveBaseActivity) getActivity()).showFragment(fragment, FragmentConstants.APP_NOTIFICATION_FRAGMENT, true);
    }

    @OnClick(R.id.viewLocate)
    public void onViewLocateClick() {

        // Passes only the bike's name and category to the locate screen.
        Fragment fragment = new PriveLocateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bike_name", priveStatusResponse.getBikeName());
        bundle.putInt("bike_category", priveStatusResponse.getBikeCategory());
        fragment.setArguments(bundle);
        ((PriveBaseActivity) getActivity()).showFragment(fragment, PriveLocateFragment.class.getName(), true);
        logEventWithBodyAndSync("PRIVE-LOCATE-BIKE", null, true);

    }

    @OnClick(R.id.info_manual)
    public void openInstructions() {

        Bundle bundle = new Bundle();
        // The instructions URL is read from remote config at click time, so a changed value takes
        // effect on the next click.
        bundle.putString("urlToLoad", YuluConsumerApplication.getInstance().remoteConfig.getString("INSTRUCTIONS_URL"));
        Fragment fragment = new AppNotificationFragment();
        fragment.setArguments(bundle);
        ((PriveBaseActivity) getActivity()).showFragment(fragment, FragmentConstants.APP_NOTIFICATION_FRAGMENT, true);


    }

    @OnClick(R.id.support)
    public void onSupportClick() {
        // Hands off to the support chat manager with the "prive" source and no further parameters.
        FreshChatServiceManager.INSTANCE.redirect("prive", null, null, null, null, null);
        logEventWithBodyAndSync("PRIVE-SUPPORT-CLICKED", null, true);


    }

    @OnClick(R.id.returnBike)
    public void returnBike() {

        logEventWithBodyAndSync("PRIVE-RETURN-BIKE", null, true);

        // Both buttons of the "prive_return" confirmation only dismiss it. Confirming sends no
        // return request from this method.
        final GenericConfirmationDialog confirmationDialog = new GenericConfirmationDialog(requireContext(), "prive_return");
        confirmationDialog.listener = new GenericDialogInterface() {
            @Override
            public void onPositiveClick() {
                confirmationDialog.dismiss();
            }

            @Override
            public void onNegativeClick() {
                confirmationDialog.dismiss();
            }
        };
        confirmationDialog.show();

    }
}
