/*
 * Runs a started Android service that finds one vehicle over Bluetooth LE by its MAC address,
 * connects to it, and exchanges framed, encrypted and CRC-checked packets with it. onStartCommand
 * turns each start intent's action into a numbered message for commandHandler, whose main-looper
 * cases scan, connect or send one packet. The scan callback and the GATT callback report back
 * through the same handler and through shared fields such as gatt, isConnected, sessionKey,
 * macBytes and action. A link must pass service discovery and the notification descriptor write
 * before its first packet goes out, and a reply carrying a new session key overwrites sessionKey
 * in place, after which a pending lock, unlock or ignition_on command is sent under it. Status
 * payloads are broadcast as raw bytes, a separate TLV decoder fills a VehicleInfoCommandResponse
 * and raises fault events, and each connection step is queued as an analytics event through
 * WorkManager.
 */
package app.talvelor.bike.services;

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
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.analytixConsumers.settings.MoEngageEventSettings;
import app.talvelor.bike.appConstants.AppConstants;
import app.talvelor.bike.appConstants.ResponseCodes;
import app.talvelor.bike.base.commonRepo.CommonApiRepo;
import app.talvelor.bike.baseFactory.baseResponse.BleResponseUtils;
import app.talvelor.bike.bluetooth.GattAttributes;
import app.talvelor.bike.eventbus.DisconnectBLE;
import app.talvelor.bike.models.AllFaultDataModels;
import app.talvelor.bike.models.User;
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse;
import app.talvelor.bike.models.bleDeviceData.MapBLEImeiMacModel;
import app.talvelor.bike.models.event.EventBody;
import app.talvelor.bike.models.event.EventModelData;
import app.talvelor.bike.models.eventBusBleModels.BleEvents;
import app.talvelor.bike.ui.locationService.LocationHelper;
import app.talvelor.bike.util.CRCUtil;
import app.talvelor.bike.util.LocalStorage;
import app.talvelor.bike.util.YCCryptoKt;
import app.talvelor.bike.workers.TrackEventsWorker;

import com.google.android.gms.maps.model.LatLng;
import com.google.common.base.Strings;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * SuppressLint only silences the lint warning; no Bluetooth permission is checked anywhere in this
 * class, so whatever starts the service must already hold the needed Bluetooth permissions, or the
 * scan, connect and write calls throw SecurityException from the framework.
 */
@SuppressLint("MissingPermission")
public class YuluConnectBackgroundServiceV2 extends Service {

    /**
     * tmeMsgStart and tmeMsgEnd wrap the encrypted blob in sendPacket; completeRequest there is
     * sized as the blob plus four, so the two arrays together must come to four bytes.
     */
    public final byte[] tmeMsgStart;
    /**
     * Written after the encrypted blob, at offset tmeMsgStart.length plus the blob length, so its
     * length must fit in what is left of the four extra bytes.
     */
    public final byte[] tmeMsgEnd;
    /**
     * Header put in front of every command before the CRC is taken; sendPacket writes the command
     * length into index 1 on each send, so the array needs at least two bytes and its contents
     * change between sends even though the reference is final.
     */
    public final byte[] tmeMsgLen;
    /**
     * Payload of the session key request, sent only by message 6.
     */
    public final byte[] tmeSessionKeyData;
    /**
     * Command payloads that commandHandler sends unchanged: unlockData by message 2, lockData by
     * 3, powerOnData by 4, openCaseData by 7, disconnectData by 5 and deviceResetData by 10.
     */
    public final byte[] unlockData;
    public final byte[] lockData;
    public final byte[] powerOnData;
    public final byte[] openCaseData;
    public final byte[] disconnectData;
    public final byte[] deviceResetData;
    /**
     * First packet on each new link: onDescriptorWrite posts message 9, which sends these three
     * bytes under whatever sessionKey holds at that moment.
     */
    public final byte[] cbTag;
    public final byte tmePacketTypeControlCommand;
    /**
     * Compared with byte 1 of each decrypted notification; on a match the bytes from index 3 up to
     * the CRC are broadcast as the status payload.
     */
    public final byte tme12PacketTypeGetStatus;
    /**
     * Compared with byte 1 of each decrypted notification; on a match a new session key is copied
     * out of the packet into sessionKey.
     */
    public final byte tmePacketTypeGetSessionKey;
    public final byte[] resOk;
    public final byte[] resError;
    public final byte[] resInvalidData;
    public final byte[] tmeInvalidState;
    /**
     * Starting session key; it is only ever copied from, never written, because key rotation
     * overwrites sessionKey byte by byte and needs its own array.
     */
    public final byte[] tmeDefaultKey;
    /**
     * One Intent object shared by sendActionBroadcast and the no-client path of sendPacket; each
     * use sets a new action on it before broadcasting.
     */
    public final Intent intent;
    /**
     * Main-looper handler that holds only connectTimeoutTask, so removing its callbacks cancels
     * just the connect timeout.
     */
    public final Handler connectHandler;
    /**
     * Main-looper handler that runs every step in order on one thread: message 0 scans, 1
     * connects, 2 unlocks, 3 locks, 4 powers on, 5 disconnects, 6 asks for a session key, 7 sends
     * the open case command, 8 asks for status, 9 sends the first packet after the descriptor
     * write, 10 resets the device.
     */
    public final Handler commandHandler;
    public final byte[] tme12GetStatusData;
    /**
     * Main-looper handler that holds only scanTimeoutTask, posted when a scan starts and removed
     * on a match, on scan failure, on a new message 0 and in onDestroy.
     */
    public final Handler scanHandler;
    public final byte cbTlvSessionKey;
    /**
     * Action of the latest start intent; after a session key reply onCharacteristicChanged reads
     * it to choose message 2, 3 or 4, and message 3 also sets it to lock.
     */
    public String action;
    /**
     * Extra of the latest start intent; for connect, true goes through startDirectConnect and a
     * scan, false may reuse a live link.
     */
    public Boolean doConnectGatt;
    /**
     * Delay passed to scanHandler.postDelayed, so it is read as milliseconds; 8 until onCreate
     * replaces it with a remote config value.
     */
    public Long scanTimeout;
    /**
     * Set true only when the link reports a successful connect; every connection state change
     * clears it first, and onStartCommand reads it to choose between sending a command now and
     * connecting first.
     */
    public Boolean isConnected;
    /**
     * Despite the name, true means a scan match is already being handled; it is cleared only at
     * construction, in onScanFailed, disconnectBle and disconnectAndStop.
     */
    public Boolean isScanning;
    /**
     * Static, so it is read from the application instance when the class loads, before any service
     * object exists, and shared by every instance.
     */
    public static final byte[] ycaData = YuluConsumerApplication.getInstance().getYCAData();
    public String macAddress;
    /**
     * Thirteen bytes built by onDeviceFound from the device address and passed to every crypt
     * call; null until a device has been found.
     */
    public byte[] macBytes;
    public LocalStorage localStorage;
    public Gson gson;
    public BluetoothDevice device;
    /**
     * Key used by every encrypt and decrypt; reset to a copy of tmeDefaultKey for each fresh link
     * and overwritten in place by a session key reply.
     */
    public byte[] sessionKey;
    /**
     * Single event model reused by buildEventData for every analytics event.
     */
    public EventModelData eventData;
    public CommonApiRepo apiRepo;
    public BluetoothAdapter bluetoothAdapter;
    /**
     * Current GATT client; it is assigned a client only in message 1 and set back to null by each
     * teardown, and sendPacket and writeToGatt treat null as no link.
     */
    public BluetoothGatt gatt;
    /**
     * Posted on connectHandler for 10000 ms by message 1; removed when the vehicle service is
     * found, by the next message 1 and in onDestroy.
     */
    public final ServiceTimeoutRunnable connectTimeoutTask;
    /**
     * Scan callback shared by every startScan and stopScan call, so stopping it stops whichever
     * scan it was registered with.
     */
    public final ScanCallback scanCallback;
    /**
     * Posted on scanHandler for scanTimeout ms when a scan starts; removed on a match, on scan
     * failure, at the next message 0 and in onDestroy.
     */
    public final ServiceTimeoutRunnable scanTimeoutTask;


    /**
     * Reads every protocol constant from the application instance, which must already exist when
     * Android creates the service, and puts the flags, strings and GATT references into their idle
     * state before any handler runs.
     */
    public YuluConnectBackgroundServiceV2() {
        tmeMsgStart = YuluConsumerApplication.getInstance().getYCMsgStart();
        tmeMsgEnd = YuluConsumerApplication.getInstance().getYCMsgEnd();
        tmeMsgLen = YuluConsumerApplication.getInstance().getYCMsgLen();
        tmeSessionKeyData = YuluConsumerApplication.getInstance().getYCSessionKeyData();
        unlockData = YuluConsumerApplication.getInstance().getYCUnlockData();
        lockData = YuluConsumerApplication.getInstance().getYCLockData();
        powerOnData = YuluConsumerApplication.getInstance().getYCPowerOnData();
        openCaseData = YuluConsumerApplication.getInstance().getYCOpenCaseData();
        disconnectData = YuluConsumerApplication.getInstance().getYCDisconnectData();
        deviceResetData = YuluConsumerApplication.getInstance().getYCDeviceReset();
        tmePacketTypeControlCommand = YuluConsumerApplication.getInstance().getYCPacketTypeControlCommand();
        tme12PacketTypeGetStatus = YuluConsumerApplication.getInstance().getYC12PacketTypeGetStatus();
        tmePacketTypeGetSessionKey = YuluConsumerApplication.getInstance().getYCPacketTypeGetSessionKey();
        resOk = YuluConsumerApplication.getInstance().getYCResOK();
        resError = YuluConsumerApplication.getInstance().getYCResError();
        resInvalidData = YuluConsumerApplication.getInstance().getYCResInvalidData();
        tmeInvalidState = YuluConsumerApplication.getInstance().getYCInvalidState();
        YuluConsumerApplication.getInstance().getTLVForIgnition();
        YuluConsumerApplication.getInstance().getTLVForWheel();
        cbTlvSessionKey = YuluConsumerApplication.getInstance().getTLVForSessionKey();
        tme12GetStatusData = YuluConsumerApplication.getInstance().getYC12GetStatusData();
        YuluConsumerApplication.getInstance().getYC4GetStatusData();
        cbTag = new byte[]{67, 66, 49};
        action = "";
        macAddress = "";
        doConnectGatt = Boolean.FALSE;
        scanTimeout = 8L;
        isConnected = Boolean.FALSE;
        isScanning = Boolean.FALSE;
        tmeDefaultKey = YuluConsumerApplication.getInstance().getYCDefaultKey();
        // A copy rather than the default array itself, because a session key reply writes into
        // sessionKey with System.arraycopy and would otherwise change the default key too.
        sessionKey = Arrays.copyOf(tmeDefaultKey, tmeDefaultKey.length);
        device = null;
        intent = new Intent();
        eventData = null;
        apiRepo = null;
        gatt = null;
        bluetoothAdapter = null;
        connectHandler = new Handler(Looper.getMainLooper());
        connectTimeoutTask = new ServiceTimeoutRunnable(this, 0);
        scanHandler = new Handler(Looper.getMainLooper());

        scanCallback = new ScanCallback() {

            @Override
            public void onScanResult(int callbackType, ScanResult result) {

                Timber.d("SCAN_STARTED Device : " + result.getDevice().getAddress() + " " + result.getDevice().getName());
                // If Bluetooth was switched off after the scan started there is no scanner left to
                // stop, so the result is dropped.
                if (bluetoothAdapter.getBluetoothLeScanner() == null)
                    return;
                // With CALLBACK_TYPE_ALL_MATCHES the same device is reported again and again; the
                // first matching result sets isScanning so the rest are ignored. Any result whose
                // address differs from macAddress is only logged.
                if (result.getDevice().getAddress().equals(macAddress) && !isScanning) {
                    isScanning = true;
                    // The scan and its timeout are stopped before connecting, so the timeout task
                    // cannot run while the connection is being made.
                    bluetoothAdapter.getBluetoothLeScanner().stopScan(YuluConnectBackgroundServiceV2.this.scanCallback);
                    scanHandler.removeCallbacks(YuluConnectBackgroundServiceV2.this.scanTimeoutTask);
                    sendEvent("S_BLE_DEVICE-FOUND");
                    onDeviceFound(result.getDevice(), result.getRssi());
                }

            }

            @Override
            public void onScanFailed(int errorCode) {
                // On scan failure the stored device is cleared, scanning and its timeout are
                // stopped, and disconnectBle(10) broadcasts disconnect while the service itself
                // keeps running.
                isScanning = Boolean.FALSE;
                saveDeviceModel(null);// reset saved data due to scan fail
                Toast.makeText(getApplicationContext(), "Bluetooth connection error. Please restart bluetooth of your phone", Toast.LENGTH_SHORT).show();
                scanHandler.removeCallbacks(YuluConnectBackgroundServiceV2.this.scanTimeoutTask);
                Timber.d("SCAN_FAILED %s", errorCode);
                if (bluetoothAdapter != null && bluetoothAdapter.getBluetoothLeScanner() != null)
                    bluetoothAdapter.getBluetoothLeScanner().stopScan(YuluConnectBackgroundServiceV2.this.scanCallback);
                disconnectBle(10);
            }

        };

        scanTimeoutTask = new ServiceTimeoutRunnable(this, 1);

        commandHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Every case runs on the main looper, in the order messages were posted; most
                // senders delay by 200 ms, so a later start intent's message can still arrive
                // before an earlier one's reply.
                switch (msg.what) {
                    case 0: {
                        Timber.d("Scan Started");
                        scanHandler.removeCallbacks(scanTimeoutTask);
                        // With a live link nothing is scanned; only a connect broadcast goes out,
                        // and no analytics event is sent.
                        if (isConnected) {
                            Timber.d("Service CONNECT_EV 2");
                            sendBroadcast(new Intent("connect"));
                        } else {
                            Timber.d("starting Scanner");
                            // startScan with a callback that is already scanning fails with
                            // SCAN_FAILED_ALREADY_STARTED, so any scan still running on
                            // scanCallback is stopped first; with no scanner the adapter is
                            // fetched again.
                            if (bluetoothAdapter != null && bluetoothAdapter.getBluetoothLeScanner() != null) {
                                Timber.d("stopping all old scanner if its running");
                                bluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
                            } else {
                                initBluetoothAdapter();
                                Timber.d("mBluetoothAdapter is null and getBluetoothLeScanner is null");
                            }
                            // getRemoteDevice throws IllegalArgumentException for a string that is
                            // not a valid upper-case address, so macAddress must hold one by the
                            // time message 0 runs.
                            BluetoothDevice device = bluetoothAdapter.getRemoteDevice(macAddress);
                            // DEVICE_TYPE_UNKNOWN means the stack has no record of the device yet,
                            // so it has to be found by a scan; a known device is connected
                            // directly through onDeviceFound with rssi 0.
                            if (device.getType() == BluetoothDevice.DEVICE_TYPE_UNKNOWN) {
                                Timber.d("Device DEVICE_TYPE_UNKNOWN");
                                ScanSettings.Builder scanSettingsBuilder = new ScanSettings.Builder();
                                scanSettingsBuilder.setScanMode(ScanSettings.SCAN_MODE_BALANCED);
                                // A report delay of 0 hands each result to onScanResult at once
                                // instead of batching them.
                                scanSettingsBuilder.setReportDelay(0L);
                                // Callback type, match mode and number of matches can only be set
                                // from API 23; earlier versions keep the builder defaults.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    scanSettingsBuilder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
                                    scanSettingsBuilder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);
                                    scanSettingsBuilder.setNumOfMatches(ScanSettings.MATCH_NUM_MAX_ADVERTISEMENT);
                                }
                                Timber.d("starting builder set");
                                ScanSettings scanSettings = scanSettingsBuilder.build();
                                // Filters on both the address and the vehicle service UUID, so
                                // onScanResult only sees advertisements from this device that
                                // carry that service.
                                ScanFilter location = new ScanFilter.Builder().setDeviceAddress(macAddress).setServiceUuid(ParcelUuid.fromString(String.valueOf(GattAttributes.YC_SERVICE_UUID))).build();

                                // The scanner is checked again because initBluetoothAdapter still
                                // leaves none while Bluetooth is off; then neither the scan nor
                                // its timeout starts, though the BleEvents post below still
                                // happens.
                                if (bluetoothAdapter != null && bluetoothAdapter.getBluetoothLeScanner() != null) {
                                    sendEvent("S_BLE_SCAN-STARTED");
                                    bluetoothAdapter.getBluetoothLeScanner().startScan(Collections.singletonList(location), scanSettings, scanCallback);
                                    Timber.d("scanner started for 12000 ms");
                                    // scanTimeout is used directly as the delay in milliseconds
                                    // for scanTimeoutTask.
                                    scanHandler.postDelayed(scanTimeoutTask, scanTimeout.longValue());
                                }
                                EventBus.getDefault().post(new BleEvents("BLE_SCANNER_STARTED"));

                            } else {
                                sendEvent("S_BLE_DEVICE-AVAILABLE-IN-LOCAL");
                                Timber.d("Device KNOWN - Direct Connect to ble");
                                onDeviceFound(device, 0);
                            }

                        }
                        // Posted on every path through message 0, including the already-connected
                        // one and the direct connect to a known device.
                        EventBus.getDefault().post(new BleEvents("BLE-SCANNING-START"));
                        break;
                    }

                    case 1: {
                        Timber.d("Connect Ev");
                        // A timeout left by an earlier connect attempt is cancelled before
                        // anything else, so at most one is ever pending.
                        connectHandler.removeCallbacks(connectTimeoutTask);
                        Timber.d("device.connectGatt(");
                        // A live link is kept: the callback and client below are only built when
                        // isConnected is false, otherwise just a connect broadcast goes out.
                        if (!isConnected) {
                            // A fresh connection starts from the default key, whichever command
                            // made it (as "connect" does), not from a key rotated on an earlier one.
                            sessionKey = Arrays.copyOf(tmeDefaultKey, tmeDefaultKey.length);
                            // Posted before connectGatt and removed in onServicesDiscovered once
                            // the vehicle service exists; a failure before that point leaves it
                            // pending.
                            connectHandler.postDelayed(connectTimeoutTask, 10000L);
                            //Create a GATT Callback class
                            BluetoothGattCallback gattCallBack = new BluetoothGattCallback() {

                                @Override
                                public void onConnectionStateChange(BluetoothGatt gatt, int status, final int newState) {
                                    Timber.d("%s:%s", "status: " + status, newState);
                                    Timber.d("status: %d", status);
                                    // Every state change starts from not connected; only the
                                    // successful STATE_CONNECTED branch sets it back to true.
                                    isConnected = false;
                                    // Status 8 is renamed GATT_CONNECTION_CONGESTED, 143, so its
                                    // failure event ends in -143 instead of -8. Statuses 22 and 19
                                    // fall through into 133: each logs its own message and those
                                    // of the cases below it, then all three close the client
                                    // passed to this callback.
                                    switch (status) {
                                        case 8: {
                                            Timber.d("BLE STATUS_CONN_TIMEOUT");
                                            status = BluetoothGatt.GATT_CONNECTION_CONGESTED;
                                            break;
                                        }
                                        case 22:
                                            Timber.d("BLE STATUS_REMOTE_TERMINATED");
                                        case 19:
                                            Timber.d("BLE STATUS_CLOSED_BY_REMOTE");
                                        case 133:
                                            if (gatt != null) gatt.close();
                                            break;
                                    }

                                    // Any status other than GATT_SUCCESS, including the renamed
                                    // 143, takes the error branch whatever newState says.
                                    if (status == BluetoothGatt.GATT_SUCCESS) {

                                        if (newState == BluetoothProfile.STATE_CONNECTED) {
                                            Timber.d("STATE_CONNECTED");

                                            // The link counts as connected from here, before any
                                            // service is known; the discovery result arrives in
                                            // onServicesDiscovered.
                                            gatt.discoverServices();
                                            isConnected = true;
                                            sendEvent("S_BLE_CONNECTED");

                                        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                                            Timber.d("STATE_DISCONNECTED");
                                            isConnected = false;
                                            sendEvent("S_BLE_DISCONNECTED");
                                            // A clean disconnect stops the whole service through
                                            // disconnectAndStop, which, unlike disconnectBle,
                                            // sends no disconnect broadcast and no DisconnectBLE
                                            // post.
                                            disconnectAndStop();
                                        }
                                    } else {
                                        Timber.d("STATE_ERROR");
                                        isConnected = false;
                                        sendEvent("S_BLE_CONNECTION-FAILED-" + status);
                                        // The failure event carries the status, for example
                                        // S_BLE_CONNECTION-FAILED-133, and disconnectBle(4) tears
                                        // down and broadcasts disconnect.
                                        disconnectBle(4);
                                    }
                                }

                                @Override
                                public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                                    // The status argument is only logged; what decides the outcome
                                    // is whether the vehicle service, its notify characteristic
                                    // and that characteristic's descriptor all exist.
                                    BluetoothGattService service = gatt.getService(GattAttributes.YC_SERVICE_UUID);

                                    if (service == null) {
                                        disconnectBle(5);
                                        return;
                                    }
                                    // Cancelled only once the vehicle service is found, so a
                                    // device without it is closed by disconnectBle(5) while the
                                    // connect timeout is still pending.
                                    connectHandler.removeCallbacks(connectTimeoutTask);
                                    Timber.d("BLE_SERVICES_DISCOVERED");
                                    Timber.d("onServicesDiscovered status" + status + "=" + isConnected);
                                    BluetoothGattCharacteristic temCharacteristic = service.getCharacteristic(GattAttributes.YC_NOTIFY_CHARACTERISTIC_UUID);
                                    if (temCharacteristic == null) {
                                        disconnectBle(6);
                                        return;
                                    }
                                    // Turning on notifications locally is not enough for BLE: the
                                    // remote side only sends them once its client configuration
                                    // descriptor has been written, which the next steps do.
                                    gatt.setCharacteristicNotification(temCharacteristic, true);
                                    // standard client characteristic configuration descriptor
                                    BluetoothGattDescriptor descriptor = temCharacteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                                    if (descriptor == null) {
                                        disconnectBle(6);
                                        return;
                                    }
                                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                    // The returned flag is only logged; the next step is driven by
                                    // the status that arrives in onDescriptorWrite.
                                    boolean status1 = gatt.writeDescriptor(descriptor);

                                    Timber.d("write Descriptor status" + status1);

                                    sendEvent("S_BLE_SERVICES-DISCOVERED");

                                }

                                @Override
                                public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                                    Timber.d("BLE_DESCRIPTOR_WRITEN");
                                    sendEvent("S_BLE_DESCRIPTOR-WRITE-SUCCESS-" + status);
                                    Timber.d("onDescriptorWrite status=" + status);
                                    // Status 0 is GATT_SUCCESS; only then does message 9 send the
                                    // first packet, which on a fresh link goes out under the
                                    // default key.
                                    if (status == 0) {
                                        Timber.d("onDescriptorWrite P_CONNECTED_TO_YULUTAG");
                                        YuluConnectBackgroundServiceV2.this.commandHandler.sendEmptyMessageDelayed(9, 0);
                                    } else {
                                        disconnectBle(7);
                                    }

                                }

                                @Override
                                public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                                    // The value is read before the checks; a notification from any
                                    // other characteristic, or with the service gone, returns
                                    // without a disconnect.
                                    byte[] tmpPkt = characteristic.getValue();
                                    BluetoothGattService s = gatt.getService(GattAttributes.YC_SERVICE_UUID);
                                    if (s == null) return;
                                    BluetoothGattCharacteristic def = s.getCharacteristic(GattAttributes.YC_NOTIFY_CHARACTERISTIC_UUID);
                                    if (def == null || !characteristic.getUuid().equals(def.getUuid())) return;
                                    Timber.d("RXPKT-ENCRYPTED (" + tmpPkt.length + "): %s", Arrays.toString(tmpPkt));

                                    // Decrypts with the current sessionKey and macBytes; false
                                    // selects decryption, matching the true that sendPacket passes
                                    // to encrypt.
                                    byte[] pkt = YCCryptoKt.crypt(tmpPkt, false, ycaData, sessionKey, macBytes);

                                    // A null result from crypt or a packet under three bytes ends
                                    // the link with code 8 before any byte is read.
                                    if (pkt == null || pkt.length < 3) {
                                        disconnectBle(8);
                                        return;
                                    }

                                    // the last two bytes carry the CRC of the rest of the packet
                                    byte[] crc = CRCUtil.calculateCrc(Arrays.copyOf(pkt, pkt.length - 2));
                                    // Compares pkt[length-2] with crc[0] and pkt[length-1] with
                                    // crc[1]; a mismatch sets crc to null as the failure flag. For
                                    // a 10-byte packet the CRC covers bytes 0 to 7 and is checked
                                    // against bytes 8 and 9.
                                    for (int i = pkt.length - 2, j = 0; i < pkt.length; i++, j++) {
                                        if (pkt[i] != crc[j]) {
                                            crc = null;
                                            break;
                                        }
                                    }
                                    if (crc == null) {
                                        disconnectBle(6);
                                        return;
                                    }

                                    // Byte 1 carries the packet type; for both handled types the
                                    // payload starts at index 3 and ends before the CRC, so byte 2
                                    // is not read here.
                                    byte packetType = pkt[1];
                                    /*response for the status*/
                                    byte[] data;
                                    if (packetType == tme12PacketTypeGetStatus) {
                                        // At exactly five bytes the range [3, 3) is empty and an
                                        // empty array is broadcast; a 10-byte packet yields bytes
                                        // 3 to 7, five payload bytes.
                                        if (pkt.length < 5) {
                                            disconnectBle(8);
                                            return;
                                        }
                                        data = Arrays.copyOfRange(pkt, 3, pkt.length - 2);
                                        Intent intent = new Intent("YULU_BLE_RESPONSE");
                                        intent.putExtra("DATA", data);

                                        // Receivers get the raw payload bytes under DATA; no TLV
                                        // decoding happens in this class on this path.
                                        sendBroadcast(intent);
                                        Timber.d("Data Received");

                                        // Execution carries on past the if chain, so
                                        // disconnectBle(2) below also runs; the second call finds
                                        // gatt null and only repeats the disconnect broadcast and
                                        // the DisconnectBLE post.
                                        disconnectBle(1);
                                    }
                                    /*for key rotation---- sliding session key*/
                                    else if (packetType == tmePacketTypeGetSessionKey) {
                                        // The key sits at index 3 and must end before the two CRC
                                        // bytes: were sessionKey 16 bytes, the packet would need
                                        // at least 21 bytes.
                                        if (pkt.length - 2 < 3 + sessionKey.length) {
                                            disconnectBle(8);
                                            return;
                                        }
                                        // Overwrites sessionKey in place, so every later encrypt
                                        // and decrypt on this link uses the new key, while
                                        // tmeDefaultKey stays as it was because sessionKey is a
                                        // copy.
                                        System.arraycopy(pkt, 3, sessionKey, 0, sessionKey.length);
                                        Timber.d("New session key received");
                                        // A lock, unlock or power on that this connection was made
                                        // for is sent now, under the new key, and its reply ends
                                        // the link.
                                        switch (action) {
                                            case "unlock":
                                                YuluConnectBackgroundServiceV2.this.commandHandler.sendEmptyMessage(2);
                                                return;
                                            case "lock":
                                                YuluConnectBackgroundServiceV2.this.commandHandler.sendEmptyMessage(3);
                                                return;
                                            case "ignition_on":
                                                YuluConnectBackgroundServiceV2.this.commandHandler.sendEmptyMessage(4);
                                                return;
                                        }
                                        // Any other action, such as connect or GET_STATUS, ends
                                        // the link as soon as the key arrives, and execution then
                                        // also reaches disconnectBle(2) below.
                                        disconnectBle(11);
                                    }
                                    // Every other notification that passes the CRC check ends in
                                    // a disconnect, whatever its type, so a connection carries its
                                    // first exchange and at most the one command it was made for.
                                    Timber.d("disconnect 2");
                                    disconnectBle(2);
                                }

                                @Override
                                public void onCharacteristicWrite(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, int status) {
                                    Timber.d("Characteristic Written status=" + status);
                                    // Any failing write status is broadcast as ERROR_133, whatever
                                    // its actual value, and the link is torn down with code 3.
                                    if (status != BluetoothGatt.GATT_SUCCESS) {
                                        Timber.d("status: " + status);
                                        sendBroadcast(new Intent("ERROR_133"));
                                        disconnectBle(3);
                                    }
                                }
                            };

                            sendEvent("S_BLE_CONNECTION-COMMAND-SEND");

                            // The previous client is closed before a new one is made, so its
                            // callback stops receiving events and never runs alongside the new
                            // one.
                            if (gatt != null) {
                                gatt.close();
                                gatt = null;
                            }

                            // autoConnect false makes one direct connect attempt instead of
                            // waiting in the background; from API 23 TRANSPORT_LE forces the LE
                            // transport on dual-mode devices.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                gatt = device.connectGatt(YuluConnectBackgroundServiceV2.this, false, gattCallBack, BluetoothDevice.TRANSPORT_LE);
                            } else
                                gatt = device.connectGatt(YuluConnectBackgroundServiceV2.this, false, gattCallBack);
                        } else {
                            // With a live link message 1 makes no new client and only broadcasts
                            // connect.
                            sendBroadcast(new Intent("connect"));
                            Timber.d("sendBroadcast(new Intent(CONNECT_EV))");
                        }
                        break;
                    }
                    case 2:
                        Timber.d("performUnlockEV");
                        // Sends the packet only; unlike messages 3 and 4 it posts no analytics
                        // event, and unlike message 3 it leaves action unchanged.
                        sendPacket(unlockData);
                        break;
                    case 3:
                        Timber.d("performLockEV");
                        sendEvent("S_BLE_LOCK-COMMAND-SEND");
                        // Setting action here means a session key reply that arrives later on this
                        // link posts message 3 again.
                        action = "lock";
                        sendPacket(lockData);
                        break;
                    case 4:
                        Timber.d("performIgnitionOn");
                        sendEvent("S_BLE_POWER-ON-COMMAND-SEND");

                        sendPacket(powerOnData);
                        break;
                    case 5:
                        Timber.d("disconnectGatt");
                        // With a link, the disconnect packet is sent and any valid reply then ends
                        // the link in onCharacteristicChanged; without one the service stops at
                        // once through disconnectAndStop.
                        if (isConnected) sendPacket(disconnectData);
                        else disconnectAndStop();
                        break;
                    case 6:
                        Timber.d("getSessionKey");
                        sendPacket(tmeSessionKeyData);
                        break;

                    case 7:
                        Timber.d("performUnlockBatteryCase");
                        sendPacket(openCaseData);
                        break;
                    case 8:
                        Timber.d("getStatus");
                        // The status request goes out 300 ms later through a fresh main-looper
                        // handler, so removing commandHandler's messages would not cancel it.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            sendPacket(tme12GetStatusData);
                        }, 300L);
                        break;
                    case 9:
                        // Reached only from onDescriptorWrite, so it is the first write on every
                        // new link.
                        sendPacket(cbTag);
                        break;
                    case 10:
                        // Queued by DEVICE_RESET whether or not a link exists; with no client,
                        // sendPacket only broadcasts disconnect.
                        sendPacket(deviceResetData);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Applies one TLV entry of a status packet to the given response.
     */
    public static void dispatchTlv(YuluConnectBackgroundServiceV2 service, Intent intent, VehicleInfoCommandResponse vehicleInfoCommandResponse, EventBody eventBodyA, String key, List<String> dataSize) {
        // key is the tag as two upper-case hex digits and dataSize holds the value bytes, one
        // two-digit hex string each; the intent argument, not the service's own intent field,
        // receives the ignition and wheel extras.
        service.applyTlvResponse(intent, vehicleInfoCommandResponse, eventBodyA, key, dataSize);
    }

    /**
     * Reads the string two hex digits at a time and appends each value as one char, so "4869"
     * gives "Hi". An empty string gives an empty result, an odd length throws
     * StringIndexOutOfBoundsException on the last pair, and a non-hex pair throws
     * NumberFormatException.
     */
    public static String hexToString(String hex) {
        StringBuilder sb = new StringBuilder();
        //49204c6f7665204a617661 split into two characters 49, 20, 4c...
        for (int i = 0; i < hex.length(); i += 2) {
            //grab the hex in pairs
            String output = hex.substring(i, (i + 2));
            //convert hex to decimal
            int decimal = Integer.parseInt(output, 16);
            //convert the decimal to character
            sb.append((char) decimal);

        }
        return sb.toString();
    }

    /**
     * Multi-byte values are built by joining the hex strings as text in list order, so the first
     * entry is the most significant byte and each entry must be two digits: "01","0A" joins to
     * 010A, 266, while "1","A" would join to 1A, 26. Tags without a size check throw
     * IndexOutOfBoundsException on a short list; tags not listed leave the response unchanged.
     */
    private void applyTlvResponse(Intent intent, VehicleInfoCommandResponse vehicleInfoCommandResponse, EventBody eventBodyA, String key, List<String> dataSize) {
        switch (key) {
            case "01": // BMS ID (8 bytes)
                if (dataSize.size() == 8) {
                    // The ID is kept as hex digits with spaces removed, not turned into text.
                    String bmsId = BleResponseUtils.joinHexList(dataSize);
                    vehicleInfoCommandResponse.setBmsID(bmsId.replace(" ", ""));
                    BleResponseUtils.hexListToAscii(dataSize);
                }
                break;

            case "04": // BMS Pack Voltage (2 bytes)
                //0.01 multiplier
                float pVolt = new BigInteger(dataSize.get(0) + dataSize.get(1), 16).intValue() * 0.01f;
                // String.format without a Locale uses the device default, so the decimal separator
                // can be a comma; tags 23, 24 and 26 pass Locale.getDefault() and get the same
                // result.
                vehicleInfoCommandResponse.setBmsPackVoltage(String.format("%.2f", pVolt) + "V");
                break;

            case "05": // BMS Pack Current (4 bytes)
                if (dataSize.size() == 4) {
                    //0.01 is a multiplier and -655 is an offset value
                    float packc = new BigInteger(dataSize.get(0) + dataSize.get(1) + dataSize.get(2) + dataSize.get(3), 16).intValue() * 0.01f + -655.0f;
                    vehicleInfoCommandResponse.setBmsPackCurrent(String.format("%.4f", packc) + "A");
                }
                break;

            case "06": // BMS Temperature (2 bytes)
                //0.25 multiplier
                float temp = new BigInteger(dataSize.get(0) + dataSize.get(1), 16).intValue() * 0.25f + -30.0f;
                vehicleInfoCommandResponse.setBmsTemperature(String.format("%.1f", temp) + "°C");
                break;

            case "08": // State Of Charge (1 byte)
                // Scaled by 0.5: C8, 200, gives 100.0%.
                float chargeVal = new BigInteger(dataSize.get(0), 16).intValue() * 0.5f;
                vehicleInfoCommandResponse.setBmsStateOfCharge(String.format("%.1f", chargeVal) + "%");
                break;

            case "11": // BMS State (1 byte)
                // Values 0 to 6 have their own names; 7 and every larger value read as Critical
                // Fault.
                int stateVal = Integer.parseInt(dataSize.get(0), 16);
                if (stateVal == 0) {
                    vehicleInfoCommandResponse.setBmsState("Standby");
                } else if (stateVal == 1) {
                    vehicleInfoCommandResponse.setBmsState("Closing Fets");
                } else if (stateVal == 2) {
                    vehicleInfoCommandResponse.setBmsState("Precharging");
                } else if (stateVal == 3) {
                    vehicleInfoCommandResponse.setBmsState("Opening Fets");
                } else if (stateVal == 4) {
                    vehicleInfoCommandResponse.setBmsState("Charge");
                } else if (stateVal == 5) {
                    vehicleInfoCommandResponse.setBmsState("Drive");
                } else if (stateVal == 6) {
                    vehicleInfoCommandResponse.setBmsState("Fault");
                } else {
                    vehicleInfoCommandResponse.setBmsState("Critical Fault");
                }
                break;

            case "12": // BMS Thermal Runaway (1 byte)
                int bVal = Integer.parseInt(dataSize.get(0), 16);
                // Any nonzero value counts as a runaway: beyond the text it raises the hazardous
                // flag and sends a HAZARDOUS-FAULT_DETECTED event with the description written
                // into eventBodyA.
                if (bVal == 0) {
                    vehicleInfoCommandResponse.setBmsThermalRunaway("Ok");
                } else {
                    String bmsry = "Fault";
                    vehicleInfoCommandResponse.setBmsThermalRunaway(bmsry);
                    vehicleInfoCommandResponse.setHazardousFaultDidFired(true);
                    eventBodyA.setFaultDescription("BMS Thermal Runaway TLV");
                    CommonApiRepo.trackEvent("HAZARDOUS-FAULT_DETECTED", eventBodyA);

                }
                break;

            case "13": // BMS Fault Flags (4 bytes)
                if (dataSize.size() == 4) {
                    // Integer.parseInt accepts at most 7FFFFFFF, so a value with the top bit set
                    // throws NumberFormatException out of this method. Padding to 32 puts bit 0 at
                    // the last index, so arrayOfBinary[length - n] is bit n - 1: for 00000005 bits
                    // 0 and 2 are set.
                    int faultId = Integer.parseInt(dataSize.get(0) + dataSize.get(1) + dataSize.get(2) + dataSize.get(3), 16);
                    String binaryString = Integer.toBinaryString(faultId);
                    String doubleAppTxnMsg1 = Strings.padStart(binaryString, 32, '0');
                    char[] arrayOfBinary = doubleAppTxnMsg1.toCharArray();
                    ArrayList<AllFaultDataModels> bmsAllFaultlist = new ArrayList<>();


                    // Bits checked with addFlaggedFault pass the response and true along with the
                    // entry; bits checked with addFault only add the entry with 1 or 0.
                    if (arrayOfBinary[arrayOfBinary.length - 1] == '1') {
                        BleResponseUtils.addFlaggedFault("Timed out of TEL command CAN Message", "1", bmsAllFaultlist, vehicleInfoCommandResponse, true);
                    } else {
                        BleResponseUtils.addFault("Timed out of TEL command CAN Message", "0", bmsAllFaultlist);
                    }

                    if (arrayOfBinary[arrayOfBinary.length - 2] == '1') {
                        BleResponseUtils.addFlaggedFault("Pre-charge timed out", "1", bmsAllFaultlist, vehicleInfoCommandResponse, true);
                    } else {
                        BleResponseUtils.addFault("Pre-charge timed out", "0", bmsAllFaultlist);
                    }


                    if (arrayOfBinary[arrayOfBinary.length - 3] == '1') {
                        AllFaultDataModels allFaultDataModelss = new AllFaultDataModels("Pre-charge load short condition detection", "1");
                        bmsAllFaultlist.add(allFaultDataModelss);
                        // eventBodyA is shared by all tags and bits, so each description set here
                        // replaces the one before and is what the following trackEvent sends.
                        eventBodyA.setFaultDescription("Pre-charge load short condition detection");
                        CommonApiRepo.trackEvent("CRITICAL-FAULT_DETECTED", eventBodyA);
                        vehicleInfoCommandResponse.setCriticalFlagDidFired(true);
                    } else {
                        BleResponseUtils.addFault("Pre-charge Load Short condition detection", "0", bmsAllFaultlist);

                    }

                    if (arrayOfBinary[arrayOfBinary.length - 4] == '1') {
                        AllFaultDataModels allFaultDataModelss = new AllFaultDataModels("Main FETs shorted", "1");
                        bmsAllFaultlist.add(allFaultDataModelss);
                        eventBodyA.setFaultDescription("Main FETs shorted");
                        CommonApiRepo.trackEvent("CRITICAL-FAULT_DETECTED", eventBodyA);
                        vehicleInfoCommandResponse.setCriticalFlagDidFired(true);
                        allFaultDataModelss = new AllFaultDataModels("Main FETs shorted", "0");
                        bmsAllFaultlist.add(allFaultDataModelss);
                    }

                    if (arrayOfBinary[arrayOfBinary.length - 5] == '1') {
                        BleResponseUtils.addFault("Charge - Under Temp Severe Limit error", "1", bmsAllFaultlist);

                    } else {


                        BleResponseUtils.addFault("Charge - Under Temp Severe Limit error", "0", bmsAllFaultlist);

                    }

                    if (arrayOfBinary[arrayOfBinary.length - 6] == '1') {
                        BleResponseUtils.addFault("Charge - Over Temp Severe Limit error", "1", bmsAllFaultlist);
                    } else {

                        BleResponseUtils.addFault("Charge - Over Temp Severe Limit error", "0", bmsAllFaultlist);
                    }

                    if (arrayOfBinary[arrayOfBinary.length - 7] == '1') {
                        BleResponseUtils.addFlaggedFault("Discharge - Under Temp Severe Limit error", "1", bmsAllFaultlist, vehicleInfoCommandResponse, true);

                    } else {
                        BleResponseUtils.addFault("Discharge - Under Temp Severe Limit error", "0", bmsAllFaultlist);
                    }


                    if (arrayOfBinary[arrayOfBinary.length - 8] == '1') {
                        BleResponseUtils.addFlaggedFault("Discharge - Over Temp Severe Limit error", "1", bmsAllFaultlist, vehicleInfoCommandResponse, true);
                    } else {
                        BleResponseUtils.addFault("Discharge - Over Temp Severe Limit error", "0", bmsAllFaultlist);

                    }

                    if (arrayOfBinary[arrayOfBinary.length - 9] == '1') {
                        BleResponseUtils.addFlaggedFault("Module overcurrent error during discharge", "1", bmsAllFaultlist, vehicleInfoCommandResponse, true);

                    } else {
                        BleResponseUtils.addFault("Module overcurrent error during discharge", "0", bmsAllFaultlist);

                    }

                    if (arrayOfBinary[arrayOfBinary.length - 10] == '1') {
                        BleResponseUtils.addFlaggedFault("Module overcurrent error during regen", "1", bmsAllFaultlist, vehicleInfoCommandResponse, true);
                    } else {

                        BleResponseUtils.addFault("Module overcurrent error during regen", "0", bmsAllFaultlist);

                    }

                    if (arrayOfBinary[arrayOfBinary.length - 11] == '1') {
                        BleResponseUtils.addFault("Charger current under limit error", "1", bmsAllFaultlist);
                    } else {
                        BleResponseUtils.addFault("Charger current under limit error", "0", bmsAllFaultlist);

                    }

                    if (arrayOfBinary[arrayOfBinary.length - 12] == '1') {
                        BleResponseUtils.addFault("Module overcurrent during charge", "1", bmsAllFaultlist);

                    } else {
                        BleResponseUtils.addFault("Module overcurrent during charge", "0", bmsAllFaultlist);

                    }

                    if (arrayOfBinary[arrayOfBinary.length - 13] == '1') {
                        AllFaultDataModels allFaultDataModelss = new AllFaultDataModels("Overcurrent Hardware", "1");
                        bmsAllFaultlist.add(allFaultDataModelss);
                        vehicleInfoCommandResponse.setCriticalFlagDidFired(true);
                        // Bit 12 sets both the critical and the reset-curable flags and sends a
                        // CRITICAL-FAULT_DETECTED and a RESET-REQUIRED_FAULT_DETECTED event, one
                        // after the other.
                        vehicleInfoCommandResponse.setResetCurableFaultDidFired(true);

                        eventBodyA.setFaultDescription("Overcurrent Hardware");
                        CommonApiRepo.trackEvent("CRITICAL-FAULT_DETECTED", eventBodyA);
                        eventBodyA.setFaultDescription("Overcurrent Hardware");
                        CommonApiRepo.trackEvent("RESET-REQUIRED_FAULT_DETECTED", eventBodyA);
                        allFaultDataModelss = new AllFaultDataModels("Overcurrent Hardware", "0");
                        bmsAllFaultlist.add(allFaultDataModelss);
                    }

                    if (arrayOfBinary[arrayOfBinary.length - 14] == '1') {
                        BleResponseUtils.addFlaggedFault("Cell Voltage Brick under severe limit error", "1", bmsAllFaultlist, vehicleInfoCommandResponse, true);
                    } else {
                        BleResponseUtils.addFault("Cell Voltage Brick under severe limit error", "0", bmsAllFaultlist);

                    }

                    if (arrayOfBinary[arrayOfBinary.length - 15] == '1') {
                        BleResponseUtils.addFlaggedFault("Cell Voltage Brick over moderate limit error", "1", bmsAllFaultlist, vehicleInfoCommandResponse, true);
                    } else {
                        BleResponseUtils.addFault("Cell Voltage Brick over moderate limit error", "0", bmsAllFaultlist);
                    }

                    if (arrayOfBinary[arrayOfBinary.length - 16] == '1') {
                        BleResponseUtils.addFlaggedFault("Brick Over Discharge", "1", bmsAllFaultlist, vehicleInfoCommandResponse, true);
                        vehicleInfoCommandResponse.setCriticalFlagDidFired(true);
                        //add fault description
                        eventBodyA.setFaultDescription("Brick Over Discharge");
                        CommonApiRepo.trackEvent("CRITICAL-FAULT_DETECTED", eventBodyA);
                        eventBodyA.setFaultDescription("Brick Over Discharge");
                        CommonApiRepo.trackEvent("RESET-REQUIRED_FAULT_DETECTED", eventBodyA);
                        AllFaultDataModels allFaultData = new AllFaultDataModels("Brick Over Discharge", "0");
                        bmsAllFaultlist.add(allFaultData);
                    }

                    if (arrayOfBinary[arrayOfBinary.length - 17] == '1') {
                        BleResponseUtils.addFlaggedFault("Brick Overcharged", "1", bmsAllFaultlist, vehicleInfoCommandResponse, true);
                        vehicleInfoCommandResponse.setCriticalFlagDidFired(true);
                        //add fault description
                        eventBodyA.setFaultDescription("Brick Overcharged");
                        CommonApiRepo.trackEvent("CRITICAL-FAULT_DETECTED", eventBodyA);
                        //reset required fault
                        eventBodyA.setFaultDescription("Brick Overcharged");
                        CommonApiRepo.trackEvent("RESET-REQUIRED_FAULT_DETECTED", eventBodyA);
                        AllFaultDataModels allFaultDatas = new AllFaultDataModels("Brick Overcharged", "0");
                        bmsAllFaultlist.add(allFaultDatas);
                    }

                    if (arrayOfBinary[arrayOfBinary.length - 18] == '1') {
                        BleResponseUtils.addFlaggedFault("Flag set when Emer FET open request is received from TEL", "1", bmsAllFaultlist, vehicleInfoCommandResponse, true);
                        vehicleInfoCommandResponse.setCriticalFlagDidFired(true);
                        //add fault description
                        eventBodyA.setFaultDescription("Flag set when Emer FET open request is received from TEL");
                        CommonApiRepo.trackEvent("CRITICAL-FAULT_DETECTED", eventBodyA);
                        //reset required fault
                        eventBodyA.setFaultDescription("Flag set when Emer FET open request is received from TEL");
                        CommonApiRepo.trackEvent("RESET-REQUIRED_FAULT_DETECTED", eventBodyA);
                        AllFaultDataModels allFaultDatas = new AllFaultDataModels("Flag set when Emer FET open request is received from TEL", "0");
                        bmsAllFaultlist.add(allFaultDatas);
                    }

                    if (arrayOfBinary[arrayOfBinary.length - 19] == '1') {
                        BleResponseUtils.addFault("Low pack capacity warning", "1", bmsAllFaultlist);
                    } else {
                        BleResponseUtils.addFault("Low pack capacity warning", "0", bmsAllFaultlist);
                    }

                    // The list is built fresh on each call and replaces whatever BMS fault list
                    // the response held before.
                    vehicleInfoCommandResponse.setBmsAllFaults(bmsAllFaultlist);
                }
                break;

            case "20": // MCS ID (8 bytes)
                // Eight entries are joined and read as text through hexToString, so entries 41 and
                // 42 would give "AB"; with no size check, fewer than eight entries throw
                // IndexOutOfBoundsException.
                String mcsId = hexToString(dataSize.get(0) + dataSize.get(1) + dataSize.get(2) + dataSize.get(3) + dataSize.get(4) + dataSize.get(5) + dataSize.get(6) + dataSize.get(7));
                vehicleInfoCommandResponse.setMcsID(mcsId);
                break;

            case "21": // MCS Temperature (1 byte)
                // Offset by -50 with no scale: 4B, 75, gives 25°C.
                vehicleInfoCommandResponse.setMcsTemperature((Integer.parseInt(dataSize.get(0), 16) - 50) + "°C");
                break;

            case "23": // MCU Remaining Mileage (2 bytes)
                //0.1 multiplier
                float mileage = Integer.parseInt(dataSize.get(0) + dataSize.get(1), 16) * 100 / 1000.0f;
                vehicleInfoCommandResponse.setMcuRemainingMileage(String.format(String.format(Locale.getDefault(), "%.1f", mileage) + "km"));
                break;

            case "24": // MCU Vehicle Speed (2 bytes)
                //0.1 multiplier
                float speed = Integer.parseInt(dataSize.get(0) + dataSize.get(1), 16) * 0.1f;
                vehicleInfoCommandResponse.setMcuVehicleSpeed(String.format(String.format(Locale.getDefault(), "%.1f", speed) + "kmph"));
                // The cast truncates toward zero, so 10.9 gives 10.
                vehicleInfoCommandResponse.setMcuVehicleSpeedIntVal((int) speed);
                vehicleInfoCommandResponse.setMcuVehicleSpeedFloatVal(speed);
                break;

            case "26": // MCU Odometer Reading (4 bytes)
                // 00002710, 10000, gives 1000.0km. The multiplication by 100 is done in int, so
                // readings above 21474836 wrap past Integer.MAX_VALUE, and a value with the top
                // bit set throws NumberFormatException in parseInt.
                float mcuVOdo = Integer.parseInt(dataSize.get(0) + dataSize.get(1) + dataSize.get(2) + dataSize.get(3), 16) * 100 / 1000f;
                vehicleInfoCommandResponse.setMcuVehicleOdometerReading(String.format(Locale.getDefault(), "%.1f", mcuVOdo) + "km");
                vehicleInfoCommandResponse.setMcuVehicleOdometerReadingVal(mcuVOdo);
                Timber.tag("APPDATA").d("MCU Vehicle Odometer Reading TLV: " + mcuVOdo);
                break;

            case "2B":// MCU State (1 byte)
                // Values 0 to 6 have their own names; every larger value reads as ASC.
                int mcuStateVal = Integer.parseInt(dataSize.get(0), 16);
                if (mcuStateVal == 0) {
                    vehicleInfoCommandResponse.setMcuState("Off");
                } else if (mcuStateVal == 1) {
                    vehicleInfoCommandResponse.setMcuState("Initialize");
                } else if (mcuStateVal == 2) {
                    vehicleInfoCommandResponse.setMcuState("Ready");
                } else if (mcuStateVal == 3) {
                    vehicleInfoCommandResponse.setMcuState("Shutdown");
                } else if (mcuStateVal == 4) {
                    vehicleInfoCommandResponse.setMcuState("Fault");
                } else if (mcuStateVal == 5) {
                    vehicleInfoCommandResponse.setMcuState("Standby");
                } else if (mcuStateVal == 6) {
                    vehicleInfoCommandResponse.setMcuState("De-rated Performance");
                } else {
                    vehicleInfoCommandResponse.setMcuState("ASC");
                }
                break;

            case "2C": // MCS Fault Flags (4 bytes)

                if (dataSize.size() == 4) {
                    // Same layout as tag 13, index length - n being bit n - 1, and the same parse
                    // limit. Bit 2 also marks IoT replacement, bit 7 motor replacement and bit 8
                    // throttle replacement; bits 9 to 11, the three phase overcurrent faults, set
                    // the critical flag and send both a critical and a reset-required event.
                    int faultId = Integer.parseInt(dataSize.get(0) + dataSize.get(1) + dataSize.get(2) + dataSize.get(3), 16);
                    String binaryString = Integer.toBinaryString(faultId);
                    String doubleAppTxnMsg1 = Strings.padStart(binaryString, 32, '0');
                    char[] arrayOfBinary = doubleAppTxnMsg1.toCharArray();
                    ArrayList<AllFaultDataModels> mcsFaultlist = new ArrayList<>();


                    if (arrayOfBinary[arrayOfBinary.length - 1] == '1') {
                        BleResponseUtils.addFault("MCS Fault", "1", mcsFaultlist);

                    } else {

                        BleResponseUtils.addFault("MCS Fault", "0", mcsFaultlist);

                    }
                    if (arrayOfBinary[arrayOfBinary.length - 2] == '1') {
                        BleResponseUtils.addFlaggedFault("Fault raised by MCS when CAN signals are not received from BMS", "1", mcsFaultlist, vehicleInfoCommandResponse, true);

                    } else {

                        BleResponseUtils.addFault("Fault raised by MCS when CAN signals are not received from BMS", "0", mcsFaultlist);

                    }
                    if (arrayOfBinary[arrayOfBinary.length - 3] == '1') {
                        BleResponseUtils.addFlaggedFault("Fault raised by MCS when CAN signals are not received from TEL", "1", mcsFaultlist, vehicleInfoCommandResponse, true);
                        vehicleInfoCommandResponse.setIoTReplacementRequired(true);
                    } else {

                        BleResponseUtils.addFault("Fault raised by MCS when CAN signals are not received from TEL", "0", mcsFaultlist);

                    }
                    if (arrayOfBinary[arrayOfBinary.length - 4] == '1') {
                        BleResponseUtils.addFlaggedFault("Fault raised by MCS when MCS temperature is out of threshold limits", "1", mcsFaultlist, vehicleInfoCommandResponse, true);

                    } else {

                        BleResponseUtils.addFault("Fault raised by MCS when MCS temperature is out of threshold limits", "0", mcsFaultlist);

                    }

                    if (arrayOfBinary[arrayOfBinary.length - 5] == '1') {
                        BleResponseUtils.addFlaggedFault("Fault raised by MCS when MCS temperature is out of threshold limits", "1", mcsFaultlist, vehicleInfoCommandResponse, true);

                    } else {

                        BleResponseUtils.addFault("Fault raised by MCS when MCS temperature is out of threshold limits", "0", mcsFaultlist);

                    }

                    if (arrayOfBinary[arrayOfBinary.length - 6] == '1') {
                        BleResponseUtils.addFlaggedFault("Fault raised by MCS when MCS DC terminal voltage is greater than the threshold limits", "1", mcsFaultlist, vehicleInfoCommandResponse, true);

                    } else {

                        BleResponseUtils.addFault("Fault raised by MCS when MCS DC terminal voltage is greater than the threshold limits", "0", mcsFaultlist);

                    }

                    if (arrayOfBinary[arrayOfBinary.length - 7] == '1') {
                        BleResponseUtils.addFlaggedFault("Fault raised by MCS when MCS DC terminal voltage is lesser than the threshold limits", "1", mcsFaultlist, vehicleInfoCommandResponse, true);

                    } else {

                        BleResponseUtils.addFault("Fault raised by MCS when MCS DC terminal voltage is lesser than the threshold limits", "0", mcsFaultlist);

                    }
                    if (arrayOfBinary[arrayOfBinary.length - 8] == '1') {
                        BleResponseUtils.addFlaggedFault("Fault raised by MCS when fault in XDRP2 is detected", "1", mcsFaultlist, vehicleInfoCommandResponse, true);
                        vehicleInfoCommandResponse.setMotorReplacementRequired(true);
                    } else {

                        BleResponseUtils.addFault("Fault raised by MCS when fault in XDRP2 is detected", "0", mcsFaultlist);

                    }
                    if (arrayOfBinary[arrayOfBinary.length - 9] == '1') {
                        BleResponseUtils.addFlaggedFault("Fault raised by MCS when fault in XDRP1 is detected", "1", mcsFaultlist, vehicleInfoCommandResponse, true);
                        vehicleInfoCommandResponse.setThrottleReplacementRequired(true);
                    } else {

                        BleResponseUtils.addFault("Fault raised by MCS when fault in XDRP1 is detected", "0", mcsFaultlist);

                    }
                    if (arrayOfBinary[arrayOfBinary.length - 10] == '1') {
                        BleResponseUtils.addFlaggedFault("Iw phase over current fault", "1", mcsFaultlist, vehicleInfoCommandResponse, true);
                        vehicleInfoCommandResponse.setCriticalFlagDidFired(true);
                        //add fault description
                        eventBodyA.setFaultDescription("Iw phase over current fault");
                        CommonApiRepo.trackEvent("CRITICAL-FAULT_DETECTED", eventBodyA);
                        //reset required fault
                        eventBodyA.setFaultDescription("Iw phase over current fault");
                        CommonApiRepo.trackEvent("RESET-REQUIRED_FAULT_DETECTED", eventBodyA);

                        AllFaultDataModels allFaultData = new AllFaultDataModels("Iw phase over current fault", "0");
                        mcsFaultlist.add(allFaultData);
                    }
                    if (arrayOfBinary[arrayOfBinary.length - 11] == '1') {
                        BleResponseUtils.addFlaggedFault("Iv phase over current fault", "1", mcsFaultlist, vehicleInfoCommandResponse, true);
                        vehicleInfoCommandResponse.setCriticalFlagDidFired(true);
                        //add fault description
                        eventBodyA.setFaultDescription("Iv phase over current fault");
                        CommonApiRepo.trackEvent("CRITICAL-FAULT_DETECTED", eventBodyA);
                        //reset required fault
                        eventBodyA.setFaultDescription("Iv phase over current fault");
                        CommonApiRepo.trackEvent("RESET-REQUIRED_FAULT_DETECTED", eventBodyA);
                        AllFaultDataModels allFaultData = new AllFaultDataModels("Iv phase over current fault", "0");
                        mcsFaultlist.add(allFaultData);
                    }
                    if (arrayOfBinary[arrayOfBinary.length - 12] == '1') {
                        BleResponseUtils.addFlaggedFault("Iu phase over current fault", "1", mcsFaultlist, vehicleInfoCommandResponse, true);
                        vehicleInfoCommandResponse.setCriticalFlagDidFired(true);
                        //add fault description
                        eventBodyA.setFaultDescription("Iu phase over current fault");
                        CommonApiRepo.trackEvent("CRITICAL-FAULT_DETECTED", eventBodyA);
                        //reset required fault
                        eventBodyA.setFaultDescription("Iu phase over current fault");
                        CommonApiRepo.trackEvent("RESET-REQUIRED_FAULT_DETECTED", eventBodyA);
                        AllFaultDataModels allFaultData = new AllFaultDataModels("Iu phase over current fault", "0");
                        mcsFaultlist.add(allFaultData);
                    }
                    if (arrayOfBinary[arrayOfBinary.length - 13] == '1') {
                        BleResponseUtils.addFlaggedFault("Fault raised when Battery current is out of threshold limits", "1", mcsFaultlist, vehicleInfoCommandResponse, true);

                    } else {

                        BleResponseUtils.addFault("Fault raised when Battery current is out of threshold limits", "0", mcsFaultlist);

                    }
                    vehicleInfoCommandResponse.setMcsFault(mcsFaultlist);

                }

                break;

            case "2D": // Motor Fault Flags (2 bytes)

                if (dataSize.size() == 2) {
                    // Four hex digits always fit in an int, so this parse cannot overflow. Bits 0
                    // to 8 each set the critical flag and send critical and reset-required events,
                    // bits 1 to 8 also mark motor replacement, and bits 9 and 10 only add list
                    // entries.
                    int faultId = Integer.parseInt(dataSize.get(0) + dataSize.get(1), 16);
                    String binaryString = Integer.toBinaryString(faultId);
                    String doubleAppTxnMsg1 = Strings.padStart(binaryString, 16, '0');
                    char[] arrayOfBinary = doubleAppTxnMsg1.toCharArray();
                    ArrayList<AllFaultDataModels> motorAllFaultlist = new ArrayList<>();


                    if (arrayOfBinary[arrayOfBinary.length - 1] == '1') {
                        BleResponseUtils.addFlaggedFault("Motor Fault", "1", motorAllFaultlist, vehicleInfoCommandResponse, true);
                        vehicleInfoCommandResponse.setCriticalFlagDidFired(true);
                        //add fault description
                        eventBodyA.setFaultDescription("Motor Fault");
                        CommonApiRepo.trackEvent("CRITICAL-FAULT_DETECTED", eventBodyA);
                        //reset required fault
                        eventBodyA.setFaultDescription("Motor Fault");
                        CommonApiRepo.trackEvent("RESET-REQUIRED_FAULT_DETECTED", eventBodyA);
                        AllFaultDataModels allFaultData = new AllFaultDataModels("Motor Fault", "0");
                        motorAllFaultlist.add(allFaultData);
                    }

                    if (arrayOfBinary[arrayOfBinary.length - 2] == '1') {
                        BleResponseUtils.addFlaggedFault("Fault raised by MCS when Motor open phase fault is detected", "1", motorAllFaultlist, vehicleInfoCommandResponse, true);
                        vehicleInfoCommandResponse.setCriticalFlagDidFired(true);
                        vehicleInfoCommandResponse.setMotorReplacementRequired(true);
                        //add fault description
                        eventBodyA.setFaultDescription("Fault raised by MCS when Motor open phase fault is detected");
                        CommonApiRepo.trackEvent("CRITICAL-FAULT_DETECTED", eventBodyA);
                        //reset required fault
                        eventBodyA.setFaultDescription("Fault raised by MCS when Motor open phase fault is detected");
                        CommonApiRepo.trackEvent("RESET-REQUIRED_FAULT_DETECTED", eventBodyA);
                        AllFaultDataModels allFaultData = new AllFaultDataModels("Fault raised by MCS when Motor open phase fault is detected", "0");
                        motorAllFaultlist.add(allFaultData);
                    }

                    if (arrayOfBinary[arrayOfBinary.length - 3] == '1') {
                        BleResponseUtils.addFlaggedFault("Fault raised by MCS when Motor phase to phase short circuit fault is detected", "1", motorAllFaultlist, vehicleInfoCommandResponse, true);
                        vehicleInfoCommandResponse.setCriticalFlagDidFired(true);
                        vehicleInfoCommandResponse.setMotorReplacementRequired(true);
                        //add fault description
                        eventBodyA.setFaultDescription("Fault raised by MCS when Motor phase to phase short circuit fault is detected");
                        CommonApiRepo.trackEvent("CRITICAL-FAULT_DETECTED", eventBodyA);
                        //reset required fault
                        eventBodyA.setFaultDescription("Fault raised by MCS when Motor phase to phase short circuit fault is detected");
                        CommonApiRepo.trackEvent("RESET-REQUIRED_FAULT_DETECTED", eventBodyA);
                        AllFaultDataModels allFaultData = new AllFaultDataModels("Fault raised by MCS when Motor phase to phase short circuit fault is detected", "0");
                        motorAllFaultlist.add(allFaultData);
                    }

                    if (arrayOfBinary[arrayOfBinary.length - 4] == '1') {
                        BleResponseUtils.addFlaggedFault("Motor HALL A sensor Short to Ground fault", "1", motorAllFaultlist, vehicleInfoCommandResponse, true);
                        vehicleInfoCommandResponse.setCriticalFlagDidFired(true);
                        vehicleInfoCommandResponse.setMotorReplacementRequired(true);
                        //add fault description
                        eventBodyA.setFaultDescription("Motor HALL A sensor Short to Ground fault");
                        CommonApiRepo.trackEvent("CRITICAL-FAULT_DETECTED", eventBodyA);
                        //reset required fault
                        eventBodyA.setFaultDescription("Motor HALL A sensor Short to Ground fault");
                        CommonApiRepo.trackEvent("RESET-REQUIRED_FAULT_DETECTED", eventBodyA);
                        AllFaultDataModels allFaultData = new AllFaultDataModels("Motor HALL A sensor Short to Ground fault", "0");
                        motorAllFaultlist.add(allFaultData);
                    }

                    if (arrayOfBinary[arrayOfBinary.length - 5] == '1') {
                        BleResponseUtils.addFlaggedFault("Motor HALL A sensor Short to Battery fault", "1", motorAllFaultlist, vehicleInfoCommandResponse, true);
                        vehicleInfoCommandResponse.setCriticalFlagDidFired(true);
                        vehicleInfoCommandResponse.setMotorReplacementRequired(true);
                        //add fault description
                        eventBodyA.setFaultDescription("Motor HALL A sensor Short to Battery fault");
                        CommonApiRepo.trackEvent("CRITICAL-FAULT_DETECTED", eventBodyA);
                        //reset required fault
                        eventBodyA.setFaultDescription("Motor HALL A sensor Short to Battery fault");
                        CommonApiRepo.trackEvent("RESET-REQUIRED_FAULT_DETECTED", eventBodyA);
                        AllFaultDataModels allFaultData = new AllFaultDataModels("Motor HALL A sensor Short to Battery fault", "0");
                        motorAllFaultlist.add(allFaultData);

                    }
                    if (arrayOfBinary[arrayOfBinary.length - 6] == '1') {
                        BleResponseUtils.addFlaggedFault("Motor HALL B sensor Short to Ground fault", "1", motorAllFaultlist, vehicleInfoCommandResponse, true);
                        vehicleInfoCommandResponse.setCriticalFlagDidFired(true);
                        vehicleInfoCommandResponse.setMotorReplacementRequired(true);
                        //add fault description
                        eventBodyA.setFaultDescription("Motor HALL B sensor Short to Ground fault");
                        CommonApiRepo.trackEvent("CRITICAL-FAULT_DETECTED", eventBodyA);
                        //reset required fault
                        eventBodyA.setFaultDescription("Motor HALL B sensor Short to Ground fault");
                        CommonApiRepo.trackEvent("RESET-REQUIRED_FAULT_DETECTED", eventBodyA);
                        AllFaultDataModels allFaultData = new AllFaultDataModels("Motor HALL B sensor Short to Ground fault", "0");
                        motorAllFaultlist.add(allFaultData);
                    }

                    if (arrayOfBinary[arrayOfBinary.length - 7] == '1') {
                        BleResponseUtils.addFlaggedFault("Motor HALL B sensor Short to Battery fault", "1", motorAllFaultlist, vehicleInfoCommandResponse, true);
                        vehicleInfoCommandResponse.setCriticalFlagDidFired(true);
                        vehicleInfoCommandResponse.setMotorReplacementRequired(true);
                        //add fault description
                        eventBodyA.setFaultDescription("Motor HALL B sensor Short to Battery fault");
                        CommonApiRepo.trackEvent("CRITICAL-FAULT_DETECTED", eventBodyA);
                        //reset required fault
                        eventBodyA.setFaultDescription("Motor HALL B sensor Short to Battery fault");
                        CommonApiRepo.trackEvent("RESET-REQUIRED_FAULT_DETECTED", eventBodyA);
                    }

                    if (arrayOfBinary[arrayOfBinary.length - 8] == '1') {
                        BleResponseUtils.addFlaggedFault("Motor HALL C sensor Short to Ground fault", "1", motorAllFaultlist, vehicleInfoCommandResponse, true);
                        vehicleInfoCommandResponse.setCriticalFlagDidFired(true);
                        vehicleInfoCommandResponse.setMotorReplacementRequired(true);
                        //add fault description
                        eventBodyA.setFaultDescription("Motor HALL C sensor Short to Ground fault");
                        CommonApiRepo.trackEvent("CRITICAL-FAULT_DETECTED", eventBodyA);
                        //reset required fault
                        eventBodyA.setFaultDescription("Motor HALL C sensor Short to Ground fault");
                        CommonApiRepo.trackEvent("RESET-REQUIRED_FAULT_DETECTED", eventBodyA);
                        AllFaultDataModels allFaultData = new AllFaultDataModels("Motor HALL C sensor Short to Ground fault", "0");
                        motorAllFaultlist.add(allFaultData);
                    }

                    if (arrayOfBinary[arrayOfBinary.length - 9] == '1') {
                        BleResponseUtils.addFlaggedFault("Motor HALL C sensor Short to Battery fault", "1", motorAllFaultlist, vehicleInfoCommandResponse, true);
                        vehicleInfoCommandResponse.setCriticalFlagDidFired(true);
                        vehicleInfoCommandResponse.setMotorReplacementRequired(true);
                        //add fault description
                        eventBodyA.setFaultDescription("Motor HALL C sensor Short to Battery fault");
                        CommonApiRepo.trackEvent("CRITICAL-FAULT_DETECTED", eventBodyA);
                        //reset required fault
                        eventBodyA.setFaultDescription("Motor HALL C sensor Short to Battery fault");
                        CommonApiRepo.trackEvent("RESET-REQUIRED_FAULT_DETECTED", eventBodyA);

                        AllFaultDataModels allFaultData = new AllFaultDataModels("Motor HALL C sensor Short to Battery fault", "0");
                        motorAllFaultlist.add(allFaultData);
                    }

                    if (arrayOfBinary[arrayOfBinary.length - 10] == '1') {
                        BleResponseUtils.addFault("Fault raised by MCS when Motor forward speed is out of threshold limits", "1", motorAllFaultlist);
                    } else {
                        BleResponseUtils.addFault("Fault raised by MCS when Motor forward speed is out of threshold limits", "0", motorAllFaultlist);
                    }

                    if (arrayOfBinary[arrayOfBinary.length - 11] == '1') {
                        BleResponseUtils.addFault("Fault raised by MCS when Motor reverse speed is out of threshold limits", "1", motorAllFaultlist);
                    } else {
                        BleResponseUtils.addFault("Fault raised by MCS when Motor reverse speed is out of threshold limits", "0", motorAllFaultlist);
                    }
                    vehicleInfoCommandResponse.setMotorFaults(motorAllFaultlist);
                }
                break;

            case "2E": // Throttle Fault Flags (1 byte)
                if (dataSize.size() == 1) {
                    // One byte padded to 8 bits; each of bits 0, 1 and 2 adds an entry, and when
                    // set also passes the response to addFlaggedFault and sets the critical flag.
                    int faultId = Integer.parseInt(dataSize.get(0), 16);
                    String binaryString = Integer.toBinaryString(faultId);
                    String doubleAppTxnMsg1 = Strings.padStart(binaryString, 8, '0');
                    char[] arrayOfBinary = doubleAppTxnMsg1.toCharArray();
                    ArrayList<AllFaultDataModels> throttleAllFaultlist = new ArrayList<>();

                    if (arrayOfBinary[arrayOfBinary.length - 1] == '1') {
                        BleResponseUtils.addFlaggedFault(" Open circuit fault in throttle position sensor", "1", throttleAllFaultlist, vehicleInfoCommandResponse, true);
                        vehicleInfoCommandResponse.setCriticalFlagDidFired(true);
                    } else {
                        BleResponseUtils.addFault(" Open circuit fault in throttle position sensor", "0", throttleAllFaultlist);
                    }

                    if (arrayOfBinary[arrayOfBinary.length - 2] == '1') {
                        BleResponseUtils.addFlaggedFault("Short to ground fault in throttle position sensor", "1", throttleAllFaultlist, vehicleInfoCommandResponse, true);
                        vehicleInfoCommandResponse.setCriticalFlagDidFired(true);
                    } else {
                        BleResponseUtils.addFault("Short to ground fault in throttle position sensor", "0", throttleAllFaultlist);
                    }

                    if (arrayOfBinary[arrayOfBinary.length - 3] == '1') {
                        BleResponseUtils.addFlaggedFault("Short to battery fault in throttle position sensor", "1", throttleAllFaultlist, vehicleInfoCommandResponse, true);
                        vehicleInfoCommandResponse.setCriticalFlagDidFired(true);
                    } else {
                        BleResponseUtils.addFault("Short to battery fault in throttle position sensor", "0", throttleAllFaultlist);
                    }
                    vehicleInfoCommandResponse.setThrottleFaults(throttleAllFaultlist);
                }

                break;

            case "2F": // Brake Fault Flags (1 byte)
                if (dataSize.size() == 1) {
                    // Same one-byte layout as tag 2E, for the brake: bits 0 to 2, each setting the
                    // critical flag when set.
                    int faultId = Integer.parseInt(dataSize.get(0), 16);
                    String binaryString = Integer.toBinaryString(faultId);
                    String doubleAppTxnMsg1 = Strings.padStart(binaryString, 8, '0');
                    char[] arrayOfBinary = doubleAppTxnMsg1.toCharArray();
                    ArrayList<AllFaultDataModels> brakeAllFaultlist = new ArrayList<>();

                    if (arrayOfBinary[arrayOfBinary.length - 1] == '1') {
                        BleResponseUtils.addFlaggedFault("Brake Open circuit fault", "1", brakeAllFaultlist, vehicleInfoCommandResponse, true);
                        vehicleInfoCommandResponse.setCriticalFlagDidFired(true);
                    } else {
                        BleResponseUtils.addFault("Brake Open circuit fault", "0", brakeAllFaultlist);
                    }

                    if (arrayOfBinary[arrayOfBinary.length - 2] == '1') {
                        BleResponseUtils.addFlaggedFault("Brake Short to ground fault", "1", brakeAllFaultlist, vehicleInfoCommandResponse, true);
                        vehicleInfoCommandResponse.setCriticalFlagDidFired(true);
                    } else {
                        BleResponseUtils.addFault("Brake Short to ground fault", "0", brakeAllFaultlist);
                    }

                    if (arrayOfBinary[arrayOfBinary.length - 3] == '1') {
                        BleResponseUtils.addFlaggedFault("Brake Short to battery fault", "1", brakeAllFaultlist, vehicleInfoCommandResponse, true);
                        vehicleInfoCommandResponse.setCriticalFlagDidFired(true);
                    } else {
                        BleResponseUtils.addFault("Brake Short to battery fault", "0", brakeAllFaultlist);
                    }
                    vehicleInfoCommandResponse.setBrakeFaults(brakeAllFaultlist);

                }

                break;

            case "41": // Operation mode
                // 0 to 3 map to park, ride, relocation and swap; any other value reads as the
                // FAULT mode.
                int oMode = Integer.parseInt(dataSize.get(0), 16);
                if (oMode == 0) {
                    vehicleInfoCommandResponse.setVehicleOperatingMode(AppConstants.VehicleMode.PARK);
                } else if (oMode == 1) {
                    vehicleInfoCommandResponse.setVehicleOperatingMode(AppConstants.VehicleMode.RIDE);
                } else if (oMode == 2) {
                    vehicleInfoCommandResponse.setVehicleOperatingMode(AppConstants.VehicleMode.RELOCATION);
                } else if (oMode == 3) {
                    vehicleInfoCommandResponse.setVehicleOperatingMode(AppConstants.VehicleMode.SWAP);
                } else {
                    vehicleInfoCommandResponse.setVehicleOperatingMode(AppConstants.VehicleMode.FAULT);
                }
                Timber.d("Vehicle Operation Mode=> " + oMode);
                break;

            case "44": // GPS Latitude (4 bytes + 1 direction)
                if (dataSize.size() == 5) {
                    // Divided by 1000000: 00BC614E, 12345678, gives about 12.345678. Float keeps
                    // only about seven significant digits, so the last printed decimals can differ
                    // from the raw value.
                    float latVal = new BigInteger(dataSize.get(0) + dataSize.get(1) + dataSize.get(2) + dataSize.get(3), 16).intValue() / 1000000f;
                    // The fifth byte is taken as a character code for the direction, so 4E gives
                    // N.
                    char direction = (char) Integer.parseInt(dataSize.get(4), 16);
                    vehicleInfoCommandResponse.setGpsLatitude(String.format(("%.6f"), latVal) + " " + direction);
                }
                break;

            case "45": // GPS Longitude (4 bytes + 1 direction)
                if (dataSize.size() == 5) {
                    float val1 = new BigInteger(dataSize.get(0) + dataSize.get(1) + dataSize.get(2) + dataSize.get(3), 16).intValue() / 1000000f;
                    char direction = (char) Integer.parseInt(dataSize.get(4), 16);
                    vehicleInfoCommandResponse.setGpsLongitude(String.format("%.6f", val1) + " " + direction);
                }

                break;

            case "49": // GPS Speed (2 bytes)
                if (dataSize.size() == 2) {
                    // Printed as the raw whole number with one decimal, 001E giving 30.0, with no
                    // scale and no unit.
                    int speedVal = new BigInteger(dataSize.get(0) + dataSize.get(1), 16).intValue();
                    vehicleInfoCommandResponse.setGpsSpeed(String.format("%.1f", (float) speedVal));
                }
                break;

            case "69": // GSM Signal Strength (1 byte)
                // Stored as the plain decimal value of the byte, FF giving 255.
                vehicleInfoCommandResponse.setGsmSignalStrength(String.valueOf(Integer.parseInt(dataSize.get(0), 16)));
                break;

            case "75": // Ignition
                int iValue = Integer.parseInt(dataSize.get(0), 16);
                Timber.d("Ignition Status=> " + iValue);

                // The raw value goes into the caller's intent as IGNITION_STATUS; any nonzero
                // value reads as ON.
                intent.putExtra("IGNITION_STATUS", iValue);
                if (iValue == 0) {
                    vehicleInfoCommandResponse.setIgnitionStatus("OFF");
                } else {
                    vehicleInfoCommandResponse.setIgnitionStatus("ON");
                }
                break;

            case "76": // Wheel
                int wValue = Integer.parseInt(dataSize.get(0), 16);
                Timber.d("Wheel Status=> " + wValue);
                if (wValue == 0) {
                    vehicleInfoCommandResponse.setWheelLockStatus("UNLOCKED");
                } else {
                    vehicleInfoCommandResponse.setWheelLockStatus("LOCKED");
                }
                // The raw value goes into the caller's intent as WHEEL_STATUS; 0 reads as UNLOCKED
                // and any other value as LOCKED.
                intent.putExtra("WHEEL_STATUS", wValue);
                break;

            case "77": // TEL Fault Flags (4 bytes)
                if (dataSize.size() == 4) {
                    // Same 32-bit layout and parse limit as tag 13. Bits 0, 3, 4, 5 and 6 go
                    // through addFlaggedFault; bit 11 sets the critical flag and sends a
                    // CRITICAL-FAULT_DETECTED event.
                    int faultId = Integer.parseInt(dataSize.get(0) + dataSize.get(1) + dataSize.get(2) + dataSize.get(3), 16);
                    String binaryString = Integer.toBinaryString(faultId);
                    String doubleAppTxnMsg1 = Strings.padStart(binaryString, 32, '0');
                    char[] arrayOfBinary2 = doubleAppTxnMsg1.toCharArray();
                    ArrayList<AllFaultDataModels> TELAllFaultlist = new ArrayList<>();

                    if (arrayOfBinary2[arrayOfBinary2.length - 1] == '1') {
                        BleResponseUtils.addFlaggedFault("Timed out of BMS CAN Message", "1", TELAllFaultlist, vehicleInfoCommandResponse, true);
                    } else {

                        BleResponseUtils.addFault("Timed out of BMS CAN Message", "0", TELAllFaultlist);

                    }

                    if (arrayOfBinary2[arrayOfBinary2.length - 2] == '1') {
                        BleResponseUtils.addFault("BMS authentication error", "1", TELAllFaultlist);

                    } else {

                        BleResponseUtils.addFault("BMS authentication error", "0", TELAllFaultlist);

                    }

                    if (arrayOfBinary2[arrayOfBinary2.length - 3] == '1') {
                        BleResponseUtils.addFault("BMS software mismatch", "1", TELAllFaultlist);

                    } else {

                        BleResponseUtils.addFault("BMS software mismatch", "0", TELAllFaultlist);

                    }

                    if (arrayOfBinary2[arrayOfBinary2.length - 4] == '1') {
                        BleResponseUtils.addFlaggedFault("Time out of MCS CAN message", "1", TELAllFaultlist, vehicleInfoCommandResponse, true);

                    } else {

                        BleResponseUtils.addFault("Time out of MCS CAN message", "0", TELAllFaultlist);

                    }

                    if (arrayOfBinary2[arrayOfBinary2.length - 5] == '1') {
                        BleResponseUtils.addFlaggedFault("MCS is not ready", "1", TELAllFaultlist, vehicleInfoCommandResponse, true);

                    } else {

                        BleResponseUtils.addFault("MCS is not ready", "0", TELAllFaultlist);

                    }
                    if (arrayOfBinary2[arrayOfBinary2.length - 6] == '1') {
                        BleResponseUtils.addFlaggedFault("MCS is not enabled", "1", TELAllFaultlist, vehicleInfoCommandResponse, true);

                    } else {

                        BleResponseUtils.addFault("MCS is not enabled", "0", TELAllFaultlist);

                    }
                    if (arrayOfBinary2[arrayOfBinary2.length - 7] == '1') {
                        BleResponseUtils.addFlaggedFault("Drivetrain status error", "1", TELAllFaultlist, vehicleInfoCommandResponse, true);

                    } else {

                        BleResponseUtils.addFault("Drivetrain status error", "0", TELAllFaultlist);

                    }

                    if (arrayOfBinary2[arrayOfBinary2.length - 8] == '1') {
                        BleResponseUtils.addFault("BMS emergency off request from TEL", "1", TELAllFaultlist);

                    } else {

                        BleResponseUtils.addFault("BMS emergency off request from TEL", "0", TELAllFaultlist);

                    }
                    if (arrayOfBinary2[arrayOfBinary2.length - 9] == '1') {
                        BleResponseUtils.addFault("TEL general alarm", "1", TELAllFaultlist);

                    } else {

                        BleResponseUtils.addFault("TEL general alarm", "0", TELAllFaultlist);

                    }


                    if (arrayOfBinary2[arrayOfBinary2.length - 10] == '1') {
                        AllFaultDataModels allFaultDataModels = new AllFaultDataModels("Remote immobilization command is set because of vehicle is not drivable", "1");
                        TELAllFaultlist.add(allFaultDataModels);
                        vehicleInfoCommandResponse.setCriticalFlagDidFired(true);
                        //add fault description
                        eventBodyA.setFaultDescription("Remote immobilization command is set because of vehicle is not drivable");
                        CommonApiRepo.trackEvent("CRITICAL-FAULT_DETECTED", eventBodyA);
                        allFaultDataModels = new AllFaultDataModels("Remote immobilization command is set because of vehicle is not drivable", "0");
                        TELAllFaultlist.add(allFaultDataModels);
                    }

                    if (arrayOfBinary2[arrayOfBinary2.length - 11] == '1') {
                        BleResponseUtils.addFault("48V supply not available to TEL", "1", TELAllFaultlist);
                    } else {
                        BleResponseUtils.addFault("48V supply not available to TEL", "0", TELAllFaultlist);
                    }
                    if (arrayOfBinary2[arrayOfBinary2.length - 12] == '1') {
                        AllFaultDataModels allFaultDataModels = new AllFaultDataModels("48V supply not available from long", "1");
                        TELAllFaultlist.add(allFaultDataModels);
                        eventBodyA.setFaultDescription("48V supply not available from long");
                        CommonApiRepo.trackEvent("CRITICAL-FAULT_DETECTED", eventBodyA);
                        vehicleInfoCommandResponse.setCriticalFlagDidFired(true);
                    } else {
                        BleResponseUtils.addFault("48V supply not available from long", "0", TELAllFaultlist);
                    }

                    vehicleInfoCommandResponse.setFaultTEL(TELAllFaultlist);
                    Arrays.toString(arrayOfBinary2);
                }
                break;

            case "78": // Internal battery voltage
                if (dataSize.size() == 2) {
                    // Scaled by 0.01: 04B0, 1200, gives 12.00V; only a list of exactly two entries
                    // is read.
                    float tBattVal = new BigInteger(dataSize.get(0) + dataSize.get(1), 16).intValue();
                    //0.01 multiplier
                    float tBatt = tBattVal * 0.01f;
                    vehicleInfoCommandResponse.setInternalBatteryVoltage(String.format("%.2f", tBatt) + "V");
                }
                break;

            case "79": // External battery voltage
                if (dataSize.size() == 2) {
                    float eBattVal = new BigInteger(dataSize.get(0) + dataSize.get(1), 16).intValue();
                    // Same scale and size rule as tag 78.
                    float eBatt = eBattVal * 0.01f;
                    vehicleInfoCommandResponse.setExternalBatteryVoltage(String.format("%.2f", eBatt) + "V");

                }
                break;

            case "7A": // Internal battery status
                // 0 reads as Discharging and any other value as Charging.
                int intBatVal = Integer.parseInt(dataSize.get(0), 16);
                if (intBatVal == 0) {
                    vehicleInfoCommandResponse.setInternalBatteryChargeStatus("Discharging");
                } else {
                    vehicleInfoCommandResponse.setInternalBatteryChargeStatus("Charging");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Saves the found device, derives macBytes from its address and posts message 1 after 200 ms
     * to connect; rssi is only stored in the saved model, and a device already known to the stack
     * arrives with 0.
     */
    public final void onDeviceFound(BluetoothDevice device, Integer rssi) {
        // saveDeviceModel needs localStorage and gson, which are set in onCreate, so this must not
        // run before the service is created.
        saveDeviceModel(new MapBLEImeiMacModel(device.getAddress(), device.getName(), rssi, device));
        this.device = device;
        String address = device.getAddress();
        try {
            // The six hex pairs are written twice, at 0 to 5 and again at 6 to 11, with byte 12
            // left 0: 01:23:45:67:89:AB gives 01 23 45 67 89 AB 01 23 45 67 89 AB 00. Pairs above
            // 7F become negative bytes, AB being -85.
            String[] bytesInString = address.split(":");
            macBytes = new byte[13];
            for (int i = 0; i < 6; i++) {
                int b1 = Integer.parseInt(bytesInString[i], 16);
                macBytes[i] = (byte) b1;
                macBytes[i + 6] = macBytes[i];
            }
            macBytes[12] = 0x00;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Timber.d("SCAN_MATCH Device : " + device.getAddress() + " " + device.getName());
        EventBus.getDefault().post(new BleEvents("BLE-SCAN-MATCH-FOUND"));
        // The 200 ms delay queues the connect behind whatever commandHandler already holds, so it
        // runs after the current message finishes.
        commandHandler.sendEmptyMessageDelayed(1, 200L);
    }

    /**
     * Broadcasts the given action using the shared intent.
     *
     * @param action is type of string
     */
    public final void sendActionBroadcast(String action) {
        action.equalsIgnoreCase("ignition_on");
        // Uses the shared intent field, so the action set here replaces whatever sendPacket's
        // no-client path last set on it.
        intent.setAction(action);
        sendBroadcast(intent);
        Timber.d("createAndSendBroadcast : ".concat(action));
    }

    /**
     * Utilise this method to call the appropriate methods for scanning and connecting the bike.
     *
     * @param macAddress corresponds to MAC address of the bike.
     */
    public final void startDirectConnect(String macAddress) {
        Timber.d("is Connected : false");
        // The stored device is cleared before scanning, so the saved model only describes the
        // device this attempt finds; the scan reads the macAddress field, not this parameter.
        saveDeviceModel(null);
        if (!TextUtils.isEmpty(macAddress)) {
            Timber.d(" scanner called  from direct connect");
            commandHandler.sendEmptyMessageDelayed(0, 200L);
        } else {
            Timber.d(" scanner called from direct connect");
            commandHandler.sendEmptyMessageDelayed(0, 200L);
        }
    }

    /**
     * Tears the link down but keeps the service running: clears both flags, disconnects and closes
     * the client, then broadcasts disconnect and posts DisconnectBLE. val is only logged, each
     * caller passing its own number. With no client it only sends the broadcast and the post.
     */
    public final void disconnectBle(int val) {
        try {
            isScanning = Boolean.FALSE;
            if (gatt != null) {
                // disconnect ends the link, and close then releases the client for good, so the
                // field is cleared rather than kept for reuse.
                gatt.disconnect();
                gatt.close();
                gatt = null;
            }
            isConnected = Boolean.FALSE;

            Timber.d("Disconnect " + val);
            Timber.d("Disconnect and close ble");
            sendBroadcast(new Intent("disconnect"));
            EventBus.getDefault().post(new DisconnectBLE());

        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().log(e.getMessage());
        }
    }

    /**
     * Same teardown as disconnectBle but with no broadcast and no event post, followed by
     * stopSelf; a later start intent makes Android create the service again.
     */
    public final void disconnectAndStop() {
        try {
            isConnected = Boolean.FALSE;
            isScanning = Boolean.FALSE;
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
                gatt = null;
            }
            stopSelf();
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().log(e.getMessage());
        }

    }

    /**
     * Builds an analytics event with the given name and queues it for sending.
     *
     * @param event name of the event
     */
    public final void sendEvent(String event) {
        // Building and queuing happen in one call, so the shared eventData is turned into JSON
        // before any later call refills it.
        try {
            enqueueEventWork(buildEventData(event));
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    // BLUETOOTH
    public final void initBluetoothAdapter() {
        // getAdapter returns null on hardware without Bluetooth, which onCreate checks;
        // requireNonNull throws only when the system service itself is missing.
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        bluetoothAdapter = Objects.requireNonNull(bluetoothManager).getAdapter();

    }

    /**
     * Fills the shared event model with the given event name and the current user, location and device data.
     *
     * @param event name of the event
     */
    public final EventModelData buildEventData(String event) {


        try {


            // One EventModelData is reused: its body and name are cleared and refilled on each
            // call, which works because enqueueEventWork serializes it at once.
            if (eventData == null)
                eventData = new EventModelData();
            else {
                eventData.setEventBody(null);
                eventData.setEvtName("");
            }
            eventData.setEvtName(event);
            EventBody eventBody = new EventBody();

            eventBody.setVersion(ResponseCodes.platformVersion);
            eventBody.setSourcetype("android");
            // The last known position comes from LocationHelper; if that throws, the catch below
            // returns the model with the new name and a null body, since the body is only attached
            // at the end.
            LatLng lastKnownLatLng = new LatLng(LocationHelper.getInstance().getLatLng().latitude, LocationHelper.getInstance().getLatLng().longitude);
            eventBody.setLatitude(lastKnownLatLng.latitude);
            eventBody.setLongitude(lastKnownLatLng.longitude);

            // User fields, the journey ID included, are only filled when someone is logged in and
            // a user is stored.
            if (LocalStorage.getInstance(this).isLoggedIn()) {
                User user = LocalStorage.getInstance(this).getUser();
                if (user != null) {
                    if (user.getHashId() != null) eventBody.setHashId(user.getHashId());
                    eventBody.setName(user.getName() + " " + user.getSurname());
                    eventBody.setEmail(user.getEmail());
                    eventBody.setPhone(user.getPhone());
                    eventBody.setPhoneCountryCode(user.getPhoneCountryCode());
                    eventBody.setJourney_id(YuluConsumerApplication.getInstance().journeyId);
                }
            }

            eventBody.setMacAddress(macAddress);
            eventBody.setAndroidBleServiceName("YuluConnectBackgroundServiceV2");
            eventBody.setCity(LocalStorage.getInstance(this).getCity());
            eventBody.setUserCity(LocalStorage.getInstance(this).getCity());
            // Seconds since the epoch: milliseconds divided by 1000, the remainder dropped.
            eventBody.setTimestamp(new Date().getTime() / 1000L);

            /*to set the old event name for the event */
            if (MoEngageEventSettings.INSTANCE.hasOldEventName(event)) {
                eventBody.setOldEventName(MoEngageEventSettings.INSTANCE.getOldEventName(event));
            }
            eventData.setEventBody(eventBody);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return eventData;
    }

    /**
     * Utilise this method to start worker class and send analytix data .
     *
     * @param eventModel corresponds to EventModelData instance
     */
    public final void enqueueEventWork(EventModelData eventModel) {
        // The model travels as JSON under event, with forced set to false; WorkManager caps Data
        // at 10240 bytes and build throws IllegalStateException above that.
        final OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(TrackEventsWorker.class)
                .setInputData(new Data.Builder()
                        .putString("event", new Gson().toJson(eventModel))
                        .putBoolean("forced", false)
                        .build())
                .build();

        final WorkManagerImpl workManager = WorkManagerImpl.getInstance(getApplicationContext());

        workManager.enqueue(workRequest);

    }

    /**
     * Utilise this method to save model details
     *
     * @param deviceModel the device to store, or null to clear the stored one
     */
    public final void saveDeviceModel(MapBLEImeiMacModel deviceModel) {
        // Null stores an empty string rather than removing the entry; a model is stored as its
        // Gson JSON. Both paths need localStorage and gson from onCreate.
        if (deviceModel == null) {
            localStorage.setMappedBleDevice("");
        } else {
            String mapDevicetoJson = gson.toJson(deviceModel);
            localStorage.setMappedBleDevice(mapDevicetoJson);
        }
    }

    /**
     * Asks the vehicle for the session key: the command handler's message 6 sends the session key
     * request packet.
     */
    public final void getSessionKey() {
        commandHandler.sendEmptyMessage(6);
    }

    public final void sendPacket(byte[] cmd) {

        try {
            // With no client the method skips the frame and ends in the disconnect broadcast at
            // the bottom.
            if (gatt != null) {


                // The length is cast to byte, so lengths above 127 read as negative and above 255
                // wrap, 300 giving 44.
                tmeMsgLen[1] = (byte) cmd.length;

                // Frame before encryption is header, command, then the CRC of both: were the
                // header two bytes and the command five, the pre-blob would be 7 bytes and the
                // blob 9, with the CRC in bytes 7 and 8.
                byte[] tmePreBlob = new byte[tmeMsgLen.length + cmd.length];
                System.arraycopy(tmeMsgLen, 0, tmePreBlob, 0, tmeMsgLen.length);
                System.arraycopy(cmd, 0, tmePreBlob, tmeMsgLen.length, cmd.length);

                byte[] checksum = CRCUtil.calculateCrc(tmePreBlob);
                byte[] blob = new byte[tmePreBlob.length + 2];
                System.arraycopy(tmePreBlob, 0, blob, 0, tmePreBlob.length);
                // Only the first two CRC bytes are appended, the same two that
                // onCharacteristicChanged checks on replies.
                System.arraycopy(checksum, 0, blob, tmePreBlob.length, 2);

                // Encrypts under the current sessionKey, so a command sent after a key reply uses
                // the new key; a null result broadcasts disconnect without closing the client.
                byte[] encryptedBlob = YCCryptoKt.crypt(blob, true, ycaData, sessionKey, macBytes);
                if (encryptedBlob == null) {
                    sendBroadcast(new Intent("disconnect"));
                    return;
                }

                // Sized as the blob plus four, so tmeMsgStart and tmeMsgEnd must total four bytes
                // or arraycopy throws IndexOutOfBoundsException, which the NullPointerException
                // catch below does not handle.
                byte[] completeRequest = new byte[encryptedBlob.length + 4];
                System.arraycopy(tmeMsgStart, 0, completeRequest, 0, tmeMsgStart.length);
                System.arraycopy(encryptedBlob, 0, completeRequest, tmeMsgStart.length, encryptedBlob.length);
                System.arraycopy(tmeMsgEnd, 0, completeRequest, tmeMsgStart.length + encryptedBlob.length, tmeMsgEnd.length);

                writeToGatt(completeRequest);
                return;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            return;
        }
        // no GATT connection available
        try {
            // Sets disconnect on the shared intent field and broadcasts it.
            intent.setAction("disconnect");
            sendBroadcast(intent);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public final void writeToGatt(byte[] completeRequest) {
        if (gatt == null) return;

        // The service and write characteristic are looked up on each write, so a client without
        // them is closed here with code 13 or 14.
        BluetoothGattService s = gatt.getService(GattAttributes.YC_SERVICE_UUID);
        if (s == null) {
            Timber.d("YC service not found!");
            disconnectBle(13);
            return;
        }

        BluetoothGattCharacteristic c = s.getCharacteristic(GattAttributes.YC_WRITE_CHARACTERISTIC_UUID);
        if (c == null) {
            Timber.d("YC Write charateristic not found!");
            disconnectBle(14);
            return;
        }
        c.setValue(completeRequest);
        // The Android GATT client allows one outstanding operation, so a write issued while
        // another is still pending returns false, which here broadcasts ERROR_133 and ends the
        // link with code 15.
        boolean status = gatt.writeCharacteristic(c);
        Timber.d("write TXchar - status=%s", status);
        if (!status) {
            sendBroadcast(new Intent("ERROR_133"));
            disconnectBle(15);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The listener overrides nothing, so apiRepo reports no responses back to this service.
        apiRepo = new CommonApiRepo(new CommonApiRepo.ApiResponseListener() {
        });
        localStorage = LocalStorage.getInstance(this);
        gson = new Gson();
        // Replaces the default 8 with a remote config long, used as the scan timeout in
        // milliseconds.
        scanTimeout = YuluConsumerApplication.getInstance().remoteConfig.getLong("BLE_DEFAULT_TIME_OUT_TO_SERVER_END_RIDE");

        Timber.d("Ev Background service onCreate().");
        // Without BLE support disconnectBle(9) broadcasts disconnect and the adapter stays null,
        // so the check below also stops the service.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {

            Timber.d("Your device does not support bluetooth 4.0");
            disconnectBle(9);

        } else {
            initBluetoothAdapter();
        }
        // Also reached on hardware where getAdapter returned null; no scan or connect is possible
        // then.
        if (bluetoothAdapter == null) {
            Timber.d("Failed to connect to phone bluetooth");
            stopSelf();
        }

    }

    @Override
    public final void onDestroy() {
        try {
            // Both timeouts and any scan are stopped so no task or callback runs after the service
            // is gone.
            connectHandler.removeCallbacks(connectTimeoutTask);
            if (bluetoothAdapter != null && bluetoothAdapter.getBluetoothLeScanner() != null) {
                //stop any unattended scans
                bluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
                Timber.d("scanner stopped");
            }
            scanHandler.removeCallbacks(scanTimeoutTask);
            //disconnect if connected
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
                gatt = null;
            }

            Timber.d("Service Destroy vv");
            super.onDestroy();
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().log(Objects.requireNonNull(e.getMessage()));
        }

    }

    @Override
    public final int onStartCommand(Intent intent, int Flags, int startId) {

        // START_STICKY lets the system restart the service with a null intent, which this check
        // turns into a no-op.
        if (intent != null) {
            Timber.d("Service1 03 ");
            if (gatt != null) {
                Timber.d("Service1 04 " + gatt);
            }
            // The adapter is fetched again on every start, so a Bluetooth restart since the last
            // command is picked up.
            initBluetoothAdapter();
            // macAddress, doConnectGatt and action are replaced by every start intent, including
            // disconnect ones, and a link already in progress reads the new values.
            macAddress = intent.getStringExtra("macAddress");
            doConnectGatt = intent.getBooleanExtra("doConnectGatt", false);
            action = intent.getAction();

            Timber.d("Service1 05 " + action);
            Timber.d("Service received command for " + macAddress + "\nDirect Connect " + doConnectGatt.toString() + "\nAction" + action + "\nBLE connection Connected - " + isConnected.toString());

            Timber.d("onStartCommand action: " + action);

            // A start intent without an action throws NullPointerException in this string switch.
            switch (action) {
                // disconnect falls through and is handled exactly like disconnect_close.
                case "disconnect":

                case "disconnect_close":
                    Timber.d("Disconnect EV");
                    commandHandler.sendEmptyMessageDelayed(5, 200L);
                    break;
                case "connect":
                    Timber.d("Service CONNECT_EV 1");
                    // Only a fresh link starts from the default key; a live link keeps the key it
                    // was given.
                    if (!isConnected) {
                        sessionKey = Arrays.copyOf(tmeDefaultKey, tmeDefaultKey.length);
                    }
                    macAddress = intent.getStringExtra("macAddress");
                    // doConnectGatt true always clears the stored device and scans; false requests
                    // status on a live link and scans otherwise; a null address in either case
                    // ends in disconnectBle.
                    if (doConnectGatt) {
                        if (macAddress != null) {
                            Timber.d("Direct connect on Device");
                            startDirectConnect(macAddress);
                        } else {
                            Timber.d("Mac Address can not be Empty");
                            disconnectBle(11);
                        }
                    } else if (macAddress != null) {
                        if (isConnected) {
                            commandHandler.sendEmptyMessageDelayed(8, 200L);
                        } else {
                            commandHandler.sendEmptyMessageDelayed(0, 200L);
                        }
                    } else {
                        Timber.d("Mac Address can not be Empty");
                        disconnectBle(12);
                    }

                    break;

                case "GET_STATUS":
                    Timber.d("GET STATUS");
                    // Status is asked for at once on a live link; otherwise message 0 connects
                    // first, and the request is not repeated after the link comes up.
                    if (isConnected) {
                        commandHandler.sendEmptyMessageDelayed(8, 200L);
                    } else commandHandler.sendEmptyMessageDelayed(0, 200L);
                    break;

                case "lock":
                    Timber.d("Locking EV");
                    // On a live link the lock goes out now under the current key; otherwise the
                    // link is made first and, if a session key reply arrives, the lock is sent
                    // from there because action is lock.
                    if (isConnected) {
                        Timber.d("is Connected : true");
                        commandHandler.sendEmptyMessageDelayed(3, 200L);
                    } else
                        startDirectConnect(macAddress);
                    break;

                case "unlock":
                    if (isConnected) {
                        Timber.d("UNLOCK command executed");
                        commandHandler.sendEmptyMessageDelayed(2, 200L);
                        Timber.d("Unlocking EV");
                    } else {
                        startDirectConnect(macAddress);
                        Timber.d("connectIfDoConnectFalse  executed");
                    }

                    break;

                case "ignition_on":
                    Timber.d("Ignition on EV");
                    if (isConnected) {
                        commandHandler.sendEmptyMessageDelayed(4, 200L);
                    } else
                        startDirectConnect(macAddress);
                    break;
                // Reset and open seat are queued whether or not a link exists; without one
                // sendPacket only broadcasts disconnect.
                case "DEVICE_RESET":
                    Timber.d("DEVICE RESET");
                    commandHandler.sendEmptyMessageDelayed(10, 200L);
                    break;
                case "open_seat_lock":
                    Timber.d("OPEN SEAT EV");
                    commandHandler.sendEmptyMessageDelayed(7, 200L);
                    break;
                default:
                    break;

            }
        }
        return START_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and is driven only by start intents.
        return null;
    }

}
