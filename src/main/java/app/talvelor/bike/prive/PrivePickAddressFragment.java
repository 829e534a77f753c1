/*
 * Shows a map whose centre is the chosen point, reverse-geocodes that centre whenever the camera
 * stops, and lets the user add house and landmark text before confirming. setupViews reads the
 * open mode from the arguments and adds the map fragment; onMapReady then moves the camera and
 * installs the idle listener. That listener writes selectedLatLng and clears address until
 * GeocoderHandler delivers the new text. In mode 3, nextClicked needs that address, prefixes the
 * typed fields, stores a PrivePickUpLocation on the hosting activity and goes back; any other mode
 * opens ZoneCreateDialog. Location updates are requested between onResume and onPause.
 */
package app.talvelor.bike.prive;

import com.google.android.libraries.places.widget.AutocompleteActivity;
import android.app.Activity;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.interfaces.CreateZoneListener;
import app.talvelor.bike.interfaces.Listener;
import app.talvelor.bike.interfaces.OnAddressSelectedListener;
import app.talvelor.bike.prive.models.PrivePickUpLocation;
import app.talvelor.bike.retrofit.RequestBuilder;
import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.ui.dialog.ZoneCreateDialog;
import app.talvelor.bike.ui.locationService.LocationHelper;
import app.talvelor.bike.ui.locationService.LocationListenerOnApp;
import app.talvelor.bike.ui.searchYulu.SearchAddressFragment;
import app.talvelor.bike.util.GeoCodeLocation;
import app.talvelor.bike.util.LocalStorage;
import app.talvelor.bike.util.Util;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Objects;

public class PrivePickAddressFragment extends BaseFragment implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, OnAddressSelectedListener, CreateZoneListener, LocationListenerOnApp {


    @BindView(R.id.cl_map_parent)
    RelativeLayout cl_map_parent;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.btnNext)
    AppCompatButton btnNext;
    @BindView(R.id.ivCurrentLoc)
    AppCompatImageView ivCurrentLoc;
    @BindView(R.id.imgRelocate)
    AppCompatImageView imgRelocate;
    @BindView(R.id.pinAddress)
    AppCompatTextView tvPinAddress;
    @BindView(R.id.bottom_sheet)
    View bottom_address_view;
    @BindView(R.id.tv_house_flat_no)
    AppCompatEditText tv_house_flat_no;
    @BindView(R.id.tv_landmark)
    AppCompatEditText tv_landmark;
    @BindView(R.id.iv_support)
    AppCompatImageView ivSearch;

    /**
     * Static and shared by all instances; the constructor takes the southwest corner first and the
     * northeast corner second, each as latitude then longitude.
     */
    public static final LatLngBounds INDIA_BOUNDS = new LatLngBounds(new LatLng(7.798000, 68.147120), new LatLng(37.090000, 97.344660));
    /**
     * Set in setupViews; onResume and onPause call into it, so they depend on initViews having run
     * first.
     */
    public LocationHelper locationHelper;

    /**
     * Notified from nextClicked after the pick-up location is stored and before the fragment goes
     * back; it may stay null.
     */
    public Listener addressListener;
    /**
     * Created in nextClicked for modes other than 3; the request callback dismisses it on success.
     */
    public ZoneCreateDialog zoneDialog;
    /**
     * Starting point for the camera and the target of the relocate button; setupViews fills it
     * from LocationHelper, and onLocationChanged replaces it only while it is still null.
     */
    public Location currentLocation;
    /**
     * Null until onMapReady; the click handlers and submitZoneRequest check it before use.
     */
    public GoogleMap map;
    /**
     * selectedLatLng follows the camera target on each idle event, on a searched address and on
     * Next.
     */
    public LatLng pinLatLng, selectedLatLng;
    /**
     * Reverse-geocoded text of the camera centre. It is null between a camera stop and the
     * geocoder's reply, which is how nextClicked rejects a pick made too early.
     */
    public String address;
    /**
     * Read from the nested bundle: 3 builds a pick-up location on Next, 2 makes marker taps
     * consumed, and any other value opens the zone dialog on Next.
     */
    public int mapOpenType;
    /**
     * Request code that onActivityResult compares against.
     */
    public final int autocompleteRequestCode = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_prive_pick_address;
    }

    @Override
    public void initViews(View rootView) {
        // No saved state is passed through, so setupViews always starts from its arguments.
        setupViews(rootView, null);
    }

    public void setupViews(View view, Bundle savedInstanceState) {
        currentLocation = fetchCurrentLocation();

        // The arguments must carry a "LOCATE_FRAGMENT_BUNDLE" bundle; with no arguments at all,
        // mapOpenType stays 0.
        if (getArguments() != null) {
            mapOpenType = getArguments().getBundle("LOCATE_FRAGMENT_BUNDLE").getInt("MAP_OPEN_TYPE");
            // Mode 3 makes the Next, relocate and search views visible and retitles the screen;
            // other modes keep the layout's defaults.
            if (mapOpenType == 3) {
                tvTitle.setText(getResources().getString(R.string.pick_location));
                btnNext.setVisibility(View.VISIBLE);
                imgRelocate.setVisibility(View.VISIBLE);
                ivSearch.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                ivSearch.setVisibility(View.VISIBLE);
                ivSearch.setImageResource(R.drawable.ic_search_new);
                // The MULTIPLY filter tints the search icon with the given colour.
                ivSearch.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_1d1d1d),
                        PorterDuff.Mode.MULTIPLY);
            }
        }

        try {
            // getMapAsync is registered before the commit; onMapReady arrives later, so map stays
            // null until then.
            SupportMapFragment fragment = SupportMapFragment.newInstance();
            fragment.getMapAsync(this);
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fl_map, fragment, null);
            fragmentTransaction.commit();

            // Moves the Google Maps watermark to the top end corner
            try {
                View locationButton = ((View) cl_map_parent.findViewWithTag("GoogleWatermark"));
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams)
                        locationButton.getLayoutParams();

                // A rule set to 0 is removed, so the left, start and bottom anchoring is cleared
                // before the view is anchored top and end.
                rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                rlp.addRule(RelativeLayout.ALIGN_PARENT_START, 0);
                rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                rlp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                locationButton.setLayoutParams(rlp);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        locationHelper = LocationHelper.getInstance();

        tvPinAddress = bottom_address_view.findViewById(R.id.pinAddress);
        bottom_address_view = view.findViewById(R.id.bottom_sheet);
        // BottomSheetBehavior.from requires the sheet's layout parent to use this behaviour,
        // otherwise it throws.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) bottom_address_view);
        BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new PrivePickAddressFragment$1();
        bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);
        // The sheet opens expanded and collapses after 2000 ms, so the address fields are shown
        // briefly on entry.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        new Handler().postDelayed(() -> bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED), 2000);


        // Each field gets its own watcher instance, and each instance checks both fields, so an
        // edit to either one refreshes the button state.
        tv_house_flat_no.addTextChangedListener(new PrivePickAddressFragment$2(this));

        tv_landmark.addTextChangedListener(new PrivePickAddressFragment$2(this));


    }

    /**
     * The reverse-geocoded address of the pin: kept for the pick-up (nextClicked) and shown on
     * the pin.
     */
    private void onAddressFetched(Bundle bundle) {
        // A reply that arrives after detach, or without data, leaves address untouched.
        if (bundle == null || !isAdded()) return;
        address = bundle.getString("address");
        if (tvPinAddress != null) {
            tvPinAddress.setText(address);
        }
    }

    /**
     * Non-static inner Handler so it can reach onAddressFetched; the lint warning about leaks is
     * suppressed. Only messages with what == 1 carry a result; any other code is dropped.
     */
    @SuppressLint("HandlerLeak")
    public class GeocoderHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) {
                Bundle bundle = message.getData();
                onAddressFetched(bundle);
            }
        }
    }

    /**
     * Builds a Location with provider name "gps" from LocationHelper's last LatLng; only latitude
     * and longitude are set, and the other fields keep their defaults.
     */
    public final Location fetchCurrentLocation() {
        Location location = new Location("gps");
        LatLng start = LocationHelper.getInstance().getLatLng();
        location.setLatitude(start.latitude);
        location.setLongitude(start.longitude);
        return location;
    }

    /**
     * Restores the text saved under "address"; a null bundle leaves both the field and the label
     * unchanged.
     */
    public final void restoreAddress(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            address = savedInstanceState.getString("address");
            tvPinAddress.setText(savedInstanceState.getString("address"));
        }
    }

    /**
     * Turns on the my-location layer and, when a location is given, centres on it at zoom 17. In
     * mode 3 it repeats the move and then turns the layer off. setMyLocationEnabled needs location
     * permission at runtime, otherwise it throws SecurityException.
     */
    public final void moveMapToLocation(Location location) {
        map.setMyLocationEnabled(true);
        if (location != null) {
            LatLng coordinates = new LatLng(location.getLatitude(), location.getLongitude());
            // moveCamera jumps to the point at the current zoom, then animateCamera zooms to 17
            // around it.
            map.moveCamera(CameraUpdateFactory.newLatLng(coordinates));
            map.animateCamera(CameraUpdateFactory.zoomTo(17.0F));
        }

        // Mode 3 ends with the my-location layer disabled.
        if (mapOpenType == 3) {
            LatLng coordinates = new LatLng(location.getLatitude(), location.getLongitude());
            map.moveCamera(CameraUpdateFactory.newLatLng(coordinates));
            map.animateCamera(CameraUpdateFactory.zoomTo(17.0F));

            map.setMyLocationEnabled(false);
        }
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Runs once the map fragment is ready; every map call in this class depends on this
        // assignment.
        map = googleMap;
        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(false);

        // A missing style resource is caught, and the map keeps its default look.
        MapStyleOptions style;
        try {
            // Customise the styling of the base map using a JSON object defined
            // in a raw resource file.
            style = MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.style_json);

            map.setMapStyle(style);
        } catch (Resources.NotFoundException e) {
            e.toString();
        }
        // First jumps to LocationHelper's point at zoom 16; moveMapToLocation then zooms to 17 at
        // currentLocation.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LocationHelper.getInstance().getLatLng(), 16));

        // Falls back to LocationHelper's point if currentLocation was cleared after setupViews.
        if (currentLocation == null) {
            currentLocation = fetchCurrentLocation();
        }
        moveMapToLocation(currentLocation);
        // Keeps selectedLatLng on the camera centre after every pan and looks up its address
        // (GeocoderHandler takes it); isAdded stops updates once the fragment is detached.
        map.setOnCameraIdleListener(() -> {
            if (isAdded())
                if (map != null) {
                    selectedLatLng = map.getCameraPosition().target;
                    // Clearing address makes Next in mode 3 wait for the lookup for this position
                    // rather than reuse the previous text.
                    address = null;
                    // Each lookup gets a fresh handler bound to the current thread's looper, so
                    // onAddressFetched runs on the thread that handled the camera event.
                    GeoCodeLocation.reverseGeocode(selectedLatLng.latitude, selectedLatLng.longitude, new GeocoderHandler());
                }
        });
    }

    /**
     * Returning true consumes the tap, so the map shows no default info window and makes no camera
     * move; this happens only in mode 2.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return mapOpenType == 2;
    }


    /**
     * Returns the camera to currentLocation at zoom 17; it does nothing before the map is ready or
     * before any location is known.
     */
    @OnClick(R.id.imgRelocate)
    public void centerMap() {
        if (currentLocation == null || map == null) {
            return;
        }
        LatLng coordinates = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        map.moveCamera(CameraUpdateFactory.newLatLng(coordinates));
        map.animateCamera(CameraUpdateFactory.zoomTo(17.0F));
    }

    @OnClick(R.id.btnNext)
    public void nextClicked() {
        if (map == null) return;
        // Re-reads the camera centre so selectedLatLng matches the screen even if no idle event
        // arrived.
        selectedLatLng = map.getCameraPosition().target;

        switch (mapOpenType) {
            case 3:
                // A null or empty address means the reverse geocode for this centre has not
                // answered yet.
                if (TextUtils.isEmpty(address)) {
                    showToastIfAttached(getString(R.string.txt_pick_address));
                    return;
                }

                // The landmark is prefixed first and the house/flat second. For example, house
                // "12B", landmark "Near park" and address "MG Road" give "12B, Near park, MG
                // Road". An empty field adds nothing.
                if (!TextUtils.isEmpty(tv_landmark.getText().toString())) {
                    address = tv_landmark.getText().toString() + ", " + address;
                }
                if (!TextUtils.isEmpty(tv_house_flat_no.getText())) {
                    address = tv_house_flat_no.getText().toString() + ", " + address;
                }

                // The result is handed over by setting it on the hosting activity, which must be a
                // PriveBaseActivity or the cast throws ClassCastException.
                PrivePickUpLocation pickUpLocation = new PrivePickUpLocation();
                pickUpLocation.setAddress(address);
                // The pick-up location stores a new LatLng built from the centre's latitude and
                // longitude.
                pickUpLocation.setLatLng(new LatLng(selectedLatLng.latitude, selectedLatLng.longitude));
                ((PriveBaseActivity)getActivity()).pickUpLocation = pickUpLocation;



                // The listener runs before going back, so it can read the stored pick-up location.
                if(addressListener != null){
                    addressListener.onComplete();
                }
                getActivity().onBackPressed();
                break;
            default:
                // Other modes open ZoneCreateDialog as a child dialog with an empty argument
                // bundle, with this fragment set as its createZoneListener.
                zoneDialog = new ZoneCreateDialog();
                zoneDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
                Bundle args = new Bundle();

                zoneDialog.setArguments(args);
                // set this fragment as listener
                zoneDialog.createZoneListener = this;
                zoneDialog.show(getChildFragmentManager(), "ZoneCreateDialog");
                break;
        }
        return;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Updates stop when paused and restart in onResume, so they are requested only while the
        // fragment is in the foreground.
        locationHelper.stopLocationUpdates(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        locationHelper.startLocationUpdates(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the soft keyboard using the root view's window token; requireNonNull throws if the
        // view is already gone.
        hideKeyboard(Objects.requireNonNull(getView()).getWindowToken());
    }

    @Override
    public void onLocationChanged(Location location) {
        // Fixes are ignored until the map exists. The camera moves only when currentLocation is
        // still null, and that first fix then becomes the relocate target.
        if (this.map != null) {
            this.map.getUiSettings().setMyLocationButtonEnabled(false);
            if (currentLocation == null && location != null) {
                currentLocation = location;
                moveMapToLocation(currentLocation);
            }
        }
    }

    @OnClick(R.id.iv_support)
    public void onSearchClick() {
        // Opens SearchAddressFragment through the hosting PriveBaseActivity's showFragment, tagged
        // with its class name.
        SearchAddressFragment searchAddressFragment = new SearchAddressFragment();
        ((PriveBaseActivity)getActivity()).showFragment(searchAddressFragment, SearchAddressFragment.class.getName(), true);
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        getActivity().onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on autocompleteRequestCode. RESULT_OK reads the Place from the intent and
        // RESULT_ERROR reads its Status; a cancelled result matches neither branch.
        if (requestCode == autocompleteRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);

                place.getName();
                place.getId();
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                status.getStatusMessage();
            }
        }
    }

    /** A searched address moves the pin there (the camera follows; selectedLatLng tracks it). */
    @Override
    public void onAddressSelected(LatLng addressLatLng, String addressLine1, String addressLine2, String pincode) {
        // A null point, or a map that is not ready yet, leaves the camera unchanged. Otherwise the
        // jump to zoom 17 ends in an idle event, so the listener geocodes the new centre.
        if (map != null && addressLatLng != null) {
            selectedLatLng = addressLatLng;
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(addressLatLng, 17.0F));
        }
    }

    public void onZoneCreateInput(LatLng latLng, String zoneName, String city, String state) {

    }


    /**
     * Sends the zone request with the camera centre as the zone point and LocationHelper's point
     * as the user's position, together with the dialog's name, city, state and type and the
     * current pin address. With no network or no map, it only shows the no-internet notice.
     * Progress is shown before the call, and the callback dismisses it on both success and
     * failure.
     */
    public void submitZoneRequest(int zoneType, String zoneName, String city, String state) {
        LatLng location = LocationHelper.getInstance().getLatLng();
        if (!Util.isNetworkAvailable(getContext()) || map == null) {
            showNoInternet();
            return;
        }

        showProgress(false);
        LocalStorage.getInstance(getContext()).getCurrentLocation();

        RestClient.getInstance().getApi().requestYuluZone(RequestBuilder.buildZoneRequest(
                map.getCameraPosition().target.latitude
                , map.getCameraPosition().target.longitude
                , zoneName
                , location.latitude, location.longitude, city, address, state, zoneType
        )).enqueue(new PrivePickAddressFragment$3(this));
    }


}
