/*
 * Aggregates the parts of a money page: billing account details, the money section, security
 * deposits, three SDRefundNudge slots, FAQ content and a redirect action. Only faq and
 * redirect_action have setters, and the other fields are read through getters alone. A Parcel
 * round trip writes and reads a single int, so the object from createFromParcel has every field
 * null.
 */
package app.talvelor.bike.models.yulumoney;

import android.os.Parcel;
import android.os.Parcelable;

import app.talvelor.bike.models.UserBasedSecurityDeposit;
import app.talvelor.bike.models.sdModels.SDRefundNudge;
import app.talvelor.bike.ui.wallet.faq.model.SdFaqModel;

import java.util.ArrayList;

public final class YuluMoneyPageResponse implements Parcelable {
   private BillingAccountDetails billing_account_details;
   private SdFaqModel faq;
   private String redirect_action;
   /**
    * refund_details, refund_nudge and wynn_order_details share the SDRefundNudge type but are
    * separate fields, each read through its own getter.
    */
   private SDRefundNudge refund_details;
   private SDRefundNudge refund_nudge;
   private ArrayList<UserBasedSecurityDeposit> security_deposits;
   private SDRefundNudge wynn_order_details;
   private YuluMoneyDetails yulu_money;

   public final BillingAccountDetails getBilling_account_details() {
      return this.billing_account_details;
   }

   public final SdFaqModel getFaq() {
      return this.faq;
   }

   public final String getRedirect_action() {
      return this.redirect_action;
   }

   public final SDRefundNudge getRefund_details() {
      return this.refund_details;
   }

   public final SDRefundNudge getRefund_nudge() {
      return this.refund_nudge;
   }

   public final ArrayList<UserBasedSecurityDeposit> getSecurity_deposits() {
      return this.security_deposits;
   }

   public final SDRefundNudge getWynn_order_details() {
      return this.wynn_order_details;
   }

   public final YuluMoneyDetails getYulu_money() {
      return this.yulu_money;
   }

   public final void setFaq(SdFaqModel faq) {
      this.faq = faq;
   }

   public final void setRedirect_action(String redirect_action) {
      this.redirect_action = redirect_action;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // Nested objects such as billing_account_details and yulu_money are not written here, so
      // their own parcel code is never called from this method.
      dest.writeInt(1);
   }


   public static final Parcelable.Creator<YuluMoneyPageResponse> CREATOR = new Creator();




   public static final class Creator implements android.os.Parcelable.Creator<YuluMoneyPageResponse> {
      @Override
      public final YuluMoneyPageResponse createFromParcel(Parcel parcel) {
         // Reading the int keeps the parcel position in step with the single write in
         // writeToParcel.
         parcel.readInt();
         return new YuluMoneyPageResponse();
      }

      @Override
      public final YuluMoneyPageResponse[] newArray(int size) {
         return new YuluMoneyPageResponse[size];
      }
   }
}
