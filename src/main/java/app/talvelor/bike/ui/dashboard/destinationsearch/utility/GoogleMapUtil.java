/*
 * Draws zone polygons on a GoogleMap from plain lists of points. drawZones draws the city boundary
 * as one tinted polygon with every operational zone cut out as a hole. It then adds each red zone
 * as its own polygon with the same fill, stroke and width. No state is kept, so the singleton and
 * the static methods need no setup, but they must be called on the main thread, as Google Maps
 * requires.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility;

import android.graphics.Color;

import app.talvelor.bike.models.zonesandboundaries.ZonesAndBoundariesModel;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.List;

public final class GoogleMapUtil {
    public static final GoogleMapUtil INSTANCE = new GoogleMapUtil();

    private GoogleMapUtil() {
    }

    /**
     * Draws only when the outline has points; each entry of holes is added as a hole, so those
     * areas stay unfilled.
     */
    public static void drawCityBoundary(GoogleMap googleMap, List outline, List holes) {
        // A null or empty outline draws nothing, and the holes are then ignored too.
        if (!(outline == null || outline.isEmpty())) {
            PolygonOptions polygonOptions = new PolygonOptions();
            // #19CE4545 is in AARRGGBB form: alpha 0x19, 25 of 255 or about 10% opaque, over the
            // same RGB as the stroke. The six-digit stroke colour is fully opaque.
            polygonOptions.fillColor(Color.parseColor("#19CE4545"));
            polygonOptions.strokeColor(Color.parseColor("#CE4545"));
            // Stroke width is in screen pixels.
            polygonOptions.strokeWidth(4.0f);
            polygonOptions.addAll(outline);
            if (holes != null) {
                for (Object hole : holes) {
                    // Each hole is cast to List, so an element of another type throws
                    // ClassCastException before any polygon is added.
                    polygonOptions.addHole((List) hole);
                }
            }
            googleMap.addPolygon(polygonOptions);
        }
    }

    public static void drawZones(GoogleMap googleMap, ZonesAndBoundariesModel zonesAndBoundariesModel) {
        List<LatLng> cityBoundary = zonesAndBoundariesModel.getCityBoundary();
        List<List<LatLng>> operationalZones = zonesAndBoundariesModel.getOperationalZones();
        List<List<LatLng>> redZones = zonesAndBoundariesModel.getRedZones();
        // The operational zones become holes, so they stay untinted while the rest of the city is
        // tinted. When the boundary is null or empty, the operational zones are not drawn either,
        // because they only exist as its holes.
        drawCityBoundary(googleMap, cityBoundary, operationalZones);
        for (List list : redZones) {
            // Red zones are separate polygons, each without holes, styled like the boundary.
            PolygonOptions polygonOptions = new PolygonOptions();
            polygonOptions.fillColor(Color.parseColor("#19CE4545"));
            polygonOptions.strokeColor(Color.parseColor("#CE4545"));
            polygonOptions.strokeWidth(4.0f);
            polygonOptions.addAll(list);
            googleMap.addPolygon(polygonOptions);
        }
    }
}
