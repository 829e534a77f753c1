/*
 * Map screen for finding service zones near the user. The map is added as a child
 * SupportMapFragment. When it is ready and location permission is granted, the camera moves to the
 * latest known position and a zone request is sent, and the response callback recentres on the
 * first zone. Location updates run between onResume and onPause and keep lastLocation current.
 * When the user has moved more than 100 m from the starting point, a MapIdleRunnable is posted
 * after 500 ms. Rotation-vector readings turn the camera to the device heading, corrected by
 * magnetic declination.
 */
package app.talvelor.bike.ui.searchYulu;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import app.talvelor.bike.R;
import app.talvelor.bike.appConstants.AppConstants;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.interfaces.OnAddressSelectedListener;
import app.talvelor.bike.retrofit.RequestBuilder;
import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.ui.dashboard.ActionsActivity;
import app.talvelor.bike.ui.locationService.LocationHelper;
import app.talvelor.bike.ui.locationService.LocationListenerOnApp;
import app.talvelor.bike.util.LocalStorage;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;

public class SearchYuluMapFragment extends BaseFragment implements OnMapReadyCallback, SensorEventListener, LocationListenerOnApp, OnAddressSelectedListener {

    public static final int DEFAULT_FLAG = 0;

    @BindView(R.id.iv_support)
    protected AppCompatImageView ivSearch;

    @BindView(R.id.tv_title)
    protected AppCompatTextView tvTitle;

    @BindView(R.id.fl_map)
    protected FrameLayout fl_map;

    /**
     * Assigned in initViews; onResume and onPause dereference it, so it must be set before the
     * fragment resumes.
     */
    public LocationHelper locationHelper;
    public GoogleMap googleMap;
    /**
     * Captured once in initViews and never updated in this class, so the 100 m test below always
     * measures from the position at screen start. It may be null.
     */
    public LatLng currentLocation;
    /**
     * Read in onLocationChanged to skip scheduling; the response callback clears it.
     */
    public boolean isFetching;
    public LatLng lastLocation;
    public Handler handler;
    /**
     * getRotationMatrixFromVector fills either a 9- or a 16-element matrix, and getOrientation
     * reads either form; this array is reused for every sensor event.
     */
    public final float[] rotationMatrix = new float[16];
    /**
     * Degrees east of true north for the latest fix. It stays 0 until the first fix, so earlier
     * bearings are magnetic rather than true.
     */
    public float declination = 0f;
    /**
     * Azimuth of the previous rotation reading in degrees, used to ignore changes of 0.1 degree or
     * less.
     */
    public Double lastAzimuth = 0.0;
    /**
     * Camera bearing in degrees, equal to azimuth plus declination; read by updateCameraBearing.
     */
    public float bearing = 0f;

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_search_yulu_zone;
    }

    @Override
    public final void initViews(View view) {
        try {
            SupportMapFragment mapFragment = SupportMapFragment.newInstance();
            // The map is requested before the transaction below attaches it; onMapReady is called
            // later, once the map has loaded.
            mapFragment.getMapAsync(this);
            try {
                // The watermark is looked up by tag and moved to the top end corner by clearing
                // its bottom, left and start rules. Any failure here is only printed, and setup
                // continues.
                View googleLogo = fl_map.findViewWithTag("GoogleWatermark");
                RelativeLayout.LayoutParams googleLogoLayout = (RelativeLayout.LayoutParams) googleLogo.getLayoutParams();
                googleLogoLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                googleLogoLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                googleLogoLayout.addRule(RelativeLayout.ALIGN_PARENT_START, 0);
                googleLogoLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                googleLogoLayout.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                googleLogo.setLayoutParams(googleLogoLayout);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // replace swaps anything already in fl_map for the new map fragment. commit is
            // asynchronous, so the map appears after this method returns.
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fl_map, mapFragment, null);
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvTitle.setText(getString(R.string.search_for_yulu));
        ivSearch.setVisibility(View.VISIBLE);
        ivSearch.setImageResource(R.drawable.ic_search_new);
        ivSearch.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_1d1d1d), PorterDuff.Mode.MULTIPLY);
        ivSearch.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        currentLocation = LocationHelper.getInstance().getLatLng();
        locationHelper = LocationHelper.getInstance();

    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Without fine or coarse location permission the map keeps its default look, the camera
        // does not move and no zones are fetched.
        if ((ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            googleMap.setMyLocationEnabled(true);
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.style_json));

            if ((ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                googleMap.getUiSettings().setRotateGesturesEnabled(true);
                googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                googleMap.getUiSettings().setTiltGesturesEnabled(true);

                // lastLocation is set only by onLocationChanged, so it is null before the first
                // update. The camera then falls back to the last user location from LocalStorage,
                // still at zoom 16.
                if (lastLocation != null) {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lastLocation, 16));
                } else {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(LocalStorage.getInstance(getContext()).getLastUserLocation().getLatitude(),
                            LocalStorage.getInstance(getContext()).getLastUserLocation().getLongitude()), 16));
                }
                updateCameraBearing();

                // When lastLocation is null, fetchYuluZones uses LocationHelper's position
                // instead, which may differ from the stored location the camera used.
                fetchYuluZones(lastLocation);
            }
        }
    }

    /**
     * Sends the given point, or LocationHelper's position when it is null, with the stored token
     * and the bike category id. One of the two must be non-null or reading latitude throws. The
     * result arrives asynchronously in SearchYuluMapFragment$1.
     */
    public final void fetchYuluZones(LatLng latLng) {
        String token = LocalStorage.getInstance(getContext()).getToken();

        LatLng location = latLng != null ? latLng : LocationHelper.getInstance().getLatLng();

        RestClient.getInstance().getApi().getYuluZone("shared/api/v1/get-yz-by-lat-longV1", token,
                RequestBuilder.buildLocationPayLoad(location.latitude, location.longitude, String.valueOf(AppConstants.BikeCategory.Miracle.id)))
                .enqueue(new SearchYuluMapFragment$1(this));

    }

    @Override
    public final void onAddressSelected(LatLng latLng, String address, String state, String city) {
    }

    @OnClick(R.id.iv_support)
    public void onSearchClick() {
        // The host activity must be an ActionsActivity, or this cast throws.
        SearchAddressFragment searchAddressFragment = new SearchAddressFragment();
        ((ActionsActivity) getActivity()).showFragment(searchAddressFragment, "SEARCH_ADDRESS_FRAGMENT");
    }

    @OnClick(R.id.iv_cancel)
    public void backPress() {
        getActivity().onBackPressed();
    }

    @Override
    public final void onLocationChanged(Location location) {
        if (location != null) {
            // The handler is created on the first update, on the thread that delivers location
            // updates.
            if (handler == null)
                handler = new Handler();
            float[] results = new float[1];
            lastLocation = new LatLng(location.getLatitude(), location.getLongitude());
            // currentLocation can be null when no location was known at start; the distance is
            // then skipped and no fetch is scheduled.
            if (currentLocation != null)
                Location.distanceBetween(currentLocation.latitude, currentLocation.longitude, lastLocation.latitude, lastLocation.longitude, results);
            // Example: a fix 150 m from currentLocation with no lookup in flight posts a
            // MapIdleRunnable after 500 ms. A fix 80 m away, or any fix while isFetching is true,
            // posts nothing.
            if (currentLocation != null && results[0] > 100 && !isFetching) {
                MapIdleRunnable runnable = new MapIdleRunnable(this);
                handler.postDelayed(runnable, 500);
            }
            // GeomagneticField takes altitude in metres and time in milliseconds. The declination
            // is in degrees, positive east, and is added to the magnetic azimuth to give a true
            // bearing.
            GeomagneticField geomagneticField = new GeomagneticField((float) location.getLatitude(), (float) location.getLongitude(),
                    (float) location.getAltitude(), System.currentTimeMillis());
            declination = geomagneticField.getDeclination();
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
            float[] bearing = new float[3];
            SensorManager.getOrientation(rotationMatrix, bearing);
            // Example: an azimuth of -0.5 rad is about -28.6 degrees; with 1.2 degrees of
            // declination the bearing becomes about -27.4. The camera turns only if the azimuth
            // moved more than 0.1 degree since the last reading.
            if (Math.abs(Math.toDegrees(bearing[0]) - lastAzimuth) > 0.1) {
                this.bearing = (float) Math.toDegrees(bearing[0]) + declination;
                updateCameraBearing();
            }
            // Updated on every reading, including those under the threshold, so drift of under 0.1
            // degree per reading never turns the camera.
            lastAzimuth = Math.toDegrees(bearing[0]);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Location updates run only while the fragment is resumed; the stop in onPause pairs with
        // this start.
        locationHelper.startLocationUpdates(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        locationHelper.stopLocationUpdates(this);
    }

    public final void updateCameraBearing() {
        // Returns early until onMapReady has stored the map. The new position keeps the current
        // target, zoom and tilt, replaces only the bearing, and moves without animation.
        if (googleMap == null) return;
        CameraPosition camPos = CameraPosition.builder(googleMap.getCameraPosition()).bearing(bearing).build();
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(camPos));
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @OnClick(R.id.iv_center_location)
    public void recenterMapToCurrentLocation() {
        // Moves to lastLocation, the latest location update.
        if (lastLocation != null && googleMap != null) {
            // Does nothing before the first location update or before the map is ready; the zoom
            // stays as it is.
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(lastLocation.latitude, lastLocation.longitude)));
        }
    }
}
