/*
 * Shows a finished journey on an embedded map. It reads a journey detail model from the fragment
 * arguments, inflates a container holding a map fragment, and requests that map asynchronously.
 * The drawing is done by two static methods, drawRouteAndMarkers and drawCityBoundary, which both
 * read the shared googleMap and journeyMapDetails fields. The layout listener class calls them in
 * that order once layout completes. The route comes from the recorded path when one is present;
 * otherwise it is approximated by a curve between the start and end points.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

import app.talvelor.bike.R;
import app.talvelor.bike.databinding.FragmentJourneySnapshotMapBinding;
import app.talvelor.bike.models.pastRide.JourneyMapDetailModel;
import app.talvelor.bike.ui.dashboard.destinationsearch.utility.BezierCurveUtils;
import app.talvelor.bike.ui.dashboard.destinationsearch.utility.GoogleMapUtil;
import app.talvelor.bike.ui.dashboard.destinationsearch.utility.MapAssetsHelper;
import app.talvelor.bike.util.KotlinUtility;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class JourneySnapshotMapFragment extends Fragment {

    /**
     * Set in onCreateView; wraps the inflated FragmentContainerView root.
     */
    public FragmentJourneySnapshotMapBinding binding;
    /**
     * Read by both static draw methods, so it must be assigned before either one is called.
     */
    public GoogleMap googleMap;
    /**
     * Null when no arguments were given or the stored parcelable is not a JourneyMapDetailModel,
     * and each reader checks for that. drawRouteAndMarkers also writes decoded path coordinates
     * back into it.
     */
    public JourneyMapDetailModel journeyMapDetails;
    public static final Companion companion = new Companion();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            Parcelable parcelable = null;
            // From API 33 the typed getParcelable overload is used. Older releases use the untyped
            // call plus an instanceof test, which leaves the field null for a parcelable of any
            // other type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                parcelable = arguments.getParcelable("JOURNEY_MAP_DETAILS", JourneyMapDetailModel.class);
            } else {
                Parcelable stored = arguments.getParcelable("JOURNEY_MAP_DETAILS");
                if (stored instanceof JourneyMapDetailModel) {
                    parcelable = stored;
                }
            }
            this.journeyMapDetails = (JourneyMapDetailModel) parcelable;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_journey_snapshot_map, container, false);
        // The layout's root must be a FragmentContainerView, because the cast below depends on it.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        FragmentContainerView fragmentContainerView = (FragmentContainerView) view;
        binding = new FragmentJourneySnapshotMapBinding(fragmentContainerView);
        return fragmentContainerView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map fragment is looked up by the fcvMap id among the child fragments, so it has to
        // be declared in the inflated layout. The ready listener receives this fragment.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.fcvMap);
        mapFragment.getMapAsync(new JourneySnapshotMapReadyListener(this));
    }

    /**
     * Static, with the fragment passed explicitly, so listener classes can call it. It fits the
     * camera to both endpoints, adds a marker for each endpoint present, and decodes any encoded
     * path. It then adds one dashed polyline built from the path, or failing that from a curve
     * between the endpoints.
     */
    public static final void drawRouteAndMarkers(JourneySnapshotMapFragment fragment) {
        JourneyMapDetailModel journeyMapDetailModel = fragment.journeyMapDetails;
        LatLng source = journeyMapDetailModel != null ? journeyMapDetailModel.getStartLatLng() : null;
        JourneyMapDetailModel journeyMapDetailModel2 = fragment.journeyMapDetails;
        LatLng destination = journeyMapDetailModel2 != null ? journeyMapDetailModel2.getEndLatLng() : null;
        // Bounds need both ends; with only one, the camera is left where it is.
        if (source != null && destination != null) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(source);
            builder.include(destination);
            LatLngBounds build = builder.build();
            // 35dp of padding keeps both endpoints away from the map edges. A newLatLngBounds
            // update with padding needs the map view already laid out, which the layout listener
            // provides by calling this from onLayoutChange.
            CameraUpdate newLatLngBounds = CameraUpdateFactory.newLatLngBounds(build, KotlinUtility.dpToPx(35));
            GoogleMap googleMap = fragment.googleMap;
            if (googleMap == null) {
                googleMap = null;
            }
            googleMap.moveCamera(newLatLngBounds);
        }
        // Each marker is added on its own, so a journey with only a start or only an end still
        // gets its one marker.
        if (source != null) {
            Context requireContext = fragment.requireContext();
            BitmapDescriptor sourceIcon = MapAssetsHelper.getBitmapDescriptor(R.drawable.ic_marker_source, requireContext);
            MarkerOptions markerOptionsOf = new MarkerOptions().position(source).icon(sourceIcon);
            GoogleMap googleMap2 = fragment.googleMap;
            if (googleMap2 == null) {
                googleMap2 = null;
            }
            googleMap2.addMarker(markerOptionsOf);
        }
        if (destination != null) {
            Context requireContext2 = fragment.requireContext();
            BitmapDescriptor destinationIcon = MapAssetsHelper.getBitmapDescriptor(R.drawable.ic_marker_destination, requireContext2);
            MarkerOptions markerOptionsOf2 = new MarkerOptions().position(destination).icon(destinationIcon);
            GoogleMap googleMap3 = fragment.googleMap;
            if (googleMap3 == null) {
                googleMap3 = null;
            }
            googleMap3.addMarker(markerOptionsOf2);
        }
        JourneyMapDetailModel journeyMapDetailModel3 = fragment.journeyMapDetails;
        String encodedJourneyPath = journeyMapDetailModel3 != null ? journeyMapDetailModel3.getEncodedJourneyPath() : null;
        // A non-blank encoded path is decoded and stored back into the model, replacing any
        // existing coordinate list, so the decoded path is what the check below sees.
        if (encodedJourneyPath != null && !StringsKt.isBlank(encodedJourneyPath)) {
            JourneyMapDetailModel journeyMapDetailModel4 = fragment.journeyMapDetails;
            if (journeyMapDetailModel4 != null) {
                journeyMapDetailModel4.setJourneyPathCoordinates(PolyUtil.decode(journeyMapDetailModel4.getEncodedJourneyPath()));
            }
        }
        // Opaque black: a dashed 2dp line of 8dp dashes and 4dp gaps.
        PolylineOptions color = new PolylineOptions().color(Color.BLACK);
        // This polyline is added at the end in every case. If there is no path and the two
        // endpoints are not both known, it is added with no points.
        PolylineOptions pattern = color.width(KotlinUtility.dpToPx(2)).pattern(CollectionsKt.listOf(new PatternItem[]{new Dash(KotlinUtility.dpToPx(8)), new Gap(KotlinUtility.dpToPx(4))}));
        JourneyMapDetailModel journeyMapDetailModel5 = fragment.journeyMapDetails;
        Collection journeyPathCoordinates = journeyMapDetailModel5 != null ? journeyMapDetailModel5.getJourneyPathCoordinates() : null;
        // Recorded coordinates win. The curve is built only when the list is null or empty and
        // both endpoints are known.
        if (!(journeyPathCoordinates == null || journeyPathCoordinates.isEmpty())) {
            JourneyMapDetailModel journeyMapDetailModel6 = fragment.journeyMapDetails;
            pattern.addAll(journeyMapDetailModel6 != null ? journeyMapDetailModel6.getJourneyPathCoordinates() : null);
        } else if (source != null && destination != null) {
            // No recorded path: approximate the route with a cubic Bezier arc
            ArrayList bezierArcPoints = BezierCurveUtils.Companion.bezierArcPoints(0.2d, source, destination);
            ArrayList<LatLng> arrayList = new ArrayList<>();
            // until(0, 1005) stepped by 5 runs 0, 5, …, 1000, because 1005 is excluded; that gives
            // 201 samples.
            IntProgression stepped = RangesKt.step(RangesKt.until(0, 1005), 5);
            int step = stepped.getFirst();
            int last = stepped.getLast();
            int stepSize = stepped.getStep();
            // Guard for an empty progression. With first 0, last 1000 and step 5 it always holds
            // here.
            if ((stepSize > 0 && step <= last) || (stepSize < 0 && last <= step)) {
                while (true) {
                    // Maps the step to the curve parameter t in [0, 1]: step 5 gives t = 0.005 and
                    // step 1000 gives exactly 1.0.
                    double t = step / 1000.0d;
                    // Both control points from bezierArcPoints must be non-null. If either is
                    // null, no samples are added and the curved line stays empty.
                    if (bezierArcPoints.get(0) != null && bezierArcPoints.get(1) != null) {
                        arrayList.add(BezierCurveUtils.Companion.cubicBezierPoint(source, (LatLng) bezierArcPoints.get(0), (LatLng) bezierArcPoints.get(1), destination, t));
                    }
                    // The loop compares against last before stepping, so it ends right after t =
                    // 1.0 without going past it.
                    if (step == last) {
                        break;
                    } else {
                        step += stepSize;
                    }
                }
            }
            pattern.addAll(arrayList);
            int parseColor = Color.parseColor("#33000000");
            // Beside the curve, a second dashed line joins source and destination directly, in the
            // parsed color instead of black. It is added to the map at once, before the curved
            // polyline.
            PolylineOptions polylineOptionsAdd = new PolylineOptions().color(parseColor).width(KotlinUtility.dpToPx(2)).pattern(CollectionsKt.listOf(new PatternItem[]{new Dash(KotlinUtility.dpToPx(8)), new Gap(KotlinUtility.dpToPx(4))})).add(source, destination);
            GoogleMap googleMap4 = fragment.googleMap;
            (googleMap4 != null ? googleMap4 : null).addPolyline(polylineOptionsAdd);
        }
        GoogleMap googleMap5 = fragment.googleMap;
        if (googleMap5 == null) {
            googleMap5 = null;
        }
        // Adds the main dashed route, holding the recorded path, the sampled curve, or no points.
        googleMap5.addPolyline(pattern);
    }

    /**
     * Returns early when the map is not set yet. Otherwise it wraps the operational zone as the
     * one entry of a list of point lists and passes that, with the city boundary, to
     * GoogleMapUtil.drawCityBoundary.
     */
    public static final void drawCityBoundary(JourneySnapshotMapFragment fragment) {
        GoogleMap googleMap = fragment.googleMap;
        if (googleMap == null) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        JourneyMapDetailModel journeyMapDetailModel = fragment.journeyMapDetails;
        List<LatLng> operationalZone = journeyMapDetailModel != null ? journeyMapDetailModel.getOperationalZone() : null;
        // A null or empty zone leaves the list empty instead of passing an empty point list.
        if (operationalZone != null && !operationalZone.isEmpty()) {
            arrayList.add(operationalZone);
        }
        if (googleMap == null) {
            googleMap = null;
        }
        JourneyMapDetailModel journeyMapDetailModel2 = fragment.journeyMapDetails;
        // The boundary is null here when the model is missing, and it is passed on as it is.
        GoogleMapUtil.drawCityBoundary(googleMap, journeyMapDetailModel2 != null ? journeyMapDetailModel2.getCityBoundary() : null, arrayList);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
