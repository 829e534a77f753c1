/*
 * Holds one coupon's code, applied flag, text, amount and link. Gson can fill it from JSON, and
 * Android can pass it between components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the same five values in the same order, and CREATOR uses that constructor to rebuild
 * instances.
 */
package app.talvelor.bike.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CouponDetails implements Parcelable {
  @SerializedName("couponCode")
  private String couponCode;
  @SerializedName("is_applied")
  private boolean is_applied;

  /**
   * The JSON key "text" feeds the field named description, so getDescription returns what was sent
   * as text.
   */
  @SerializedName("text")
  private String description;


  /**
   * final and assigned only in the Parcel constructor. There is no setter, so the amount cannot
   * change after construction.
   */
  @SerializedName("amount")
  private final double amount;


  @SerializedName("url")
  private String url;

  /**
   * Reads a string, an int, a string, a double and a string, in exactly the order writeToParcel
   * writes them. Reordering either side alone would shift every later value.
   */
  public CouponDetails(Parcel in) {
    couponCode = in.readString();
    // The flag travels as an int: writeToParcel sends 1 for true and 0 for false, and any nonzero
    // value reads back as true.
    is_applied = in.readInt() != 0;
    description = in.readString();
    amount = in.readDouble();
    url = in.readString();
  }

  /**
   * Android locates this static CREATOR by name and uses createFromParcel to hand the Parcel to
   * the constructor above.
   */
  public static final Creator<CouponDetails> CREATOR = new Creator<CouponDetails>() {
    @Override
    public CouponDetails createFromParcel(Parcel in) {
      return new CouponDetails(in);
    }

    @Override
    public CouponDetails[] newArray(int size) {
      return new CouponDetails[size];
    }
  };

  public String getCouponCode() {
    return couponCode;
  }

  public String getDescription() {
    return description;
  }

  public String getUrl() {
    return url;
  }

  public boolean isIs_applied() {
    return is_applied;
  }

  public void setCouponCode(String couponCode) {
    this.couponCode = couponCode;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setIs_applied(boolean is_applied) {
    this.is_applied = is_applied;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(couponCode);
    dest.writeInt(is_applied ? 1 : 0);
    dest.writeString(description);
    dest.writeDouble(amount);
    dest.writeString(url);
  }
}
