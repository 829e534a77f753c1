package app.talvelor.bike.baseFactory.baseResponse;

import android.content.SharedPreferences;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.models.AllFaultDataModels;
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse;
import app.talvelor.bike.models.requestObjects.LatLngRequest;

/**
 * Static helpers the BLE services and prive screens call under this name: fault lists,
 * a preference write, the request-latitude helper and hex-list conversions. The first three forward
 * to customView.tooltip.CommonUtils; BleResponseUtils holds the same helpers.
 */
public final class LatLngBuilder {

    private LatLngBuilder() {
    }

    /** Adds one fault entry (name, fault flag "0"/"1") to the list. */
    public static void addFault(String name, String fault, ArrayList<AllFaultDataModels> allFaults) {
        CommonUtils.addFaultData(name, fault, allFaults);
    }

    /** Adds the fault, then sets the response's reset-curable-fault flag. */
    public static void addFaultWithFlag(String name, String fault, ArrayList<AllFaultDataModels> allFaults,
                                        VehicleInfoCommandResponse response, boolean isReset) {
        CommonUtils.addFaultDataAndReset(name, fault, allFaults, response, isReset);
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        CommonUtils.putBooleanPref(preferences, key, value);
    }

    /** Sets the request's latitude and returns the current location (callers read its longitude). */
    public static LatLng withLatitude(LatLngRequest request, double latitude) {
        return CommonUtils.latLngFor(request, latitude);
    }

    /** The hex bytes joined with single spaces, e.g. ["4A", "0B"] -> "4A 0B". */
    public static String joinHexList(List<String> hexBytes) {
        if (hexBytes == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String hex : hexBytes) {
            if (hex == null) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append(hex.trim());
        }
        return sb.toString();
    }

    /**
     * The hex bytes read as ASCII characters, e.g. ["59", "55"] -> "YU"; entries that are not hex
     * are skipped.
     */
    public static String convertHexList(List<String> hexBytes) {
        if (hexBytes == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String hex : hexBytes) {
            if (hex == null) continue;
            try {
                sb.append((char) Integer.parseInt(hex.trim(), 16));
            } catch (NumberFormatException ignored) {
                // not a hex byte
            }
        }
        return sb.toString();
    }
}
