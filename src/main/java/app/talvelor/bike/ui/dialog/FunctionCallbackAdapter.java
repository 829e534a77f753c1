/*
 * Wraps one Kotlin Function1 so that it can be registered as any of six callback types. These are
 * a Play services task success listener, an activity-result callback and four Google Map
 * listeners: click, long click, my-location click and point-of-interest click. Each callback
 * method passes its single argument straight to the function and ignores the return value, so one
 * lambda can serve whichever registration uses this adapter.
 */
package app.talvelor.bike.ui.dialog;

import android.location.Location;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class FunctionCallbackAdapter implements OnSuccessListener, ActivityResultCallback, GoogleMap.OnMapClickListener, GoogleMap.OnMapLongClickListener, GoogleMap.OnMyLocationClickListener, GoogleMap.OnPoiClickListener {
    /**
     * The function receives whatever type the registering API delivers, so it must accept the
     * argument type of the callback it is registered for.
     */
    public final Function1 function;

    public FunctionCallbackAdapter(Function1 function) {
        this.function = function;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        this.function.invoke(result);
    }

    /**
     * The cast to ActivityResult throws ClassCastException if the launcher delivers any other
     * result type.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        // (The Facebook login screen's own use of this holder passed results through its
        // internals; that is the SDK's and stays out.)
        this.function.invoke((ActivityResult) result);
    }

    /**
     * Click and long click both deliver only a LatLng, so a function shared by both listeners
     * cannot tell which gesture fired.
     */
    @Override // com.google.android.gms.maps.GoogleMap.OnMapClickListener
    public final void onMapClick(LatLng latLng) {
        this.function.invoke(latLng);
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnMapLongClickListener
    public final void onMapLongClick(LatLng latLng) {
        this.function.invoke(latLng);
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnMyLocationClickListener
    public final void onMyLocationClick(Location location) {
        this.function.invoke(location);
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnPoiClickListener
    public final void onPoiClick(PointOfInterest pointOfInterest) {
        this.function.invoke(pointOfInterest);
    }
}
