/*
 * Handles the zone lookup response for the map screen. On HTTP 200 it reads the raw body, parses
 * it with Gson and centres the camera at zoom 16 on the first zone returned. It then hands the
 * whole list to a DispatchRunnable on a new thread. An empty list shows a toast instead, and other
 * status codes go to handleServerError.
 */
package app.talvelor.bike.ui.searchYulu;

import app.talvelor.bike.R;
import app.talvelor.bike.models.yuluZone.YuluZoneData;
import app.talvelor.bike.models.yuluZone.YuluZoneResponse;
import app.talvelor.bike.ui.dashboard.qrCode.DispatchRunnable;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SearchYuluMapFragment$1 implements Callback<ResponseBody> {
    public final SearchYuluMapFragment fragment;

    public SearchYuluMapFragment$1(SearchYuluMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        SearchYuluMapFragment mapFragment = this.fragment;
        // Clearing the flag on failure lets a later location change schedule another lookup.
        mapFragment.isFetching = false;
        mapFragment.handleError(t);
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            SearchYuluMapFragment mapFragment = this.fragment;
            // A response that arrives after the fragment is detached is dropped without touching
            // the map, the progress indicator or isFetching.
            if (mapFragment.isAdded()) {
                mapFragment.dismissProgress();
                // The map is cleared before the status is checked, so an error status or an empty
                // list also leaves it without markers or shapes.
                mapFragment.googleMap.clear();
                if (response.code() == 200) {
                    String json = null;
                    try {
                        // If reading the body throws IOException, json stays null and nothing is
                        // drawn, but isFetching is still cleared below. A null body makes
                        // requireNonNull throw, which the outer catch handles.
                        json = Objects.requireNonNull(response.body()).string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (json != null) {
                        YuluZoneResponse yuluZoneResponse = new Gson().fromJson(json, YuluZoneResponse.class);
                        List<YuluZoneData> yuluZoneDataList = yuluZoneResponse.getZoneData().getYuluZoneDataList();
                        if (yuluZoneDataList.size() > 0) {
                            // Only the first zone in the list sets the camera target; the full
                            // list goes to the runnable.
                            LatLng nearByYuluZoneLatLng = new LatLng(Double.valueOf(yuluZoneDataList.get(0).getLatitude()), Double.valueOf(yuluZoneDataList.get(0).getLongitude()));
                            mapFragment.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(nearByYuluZoneLatLng, 16f));
                            new Thread(new DispatchRunnable(4, mapFragment, yuluZoneDataList)).start();
                        } else {
                            mapFragment.showToastTop(mapFragment.getString(R.string.no_yz_miracle));
                        }
                    }
                } else {
                    mapFragment.dismissProgress();
                    mapFragment.handleServerError(response.code());
                }
                // This runs after every handled status, whether 200 or not, so the next fetch can
                // start.
                mapFragment.isFetching = false;
            }
        } catch (Exception error) {
            // Any exception ends here, for example JSON that Gson cannot parse or a null zone data
            // object, and it only clears the flag. The progress and map stay as they were when the
            // exception was thrown.
            this.fragment.isFetching = false;
        }
    }
}
