/*
 * Keeps a fixed set of lease event names as the keys of one static map, which is filled once when
 * the class loads. The private constructor means INSTANCE is the only object of this class.
 */
package app.talvelor.bike.appConstants;

import java.util.HashMap;

public final class ForceLTREventsSettings {

    /**
     * A raw map from event name to value; test membership with containsKey, since get returns null
     * both for a listed name and for an unknown one.
     */
    public static final HashMap eventNames;
    public static final ForceLTREventsSettings INSTANCE = new ForceLTREventsSettings();

    static {
        // Lease event names; every value starts out as null
        HashMap hashMap = new HashMap();
        hashMap.put("LEASE-JOURNEY-BIKE-ATTACH-SUCCESS", null);
        hashMap.put("LEASE-JOURNEY-START-SUCCESS", null);
        hashMap.put("LEASE-JOURNEY-STOP-SUCCESS", null);
        hashMap.put("LEASE-JOURNEY-SWAP-VEHICLE-CLICK", null);
        hashMap.put("LEASE-JOURNEY-SWAP-VEHICLE-GRANTED", null);
        hashMap.put("LEASE-HAMBURGER-MENU-EXTEND-RENTAL-CLICK", null);
        hashMap.put("LEASE-HAMBURGER-MENU-CANCEL-SUBSCRIPTION-CLICK", null);
        hashMap.put("LEASE-HAMBURGER-MENU-EXTEND-RENTAL-PLAN-CARD-CLICK", null);
        hashMap.put("LEASE-FEEDBACK-RENEW-CTA-CLICK", null);
        eventNames = hashMap;
    }

    private ForceLTREventsSettings() {
    }
}
