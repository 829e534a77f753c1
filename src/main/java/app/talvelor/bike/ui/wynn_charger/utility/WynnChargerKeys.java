package app.talvelor.bike.ui.wynn_charger.utility;

import java.util.UUID;

public final class WynnChargerKeys {
    private WynnChargerKeys() {
    }

    public static final WynnChargerKeys INSTANCE;
    static {
        WynnChargerKeys wynnChargerKeys = new WynnChargerKeys();
        INSTANCE = wynnChargerKeys;
    }


    public final native byte[] wynnDefaultSessionKey();

    public final native byte[] wynnAdata();


    public final native byte packetTypeSession();


    public final native byte packetSessionKeyCheck();


    public final native byte[] wynnNonce();


    public final native byte[] wynnMessageLength();

    public final native byte[] wynnMessageStartPadding();

    public final native byte[] wynnMessageEndPadding();


    public final native byte[] wynnConfig();

    public final native byte[] wynnChargerOn();

    public final native byte[] wynnChargerOff();

    public final native byte[] wynnStatus();

    public final native byte[] wynnSessionKey();



    public static final UUID serviceUuid = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");

    public static final UUID rxCharacteristicUuid = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");

    public static final UUID txCharacteristicUuid = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");

    public static final UUID clientConfigUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
}
