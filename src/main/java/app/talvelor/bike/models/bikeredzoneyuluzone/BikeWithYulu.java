/*
 * Holds one record from the "bike_with_yulu" array of a JSON response, with each private field
 * bound to a JSON key through Gson's SerializedName. An instance is filled either by Gson, which
 * sets the fields reflectively and leaves any absent key null, or by the nested Builder, which
 * gathers values through chained with-calls and copies them into a new object in build(). There
 * are no setters, so after parsing or building an object is only read through its getters.
 */
package app.talvelor.bike.models.bikeredzoneyuluzone;

import com.google.gson.annotations.SerializedName;

public class BikeWithYulu {

    /**
     * Each annotation names the exact JSON key for the field below it. Renaming the Java field
     * leaves parsing unchanged, but changing the quoted key means that key is no longer read and
     * the field stays null.
     */
    @SerializedName("description")
    private String mDescription;
    @SerializedName("fleet_id")
    private Long mFleetId;
    @SerializedName("geozone_id")
    private Long mGeozoneId;
    @SerializedName("id")
    private Long mId;
    @SerializedName("label")
    private String mLabel;
    /**
     * Positions are kept as the raw strings from the JSON, not as numbers. Callers must parse
     * them, and a missing or non-numeric value only shows up at that parse.
     */
    @SerializedName("latitude")
    private String mLatitude;
    @SerializedName("longitude")
    private String mLongitude;
    /**
     * The marker coordinates come from their own keys and are stored apart from latitude and
     * longitude; nothing here keeps the two pairs consistent.
     */
    @SerializedName("marker_lat")
    private String mMarkerLat;
    @SerializedName("marker_lon")
    private String mMarkerLon;
    @SerializedName("marker_type")
    private String mMarkerType;
    @SerializedName("modified_by_user_id")
    private Long mModifiedByUserId;
    /**
     * This is a boxed Long, so an absent key gives null, and unboxing that into a long throws.
     */
    @SerializedName("modified_by_user_time")
    private Long mModifiedByUserTime;
    @SerializedName("organisation_id")
    private Long mOrganisationId;
    /**
     * This is the only floating-point field in the class. Like the others it is boxed, so it is
     * null when the key is missing.
     */
    @SerializedName("zone_accuracy_radius")
    private Double mZoneAccuracyRadius;

    /**
     * The builder has one field for each field of the outer class. Each with-method overwrites one
     * value and returns the same builder for chaining, and any value never set stays null in the
     * built object.
     */
    public static class Builder {

        private String mDescription;
        private Long mFleetId;
        private Long mGeozoneId;
        private Long mId;
        private String mLabel;
        private String mLatitude;
        private String mLongitude;
        private String mMarkerLat;
        private String mMarkerLon;
        private String mMarkerType;
        private Long mModifiedByUserId;
        private Long mModifiedByUserTime;
        private Long mOrganisationId;
        private Double mZoneAccuracyRadius;

        /**
         * Every call creates a new object, so one builder can produce several objects; later
         * with-calls do not change objects already built. The direct writes work because a nested
         * class can reach its outer class's private fields.
         */
        public BikeWithYulu build() {
            BikeWithYulu object = new BikeWithYulu();
            object.mDescription = mDescription;
            object.mFleetId = mFleetId;
            object.mGeozoneId = mGeozoneId;
            object.mId = mId;
            object.mLabel = mLabel;
            object.mLatitude = mLatitude;
            object.mLongitude = mLongitude;
            object.mMarkerLat = mMarkerLat;
            object.mMarkerLon = mMarkerLon;
            object.mMarkerType = mMarkerType;
            object.mModifiedByUserId = mModifiedByUserId;
            object.mModifiedByUserTime = mModifiedByUserTime;
            object.mOrganisationId = mOrganisationId;
            object.mZoneAccuracyRadius = mZoneAccuracyRadius;
            return object;
        }

        public Builder withDescription(String description) {
            mDescription = description;
            return this;
        }

        public Builder withFleetId(Long fleetId) {
            mFleetId = fleetId;
            return this;
        }

        public Builder withGeozoneId(Long geozoneId) {
            mGeozoneId = geozoneId;
            return this;
        }

        public Builder withId(Long id) {
            mId = id;
            return this;
        }

        public Builder withLabel(String label) {
            mLabel = label;
            return this;
        }

        public Builder withLatitude(String latitude) {
            mLatitude = latitude;
            return this;
        }

        public Builder withLongitude(String longitude) {
            mLongitude = longitude;
            return this;
        }

        public Builder withMarkerLat(String markerLat) {
            mMarkerLat = markerLat;
            return this;
        }

        public Builder withMarkerLon(String markerLon) {
            mMarkerLon = markerLon;
            return this;
        }

        public Builder withMarkerType(String markerType) {
            mMarkerType = markerType;
            return this;
        }

        public Builder withModifiedByUserId(Long modifiedByUserId) {
            mModifiedByUserId = modifiedByUserId;
            return this;
        }

        public Builder withModifiedByUserTime(Long modifiedByUserTime) {
            mModifiedByUserTime = modifiedByUserTime;
            return this;
        }

        public Builder withOrganisationId(Long organisationId) {
            mOrganisationId = organisationId;
            return this;
        }

        public Builder withZoneAccuracyRadius(Double zoneAccuracyRadius) {
            mZoneAccuracyRadius = zoneAccuracyRadius;
            return this;
        }

    }

    /**
     * The getters return the stored values unchanged, including null for keys missing from the
     * JSON or values never set on the builder.
     */
    public String getDescription() {
        return mDescription;
    }

    public Long getFleetId() {
        return mFleetId;
    }

    public Long getGeozoneId() {
        return mGeozoneId;
    }

    public Long getId() {
        return mId;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public String getMarkerLat() {
        return mMarkerLat;
    }

    public String getMarkerLon() {
        return mMarkerLon;
    }

    public String getMarkerType() {
        return mMarkerType;
    }

    public Long getModifiedByUserId() {
        return mModifiedByUserId;
    }

    public Long getModifiedByUserTime() {
        return mModifiedByUserTime;
    }

    public Long getOrganisationId() {
        return mOrganisationId;
    }

    public Double getZoneAccuracyRadius() {
        return mZoneAccuracyRadius;
    }

}
