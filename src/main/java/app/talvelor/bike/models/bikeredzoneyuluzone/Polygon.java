/*
 * Describes one entry of the "polygons" array: naming, type, status and audit fields plus a list
 * of Geozone latitude/longitude points. Gson fills the fields from the annotated keys and leaves
 * absent keys null, or the nested Builder gathers values through chained with-calls and copies
 * them into a new object in build(). After that the object is read through its getters, which
 * return the stored values and the point list itself.
 */
package app.talvelor.bike.models.bikeredzoneyuluzone;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Polygon {

    @SerializedName("city")
    private String mCity;
    @SerializedName("created_by")
    private Long mCreatedBy;
    /**
     * created_dt and updated_dt are kept as plain Long numbers with no conversion here, and null
     * stands for a missing key.
     */
    @SerializedName("created_dt")
    private Long mCreatedDt;
    /**
     * The list keeps the order of the JSON array. A missing key gives null rather than an empty
     * list.
     */
    @SerializedName("geozone")
    private List<Geozone> mGeozone;
    /**
     * This field is declared as Object, so Gson picks the Java type from the JSON value: a number
     * becomes a Double, a string a String, and a JSON null stays null. Callers must check the type
     * before using the value.
     */
    @SerializedName("geozone_id")
    private Object mGeozoneId;
    @SerializedName("geozone_name")
    private String mGeozoneName;
    @SerializedName("geozone_security_type")
    private String mGeozoneSecurityType;
    @SerializedName("geozone_type")
    private String mGeozoneType;
    @SerializedName("id")
    private Long mId;
    /**
     * Flag-like values such as this one and is_intra_campus are numeric Longs, not booleans, so
     * tests compare numbers and must allow for null.
     */
    @SerializedName("is_fenced")
    private Long mIsFenced;
    @SerializedName("is_intra_campus")
    private Long mIsIntraCampus;
    @SerializedName("parent_geozone_id")
    private Long mParentGeozoneId;
    @SerializedName("status")
    private Long mStatus;
    @SerializedName("updated_by")
    private Long mUpdatedBy;
    @SerializedName("updated_dt")
    private Long mUpdatedDt;

    public static class Builder {

        private String mCity;
        private Long mCreatedBy;
        private Long mCreatedDt;
        private List<Geozone> mGeozone;
        private Object mGeozoneId;
        private String mGeozoneName;
        private String mGeozoneSecurityType;
        private String mGeozoneType;
        private Long mId;
        private Long mIsFenced;
        private Long mIsIntraCampus;
        private Long mParentGeozoneId;
        private Long mStatus;
        private Long mUpdatedBy;
        private Long mUpdatedDt;

        /**
         * Each call builds a new Polygon. The Geozone list and the Object id are assigned by
         * reference, so the built object shares them with the builder.
         */
        public Polygon build() {
            Polygon object = new Polygon();
            object.mCity = mCity;
            object.mCreatedBy = mCreatedBy;
            object.mCreatedDt = mCreatedDt;
            object.mGeozone = mGeozone;
            object.mGeozoneId = mGeozoneId;
            object.mGeozoneName = mGeozoneName;
            object.mGeozoneSecurityType = mGeozoneSecurityType;
            object.mGeozoneType = mGeozoneType;
            object.mId = mId;
            object.mIsFenced = mIsFenced;
            object.mIsIntraCampus = mIsIntraCampus;
            object.mParentGeozoneId = mParentGeozoneId;
            object.mStatus = mStatus;
            object.mUpdatedBy = mUpdatedBy;
            object.mUpdatedDt = mUpdatedDt;
            return object;
        }

        public Builder withCity(String city) {
            mCity = city;
            return this;
        }

        public Builder withCreatedBy(Long createdBy) {
            mCreatedBy = createdBy;
            return this;
        }

        public Builder withCreatedDt(Long createdDt) {
            mCreatedDt = createdDt;
            return this;
        }

        public Builder withGeozone(List<Geozone> geozone) {
            mGeozone = geozone;
            return this;
        }

        /**
         * This setter accepts any Object to match the field's type; nothing checks what is passed
         * in.
         */
        public Builder withGeozoneId(Object geozoneId) {
            mGeozoneId = geozoneId;
            return this;
        }

        public Builder withGeozoneName(String geozoneName) {
            mGeozoneName = geozoneName;
            return this;
        }

        public Builder withGeozoneSecurityType(String geozoneSecurityType) {
            mGeozoneSecurityType = geozoneSecurityType;
            return this;
        }

        public Builder withGeozoneType(String geozoneType) {
            mGeozoneType = geozoneType;
            return this;
        }

        public Builder withId(Long id) {
            mId = id;
            return this;
        }

        public Builder withIsFenced(Long isFenced) {
            mIsFenced = isFenced;
            return this;
        }

        public Builder withIsIntraCampus(Long isIntraCampus) {
            mIsIntraCampus = isIntraCampus;
            return this;
        }

        public Builder withParentGeozoneId(Long parentGeozoneId) {
            mParentGeozoneId = parentGeozoneId;
            return this;
        }

        public Builder withStatus(Long status) {
            mStatus = status;
            return this;
        }

        public Builder withUpdatedBy(Long updatedBy) {
            mUpdatedBy = updatedBy;
            return this;
        }

        public Builder withUpdatedDt(Long updatedDt) {
            mUpdatedDt = updatedDt;
            return this;
        }

    }

    public String getCity() {
        return mCity;
    }

    public Long getCreatedBy() {
        return mCreatedBy;
    }

    public Long getCreatedDt() {
        return mCreatedDt;
    }

    /**
     * This returns the stored list itself, so changes made through it alter this Polygon.
     */
    public List<Geozone> getGeozone() {
        return mGeozone;
    }

    public Object getGeozoneId() {
        return mGeozoneId;
    }

    public String getGeozoneName() {
        return mGeozoneName;
    }

    public String getGeozoneSecurityType() {
        return mGeozoneSecurityType;
    }

    public String getGeozoneType() {
        return mGeozoneType;
    }

    public Long getId() {
        return mId;
    }

    public Long getIsFenced() {
        return mIsFenced;
    }

    public Long getIsIntraCampus() {
        return mIsIntraCampus;
    }

    public Long getParentGeozoneId() {
        return mParentGeozoneId;
    }

    public Long getStatus() {
        return mStatus;
    }

    public Long getUpdatedBy() {
        return mUpdatedBy;
    }

    public Long getUpdatedDt() {
        return mUpdatedDt;
    }

}
