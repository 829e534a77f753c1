/*
 * Static pass-throughs to LatLngBuilder under the names the BLE service uses; each method hands
 * its arguments on unchanged and returns that helper's result.
 */
package app.talvelor.bike.baseFactory.baseResponse;

import java.util.ArrayList;
import java.util.List;

import app.talvelor.bike.models.AllFaultDataModels;
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse;

/**
 * The BLE service's names for the fault-list and hex helpers of {@link LatLngBuilder}.
 */
public final class BleResponseUtils {

    /**
     * Private, so the class is never instantiated.
     */
    private BleResponseUtils() {
    }

    public static void addFault(String name, String fault, ArrayList<AllFaultDataModels> allFaults) {
        LatLngBuilder.addFault(name, fault, allFaults);
    }

    public static void addFlaggedFault(String name, String fault, ArrayList<AllFaultDataModels> allFaults,
                                       VehicleInfoCommandResponse response, boolean isReset) {
        LatLngBuilder.addFaultWithFlag(name, fault, allFaults, response, isReset);
    }

    public static String joinHexList(List<String> hexBytes) {
        // Null entries are skipped and others trimmed, e.g. ["4A", null, " 0B"] gives "4A 0B"; a
        // null list gives an empty string.
        return LatLngBuilder.joinHexList(hexBytes);
    }

    public static String hexListToAscii(List<String> hexBytes) {
        // Each entry is parsed as base 16 and cast to a char; unparsable entries are dropped, e.g.
        // ["59", "zz"] gives "Y".
        return LatLngBuilder.convertHexList(hexBytes);
    }
}
