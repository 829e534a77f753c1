/*
 * Keeps one Bluetooth link to an Omni lock and turns its GATT events into local broadcasts.
 * connect stores the address, drops any earlier link and opens a new one. The callback then finds
 * the UART service and turns on TX notifications; onNotificationsOn announces that the link is
 * ready and writes the session request. Each answer on TX is parsed by sessionKey, and the command
 * it reports picks the broadcast. gatt and writeCharacteristic are shared by the public calls and
 * the callback, and write needs both, so unlock, lock and checkLockStatus only reach the lock
 * after services have been discovered.
 */
package app.talvelor.bike.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.talvelor.bike.yuluSyncBle.commands.Command;
import app.talvelor.bike.yuluSyncBle.commands.CommandKeys;
import app.talvelor.bike.yuluSyncBle.session.CommandResponse;
import app.talvelor.bike.yuluSyncBle.session.OmniBleSessionKey;
import timber.log.Timber;

/**
 * The Omni lock's Bluetooth link (lock type 1), shared process-wide through {@link #instance}
 * (BLEHelper, PriveMapJourneyFragment). It connects over the UART service of
 * {@link GattAttributes}, asks the lock for a session ({@link OmniBleSessionKey} frames) and
 * reports through its LocalBroadcastManager:
 * ACTION_CONNECT_BLE (services ready), ACTION_GET_LOCK_KEY (session answered),
 * ACTION_BLE_LOCK_OPEN_STATUS (lock open), ACTION_LOCK_CLOSE (lock closed),
 * ACTION_DISCONNECT (link lost or no lock to connect to).
 */
@SuppressLint("MissingPermission")
public class OmniLockBluetoothHelper {

    public static final String ACTION_CONNECT_BLE = "ACTION_CONNECT_BLE";
    public static final String ACTION_DISCONNECT = "ACTION_DISCONNECT";
    public static final String ACTION_GET_LOCK_KEY = "ACTION_GET_LOCK_KEY";
    public static final String ACTION_LOCK_CLOSE = "ACTION_LOCK_CLOSE";
    public static final String ACTION_BLE_LOCK_OPEN_STATUS = "ACTION_BLE_LOCK_OPEN_STATUS";

    public static OmniLockBluetoothHelper instance;

    public LocalBroadcastManager localBroadcastManager;

    /**
     * Holds the session state behind every frame; connect clears it before each new link, and its
     * sequence field goes into each unlock frame.
     */
    public final OmniBleSessionKey sessionKey = new OmniBleSessionKey();
    public BluetoothGatt gatt;
    public BluetoothGattCharacteristic writeCharacteristic;
    /** The last lock address connected to; connect(context, "") reconnects to it. */
    public String macAddress = "";

    /** Registers the receiver for the helper's actions (BLEHelper's name for it). */
    public void register(Context context, BroadcastReceiver receiver) {
        registerReceiver(context, receiver);
    }

    /**
     * Uses the application context, so the manager is not tied to the screen that registers; the
     * filter takes all five actions of this helper.
     */
    public void registerReceiver(Context context, BroadcastReceiver receiver) {
        localBroadcastManager = LocalBroadcastManager.getInstance(context.getApplicationContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_CONNECT_BLE);
        filter.addAction(ACTION_DISCONNECT);
        filter.addAction(ACTION_GET_LOCK_KEY);
        filter.addAction(ACTION_LOCK_CLOSE);
        filter.addAction(ACTION_BLE_LOCK_OPEN_STATUS);
        localBroadcastManager.registerReceiver(receiver, filter);
    }

    public void connect(Context context, String address) {
        // A helper that was never registered still gets a manager here, so the broadcasts from
        // connect and the callback still go out.
        if (localBroadcastManager == null) {
            localBroadcastManager = LocalBroadcastManager.getInstance(context.getApplicationContext());
        }
        // A null or empty address keeps the last one. A first call with "" and no earlier address
        // fails checkBluetoothAddress and only broadcasts ACTION_DISCONNECT.
        if (address != null && !address.isEmpty()) {
            macAddress = address;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled() || !BluetoothAdapter.checkBluetoothAddress(macAddress)) {
            Timber.d("Omni connect: no adapter or no lock address");
            broadcast(ACTION_DISCONNECT);
            return;
        }
        // Drops the earlier link before opening the next, so the helper holds one gatt at a time.
        close();
        sessionKey.clear();
        BluetoothDevice device = adapter.getRemoteDevice(macAddress);
        // autoConnect false asks for a direct connection; everything after this happens in
        // gattCallback.
        gatt = device.connectGatt(context.getApplicationContext(), false, gattCallback);
    }

    public void unlock(int userId) {
        write(buildUnlock(userId));
    }

    /** Omni locks close by hand: lock asks for the status, which answers ACTION_LOCK_CLOSE once closed. */
    public void lock() {
        write(sessionKey.buildCommand(Command.LOCK, CommandKeys.omniLockStatusKey));
    }

    public void checkLockStatus() {
        write(sessionKey.buildCommand(Command.STATUS, CommandKeys.omniLockStatusKey));
    }

    public void close() {
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
        writeCharacteristic = null;
    }

    /** The unlock frame of OmniBleSessionKey with the rider's id in its four id bytes. */
    public byte[] buildUnlock(int userId) {
        // Seconds since the epoch, written into the last four bytes of the frame, high byte first.
        long timestamp = System.currentTimeMillis() / 1000;
        // Thirteen bytes: a fixed first byte, a random byte (0..254 from nextInt(255)), the
        // session sequence, the unlock key, a fixed 8, then userId and the timestamp, each
        // big-endian; userId 258 gives 0, 0, 1, 2.
        byte[] plain = {-2, (byte) (new java.util.Random().nextInt(255) & 255), sessionKey.sequence,
                CommandKeys.omniUnlockKey, 8,
                (byte) ((userId >> 24) & 255), (byte) ((userId >> 16) & 255), (byte) ((userId >> 8) & 255), (byte) (userId & 255),
                (byte) ((timestamp >> 24) & 255), (byte) ((timestamp >> 16) & 255), (byte) ((timestamp >> 8) & 255), (byte) (timestamp & 255)};
        // The plain bytes go through xorEncode first, and the CRC is appended to the encoded
        // bytes.
        return OmniBleSessionKey.appendCrc(OmniBleSessionKey.xorEncode(plain));
    }

    public void write(byte[] frame) {
        // With no discovered write characteristic the frame is dropped, and listeners hear
        // ACTION_DISCONNECT instead.
        if (gatt == null || writeCharacteristic == null) {
            Timber.d("Omni write without a connection");
            broadcast(ACTION_DISCONNECT);
            return;
        }
        writeCharacteristic.setValue(frame);
        // The default write type asks the lock to acknowledge each write.
        writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        gatt.writeCharacteristic(writeCharacteristic);
    }

    public void broadcast(String action) {
        // Before any register or connect there is no manager, and the event is dropped.
        if (localBroadcastManager != null) {
            localBroadcastManager.sendBroadcast(new Intent(action));
        }
    }

    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt bluetoothGatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Results of the discovery arrive in onServicesDiscovered.
                bluetoothGatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                bluetoothGatt.close();
                // A late event from a gatt that connect has already replaced leaves the newer
                // link's fields alone, though ACTION_DISCONNECT is still sent.
                if (gatt == bluetoothGatt) {
                    gatt = null;
                    writeCharacteristic = null;
                }
                broadcast(ACTION_DISCONNECT);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt bluetoothGatt, int status) {
            BluetoothGattService service = bluetoothGatt.getService(GattAttributes.RX_SERVICE_UUID);
            // On a failed discovery or a missing UART service the link is dropped; the disconnect
            // then leads to the STATE_DISCONNECTED branch and ACTION_DISCONNECT.
            if (status != BluetoothGatt.GATT_SUCCESS || service == null) {
                bluetoothGatt.disconnect();
                return;
            }
            writeCharacteristic = service.getCharacteristic(GattAttributes.RX_CHARACTERISTIC_UUID);
            BluetoothGattCharacteristic notify = service.getCharacteristic(GattAttributes.TX_CHARACTERISTIC_UUID);
            if (writeCharacteristic == null || notify == null) {
                bluetoothGatt.disconnect();
                return;
            }
            // Enabling notifications locally only routes them to this callback; writing the CCC
            // descriptor asks the lock to send them. With no descriptor, the link counts as ready
            // at once.
            bluetoothGatt.setCharacteristicNotification(notify, true);
            BluetoothGattDescriptor descriptor = notify.getDescriptor(GattAttributes.CCC_DESCRIPTOR_UUID);
            if (descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                bluetoothGatt.writeDescriptor(descriptor);
            } else {
                onNotificationsOn();
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor descriptor, int status) {
            // Any descriptor write, whatever its status, counts as notifications being on.
            onNotificationsOn();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic characteristic) {
            // Only notifications from TX are parsed; any other characteristic is ignored.
            if (!GattAttributes.TX_CHARACTERISTIC_UUID.equals(characteristic.getUuid())) {
                return;
            }
            CommandResponse<?> response = sessionKey.parseResponse(characteristic.getValue());
            // SESSION, UNLOCK and LOCK answers each map to one broadcast; other commands are only
            // logged.
            switch (response.getCommandExecuted()) {
                case SESSION:
                    broadcast(ACTION_GET_LOCK_KEY);
                    break;
                case UNLOCK:
                    broadcast(ACTION_BLE_LOCK_OPEN_STATUS);
                    break;
                case LOCK:
                    broadcast(ACTION_LOCK_CLOSE);
                    break;
                default:
                    Timber.d("Omni response %s", response.getCommandExecuted());
                    break;
            }
        }
    };

    /** Notifications are on: the link is ready, ask the lock for a session. */
    public void onNotificationsOn() {
        // Listeners hear that the link is ready before the session request goes out; its answer
        // comes back as SESSION and then ACTION_GET_LOCK_KEY.
        broadcast(ACTION_CONNECT_BLE);
        write(sessionKey.buildCommand(Command.CONNECT, OmniBleSessionKey.orderKey));
    }
}
