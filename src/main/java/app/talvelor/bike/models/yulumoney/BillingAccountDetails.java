/*
 * Holds billing account figures: balances, security deposit amounts and status, promo plan lists
 * and game fields, read only through getters. No constructor or setter is declared, so nothing in
 * this class assigns the fields and they start at Java defaults of 0, 0.0 or null. Parcelling
 * carries a single int: writeToParcel writes 1, and Creator.createFromParcel reads it and returns
 * a new instance, so field values do not travel through a Parcel.
 */
package app.talvelor.bike.models.yulumoney;

import android.os.Parcel;
import android.os.Parcelable;

import app.talvelor.bike.models.ActivePromoPlan;
import app.talvelor.bike.models.GameItem;
import app.talvelor.bike.models.promoList.PromoList;

import java.util.ArrayList;
import java.util.List;

public final class BillingAccountDetails implements Parcelable {
   /**
    * The two promo lists are typed as ArrayList while active_promo_plans is a List; every getter
    * returns the stored reference itself, so callers share the same list object.
    */
   private ArrayList<PromoList> active_expirable_ecash;
   private List<ActivePromoPlan> active_promo_plans;
   private ArrayList<PromoList> active_promo_plans_new;
   /**
    * The balances and deposit amounts are primitive doubles, so an absent value reads as 0.0
    * rather than null.
    */
   private double balance;
   private String corperate_credit;
   private double e_cash_balance;
   private List<GameItem> gameItems;
   /**
    * game_active and game_scores_length are boxed, so unlike the doubles they can be null, and
    * unboxing them directly throws NullPointerException in that case.
    */
   private Boolean game_active;
   private Integer game_scores_length;
   private String game_terms_conditions_url;
   private long id;
   private String refundStatus;
   private double required_deposit_amount;
   private double security_deposit_amount;
   private String security_deposit_status;
   private double yulu_points_balance;

   public final ArrayList<PromoList> getActive_expirable_ecash() {
      return this.active_expirable_ecash;
   }

   public final List<ActivePromoPlan> getActive_promo_plans() {
      return this.active_promo_plans;
   }

   public final ArrayList<PromoList> getActive_promo_plans_new() {
      return this.active_promo_plans_new;
   }

   public final double getBalance() {
      return this.balance;
   }

   public final String getCorperate_credit() {
      return this.corperate_credit;
   }

   public final double getE_cash_balance() {
      return this.e_cash_balance;
   }

   public final List<GameItem> getGameItems() {
      return this.gameItems;
   }

   public final Boolean getGame_active() {
      return this.game_active;
   }

   public final Integer getGame_scores_length() {
      return this.game_scores_length;
   }

   public final String getGame_terms_conditions_url() {
      return this.game_terms_conditions_url;
   }

   public final long getId() {
      return this.id;
   }

   public final String getRefundStatus() {
      return this.refundStatus;
   }

   public final double getRequired_deposit_amount() {
      return this.required_deposit_amount;
   }

   public final double getSecurity_deposit_amount() {
      return this.security_deposit_amount;
   }

   public final String getSecurity_deposit_status() {
      return this.security_deposit_status;
   }

   public final double getYulu_points_balance() {
      return this.yulu_points_balance;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // This one int is the whole payload, so createFromParcel has to read exactly one int to keep
      // any later data in the same Parcel aligned.
      dest.writeInt(1);
   }


   public static final Parcelable.Creator<BillingAccountDetails> CREATOR = new BillingAccountDetails.Creator();




   public static final class Creator implements android.os.Parcelable.Creator<BillingAccountDetails> {
      @Override
      public final BillingAccountDetails createFromParcel(Parcel parcel) {
         // The value is read only to advance past it; the returned object has every field at its
         // default.
         parcel.readInt();
         return new BillingAccountDetails();
      }

      @Override
      public final BillingAccountDetails[] newArray(int size) {
         return new BillingAccountDetails[size];
      }
   }
}
