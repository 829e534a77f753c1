package app.talvelor.bike.bluetooth;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;

import java.util.UUID;

/**
 * GATT identifiers of the vehicles' Bluetooth links. These are the public standard ones: the
 * Nordic UART service (RX service, RX = write, TX = notify characteristic) and the Client
 * Characteristic Configuration descriptor (0x2902), as WynnChargerKeys uses them too.
 * The Yulu Connect (YC) vehicle link is this same UART service: YuluConnectBackgroundServiceV2 finds
 * its YC service and notify characteristic where its GATT callback (V2$3) finds the RX service and
 * TX characteristic, and asks for the YC session key on it. The Jimi key and token request are the
 * Jimi protocol's settings (as JimiBleSessionKey reads them); the other vendor services (Jimi,
 * Miracle) are settings of this project's local setup (res/values/ble.xml).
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

    public static final UUID YC_SERVICE_UUID = RX_SERVICE_UUID;
    public static final UUID YC_NOTIFY_CHARACTERISTIC_UUID = TX_CHARACTERISTIC_UUID;
    public static final UUID YC_NOTIFY_CHAR_UUID = TX_CHARACTERISTIC_UUID;
    public static final UUID YC_WRITE_CHARACTERISTIC_UUID = RX_CHARACTERISTIC_UUID;
    public static final UUID YC_WRITE_CHAR_UUID = RX_CHARACTERISTIC_UUID;

    public static final byte[] JIMI_KEY = YuluConsumerApplication.getInstance().getJimiAESKey();
    public static final byte[] JIMI_TOKEN_REQUEST = YuluConsumerApplication.getInstance().getJimiTokenKey();
    public static final UUID JIMI_SERVICE_UUID = UUID.fromString(YuluConsumerApplication.getInstance().getString(R.string.ble_jimi_service_uuid));
    public static final UUID JIMI_COMMAND_UUID = UUID.fromString(YuluConsumerApplication.getInstance().getString(R.string.ble_jimi_command_uuid));
    public static final UUID JIMI_NOTIFY_UUID = UUID.fromString(YuluConsumerApplication.getInstance().getString(R.string.ble_jimi_notify_uuid));

    public static final UUID SERVICE_UUID = UUID.fromString(YuluConsumerApplication.getInstance().getString(R.string.ble_service_uuid));
    public static final UUID ServiceYuluBikeFirmwareUpdate = UUID.fromString(YuluConsumerApplication.getInstance().getString(R.string.ble_firmware_update_service_uuid));
    public static final UUID NOTIFY_CHARACTERISTIC_UUID = UUID.fromString(YuluConsumerApplication.getInstance().getString(R.string.ble_notify_characteristic_uuid));
    public static final UUID WRITE_CHARACTERISTIC_UUID = UUID.fromString(YuluConsumerApplication.getInstance().getString(R.string.ble_write_characteristic_uuid));
}
