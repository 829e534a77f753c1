/*
 * Top-level payload grouping three lists, of BikeWithYulu, BikesOut and Polygon records, under the
 * keys "bike_with_yulu", "bikes_out" and "polygons". Gson or the Builder fills it, and the getters
 * return the lists themselves, so changes made through a returned list show up in this object.
 */
package app.talvelor.bike.models.bikeredzoneyuluzone;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * A key absent from the JSON leaves its list null rather than empty, so callers need a null
     * check before iterating.
     */
    @SerializedName("bike_with_yulu")
    private List<BikeWithYulu> mBikeWithYulu;
    @SerializedName("bikes_out")
    private List<BikesOut> mBikesOut;
    @SerializedName("polygons")
    private List<Polygon> mPolygons;

    public static class Builder {

        private List<BikeWithYulu> mBikeWithYulu;
        private List<BikesOut> mBikesOut;
        private List<Polygon> mPolygons;

        /**
         * The builder's list references are assigned directly, so the built Data and the builder
         * share the same list objects.
         */
        public Data build() {
            Data object = new Data();
            object.mBikeWithYulu = mBikeWithYulu;
            object.mBikesOut = mBikesOut;
            object.mPolygons = mPolygons;
            return object;
        }

        public Builder withBikeWithYulu(List<BikeWithYulu> bikeWithYulu) {
            mBikeWithYulu = bikeWithYulu;
            return this;
        }

        public Builder withBikesOut(List<BikesOut> bikesOut) {
            mBikesOut = bikesOut;
            return this;
        }

        public Builder withPolygons(List<Polygon> polygons) {
            mPolygons = polygons;
            return this;
        }

    }

    public List<BikeWithYulu> getBikeWithYulu() {
        return mBikeWithYulu;
    }

    public List<BikesOut> getBikesOut() {
        return mBikesOut;
    }

    public List<Polygon> getPolygons() {
        return mPolygons;
    }

}
