/*
 * Supplies the custom window drawn over a map marker, showing a travel time in minutes taken from
 * the marker's title. getInfoWindow builds the whole window, and Google Maps asks getInfoContents
 * only when getInfoWindow returns null.
 */
package app.talvelor.bike.ui.ltr.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.talvelor.bike.R;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public final class ZoneAndBikeInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    public final FragmentActivity activity;

    public ZoneAndBikeInfoWindowAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public final View getInfoWindow(Marker marker) {
        View windowView = this.activity
                .getLayoutInflater()
                .inflate(R.layout.info_window_layout, null);


        CharSequence title = marker.getTitle();
        // With a null or empty title, the layout is returned as inflated and tv_distance is left
        // untouched.
        boolean isTitleEmpty = title == null || title.length() == 0;

        if (!isTitleEmpty) {
            String titleText = marker.getTitle();

            if (titleText != null) {
                // The title must be numeric text. The cast truncates toward zero, so "12.7" shows
                // "12 min", and a non-numeric title makes parseDouble throw NumberFormatException.
                int distance = (int) Double.parseDouble(titleText);
                TextView tvDistance = windowView.findViewById(R.id.tv_distance);
                tvDistance.setText(distance + " min");
            }
        }

        return windowView;
    }
}
