/*
 * Runs a Bluetooth LE session with a lock whose MAC address comes in the start intent: scan,
 * connect, discover the lock's service, enable notifications, fetch a session token, then either
 * query lock status or unlock. Each stage is driven by GATT and scan callbacks that post numbered
 * messages to messageHandler on the main looper after 200 ms (7 scan, 6 connect, 4 status, 1
 * unlock, 2 unlocked, 0 disconnect). Every frame sent or received is one 16-byte AES/ECB block
 * under GattAttributes.JIMI_KEY, and the token returned by the lock is copied into later commands.
 * Results leave the service as broadcasts and EventBus events.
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
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.bluetooth.GattAttributes;
import app.talvelor.bike.eventbus.DialogStateChangeEvent;
import app.talvelor.bike.eventbus.DisconnectBLE;
import app.talvelor.bike.eventbus.UnLockEvent;
import app.talvelor.bike.models.requestObjects.RideStatusConnectingRequest;
import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.util.LocalStorage;
import app.talvelor.bike.util.Util;

import java.util.Arrays;
import java.util.Date;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class JimiBLEBackgroundService extends Service {

    /**
     * Message code 0 on messageHandler; handling it only calls disconnect().
     */
    public static final int STATE_NONE = 0;

    public BluetoothAdapter bluetoothAdapter;
    public BluetoothGatt bluetoothGatt;
    /**
     * Filled from bytes 3..6 of the decrypted token reply and copied into every later status or
     * unlock frame.
     */
    public final byte[] token = new byte[4];
    /**
     * Both are set in onServicesDiscovered; sendEncrypted writes to commandCharacteristic, and the
     * lock's replies arrive as notifications on notifyCharacteristic.
     */
    public BluetoothGattCharacteristic commandCharacteristic, notifyCharacteristic;
    public final BLEDeviceData deviceData = new BLEDeviceData();
    /**
     * Target lock address; scan results are matched against it by exact string equality, so letter
     * case must agree with what the platform reports.
     */
    public String macAddress;
    /**
     * Set from each start intent: true makes the token reply lead to a status query (message 4)
     * and lets lock status replies be handled; false leads to the unlock command (message 1).
     */
    public boolean checkLockStatus;

    @Override
    public final void onCreate() {
        super.onCreate();

        Timber.d("onCreate()");
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported; callers drive the service through start intents and get
        // results through broadcasts and EventBus.
        return null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();

        Timber.d("onLowMemory()");
    }

    @Override public final int onStartCommand(Intent intent, int flags, int startId)
    {
        Timber.d("onStartCommand()");
        checkLockStatus = intent.getBooleanExtra("checkLockStatus",false);
        boolean isForPrive = intent.getBooleanExtra("isForPrive",false);

        // A new address first drops any current link, then scanning starts 200 ms later through
        // message 7; without an address the call only updates checkLockStatus.
        if(intent.getStringExtra("macAddress") != null){
            macAddress = intent.getStringExtra("macAddress");
            disconnect();
            // start scanning for the lock
            messageHandler.sendEmptyMessageDelayed(7, 200);
        }
        // With NOT_STICKY the system does not restart the service after the process is killed, so
        // an interrupted session must be started again by the caller.
        return Service.START_NOT_STICKY;
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);

        Timber.d("onTaskRemoved()");
    }

    /**
     * Encrypts one command and writes it to the command characteristic. With NoPadding the input
     * length must be a multiple of 16; every frame built in messageHandler is exactly 16 bytes, so
     * one block goes out. Any exception leaves encryptedData null, and then nothing is written.
     * bluetoothGatt and commandCharacteristic must already be set.
     */
    public final void sendEncrypted(byte[] bytesToSend) {
        Timber.e("Data to send: " + Arrays.toString(bytesToSend));
        byte[] encryptedData = null;
        try {
            // Create Key `Secret` from text bytes
            SecretKeySpec key = new SecretKeySpec(GattAttributes.JIMI_KEY, "AES");

            // Create AES Cipher instance
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key);

            // Now, encrypt some data
            encryptedData = cipher.doFinal(bytesToSend);
        }catch (Exception e){
        }
        Timber.e("Data after encryption: " + Arrays.toString(encryptedData));
        if (encryptedData != null) {
            commandCharacteristic.setValue(encryptedData);
            bluetoothGatt.writeCharacteristic(commandCharacteristic);
        }
    }

    /**
     * Only requests the disconnect; closing the GATT client, nulling it and the broadcasts happen
     * when onConnectionStateChange reports STATE_DISCONNECTED.
     */
    public final void disconnect() {
        if (bluetoothGatt != null)
            bluetoothGatt.disconnect();
    }

    /**
     * On a result whose address matches, stops scanning, keeps the device and schedules the
     * connect step (message 6); a failed scan is restarted while the adapter is enabled.
     */
    public final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public final void onScanResult(int callbackType, ScanResult result) {
            if (result.getDevice().getAddress().equals(macAddress)) {
                bluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
                deviceData.device = result.getDevice();
                result.getDevice().getName();
                result.getRssi();

                messageHandler.sendEmptyMessageDelayed(6, 200);
            }
        }

        @Override
        public final void onScanFailed(int errorCode) {
            if (bluetoothAdapter.isEnabled()){
                bluetoothAdapter.getBluetoothLeScanner().startScan(scanCallback);
            }
        }
    };

    /**
     * Callback for the startLeScan call in message 7: the first advertisement whose address equals
     * macAddress stops the scan, stores the device and schedules the connect step (message 6).
     */
    public final BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public final void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            if (device.getAddress().equals(macAddress)) {
                Timber.d("SCAN MATCH FOUND");
                bluetoothAdapter.stopLeScan(leScanCallback);
                deviceData.device = device;
                device.getName();

                messageHandler.sendEmptyMessageDelayed(6, 200);
            }
            else{
                Timber.d("SCAN MATCH NOT FOUND");
            }
        }
    };


    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Stops the scan on every state change, in case it is still running when the link
            // changes.
            bluetoothAdapter.stopLeScan(leScanCallback);
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                Timber.d("STATE_CONNECTED");
                sendBroadcast(new Intent("ACTION_CONNECT_BLE"));
                // Service discovery must finish before the command and notify characteristics can
                // be looked up.
                gatt.discoverServices();

            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                Timber.d("STATE_DISCONNECTED");
                // Cancels the scan timeout so it cannot fire after the link is already gone.
                timeoutHandler.removeCallbacks(timeoutRunnable);
                if (bluetoothGatt != null) {
                    // Closing releases the GATT client; nulling it makes later message steps skip
                    // their writes and turns disconnect() into a no-op.
                    bluetoothGatt.close();
                    bluetoothGatt = null;
                }
                sendBroadcast(new Intent("ACTION_DISCONNECT"));
                EventBus.getDefault().post(new DisconnectBLE());
                messageHandler.sendEmptyMessageDelayed(STATE_NONE, 200);
            }
        }

        @Override
        public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Timber.d("SERVICES DISCOVERED");
                // Looks up the lock's service and its two characteristics by fixed UUIDs from
                // GattAttributes.
                BluetoothGattService gattService = gatt.getService(GattAttributes.JIMI_SERVICE_UUID);
                commandCharacteristic = gattService.getCharacteristic(GattAttributes.JIMI_COMMAND_UUID);
                notifyCharacteristic = gattService.getCharacteristic(GattAttributes.JIMI_NOTIFY_UUID);

                bluetoothGatt.setCharacteristicNotification(notifyCharacteristic, true);

                // Writing ENABLE_NOTIFICATION_VALUE to this descriptor switches notifications on;
                // the token request then goes out from onDescriptorWrite once the write completes.
                // If the lock has no such descriptor, the token request is sent at once.
                BluetoothGattDescriptor descriptor = notifyCharacteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                if (descriptor != null) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    bluetoothGatt.writeDescriptor(descriptor);
                } else {
                    sendEncrypted(GattAttributes.JIMI_TOKEN_REQUEST);
                }
            } else {
                Timber.d("SERVICES NOT DISCOVERED %s", status);
            }
        }


        @Override
        public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);

                // Only the first 16 bytes, one AES block, are decrypted; any further bytes are
                // ignored.
                byte[] value = characteristic.getValue();
                byte[] x = new byte[16];
                System.arraycopy(value, 0, x, 0, 16);

                Timber.d("Text To Decryption character value: " + Arrays.toString(value) + " :: copy to value x >> " +   Arrays.toString(x));

                byte[] textToDecryption = x;
                byte[] RawServerKey = GattAttributes.JIMI_KEY;

                byte[] encryptedData = null;
                try {
                    // Create Key `Secret` from text bytes
                    SecretKeySpec key = new SecretKeySpec(RawServerKey, "AES");

                    // Create AES Cipher instance
                    Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
                    cipher.init(Cipher.DECRYPT_MODE, key);

                    // Now, decrypt the data
                    encryptedData = cipher.doFinal(textToDecryption);
                }catch (Exception e){
                }

                Timber.d("Text after Decryption of x: " + Arrays.toString(encryptedData));

                // Replies are told apart by decrypted bytes 0 and 1; byte 2 is not read, and the
                // payload starts at byte 3.
                if (encryptedData != null && encryptedData.length == 16) {
                    // Response of requesting token
                    if (encryptedData[0] == 0x06 && encryptedData[1] == 0x02) {
                        token[0] = encryptedData[3];
                        token[1] = encryptedData[4];
                        token[2] = encryptedData[5];
                        token[3] = encryptedData[6];

                        Timber.d("token value after read character : " + Arrays.toString(token));

                        if (checkLockStatus) {
                            messageHandler.sendEmptyMessageDelayed(4, 200);
                        } else {
                            messageHandler.sendEmptyMessageDelayed(1, 200);
                        }
                    }

                    // Response of request to unlock the lock
                    else if (encryptedData[0] == 0x05 && encryptedData[1] == 0x02) {
                        // Byte 3 equal to 0 means the unlock succeeded, which schedules the server
                        // report (message 2); other values are not acted on.
                        if (encryptedData[3] == 0) {
                            messageHandler.sendEmptyMessageDelayed(2, 200);
                        }
                    }

                    // Built in battery response
                    else if (encryptedData[0] == 0x05 && encryptedData[1] == 0x08) {
                        byte batterylevel = encryptedData[3];

                    }

                    // Lock status reported by the device
                    else if (encryptedData[0] == 0x05 && encryptedData[1] == 0x0F && checkLockStatus) {
                        if (encryptedData[3] == 0)
                            sendBroadcast(new Intent("ACTION_BLE_LOCK_OPEN_STATUS"));
                        else
                            sendBroadcast(new Intent("ACTION_LOCK_CLOSE"));

                        disconnect();
                    }
                }

        }

        @Override
        public final void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            // Runs once the notification descriptor is written, so the lock can answer the token
            // request through notifications.
            sendEncrypted(GattAttributes.JIMI_TOKEN_REQUEST);
        }
    };

    /**
     * Runs every step on the main looper; the GATT callbacks arrive on another thread and hand
     * their work here instead of writing from inside the callback.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public final void handleMessage(Message msg) {

            switch (msg.what) {
                // connect to the found lock
                case 6:
                    // Checks the format of macAddress before connecting; deviceData.device must
                    // already have been set by a scan match.
                    if (BluetoothAdapter.checkBluetoothAddress(macAddress)) {
                        Timber.d("BLE CONNECT GATT %s", macAddress);
                        // With autoConnect false this is a direct connection attempt; the outcome
                        // arrives through gattCallback.
                        bluetoothGatt = deviceData.device.connectGatt(getApplicationContext(), false, gattCallback);
                    }
                    break;

                case STATE_NONE:
                    disconnect();
                    break;

                // scan for the lock
                case 7:
                    // Fetches the adapter anew for each scan; if it is null no scan starts, but
                    // the timeout is still armed.
                    bluetoothAdapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
                    Timber.d("SCAN STARTED");
                    if (bluetoothAdapter != null)
                        bluetoothAdapter.startLeScan(leScanCallback);
                    // The 15000 ms timeout is cancelled only when a disconnect is reported, so it
                    // also ends a connected session still running after 15 s.
                    timeoutHandler.postDelayed(timeoutRunnable, 15000);
                    break;

                // request the lock status
                case 4:
                    if (bluetoothGatt != null && commandCharacteristic != null) {
                        // 16-byte status request: 2 header bytes, 2 parameter bytes, 4 token bytes
                        // and 8 zero bytes.
                        sendEncrypted(new byte[]{
                                0x05, 0x0E,
                                (byte) 0x01, (byte) 0x01,
                                token[0], token[1], token[2], token[3],
                                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00});
                    }
                    break;
                // send the unlock command
                case 1:
                    // Tells listeners the unlocking stage has begun before the command is written.
                    DialogStateChangeEvent unlockingEvent = new DialogStateChangeEvent();
                    getString(R.string.txt_unlocking);
                    EventBus.getDefault().post(unlockingEvent);
                    if (bluetoothGatt != null && commandCharacteristic != null){
                        // 16-byte unlock frame: 2 header bytes, 7 fixed bytes, the token at
                        // indices 9..12 and 3 zero bytes. Without a GATT client or command
                        // characteristic, the link is dropped instead.
                        sendEncrypted(new byte[]{
                                0x05, 0x01,
                                0x06, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30,
                                token[0], token[1], token[2], token[3],
                                0x00, 0x00, 0x00});
                    } else {
                        disconnect();
                    }
                    break;

                    // lock opened: report the unlock to the server
                    case 2: {

                        // Broadcasts the open state first, whether or not the server report below
                        // can be sent.
                        sendBroadcast(new Intent("ACTION_BLE_LOCK_OPEN_STATUS"));

                        if (Util.isNetworkAvailable(JimiBLEBackgroundService.this)) {
                            long mills = new Date().getTime();
                            // Converts to Unix seconds by integer division; for example,
                            // 1700000000999 ms becomes 1700000000.
                            long unixtime = mills / 1000;
                            // The journey id comes from the application singleton, and from the
                            // ride data in LocalStorage when that is null.
                            String mobileUnlockId = YuluConsumerApplication.getInstance().journeyId;
                            if (mobileUnlockId == null) {
                                mobileUnlockId = LocalStorage.getInstance(JimiBLEBackgroundService.this).getRideData().getJourneyId();
                            }
                            // Reports the unlock only when no open-and-keep response is stored, or
                            // when that response gives a false open journey status.
                            if (LocalStorage.getInstance(JimiBLEBackgroundService.this).getRideData().getHasOpenAndKeepResponse() == null
                            || !LocalStorage.getInstance(JimiBLEBackgroundService.this).getRideData().getHasOpenAndKeepResponse().getHasOpenJourneyResponse().getOpenJourneyStatus()
                            ) {

                                RideStatusConnectingRequest rideStatusRequest = new RideStatusConnectingRequest();
                                rideStatusRequest.setTime(unixtime);
                                rideStatusRequest.setJourneyId(mobileUnlockId);
                                rideStatusRequest.setStatus(1);
                                rideStatusRequest.setDestination_id(YuluConsumerApplication.getInstance().lastSyncTime);

                                Call<ResponseBody> callStart = RestClient.getInstance().getApi().rideStatusUnLockedOld(rideStatusRequest);
                                callStart.enqueue(new retrofit2.Callback<ResponseBody>() {
                                    @Override
                                    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> responseStart) {
                                        // Only HTTP 200 posts UnLockEvent; other codes and
                                        // failures post nothing.
                                        if (responseStart.code() == 200) {
                                            EventBus.getDefault().post(new UnLockEvent());
                                        }
                                    }

                                    @Override
                                    public final void onFailure(Call<ResponseBody> call, Throwable t) {
                                        t.getMessage();
                                    }
                                });
                            }
                        }
                        // Drops the link whether the report was queued or skipped; an enqueued
                        // call still completes by itself.
                        disconnect();
                    }
                    break;
            }
        }
    };

    /**
     * Created on the service's main thread, so the timeout runs on the main looper, the same as
     * messageHandler.
     */
    public final Handler timeoutHandler = new Handler();

    public final Runnable timeoutRunnable = new Runnable() {
        @Override
        public final void run() {

            Timber.d("20 SEC TIME OUT");
            // Stops scanning, drops any link and reports a disconnect to broadcast and EventBus
            // listeners, so the UI learns that the attempt ended even if no GATT link was ever
            // made.
            bluetoothAdapter.stopLeScan(leScanCallback);
            disconnect();

            EventBus.getDefault().post(new DisconnectBLE());
            sendBroadcast(new Intent("ACTION_DISCONNECT"));

        }
    };

    /**
     * Holds the device found by the scan until the connect step uses it.
     */
    public class BLEDeviceData {
        public BluetoothDevice device = null;
    }
}
