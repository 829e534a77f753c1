/*
 * Runs a started Android service that finds one vehicle over Bluetooth Low Energy, connects to it
 * and writes fixed command byte arrays to it. It reports each step through broadcasts, EventBus
 * posts and queued analytics work. onStartCommand reads the intent's action and its "imei" and
 * "doConnectGatt" extras. When a link exists it queues a numbered message on commandHandler;
 * otherwise resolveMacAndConnect connects straight to a cached MAC address or schedules a scan. A
 * scan match or a cached address fills deviceData and leads to connectToDevice, whose GATT
 * callbacks run discovery, enable notifications, write an IMEI-derived handshake and then report
 * success, while failures lead to disconnectAndClose or releaseGattAndStop, which close the GATT
 * and stop the service.
 */
package app.talvelor.bike.services;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.analytixConsumers.settings.MoEngageEventSettings;
import app.talvelor.bike.appConstants.ResponseCodes;
import app.talvelor.bike.bluetooth.GattAttributes;
import app.talvelor.bike.eventbus.ConnectEvent;
import app.talvelor.bike.eventbus.DisconnectBLE;
import app.talvelor.bike.eventbus.SilentPushNotification;
import app.talvelor.bike.models.User;
import app.talvelor.bike.models.bleDeviceData.MapBLEImeiMacModel;
import app.talvelor.bike.models.event.EventBody;
import app.talvelor.bike.models.event.EventModelData;
import app.talvelor.bike.models.eventBusBleModels.BleEvents;
import app.talvelor.bike.ui.bluetoothReceiver.BluetoothStateChangeEvent;
import app.talvelor.bike.ui.locationService.LocationHelper;
import app.talvelor.bike.util.LocalStorage;
import app.talvelor.bike.workers.TrackEventsWorker;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Keeps at most one GATT link open: gatt is the only handle, and each method that opens a new link
 * or tears one down closes the previous handle before dropping it.
 */
public class MiracleBackgroundService extends Service {
    public final static int ZERO = 0;
    /**
     * Bound to the looper of the thread that constructs the service, and used only to post and
     * cancel the 12-second scan timeout.
     */
    public final Handler handler = new Handler();
    /**
     * Reused for the status broadcasts: each use overwrites its action and no extras are ever put
     * on it, so a receiver sees only the action of that broadcast.
     */
    public final Intent broadcastIntent = new Intent();
    /**
     * These command arrays are read once from the application object when the service is
     * constructed, and the commandHandler cases write them to the device unchanged.
     */
    public final byte[] miracleFindData = YuluConsumerApplication.getInstance().getMiracleFindData();
    public final byte[] miracleJudgeData = YuluConsumerApplication.getInstance().getMiracleJudgeData();
    public final byte[] miracleOpenSeatData = YuluConsumerApplication.getInstance().getMiracleOpenSeatData();
    public final byte[] miracleLockData = YuluConsumerApplication.getInstance().getMiracleLockData();
    public final byte[] miracleStartData = YuluConsumerApplication.getInstance().getMiracleStartData();
    public final byte[] miracleUnlockData = YuluConsumerApplication.getInstance().getMiracleUnlockData();
    public final byte[] miraclePowerOffData = YuluConsumerApplication.getInstance().getMiraclePowerOff();
    /**
     * Target device for the next connection, filled either by a matching scan result or by a
     * cached MAC address in resolveMacAndConnect; connectToDevice reads device and buildEventData
     * reports address.
     */
    public final DataClass deviceData = new DataClass();
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothGatt gatt;
    public BluetoothGattCharacteristic writeCharacteristic;
    public BluetoothGattCharacteristic notifyCharacteristic;
    /**
     * Set only by the GATT connection callback and by the static disconnect method; isConnected
     * reads it to decide whether a command can be written now or needs a connect first.
     */
    public Boolean connected = false;
    /**
     * Guards onScanResult so that only the first advertisement whose name matches starts a
     * connection; onScanFailed and the teardown methods reset it to false.
     */
    public Boolean scanning = false;
    /**
     * Comes from each start intent. When true, resolveMacAndConnect may connect to a cached
     * address without scanning, and onCharacteristicWrite posts BLE-DC-SUCCESS instead of
     * BLE-CONNECT-SUCCESS.
     */
    public Boolean doConnectGatt = false;
    /**
     * Full handshake payload built by connectToDevice and written by onDescriptorWrite once
     * notifications are enabled; while it is null the handshake write is skipped.
     */
    public byte[] judgeImeiData;
    /**
     * Replaced by every start intent; its last eight characters are both the advertised name
     * searched for during the scan and the digits the handshake bytes are computed from.
     */
    public String imei = "";
    public LocalStorage localStorage;
    public Gson gson;
    /**
     * Action of the most recent start intent, used in onCharacteristicChanged to tell whether
     * status 0x11 answers an unlock or a lock.
     */
    public String currentAction = "";
    /**
     * Single analytics object reused by buildEventData for every event; this works because
     * enqueueTrackEvent serializes it before the next event changes it.
     */
    public EventModelData eventData = null;

    /**
     * This is the Callback for Ble when we are connecting to device
     */
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        // Drives the link lifecycle: a connect starts service discovery, and a disconnect closes
        // the handle, reports the drop and stops the service.
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            Timber.d("onConnectionStateChange: %s", status);
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                Timber.d("BluetoothProfile.STATE_CONNECTED");
                connected = true;
                // Discovery must finish before the write and notify characteristics can be looked
                // up, so onServicesDiscovered continues the setup. The "connect" broadcast and
                // ConnectEvent only mean the link is up, not that the handshake is done.
                MiracleBackgroundService.this.gatt.discoverServices();
                Timber.d("sendBroadcast(new Intent(CONNECT_EV)); send -- ");
                EventBus.getDefault().post(new ConnectEvent());
                sendBroadcast(new Intent("connect"));
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                Timber.d("BluetoothProfile.STATE_DISCONNECTED");
                connected = false;
                // The handle is closed and nulled here first, so the releaseGattAndStop call below
                // finds gatt null and does not disconnect or close it a second time.
                if (MiracleBackgroundService.this.gatt != null) {
                    MiracleBackgroundService.this.gatt.close();
                    MiracleBackgroundService.this.gatt = null;
                }
                reportEvent("S_BLE_DEVICE-DISCONNECTED");
                releaseGattAndStop();
                // Sent on every disconnect and carries the raw status code, so receivers have to
                // inspect the "status" extra to learn the cause.
                sendBroadcast(new Intent("ERROR_133").putExtra("status", status));
                stopSelf();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            Timber.d("onServicesDiscovered");

            if (status == BluetoothGatt.GATT_SUCCESS) {
                Timber.d("discoverServices 02 success");
                BluetoothGattService bluetoothGattService = null;
                bluetoothGattService = gatt.getService(GattAttributes.SERVICE_UUID);
                // Both characteristics come from the same service; every later command write goes
                // to writeCharacteristic, and device reports arrive through notifyCharacteristic.
                writeCharacteristic = bluetoothGattService.getCharacteristic(GattAttributes.WRITE_CHARACTERISTIC_UUID);
                notifyCharacteristic = bluetoothGattService.getCharacteristic(GattAttributes.NOTIFY_CHARACTERISTIC_UUID);
                boolean isEnable = true;
                if (MiracleBackgroundService.this.gatt != null && MiracleBackgroundService.this.notifyCharacteristic != null) {
                    byte[] mValue;

                    // Android delivers notifications only when they are enabled locally with
                    // setCharacteristicNotification and the device's client configuration
                    // descriptor has been written. The completion of that descriptor write arrives
                    // in onDescriptorWrite, which continues the handshake.
                    BluetoothGattDescriptor localGattDescriptor = MiracleBackgroundService.this.notifyCharacteristic.getDescriptor(GattAttributes.CLIENT_CONFIG_DESCRIPTOR_UUID);
                    MiracleBackgroundService.this.gatt.setCharacteristicNotification(MiracleBackgroundService.this.notifyCharacteristic, isEnable);
                    mValue = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
                    if (MiracleBackgroundService.this.gatt != null) {
                        Timber.d("discoverServices 04 enableNotification - writeDescriptor " + mValue);
                        localGattDescriptor.setValue(mValue);
                        MiracleBackgroundService.this.gatt.writeDescriptor(localGattDescriptor);
                    }
                }
            } else {
                // A failed discovery cannot reach the characteristics, so the link is torn down
                // and the service stops.
                Timber.d("discoverServices 03 failure");
                //disconnect service
                disconnectAndClose();
            }
        }

        // Writes the handshake only after the descriptor write has completed, because the Android
        // GATT client runs one operation at a time and would reject a write issued while the
        // descriptor write is pending. A non-success status ends the chain here.
        @Override
        public void onDescriptorWrite(final BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            Timber.d("onDescriptorWrite 06  " + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                reportEvent("S_BLE_DEVICE-CONNECTED");
                // Uses the gatt passed to the callback, not the field, and quietly returns when
                // discovery found no write characteristic or connectToDevice produced no payload.
                if (gatt == null || writeCharacteristic == null)
                    return;
                if (judgeImeiData == null)
                    return;
                Timber.d("writeJudegData 07 TailG%s", Arrays.toString(judgeImeiData));
                // The setValue result is only logged; the write is issued either way.
                if (writeCharacteristic.setValue(judgeImeiData)) {
                    Timber.d("mBLEGCWriteCharacteristic.setValue Success");
                } else {
                    Timber.d("mBLEGCWriteCharacteristic.setValue Failed");
                }
                gatt.writeCharacteristic(writeCharacteristic);
                Timber.d("gatt.writeCharacteristic executed");

            }
        }

        // Sorts device notifications by length: a 3-byte value carries a status code in byte 2, a
        // 4-byte value carries a heartbeat bitmask in byte 3, and values of any other length are
        // ignored.
        @Override
        public void onCharacteristicChanged(final BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            //used to get telemetry data once the gatt is connected
            Timber.d("onCharacteristicChanged 08");
            // Notifications that arrive after the connected flag has been cleared are dropped.
            if (!isConnected() || characteristic == null)
                return;
            byte[] res = characteristic.getValue();
            Timber.d("onCharacteristicChanged 08 = " + res[2] + " " + res.length);

            if (res.length == 3) {
                // Maps each status code to a broadcast action and an analytics event; 0x01 and
                // 0x12 both mean ignition on, and 0x10 and 0x18 both mean locked, with only 0x10
                // also posting BLE-COMMAND-SUCCESS.
                switch (res[2]) {
                    case 0x01:
                    case 0x12:
                        broadcastIntent.setAction("ignition_on");
                        sendBroadcast(broadcastIntent);
                        reportEvent("S_BLE_POWER-ON-COMMAND-SUCCESS");
                        break;
                    case 0x10:
                        reportEvent("S_BLE_LOCK-COMMAND-SUCCESS");
                        broadcastIntent.setAction("lock");
                        sendBroadcast(broadcastIntent);
                        EventBus.getDefault().post(new BleEvents("BLE-COMMAND-SUCCESS"));
                        break;
                    case 0x11:
                        // The device answers both unlock and lock with 0x11, so the action of the
                        // last start intent decides which broadcast and event are sent.
                        if (currentAction.equalsIgnoreCase("unlock")) {
                            //Unlocked device success
                            reportEvent("S_BLE_POWER-ON-COMMAND-SUCCESS");
                            broadcastIntent.setAction("unlock");
                        } else {
                            //locked broadcast
                            reportEvent("S_BLE_LOCK-COMMAND-SUCCESS");
                            broadcastIntent.setAction("lock");

                        }
                        sendBroadcast(broadcastIntent);
                        break;
                    case 0x18:
                        reportEvent("S_BLE_LOCK-COMMAND-SUCCESS");
                        broadcastIntent.setAction("lock");
                        sendBroadcast(broadcastIntent);
                        break;
                    case 0x16:
                        //moving broadcast
                        broadcastIntent.setAction("wheelmoving");
                        sendBroadcast(broadcastIntent);
                        Timber.d("%s", res[2]);
                        break;

                }
            }
            if (res.length == 4) {
                // Each of the low six bits of byte 3 becomes one flag, and bits 6 and 7 are
                // ignored; for example 0x06 sets is_start and is_lock to true and the other four
                // to false.
                boolean[] bArrays = new boolean[6];
                bArrays[0] = (res[3] & 0x01) == 0x01;
                bArrays[1] = (res[3] & 0x02) != 0;
                bArrays[2] = (res[3] & 0x04) != 0;
                bArrays[3] = (res[3] & 0x08) != 0;
                bArrays[4] = (res[3] & 0x10) != 0;
                bArrays[5] = (res[3] & 0x20) != 0;

                // A fresh intent is built for each heartbeat, so its extras never mix with the
                // reused broadcastIntent.
                Intent intent = new Intent("connected_heart_beat");
                intent.putExtra("isOutEnergy", bArrays[0]);
                intent.putExtra("is_start", bArrays[1]);
                intent.putExtra("is_lock", bArrays[2]);
                intent.putExtra("is_shock", bArrays[3]);
                intent.putExtra("is_run", bArrays[4]);
                intent.putExtra("is_auto_lock", bArrays[5]);
                sendBroadcast(intent);
            }

        }

        // Runs for every completed write, both the handshake and each command. A value starting
        // with a fixed three-byte prefix counts as the handshake being accepted, and a fourth byte
        // of 0xC8 is reported as the seat opening.
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            Timber.d("onCharacteristicWrite " + status + " >> " + characteristic.getUuid() + " >> " + Arrays.toString(characteristic.getValue()));
            byte[] mValue = characteristic.getValue();
            try {
                if (mValue[0] == (byte) (0x40) && mValue[1] == (byte) (0x78) && mValue[2] == (byte) (0x33)) {
                    Timber.d("isDescovered is true");
                    EventBus.getDefault().post(new BleEvents("BLE_COMMAND_EXECUTE"));
                    Timber.d("Connected Gatt broadcast send to initiate action - current action is-" + currentAction);
                    // The success event depends on how the connection was requested: through a
                    // cached address (doConnectGatt true) or through a scan.
                    if (doConnectGatt) {
                        EventBus.getDefault().post(new BleEvents("BLE-DC-SUCCESS"));
                    } else {
                        EventBus.getDefault().post(new BleEvents("BLE-CONNECT-SUCCESS"));

                    }
                } else {
                    Timber.d("isDescovered is false");

                }

                byte[] data;
                data = characteristic.getValue();
                // Checked on every written value, whatever its prefix; a value shorter than four
                // bytes throws here and takes the catch path below.
                if (data != null && data[3] == (byte) 0xC8) {
                    Timber.d("OPEN_SEAT_LOCK on characteristic write");
                    broadcastIntent.setAction("open_seat_lock");
                    sendBroadcast(broadcastIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception while reading the written value, including a value that is too
                // short, tears down the link and stops the service.
                disconnectAndClose();
            }

        }
    };

    /**
     * This is the Callback for Ble scanning with devices
     */

    public final ScanCallback scanCallback = new ScanCallback() {
        // Clears the cached IMEI-to-MAC mapping so the next resolveMacAndConnect scans again. It
        // also cancels the 12-second timeout so the timeout does not tear down a second time after
        // this failure path.
        @Override
        public void onScanFailed(int arg0) {
            scanning = false;

            // clear previous mac address here
            saveMacMapping(null);
            DisconnectBLE disconnectBLE = new DisconnectBLE();
            disconnectBLE.reason = "SCAN_FAILED";
            Timber.d("SCAN_FAILED %s", arg0);
            handler.removeCallbacks(scanTimeoutRunnable);
            sendBroadcast(new Intent("scan_failed_service"));
            EventBus.getDefault().post(new BleEvents("BLE-SCAN-NO-MATCH-FOUND"));
            EventBus.getDefault().post(disconnectBLE);
            if (bluetoothAdapter != null && bluetoothAdapter.getBluetoothLeScanner() != null) {
                bluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
            }
            Timber.d("Stop Self service");
            disconnectAndClose();
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {

            Timber.d("SCAN_STARTED Device : " + result.getDevice().getAddress() + " " + result.getDevice().getName());
            // Matching uses only the advertised device name, because the scan filter is empty and
            // every advertisement in range arrives here.
            if (bluetoothAdapter.getBluetoothLeScanner() != null) {
                if (result.getDevice().getName() != null) {
                    // The vehicle advertises the last eight characters of its IMEI as its name;
                    // for a made-up imei "123456789012345" only a device named "89012345" matches.
                    if (result.getDevice().getName().equals(imei.substring(imei.length() - 8))) {
                        // Several advertisements from the same device can arrive before stopScan
                        // takes effect, and this flag lets only the first one continue.
                        if (!scanning) {

                            scanning = true;
                            // The scan and its timeout are stopped before connecting; otherwise
                            // the timeout would still fire 12 seconds after the scan started and
                            // tear down the new connection.
                            bluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
                            handler.removeCallbacks(scanTimeoutRunnable);

                            // Saves this address for the IMEI so that later commands with
                            // doConnectGatt true can connect without scanning.
                            saveMacMapping(new MapBLEImeiMacModel(result.getDevice().getAddress(),
                                    imei,
                                    result.getRssi(),
                                    result.getDevice()));

                            deviceData.device = result.getDevice();
                            deviceData.address = result.getDevice().getAddress();
                            reportEvent("S_BLE_DEVICE-FOUND");
                            Timber.d("SCAN_MATCH Device : " + result.getDevice().getAddress() + " " + result.getDevice().getName());
                            EventBus.getDefault().post(new BleEvents("BLE-SCAN-MATCH-FOUND"));
                            //connect
                            commandHandler.sendEmptyMessageDelayed(1, 100);
                        }
                    }
                }
            }
        }
    };
    /**
     * Posted 12 seconds after a scan starts and cancelled by a match, a scan failure, a new scan
     * or onDestroy. If it runs, no matching device was seen, so it clears the cached mapping,
     * reports the miss and stops the service.
     */
    public final Runnable scanTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // when the 12 sec timer completed and no device found
            saveMacMapping(null);
            Timber.d("12000 ms timer for ble executed and stopping scanner");
            if (bluetoothAdapter != null && bluetoothAdapter.getBluetoothLeScanner() != null) {
                bluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
                Timber.d("scanner stopped");
            }
            reportEvent("S_BLE_DEVICE-NOT-FOUND");
            DisconnectBLE disconnectBLE = new DisconnectBLE();
            disconnectBLE.reason = "BLE_TIMEOUT";
            Timber.d("BLE timeout");
            EventBus.getDefault().post(disconnectBLE);
            EventBus.getDefault().post(new BleEvents("BLE-SCAN-NO-MATCH-FOUND"));
            Timber.d("Stop Self service");
            releaseGattAndStop();
        }
    };
    /**
     * Turns numeric message codes into actions on the main looper, so scans, connects and command
     * writes run one at a time in the order they were queued. Codes: 0 scans, 1 connects, 2
     * unlock, 3 ignition on, 4 ignition off, 5 lock, 6 find, 7 and 8 disconnect, 9 open seat, 10
     * power off, 11 bare disconnect.
     */
    public final Handler commandHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message m) {
            switch (m.what) {
                case 0:
                    Timber.d("scanEVAgainstMacAddress started: Scanner:" + imei);
                    // The IMEI must be longer than eight characters; an IMEI of exactly eight
                    // characters, such as "12345678", returns here without scanning.
                    if (imei == null || imei.length() <= 8) return;

                    // remove all scanner if scanner is running
                    handler.removeCallbacks(scanTimeoutRunnable);
                    Timber.d("stopping all old scanner if its running");
                    if (bluetoothAdapter != null && bluetoothAdapter.getBluetoothLeScanner() != null) {
                        bluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
                    } else {
                        Timber.d("mBluetoothAdapter is null and getBluetoothLeScanner is null");
                    }
                    // With a link already up, listeners are told to go ahead with their action
                    // instead of scanning again.
                    if (isConnected()) {
                        sendBroadcast(new Intent("connect"));
                        //send broadcast to connected and perform action
                        return;
                    }
                    // Low-latency mode with no report delay delivers each advertisement at once.
                    // On Android M and later, the aggressive single-advertisement match mode lets
                    // one advertisement count as a match.
                    ScanSettings.Builder mBLEGCScanSettings = new ScanSettings.Builder();
                    mBLEGCScanSettings.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
                    mBLEGCScanSettings.setReportDelay(0);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mBLEGCScanSettings.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
                        mBLEGCScanSettings.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);
                        mBLEGCScanSettings.setNumOfMatches(ScanSettings.MATCH_NUM_ONE_ADVERTISEMENT);
                    }
                    Timber.d("scanner property defined");
                    ScanSettings mBLEGCScanSettingsI = mBLEGCScanSettings.build();
                    // The filter has no criteria, so it passes every advertisement to
                    // onScanResult.
                    ScanFilter mScanFilter = new ScanFilter.Builder().build();
                    if (bluetoothAdapter != null && bluetoothAdapter.getBluetoothLeScanner() != null) {
                        reportEvent("S_BLE_SCAN-STARTED");
                        bluetoothAdapter.getBluetoothLeScanner().startScan(Collections.singletonList(mScanFilter), mBLEGCScanSettingsI, scanCallback);
                        handler.postDelayed(scanTimeoutRunnable, 12000);
                        Timber.d("scanner started with 12000 ms timer");
                    }
                    // Posted after the start attempt whether or not a scanner was available to
                    // start.
                    EventBus.getDefault().post(new BleEvents("BLE-SCANNING-START"));
                    break;
                case 1:
                    connectToDevice();
                    break;
                case 2:
                    // Like every command case, the write goes through writeBleData, which does
                    // nothing while gatt or writeCharacteristic is null.
                    byte[] data = miracleUnlockData;
                    Timber.d("performUnlockEV %s", data);
                    writeBleData(data);
                    break;
                case 5:
                    Timber.d("COMMAND Locking EV");
                    reportEvent("S_BLE_LOCK-COMMAND-SEND");
                    byte[] data1 = miracleLockData;
                    Timber.d("performLockEV %s", data1);
                    writeBleData(data1);
                    break;
                case 7:
                    // Mode "disconnect" delegates to disconnectAndClose; "disconnect_close" closes
                    // directly, which posts no DisconnectBLE event.
                    MiracleBackgroundService.disconnect(MiracleBackgroundService.this, "disconnect");
                    break;
                case 8:
                    MiracleBackgroundService.disconnect(MiracleBackgroundService.this, "disconnect_close");
                    break;
                case 6:
                    byte[] dataBeep = miracleFindData;
                    Timber.d("performBeepOnEV %s", dataBeep);
                    writeBleData(dataBeep);
                    break;
                case 9:
                    Timber.d("performOpenSheetEV %s", miracleFindData);
                    // Only the seat command checks the link first; without one, it broadcasts
                    // "disconnect" instead of writing.
                    if (isConnected())
                        writeBleData(miracleOpenSeatData);
                    else
                        sendBroadcast(new Intent("disconnect"));
                    break;
                case 3:
                    reportEvent("S_BLE_POWER-ON-COMMAND-SEND");
                    byte[] ignitionOnData = miracleStartData;
                    Timber.d("performIgnitionOnEV %s", ignitionOnData);
                    writeBleData(ignitionOnData);
                    break;
                case 4:
                    reportEvent("S_BLE_LOCK-COMMAND-SEND");
                    // Sends the same bytes as case 2.
                    byte[] ignitionOffData = miracleUnlockData;
                    Timber.d("performIgnitionOffEV %s", ignitionOffData);
                    writeBleData(ignitionOffData);
                    break;
                case 11:
                    // Only disconnects. The close, broadcasts and stopSelf then follow from the
                    // STATE_DISCONNECTED branch of gattCallback, and any exception here is
                    // ignored.
                    try {
                        if (gatt != null) {
                            gatt.disconnect();
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 10:
                    reportEvent("S_BLE_LOCK-COMMAND-SEND");
                    byte[] powerOffCommand = miraclePowerOffData;
                    writeBleData(powerOffCommand);
                    break;
            }
        }
    };
    /**
     * Holds the delayed lock so that a DELAY_LOCKING_CANCEL intent can remove it before it runs.
     */
    public final Handler timerHandler = new Handler(Looper.myLooper());
    /**
     * Runs the same branch as the "lock" action once the remote-config delay has passed: it locks
     * when connected, and otherwise connects first.
     */
    public final Runnable lockDelayRunnable = new Runnable() {
        @Override
        public void run() {
            if (isConnected()) {
                Timber.d("DEVICE CONNECTED: LOCK command executed");
                commandHandler.sendEmptyMessageDelayed(5, 200);
            } else {
                //connect and then call lock
                Timber.d("DEVICE NOT CONNECTED LOCK");
                Timber.d("connectIfDoConnectFalse called");
                resolveMacAndConnect();
            }
        }
    };

    /**
     * Does nothing when there is no GATT handle. In both modes it clears the connected flag before
     * it tears down.
     */
    public static void disconnect(MiracleBackgroundService service, String disconnectClose) {
        if (service.gatt != null) {
            service.connected = false;
            if (disconnectClose.equalsIgnoreCase("disconnect_close")) {
                service.gatt.disconnect();
                service.gatt.close();
                service.gatt = null;
                service.sendBroadcast(new Intent("disconnect_close"));
                service.stopSelf();
            } else if (disconnectClose.equalsIgnoreCase("disconnect"))
                service.disconnectAndClose();

        }
    }

    /**
     * Connects to the address cached for the current IMEI when doConnectGatt is true. In every
     * other case, including a missing, unreadable or foreign mapping, it schedules a scan 200 ms
     * later.
     */
    public void resolveMacAndConnect() {

        String imei = this.imei;
        String ev_mac_on = null;
        try {
            Gson gson = new Gson();
            String json = localStorage.preferences.getString("MAP_BLE_IMEI_MAC", "");
            MapBLEImeiMacModel nearestEvMcaModel = null;
            if (!json.equals("")) {
                // The mapping is a single JSON object saved by saveMacMapping; an empty string
                // means there is none.
                nearestEvMcaModel = gson.fromJson(json, new com.google.gson.reflect.TypeToken<MapBLEImeiMacModel>() {
                }.getType());
            }

            if (nearestEvMcaModel != null) {
                // A mapping saved for a different IMEI is ignored, so the flow falls through to a
                // scan.
                if (nearestEvMcaModel.ble_imei.equals(imei)) {
                    ev_mac_on = nearestEvMcaModel.ble_mac;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        Timber.d("MAc get %s", ev_mac_on);
        String macAddress = ev_mac_on;
        Timber.d("connectIfDoConnectFalse%s", doConnectGatt);
        if (macAddress != null) {
            String deviceAddress = macAddress;
            // Even with a cached address, doConnectGatt false always scans, so the address is
            // confirmed as currently advertising.
            if (!doConnectGatt) {
                commandHandler.sendEmptyMessageDelayed(0, 200);
            } else {
                // getRemoteDevice builds the device object from the stored address alone, so the
                // connect attempt starts without first seeing the device in a scan.
                final BluetoothDevice devices = bluetoothAdapter.getRemoteDevice(deviceAddress);
                deviceData.device = devices;
                deviceData.address = deviceData.device.getAddress();
                Timber.d("Got Ble data and connect ev");
                connectToDevice();
            }
        } else {
            commandHandler.sendEmptyMessageDelayed(0, 200);
        }
    }

    /**
     * Builds the handshake payload from the IMEI, then opens a GATT link to deviceData.device
     * unless the service is already connected. It needs deviceData.device to be set and an IMEI of
     * at least eight characters.
     */
    public void connectToDevice() {
        byte[] judgeImeiData = null;
        int[] number = null;
        // Each of the last eight characters is parsed as a digit; a non-digit character makes
        // Integer.parseInt throw NumberFormatException.
        final String imeiNumberShot = imei.substring((imei.length() - 8));
        if (!TextUtils.isEmpty(imeiNumberShot)) {
            number = new int[imeiNumberShot.length()];
            for (int i = 0; i < imeiNumberShot.length(); i++) {
                number[i] = (Integer.parseInt(String.valueOf(imeiNumberShot.charAt(i))));
            }
            byte[] aNumber = new byte[6];
            // For the tail "12345678": byte 0 is the sum 36, byte 1 is the XOR 8, byte 2 is (1680
            // | 10) & 0xff = 154, byte 3 is (10 * 26) & 0xff = 4, byte 4 is 24 + 26 = 50, and byte
            // 5 is 30 + 4 + 56 = 90.
            aNumber[0] = (byte) ((number[0] + number[1] + number[2] + number[3] + number[4] + number[5] + number[6] + number[7]) & 0xff);
            aNumber[1] = (byte) ((number[0] ^ number[1] ^ number[2] ^ number[3] ^ number[4] ^ number[5] ^ number[6] ^ number[7]) & 0xff);
            aNumber[2] = (byte) (((number[4] * number[5] * number[6] * number[7]) | (number[0] + number[1] + number[2] + number[3])) & 0xff);
            aNumber[3] = (byte) ((number[0] + number[1] + number[2] + number[3]) * (number[4] + number[5] + number[6] + number[7]) & 0xff);
            aNumber[4] = (byte) (((number[0] * number[1] * number[2] * number[3]) + ((number[4] + number[5] + number[6] + number[7]))) & 0xff);
            aNumber[5] = (byte) (((number[4] * number[5]) + (number[0] ^ number[1] ^ number[2] ^ number[3]) + (number[6] * number[7])) & 0xff);
            judgeImeiData = aNumber;
            Timber.d("Parse IMEI : %s", aNumber);
        }
        if (judgeImeiData != null && judgeImeiData.length == 6) {
            // The payload is miracleJudgeData followed by the six computed bytes, so its length is
            // miracleJudgeData.length + 6.
            byte[] judgeDVar = new byte[miracleJudgeData.length + judgeImeiData.length];
            System.arraycopy(miracleJudgeData, ZERO, judgeDVar, ZERO, miracleJudgeData.length);
            System.arraycopy(judgeImeiData, ZERO, judgeDVar, miracleJudgeData.length, judgeImeiData.length);
            judgeImeiData = judgeDVar;
            // Stored in the field because onDescriptorWrite sends it only later, after discovery
            // and notification setup have completed.
            this.judgeImeiData = judgeImeiData;
            Timber.d("Setting number to judgeImei: %s", Arrays.toString(judgeImeiData));
        }
        Timber.d("connect EV");
        // To connect to your LE device using a BluetoothDevice object
        BluetoothGatt gatt = null;
        if (!isConnected()) {
            Timber.d("device not connected");
            //gatt connect request
            reportEvent("S_BLE_CONNECTION-COMMAND-SEND");
            // A stale handle from an earlier attempt is closed before connecting, so only one GATT
            // client stays registered.
            if (this.gatt != null) {
                this.gatt.close();
                this.gatt = null;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Timber.d(" mBLEGatt = m_myData.device.connectGatt(getApplicationContext(), false, mGattCallback, BluetoothDevice.TRANSPORT_LE);");
                // With autoConnect false Android makes a direct connection attempt instead of
                // waiting in the background, and TRANSPORT_LE forces Low Energy on devices that
                // also support classic Bluetooth.
                gatt = (deviceData.device.connectGatt(getApplicationContext(), false, gattCallback, BluetoothDevice.TRANSPORT_LE));
            } else {
                Timber.d("m_myData.device.connectGatt(getApplicationContext(), false, mGattCallback)   MMMM");
                gatt = (deviceData.device.connectGatt(getApplicationContext(), false, gattCallback));
            }
            this.gatt = gatt;
        } else {
            Timber.d("device already connected");
            // Already connected, so listeners get the same "connect" signal a new link would give
            // and can send their command.
            sendBroadcast(new Intent("connect"));
        }
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Tears down and stops the service. Unlike releaseGattAndStop, it also posts a DisconnectBLE
     * event, and it sends the broadcast before stopSelf.
     */
    public void disconnectAndClose() {
        scanning = false;
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
            Timber.d("Disconnect and close ble");
        }
        EventBus.getDefault().post(new DisconnectBLE());
        sendBroadcast(new Intent("disconnect"));
        stopSelf();
    }

    /**
     * Same teardown as disconnectAndClose but without the DisconnectBLE event, for paths that have
     * already posted their own DisconnectBLE or BleEvents.
     */
    public void releaseGattAndStop() {
        scanning = false;
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
        stopSelf();
        sendBroadcast(new Intent("disconnect"));
    }

    /**
     * Only a NullPointerException from building or queueing the event is caught and recorded to
     * Crashlytics; other exceptions are not caught here.
     */
    public void reportEvent(String evtName) {
        try {
            EventModelData eventModelData = buildEventData(evtName);
            enqueueTrackEvent(eventModelData);
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    // Formatting the json body to sent to the server
    public EventModelData buildEventData(String evtName) {
        try {
            // The first call creates the object and later calls clear its body and name, so each
            // event starts from an empty body on the same instance.
            if (this.eventData == null) {
                this.eventData = new EventModelData();
            } else {
                eventData.setEventBody(null);
                eventData.setEvtName("");
            }
            eventData.setEvtName(evtName);
            EventBody eventBody = new EventBody();
            eventBody.setVersion(ResponseCodes.platformVersion);
            eventBody.setSourcetype("android");

            LatLng latLng =
                    new LatLng(LocationHelper.getInstance().getLatLng().latitude, LocationHelper.getInstance().getLatLng().longitude);
            eventBody.setLatitude(latLng.latitude);
            eventBody.setLongitude(latLng.longitude);

            // User details are added only when LocalStorage reports a logged-in user; otherwise
            // the body has no identity fields.
            if (LocalStorage.getInstance(this).isLoggedIn()) {
                User user = LocalStorage.getInstance(this).getUser();
                if (user != null) {
                    if (user.getHashId() != null) {
                        eventBody.setHashId(user.getHashId());
                    }
                    eventBody.setName(user.getName() + " " + user.getSurname());
                    eventBody.setEmail(user.getEmail());
                    eventBody.setPhone(user.getPhone());
                    eventBody.setPhoneCountryCode(user.getPhoneCountryCode());
                    eventBody.setJourney_id(YuluConsumerApplication.getInstance().journeyId);
                }
            }
            eventBody.setMacAddress(deviceData.address);
            eventBody.setAndroidBleServiceName("MiracleBackgroundService");
            eventBody.setCity(LocalStorage.getInstance(this).getCity());
            eventBody.setUserCity(LocalStorage.getInstance(this).getCity());

            // Milliseconds are converted to whole seconds by integer division; for example 5250 ms
            // becomes 5.
            eventBody.setTimestamp(new Date().getTime() / 1000);
            if (MoEngageEventSettings.INSTANCE.hasOldEventName(evtName)) {
                eventBody.setOldEventName(MoEngageEventSettings.INSTANCE.getOldEventName(evtName));
            }

            this.eventData.setEventBody(eventBody);
        } catch (Exception e) {
            // Errors are swallowed, so the returned object may carry a null body if the failure
            // happened before setEventBody.
            e.printStackTrace();
        }
        return this.eventData;
    }

    /**
     * Serializes the event to JSON right away and hands it to WorkManager under the "event" key
     * with "forced" false. Because the JSON string is taken now, later reuse of the shared
     * eventData does not change work that is already queued.
     */
    public void enqueueTrackEvent(EventModelData eventData) {
        OneTimeWorkRequest.Builder oneTimeWorkRequestBuilder =
                new OneTimeWorkRequest.Builder(TrackEventsWorker.class);
        Data.Builder dataBuilder = new Data.Builder();
        String eventDataJSONString = new Gson().toJson(eventData);
        dataBuilder.putString("event", eventDataJSONString);
        dataBuilder.putBoolean("forced", false);

        OneTimeWorkRequest uploadWorkRequest =
                oneTimeWorkRequestBuilder.setInputData(dataBuilder.build()).build();
        WorkManagerImpl.getInstance(getApplicationContext()).enqueue(uploadWorkRequest);
    }

    /**
     * Stores an empty string for null, which resolveMacAndConnect reads as no mapping. It uses the
     * gson field, so onCreate must have run first.
     */
    public void saveMacMapping(MapBLEImeiMacModel mapObj) {
        if (mapObj == null) {
            localStorage.setMapBleImeiMac("");
        } else {
            String json = gson.toJson(mapObj);
            localStorage.setMapBleImeiMac(json);
        }
    }

    /**
     * Writes only while both the GATT handle and the write characteristic exist; without them the
     * command is silently dropped.
     */
    public void writeBleData(byte[] data) {
        Timber.d("writeData to ble devices" + data.toString());
        try {
            if (gatt != null && writeCharacteristic != null) {
                Timber.d("Ble writeCharacteristic Handler started to write");
                writeCharacteristic.setValue(data);
                // A false return means Android did not start the write, and the link is then torn
                // down.
                if (!gatt.writeCharacteristic(writeCharacteristic)) {
                    disconnectAndClose();
                }
            }
        } catch (Exception e) {
            Timber.d("writeData exception");
            e.printStackTrace();
            disconnectAndClose();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.d("Ev Background service onCreate().");
        YuluConsumerApplication.getInstance().remoteConfig.getLong("BLE_DEFAULT_TIME_OUT_TO_SERVER_END_RIDE");
        // Registering here means the EventBus subscribers below receive events for as long as the
        // service lives, until onDestroy unregisters them.
        EventBus.getDefault().register(this);
        /**
         * Check if device supports Bluetooth Low Energy.
         */

        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Timber.d("Your device does not support bluetooth 4.0");
        }
        /**
         * Initializes a Bluetooth adapter. For API level 18 and above, get a reference to
         * BluetoothAdapter through BluetoothManager.
         */
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // A device without Bluetooth yields a null adapter, which is only logged; the scanning
        // paths check the adapter before they use it.
        bluetoothAdapter = bluetoothManager.getAdapter();
        localStorage = LocalStorage.getInstance(this);
        gson = new Gson();
        /**
         * Checks if Bluetooth is supported on the device.
         */
        if (bluetoothAdapter == null) {
            Timber.d("Failed to connect to phone bluetooth");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.d("Service Destroy");
        if (bluetoothAdapter != null && bluetoothAdapter.getBluetoothLeScanner() != null) {
            bluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
            Timber.d("scanner stopped");
        }
        handler.removeCallbacks(scanTimeoutRunnable);
        timerHandler.removeCallbacks(lockDelayRunnable);
        // Clears every queued command, so a delayed write or connect cannot run after the service
        // is destroyed.
        commandHandler.removeCallbacksAndMessages(null);
        try {
            scanning = false;
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
                gatt = null;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        EventBus.getDefault().unregister(this);
        Timber.d("Stop Self service");
        stopSelf();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Timber.d("onLowMemory()");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // After a sticky restart the system may pass a null intent, and the service then stays up
        // without doing anything.
        if (intent == null) return Service.START_STICKY;
        this.imei = intent.getStringExtra("imei");
        this.doConnectGatt = intent.getBooleanExtra("doConnectGatt", false);
        // Overwritten on every intent, so a later intent changes how a pending 0x11 status is
        // read.
        this.currentAction = intent.getAction();
        Timber.d("onStartCommand started we recieve imei: %s , do_connect_gatt : %s, current action: %s ", imei, doConnectGatt, currentAction);
        switch (currentAction) {
            case "connect":
                if (doConnectGatt) {
                    resolveMacAndConnect();
                } else if (imei != null) {
                    Timber.d("Connecting to EV");
                    commandHandler.sendEmptyMessageDelayed(0, 200);
                } else {
                    Timber.d("Mac Address can not be Empty");
                }
                break;
            case "unlock":
                if (isConnected()) {
                    commandHandler.sendEmptyMessageDelayed(2, 200);
                    Timber.d("Unlocking EV");
                } else {
                    Timber.d("connectIfDoConnectFalse called");
                    resolveMacAndConnect();
                }
                break;
            case "DELAY_LOCKING":
                // The remote value is in seconds; for example 30 gives a delay of 30000 ms.
                final long data_locking = YuluConsumerApplication.getInstance().remoteConfig.getLong("END_RIDE_LOCKING_PROCESS_TIMER_FENG") * 1000L;
                Timber.d("data_locking - time" + data_locking);
                // Only one lock delay is cancelled by DELAY_LOCKING_CANCEL, because
                // removeCallbacks removes every pending post of this runnable.
                timerHandler.postDelayed(lockDelayRunnable, data_locking);
                break;
            case "DELAY_LOCKING_CANCEL":
                timerHandler.removeCallbacks(lockDelayRunnable);
                break;
            case "beep":
                Timber.d("Beeping EV");
                commandHandler.sendEmptyMessageDelayed(6, 200);
                break;
            case "lock":
                if (isConnected()) {
                    Timber.d("DEVICE CONNECTED: LOCK command executed");
                    commandHandler.sendEmptyMessageDelayed(5, 200);
                } else {
                    //connect and then call lock
                    Timber.d("DEVICE NOT CONNECTED LOCK");
                    Timber.d("connectIfDoConnectFalse called");
                    resolveMacAndConnect();
                }
                break;
            case "disconnect":
                Timber.d("Disconnection EV");
                commandHandler.sendEmptyMessageDelayed(7, 200);
                break;
            case "disconnect_close":
                Timber.d("Disconnect and Close EV");
                commandHandler.sendEmptyMessageDelayed(8, 200);
                break;
            case "poweroff":
                if (isConnected()) {
                    Timber.d("DEVICE CONNECTED: LOCK command executed");
                    commandHandler.sendEmptyMessageDelayed(10, 200);
                } else {
                    Timber.d("DEVICE NOT CONNECTED LOCK");
                    Timber.d("connectIfDoConnectFalse called");
                    resolveMacAndConnect();
                }
                break;
            case "ignition_on":
                if (isConnected()) {
                    Timber.d("Ignition on EV");
                    commandHandler.sendEmptyMessageDelayed(3, 200);
                } else {
                    Timber.d("DEVICE NOT CONNECTED ON");
                    Timber.d("connectIfDoConnectFalse called");
                    resolveMacAndConnect();
                }
                break;
            case "ignition_off":
                Timber.d("Ignition off EV");
                // Queued without checking the link; if there is none, writeBleData drops it.
                commandHandler.sendEmptyMessageDelayed(4, 200);
                break;
            case "JUST_DISCONNECT":
                // Unlike "disconnect" and "disconnect_close", this path only disconnects and
                // leaves the close and stop to the disconnect callback.
                commandHandler.sendEmptyMessageDelayed(11, 200);
                break;
            case "open_seat_lock":
                Timber.d("OPEN SEAT EV");
                commandHandler.sendEmptyMessageDelayed(9, 200);
                break;
        }
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Timber.d("onTaskRemoved()");
    }

    /**
     * Only logs the new Bluetooth state; it starts no reconnect or teardown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBluetoothStateChange(final BluetoothStateChangeEvent event) {
        Timber.d("Ble state change" + event.state);

    }

    /**
     * Runs on an EventBus background thread and tears down the link and the service whenever a
     * SilentPushNotification is posted.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onYMaxSwapProcessStart(final SilentPushNotification ps) {
        Timber.d("Ble state change" + ps.message);
        releaseGattAndStop();
    }

    /**
     * Plain holder for the target device and its address, shared by the scan, the cached-address
     * path, connectToDevice and analytics.
     */
    public static class DataClass {
        public String address;
        public BluetoothDevice device = null;
    }


}
