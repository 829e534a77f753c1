/*
 * Builds the single Bluetooth LE scan filter list from an optional service UUID and device name,
 * adding only the fields that are non-null. The mask constructor nulls selected arguments before
 * delegating to the three-argument constructor, which keeps the UUID and name.
 */
package app.talvelor.bike.ui.testRide.bleUtility;

import android.bluetooth.le.ScanFilter;
import android.os.ParcelUuid;

import java.util.ArrayList;
import java.util.UUID;

public final class BLEScanFilters {

    public final String serviceUuid;

    public final String deviceName;

    public BLEScanFilters() {
        // Mask 7 has bits 1 and 2 set, so both arguments become null and the filter has no
        // criteria.
        this(null, 7, null);
    }

    /**
     * Returns a list with exactly one filter. With both fields null, that filter places no
     * constraint on scan results.
     */
    public final ArrayList<ScanFilter> buildFilters() {
        ScanFilter.Builder builder = new ScanFilter.Builder();
        String deviceName = this.deviceName;
        if (deviceName != null) {
            builder.setDeviceName(deviceName);
        }
        String serviceUuid = this.serviceUuid;
        if (serviceUuid != null) {
            // UUID.fromString throws IllegalArgumentException if the stored string is not a valid
            // UUID.
            builder.setServiceUuid(new ParcelUuid(UUID.fromString(serviceUuid)));
        }
        ArrayList<ScanFilter> arrayList = new ArrayList<>();
        arrayList.add(builder.build());
        return arrayList;
    }

    // set bits of the mask replace the matching argument with null
    public BLEScanFilters(String serviceUuid, int mask, String deviceAddress) {
        this((mask & 1) != 0 ? null : serviceUuid, (mask & 2) != 0 ? null : deviceAddress, null);
    }

    public BLEScanFilters(String serviceUuid, String deviceAddress, String deviceName) {
        this.serviceUuid = serviceUuid;
        this.deviceName = deviceName;
    }
}
