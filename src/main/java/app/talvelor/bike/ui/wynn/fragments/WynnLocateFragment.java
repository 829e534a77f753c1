/*
 * Shows the rider's own vehicle on a Google map. initViews creates the map fragment and asks the
 * server for the vehicle's position, and each device location update while the fragment is resumed
 * asks again. Each answer with a latitude and longitude places or moves a single marker and
 * animates the camera to it, so the view follows the vehicle until recenterClick moves it back to
 * the device. Answers that arrive before onMapReady or after the fragment is detached are dropped.
 * The "bike_name" argument names the vehicle in every request, and "bike_category" picks the
 * marker colour.
 */
package app.talvelor.bike.ui.wynn.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import app.talvelor.bike.R;
import app.talvelor.bike.appConstants.AppConstants;
import app.talvelor.bike.base.BaseActivity;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.models.BaseResponse;
import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.ui.locationService.LocationHelper;
import app.talvelor.bike.ui.locationService.LocationListenerOnApp;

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

/**
 * Shows where the rider's own vehicle is ("bike_name" and "bike_category" arguments) on a map,
 * refreshed on every location update of the device while resumed; the vehicle can be made to beep,
 * and tapping its info window starts navigation to it (MapInfoWindowClickListener). The views are
 * bound by WynnLocateFragment_ViewBinding.
 */
public class WynnLocateFragment extends BaseFragment implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, LocationListenerOnApp {

    /**
     * Null until onMapReady, so the server callback and recenterClick check it before use.
     */
    public GoogleMap googleMap;
    public AppCompatImageView ivSupport;
    /**
     * Created by the first usable location answer and moved by later ones, so the map holds only
     * one vehicle marker.
     */
    public Marker bikeMarker;
    /**
     * The device position that recenterClick uses. recenterClick overwrites its coordinates in
     * place.
     */
    public Location currentLocation;
    public RelativeLayout cl_parent;
    /**
     * Registers this fragment for location updates between onResume and onPause.
     */
    public LocationHelper locationHelper;
    public AppCompatTextView tvTitle;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_wynn_locate;
    }

    /**
     * The result is not shown to the rider.
     */
    public void onBtnBeepClick() {
        // requireArguments throws when the fragment was created without arguments, so "bike_name"
        // must come through them.
        RestClient.getInstance().getApi().beepBike(requireArguments().getString("bike_name")).enqueue(new Callback<BaseResponse>() {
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

    public void onBackPress() {
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Opens the support chat of the hosting screen, tagged with this screen as its source.
     */
    public void onSupportClick() {
        // The hosting activity must be a BaseActivity for the chat to open; with any other host
        // the tap does nothing.
        if (requireActivity() instanceof BaseActivity) {
            ((BaseActivity) requireActivity()).openFreshchatSupport("wynn_locate", null, null);
        }
    }

    @Override
    public void initViews(View view) {
        if (tvTitle != null) {
            tvTitle.setText(getString(R.string.wynn_locate_title));
        }
        // ivSupport is used without a null check, so it must be bound before initViews runs.
        ivSupport.setVisibility(View.VISIBLE);
        // The camera starts at the device's position; the vehicle's comes from fetchBikeLocation.
        LatLng deviceLoc = LocationHelper.getInstance().getLatLng();
        // The provider name only labels the Location object.
        Location location = new Location("gps");
        location.setLatitude(deviceLoc.latitude);
        location.setLongitude(deviceLoc.longitude);
        currentLocation = location;
        locationHelper = LocationHelper.getInstance();
        // The map is added as a child fragment, and getMapAsync calls onMapReady later. If the
        // first locate answer arrives before then, it is dropped.
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        mapFragment.getMapAsync(this);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_map, mapFragment, null);
        transaction.commit();
        fetchBikeLocation();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This stop pairs with the start in onResume, so no location updates, and therefore no
        // locate requests, happen while the fragment is paused.
        locationHelper.stopLocationUpdates(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        locationHelper.startLocationUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each device update sends one locate request, so requests are sent as often as location
        // updates arrive.
        fetchBikeLocation();
    }

    /**
     * Re-centres on the device; does nothing until the map is ready.
     */
    public void recenterClick() {
        if (googleMap == null) {
            return;
        }
        currentLocation.setLatitude(LocationHelper.getInstance().getLatLng().latitude);
        currentLocation.setLongitude(LocationHelper.getInstance().getLatLng().longitude);
        LatLng latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        // Zoom 16 matches the zoom used when following the vehicle.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.0f));
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        // The toolbar and the my-location button are hidden, and recenterClick takes the button's
        // place.
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.setOnMarkerClickListener(this);
        // Info window taps go to MapInfoWindowClickListener, which is given this fragment.
        googleMap.setOnInfoWindowClickListener(new MapInfoWindowClickListener(this));
        try {
            // A missing style resource only logs the stack trace and leaves the default map style.
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.custom_map_four));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // false keeps the default behaviour: centre on the marker and show its info window.
        return false;
    }

    public void fetchBikeLocation() {
        RestClient.getInstance().getApi().locateBike(requireArguments().getString("bike_name")).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable th) {
                th.getMessage();
            }

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse body = response.body();
                // Failed, empty or late answers are ignored. The map must exist and the fragment
                // must still be attached, because requireArguments and requireContext below depend
                // on it.
                if (!response.isSuccessful() || body == null || body.getData() == null || googleMap == null || !isAdded()) {
                    return;
                }
                // Both keys must be present and not JSON null. A missing coordinate leaves the
                // marker where it was.
                if (!body.getData().has("latitude") || !body.getData().has("longitude")
                        || body.getData().get("latitude").isJsonNull() || body.getData().get("longitude").isJsonNull()) {
                    return;
                }
                // The coordinates are read as strings and parsed, so a JSON number 12.97 and a
                // quoted "12.97" give the same LatLng.
                LatLng latLng = new LatLng(Double.parseDouble(body.getData().get("latitude").getAsString()),
                        Double.parseDouble(body.getData().get("longitude").getAsString()));
                if (bikeMarker == null) {
                    bikeMarker = googleMap.addMarker(new MarkerOptions().position(latLng).title(requireArguments().getString("bike_name")));
                    if (bikeMarker != null) {
                        // A category equal to Miracle's id gets a green marker and any other
                        // category an azure one. A missing "bike_category" reads as 0.
                        if (requireArguments().getInt("bike_category") == AppConstants.BikeCategory.Miracle.id.intValue()) {
                            bikeMarker.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
                        } else {
                            bikeMarker.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE));
                        }
                        // Only a newly created marker opens its info window; later moves leave the
                        // window as it is.
                        bikeMarker.showInfoWindow();
                    }
                } else {
                    bikeMarker.setPosition(latLng);
                }
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.0f));
                // setMyLocationEnabled throws a SecurityException without a location permission.
                // The device dot is therefore enabled only once either the fine or the coarse
                // permission is granted.
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    googleMap.setMyLocationEnabled(true);
                }
            }
        });
    }
}
