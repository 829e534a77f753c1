/*
 * Stand-in for a Bluetooth LE device that the app talks to (a vehicle's lock or a charger). A device
 * is not rebuilt: this is its far end as Robolectric's Bluetooth shadows let a test host play it.
 * inReach() advertises it to the app's running scans (ShadowBluetoothLeScanner's and
 * ShadowBluetoothAdapter's) under its name and address and lets the app connect (ShadowBluetoothDevice's GATT interceptor): on each connection it offers
 * its GATT service (ShadowBluetoothGatt.addDiscoverableService), answers the connection, takes each
 * frame that the app writes to its write characteristic and sends its answers as notifications on
 * its notify characteristic, later on the main looper as a radio would. The protocol itself is the
 * subclass's (YcVehicle, JimiVehicle, WynnCharger), from the settings that the app reads too.
 */
package standin.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

public abstract class StandInDevice {

    static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final String address;
    public final String name;
    /** Each frame the app wrote, in order. */
    public final List<byte[]> received = Collections.synchronizedList(new ArrayList<>());

    private final UUID serviceUuid;
    private final UUID writeUuid;
    private final UUID notifyUuid;
    private final Handler radio = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notify;
    private int advertised;

    protected StandInDevice(String address, String name, UUID serviceUuid, UUID writeUuid, UUID notifyUuid) {
        this.address = address;
        this.name = name;
        this.serviceUuid = serviceUuid;
        this.writeUuid = writeUuid;
        this.notifyUuid = notifyUuid;
    }

    /** A new connection: the device's session starts over. */
    protected abstract void onConnected();

    /** A frame the app wrote to the write characteristic. */
    protected abstract void onFrame(byte[] frame);

    /** The UUID that the device advertises (the app's scan filter), or null. */
    protected UUID advertisedService() {
        return null;
    }

    /** Puts the device in reach of the phone: advertised to scans, connectable. */
    public BluetoothDevice inReach() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        ShadowBluetoothDevice shadow = shadowOf(device);
        shadow.setName(name);
        shadow.setType(BluetoothDevice.DEVICE_TYPE_LE);
        shadow.setGattConnectionInterceptor(this::connected);
        radio.post(() -> advertise(device));
        return device;
    }

    /**
     * Every second for five minutes of the device's clock, the advertisement reaches the phone's
     * running scans whose filters it matches (BluetoothLeScanner's, and the older
     * BluetoothAdapter.startLeScan's), after the scan started, as a radio hears it.
     */
    private void advertise(BluetoothDevice device) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ScanRecord record = advertisement();
        ScanResult result = new ScanResult(device, record, -60, SystemClock.elapsedRealtimeNanos());
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        for (ShadowBluetoothLeScanner.ScanParams scan : new ArrayList<>(scanner.getActiveScans())) {
            List<ScanFilter> filters = scan.scanFilters();
            boolean heard = filters == null || filters.isEmpty();
            for (int i = 0; !heard && i < filters.size(); i++) {
                heard = filters.get(i).matches(result);
            }
            if (heard && scan.scanCallback() != null) {
                scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
        for (BluetoothAdapter.LeScanCallback scan : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
            scan.onLeScan(device, -60, record.getBytes());
        }
        if (++advertised < 300) {
            radio.postDelayed(() -> advertise(device), 1000);
        }
    }

    public boolean isConnected() {
        return gatt != null && shadowOf(gatt).isConnected();
    }

    /** The device drops the link (as after a reset or when it goes out of reach). */
    public void disconnect() {
        BluetoothGatt g = gatt;
        if (g != null) {
            radio.post(() -> shadowOf(g).notifyDisconnection(address));
        }
    }

    /** Sends a notification to the app (after the current callback, as a radio would). */
    protected void answer(byte[] value) {
        BluetoothGatt g = gatt;
        BluetoothGattCallback to = app;
        BluetoothGattCharacteristic ch = notify;
        radio.post(() -> {
            ch.setValue(value);
            to.onCharacteristicChanged(g, ch, value);
        });
    }

    private void connected(BluetoothGatt newGatt) {
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        BluetoothGattService service = new BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(writeUuid,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        notify = new BluetoothGattCharacteristic(notifyUuid,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ,
                BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCC,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        gatt = newGatt;
        app = shadow.getGattCallback();
        shadow.setGattCallback(new Link(app));
        onConnected();
        radio.post(() -> shadow.notifyConnection(address));
    }

    /** Flags, the advertised service and the complete local name. */
    private ScanRecord advertisement() {
        ByteArrayOutputStream ad = new ByteArrayOutputStream();
        ad.write(2);
        ad.write(0x01);
        ad.write(0x06);
        UUID uuid = advertisedService();
        if (uuid != null) {
            ad.write(17);
            ad.write(0x07);
            for (int i = 0; i < 8; i++) {
                ad.write((int) (uuid.getLeastSignificantBits() >>> (8 * i)));
            }
            for (int i = 0; i < 8; i++) {
                ad.write((int) (uuid.getMostSignificantBits() >>> (8 * i)));
            }
        }
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        ad.write(n.length + 1);
        ad.write(0x09);
        ad.write(n, 0, n.length);
        try {
            return (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class).invoke(null, (Object) ad.toByteArray());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's GATT callback with the device's ear on the write characteristic. */
    private final class Link extends BluetoothGattCallback {
        private final BluetoothGattCallback to;

        Link(BluetoothGattCallback to) {
            this.to = to;
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            to.onCharacteristicWrite(g, c, status);
            if (c.getUuid().equals(writeUuid)) {
                byte[] frame = shadowOf(g).getLatestWrittenBytes().clone();
                received.add(frame);
                onFrame(frame);
            }
        }

        /** Down since its disconnection: a link that is down reports no second one (Robolectric's disconnect() reports each call). */
        private boolean down;

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothGatt.STATE_DISCONNECTED && down) {
                return;
            }
            down = newState == BluetoothGatt.STATE_DISCONNECTED;
            to.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            to.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            to.onDescriptorWrite(g, d, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
            to.onCharacteristicRead(g, c, value, status);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            to.onCharacteristicRead(g, c, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
            to.onCharacteristicChanged(g, c, value);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            to.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            to.onReadRemoteRssi(g, rssi, status);
        }

        @Override
        public void onPhyUpdate(BluetoothGatt g, int txPhy, int rxPhy, int status) {
            to.onPhyUpdate(g, txPhy, rxPhy, status);
        }
    }

    // ---- helpers of the protocols

    /** A byte array setting (hex bytes separated by spaces), as the app's native library reads it. */
    static byte[] bytes(String key) {
        String[] parts = StandInServer.setting(key).trim().split("\\s+");
        byte[] out = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            out[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return out;
    }

    /** A one-byte setting (0x.. or decimal). */
    static byte one(String key) {
        String v = StandInServer.setting(key).trim();
        return (byte) (v.startsWith("0x") ? Integer.parseInt(v.substring(2), 16) : Integer.parseInt(v));
    }

    static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.write(p, 0, p.length);
        }
        return out.toByteArray();
    }
}
