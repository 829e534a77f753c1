/*
 * Shows a Google map in one of three modes taken from the "MAP_OPEN_TYPE" argument. Mode 1, the
 * default, lets the user pan a pin to the camera centre and submit a zone request. Mode 2 shows a
 * previously submitted request, with its markers and status steps. Mode 3 is a pick-location
 * screen with a search icon. initViews sets up the views for the mode and attaches a
 * SupportMapFragment; onMapReady stores the map and calls updateMapCamera, which adds markers or
 * listeners by mode. Location fixes from LocationHelper arrive between onResume and onPause, and
 * googleMap, currentLocation and mapOpenType are shared by all of these paths.
 */
package app.talvelor.bike.ui.dashboard;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseActivity;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.interfaces.CreateZoneListener;
import app.talvelor.bike.interfaces.OnAddressSelectedListener;
import app.talvelor.bike.interfaces.RequestZoneListener;
import app.talvelor.bike.models.RequestedYuluResponse;
import app.talvelor.bike.models.RequestedYuluZoneData;
import app.talvelor.bike.models.requestObjects.RequestBike;
import app.talvelor.bike.models.yuluZone.YuluZoneData;
import app.talvelor.bike.models.yuluZone.YuluZoneResponse;
import app.talvelor.bike.prive.models.PrivePickUpLocation;
import app.talvelor.bike.retrofit.Api;
import app.talvelor.bike.retrofit.RequestBuilder;
import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.ui.dialog.FeedbackSuccessDialog;
import app.talvelor.bike.ui.dialog.ZoneCreateDialog;
import app.talvelor.bike.ui.locationService.LocationHelper;
import app.talvelor.bike.ui.locationService.LocationListenerOnApp;
import app.talvelor.bike.ui.referAndEarn.YuluReferAndEarnFragment;
import app.talvelor.bike.ui.searchYulu.SearchAddressFragment;
import app.talvelor.bike.util.LocalStorage;
import app.talvelor.bike.util.Util;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocateFragment extends BaseFragment implements
        OnMapReadyCallback, GoogleMap.OnMarkerClickListener, OnAddressSelectedListener, CreateZoneListener, LocationListenerOnApp {
    /**
     * A box from a southwest corner at (7.798, 68.14712) to a northeast corner at (37.09,
     * 97.34466), in the southwest-then-northeast order that LatLngBounds expects.
     */
    public static final LatLngBounds INDIA_BOUNDS = new LatLngBounds(new LatLng(7.798, 68.14712), new LatLng(37.09, 97.34466));

    /**
     * Butter Knife fills these fields from the fragment_locate layout by id, so each id here must
     * exist in that layout.
     */
    @BindView(R.id.tvImpMsg)
    AppCompatTextView tvImpMsg;
    @BindView(R.id.tvRequestId)
    AppCompatTextView tvRequestId;
    @BindView(R.id.tvValidate)
    AppCompatTextView tvValidate;
    @BindView(R.id.tvStatus)
    AppCompatTextView tvStatus;
    @BindView(R.id.tvAddress)
    AppCompatTextView tvAddress;
    @BindView(R.id.tvComplted)
    AppCompatTextView tvComplted;
    @BindView(R.id.tvSubmit)
    AppCompatTextView tvSubmit;
    @BindView(R.id.img1)
    AppCompatImageView img1;
    @BindView(R.id.img2)
    AppCompatImageView img2;
    @BindView(R.id.img3)
    AppCompatImageView img3;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.layoutRequestedStatus)
    RelativeLayout layoutRequestedStatus;
    /**
     * Bound to the iv_support view despite its field name; mode 3 restyles it as a search icon,
     * and its clicks go to onSearchClick.
     */
    @BindView(R.id.iv_support)
    AppCompatImageView ivSearch;
    @BindView(R.id.iv_request_zone_search)
    AppCompatImageView iv_request_zone_search;
    @BindView(R.id.rl_map_parent)
    RelativeLayout rl_map_parent;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.pinAddress)
    AppCompatTextView tvPinAddress;
    @BindView(R.id.btnNext)
    AppCompatButton btnNext;
    @BindView(R.id.ivCurrentLoc)
    AppCompatImageView ivCurrentLoc;
    @BindView(R.id.tvMsg)
    AppCompatTextView tvMsg;
    @BindView(R.id.imgRelocate)
    AppCompatImageView imgRelocate;

    public ZoneCreateDialog zoneCreateDialog;
    public GoogleMap googleMap;
    public Location currentLocation;
    public Marker requestedLocationMarker;
    public Marker addedZoneMarker;
    /**
     * Read by almost every method here to branch on mode. When arguments are present, initViews
     * stores 2 or 3 as given and any other value as 1.
     */
    public int mapOpenType;
    public RequestedYuluZoneData requestedZoneData;
    /**
     * Set to true by fetchYuluZones as soon as a lookup begins, before the network check.
     */
    public boolean zoneLookupStarted;
    /**
     * fetchYuluZones reads its latitude and longitude directly, so it must be set before that
     * method is called.
     */
    public LatLng selectedLatLng;
    public final Handler handler = new Handler();
    public LatLng cameraTarget;
    public Runnable cameraConfig;
    public LocationHelper locationHelper;
    /**
     * The request code that onActivityResult compares against to recognise an autocomplete result.
     */
    public final int autocompleteRequestCode = 1;
    /**
     * Filled by restoreAddress. Mode 3's Next button needs it to be non-empty, and
     * submitZoneRequest sends it in the request body.
     */
    public String address;
    /**
     * A raw list of YuluZoneData, replaced on each successful zone lookup.
     */
    public List yuluZones;
    /**
     * When non-null, it is cast to RequestedYuluZoneFragment after a successful submit, so
     * anything assigned here must be of that type.
     */
    public RequestZoneListener requestZoneListener;

    /**
     * Nests the caller's extras under "LOCATE_FRAGMENT_BUNDLE". initViews reads "MAP_OPEN_TYPE"
     * from them and, in mode 2, reads the request JSON under "MARKER_DETIALS".
     */
    public static LocateFragment newInstance(Bundle extras) {

        Bundle args = new Bundle();
        args.putBundle("LOCATE_FRAGMENT_BUNDLE", extras);
        LocateFragment fragment = new LocateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_locate;

    }

    @Override
    public final void initViews(View view) {
        // Seeds currentLocation from the helper's stored position, so it is already non-null by
        // the time onMapReady runs.
        fetchCurrentLocation();
        if (getArguments() != null) {
            Bundle extras = getArguments().getBundle("LOCATE_FRAGMENT_BUNDLE");
            int type = extras.getInt("MAP_OPEN_TYPE");
            mapOpenType = type;
            if (mapOpenType == 2) {
                tvTitle.setText(getResources().getString(R.string.fr_title_requested_zone));
                layoutRequestedStatus.setVisibility(View.VISIBLE);
                tvImpMsg.setVisibility(View.VISIBLE);
                tvMsg.setVisibility(View.GONE);
                btnNext.setVisibility(View.GONE);
                imgRelocate.setVisibility(View.GONE);
                // Parses the request passed in as JSON under the key "MARKER_DETIALS". The mode-2
                // branch of updateMapCamera and centerMap both read coordinates from this object.
                requestedZoneData = (RequestedYuluZoneData) CommonUtils.fromJson(RequestedYuluZoneData.class, extras.getString("MARKER_DETIALS"));
                tvRequestId.setText("Request id # " + requestedZoneData.getId());
                // With no landmark, the address line is hidden and the status text switches to the
                // message variant that has no address.
                if (requestedZoneData.getLandmark() != null) {
                    tvAddress.setText(requestedZoneData.getLandmark());
                } else {
                    tvAddress.setVisibility(View.GONE);
                    tvStatus.setText(getResources().getString(R.string.status_msg_without_address));
                }
                // Only the "accepted" status restyles the status steps and the message; any other
                // status keeps the layout defaults.
                switch (requestedZoneData.getStatus()) {
                    case "accepted": {
                        tvValidate.setText(getResources().getString(R.string.validated));
                        tvComplted.setTextColor(getContext().getResources().getColor(R.color.appBackColor));
                        line3.setBackgroundColor(getContext().getResources().getColor(R.color.appBackColor));
                        tvImpMsg.setText(getContext().getResources().getString(R.string.str_accepting));
                        tvImpMsg.setTextColor(getResources().getColor(R.color.appBackColor));
                        // Tapping the message opens the refer-and-earn screen. The cast requires
                        // the host activity to be an ActionsActivity, otherwise it throws
                        // ClassCastException.
                        tvImpMsg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ((ActionsActivity) getActivity()).loadFragment(new YuluReferAndEarnFragment(), "LOCATE_FRAGMENT_BUNDLE");
                            }
                        });
                        break;
                    }
                }
            } else if (mapOpenType == 3) {
                tvTitle.setText(getResources().getString(R.string.pick_location));
                ivSearch.setVisibility(View.VISIBLE);
                ivSearch.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                ivSearch.setImageResource(R.drawable.ic_search_new);
                // MULTIPLY blends the icon's pixels with the colour, tinting the search icon
                // without replacing its shape.
                ivSearch.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_1d1d1d), android.graphics.PorterDuff.Mode.MULTIPLY);
                layoutRequestedStatus.setVisibility(View.GONE);
                tvMsg.setVisibility(View.GONE);
                btnNext.setVisibility(View.VISIBLE);
                imgRelocate.setVisibility(View.VISIBLE);
            } else {
                // Normalises any unknown mode to 1, so the later checks only need to handle 1, 2
                // and 3.
                mapOpenType = 1;
                tvTitle.setText(getResources().getString(R.string.fr_title_request_zone));
                iv_request_zone_search.setVisibility(View.VISIBLE);
                layoutRequestedStatus.setVisibility(View.GONE);
                tvMsg.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.VISIBLE);
                imgRelocate.setVisibility(View.VISIBLE);
            }
        }

        try {
            // The map fragment is built fresh here, and getMapAsync delivers the map to onMapReady
            // once the fragment is attached.
            SupportMapFragment mapFragment = SupportMapFragment.newInstance();
            mapFragment.getMapAsync(this);
            try {
                // Moves the view tagged "GoogleWatermark" to the top-end corner. addRule with 0
                // removes the bottom, left and start rules. If no view has that tag,
                // findViewWithTag returns null, and the resulting exception is caught by the inner
                // catch so the map transaction below still runs.
                View mapView = rl_map_parent.findViewWithTag("GoogleWatermark");
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) mapView.getLayoutParams();
                rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                rlp.addRule(RelativeLayout.ALIGN_PARENT_START, 0);
                rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                rlp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                mapView.setLayoutParams(rlp);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The child fragment manager ties the map's lifecycle to this fragment; replace puts
            // the map into the fl_map container.
            final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.fl_map, mapFragment, null);
            transaction.commit();

        } catch (final Exception e) {
            e.printStackTrace();
        }
        // onResume and onPause dereference locationHelper, so it must be set before either of them
        // runs.
        locationHelper = LocationHelper.getInstance();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Fixes that arrive before the map is ready are dropped.
        if (googleMap != null) {
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            // Only a fix that arrives while currentLocation is still null moves the camera; later
            // fixes leave the camera where it is.
            if (currentLocation == null && location != null) {
                currentLocation = location;
                updateMapCamera(currentLocation);
            }
        }
    }

    /**
     * Builds a Location with provider "gps" from the helper's stored LatLng rather than from a new
     * fix, and overwrites currentLocation on every call.
     */
    public final Location fetchCurrentLocation() {
        currentLocation = new Location("gps");
        LatLng latLng = LocationHelper.getInstance().getLatLng();
        currentLocation.setLatitude(latLng.latitude);
        currentLocation.setLongitude(latLng.longitude);
        return currentLocation;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the autocomplete request code is handled; results for other codes are ignored.
        if (requestCode == autocompleteRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                place.getName();
                place.getId();
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Autocomplete.getStatusFromIntent(data).getStatusMessage();
            }
        }
    }

    public final void updateMapCamera(Location location) {
        // Returns before any camera move or marker is added unless fine or coarse location
        // permission is granted, because setMyLocationEnabled below needs one of them.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        googleMap.setMyLocationEnabled(true);
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng)); // Instant move, no smooth animation
            // After the instant centring, the zoom is animated to level 17, which gives
            // street-level detail.
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(17));
        }
        // Mode 1 installs listeners that do nothing, so map taps and info-window taps have no
        // effect; the requested point is always the camera centre.
        if (mapOpenType == 1) {
            googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                }
            });

            googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(Marker marker) {

                }
            });

        } else if (mapOpenType == 3) {
            // Mode 3 centres on the given location again and then hides the blue my-location dot.
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(),location.getLongitude()))); // Instant move, no smooth animation
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(17));
            googleMap.setMyLocationEnabled(false);
        } else {
            // This branch runs for mode 2 and for any mode other than 1 and 3. It hides the
            // current-location button and parses the stored coordinate strings, and
            // Double.parseDouble throws on text that is not a number.
            ivCurrentLoc.setVisibility(View.GONE);
            LatLng latLng = new LatLng(Double.parseDouble(requestedZoneData.getLatitude()), Double.parseDouble(requestedZoneData.getLongitude()));
            MarkerOptions markerOptions = new MarkerOptions().position(latLng);
            requestedLocationMarker = googleMap.addMarker(markerOptions);
            requestedLocationMarker.setTitle(getString(R.string.requested_location));
            requestedLocationMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_add));
            requestedLocationMarker.setTag("Clicked");
            requestedLocationMarker.showInfoWindow();

            // The added-zone marker is drawn only when both of its coordinate strings are
            // non-empty.
            if (!TextUtils.isEmpty(requestedZoneData.getAdded_yz_latitude()) && !TextUtils.isEmpty(requestedZoneData.getAdded_yz_longitude())) {
                LatLng latLngAdded = new LatLng(Double.parseDouble(requestedZoneData.getAdded_yz_latitude()), Double.parseDouble(requestedZoneData.getAdded_yz_longitude()));
                MarkerOptions markerOptions2 = new MarkerOptions().position(latLngAdded);
                addedZoneMarker = googleMap.addMarker(markerOptions2);
                addedZoneMarker.setTitle(getString(R.string.added_yz));
                addedZoneMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.added_marker));
                addedZoneMarker.setTag(getString(R.string.added_yz));
                addedZoneMarker.showInfoWindow();
            }
            // In this mode the camera ends on the requested point, not on the device position.
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng)); // Instant move, no smooth animation
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(17));
            googleMap.setMyLocationEnabled(false);
        }
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // Stored for the other methods, which check it for null before using the map.
        this.googleMap = googleMap;
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        try {
            // If the style resource is missing, the exception is swallowed and the map keeps its
            // default style.
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.style_json));
        } catch (Resources.NotFoundException e) {
            e.toString();
        }
        // An initial view at the helper's position at zoom 16, before updateMapCamera moves it and
        // zooms to 17.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LocationHelper.getInstance().getLatLng(), 16.0f));

        // A fallback in case currentLocation was cleared after initViews seeded it.
        if (currentLocation == null) {
            currentLocation = fetchCurrentLocation();
        }
        updateMapCamera(currentLocation);

        // In mode 1, each time the camera stops moving the pin address and the Next button are
        // shown and the hint message is hidden.
        googleMap.setOnCameraIdleListener(() -> {
            if (mapOpenType == 1) {
                tvPinAddress.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.VISIBLE);
                tvMsg.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.btnNext)
    public void nextClicked() {
        if (googleMap != null) {
            // The camera target is the pinned location, because the pin stays fixed at the screen
            // centre.
            cameraTarget = googleMap.getCameraPosition().target;
            if (mapOpenType == 3) {
                // Mode 3 needs an address from restoreAddress; if it has one it goes back,
                // otherwise it shows a toast asking the user to pick an address.
                if (!TextUtils.isEmpty(address)) {
                    PrivePickUpLocation privePickUpLocation = new PrivePickUpLocation();
                    privePickUpLocation.setAddress(address);
                    privePickUpLocation.setLatLng(new LatLng(cameraTarget.latitude, cameraTarget.longitude));
                    getActivity().onBackPressed();
                } else {
                    showToast(getString(R.string.txt_pick_address));
                }
            } else {
                // Other modes open the zone form with empty arguments and register this fragment
                // as its CreateZoneListener. It is shown in the child fragment manager.
                zoneCreateDialog = new ZoneCreateDialog();
                zoneCreateDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
                Bundle extras = new Bundle();
                zoneCreateDialog.setArguments(extras);
                zoneCreateDialog.setListener(this);
                zoneCreateDialog.show(getChildFragmentManager(), "ZoneCreateDialog");
            }
        }
    }

    /**
     * Reads the "address" key, which is then used by the mode-3 Next check and by the request
     * body.
     */
    public final void restoreAddress(Bundle extras) {
        address = extras.getString("address");
        tvPinAddress.setText(address);
    }

    /**
     * Posts the camera centre as the requested zone's position and the helper's stored position as
     * the user's current position. The no-internet message is shown both when there is no network
     * and when the map is not ready.
     */
    public final void submitZoneRequest(int userReady, String landmark, String comment, String zoneType) {
        LatLng currentLatLng = LocationHelper.getInstance().getLatLng();
        if (Util.isNetworkAvailable(getContext()) && googleMap != null) {
            showProgress(false);
            Api api = RestClient.getInstance().getApi();
            Call<RequestedYuluResponse> request = api.requestYuluZone(getRequestObject(
                    googleMap.getCameraPosition().target.latitude,
                    googleMap.getCameraPosition().target.longitude,
                    currentLatLng.latitude,
                    currentLatLng.longitude,
                    landmark,
                    comment,
                    address,
                    zoneType,
                    userReady
            ));
            request.enqueue(new Callback<RequestedYuluResponse>() {
                @Override
                public void onResponse(Call<RequestedYuluResponse> call, Response<RequestedYuluResponse> response) {
                    // The progress indicator is dismissed before the isAdded check, so it closes
                    // even if the fragment has already been detached.
                    dismissProgress();
                    try {
                        // Guards against the fragment being detached while the request was in
                        // flight; getString and the fragment managers would fail after detach.
                        if (isAdded()) {
                            if (response.code() == 200) {
                                // zoneCreateDialog is the form opened by nextClicked, which this
                                // path expects to have run.
                                zoneCreateDialog.dismiss();
                                RequestedYuluResponse requestedYuluResponse = response.body();
                                logEventName("SUBMIT-YULU-ZONE-REQUEST-CLICK");
                                if (requestZoneListener != null) {
                                    RequestedYuluZoneData requestedZoneData = requestedYuluResponse.getRequestedYuluZoneData();
                                    ((RequestedYuluZoneFragment) requestZoneListener).addRequestedZone(requestedZoneData);
                                }
                                // The thank-you dialog cannot be cancelled and is shown through
                                // the parent fragment manager, not the child one.
                                FeedbackSuccessDialog feedbackSuccessDialog = new FeedbackSuccessDialog();
                                Bundle extras = new Bundle();
                                extras.putString("title", getString(R.string.thank_you_for_yz_request));
                                feedbackSuccessDialog.setArguments(extras);
                                feedbackSuccessDialog.setCancelable(false);
                                feedbackSuccessDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
                                feedbackSuccessDialog.show(getFragmentManager(), "FeedbackSuccessDialog");
                                // Returns here so the server-error path below is skipped.
                                return;
                            } else handleServerError(response.code());
                        }

                    } catch (Exception ignored) {

                    }
                }

                @Override
                public void onFailure(Call<RequestedYuluResponse> call, Throwable t) {
                    // On a transport failure, the progress indicator is closed and the throwable
                    // is passed to the base handler.
                    dismissProgress();
                    handleError(t);
                }
            });
        } else {
            showNoInternet();
        }
    }

    /**
     * Maps the marker position to latitude and longitude, and the device position to
     * currentlatitude and currentlongitude in the request body.
     */
    private RequestBike getRequestObject(
            double markerLat,
            double markerLong,
            double currentLat,
            double currentLong,
            String landmark,
            String comment, String address, String zoneType, int userReady
    ) {
        RequestBike requestBike = new RequestBike();
        requestBike.setLatitude(markerLat);
        requestBike.setLongitude(markerLong);
        requestBike.setLandmark(landmark);
        requestBike.setCurrentlatitude(currentLat);
        requestBike.setCurrentlongitude(currentLong);
        requestBike.setComment(comment);
        requestBike.setAddress(address);
        requestBike.setZoneType(zoneType);
        requestBike.setIsUserReadyToHelp(userReady);
        return requestBike;
    }

    // Loads the Yulu zones around the selected position and draws them on the map.
    public static void fetchYuluZones(LocateFragment fragment) {
        // Scales from 0 to 1 about the view centre over 300 ms, and the overshoot interpolator
        // makes it pass the full size briefly before settling.
        Animation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setInterpolator(new OvershootInterpolator());
        // The flag is set before the network check, so it is true even when the device is offline.
        fragment.zoneLookupStarted = true;
        final double latitude = fragment.selectedLatLng.latitude;
        final double longitude = fragment.selectedLatLng.longitude;
        if (Util.isNetworkAvailable(fragment.getContext())) {
            // The stored token and a request built from the selected coordinates with "-1" are
            // sent to the endpoint path "shared/api/v1/get-yz-by-lat-longV1".
            String token = LocalStorage.getInstance(fragment.getContext()).getToken();
            RestClient.getInstance().getApi().getYuluZone("shared/api/v1/get-yz-by-lat-longV1", token,
                    RequestBuilder.getYuluZoneRequest(latitude, longitude, "-1"))
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // The static callback holds the fragment directly and never checks
                            // isAdded before using it.
                            fragment.dismissProgress();
                            try {
                                if (response.code() == 200) {
                                    String body;
                                    try {
                                        // The body stream can be read only once; an IOException
                                        // leaves body null, and then nothing is cleared or drawn.
                                        body = response.body().string();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        body = null;
                                    }
                                    if (body != null) {
                                        if (fragment.googleMap != null) {
                                            // clear removes every marker on the map, including any
                                            // request markers, before the new zones are parsed.
                                            fragment.googleMap.clear();
                                        }
                                        // Any null along this chain throws, and the outer catch
                                        // swallows the exception, leaving the map already cleared.
                                        fragment.yuluZones = ((YuluZoneResponse) new Gson().fromJson(body, YuluZoneResponse.class))
                                                .getZoneData().getYuluZoneDataList();
                                        // An empty zone list leaves the map with no markers.
                                        if (fragment.yuluZones.size() > 0) {
                                            new LatLng(latitude, longitude);
                                            addZoneMarkers(fragment, fragment.yuluZones);
                                        }
                                    }
                                } else {
                                    fragment.dismissProgress();
                                    fragment.handleServerError(response.code());
                                }
                            } catch (Exception ignored) {

                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // On a transport failure, the throwable is passed to the fragment's
                            // base error handler.
                            fragment.handleError(t);
                        }
                    });
        } else {
            fragment.showNoInternet();
        }
    }

    /**
     * Casts each element to YuluZoneData and skips any zone with a null coordinate.
     * fragment.googleMap must be ready whenever a zone has coordinates, because it is used without
     * a null check.
     */
    public static void addZoneMarkers(LocateFragment fragment, List zones) {
        if (zones != null) {
            for (int i = 0; i < zones.size(); i++) {
                YuluZoneData zoneData = (YuluZoneData) zones.get(i);
                if (zoneData.getLatitude() != null && zoneData.getLongitude() != null) {
                    LatLng latLng = new LatLng(Double.parseDouble(zoneData.getLatitude()),
                            Double.parseDouble(zoneData.getLongitude()));
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(latLng).title(zoneData.getDescription());
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_zone_marker));
                    fragment.googleMap.addMarker(markerOptions);
                }
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // If this fragment is registered as the map's marker listener, returning true in mode 2
        // consumes the click and suppresses the default info window and camera move; other modes
        // keep the default behaviour.
        return mapOpenType == 2;
    }

    @Override
    public void onAddressSelected(LatLng latLng, String description, String selectedAddress, String type) {

    }

    @OnClick(R.id.imgRelocate)
    public void centerMap() {
        // Restarts location updates through the activity's helper. Any failure, such as a host
        // that is not a BaseActivity, is printed and the centring still goes ahead.
        try {
            ((BaseActivity) requireActivity()).locationHelper.startLocationUpdates((BaseActivity) requireActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Mode 2 recentres on the requested point. Other modes recentre on currentLocation, and
        // only when both it and the map are present.
        if (mapOpenType == 2) {
            LatLng latLng = new LatLng(Double.parseDouble(requestedZoneData.getLatitude()), Double.parseDouble(requestedZoneData.getLongitude()));
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
        } else {
            if (currentLocation != null && googleMap != null) {
                LatLng latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping updates here and restarting them in onResume means fixes reach
        // onLocationChanged only while the fragment is resumed.
        locationHelper.stopLocationUpdates(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        locationHelper.startLocationUpdates(this);
    }

    @OnClick(R.id.iv_request_zone_search)
    public void onRequestZoneSearch() {
        // Opens the address search screen through ActionsActivity under the tag
        // "SEARCH_ADDRESS_FRAGMENT", so the host must be an ActionsActivity.
        SearchAddressFragment searchAddressFragment = new SearchAddressFragment();
        ((ActionsActivity) getActivity()).loadFragment(searchAddressFragment, "SEARCH_ADDRESS_FRAGMENT");
    }

    @OnClick({R.id.iv_support})
    public void onSearchClick() {
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        // Delegates to the activity's back handling, so this fragment leaves the screen the same
        // way the system back key does.
        getActivity().onBackPressed();
    }
}
