/*
 * Holds a geozone's name, city and centroid coordinates read from JSON through Gson, together with
 * a selection flag, and implements Parcelable through a CREATOR that calls the Parcel constructor.
 */
package app.talvelor.bike.models.responseobjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CityGeoZone implements Parcelable {
    public static final Creator<CityGeoZone> CREATOR = new Creator<CityGeoZone>() {
        @Override
        public CityGeoZone createFromParcel(Parcel in) {
            return new CityGeoZone(in);
        }

        @Override
        public CityGeoZone[] newArray(int size) {
            return new CityGeoZone[size];
        }
    };
    boolean isSelected;
    @SerializedName("geozone_name")
    private String geozoneName;
    /**
     * Latitude and longitude come from centroid_lat and centroid_long; as Double wrappers they are
     * null when a key is missing, so check both before building a map point.
     */
    @SerializedName("centroid_lat")
    private Double latitude;
    @SerializedName("centroid_long")
    private Double longitude;
    @SerializedName("city")
    private String city;

    public CityGeoZone(Parcel in) {
    }

    public String getCity() {
        return this.city;
    }

    public String getGeozoneName() {
        return this.geozoneName;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setGeozoneName(String geozoneName) {
        this.geozoneName = geozoneName;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
