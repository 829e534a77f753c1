/*
 * Holds a zone's id, description, string coordinates, an int privacy flag and an optional
 * ZoneDistanceV2, each with a getter and setter, and moves them across an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads them back
 * in that order into the six-argument constructor. The distance is the only field prefixed with a
 * presence marker; the strings rely on Parcel's own null handling.
 */
package app.talvelor.bike.models.yuluZone;

import android.os.Parcel;
import android.os.Parcelable;

import app.talvelor.bike.models.newbikelocationresponse.ZoneDistanceV2;

public final class YuluZone implements Parcelable {
   private String description;
   private long id;
   private String latitude;
   private String longitude;
   /**
    * Kept as an int rather than a boolean; its getter is is_private() and its setter set_private,
    * and the parcel carries the raw int unchanged.
    */
   private int is_private;
   private ZoneDistanceV2 zone_distance;

   /**
    * The parameter order, with id first, differs from the field declaration order, and
    * createFromParcel passes its reads in this parameter order.
    */
   public YuluZone(long id, String description, String latitude, String longitude, int is_private, ZoneDistanceV2 zone_distance) {
      this.id = id;
      this.description = description;
      this.latitude = latitude;
      this.longitude = longitude;
      this.is_private = is_private;
      this.zone_distance = zone_distance;
   }

   public final String getDescription() {
      return this.description;
   }

   public final long getId() {
      return this.id;
   }

   public final String getLatitude() {
      return this.latitude;
   }

   public final String getLongitude() {
      return this.longitude;
   }

   public final ZoneDistanceV2 getZone_distance() {
      return this.zone_distance;
   }

   public final int is_private() {
      return this.is_private;
   }

   public final void setDescription(String description) {
      this.description = description;
   }

   public final void setId(long id) {
      this.id = id;
   }

   public final void setLatitude(String latitude) {
      this.latitude = latitude;
   }

   public final void setLongitude(String longitude) {
      this.longitude = longitude;
   }

   public final void setZone_distance(ZoneDistanceV2 zone_distance) {
      this.zone_distance = zone_distance;
   }

   public final void set_private(int is_private) {
      this.is_private = is_private;
   }

   /**
    * 0 declares that the parcelled content holds no file descriptors.
    */
   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // The id goes first as a long to match the first readLong in createFromParcel; each later
      // write lines up with the next read.
      dest.writeLong(this.id);
      dest.writeString(this.description);
      dest.writeString(this.latitude);
      dest.writeString(this.longitude);
      dest.writeInt(this.is_private);
      ZoneDistanceV2 zoneDistance = this.zone_distance;
      // A 0 marker with nothing after it encodes a missing distance; a 1 is followed by the nested
      // object's own written fields.
      if (zoneDistance == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         zoneDistance.writeToParcel(dest, flags);
      }

   }

   public static final Parcelable.Creator<YuluZone> CREATOR = new Creator();

   public static final class Creator  implements Parcelable.Creator<YuluZone> {
      @Override
      public final YuluZone createFromParcel(Parcel in) {
         // Arguments are evaluated left to right, so the reads run id, description, latitude,
         // longitude, is_private, then the distance marker, the same sequence writeToParcel wrote.
         return new YuluZone(
                 in.readLong(),
                 in.readString(),
                 in.readString(),
                 in.readString(),
                 in.readInt(),
                 in.readInt() == 0 ? null : ZoneDistanceV2.CREATOR.createFromParcel(in)
         );
      }

      @Override
      public final YuluZone[] newArray(int size) {
         return new YuluZone[size];
      }
   }
}
