package app.talvelor.bike.bluetooth;

import java.util.UUID;

/**
 * GATT identifiers of the vehicles' Bluetooth links. These are the public standard ones: the
 * Nordic UART service (RX service, RX = write, TX = notify characteristic) and the Client
 * Characteristic Configuration descriptor (0x2902), as WynnChargerKeys uses them too.
 * The vendor services (YC, Jimi, Miracle) are not known in the tree yet (see notes/ble.md).
 */
public final class GattAttributes {

    private GattAttributes() {
    }

    public static final UUID RX_SERVICE_UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID RX_CHARACTERISTIC_UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID TX_CHARACTERISTIC_UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");

    public static final UUID CCC_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final UUID CLIENT_CONFIG_DESCRIPTOR_UUID = CCC_DESCRIPTOR_UUID;
    public static final UUID CLIENT_CHARACTERISTIC_CONFIG_UUID = CCC_DESCRIPTOR_UUID;
}
