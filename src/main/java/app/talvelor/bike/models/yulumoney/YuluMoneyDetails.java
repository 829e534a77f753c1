/*
 * Holds display texts for a money section: a title, balance text and breakup, and a
 * call-to-action's text, background colour, enabled flag and disabled-state toast, read only
 * through getters. It parcels as one int 1, which createFromParcel reads and discards before
 * returning an instance whose fields are all null.
 */
package app.talvelor.bike.models.yulumoney;

import android.os.Parcel;
import android.os.Parcelable;

public final class YuluMoneyDetails implements Parcelable {
   private String balance_breakup;
   private String balance_text;
   private String cta_bg_color;
   /**
    * A boxed Boolean, so callers have to handle null as well as true and false.
    */
   private Boolean cta_enable;
   private String cta_text;
   private String disabled_cta_toast;
   private String title;

   public final String getBalance_breakup() {
      return this.balance_breakup;
   }

   public final String getBalance_text() {
      return this.balance_text;
   }

   public final String getCta_bg_color() {
      return this.cta_bg_color;
   }

   public final Boolean getCta_enable() {
      return this.cta_enable;
   }

   public final String getCta_text() {
      return this.cta_text;
   }

   public final String getDisabled_cta_toast() {
      return this.disabled_cta_toast;
   }

   public final String getTitle() {
      return this.title;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(1);
   }


   public static final Parcelable.Creator<YuluMoneyDetails> CREATOR = new Creator();




   public static final class Creator implements android.os.Parcelable.Creator<YuluMoneyDetails> {
      @Override
      public final YuluMoneyDetails createFromParcel(Parcel parcel) {
         // Reading the int keeps the parcel position in step with the single write in
         // writeToParcel.
         parcel.readInt();
         return new YuluMoneyDetails();
      }

      @Override
      public final YuluMoneyDetails[] newArray(int size) {
         return new YuluMoneyDetails[size];
      }
   }
}
