/*
 * Keeps one process-wide holder of device location fixes, built lazily by getInstance. Screens
 * register a LocationListenerOnApp through startLocationUpdates or setListener. Both location
 * requests feed the same locationCallback. That callback stores the fix, saves it to LocalStorage
 * and sends it to CommonApiRepo, then notifies every registered listener and the optional
 * responseCallback. getLatLng returns the latest fix, or the saved one before any fix arrives.
 */
package app.talvelor.bike.ui.locationService;

import android.location.Location;
import android.os.Looper;

import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.base.commonRepo.CommonApiRepo;
import app.talvelor.bike.base.commonRepo.ResponseCallback;
import app.talvelor.bike.models.LastUserLocation;
import app.talvelor.bike.util.LocalStorage;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashSet;
import java.util.Iterator;

public class LocationHelper {
    /**
     * Single shared instance; created on the first getInstance call and never cleared here.
     */
    public static LocationHelper instance;
    /**
     * Null until the first fix arrives; getLatLng checks it to choose between the live fix and the
     * saved one.
     */
    public Location lastLocation;
    public FusedLocationProviderClient fusedLocationClient;
    /**
     * Reused for every fix: the callback overwrites its latitude, longitude and accuracy in place
     * before saving it.
     */
    public LastUserLocation lastUserLocation = new LastUserLocation();
    /**
     * Optional hook called after the listeners on each fix; it stays null unless assigned from
     * outside.
     */
    public ResponseCallback responseCallback = null;
    public LocationListenerOnApp locationListener;
    /**
     * A set, so registering the same listener twice keeps one entry and gives one notification per
     * fix.
     */
    public final HashSet listeners = new HashSet();
    public LocationRequest balancedRequest;
    public LocationRequest highAccuracyRequest = null;
    public final CommonApiRepo commonApiRepo = new CommonApiRepo();
    public LocalStorage localStorage;
    public final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public final void onLocationResult(LocationResult locationResult) {
            LocationHelper locationHelper = LocationHelper.this;
            super.onLocationResult(locationResult);
            // One try covers every step, so a failure, for example while saving the location,
            // skips the server update, the listeners and responseCallback for that fix.
            try {
                // Stored first so that listeners calling getLatLng during notification already see
                // this fix.
                locationHelper.lastLocation = locationResult.getLastLocation();
                locationHelper.lastUserLocation.setLatitude(locationHelper.lastLocation.getLatitude());
                locationHelper.lastUserLocation.setLongitude(locationHelper.lastLocation.getLongitude());
                locationHelper.lastUserLocation.setLocation_accuracy(locationHelper.lastLocation.getAccuracy());
                locationHelper.localStorage.saveLastUserLocation(locationHelper.lastUserLocation);
                locationHelper.commonApiRepo.updateLocation(locationHelper.lastLocation);
                Iterator it = locationHelper.listeners.iterator();
                while (it.hasNext()) {
                    ((LocationListenerOnApp) it.next()).onLocationChanged(locationHelper.lastLocation);
                }
                ResponseCallback responseCallback = locationHelper.responseCallback;
                if (responseCallback != null) {
                    responseCallback.onSuccess();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private LocationHelper() {
        // Failures here are only printed, so the instance is still created, holding whichever
        // fields were set before the failure.
        try {
            this.fusedLocationClient = YuluConsumerApplication.getInstance().fusedLocationClient;
            this.localStorage = LocalStorage.getInstance(YuluConsumerApplication.getInstance());
            try {
                // Balanced request: a fix about every 30 s, never faster than 25 s, with batched
                // deliveries held at most 90 s, so about three fixes can arrive together.
                LocationRequest create = LocationRequest.create();
                this.balancedRequest = create;
                create.setInterval(30000L);
                this.balancedRequest.setFastestInterval(25000L);
                this.balancedRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
                this.balancedRequest.setMaxWaitTime(90000L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public static LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    public final LatLng getLatLng() {
        // Before any fix, this reads the saved location and also makes it the lastUserLocation
        // object, so the next fix updates that object.
        if (this.lastLocation == null) {
            LastUserLocation lastUserLocation = this.localStorage.getLastUserLocation();
            this.lastUserLocation = lastUserLocation;
            return new LatLng(lastUserLocation.getLatitude(), this.lastUserLocation.getLongitude());
        }
        return new LatLng(this.lastLocation.getLatitude(), this.lastLocation.getLongitude());
    }

    public final void stopLocationUpdates(LocationListenerOnApp locationListenerOnApp) {
        try {
            // The one callback serves every request, so this halts updates for all listeners, not
            // only the caller's.
            this.fusedLocationClient.removeLocationUpdates(this.locationCallback);
            // Only the caller's own listener is removed; the other screens' listeners stay in the
            // set.
            this.listeners.remove(locationListenerOnApp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the listener the current one and lets it receive the fixes of the updates already
     * requested; it requests no updates itself.
     */
    public final void setListener(LocationListenerOnApp locationListenerOnApp) {
        this.locationListener = locationListenerOnApp;
        this.listeners.add(locationListenerOnApp);
    }

    /**
     * Each call re-registers the same callback and replaces locationListener; the listener stays
     * in the set until stopLocationUpdates is given it.
     */
    public final void startLocationUpdates(LocationListenerOnApp locationListenerOnApp) {
        try {
            // Fixes are delivered on the main looper's thread, whatever thread calls this.
            this.fusedLocationClient.requestLocationUpdates(this.balancedRequest, this.locationCallback, Looper.getMainLooper());
            this.locationListener = locationListenerOnApp;
            this.listeners.add(locationListenerOnApp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startHighAccuracyUpdates() {
        try {
            // The high-accuracy request is built once and reused: 30 s interval, fixes as often as
            // every 15 s, batches held at most 90 s.
            if (this.highAccuracyRequest == null) {
                try {
                    LocationRequest create = LocationRequest.create();
                    this.highAccuracyRequest = create;
                    create.setInterval(30000L);
                    this.highAccuracyRequest.setFastestInterval(15000L);
                    this.highAccuracyRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    this.highAccuracyRequest.setMaxWaitTime(90000L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Uses the calling thread's looper, unlike startLocationUpdates; no listener is added,
            // so fixes reach only the listeners already registered.
            this.fusedLocationClient.requestLocationUpdates(this.highAccuracyRequest, this.locationCallback, Looper.myLooper());
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
