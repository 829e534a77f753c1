package app.talvelor.bike.services;

import android.content.Context;
import android.annotation.SuppressLint;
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
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelUuid;
import android.util.Log;
import android.widget.Toast;

import app.talvelor.bike.ui.bluetoothReceiver.BluetoothReceiver;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.appConstants.AppConstants;
import app.talvelor.bike.base.commonRepo.CommonApiRepo;
import app.talvelor.bike.baseFactory.baseResponse.LatLngBuilder;
import app.talvelor.bike.bleResponse.BLEDataProcessing;
import app.talvelor.bike.bluetooth.GattAttributes;
import app.talvelor.bike.models.AllFaultDataModels;
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse;
import app.talvelor.bike.models.eventBusBleModels.BleEvents;
import app.talvelor.bike.util.CRCUtil;
import app.talvelor.bike.util.KotlinUtility;
import app.talvelor.bike.util.LocalStorage;
import app.talvelor.bike.util.YCCryptoKt;

import com.google.common.base.Strings;
import com.google.common.primitives.Bytes;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Lint's missing-permission check is suppressed for the whole class, so whoever starts this
 * service must already hold the Bluetooth scan and connect permissions the platform requires at
 * run time.
 */
@SuppressLint("MissingPermission")
public class WynnYCBackgroundService extends Service {

    /**
     * Static, so it is fetched from the application once when the class loads; every encrypt and
     * decrypt call passes it to YCCryptoKt.crypt together with sessionKey and addressBlock.
     */
    public static final byte[] ycaData = YuluConsumerApplication.getInstance().getYCAData();

    /**
     * Null until connectToDevice derives it from the chosen device's MAC address; it is the third
     * input to every crypt call, so no packet is encrypted or decrypted before a device has been
     * picked.
     */
    public byte[] addressBlock;
    /**
     * Assigned in onCreate; the scan failure callback clears the stored device address through it,
     * so scanning depends on onCreate having run first.
     */
    public LocalStorage localStorage;
    /**
     * Registered in onCreate for adapter state changes and unregistered in onDestroy.
     */
    public BluetoothReceiver stateReceiver;

    /**
     * Frame markers and the length-header template, read once per instance. sendCommand writes
     * each command's length into msgLen[1] in place, so this array changes with every command sent
     * rather than staying a fixed template.
     */
    public final byte[] msgStart = YuluConsumerApplication.getInstance().getYCMsgStart();
    public final byte[] msgEnd = YuluConsumerApplication.getInstance().getYCMsgEnd();
    public final byte[] msgLen = YuluConsumerApplication.getInstance().getYCMsgLen();
    /**
     * Command payloads, each handed unchanged to sendCommand by the matching commandHandler
     * message; the session-key payload is also sent automatically by onDescriptorWrite during
     * setup.
     */
    public final byte[] sessionKeyData = YuluConsumerApplication.getInstance().getYCSessionKeyData();
    public final byte[] unlockData = YuluConsumerApplication.getInstance().getYCUnlockData();
    public final byte[] lockData = YuluConsumerApplication.getInstance().getYCLockData();
    public final byte[] powerOnData = YuluConsumerApplication.getInstance().getYCPowerOnData();
    public final byte[] seatOpenData = YuluConsumerApplication.getInstance().getYCSeatOpenData();
    public final byte[] seatCloseData = YuluConsumerApplication.getInstance().getYCSeatCloseData();

    {
        YuluConsumerApplication.getInstance().getYCOpenCaseData();
    }

    /**
     * A success reply to the disconnect payload makes checkIfProtocolFollowed close the client and
     * stop the service; the reset payload's success is broadcast as DEVICE_RESET.
     */
    public final byte[] disconnectData = YuluConsumerApplication.getInstance().getYCDisconnectData();
    public final byte[] deviceResetData = YuluConsumerApplication.getInstance().getYCDeviceReset();

    /**
     * Compared with dataArray[2] of a decrypted reply to choose control-response, status or
     * session-key handling; a packet type matching none of the three is ignored.
     */
    public final byte packetTypeControl = YuluConsumerApplication.getInstance().getYCPacketTypeControlCommand();
    public final byte packetTypeGetStatus = YuluConsumerApplication.getInstance().getYC12PacketTypeGetStatus();
    public final byte packetTypeGetSessionKey = YuluConsumerApplication.getInstance().getYCPacketTypeGetSessionKey();
    /**
     * Compared with the two-byte slice dataArray[3..4] of a control reply, so only two-byte values
     * can ever match; a reply matching none of the four codes broadcasts yc_error and schedules a
     * status request.
     */
    public final byte[] resOkData = YuluConsumerApplication.getInstance().getYCResOK();
    public final byte[] resErrorData = YuluConsumerApplication.getInstance().getYCResError();
    public final byte[] resInvalidData = YuluConsumerApplication.getInstance().getYCResInvalidData();
    public final byte[] invalidStateData = YuluConsumerApplication.getInstance().getYCInvalidState();
    /**
     * Tag of the TLV entry whose value supplies the last four bytes of sessionKey in a session-key
     * reply.
     */
    public final byte tlvSessionKeyTag = YuluConsumerApplication.getInstance().getTLVForSessionKey();
    /**
     * Sent right after a session is established and by requestStatus.
     */
    public final byte[] getStatusData = YuluConsumerApplication.getInstance().getYC12GetStatusData();

    /**
     * Holds the action of the latest start intent, or "lock" when message 3 runs.
     * checkIfProtocolFollowed uses it, not the reply contents, to pick the success broadcast, so a
     * new start intent arriving before a reply changes how that reply is reported.
     */
    public String lastCommand = "";
    /**
     * A scan result is accepted only when getAddress() equals this string exactly, so its letter
     * case and colon separators must match the platform's address format.
     */
    public String macAddress = "";
    /**
     * Passed directly to postDelayed, which reads it as milliseconds; onCreate replaces this
     * default with a remote-config value.
     */
    public Long scanTimeout = 8L;
    /**
     * Becomes true only after a session-key reply is parsed and false on disconnect, teardown or a
     * confirmed disconnect command; onStartCommand sends commands directly only while it is true.
     */
    public Boolean connected = false;
    public final byte[] defaultKey = YuluConsumerApplication.getInstance().getYCDefaultKey();
    /**
     * Starts as a copy, so writing negotiated bytes into sessionKey never alters defaultKey; the
     * connect action copies defaultKey again so each new session begins from the default key.
     */
    public byte[] sessionKey = Arrays.copyOf(defaultKey, defaultKey.length);
    /**
     * One Intent reused by broadcastAction, which only changes its action before each send.
     */
    public final Intent broadcastIntent = new Intent();

    /**
     * Turns each pair of hex digits into one char by its code, e.g. "4142" gives "AB". The input
     * must have even length, because with an odd length the final substring call runs past the end
     * and throws.
     */
    public static String hexToString(String hex) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < hex.length(); i += 2) {
            String str = hex.substring(i, i + 2);
            sb.append((char) Integer.parseInt(str, 16));
        }
        return sb.toString();
    }

    public final CommonApiRepo apiRepo = new CommonApiRepo(new CommonApiRepo.Interaction() {
    });

    /**
     * The current GATT client: set by connectGatt and again by the connected callback, cleared
     * after close on disconnect, teardown or a confirmed disconnect. sendCommand tears the session
     * down instead of writing whenever it is null.
     */
    public BluetoothGatt gatt = null;
    /**
     * Stays null when the device lacks BLE, and onCreate stops the service in that case.
     */
    public BluetoothAdapter bluetoothAdapter = null;

    /**
     * Runs connectTimeoutTask 10 s after connectGatt starts a connection; any connection state
     * change, success or failure, and any teardown remove it first.
     */
    public final Handler connectHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted only on connectHandler; its second argument, 0, differs from scanTimeoutTask's 1.
     */
    public final ConnectTimeoutTask connectTimeoutTask = new ConnectTimeoutTask(this, 0);
    /**
     * Runs scanTimeoutTask after scanTimeout once a scan has started; a matching result or a scan
     * failure removes it.
     */
    public final Handler scanHandler = new Handler(Looper.getMainLooper());
    /**
     * Only results whose address equals macAddress matter: the first match stops the scan and
     * hands the device to connectToDevice, while non-matching results are dropped.
     */
    public final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanFailed(int errorCode) {
            // On failure the address stored in LocalStorage is cleared and the user is told by
            // toast to restart Bluetooth; the pending scan timeout is then removed and the scan
            // stopped, so no timeout runs for a failed scan.
            localStorage.setBleDeviceAddress("");
            Toast.makeText(
                            getApplicationContext(),
                            "Bluetooth connection error. Please restart bluetooth of your phone"
                            , Toast.LENGTH_SHORT)
                    .show();
            scanHandler.removeCallbacks(scanTimeoutTask);
            Timber.d("SCAN_FAILED %s", errorCode);
            // The adapter or its scanner can be null, for example with Bluetooth off, so stopScan
            // is only called when both exist.
            if (bluetoothAdapter != null && bluetoothAdapter.getBluetoothLeScanner() != null) {
                bluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
            }
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // getBluetoothLeScanner returns null while Bluetooth is off, and results are ignored
            // then.
            if (bluetoothAdapter.getBluetoothLeScanner() != null) {
                if (result != null && result.getDevice().getAddress().equals(macAddress)) {
                    Timber.d("Scan Result Match Found: " + result.getDevice().getAddress() + " " + result.getDevice().getName());
                    // Stopping the scan and cancelling its timeout before connecting leaves only
                    // the connection path running for this request.
                    bluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
                    scanHandler.removeCallbacks(scanTimeoutTask);
                    connectToDevice(result.getDevice(), result.getRssi());
                }
            }
        }
    };
    public final ConnectTimeoutTask scanTimeoutTask = new ConnectTimeoutTask(this, 1);
    /**
     * Every request from onStartCommand passes through this main-looper handler by message code: 0
     * scans or reuses the cached device, 1 opens GATT, 2 unlock, 3 lock, 4 power on, 5 disconnect,
     * 6 session key, 8 status, 9 seat open, 10 seat close, 11 reset. Codes 2–4, 6 and 9–11 send
     * without checking connected; sendCommand then tears down with code 16 if no client exists.
     */
    public final Handler commandHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Timber.d("Scan Started");
                    // Any scan timeout left from an earlier request is cancelled before deciding,
                    // and this is the only place that posts one, so at most one scan timeout is
                    // pending.
                    scanHandler.removeCallbacks(scanTimeoutTask);
                    // With a live session no scan is needed and the else branch just asks for
                    // status.
                    if (!isConnected()) {
                        Timber.d("starting Scanner");
                        // Starting a scan with a callback that is already scanning fails, so any
                        // earlier scan using scanCallback is stopped first.
                        if (bluetoothAdapter != null && bluetoothAdapter.getBluetoothLeScanner() != null) {
                            Timber.d("stopping all old scanner if its running");
                            bluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
                        } else {
                            Timber.d("mBluetoothAdapter is null and getBluetoothLeScanner is null");
                        }
                        // Three cases: with no cached device a scan for macAddress starts; a
                        // cached device with the same address is connected straight away with an
                        // rssi of −1; a cached device with another address is forgotten and a scan
                        // starts.
                        if (BLEConnectionDataModel.bluetoothDevice == null) {
                            Timber.d("Device Unknown scanner started");
                            // Balanced scan mode with results reported immediately; on API 23 and
                            // later every matching advertisement is reported, matched
                            // aggressively, with the largest match count.
                            ScanSettings.Builder builder = new ScanSettings.Builder();
                            builder.setScanMode(ScanSettings.SCAN_MODE_BALANCED);
                            builder.setReportDelay(0L);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
                                builder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);
                                builder.setNumOfMatches(ScanSettings.MATCH_NUM_MAX_ADVERTISEMENT);
                            }
                            ScanSettings settings = builder.build();
                            // The filter needs both the target address and the GattAttributes
                            // service UUID, so the callback only sees the wanted device
                            // advertising that service.
                            ScanFilter.Builder filterBuilder = new ScanFilter.Builder().setDeviceAddress(macAddress);
                            filterBuilder.setServiceUuid(ParcelUuid.fromString(String.valueOf(GattAttributes.YC_SERVICE_UUID)));
                            ScanFilter filter = filterBuilder.build();
                            if (bluetoothAdapter != null && bluetoothAdapter.getBluetoothLeScanner() != null) {
                                bluetoothAdapter.getBluetoothLeScanner().startScan(Collections.singletonList(filter), settings, scanCallback);
                                Timber.d("scanner started for 12000 ms");
                                // The timeout is posted only when the scanner actually started;
                                // the delay is scanTimeout in milliseconds.
                                scanHandler.postDelayed(scanTimeoutTask, scanTimeout);
                            }
                            // This event is posted even when no scanner was available to start.
                            EventBus.getDefault().post(new BleEvents("BLE_SCANNER_STARTED"));
                        } else if (Objects.equals(BLEConnectionDataModel.bluetoothDevice.getAddress(), macAddress)) {
                            // Skips scanning; −1 stands in where a scan result would supply the
                            // signal strength.
                            connectToDevice(BLEConnectionDataModel.bluetoothDevice, -1);
                        } else {
                            // Forgetting the other device lets connectToDevice cache the newly
                            // found one; the scan settings below are the same as in the first
                            // branch.
                            BLEConnectionDataModel.bluetoothDevice = null;
                            ScanSettings.Builder builder = new ScanSettings.Builder();
                            builder.setScanMode(ScanSettings.SCAN_MODE_BALANCED);
                            builder.setReportDelay(0L);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
                                builder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);
                                builder.setNumOfMatches(ScanSettings.MATCH_NUM_MAX_ADVERTISEMENT);
                            }
                            ScanSettings settings = builder.build();
                            ScanFilter.Builder filterBuilder = new ScanFilter.Builder().setDeviceAddress(macAddress);
                            filterBuilder.setServiceUuid(ParcelUuid.fromString(String.valueOf(GattAttributes.YC_SERVICE_UUID)));
                            ScanFilter filter = filterBuilder.build();
                            if (bluetoothAdapter != null && bluetoothAdapter.getBluetoothLeScanner() != null) {
                                bluetoothAdapter.getBluetoothLeScanner().startScan(Collections.singletonList(filter), settings, scanCallback);
                                Timber.d("scanner started for 12000 ms");
                                scanHandler.postDelayed(scanTimeoutTask, scanTimeout);
                            }
                            EventBus.getDefault().post(new BleEvents("BLE_SCANNER_STARTED"));
                        }
                    } else {
                        Timber.d("Service CONNECT_EV 2");
                        // Sends the status command immediately on the existing session.
                        requestStatus();
                        Timber.d("sendBroadcast(new Intent(CONNECT_EV)) 2");
                    }
                    // Posted for every message 0, whether a scan, a direct connect or a status
                    // request followed.
                    EventBus.getDefault().post(new BleEvents("BLE-SCANNING-START"));
                    break;
                case 1:
                    Timber.d("Connect Ev");
                    // Reached 200 ms after connectToDevice has cached the device.
                    connectGatt(WynnYCBackgroundService.this);
                    break;
                case 5:
                    Timber.d("disconnectGatt");
                    // Sends the disconnect command only over a live session; otherwise nothing
                    // happens here.
                    if (isConnected()) {
                        sendCommand("ZENO_LINK_DEVICE_DISCONNECT", disconnectData);
                    }
                    break;
                case 2:
                    Timber.d("performUnlockEV");
                    sendCommand("ZENO_LINK_UNLOCK_COMMAND", unlockData);
                    break;
                case 3:
                    Timber.d("performLockEV");
                    // Set here as well as by onStartCommand, so a success reply to this command
                    // maps to the lock broadcast unless another start intent replaces lastCommand
                    // first.
                    lastCommand = "lock";
                    sendCommand("ZENO_LINK_LOCK_COMMAND", lockData);
                    break;
                case 4:
                    Timber.d("performIgnitionOn");
                    sendCommand("ZENO_LINK_POWER_ON_COMMAND", powerOnData);
                    break;
                case 9:
                    sendCommand("ZENO_LINK_SEAT_OPEN_COMMAND", seatOpenData);
                    break;
                case 10:
                    sendCommand("ZENO_LINK_SEAT_CLOSE_COMMAND", seatCloseData);
                    break;
                case 8:
                    Timber.d("getStatus");
                    // Without a session this becomes a connection attempt to the cached device;
                    // connectGatt stops the service if none is cached.
                    if (isConnected()) {
                        requestStatus();
                    } else {
                        connectGatt(WynnYCBackgroundService.this);
                    }
                    break;
                case 6:
                    Timber.d("getSessionKey");
                    // The same request onDescriptorWrite sends automatically during setup.
                    sendCommand("ZENO_LINK_GET_SESSION_KEY_COMMAND", sessionKeyData);
                    break;
                case 11:
                    // Sent whether or not a session exists.
                    sendCommand("ZENO_LINK_DEVICE_RESET", deviceResetData);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Platform GATT events drive setup in a fixed order: connected state, service discovery,
     * descriptor write, session-key request, then notifications handled by
     * checkIfProtocolFollowed. Each stage starts the next only on success, and a failed stage
     * tears down with its own code.
     */
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            // Any state change, success or failure, cancels the 10 s connect timeout.
            connectHandler.removeCallbacks(connectTimeoutTask);
            Timber.d("onConnectionStateChange status: " + status);

            String cmdName = lastCommand;
            // Logged with lastCommand so the record shows which action was pending when the
            // connection changed.
            CommonApiRepo.logConnectionState(status, newState, cmdName);

            if (newState == BluetoothProfile.STATE_CONNECTED) {
                Timber.d("BluetoothProfile.STATE_CONNECTED status: " + status);
                // Stores the callback's client, which onServicesDiscovered and sendCommand then
                // use through this field.
                WynnYCBackgroundService.this.gatt = gatt;
                gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                // High priority is requested before discovery; if discovery cannot even start, the
                // link is torn down with code 2.
                boolean deviceConnectChanged = gatt.discoverServices();
                if (deviceConnectChanged) {
                    Timber.d("(gatt.discoverServices() executed successfully)");
                } else {
                    teardownConnection(2);
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                Timber.d("BluetoothProfile.STATE_DISCONNECTED) status " + status);
                connected = false;
                // Status 133 or 62 is broadcast as ERROR_133 with the status attached; 59
                // broadcasts disconnect and stops the service; 8 and any other status only
                // broadcast disconnect with the status. In every case connected is cleared and the
                // client closed below.
                if (status == 133 || status == 62) {
                    sendBroadcast(new Intent("ERROR_133").putExtra("status", status));
                    Timber.d("DISCONNECT_EV" + status);
                } else if (status == 59) {
                    sendBroadcast(new Intent("disconnect").putExtra("status", status));
                    stopSelf();
                    Timber.d("DISCONNECT_EV" + status);
                } else if (status == 8) {
                    sendBroadcast(new Intent("disconnect").putExtra("status", status));
                } else {
                    sendBroadcast(new Intent("disconnect").putExtra("status", status));
                    Timber.d("DISCONNECT_EV" + status);
                }
                // Closing releases the client, and clearing the field makes later sendCommand
                // calls tear down instead of writing to a dead link.
                if (WynnYCBackgroundService.this.gatt != null) {
                    WynnYCBackgroundService.this.gatt.close();
                    WynnYCBackgroundService.this.gatt = null;
                    Timber.d("mBLEGatt close null");
                }
            }
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
            super.onServicesDiscovered(gatt, status);
            Timber.d("onServicesDiscovered %s", status);
            // A failed discovery only logs; the connect timeout is already gone, so the service
            // waits for the next state change or intent.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Both the service and its notify characteristic must exist; a missing service
                // tears down with code 3, a missing characteristic with code 4.
                BluetoothGattService rxService = gatt.getService(GattAttributes.YC_SERVICE_UUID);
                if (rxService == null) {
                    Timber.d("Rx service not found!");
                    teardownConnection(3);
                    return;
                }
                BluetoothGattCharacteristic txChar = rxService.getCharacteristic(GattAttributes.YC_NOTIFY_CHAR_UUID);
                if (txChar == null) {
                    Timber.d("Tx charateristic not found!");
                    teardownConnection(4);
                    return;
                }

                // Notifications need both the local setCharacteristicNotification call and
                // ENABLE_NOTIFICATION_VALUE written to the characteristic's client configuration
                // descriptor on the device; the write's completion is reported to
                // onDescriptorWrite.
                WynnYCBackgroundService.this.gatt.setCharacteristicNotification(txChar, true);
                BluetoothGattDescriptor descriptor = txChar.getDescriptor(GattAttributes.CLIENT_CONFIG_DESCRIPTOR_UUID);
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                WynnYCBackgroundService.this.gatt.writeDescriptor(descriptor); // callback --> onDescriptorWrite
                Timber.d("writeDescriptor " + descriptor.getUuid());
            } else {
                Timber.d("onServicesDiscovered failed");
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // The session-key request goes out only once notifications are on, so its reply can be
            // received; it is encrypted with whatever sessionKey holds, which the connect action
            // resets to defaultKey.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Timber.d("onDescriptorWrite Getting session key");
                sendCommand("ZENO_LINK_GET_SESSION_KEY_COMMAND", sessionKeyData);
            } else {
                // A failed descriptor write tears down with code 8.
                teardownConnection(8);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            Timber.d("onCharacteristicChanged " + connected);
            Log.wtf("FLOW1", "onCharacteristicChanged " + connected);
            // Only the notify characteristic is processed; a change on any other characteristic
            // tears down with code 5.
            if (GattAttributes.YC_NOTIFY_CHAR_UUID.equals(characteristic.getUuid())) {
                // decrypt
                final byte[] data = characteristic.getValue();
                // The raw notification, still framed and encrypted, goes to
                // checkIfProtocolFollowed.
                checkIfProtocolFollowed(data);
            } else {
                teardownConnection(5); // Error code no 5
            }
        }
    };

    /**
     * Static helper taking the service explicitly. When already connected it only rebroadcasts
     * connect; otherwise it arms the 10 s connect timeout, closes any earlier client and opens a
     * new one to the cached device, or stops the service when no device is cached.
     */
    public static void connectGatt(WynnYCBackgroundService wynnYCBackgroundService) {
        // Removing first keeps at most one connect timeout pending across repeated calls.
        wynnYCBackgroundService.connectHandler.removeCallbacks(wynnYCBackgroundService.connectTimeoutTask);
        Timber.d("device.connectGatt(");
        if (!wynnYCBackgroundService.isConnected()) {
            wynnYCBackgroundService.connectHandler.postDelayed(wynnYCBackgroundService.connectTimeoutTask, 10000);
            if (BLEConnectionDataModel.bluetoothDevice != null) {
                // The earlier client is closed before a new one is opened, so this field never
                // holds two clients for the device.
                if (wynnYCBackgroundService.gatt != null) {
                    wynnYCBackgroundService.gatt.close();
                    wynnYCBackgroundService.gatt = null;
                }
                // The transport argument exists from API 23, where the link is forced to LE with
                // autoConnect false; older versions connect with autoConnect true.
                if (Build.VERSION.SDK_INT >= 23) {
                    wynnYCBackgroundService.gatt = BLEConnectionDataModel.bluetoothDevice.connectGatt(wynnYCBackgroundService, false, wynnYCBackgroundService.gattCallback, BluetoothDevice.TRANSPORT_LE);
                } else {
                    wynnYCBackgroundService.gatt = BLEConnectionDataModel.bluetoothDevice.connectGatt(wynnYCBackgroundService, true, wynnYCBackgroundService.gattCallback);
                }
            } else {
                wynnYCBackgroundService.stopSelf();
            }
        } else {
            wynnYCBackgroundService.sendBroadcast(new Intent("connect"));
            Timber.d("sendBroadcast(new Intent(CONNECT_EV)) 3");
        }
    }

    /**
     * Caches the device in BLEConnectionDataModel, builds addressBlock from its MAC address and
     * schedules message 1, which runs connectGatt on the main looper after 200 ms.
     */
    public final void connectToDevice(BluetoothDevice bluetoothDevice, Integer rssi) {
        BLEConnectionDataModel.bluetoothDevice = bluetoothDevice;
        String address = BLEConnectionDataModel.bluetoothDevice.getAddress();

        try {
            // 13-byte block: the six MAC bytes twice, then a zero byte
            String[] parts = address.split(":");
            addressBlock = new byte[13];

            // Each hex pair is parsed twice, into index i and i + 6; e.g. AA:BB:CC:DD:EE:FF gives
            // AA BB CC DD EE FF AA BB CC DD EE FF 00.
            for (int i = 0; i < 6; i++) {
                addressBlock[i] = (byte) Integer.parseInt(parts[i], 16);
                addressBlock[i + 6] = (byte) Integer.parseInt(parts[i], 16);
            }

            addressBlock[12] = (byte) 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Timber.d("Sending connect command: " + bluetoothDevice.getAddress() + " " + bluetoothDevice.getName());
        rssi.intValue();
        KotlinUtility kotlinUtility = KotlinUtility.INSTANCE;
        commandHandler.sendEmptyMessageDelayed(1, 200);
    }


    /**
     * Decodes one TLV entry of a status reply into responseModel: typeHex picks the field and must
     * be upper-case two-digit hex such as "2B", and data holds the value bytes in order as
     * two-digit hex strings. Numeric fields join bytes big-endian, scale them and store formatted
     * text with a unit; fault words become one list entry per checked bit; ignition and wheel
     * state also go on intent. Types with a size check skip entries of other lengths, and unknown
     * types change nothing.
     */
    public static void parseVehicleInfoTlv(Intent intent, VehicleInfoCommandResponse responseModel, String typeHex, List<String> data) {
        switch (typeHex) {
            case "01":
                // Type 01: eight bytes joined with spaces removed become the BMS id; other lengths
                // are skipped.
                if (data.size() == 8) {
                    responseModel.setBmsID(LatLngBuilder.joinHexList(data).replace(" ", ""));
                    LatLngBuilder.convertHexList(data);
                    return;
                }
                break;
            case "04":
                // Type 04: two bytes big-endian × 0.01 V, e.g. 13 88 = 5000 gives "50.00V"; the
                // default locale sets the decimal separator.
                StringBuilder sb = new StringBuilder();
                sb.append(data.get(0));
                sb.append(data.get(1));
                responseModel.setBmsPackVoltage(String.format("%.2f", Float.valueOf(new BigInteger(sb.toString(), 16).intValue() * 0.01f)) + "V");
                return;
            case "05":
                if (data.size() == 4) {
                    // Type 05: four bytes × 0.01, minus 655, e.g. 00 01 00 40 = 65600 gives about
                    // 656.00 − 655 = "1.0000A"; raw values under 65500 give negative currents.
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(data.get(0));
                    sb2.append(data.get(1));
                    sb2.append(data.get(2));
                    sb2.append(data.get(3));
                    responseModel.setBmsPackCurrent(String.format("%.4f", Float.valueOf((new BigInteger(sb2.toString(), 16).intValue() * 0.01f) + -655.0f)) + "A");
                    return;
                }
                return;
            case "06":
                // Type 06: two bytes × 0.25, minus 30, e.g. 00 C8 = 200 gives 50 − 30 = "20.0°C".
                StringBuilder sb3 = new StringBuilder();
                sb3.append(data.get(0));
                sb3.append(data.get(1));
                responseModel.setBmsTemperature(String.format("%.1f", Float.valueOf((new BigInteger(sb3.toString(), 16).intValue() * 0.25f) + -30.0f)) + "°C");
                return;
            case "08":
                // Type 08: one byte × 0.5 as state of charge, e.g. 96 = 150 gives "75.0%", also
                // stored as the float 75.0 and the truncated int 75.
                float intValue = new BigInteger(data.get(0), 16).intValue() * 0.5f;
                responseModel.setBmsStateOfCharge(String.format("%.1f", Float.valueOf(intValue)) + "%");
                responseModel.setBmsStateOfChargeFloatValue(intValue);
                responseModel.setBmsStateOfChargeValue((int) intValue);
                return;
            case "11":
                // Type 11: codes 0 to 6 map to named BMS states, and any other value becomes
                // "Critical Fault".
                int parseInt = Integer.parseInt(data.get(0), 16);
                if (parseInt == 0) {
                    responseModel.setBmsState("Standby");
                    return;
                } else if (parseInt == 1) {
                    responseModel.setBmsState("Closing Fets");
                    return;
                } else if (parseInt == 2) {
                    responseModel.setBmsState("Precharging");
                    return;
                } else if (parseInt == 3) {
                    responseModel.setBmsState("Opening Fets");
                    return;
                } else if (parseInt == 4) {
                    responseModel.setBmsState("Charge");
                    return;
                } else if (parseInt == 5) {
                    responseModel.setBmsState("Drive");
                    return;
                } else if (parseInt == 6) {
                    responseModel.setBmsState("Fault");
                    return;
                } else {
                    responseModel.setBmsState("Critical Fault");
                    return;
                }
            case "12":
                // Type 12: zero is Ok; any non-zero value is a fault and sets the hazardous flag.
                if (Integer.parseInt(data.get(0), 16) == 0) {
                    responseModel.setBmsThermalRunaway("Ok");
                    return;
                } else {
                    responseModel.setBmsThermalRunaway("Fault");
                    responseModel.setHazardousFaultDidFired(true);
                    return;
                }
            case "13":
                // Type 13: four bytes form a 32-bit word; index length − n reads bit n − 1 from
                // the least significant end, and only the low 19 bits are read. Example: 00 00 00
                // 05 sets bits 0 and 2, so the TEL command timeout and the pre-charge load short
                // get "1", the latter also setting the critical and persistent flags, and all
                // others get "0".
                if (data.size() == 4) {
                    StringBuilder bmsFaultHex = new StringBuilder();
                    bmsFaultHex.append(data.get(0));
                    bmsFaultHex.append(data.get(1));
                    bmsFaultHex.append(data.get(2));
                    bmsFaultHex.append(data.get(3));
                    // Integer.toBinaryString drops leading zeros, so padStart restores a 32-digit
                    // width and counting back from the end keeps pointing at the right bit.
                    char[] bmsFaultBits = Strings.padStart(Integer.toBinaryString(Integer.parseInt(bmsFaultHex.toString(), 16)), 32, '0').toCharArray();
                    ArrayList bmsFaults = new ArrayList();
                    // Each checked bit adds exactly one entry, "1" or "0"; set bits either go
                    // through addFaultWithFlag with the model, set flags directly, or only add the
                    // entry, depending on the bit.
                    if (bmsFaultBits[bmsFaultBits.length - 1] == '1') {

                        LatLngBuilder.addFaultWithFlag("Timed out of TEL command CAN Message", "1", bmsFaults, responseModel,true);

                    } else {
                        LatLngBuilder.addFault("Timed out of TEL command CAN Message", "0", bmsFaults);
                    }
                    if (bmsFaultBits[bmsFaultBits.length - 2] == '1') {
                        LatLngBuilder.addFaultWithFlag("Pre-charge timed out", "1", bmsFaults, responseModel, true);
                    } else {
                        LatLngBuilder.addFault("Pre-charge timed out", "0", bmsFaults);
                    }
                    if (bmsFaultBits[bmsFaultBits.length - 3] == '1') {
                        // Bit 2 sets the critical and persistent flags itself instead of using
                        // addFaultWithFlag; bit 3 below does the same.
                        bmsFaults.add(new AllFaultDataModels("Pre-charge load short condition detection", "1"));
                        responseModel.setCriticalFlagDidFired(true);
                        responseModel.setPersistentFaultDidFired(true);
                    } else {
                        LatLngBuilder.addFault("Pre-charge Load Short condition detection", "0", bmsFaults);
                    }
                    if (bmsFaultBits[bmsFaultBits.length - 4] == '1') {
                        bmsFaults.add(new AllFaultDataModels("Main FETs shorted", "1"));
                        responseModel.setCriticalFlagDidFired(true);
                        responseModel.setPersistentFaultDidFired(true);
                    } else {
                        LatLngBuilder.addFault("Main FETs shorted", "0", bmsFaults);
                    }
                    if (bmsFaultBits[bmsFaultBits.length - 5] == '1') {
                        // Bits 4 and 5 (charge temperature) and bits 10, 11 and 18 only add list
                        // entries and touch no flag.
                        LatLngBuilder.addFault("Charge - Under Temp Severe Limit error", "1", bmsFaults);
                    } else {
                        LatLngBuilder.addFault("Charge - Under Temp Severe Limit error", "0", bmsFaults);
                    }
                    if (bmsFaultBits[bmsFaultBits.length - 6] == '1') {
                        LatLngBuilder.addFault("Charge - Over Temp Severe Limit error", "1", bmsFaults);
                    } else {
                        LatLngBuilder.addFault("Charge - Over Temp Severe Limit error", "0", bmsFaults);
                    }
                    if (bmsFaultBits[bmsFaultBits.length - 7] == '1') {
                        LatLngBuilder.addFaultWithFlag("Discharge - Under Temp Severe Limit error", "1", bmsFaults, responseModel, true);
                    } else {
                        LatLngBuilder.addFault("Discharge - Under Temp Severe Limit error", "0", bmsFaults);
                    }
                    if (bmsFaultBits[bmsFaultBits.length - 8] == '1') {
                        LatLngBuilder.addFaultWithFlag("Discharge - Over Temp Severe Limit error", "1", bmsFaults, responseModel, true);
                    } else {
                        LatLngBuilder.addFault("Discharge - Over Temp Severe Limit error", "0", bmsFaults);
                    }
                    if (bmsFaultBits[bmsFaultBits.length - 9] == '1') {
                        LatLngBuilder.addFaultWithFlag("Module overcurrent error during discharge", "1", bmsFaults, responseModel, true);
                    } else {
                        LatLngBuilder.addFault("Module overcurrent error during discharge", "0", bmsFaults);
                    }
                    if (bmsFaultBits[bmsFaultBits.length - 10] == '1') {
                        LatLngBuilder.addFaultWithFlag("Module overcurrent error during regen", "1", bmsFaults, responseModel, true);
                    } else {
                        LatLngBuilder.addFault("Module overcurrent error during regen", "0", bmsFaults);
                    }
                    if (bmsFaultBits[bmsFaultBits.length - 11] == '1') {
                        LatLngBuilder.addFault("Charger current under limit error", "1", bmsFaults);
                    } else {
                        LatLngBuilder.addFault("Charger current under limit error", "0", bmsFaults);
                    }
                    if (bmsFaultBits[bmsFaultBits.length - 12] == '1') {
                        LatLngBuilder.addFault("Module overcurrent during charge", "1", bmsFaults);
                    } else {
                        LatLngBuilder.addFault("Module overcurrent during charge", "0", bmsFaults);
                    }
                    // Bit 12 sets critical and reset-curable, not persistent.
                    if (bmsFaultBits[bmsFaultBits.length - 13] == '1') {
                        bmsFaults.add(new AllFaultDataModels("Overcurrent Hardware", "1"));
                        responseModel.setCriticalFlagDidFired(true);
                        responseModel.setResetCurableFaultDidFired(true);
                    } else {
                        LatLngBuilder.addFault("Overcurrent Hardware", "0", bmsFaults);
                    }
                    if (bmsFaultBits[bmsFaultBits.length - 14] == '1') {
                        LatLngBuilder.addFaultWithFlag("Cell Voltage Brick under severe limit error", "1", bmsFaults, responseModel, true);
                    } else {
                        LatLngBuilder.addFault("Cell Voltage Brick under severe limit error", "0", bmsFaults);
                    }
                    if (bmsFaultBits[bmsFaultBits.length - 15] == '1') {
                        LatLngBuilder.addFaultWithFlag("Cell Voltage Brick over moderate limit error", "1", bmsFaults, responseModel, true);
                    } else {
                        LatLngBuilder.addFault("Cell Voltage Brick over moderate limit error", "0", bmsFaults);
                    }
                    if (bmsFaultBits[bmsFaultBits.length - 16] == '1') {
                        // Bits 15 to 17 use addFaultWithFlag and also set the critical flag
                        // explicitly.
                        LatLngBuilder.addFaultWithFlag("Brick Over Discharge", "1", bmsFaults, responseModel, true);
                        responseModel.setCriticalFlagDidFired(true);
                    } else {
                        LatLngBuilder.addFault("Brick Over Discharge", "0", bmsFaults);
                    }
                    if (bmsFaultBits[bmsFaultBits.length - 17] == '1') {
                        LatLngBuilder.addFaultWithFlag("Brick Overcharged", "1", bmsFaults, responseModel, true);
                        responseModel.setCriticalFlagDidFired(true);
                    } else {
                        LatLngBuilder.addFault("Brick Overcharged", "0", bmsFaults);
                    }
                    if (bmsFaultBits[bmsFaultBits.length - 18] == '1') {
                        LatLngBuilder.addFaultWithFlag("Flag set when Emer FET open request is received from TEL", "1", bmsFaults, responseModel, true);
                        responseModel.setCriticalFlagDidFired(true);
                    } else {
                        LatLngBuilder.addFault("Flag set when Emer FET open request is received from TEL", "0", bmsFaults);
                    }
                    if (bmsFaultBits[bmsFaultBits.length - 19] == '1') {
                        LatLngBuilder.addFault("Low pack capacity warning", "1", bmsFaults);
                    } else {
                        LatLngBuilder.addFault("Low pack capacity warning", "0", bmsFaults);
                    }
                    // The list is stored only for a four-byte entry; other lengths leave the
                    // previous value.
                    responseModel.setBmsAllFaults(bmsFaults);
                    return;
                }
                return;
            case "20":
                // Type 20: eight bytes read as character codes into the MCS id, e.g. 41 42 … gives
                // "AB…"; fewer than eight entries makes data.get throw.
                responseModel.setMcsID(hexToString(data.get(0) + data.get(1) + data.get(2) + data.get(3) + data.get(4) + data.get(5) + data.get(6) + data.get(7)));
                return;
            case "21":
                // Type 21: one byte minus 50, e.g. 4B = 75 gives "25°C".
                responseModel.setMcsTemperature(Integer.parseInt(data.get(0), 16) - 50 + "°C");
                return;
            case "23":
                // Type 23: two bytes × 100 / 1000, i.e. tenths of a km, e.g. 01 F4 = 500 gives
                // "50.0km", formatted in the default locale.
                float intValue2 = (Integer.parseInt(data.get(0) + data.get(1), 16) * 100) / 1000.0f;
                StringBuilder sb5 = new StringBuilder();
                Object obj = String.format(Locale.getDefault(), "%.1f", Float.valueOf(intValue2));
                sb5.append(obj);
                sb5.append("km");
                responseModel.setMcuRemainingMileage(String.format(sb5.toString()));
                return;
            case "24":
                // Type 24: two bytes × 0.1, e.g. 00 FA = 250 gives "25.0kmph" and the truncated
                // int speed 25.
                float intValue3 = ((float) Integer.parseInt(data.get(0) + data.get(1), 16)) * 0.1f;
                StringBuilder sb6 = new StringBuilder();
                Object obj2 = String.format(Locale.getDefault(), "%.1f", Float.valueOf(intValue3));
                sb6.append(obj2);
                sb6.append("kmph");
                responseModel.setMcuVehicleSpeed(String.format(sb6.toString()));
                responseModel.setMcuVehicleSpeedIntVal(Float.valueOf(intValue3).intValue());
                return;
            case "26":
                // Type 26: the displayed odometer is the four-byte raw × 100 / 1000, e.g. 00 00 04
                // D2 = 1234 gives "123.4km", while the stored number is raw × 100 = 123400.
                float intValue4 = Integer.parseInt(data.get(0) + data.get(1) + data.get(2) + data.get(3), 16) * 100 / 1000.0f;
                float intValue5 = (float) (Integer.parseInt(data.get(0) + data.get(1) + data.get(2) + data.get(3), 16) * 100);
                StringBuilder sb7 = new StringBuilder();
                sb7.append(String.format(Locale.getDefault(), "%.1f", Float.valueOf(intValue4)));
                sb7.append("km");
                responseModel.setMcuVehicleOdometerReading(sb7.toString());
                responseModel.setMcuVehicleOdometerReadingVal(intValue5);
                Timber.tag("APPDATA").d("MCU Vehicle Odometer Reading TLV: " + intValue4);
                return;
            case "2B":
                // Type 2B: codes 0 to 6 map to MCU states, and any other value becomes "ASC".
                int parseInt3 = Integer.parseInt(data.get(0), 16);
                if (parseInt3 == 0) {
                    responseModel.setMcuState("Off");
                    return;
                } else if (parseInt3 == 1) {
                    responseModel.setMcuState("Initialize");
                    return;
                } else if (parseInt3 == 2) {
                    responseModel.setMcuState("Ready");
                    return;
                } else if (parseInt3 == 3) {
                    responseModel.setMcuState("Shutdown");
                    return;
                } else if (parseInt3 == 4) {
                    responseModel.setMcuState("Fault");
                    return;
                } else if (parseInt3 == 5) {
                    responseModel.setMcuState("Standby");
                    return;
                } else if (parseInt3 == 6) {
                    responseModel.setMcuState("De-rated Performance");
                    return;
                } else {
                    responseModel.setMcuState("ASC");
                    return;
                }
            case "2C":
                // Type 2C: same 32-bit layout as type 13 with 13 bits read; bit 2 also marks the
                // IoT unit, bit 7 the motor and bit 8 the throttle for replacement, and bits 9 to
                // 11 (phase over-current) set the critical flag.
                if (data.size() == 4) {
                    StringBuilder mcsFaultHex = new StringBuilder();
                    mcsFaultHex.append(data.get(0));
                    mcsFaultHex.append(data.get(1));
                    mcsFaultHex.append(data.get(2));
                    mcsFaultHex.append(data.get(3));
                    char[] mcsFaultBits = Strings.padStart(Integer.toBinaryString(Integer.parseInt(mcsFaultHex.toString(), 16)), 32, '0').toCharArray();
                    ArrayList mcsFaults = new ArrayList();
                    if (mcsFaultBits[mcsFaultBits.length - 1] == '1') {
                        LatLngBuilder.addFault("MCS Fault", "1", mcsFaults);
                    } else {
                        LatLngBuilder.addFault("MCS Fault", "0", mcsFaults);
                    }
                    if (mcsFaultBits[mcsFaultBits.length - 2] == '1') {
                        LatLngBuilder.addFaultWithFlag("Fault raised by MCS when CAN signals are not received from BMS", "1", mcsFaults, responseModel, true);
                    } else {
                        LatLngBuilder.addFault("Fault raised by MCS when CAN signals are not received from BMS", "0", mcsFaults);
                    }
                    if (mcsFaultBits[mcsFaultBits.length - 3] == '1') {
                        LatLngBuilder.addFaultWithFlag("Fault raised by MCS when CAN signals are not received from TEL", "1", mcsFaults, responseModel, true);
                        responseModel.setIoTReplacementRequired(true);
                    } else {
                        LatLngBuilder.addFault("Fault raised by MCS when CAN signals are not received from TEL", "0", mcsFaults);
                    }
                    if (mcsFaultBits[mcsFaultBits.length - 4] == '1') {
                        LatLngBuilder.addFaultWithFlag("Fault raised by MCS when MCS temperature is out of threshold limits", "1", mcsFaults, responseModel, true);
                    } else {
                        LatLngBuilder.addFault("Fault raised by MCS when MCS temperature is out of threshold limits", "0", mcsFaults);
                    }
                    if (mcsFaultBits[mcsFaultBits.length - 5] == '1') {
                        LatLngBuilder.addFaultWithFlag("Fault raised by MCS when MCS temperature is out of threshold limits", "1", mcsFaults, responseModel, true);
                    } else {
                        LatLngBuilder.addFault("Fault raised by MCS when MCS temperature is out of threshold limits", "0", mcsFaults);
                    }
                    if (mcsFaultBits[mcsFaultBits.length - 6] == '1') {
                        LatLngBuilder.addFaultWithFlag("Fault raised by MCS when MCS DC terminal voltage is greater than the threshold limits", "1", mcsFaults, responseModel, true);
                    } else {
                        LatLngBuilder.addFault("Fault raised by MCS when MCS DC terminal voltage is greater than the threshold limits", "0", mcsFaults);
                    }
                    if (mcsFaultBits[mcsFaultBits.length - 7] == '1') {
                        LatLngBuilder.addFaultWithFlag("Fault raised by MCS when MCS DC terminal voltage is lesser than the threshold limits", "1", mcsFaults, responseModel, true);
                    } else {
                        LatLngBuilder.addFault("Fault raised by MCS when MCS DC terminal voltage is lesser than the threshold limits", "0", mcsFaults);
                    }
                    if (mcsFaultBits[mcsFaultBits.length - 8] == '1') {
                        LatLngBuilder.addFaultWithFlag("Fault raised by MCS when fault in XDRP2 is detected", "1", mcsFaults, responseModel, true);
                        responseModel.setMotorReplacementRequired(true);
                    } else {
                        LatLngBuilder.addFault("Fault raised by MCS when fault in XDRP2 is detected", "0", mcsFaults);
                    }
                    if (mcsFaultBits[mcsFaultBits.length - 9] == '1') {
                        LatLngBuilder.addFaultWithFlag("Fault raised by MCS when fault in XDRP1 is detected", "1", mcsFaults, responseModel, true);
                        responseModel.setThrottleReplacementRequired(true);
                    } else {
                        LatLngBuilder.addFault("Fault raised by MCS when fault in XDRP1 is detected", "0", mcsFaults);
                    }
                    if (mcsFaultBits[mcsFaultBits.length - 10] == '1') {
                        LatLngBuilder.addFaultWithFlag("Iw phase over current fault", "1", mcsFaults, responseModel, true);
                        responseModel.setCriticalFlagDidFired(true);
                    } else {
                        LatLngBuilder.addFault("Iw phase over current fault", "0", mcsFaults);
                    }
                    if (mcsFaultBits[mcsFaultBits.length - 11] == '1') {
                        LatLngBuilder.addFaultWithFlag("Iv phase over current fault", "1", mcsFaults, responseModel, true);
                        responseModel.setCriticalFlagDidFired(true);
                    } else {
                        LatLngBuilder.addFault("Iv phase over current fault", "0", mcsFaults);
                    }
                    if (mcsFaultBits[mcsFaultBits.length - 12] == '1') {
                        LatLngBuilder.addFaultWithFlag("Iu phase over current fault", "1", mcsFaults, responseModel, true);
                        responseModel.setCriticalFlagDidFired(true);
                    } else {
                        LatLngBuilder.addFault("Iu phase over current fault", "0", mcsFaults);
                    }
                    if (mcsFaultBits[mcsFaultBits.length - 13] == '1') {
                        LatLngBuilder.addFaultWithFlag("Fault raised when Battery current is out of threshold limits", "1", mcsFaults, responseModel, true);
                    } else {
                        LatLngBuilder.addFault("Fault raised when Battery current is out of threshold limits", "0", mcsFaults);
                    }
                    responseModel.setMcsFault(mcsFaults);
                    return;
                }
                return;
            case "2D":
                // Type 2D: two bytes padded to 16 digits, 11 bits read; bits 0 to 8 set the
                // critical flag, bits 1 to 8 also mark the motor for replacement, and speed bits 9
                // and 10 only add entries.
                if (data.size() == 2) {
                    StringBuilder motorFaultHex = new StringBuilder();
                    motorFaultHex.append(data.get(0));
                    motorFaultHex.append(data.get(1));
                    char[] motorFaultBits = Strings.padStart(Integer.toBinaryString(Integer.parseInt(motorFaultHex.toString(), 16)), 16, '0').toCharArray();
                    ArrayList motorFaults = new ArrayList();
                    if (motorFaultBits[motorFaultBits.length - 1] == '1') {
                        LatLngBuilder.addFaultWithFlag("Motor Fault", "1", motorFaults, responseModel, true);
                        responseModel.setCriticalFlagDidFired(true);
                    } else {
                        LatLngBuilder.addFault("Motor Fault", "0", motorFaults);
                    }
                    if (motorFaultBits[motorFaultBits.length - 2] == '1') {
                        LatLngBuilder.addFaultWithFlag("Fault raised by MCS when Motor open phase fault is detected", "1", motorFaults, responseModel, true);
                        responseModel.setCriticalFlagDidFired(true);
                        responseModel.setMotorReplacementRequired(true);
                    } else {
                        LatLngBuilder.addFault("Fault raised by MCS when Motor open phase fault is detected", "0", motorFaults);
                    }
                    if (motorFaultBits[motorFaultBits.length - 3] == '1') {
                        LatLngBuilder.addFaultWithFlag("Fault raised by MCS when Motor phase to phase short circuit fault is detected", "1", motorFaults, responseModel, true);
                        responseModel.setCriticalFlagDidFired(true);
                        responseModel.setMotorReplacementRequired(true);
                    } else {
                        LatLngBuilder.addFault("Fault raised by MCS when Motor phase to phase short circuit fault is detected", "0", motorFaults);
                    }
                    if (motorFaultBits[motorFaultBits.length - 4] == '1') {
                        LatLngBuilder.addFaultWithFlag("Motor HALL A sensor Short to Ground fault", "1", motorFaults, responseModel, true);
                        responseModel.setCriticalFlagDidFired(true);
                        responseModel.setMotorReplacementRequired(true);
                    } else {
                        LatLngBuilder.addFault("Motor HALL A sensor Short to Ground fault", "0", motorFaults);
                    }
                    if (motorFaultBits[motorFaultBits.length - 5] == '1') {
                        LatLngBuilder.addFaultWithFlag("Motor HALL A sensor Short to Battery fault", "1", motorFaults, responseModel, true);
                        responseModel.setCriticalFlagDidFired(true);
                        responseModel.setMotorReplacementRequired(true);
                    } else {
                        LatLngBuilder.addFault("Motor HALL A sensor Short to Battery fault", "0", motorFaults);
                    }
                    if (motorFaultBits[motorFaultBits.length - 6] == '1') {
                        LatLngBuilder.addFaultWithFlag("Motor HALL B sensor Short to Ground fault", "1", motorFaults, responseModel, true);
                        responseModel.setCriticalFlagDidFired(true);
                        responseModel.setMotorReplacementRequired(true);
                    } else {
                        LatLngBuilder.addFault("Motor HALL B sensor Short to Ground fault", "0", motorFaults);
                    }
                    if (motorFaultBits[motorFaultBits.length - 7] == '1') {
                        LatLngBuilder.addFaultWithFlag("Motor HALL B sensor Short to Battery fault", "1", motorFaults, responseModel, true);
                        responseModel.setCriticalFlagDidFired(true);
                        responseModel.setMotorReplacementRequired(true);
                    } else {
                        LatLngBuilder.addFault("Motor HALL B sensor Short to Battery fault", "0", motorFaults);
                    }
                    if (motorFaultBits[motorFaultBits.length - 8] == '1') {
                        LatLngBuilder.addFaultWithFlag("Motor HALL C sensor Short to Ground fault", "1", motorFaults, responseModel, true);
                        responseModel.setCriticalFlagDidFired(true);
                        responseModel.setMotorReplacementRequired(true);
                    } else {
                        LatLngBuilder.addFault("Motor HALL C sensor Short to Ground fault", "0", motorFaults);
                    }
                    if (motorFaultBits[motorFaultBits.length - 9] == '1') {
                        LatLngBuilder.addFaultWithFlag("Motor HALL C sensor Short to Battery fault", "1", motorFaults, responseModel, true);
                        responseModel.setCriticalFlagDidFired(true);
                        responseModel.setMotorReplacementRequired(true);
                    } else {
                        LatLngBuilder.addFault("Motor HALL C sensor Short to Battery fault", "0", motorFaults);
                    }
                    if (motorFaultBits[motorFaultBits.length - 10] == '1') {
                        LatLngBuilder.addFault("Fault raised by MCS when Motor forward speed is out of threshold limits", "1", motorFaults);
                    } else {
                        LatLngBuilder.addFault("Fault raised by MCS when Motor forward speed is out of threshold limits", "0", motorFaults);
                    }
                    if (motorFaultBits[motorFaultBits.length - 11] == '1') {
                        LatLngBuilder.addFault("Fault raised by MCS when Motor reverse speed is out of threshold limits", "1", motorFaults);
                    } else {
                        LatLngBuilder.addFault("Fault raised by MCS when Motor reverse speed is out of threshold limits", "0", motorFaults);
                    }
                    responseModel.setMotorFaults(motorFaults);
                    return;
                }
                return;
            case "2E":
                // Type 2E: one byte padded to 8 digits with only the low three bits read; each set
                // bit goes through addFaultWithFlag and sets the critical flag.
                if (data.size() == 1) {
                    char[] throttleFaultBits = Strings.padStart(Integer.toBinaryString(Integer.parseInt(data.get(0), 16)), 8, '0').toCharArray();
                    ArrayList throttleFaults = new ArrayList();
                    if (throttleFaultBits[throttleFaultBits.length - 1] == '1') {
                        LatLngBuilder.addFaultWithFlag(" Open circuit fault in throttle position sensor", "1", throttleFaults, responseModel, true);
                        responseModel.setCriticalFlagDidFired(true);
                    } else {
                        LatLngBuilder.addFault(" Open circuit fault in throttle position sensor", "0", throttleFaults);
                    }
                    if (throttleFaultBits[throttleFaultBits.length - 2] == '1') {
                        LatLngBuilder.addFaultWithFlag("Short to ground fault in throttle position sensor", "1", throttleFaults, responseModel, true);
                        responseModel.setCriticalFlagDidFired(true);
                    } else {
                        LatLngBuilder.addFault("Short to ground fault in throttle position sensor", "0", throttleFaults);
                    }
                    if (throttleFaultBits[throttleFaultBits.length - 3] == '1') {
                        LatLngBuilder.addFaultWithFlag("Short to battery fault in throttle position sensor", "1", throttleFaults, responseModel, true);
                        responseModel.setCriticalFlagDidFired(true);
                    } else {
                        LatLngBuilder.addFault("Short to battery fault in throttle position sensor", "0", throttleFaults);
                    }
                    responseModel.setThrottleFaults(throttleFaults);
                    return;
                }
                return;
            case "2F":
                // Type 2F: brake faults with the same one-byte, three-bit layout and flag handling
                // as type 2E.
                if (data.size() == 1) {
                    char[] brakeFaultBits = Strings.padStart(Integer.toBinaryString(Integer.parseInt(data.get(0), 16)), 8, '0').toCharArray();
                    ArrayList brakeFaults = new ArrayList();
                    if (brakeFaultBits[brakeFaultBits.length - 1] == '1') {
                        LatLngBuilder.addFaultWithFlag("Brake Open circuit fault", "1", brakeFaults, responseModel, true);
                        responseModel.setCriticalFlagDidFired(true);
                    } else {
                        LatLngBuilder.addFault("Brake Open circuit fault", "0", brakeFaults);
                    }
                    if (brakeFaultBits[brakeFaultBits.length - 2] == '1') {
                        LatLngBuilder.addFaultWithFlag("Brake Short to ground fault", "1", brakeFaults, responseModel, true);
                        responseModel.setCriticalFlagDidFired(true);
                    } else {
                        LatLngBuilder.addFault("Brake Short to ground fault", "0", brakeFaults);
                    }
                    if (brakeFaultBits[brakeFaultBits.length - 3] == '1') {
                        LatLngBuilder.addFaultWithFlag("Brake Short to battery fault", "1", brakeFaults, responseModel, true);
                        responseModel.setCriticalFlagDidFired(true);
                    } else {
                        LatLngBuilder.addFault("Brake Short to battery fault", "0", brakeFaults);
                    }
                    responseModel.setBrakeFaults(brakeFaults);
                    return;
                }
                return;
            case "41":
                // Type 41: 0 park, 1 ride, 2 relocation, 3 swap, any other value FAULT; both the
                // enum and its name are stored.
                int parseInt6 = Integer.parseInt(data.get(0), 16);
                if (parseInt6 == 0) {
                    AppConstants.VehicleMode vehicleMode = AppConstants.VehicleMode.PARK;
                    responseModel.setVehicleOperatingMode(vehicleMode);
                    responseModel.setVehicleOperatingModeName(vehicleMode.name);
                } else if (parseInt6 == 1) {
                    AppConstants.VehicleMode vehicleMode2 = AppConstants.VehicleMode.RIDE;
                    responseModel.setVehicleOperatingMode(vehicleMode2);
                    responseModel.setVehicleOperatingModeName(vehicleMode2.name);
                } else if (parseInt6 == 2) {
                    AppConstants.VehicleMode vehicleMode3 = AppConstants.VehicleMode.RELOCATION;
                    responseModel.setVehicleOperatingMode(vehicleMode3);
                    responseModel.setVehicleOperatingModeName(vehicleMode3.name);
                } else if (parseInt6 == 3) {
                    AppConstants.VehicleMode vehicleMode4 = AppConstants.VehicleMode.SWAP;
                    responseModel.setVehicleOperatingMode(vehicleMode4);
                    responseModel.setVehicleOperatingModeName(vehicleMode4.name);
                } else {
                    AppConstants.VehicleMode vehicleMode5 = AppConstants.VehicleMode.FAULT;
                    responseModel.setVehicleOperatingMode(vehicleMode5);
                    responseModel.setVehicleOperatingModeName(vehicleMode5.name);
                }
                Timber.d("Vehicle Operation Mode=> " + parseInt6);
                return;
            case "44":
                // Type 44: five bytes; the first four divided by 1,000,000 give the value, e.g. 00
                // BC 61 4E = 12345678 gives about "12.345678", and the fifth byte is appended as a
                // character after a space.
                if (data.size() == 5) {
                    StringBuilder sb10 = new StringBuilder();
                    sb10.append(data.get(0));
                    sb10.append(data.get(1));
                    sb10.append(data.get(2));
                    sb10.append(data.get(3));
                    float intValue6 = ((float) new BigInteger(sb10.toString(), 16).intValue()) / 1000000.0f;
                    char parseInt7 = (char) Integer.parseInt(data.get(4), 16);
                    responseModel.setGpsLatitude(String.format("%.6f", Float.valueOf(intValue6)) + " " + parseInt7);
                    return;
                }
                return;
            case "45":
                // Type 45: longitude with the same five-byte layout as type 44.
                if (data.size() == 5) {
                    StringBuilder sb11 = new StringBuilder();
                    sb11.append(data.get(0));
                    sb11.append(data.get(1));
                    sb11.append(data.get(2));
                    sb11.append(data.get(3));
                    float intValue7 = ((float) new BigInteger(sb11.toString(), 16).intValue()) / 1000000.0f;
                    char parseInt8 = (char) Integer.parseInt(data.get(4), 16);
                    responseModel.setGpsLongitude(String.format("%.6f", Float.valueOf(intValue7)) + " " + parseInt8);
                    return;
                }
                return;
            case "49":
                // Type 49: two bytes as a plain number with one decimal and no unit, e.g. 00 3C
                // gives "60.0".
                if (data.size() == 2) {
                    StringBuilder sb12 = new StringBuilder();
                    sb12.append(data.get(0));
                    sb12.append(data.get(1));
                    responseModel.setGpsSpeed(String.format("%.1f", Float.valueOf((float) new BigInteger(sb12.toString(), 16).intValue())));
                    return;
                }
                return;
            case "69":
                // Type 69: one byte stored as its decimal value, e.g. 1F gives "31".
                responseModel.setGsmSignalStrength(String.valueOf(Integer.parseInt(data.get(0), 16)));
                return;
            case "75":
                // Type 75: zero is OFF and any other value ON; the raw value also goes on the
                // intent as IGNITION_STATUS.
                int parseInt9 = Integer.parseInt(data.get(0), 16);
                Timber.d("Ignition Status=> " + parseInt9);
                intent.putExtra("IGNITION_STATUS", parseInt9);
                if (parseInt9 == 0) {
                    responseModel.setIgnitionStatus("OFF");
                    return;
                } else {
                    responseModel.setIgnitionStatus("ON");
                    return;
                }
            case "76":
                // Type 76: zero is UNLOCKED and any other value LOCKED; the raw value also goes on
                // the intent as WHEEL_STATUS.
                int parseInt10 = Integer.parseInt(data.get(0), 16);
                Timber.d("Wheel Status=> " + parseInt10);
                if (parseInt10 == 0) {
                    responseModel.setWheelLockStatus("UNLOCKED");
                } else {
                    responseModel.setWheelLockStatus("LOCKED");
                }
                intent.putExtra("WHEEL_STATUS", parseInt10);
                return;
            case "77":
                // Type 77: TEL fault word with the type-13 layout and 12 bits read; bits 9 and 11
                // set the critical and persistent flags directly.
                if (data.size() == 4) {
                    StringBuilder telFaultHex = new StringBuilder();
                    telFaultHex.append(data.get(0));
                    telFaultHex.append(data.get(1));
                    telFaultHex.append(data.get(2));
                    telFaultHex.append(data.get(3));
                    char[] telFaultBits = Strings.padStart(Integer.toBinaryString(Integer.parseInt(telFaultHex.toString(), 16)), 32, '0').toCharArray();
                    ArrayList telFaults = new ArrayList();
                    if (telFaultBits[telFaultBits.length - 1] == '1') {
                        LatLngBuilder.addFaultWithFlag("Timed out of BMS CAN Message", "1", telFaults, responseModel, true);
                    } else {
                        LatLngBuilder.addFault("Timed out of BMS CAN Message", "0", telFaults);
                    }
                    if (telFaultBits[telFaultBits.length - 2] == '1') {
                        LatLngBuilder.addFault("BMS authentication error", "1", telFaults);
                    } else {
                        LatLngBuilder.addFault("BMS authentication error", "0", telFaults);
                    }
                    if (telFaultBits[telFaultBits.length - 3] == '1') {
                        LatLngBuilder.addFault("BMS software mismatch", "1", telFaults);
                    } else {
                        LatLngBuilder.addFault("BMS software mismatch", "0", telFaults);
                    }
                    if (telFaultBits[telFaultBits.length - 4] == '1') {
                        LatLngBuilder.addFaultWithFlag("Time out of MCS CAN message", "1", telFaults, responseModel, true);
                    } else {
                        LatLngBuilder.addFault("Time out of MCS CAN message", "0", telFaults);
                    }
                    if (telFaultBits[telFaultBits.length - 5] == '1') {
                        LatLngBuilder.addFaultWithFlag("MCS is not ready", "1", telFaults, responseModel, true);
                    } else {
                        LatLngBuilder.addFault("MCS is not ready", "0", telFaults);
                    }
                    if (telFaultBits[telFaultBits.length - 6] == '1') {
                        LatLngBuilder.addFaultWithFlag("MCS is not enabled", "1", telFaults, responseModel, true);
                    } else {
                        LatLngBuilder.addFault("MCS is not enabled", "0", telFaults);
                    }
                    if (telFaultBits[telFaultBits.length - 7] == '1') {
                        LatLngBuilder.addFaultWithFlag("Drivetrain status error", "1", telFaults, responseModel, true);
                    } else {
                        LatLngBuilder.addFault("Drivetrain status error", "0", telFaults);
                    }
                    if (telFaultBits[telFaultBits.length - 8] == '1') {
                        LatLngBuilder.addFault("BMS emergency off request from TEL", "1", telFaults);
                    } else {
                        LatLngBuilder.addFault("BMS emergency off request from TEL", "0", telFaults);
                    }
                    if (telFaultBits[telFaultBits.length - 9] == '1') {
                        LatLngBuilder.addFault("TEL general alarm", "1", telFaults);
                    } else {
                        LatLngBuilder.addFault("TEL general alarm", "0", telFaults);
                    }
                    if (telFaultBits[telFaultBits.length - 10] == '1') {
                        telFaults.add(new AllFaultDataModels("Remote immobilization command is set because of vehicle is not drivable", "1"));
                        responseModel.setCriticalFlagDidFired(true);
                        responseModel.setPersistentFaultDidFired(true);
                    } else {
                        LatLngBuilder.addFault("Remote immobilization command is set because of vehicle is not drivable", "0", telFaults);
                    }
                    if (telFaultBits[telFaultBits.length - 11] == '1') {
                        LatLngBuilder.addFault("48V supply not available to TEL", "1", telFaults);
                    } else {
                        LatLngBuilder.addFault("48V supply not available to TEL", "0", telFaults);
                    }
                    if (telFaultBits[telFaultBits.length - 12] == '1') {
                        telFaults.add(new AllFaultDataModels("48V supply not available from long", "1"));
                        responseModel.setCriticalFlagDidFired(true);
                        responseModel.setPersistentFaultDidFired(true);
                    } else {
                        LatLngBuilder.addFault("48V supply not available from long", "0", telFaults);
                    }
                    responseModel.setFaultTEL(telFaults);
                    Arrays.toString(telFaultBits);
                    return;
                }
                // With any other length this case leaves the switch and the method ends without
                // changes.
                break;
            case "78":
                // Type 78: two bytes × 0.01 V, e.g. 04 B0 = 1200 gives "12.00V".
                if (data.size() == 2) {
                    StringBuilder sb14 = new StringBuilder();
                    sb14.append(data.get(0));
                    sb14.append(data.get(1));
                    float intValue8 = new BigInteger(sb14.toString(), 16).intValue() * 0.01f;
                    StringBuilder sb15 = new StringBuilder();
                    Object obj3 = String.format("%.2f", Float.valueOf(intValue8));
                    sb15.append(obj3);
                    sb15.append("V");
                    responseModel.setInternalBatteryVoltage(sb15.toString());
                    return;
                }
                return;
            case "79":
                // Type 79: same scaling as type 78, also stored as a float for numeric use.
                if (data.size() == 2) {
                    StringBuilder sb16 = new StringBuilder();
                    sb16.append(data.get(0));
                    sb16.append(data.get(1));
                    float intValue9 = new BigInteger(sb16.toString(), 16).intValue() * 0.01f;
                    StringBuilder sb17 = new StringBuilder();
                    Object obj4 = String.format("%.2f", Float.valueOf(intValue9));
                    sb17.append(obj4);
                    sb17.append("V");
                    responseModel.setExternalBatteryVoltage(sb17.toString());
                    responseModel.setExternalBatteryVoltageVal(intValue9);
                    return;
                }
                return;
            case "7A":
                // Type 7A: zero means Discharging, and any other value Charging.
                if (Integer.parseInt(data.get(0), 16) == 0) {
                    responseModel.setInternalBatteryChargeStatus("Discharging");
                    return;
                } else {
                    responseModel.setInternalBatteryChargeStatus("Charging");
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Validates and dispatches one notification: strips framing, decrypts, splits payload from CRC
     * and acts on the packet type at dataArray[2]. A null decryption result is dropped silently,
     * while a short packet or CRC mismatch broadcasts disconnect without closing the link.
     */
    private void checkIfProtocolFollowed(byte[] data) {
        Timber.d("checkIfProtocolFollowed " + connected);
        List<Byte> byteList = new ArrayList<>();
        List<Byte> crcList = new ArrayList<>();
        List<Byte> dataList = new ArrayList<>();
        // The first and last two bytes lie outside the ciphertext and are skipped, e.g. a 20-byte
        // notification leaves 16 ciphertext bytes; four bytes or fewer leave nothing.
        for (int i = 2; i < (data.length - 2); i++) {
            byteList.add(data[i]);
        }
        byte[] enc = Bytes.toArray(byteList);
        // Decrypts (false selects decryption) with the same three key inputs sendCommand encrypts
        // with, so a sessionKey or addressBlock differing from the sender's yields garbage that
        // fails the CRC.
        byte[] decrypted = YCCryptoKt.crypt(enc, false, ycaData, sessionKey, addressBlock);
        if (decrypted != null) {
            for (int i = 0; i < decrypted.length; i++) {
                // Positions below byteList.size() − 2 are payload and the rest CRC; with 16
                // ciphertext bytes, indexes 0 to 13 are payload and 14 to 15 the CRC.
                if (i < byteList.size() - 2)
                    dataList.add(decrypted[i]);
                else
                    crcList.add(decrypted[i]);

            }

            byte[] crcBytes = new byte[crcList.size()];
            for (int i = 0; i < crcList.size(); i++) {
                crcBytes[i] = crcList.get(i);
            }
            byte[] dataArray = new byte[dataList.size()];
            for (int i = 0; i < dataList.size(); i++) {
                dataArray[i] = dataList.get(i);
            }

            // At least two CRC bytes and three payload bytes are required, because the packet type
            // is read at dataArray[2].
            if (crcBytes.length < 2 || dataArray.length < 3) {
                Timber.d("CRC Match Fail");
                sendBroadcast(new Intent("disconnect"));
                return;
            }

            // Both CRCs are read as big-endian shorts, the ByteBuffer default, and the local one
            // is recomputed over every payload byte.
            short crc_read = ByteBuffer.wrap(crcBytes).getShort();
            short crc_calc = ByteBuffer.wrap(CRCUtil.calculateCrc(dataArray)).getShort();
            Timber.d(crc_read + "=====" + crc_calc);
            if (crc_read == crc_calc) {
                Timber.d("CRC Matched ");
                byte packetType = dataArray[2];
                Timber.d("PacketType " + packetType);
                if (packetType == packetTypeControl) {
                    // A control reply carries its result code in dataArray[3..4]; copyOfRange pads
                    // with zeros when the payload is shorter than five bytes.
                    byte[] responseArray = Arrays.copyOfRange(dataArray, 3, 5);
                    if (Arrays.equals(responseArray, resOkData)) {
                        CommonApiRepo.logCommandResponse(Arrays.toString(resOkData), lastCommand);
                        // The success broadcast is chosen from lastCommand; "lock" also posts
                        // BLE-COMMAND-SUCCESS and "ignition_on" posts POWER_ON, while other
                        // actions such as GET_STATUS produce nothing here.
                        switch (lastCommand) {
                            case "lock":
                                broadcastAction("lock");
                                Timber.d("command response(LOCK_EV); 1");
                                EventBus.getDefault().post(new BleEvents("BLE-COMMAND-SUCCESS"));
                                Timber.d("EventBus.getDefault().postSticky(new BleEvents(BLE_COMMAND_SUCCESS)); 1");
                                break;
                            case "unlock":
                                broadcastAction("unlock");
                                Timber.d("command response (UNLOCK_EV); 1");
                                break;
                            case "ignition_on":
                                broadcastAction("ignition_on");
                                EventBus.getDefault().post(new BleEvents("POWER_ON"));
                                Timber.d(" command response(IGNITION_ON); 1");
                                break;
                            // Both seat spellings send both action names, so listeners for either
                            // are notified.
                            case "SEAT_OPEN":
                            case "open_seat_lock":
                                broadcastAction("open_seat_lock");
                                broadcastAction("SEAT_OPEN");
                                Timber.d("command response(OPEN_SEAT_LOCK); 1");
                                break;
                            case "SEAT_CLOSE":
                            case "close_seat_lock":
                                broadcastAction("close_seat_lock");
                                broadcastAction("SEAT_CLOSE");
                                Timber.d("command response(CLOSE_SEAT_LOCK); 1");
                                break;
                            case "disconnect":
                                // A confirmed disconnect clears connected, closes the client and
                                // stops the service; this case itself sends no broadcast.
                                connected = false;
                                if (gatt != null) {
                                    gatt.close();
                                    gatt = null;
                                }
                                stopSelf();
                                Timber.d("command response(DISCONNECT_EV); 1");
                                break;
                            case "DEVICE_RESET":
                                broadcastAction("DEVICE_RESET");
                                Timber.d("command response(DEVICE_RESET); 1");
                                break;
                            default:
                                break;
                        }
                    } else if (Arrays.equals(responseArray, resErrorData)) {
                        // Each known error code is logged with lastCommand and broadcast under a
                        // fixed action name.
                        CommonApiRepo.logCommandResponse(Arrays.toString(resErrorData), lastCommand);
                        Timber.d("command response ZENO_LINK_RESPONSE_ERROR");
                        broadcastAction("RESPONSE_ERROR");
                    } else if (Arrays.equals(responseArray, resInvalidData)) {
                        CommonApiRepo.logCommandResponse(Arrays.toString(resInvalidData), lastCommand);
                        Timber.d("command response ZENO_LINK_RESPONSE_INVALID_DATA");
                        broadcastAction("INVALID_DATA");
                    } else if (Arrays.equals(responseArray, invalidStateData)) {
                        CommonApiRepo.logCommandResponse(Arrays.toString(invalidStateData), lastCommand);
                        broadcastAction("INVALID_STATE");
                        Timber.d("command response ZENO_LINK_RESPONSE_INVALID_STATE");
                    } else {
                        // An unknown code broadcasts yc_error and asks for status 200 ms later via
                        // message 8, which reconnects instead if the session has dropped.
                        broadcastAction("yc_error");
                        commandHandler.sendEmptyMessageDelayed(8, 200);
                    }
                } else if (packetType == packetTypeGetStatus && dataArray.length >= 7) {

                    Timber.d("GET STATUS INFO FULL RESP: %s", BLEDataProcessing.toHexList(dataArray));
                    Timber.d("command response ZENO_LINK_PACKET_TYPE_GET_STATUS " + Arrays.copyOfRange(dataArray, 5, dataArray.length));
                    byte infoType = dataArray[3];
                    byte infoTypeOriginated = dataArray[4];
                    if (infoType == 0x44 && infoTypeOriginated == 0x52) {
                        Intent intent = new Intent();
                        String packetHex = BLEDataProcessing.toHexString(dataArray);
                        Timber.d("Data for device and vehicle data");
                        // From dataArray[5], the first two bytes are a big-endian length and the
                        // rest the TLV stream as hex strings; length is capped at the number of
                        // strings present, e.g. a header of 00 40 followed by 50 bytes gives 50.
                        byte[] vehicleTempData = Arrays.copyOfRange(dataArray, 5, dataArray.length);
                        List<String> all = BLEDataProcessing.toHexList(vehicleTempData);
                        List<String> parsedData = all.subList(2, all.size());
                        short length = (short) Math.min(((vehicleTempData[0] & 0xff) << 8) | (vehicleTempData[1] & 0xff), parsedData.size());
                        Timber.d("APPDATA Packet Data:%s", parsedData.toString());
                        Timber.d("APPDATA Packet Data Size:%s", parsedData.size());
                        VehicleInfoCommandResponse model = new VehicleInfoCommandResponse();
                        // The four flags are reset before parsing, so they reflect only entries of
                        // this packet.
                        model.setHazardousFaultDidFired(false);
                        model.setCriticalFlagDidFired(false);
                        model.setPersistentFaultDidFired(false);
                        model.setResetCurableFaultDidFired(false);
                        model.setStatusRawData(packetHex);
                        // processPackets gets the hex list and capped length with a
                        // VehicleInfoCallback holding this intent and model; afterwards the model
                        // and the packet hex go on the intent, broadcast as GET_STATUS.
                        BLEDataProcessing.processPackets(parsedData, length, new VehicleInfoCallback(intent, model, 0));
                        intent.putExtra("GET_STATUS_PACKET", BLEDataProcessing.toHexString(dataArray));
                        intent.putExtra("GET_STATUS_INFO_RESPONSE_MODEL", model);
                        intent.setAction("GET_STATUS");
                        sendBroadcast(intent);
                    }
                } else if (packetType == packetTypeGetSessionKey && dataArray.length >= 7) {
                    Timber.d("command response ZENO_LINK_PACKET_TYPE_SECURITY");
                    CommonApiRepo.logCommandResponse(String.valueOf(packetTypeGetSessionKey), "");
                    // TLV entries start at dataArray[7], each as tag, one length byte, then value.
                    // Example: tag, 06, v0…v5 copies v2…v5 into the last four bytes of sessionKey
                    // and leaves its earlier bytes as they were. With exactly seven payload bytes
                    // the list is empty and the key is unchanged.
                    byte[] tlvData = Arrays.copyOfRange(dataArray, 7, dataArray.length);
                    int i = 0;
                    try {
                        // walk the TLV entries; the session key entry supplies the last 4 bytes of the key
                        while (i < tlvData.length) {
                            // The length byte is read unsigned, so values from 0 to 255 are
                            // possible.
                            int length = tlvData[i + 1] & 0xff;
                            int valueStart = i + 2;
                            int valueEnd = length + valueStart;
                            byte[] response = Arrays.copyOfRange(tlvData, valueStart, valueEnd);
                            if (tlvData[i] == tlvSessionKeyTag) {
                                // k counts back from the end of both arrays, so the bytes keep
                                // their order: the value's last byte lands in the key's last byte.
                                for (int k = 0; k < 4; k++) {
                                    sessionKey[sessionKey.length - 1 - k] = response[response.length - 1 - k];
                                }
                            }
                            // An entry missing its length byte, a value start past the end, or a
                            // session-key value under four bytes throws
                            // ArrayIndexOutOfBoundsException; it is reported to Crashlytics,
                            // connected stays as it was, and no connect broadcast or status
                            // request follows.
                            i = valueEnd;
                        }

                        Timber.d(" Session creation successful");
                        // Only here does connected become true; the status request that follows is
                        // the first command encrypted with the new key, and the action from the
                        // start intent is not sent on this path.
                        connected = true;
                        broadcastAction("connect");

                        sendCommand("ZENO_LINK_12_GET_STATUS", getStatusData);
                    } catch (ArrayIndexOutOfBoundsException exception) {
                        FirebaseCrashlytics.getInstance().recordException(exception);
                    }
                }
            } else {
                Timber.d("CRC Match Fail");
                sendBroadcast(new Intent("disconnect"));
            }
        }
    }

    /**
     * Frames, encrypts and writes one command; tag is only logged. Without a client it tears down
     * with code 16, and a NullPointerException is printed and the command dropped.
     */
    public final void sendCommand(String tag, byte[] command) {
        byte[] start = msgStart;
        byte[] completeMsg;
        Timber.d("FLOW1 command sending " + tag);
        try {
            if (gatt != null) {
                // length header + payload + CRC, encrypted, then framed by the start and end markers
                msgLen[1] = (byte) command.length;
                completeMsg = new byte[msgLen.length + command.length];
                System.arraycopy(msgLen, 0, completeMsg, 0, msgLen.length);
                System.arraycopy(command, 0, completeMsg, msgLen.length, command.length);
                // The CRC covers header and payload and is appended as two bytes, the layout
                // checkIfProtocolFollowed checks on replies.
                byte[] crcData = CRCUtil.calculateCrc(completeMsg);
                byte[] dataWithCrc = new byte[completeMsg.length + 2];
                System.arraycopy(completeMsg, 0, dataWithCrc, 0, completeMsg.length);
                System.arraycopy(crcData, 0, dataWithCrc, completeMsg.length, 2);
                byte[] encrypted = YCCryptoKt.crypt(dataWithCrc, true, ycaData, sessionKey,
                        addressBlock);
                // An encryption failure broadcasts disconnect but leaves the link open.
                if (encrypted == null) {
                    sendBroadcast(new Intent("disconnect"));
                    return;
                }
                // Four extra bytes hold msgStart before and msgEnd after the ciphertext, so the
                // two markers together must fit in four bytes.
                byte[] msg = new byte[encrypted.length + 4];
                System.arraycopy(start, 0, msg, 0, start.length);
                System.arraycopy(encrypted, 0, msg, start.length, encrypted.length);
                System.arraycopy(msgEnd, 0, msg, start.length + encrypted.length, msgEnd.length);
                writeToCharacteristic(msg);
            } else {
                teardownConnection(16);
            }
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        }
    }

    /**
     * Writes an already framed packet; completion is not awaited and the result is only logged, so
     * a second command sent while the stack still has a GATT operation pending can be rejected and
     * is then only seen in the log.
     */
    public final void writeToCharacteristic(byte[] data) {
        if (gatt == null) {
            return;
        }
        // The service and write characteristic are looked up on every write; a missing service
        // tears down with code 11, a missing characteristic with code 12.
        BluetoothGattService rxService = gatt.getService(GattAttributes.YC_SERVICE_UUID);
        if (rxService == null) {
            Timber.d("YC service not found!");
            teardownConnection(11);
            return;
        }
        BluetoothGattCharacteristic rxChar = rxService.getCharacteristic(GattAttributes.YC_WRITE_CHAR_UUID);
        if (rxChar == null) {
            Timber.d("YC Write charateristic not found!");
            teardownConnection(12);
            return;
        }

        // The value is set on the characteristic object and then written with its current write
        // type.
        rxChar.setValue(data);

        boolean status = gatt.writeCharacteristic(rxChar);

        Timber.d("write TXchar - status=%s", status);
    }


    /**
     * Sends the shared broadcastIntent under the given action string, which receivers match as the
     * intent action.
     */
    public final void broadcastAction(String intentArgument) {

        Intent intent = broadcastIntent;
        intent.setAction(intentArgument);
        sendBroadcast(intent);
        Timber.d("createAndSendBroadcast : " + intentArgument);
    }

    /**
     * Ends the session: cancels the connect timeout, disconnects and closes any client, clears
     * connected, broadcasts disconnect and stops the service. errorCode only appears in the log
     * line, telling which check failed.
     */
    public final void teardownConnection(int errorCode) {
        Timber.d("FLOW1 disconnectEv in service " + errorCode);
        try {
            connectHandler.removeCallbacks(connectTimeoutTask);
            BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
                connected = false;
                gatt = null;
                sendBroadcast(new Intent("disconnect"));
                stopSelf();
                Timber.d(" Close service");
                // Only logs whether the platform still reports the device connected; the outcome
                // is the same either way.
                if (bluetoothManager.getConnectionState(BLEConnectionDataModel.bluetoothDevice, 7) == 2) {
                    Timber.d(" GATT server still connected");
                } else {
                    Timber.d(" GATT server is properly disconnected");
                }
                return;
            }
            // Without a client the broadcast and stop still happen, but connected is left as it
            // was.
            sendBroadcast(new Intent("disconnect"));
            stopSelf();
        } catch (Exception e) {
            // If anything above throws, the service is marked disconnected and the broadcast still
            // goes out, but the service is not stopped.
            e.printStackTrace();
            connected = false;
            sendBroadcast(new Intent("disconnect"));
        }
    }

    /**
     * Reflects session state, not link state: during setup the GATT link is up while this is still
     * false.
     */
    public final boolean isConnected() {
        return connected;
    }

    /**
     * Sends the status command unconditionally; with no client sendCommand tears down with code
     * 16.
     */
    public final void requestStatus() {
        Timber.d("getStatus " + lastCommand);
        sendCommand("ZENO_LINK_12_GET_STATUS", getStatusData);
    }

    /**
     * Registers for adapter on/off changes, loads the scan timeout from remote config and resolves
     * the adapter; the service stops itself when BLE is missing or no adapter is returned.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        stateReceiver = new BluetoothReceiver();

        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(stateReceiver, filter);
        localStorage = LocalStorage.getInstance(this);
        new Gson();
        // Replaces the default of 8 with the remote-config value, used in milliseconds by the scan
        // step.
        scanTimeout = YuluConsumerApplication.getInstance().remoteConfig.getLong("BLE_DEFAULT_TIME_OUT_TO_SERVER_END_RIDE");
        Timber.d("Ev Background service onCreate().");
        // Checks the platform's BLE feature flag before asking for the manager.
        if (!getPackageManager().hasSystemFeature("android.hardware.bluetooth_le")) {
            Timber.d("Your device does not support bluetooth 4.0");
            stopSelf();
        } else {
            Timber.d("Getting bluetooth manager");
            BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            Objects.requireNonNull(bluetoothManager);
            bluetoothAdapter = bluetoothManager.getAdapter();
        }
        // Also reached after the no-BLE branch, where the adapter was never set, so stopSelf can
        // be called twice.
        if (bluetoothAdapter == null) {
            Timber.d("Failed to connect to phone bluetooth");
            stopSelf();
        }
    }

    @Override
    public final void onDestroy() {
        // Pairs with the registration in onCreate; unregistering a receiver that was never
        // registered throws.
        unregisterReceiver(stateReceiver);
        super.onDestroy();
    }

    /**
     * Every start intent overwrites macAddress and lastCommand before its action is routed. With a
     * session, commands go straight to their message; without one, message 0 scans or reuses the
     * cached device first, and the action itself is not resent once the session forms.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY restarts can deliver a null intent, which is skipped and leaves the
        // previous state in place.
        if (intent != null) {
            // Read for every action, so a start intent without the extra sets macAddress to null.
            macAddress = intent.getStringExtra("macAddress");
            lastCommand = intent.getAction();
            String tag = lastCommand;
            Timber.d("onStartCommand action: " + tag);

            // The action must be non-null, since a switch on a null String throws.
            switch (tag) {
                case "lock":
                    Timber.d("Locking EV");
                    if (isConnected()) {
                        Timber.d("is Connected : true");
                        // The 200 ms delay only queues the send on the main looper; the lock
                        // itself goes out in message 3.
                        commandHandler.sendEmptyMessageDelayed(3, 200);
                    } else {
                        commandHandler.sendEmptyMessageDelayed(0, 200);
                    }
                    break;
                case "unlock":
                    Timber.d("Unlocking EV");
                    // Same pattern as lock: a session sends message 2 directly, otherwise message
                    // 0 builds one.
                    if (isConnected()) {
                        commandHandler.sendEmptyMessageDelayed(2, 200);
                    } else {
                        commandHandler.sendEmptyMessageDelayed(0, 200);
                    }
                    break;
                case "ignition_on":
                    Timber.d("Ignition on EV");
                    if (isConnected()) {
                        commandHandler.sendEmptyMessageDelayed(4, 200);
                    } else {
                        commandHandler.sendEmptyMessageDelayed(0, 200);
                    }
                    break;
                case "disconnect":
                    Timber.d("Disconnect EV");
                    if (isConnected()) {
                        // With a session the device is asked to disconnect and the service stops
                        // once it confirms; without one teardown happens locally with code 9.
                        sendCommand("ZENO_LINK_DEVICE_DISCONNECT", disconnectData);
                    } else {
                        teardownConnection(9); // Error code no 9
                    }
                    break;
                case "SEAT_OPEN":
                    // Seat open, seat close and status follow the lock pattern with messages 9, 10
                    // and 8.
                    if (isConnected()) {
                        commandHandler.sendEmptyMessageDelayed(9, 200);
                    } else {
                        commandHandler.sendEmptyMessageDelayed(0, 200);
                    }
                    break;
                case "SEAT_CLOSE":
                    if (isConnected()) {
                        commandHandler.sendEmptyMessageDelayed(10, 200);
                    } else {
                        commandHandler.sendEmptyMessageDelayed(0, 200);
                    }

                    break;
                case "GET_STATUS":
                    Timber.d("GET STATUS");
                    if (isConnected()) {
                        commandHandler.sendEmptyMessageDelayed(8, 200);
                    } else {
                        commandHandler.sendEmptyMessageDelayed(0, 200);
                    }
                    break;
                case "connect":
                    Timber.d("Service CONNECT_EV 1");
                    if (!isConnected()) {
                        // Resetting to the default key first means the session-key request is
                        // encrypted with defaultKey, whose last four bytes the reply then
                        // replaces.
                        sessionKey = Arrays.copyOf(defaultKey, defaultKey.length);
                        macAddress = intent.getStringExtra("macAddress");
                        // A missing address only logs, so no scan starts.
                        if (macAddress != null) {
                            commandHandler.sendEmptyMessageDelayed(0, 200);
                        } else {
                            Timber.d("Mac Address can not be Empty");
                        }
                    } else {
                        // When already connected, the connect action just refreshes status.
                        requestStatus();
                    }
                    break;
                case "DEVICE_RESET":
                    Timber.d("DEVICE RESET");
                    // Reset is queued with no delay whether or not a session exists.
                    commandHandler.sendEmptyMessageDelayed(11, 0);
                    break;
                default:
                    break;
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, calling this
        // again with a null intent.
        return START_STICKY;
    }

    /**
     * Binding is not supported; the service is controlled only through start intents.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

}
