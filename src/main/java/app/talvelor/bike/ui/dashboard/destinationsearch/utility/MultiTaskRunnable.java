/*
 * A general Runnable whose five untyped fields mean different things for each kind; one of three
 * constructors sets them. Only kind 0 does any work in run. It reads one model polygon from a
 * list, turns its geozone points into map coordinates, draws them as a filled polygon on a
 * MapDrawHelper's map, and hands the drawn Polygon back through a one-element array. Every other
 * kind returns at once. The caller supplies the array and can read element 0 after the task has
 * run.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility;

import android.bluetooth.BluetoothDevice;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.talvelor.bike.models.newbikelocationresponse.Geozone;
import app.talvelor.bike.util.KotlinUtility;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

import no.nordicsemi.android.ble.WriteRequest;

public final class MultiTaskRunnable implements Runnable {
    /**
     * For kind 0 this is a List of model polygons, and number is the index into it.
     */
    public final Object target;
    public final int kind;
    /**
     * For kind 0 this is a MapDrawHelper, and extra is a Polygon array with at least one slot.
     */
    public final Object payload;
    public final Object extra;
    public final int number;

    /**
     * Fixes kind at 1 and stores the uploader, transport context, attempt number and runnable.
     */
    public MultiTaskRunnable(Uploader uploader, TransportContext transportContext, int attemptNumber, Runnable runnable) {
        this.kind = 1;
        this.target = uploader;
        this.payload = transportContext;
        this.number = attemptNumber;
        this.extra = runnable;
    }

    /**
     * Fixes kind at 5 and stores the target, device, byte payload and request id.
     */
    public MultiTaskRunnable(Object target, BluetoothDevice bluetoothDevice, byte[] data, int requestId) {
        this.kind = 5;
        this.target = target;
        this.payload = bluetoothDevice;
        this.extra = data;
        this.number = requestId;
    }

    /**
     * Here the caller picks the kind; kind 0 is the polygon drawing case.
     */
    public MultiTaskRunnable(Object target, int number, Object payload, Serializable serializable, int kind) {
        this.kind = kind;
        this.target = target;
        this.number = number;
        this.payload = payload;
        this.extra = serializable;
    }

    @Override
    public final void run() {
        int lambdaKind = 3;
        switch (this.kind) {
            case 0:
                ArrayList<LatLng> ll = new ArrayList();
                Polygon polygon[] = (Polygon[]) this.extra;
                MapDrawHelper mdh = (MapDrawHelper) this.payload;
                // number must be a valid index into the list, or get throws
                // IndexOutOfBoundsException. A null geozone list draws nothing.
                List<Geozone> geozoneList = ((app.talvelor.bike.models.newbikelocationresponse.Polygon) ((List) this.target).get(this.number)).getGeozone();
                if (geozoneList != null) {
                    int size = geozoneList.size();
                    for (int index = 0; index < size; index++) {
                        Geozone geozone = geozoneList.get(index);
                        KotlinUtility kotlinUtility = KotlinUtility.INSTANCE;
                        Double lat = geozone.getLat();
                        Double lng = geozone.getLong();
                        Double[] coordinates = {lat, lng};
                        // only points with both coordinates present are drawn
                        boolean allPresent = true;
                        for (int j = 0; j < 2; j++) {
                            if (coordinates[j] == null) {
                                allPresent = false;
                            }
                        }
                        // For example, from the points (12.9, 77.6), (12.95, null) and (13.0,
                        // 77.7), only the first and the last are kept.
                        if (allPresent) {
                            // Both values are known to be non-null here, so the filtered list
                            // holds lat at index 0 and lng at index 1.
                            List nonNull = ArraysKt.filterNotNull(new Double[]{lat, lng});
                            ll.add(new LatLng(((Number) nonNull.get(0)).doubleValue(), ((Number) nonNull.get(1)).doubleValue()));
                        }
                    }
                    // If no point survived, no polygon is added and polygon[0] keeps whatever the
                    // caller put there.
                    if (!ll.isEmpty()) {
                        // The array slot carries the new Polygon out to the caller, because run
                        // has no return value.
                        polygon[0] = mdh.googleMap.addPolygon(new PolygonOptions().addAll(ll));
                        Polygon polygonForFill = polygon[0];
                        // The fill colour, stroke colour and stroke width of 4 are each set only
                        // when addPolygon returned a Polygon.
                        if (polygonForFill != null) {
                            polygonForFill.setFillColor(Color.parseColor("#F2E8E6"));
                        }
                        Polygon polygonForStroke = polygon[0];
                        if (polygonForStroke != null) {
                            polygonForStroke.setStrokeColor(Color.parseColor("#DE5E57"));
                        }
                        Polygon polygonForWidth = polygon[0];
                        if (polygonForWidth != null) {
                            polygonForWidth.setStrokeWidth(4.0f);
                        }
                    }
                }
                return;
            // Kind 1 (the event transport's uploader), kind 2 (the messaging SDK's remote log) and the
            // rest (the BLE library's write request) were those libraries' own tasks sharing this
            // holder; they are the SDKs' and stay out.
            default:
                return;
        }
    }
}
