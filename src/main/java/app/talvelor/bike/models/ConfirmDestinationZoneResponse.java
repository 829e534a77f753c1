/*
 * Carries one destination id between Android components as a Parcelable. writeToParcel stores the
 * id as a single long, and the nested Creator reads that long back to build a new instance.
 */
package app.talvelor.bike.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfirmDestinationZoneResponse implements Parcelable {

  public static final int $stable = 8;
  /**
   * Android finds this static field by the name CREATOR when rebuilding instances from a Parcel,
   * so it must stay public, static and keep that name.
   */
  public static final Parcelable.Creator<ConfirmDestinationZoneResponse> CREATOR = new Creator();
  private long destination_id;

  public ConfirmDestinationZoneResponse(long destination_id) {
    this.destination_id = destination_id;
  }

  public final long getDestination_id() {
    return destination_id;
  }

  public final void setDestination_id(long destination_id) {
    this.destination_id = destination_id;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Writes exactly one long, and createFromParcel reads exactly one. Any new field must be
    // written here and read there in the same order.
    out.writeLong(this.destination_id);
  }

  public static final class Creator implements Parcelable.Creator<ConfirmDestinationZoneResponse> {

    @Override
    public final ConfirmDestinationZoneResponse createFromParcel(Parcel in) {
      return new ConfirmDestinationZoneResponse(in.readLong());
    }

    @Override
    public final ConfirmDestinationZoneResponse[] newArray(int size) {
      return new ConfirmDestinationZoneResponse[size];
    }
  }
}
