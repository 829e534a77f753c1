/*
 * Groups a list of YuluZoneData entries and a list of Polygon shapes, mapped from the JSON keys
 * yuluZones and polygons, with plain getters and setters.
 */
package app.talvelor.bike.models.yuluZone;

import app.talvelor.bike.models.newbikelocationresponse.Polygon;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZoneData {
    /**
     * Nothing here initialises either list, so a getter returns null until a setter or
     * deserialization fills it.
     */
    @SerializedName("yuluZones")
    private List<YuluZoneData> yuluZoneDataList;

    @SerializedName("polygons")
    private List<Polygon> mPolygons;

    public List<YuluZoneData> getYuluZoneDataList() {
        return yuluZoneDataList;
    }

    public void setYuluZoneDataList(List<YuluZoneData> yuluZoneDataList) {
        this.yuluZoneDataList = yuluZoneDataList;
    }

    public List<Polygon> getmPolygons() {
        return mPolygons;
    }

    public void setmPolygons(List<Polygon> mPolygons) {
        this.mPolygons = mPolygons;
    }
}
