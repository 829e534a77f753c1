/*
 * Shows a privately held bike on a map with its details and battery, and lets the rider unlock it,
 * start it, end the ride or check safety rules over Bluetooth. initViews reads the bike from the
 * arguments, asks the server where the bike is, and sets up the map, whose onMapReady later
 * supplies googleMap. Button handlers branch on bike category: Miracle bikes go through
 * sendBleCommand, which starts a background service chosen by lock type, while other bikes go
 * through connectLockDevice, which uses the Jimi service or the shared Omni helper. Results come
 * back as broadcasts to connectReceiver or omniLockReceiver, which switch between the unlock
 * button and the in-progress panel. evBleCommand, isBikeUnlocked and lockKeyRequested link the
 * click handlers to those receivers, and onStart/onStop register and unregister the receivers,
 * EventBus and location updates in pairs.
 */
package app.talvelor.bike.prive;

import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.bluetooth.OmniLockBluetoothHelper;
import app.talvelor.bike.eventbus.DisconnectBLE;
import app.talvelor.bike.interfaces.BluetoothEventListener;
import app.talvelor.bike.interfaces.OnAddressSelectedListener;
import app.talvelor.bike.models.EvBleCommand;
import app.talvelor.bike.models.User;
import app.talvelor.bike.models.requestObjects.ResumeRideFromServerPayload;
import app.talvelor.bike.models.responseObjects.BikeStatusResponse;
import app.talvelor.bike.models.responseObjects.BlockYuluResponse;
import app.talvelor.bike.prive.models.PriveLocateBikeResponse;
import app.talvelor.bike.prive.models.PriveStatusResponse;
import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.services.JimiBLEBackgroundService;
import app.talvelor.bike.services.MiracleBackgroundService;
import app.talvelor.bike.services.YuluConnectBackgroundService;
import app.talvelor.bike.ui.bluetoothReceiver.BluetoothStateChangeEvent;
import app.talvelor.bike.ui.dialog.BluetoothEnableDialog;
import app.talvelor.bike.ui.dialog.CustomTitleDialog;
import app.talvelor.bike.ui.dialog.LockResponseNotifyDialog;
import app.talvelor.bike.ui.intro.EBikeAlertDialog;
import app.talvelor.bike.ui.locationService.LocationHelper;
import app.talvelor.bike.ui.locationService.LocationListenerOnApp;
import app.talvelor.bike.ui.searchYulu.SearchAddressFragment;
import app.talvelor.bike.util.LocalStorage;
import app.talvelor.bike.util.Util;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.common.util.Hex;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import eo.view.batterymeter.BatteryMeterView;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own callback for the Bluetooth enable dialog, location updates, map readiness,
 * marker clicks and address selection.
 */
public class PriveMapJourneyFragment extends BaseFragment implements BluetoothEventListener, LocationListenerOnApp, OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener, OnAddressSelectedListener {

    @BindView(R.id.batteryStatusView)
    protected BatteryMeterView batteryStatusView;

    @BindView(R.id.cl_parent)
    protected RelativeLayout cl_parent;

    @BindView(R.id.btnGo)
    protected View btnGo;

    @BindView(R.id.tv_unlock)
    protected TextView btnUnlock;

    @BindView(R.id.batteryView)
    protected View batteryView;
    @BindView(R.id.journeyMessageView)
    protected View journeyMessageView;

    @BindView(R.id.rangeBatteryView)
    protected LinearLayout llRangeAndBatteryView;
    @BindView(R.id.bikeNumberView)
    protected LinearLayout llbikeNumberView;

    @BindView(R.id.ivMiraclePlaceholder)
    protected AppCompatImageView ivBikeImagePlaceholder;

    @BindView(R.id.tvJourneyMessageView)
    protected AppCompatTextView tvJourneyMessageView;

    @BindView(R.id.ll_journey_progress)
    protected LinearLayout llJourneyInProgress;

    @BindView(R.id.tvTitle)
    protected AppCompatTextView tvTitle;
    @BindView(R.id.tvMore)
    protected AppCompatTextView tvMore;

    @BindView(R.id.ivHelp)
    protected AppCompatImageButton ivHelp;

    @BindView(R.id.tvEstimatedRange)
    protected AppCompatTextView tvEstimatedRange;

    @BindView(R.id.tvEvBikeNumber)
    protected AppCompatTextView tvEvBikeNumber;

    @BindView(R.id.tvbatteryVal)
    protected AppCompatTextView tvbatteryVal;
    @BindView(R.id.viewMarkerInfo)
    protected RelativeLayout viewMarkerInfo;
    @BindView(R.id.tvMarkerTitle)
    protected AppCompatTextView tvMarkerTitle;

    @BindView(R.id.tvMarkerDistanceVal)
    protected AppCompatTextView tvMarkerDistanceVal;

    @BindView(R.id.llEvProgress)
    protected View llEvProgress;

    /**
     * Null until onMapReady runs, so the locate-bike callback and onLocationChanged check it
     * before using it.
     */
    public GoogleMap googleMap;
    /**
     * Actions matched by omniLockReceiver; they are registered with the activity in onStart only
     * for Jimi locks, and reach the same receiver through the Omni helper's local broadcast
     * manager for Omni locks.
     */
    public final String actionConnectBle = "ACTION_CONNECT_BLE";
    public final String actionDisconnect = "ACTION_DISCONNECT";
    public final String actionGetLockKey = "ACTION_GET_LOCK_KEY";
    public final String actionLockClose = "ACTION_LOCK_CLOSE";
    public final String actionBleLockOpenStatus = "ACTION_BLE_LOCK_OPEN_STATUS";

    public BluetoothAdapter bluetoothAdapter;
    public PriveStatusResponse priveStatus;
    /**
     * Argument key under which the parcelled PriveStatusResponse arrives; onMoreClick passes it on
     * to PriveMoreFragment under the same key.
     */
    public final String bikeDetails = "BIKE_DETAILS";
    public final String priveSupportClicked = "PRIVE-SUPPORT-CLICKED";

    /**
     * Compared with priveStatus.getLockType(): connectLockDevice acts on Omni and Jimi, and
     * sendBleCommand acts on Miracle and both YuluConnect values.
     */
    public final String lockTypeOmni = "1";
    public final String lockTypeJimi = "2";
    public final String lockTypeMiracle = "3";
    public final String lockTypeYuluConnect = "4";
    public final String lockTypeYuluConnectAlt = "10";

    /**
     * "0" means no journey id is known yet; refreshJourneyState replaces it from the cached
     * response, and it is sent as jid or journeyId in requests.
     */
    public String journeyId = "0";
    /**
     * Set true on the "connect" broadcast and false on "disconnect" or when Bluetooth is off;
     * onMoreClick hands it to the More screen.
     */
    public boolean isConnected;
    /**
     * Holds the command last asked of a Miracle or YuluConnect lock; the "connect" branch of
     * connectReceiver reads it to choose the follow-up.
     */
    public EvBleCommand evBleCommand;
    public OmniLockBluetoothHelper omniLockHelper;
    /**
     * Makes a repeated ACTION_GET_LOCK_KEY within one connection issue only one unlock or status
     * check; connectLockDevice resets it for each new connection.
     */
    public boolean lockKeyRequested;
    /**
     * True while the pending lock-device request is an unlock from unlockBike, false while it is
     * the end-ride check; omniLockReceiver reads it to interpret open, close and disconnect
     * reports.
     */
    public boolean isBikeUnlocked;
    public boolean isLockPending;
    /**
     * Kept in a field so the ACTION_LOCK_CLOSE handler can dismiss it.
     */
    public LockResponseNotifyDialog lockResponseDialog;

    public Location currentLocation;
    public LocationHelper locationHelper;

    public CustomTitleDialog anotherRideDialog;

    public Marker userMarker;

    /**
     * Position the camera last followed; onLocationChanged measures each new fix against it.
     */
    public LatLng lastLatLng;

    /**
     * Both are derived in initViews from the cached open-journey response and can never be true
     * together, because they differ only in the isPriveJourney test.
     */
    public boolean hasOtherJourney;
    public boolean isPriveJourney;

    public BluetoothEnableDialog bluetoothDialog;

    /**
     * Holds the bike marker when the locate response arrives before the map is ready; onMapReady
     * adds it.
     */
    private MarkerOptions pendingBikeMarker;

    /**
     * Ids are compared with priveStatus.getBikeCategory(); only Miracle changes behaviour here,
     * getting the range and battery views and BLE commands, while every other category uses the
     * lock-device path.
     */
    public enum BikeCategory {
        Move(1), Magic(2), Miracle(3), Dex(5), Wynn(8);

        public final Integer id;

        BikeCategory(Integer id) {
            this.id = id;
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_prive_map;
    }

    @OnClick(R.id.ivBack)
    public void onBackPress() {
        getActivity().onBackPressed();

    }


    @Override
    public void initViews(View rootView) {
        initViews(rootView, null);
    }

    public final void initViews(View view, Bundle savedInstanceState) {
        tvMore.setVisibility(View.VISIBLE);
        evBleCommand = new EvBleCommand();

        // Without the argument priveStatus stays null, and the locate request below needs it.
        if (getArguments().containsKey(bikeDetails)) {
            priveStatus = getArguments().getParcelable(bikeDetails);

            tvEvBikeNumber.setText(priveStatus.getBikeName());
            // Miracle bikes show range and battery; other categories hide that row, show an
            // illustration and a message that the journey starts without opening the lock.
            if (priveStatus.getBikeCategory() == BikeCategory.Miracle.id.intValue()) {
                tvEstimatedRange.setText(priveStatus.getEstimatedDistance());
                // The battery value is a fraction: 0.734 becomes 73.4, truncated by intValue to
                // 73, shown as "73%".
                batteryStatusView.setChargeLevel(Double.valueOf(priveStatus.getBatteryPercentage().doubleValue() * 100.0).intValue());
                tvbatteryVal.setText(Double.valueOf(priveStatus.getBatteryPercentage().doubleValue() * 100.0).intValue() + "%");
            } else {
                ivBikeImagePlaceholder.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_move_illustration));
                llRangeAndBatteryView.setVisibility(View.GONE);
                llbikeNumberView.setPadding((int) Util.dpToPx((int) getResources().getDimension(R.dimen.dp_16), getContext()), 0, (int) Util.dpToPx((int) getResources().getDimension(R.dimen.dp_16), getContext()), 0);
                tvJourneyMessageView.setText(getString(R.string.txt_lock_not_open_jounrney_started));
            }

        }

        // Fills currentLocation from LocationHelper's last LatLng so recenterClick has a Location
        // to update.
        currentLocation = getCurrentLocation();
        locationHelper = LocationHelper.getInstance();

        try {
            // Both flags need an open journey; the cached isPriveJourney picks which one is set.
            // An open non-prive journey makes hasOtherJourney true, so unlockBike shows the
            // another-ride dialog. Any exception, such as a missing cached response, leaves both
            // false.
            hasOtherJourney = LocalStorage.getInstance(getContext()).getUser().getHasOpenAndKeepResponse().getHasOpenJourneyResponse().getOpenJourneyStatus() && !LocalStorage.getInstance(getContext()).getUser().getHasOpenAndKeepResponse().isPriveJourney();
            isPriveJourney = LocalStorage.getInstance(getContext()).getUser().getHasOpenAndKeepResponse().getHasOpenJourneyResponse().getOpenJourneyStatus() && LocalStorage.getInstance(getContext()).getUser().getHasOpenAndKeepResponse().isPriveJourney();

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The map fragment is created in code and placed in fl_map; getMapAsync calls
            // onMapReady later, and only then is googleMap set.
            SupportMapFragment mapFragment = SupportMapFragment.newInstance();
            mapFragment.getMapAsync(this);
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.replace(R.id.fl_map, mapFragment, null);
            ft.commit();
            try {
                // Moves the view tagged GoogleWatermark to the top end by clearing its bottom,
                // left and start rules; if no such view is found the exception is printed and map
                // setup goes on.
                View locationButton = cl_parent.findViewWithTag("GoogleWatermark");
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
                rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                rlp.addRule(RelativeLayout.ALIGN_PARENT_START, 0);
                rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                rlp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                locationButton.setLayoutParams(rlp);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        RestClient.getInstance();
        // The bike marker is added at once if the map is already ready when the response arrives.
        // Otherwise it is kept and added in onMapReady.
        RestClient.api.locateBikePrive(priveStatus.getBikeName()).enqueue(new Callback<PriveLocateBikeResponse>() {
            @Override
            public void onResponse(Call<PriveLocateBikeResponse> call, Response<PriveLocateBikeResponse> response) {
                // The marker is built only for a 200 response with a body.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        LatLng targetLatLng = new LatLng(response.body().getLatitude(), response.body().getLongitude());
                        MarkerOptions bikeMarker = new MarkerOptions().position(targetLatLng)
                                .title(priveStatus.getBikeName())
                                .snippet(response.body().getLocation());
                        if (googleMap != null) {
                            googleMap.addMarker(bikeMarker);
                        } else {
                            pendingBikeMarker = bikeMarker;
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<PriveLocateBikeResponse> call, Throwable t) {

            }
        });
        // Shows the Bluetooth enable dialog at once if the adapter is off.
        updateBluetoothState();
        // For an ongoing prive journey the in-progress panel appears without waiting for a lock
        // broadcast.
        if (isPriveJourney) {
            showJourneyInProgress();
        }
    }

    @OnClick(R.id.tvMore)
    public void onMoreClick() {
        // The More screen gets the bike and the current connection flag; the host must be a
        // PriveBaseActivity for the cast to work.
        Bundle bundle = new Bundle();
        bundle.putParcelable(bikeDetails, priveStatus);
        bundle.putBoolean("isConnected", isConnected);
        PriveMoreFragment priveMoreFragment = new PriveMoreFragment();
        priveMoreFragment.setArguments(bundle);
        ((PriveBaseActivity) getActivity()).showFragment(priveMoreFragment, PriveMoreFragment.class.getName(), true);
    }

    @OnClick(R.id.tvTitle)
    public void onTitleClick() {
        SearchAddressFragment searchAddressFragment = new SearchAddressFragment();
        ((PriveBaseActivity) getActivity()).showFragment(searchAddressFragment, SearchAddressFragment.class.getName(), true);
    }


    /**
     * The progress dialog is hidden before the request goes out. All observer callbacks are empty,
     * so the response changes nothing.
     */
    // Read (and ignored) by its request callbacks (PriveMapJourneyFragmentClosure5/6).
    public static final int defaultInt = 0;

    public static void fetchBikeState(PriveMapJourneyFragment fragment) {
        fragment.dismissProgress();
        // Body sent to getBikeState: a fixed userSource and the current journeyId, which is still
        // "0" if no journey is known; the result is handled by PriveMapJourneyFragmentClosure6.
        final HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("userSource", "android-customer-app");
        bodyMap.put("jid", fragment.journeyId);
        RestClient.getInstance();
        RestClient.api.getBikeState(bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PriveMapJourneyFragmentClosure6(fragment));

    }

    /**
     * checkLock is true for an unlock and false for the end-ride check, and is stored in
     * isBikeUnlocked for the receivers. For Jimi locks the service gets checkLockStatus as its
     * opposite plus the BLE address, and reports back through ACTION_* broadcasts to
     * omniLockReceiver.
     */
    public final void connectLockDevice(boolean checkLock) {
        showProgress(true);
        isBikeUnlocked = checkLock;
        if (priveStatus.getLockType().equals(lockTypeJimi)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("checkLockStatus", !checkLock);
            bundle.putBoolean("isForPrive", true);

            Intent intent = new Intent(getContext(), JimiBLEBackgroundService.class);
            bundle.putString("macAddress", priveStatus.getBikeBLE());
            intent.putExtras(bundle);
            requireActivity().startService(intent);
            return;
        }
        if (priveStatus.getLockType().equals(lockTypeOmni)) {
            // The shared helper is created lazily and this fragment's receiver is registered with
            // it once, when the field is first filled; later calls only connect again.
            if (omniLockHelper == null) {
                if (OmniLockBluetoothHelper.instance == null) {
                    OmniLockBluetoothHelper.instance = new OmniLockBluetoothHelper();
                }
                omniLockHelper = OmniLockBluetoothHelper.instance;
                omniLockHelper.registerReceiver(getContext(), omniLockReceiver);
            }
            omniLockHelper.connect(getContext(), priveStatus.getBikeBLE());
            // Cleared so the next ACTION_GET_LOCK_KEY of this connection sends exactly one
            // command.
            lockKeyRequested = false;
        }
    }

    /**
     * Receives results from the Miracle and YuluConnect services; it is registered with the
     * activity and so runs on the main thread, where new Handler() posts back to the same thread.
     */
    public final BroadcastReceiver connectReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // After "connect" the queued evBleCommand chooses the follow-up, each run one second
            // later: "unlock" shows the in-progress panel, "lock" refreshes the journey and
            // restores the unlock button, others only hide the progress.
            if (intent.getAction().equalsIgnoreCase("connect")) {
                isConnected = true;
                String bleCommand = evBleCommand.getCommandToPerform();
                switch (bleCommand) {
                    case "unlock":
                        new Handler().postDelayed(() -> {
                            dismissProgress();
                            showJourneyInProgress();
                            Util.isNetworkAvailable(getContext());

                        }, 1000);
                        break;
                    case "lock":
                        new Handler().postDelayed(() -> {
                            dismissProgress();
                            refreshJourneyState(PriveMapJourneyFragment.this);
                            llJourneyInProgress.setVisibility(View.GONE);
                            btnUnlock.setVisibility(View.VISIBLE);

                        }, 1000);
                        break;
                    case "ignition_on":
                        new Handler().postDelayed(() -> {
                            dismissProgress();
                        }, 1000);
                        break;
                    case "open_seat_lock":
                        new Handler().postDelayed(() -> {
                            dismissProgress();
                        }, 1000);
                        break;
                    default:
                        break;
                }
            } else if (intent.getAction().equalsIgnoreCase("disconnect")) {
                isConnected = false;
                if (!(getActivity() == null || getActivity().isFinishing())) {
                    showProgress(false);
                    sendBleCommand("connect");
                }

            } else if (intent.getAction().equalsIgnoreCase("unlock")) {
                dismissProgress();
                new Handler().postDelayed(() -> {
                    dismissProgress();

                }, 1000);
                Util.isNetworkAvailable(getContext());
                showJourneyInProgress();

            } else if (intent.getAction().equalsIgnoreCase("ignition_on")) {
                dismissProgress();

            } else if (intent.getAction().equalsIgnoreCase("lock")) {
                dismissProgress();
                refreshJourneyState(PriveMapJourneyFragment.this);
                llJourneyInProgress.setVisibility(View.GONE);
                btnUnlock.setVisibility(View.VISIBLE);


            } else if (intent.getAction().equalsIgnoreCase("hide_loader")) {


            } else if (intent.getAction().equalsIgnoreCase("wheelmoving")) {
                // Wheel movement only produces a toast; no state changes.
                showToast(getString(R.string.wheel_moving));
            } else if (intent.getAction().equalsIgnoreCase("open_seat_lock")) {
                dismissProgress();
            }
        }
    };

    public final BroadcastReceiver omniLockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An open lock during an unlock request starts the journey view; during the end-ride
            // check it shows LockResponseNotifyDialog instead.
            if (actionBleLockOpenStatus.equals(intent.getAction())) {
                dismissProgress();
                if (isBikeUnlocked) {
                    Util.isNetworkAvailable(getContext());
                    showJourneyInProgress();
                } else {
                    showLockResponseDialog(PriveMapJourneyFragment.this);
                }

            } else if (actionLockClose.equals(intent.getAction())) {
                dismissProgress();
                if (isAdded()) {
                    if (lockResponseDialog != null)
                        lockResponseDialog.dismiss();

                }
                if (!isBikeUnlocked) {
                    refreshJourneyState(PriveMapJourneyFragment.this);
                    llJourneyInProgress.setVisibility(View.GONE);
                    btnUnlock.setVisibility(View.VISIBLE);
                }

            } else if (actionGetLockKey.equals(intent.getAction())) {
                // When the key arrives, an unlock request sends the stored user id, parsed as an
                // int, and the end-ride check asks for the lock status instead.
                if (!lockKeyRequested) {
                    lockKeyRequested = true;
                    if (isBikeUnlocked) {
                        User user = LocalStorage.getInstance(getActivity()).getUser();
                        int userId = Integer.parseInt(user.getId());
                        omniLockHelper.unlock(userId);
                    } else {
                        omniLockHelper.checkLockStatus();
                    }
                }
            } else if (actionDisconnect.equals(intent.getAction())) {
                dismissProgress();
                if (!isBikeUnlocked) {
                    showLockResponseDialog(PriveMapJourneyFragment.this);
                } else {
                    showToast(getString(R.string.unable_to_connect_to_ble));
                }
            }
        }
    };

    /**
     * The dialog is stored on the fragment so omniLockReceiver can dismiss it when the lock
     * closes.
     */
    public static void showLockResponseDialog(PriveMapJourneyFragment fragment) {
        fragment.lockResponseDialog = new LockResponseNotifyDialog();
        fragment.lockResponseDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        fragment.lockResponseDialog.show(fragment.getChildFragmentManager(), "BikeUnlockDialog");
    }

    /**
     * journeyId "0" means no journey is known yet, so it is filled from the cached open-journey
     * response. The spinner this method opened is closed again.
     */
    public static void refreshJourneyState(PriveMapJourneyFragment fragment) {
        // Without a network only the no-internet message is shown and journeyId stays as it was.
        if (Util.isNetworkAvailable(fragment.getContext())) {
            LocationHelper.getInstance().getLatLng();

            fragment.showProgress(false);

            User user = LocalStorage.getInstance(fragment.getContext()).getUser();
            String authToken = String.format("Bearer %s", user.getJwtToken());
            String userId = user.getId();

            if (fragment.journeyId.equals("0")) {
                fragment.journeyId = user.getHasOpenAndKeepResponse().getHasOpenJourneyResponse().getJourneyId();
            }

            // The spinner shown above is closed whether or not a journey id was found.
            fragment.dismissProgress();
        } else {
            fragment.showNoInternet();
        }
    }

    /**
     * The command becomes the intent action of the started service. Miracle services get the BLE
     * address and IMEI; YuluConnect services get only the BLE address.
     */
    public final void sendBleCommand(String command) {
        showProgress(true);
        if (priveStatus.getLockType().equals(lockTypeMiracle)) {
            Intent intent = new Intent(getActivity(), MiracleBackgroundService.class);
            Bundle bundle = new Bundle();
            bundle.putString("macAddress", priveStatus.getBikeBLE());
            bundle.putString("imei", priveStatus.getImei());
            intent.putExtras(bundle);
            intent.setAction(command);
            getActivity().startService(intent);
        } else if (priveStatus.getLockType().equals(lockTypeYuluConnect) || priveStatus.getLockType().equals(lockTypeYuluConnectAlt)) {
            try {
                YuluConsumerApplication.getInstance();
                // Decodes the device key; a malformed key is only logged
                Hex.hexStringToByteArray(BaseFragment.decrypt(priveStatus.getDevice_info().getEncryptedData()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(getActivity(), YuluConnectBackgroundService.class);
            Bundle bundle = new Bundle();
            bundle.putString("macAddress", priveStatus.getBikeBLE());
            intent.putExtras(bundle);
            intent.setAction(command);
            getActivity().startService(intent);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Actions sent back by the BLE services, all delivered to connectReceiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("connect");
        intentFilter.addAction("unlock");
        intentFilter.addAction("ignition_on");
        intentFilter.addAction("lock");
        intentFilter.addAction("disconnect");

        intentFilter.addAction("wheelmoving");
        intentFilter.addAction("open_seat_lock");

        ContextCompat.registerReceiver(requireActivity(), connectReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // The Jimi service reports through plain broadcasts, so omniLockReceiver is registered
        // with the activity for that lock type only.
        if (priveStatus != null && priveStatus.getLockType().equals(lockTypeJimi)) {
            IntentFilter jimiIntentFilter = new IntentFilter();
            jimiIntentFilter.addAction(actionConnectBle);
            jimiIntentFilter.addAction(actionDisconnect);
            jimiIntentFilter.addAction(actionGetLockKey);
            jimiIntentFilter.addAction(actionLockClose);
            jimiIntentFilter.addAction(actionBleLockOpenStatus);

            ContextCompat.registerReceiver(requireActivity(), omniLockReceiver, jimiIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        // onStop removes the Omni receiver from the helper, so it is registered again here.
        if (omniLockHelper != null) {
            omniLockHelper.registerReceiver(getContext(), omniLockReceiver);
        }

        // Paired with the unregister in onStop; EventBus throws if the same subscriber registers
        // twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
        LocationHelper.getInstance().startLocationUpdates(this);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void disconnectBle(DisconnectBLE disconnectBLE) {

        requireActivity().runOnUiThread(() -> {
        });
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onBluetoothStateChange(BluetoothStateChangeEvent bluetoothStateChangeEvent) {
        updateBluetoothState();
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        LocationHelper.getInstance().stopLocationUpdates(this);
        // If the first unregister throws, the later ones in this block are skipped; any exception,
        // such as for a receiver that was never registered, is recorded to Crashlytics rather than
        // thrown.
        try {
            if (connectReceiver != null)
                requireActivity().unregisterReceiver(connectReceiver);

            if (omniLockHelper != null) {
                // Removes the receiver that connectLockDevice or onStart added to the Omni
                // helper's local broadcast manager.
                LocalBroadcastManager broadcastManager = omniLockHelper.localBroadcastManager;
                if (broadcastManager != null) {
                    broadcastManager.unregisterReceiver(omniLockReceiver);
                }
            }
            if (omniLockReceiver != null)
                requireActivity().unregisterReceiver(omniLockReceiver);

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @OnClick(2131363474)
    public void onSupportClick() {
        logEventWithBodyAndSync(priveSupportClicked, null, true);
        FreshChatServiceManager.INSTANCE.redirect("prive", null, null, null, null, null);
    }


    @OnClick(R.id.ivHelp)
    public void helpClicked() {
        FreshChatServiceManager.INSTANCE.redirect("prive", null, null, null, null, null);
        logEventWithBodyAndSync(priveSupportClicked, null, true);
    }

    @OnClick(R.id.btnGo)
    public void onGoBtnClick() {
        // The command is stored before sending because the "connect" broadcast handler reads it to
        // decide what to do after connecting.
        evBleCommand.setCommandToPerform("ignition_on");
        sendBleCommand("ignition_on");
    }

    @OnClick(R.id.tv_unlock)
    public void unlockBike() {
        // The another-ride dialog is created once and reused, and shown only while the fragment is
        // added and visible.
        if (hasOtherJourney) {
            String message = getString(R.string.another_ride_in_progress);
            if (isAdded() && isVisible()) {
                if (anotherRideDialog == null) {
                    anotherRideDialog = new CustomTitleDialog();
                }
                anotherRideDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
                anotherRideDialog.message = message;
                anotherRideDialog.show(getChildFragmentManager(), "BatterySwapDialog");
            }
        } else {

            // Miracle bikes unlock by BLE command; other categories connect to the lock with
            // checkLock true.
            if (priveStatus.getBikeCategory() == BikeCategory.Miracle.id.intValue()) {
                evBleCommand.setCommandToPerform("unlock");
                sendBleCommand("unlock");
            } else {
                connectLockDevice(true);
            }
        }

    }

    @OnClick(R.id.btnCheckSafetyRules)
    public void checkSafetyRules() {
        // Miracle bikes get the e-bike safety dialog; other categories send a server unlock with
        // lock set to 0, the bike name, journeyId and a fresh current location.
        if (priveStatus.getBikeCategory() == BikeCategory.Miracle.id.intValue()) {
            EBikeAlertDialog eBikeAlertDialog = new EBikeAlertDialog();
            eBikeAlertDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
            eBikeAlertDialog.show(getChildFragmentManager(), "EBikeAlertDialog");
        } else {
            showProgress(true);
            ResumeRideFromServerPayload resumeRideFromServerPayload = new ResumeRideFromServerPayload();
            resumeRideFromServerPayload.setBikeName(priveStatus.getBikeName());
            resumeRideFromServerPayload.setJourneyId(this.journeyId);
            resumeRideFromServerPayload.setLatitude(getCurrentLocation().getLatitude());
            resumeRideFromServerPayload.setLongitude(getCurrentLocation().getLongitude());
            resumeRideFromServerPayload.setLock(0);
            RestClient.getInstance();
            RestClient.api.unlockFromServer(resumeRideFromServerPayload)
                    .enqueue(new Callback<BlockYuluResponse>() {
                        @Override
                        public void onResponse(Call<BlockYuluResponse> call, Response<BlockYuluResponse> response) {
                        }

                        @Override
                        public void onFailure(Call<BlockYuluResponse> call, Throwable t) {
                            // On failure the progress dialog is dismissed.
                            dismissProgress();
                            showToast(t.getMessage());
                        }
                    });
        }

    }

    @OnClick(R.id.btnEndRide)
    public void onEndRideClick() {
        // Mirrors unlockBike: Miracle sends "lock", others connect with checkLock false so the
        // lock status is checked.
        if (priveStatus.getBikeCategory() == BikeCategory.Miracle.id.intValue()) {
            evBleCommand.setCommandToPerform("lock");
            sendBleCommand("lock");
        } else {

            connectLockDevice(false);
        }
    }

    /**
     * The "lock" and lock-close handlers do the reverse, hiding the panel and showing the unlock
     * button.
     */
    public final void showJourneyInProgress() {
        llJourneyInProgress.setVisibility(View.VISIBLE);
        btnUnlock.setVisibility(View.GONE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Updates stopped in onPause start again here, and the listener is set each time the
        // fragment resumes, so onLocationChanged only receives updates set up here.
        locationHelper.setListener(this);
        locationHelper.startLocationUpdates(this);

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stop sending location.
        locationHelper.stopLocationUpdates(this);
    }

    /**
     * Each call replaces currentLocation with a new GPS-provider Location built from
     * LocationHelper's last LatLng.
     */
    public final Location getCurrentLocation() {
        LatLng location = LocationHelper.getInstance().getLatLng();
        currentLocation = new Location(LocationManager.GPS_PROVIDER);
        currentLocation.setLatitude(location.latitude);
        currentLocation.setLongitude(location.longitude);
        return currentLocation;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // Location fixes move the map only during a prive journey.
        if (isPriveJourney) {
            LatLng userLocation = new LatLng(location.getLatitude(), location.getLongitude());
            if (this.userMarker != null) {
                this.userMarker.setPosition(userLocation);
            }

            // Move the google map camera if needed. Check distance between old coordinates and the new ones.
            if (this.lastLatLng == null) {
                lastLatLng = userLocation;
            }

            // Spherical law of cosines: acos of this sum is the central angle between the two
            // points, converted to degrees below.
            double theta = lastLatLng.longitude - userLocation.longitude;
            double sinProduct = Math.sin(toRadians(userLocation.latitude)) * Math.sin(toRadians(lastLatLng.latitude));
            double cosProduct = Math.cos(toRadians(userLocation.latitude)) * Math.cos(toRadians(lastLatLng.latitude));
            // Degrees times 60, times 1.1515, times 1000. A move of 0.0001 degree of latitude
            // gives 0.0001 × 60 × 1.1515 × 1000 ≈ 6.9, which passes the threshold of 5; 0.00005
            // degree gives about 3.5 and does not.
            double distance = Math.acos(Math.cos(toRadians(theta)) * cosProduct + sinProduct) * 180.0 / Math.PI * 60.0 * 1.1515 * 1000.0;

            // Small moves leave lastLatLng unchanged, so several of them can add up until one fix
            // passes the threshold.
            if (distance > 5) {
                lastLatLng = userLocation;

                // The current zoom is kept, so a user who zoomed in or out is not reset. The
                // camera moves only once onMapReady has set googleMap.
                if (googleMap != null) {
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(userLocation, googleMap.getCameraPosition().zoom));
                }

            }
        }
    }


    @OnClick(R.id.ivMyLocation)
    public void recenterClick() {
        if (Util.isNetworkAvailable(getContext())) {
            currentLocation.setLatitude(LocationHelper.getInstance().getLatLng().latitude);
            currentLocation.setLongitude(LocationHelper.getInstance().getLatLng().longitude);
        } else {
            currentLocation.setLatitude(LocationHelper.getInstance().getLatLng().latitude);
            currentLocation.setLongitude(LocationHelper.getInstance().getLatLng().longitude);
        }
        Location location = currentLocation;
        // Enabling the my-location layer needs location permission, or the map throws
        // SecurityException; googleMap must also already be set by onMapReady.
        googleMap.setMyLocationEnabled(true);
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // Recentering uses a fixed zoom of 16, unlike onLocationChanged, which keeps the
            // current zoom.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
            if (viewMarkerInfo != null) {
                viewMarkerInfo.setVisibility(View.GONE);
            }
            llEvProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        googleMap = map;
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.getUiSettings().setRotateGesturesEnabled(true);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.getUiSettings().setTiltGesturesEnabled(true);
        googleMap.setOnMarkerClickListener(this);
        // The pending marker is cleared after it is added so it cannot be added a second time.
        if (pendingBikeMarker != null) {
            googleMap.addMarker(pendingBikeMarker);
            pendingBikeMarker = null;
        }

        try {
            // A missing style resource is swallowed and the map keeps its default style.
            boolean success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.style_json));
            if (success) {
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.style_json));
            }
        } catch (Resources.NotFoundException e) {
        }
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        // Returning true consumes the click, which stops the map's default camera move; the info
        // window is therefore opened here.
        marker.showInfoWindow();
        marker.getPosition();

        return true;
    }


    @OnClick(R.id.tv_navigate_map)
    public void onNavigateMapClick() {
        throw new NullPointerException();
    }

    @Override
    public final void onAddressSelected(LatLng address, String addressName, String primaryText, String date) {

    }

    @Override
    public final void onBluetoothEvent() {
        // Called by BluetoothEnableDialog through its listener; does nothing when there is no
        // adapter.
        if (bluetoothAdapter != null) {
            bluetoothAdapter.enable();
        }
    }

    /**
     * Degrees to radians: 180 gives π, 90 gives π/2.
     */
    public static double toRadians(double num) {
        return (num * Math.PI) / 180;
    }

    public final void updateBluetoothState() {
        BluetoothManager bluetoothManager = (BluetoothManager) getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        // Throws NullPointerException if the device offers no Bluetooth service.
        Objects.requireNonNull(bluetoothManager);
        bluetoothAdapter = bluetoothManager.getAdapter();
        // The dialog appears only when an adapter exists and is off; in every other case,
        // including no adapter, an existing dialog is dismissed.
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            isConnected = false;
            // The same dialog is shown again only when it is not already added.
            if (bluetoothDialog != null) {
                // Showing a dialog fragment that is already added throws IllegalStateException, so
                // the reused dialog is shown only when detached.
                if (!bluetoothDialog.isAdded()) {
                    bluetoothDialog.show(getChildFragmentManager(), "BLE dialog");
                }
            } else {
                bluetoothDialog = new BluetoothEnableDialog();
                bluetoothDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
                bluetoothDialog.listener = this;
                bluetoothDialog.show(getChildFragmentManager(), "BLE dialog");
            }
        } else {
            if (bluetoothDialog != null) {
                bluetoothDialog.dismiss();
            }
        }
    }
}
