/*
 * A Gson TypeToken that captures the generic type ArrayList<LatLng>, so a JSON array can be read
 * back with LatLng elements.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import com.google.android.gms.maps.model.LatLng
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class MapWithRideFragmentMHelperClassToViewHandlerHandleMessageTypeClosure1x1 : TypeToken<ArrayList<LatLng>>()
