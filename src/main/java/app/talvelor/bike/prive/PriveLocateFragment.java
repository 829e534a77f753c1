/*
 * Shows the user's rented prive bike on a map and lets them ring it. The bike name and category
 * come from the fragment arguments. On setup the fragment adds a map fragment, seeds its own
 * position from LocationHelper and asks the server where the bike is. After that, each device
 * location update while resumed triggers another server lookup. The first good reply creates a
 * marker styled by bike category, later replies move it, and the camera follows the bike each
 * time. The map arrives asynchronously through onMapReady, so callers of googleMap either check it
 * for null or run inside a try block.
 */
package app.talvelor.bike.prive;

import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager;
import android.content.res.Resources;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentTransaction;

import app.talvelor.bike.R;
import app.talvelor.bike.appConstants.AppConstants;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.models.BaseResponse;
import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.ui.locationService.LocationHelper;
import app.talvelor.bike.ui.locationService.LocationListenerOnApp;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PriveLocateFragment extends BaseFragment implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, LocationListenerOnApp {
    /**
     * Null until onMapReady runs.
     */
    public GoogleMap googleMap;
    @BindView(R.id.iv_support)
    protected AppCompatImageView ivSupport;
    /**
     * Created from the first usable location reply and only moved afterwards. While it is null,
     * the next reply tries again to create it.
     */
    public Marker bikeMarker;
    /**
     * Seeded in initViews and refreshed in recenterClick from LocationHelper's latest position,
     * with its coordinates overwritten in place.
     */
    public Location currentLocation;
    @BindView(R.id.cl_parent)
    protected RelativeLayout cl_parent;
    /**
     * Set in initViews and used by onResume and onPause, so initViews must run before the fragment
     * resumes.
     */
    public LocationHelper locationHelper;
    @BindView(R.id.tv_title)
    protected AppCompatTextView tvTitle;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_prive_locate;
    }

    /**
     * Asks the server to beep the bike named by the "bike_name" argument. The result is not shown
     * to the user, and the screen does not change on success or failure.
     */
    @OnClick({2131362091})
    public void onBtnBeepClick() {
        RestClient.getInstance();
        RestClient.api.beepBike(getArguments().getString("bike_name")).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable th) {
                th.getMessage();
            }

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                response.isSuccessful();
            }
        });
    }

    @OnClick({2131363540})
    public void onBackPress() {
        getActivity().onBackPressed();
    }

    /**
     * The event is logged with the sync flag set before the support chat opens with the "prive"
     * topic and no further details.
     */
    @OnClick({2131363708})
    public void onSupportClick() {
        logEventWithBodyAndSync("PRIVE-SUPPORT-CLICKED", null, true);
        FreshChatServiceManager.INSTANCE.redirect("prive", null, null, null, null, null);
    }

    /**
     * Delegates with a null bundle to the two-argument overload, which does the setup.
     */
    @Override
    public void initViews(View rootView) {
        initViews(rootView, null);
    }

    public void initViews(View view, Bundle bundle) {
        this.tvTitle.setText(getString(R.string.txt_locate_prive));
        this.ivSupport.setVisibility(View.VISIBLE);
        // The Location is built with provider name "gps" only to carry the LocationHelper
        // coordinates. For example, a helper position of 12.97, 77.59 becomes a Location with
        // those two values.
        LatLng bikeLoc = LocationHelper.getInstance().getLatLng();
        Location location = new Location("gps");
        location.setLatitude(bikeLoc.latitude);
        location.setLongitude(bikeLoc.longitude);
        this.currentLocation = location;
        this.locationHelper = LocationHelper.getInstance();
        try {
            // The map is created in code and placed into fl_map through the child fragment
            // manager. getMapAsync registers this fragment, so onMapReady fires once the map is
            // ready, which can be after the first fetch below.
            SupportMapFragment mapFragment = SupportMapFragment.newInstance();
            mapFragment.getMapAsync(this);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.fl_map, mapFragment, null);
            transaction.commit();
            try {
                // Move the Google watermark to the top end corner of the map
                View watermark = this.cl_parent.findViewWithTag("GoogleWatermark");
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) watermark.getLayoutParams();
                // In addRule, a value of 0 clears a rule and -1 sets it. The first three calls
                // remove the old anchors, and the last two pin the watermark to its new corner.
                params.addRule(12, 0);
                params.addRule(9, 0);
                params.addRule(20, 0);
                params.addRule(10, -1);
                params.addRule(21, -1);
                watermark.setLayoutParams(params);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The first lookup is sent right away, without waiting for the map. A reply that lands
        // before onMapReady fails in the callback's try block, and the marker is made on a later
        // reply.
        fetchBikeLocation();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here and starting in onResume ties location updates, and the server lookups
        // they trigger, to the time the screen is in the foreground.
        this.locationHelper.stopLocationUpdates(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.locationHelper.startLocationUpdates(this);
    }

    /**
     * The device fix itself is not used. It only paces how often the bike's position is asked for
     * again.
     */
    @Override
    public void onLocationChanged(Location location) {
        fetchBikeLocation();
    }

    /**
     * Centres the map on the user instead of the bike. It refreshes currentLocation first, so the
     * camera uses the latest helper position even before the map check.
     */
    @OnClick({2131363249})
    public void recenterClick() {
        this.currentLocation.setLatitude(LocationHelper.getInstance().getLatLng().latitude);
        this.currentLocation.setLongitude(LocationHelper.getInstance().getLatLng().longitude);
        Location location = this.currentLocation;
        if (this.googleMap == null) {
            return;
        }
        // Runtime permission checks apply from API 23. A result of 0 is PERMISSION_GRANTED, and
        // either fine or coarse location is enough to show the blue location dot.
        if (Build.VERSION.SDK_INT < 23 || androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == 0 || androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == 0) {
            this.googleMap.setMyLocationEnabled(true);
        }
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // Zoom 16 matches the zoom used when following the bike, so switching between the two
            // views does not change scale.
            this.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.0f));
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap2) {
        this.googleMap = googleMap2;
        // The toolbar and the built-in location button are turned off. Recentering goes through
        // recenterClick instead.
        this.googleMap.getUiSettings().setMapToolbarEnabled(false);
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        try {
            // The style is applied only when the first setMapStyle reports that it parsed. A
            // missing raw resource is caught and the default map style stays.
            if (googleMap2.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.style_json))) {
                this.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.style_json));
            }
        } catch (Resources.NotFoundException e) {
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    /**
     * Sends the "bike_name" argument to the locate endpoint. The reply is used only when the HTTP
     * call succeeded and both latitude and longitude keys exist and are not JSON null. Any other
     * reply is ignored, and the marker stays where it was.
     */
    public void fetchBikeLocation() {
        RestClient.getInstance();
        RestClient.api.locateBike(getArguments().getString("bike_name")).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable th) {
                th.getMessage();
            }

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful() && response.body() != null && ((BaseResponse) response.body()).getData().get("latitude") != null && ((BaseResponse) response.body()).getData().get("longitude") != null && !((BaseResponse) response.body()).getData().get("latitude").isJsonNull() && !((BaseResponse) response.body()).getData().get("longitude").isJsonNull()) {
                    // Each coordinate goes through getAsString and then parseDouble, so a JSON
                    // string "12.97" and a JSON number 12.97 both give 12.97.
                    LatLng latLng = new LatLng(Double.parseDouble(((BaseResponse) response.body()).getData().get("latitude").getAsString()), Double.parseDouble(((BaseResponse) response.body()).getData().get("longitude").getAsString()));
                    try {
                        if (bikeMarker == null) {
                            bikeMarker = googleMap.addMarker(new MarkerOptions().position(latLng));
                            // The Miracle category id gets the prive locate icon. Every other
                            // category falls back to the move icon.
                            if (getArguments().getInt("bike_category") == AppConstants.BikeCategory.Miracle.id.intValue()) {
                                bikeMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_locate_prive));
                            } else {
                                bikeMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_move));
                            }
                            bikeMarker.showInfoWindow();
                        } else {
                            bikeMarker.setPosition(latLng);
                        }
                        // The camera follows the bike on every accepted reply, at the same zoom 16
                        // used by recenterClick.
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.0f));
                        // Show the user's own location only when a location permission is available
                        if (Build.VERSION.SDK_INT < 23 || androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == 0 || androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == 0) {
                            googleMap.setMyLocationEnabled(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
