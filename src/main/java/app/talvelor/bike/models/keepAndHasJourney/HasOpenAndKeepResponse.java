/*
 * Holds one server reply that Gson fills through the @SerializedName keys. It combines the
 * account's money state (cash, security deposit paid and still to pay, pending amount and low
 * flags), pause and keep details, destination data and an optional nested open-journey reply. It
 * can also be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor copy every field in one fixed order. The Parcel format carries no field names, so
 * the two must stay in step.
 */
package app.talvelor.bike.models.keepAndHasJourney;

import android.os.Parcel;
import android.os.Parcelable;

import app.talvelor.bike.models.DestinationDetails;

import com.google.gson.annotations.SerializedName;

public class HasOpenAndKeepResponse implements Parcelable {
    /**
     * is_prive and isPriveJourney are separate JSON keys with separate getters and setters, so the
     * two values can differ. The same holds for is_ltr and isLtrJourney.
     */
    @SerializedName("is_prive")
    private boolean is_prive;
    @SerializedName("is_prive_journey")
    private boolean isPriveJourney;
    @SerializedName("is_ltr")
    private boolean is_ltr;
    @SerializedName("is_ltr_journey")
    private boolean isLtrJourney;
    @SerializedName("hasOpenJourneysResponse")
    private HasOpenJourneyResponse hasOpenJourneyResponse;
    @SerializedName("cash")
    private double cash;
    @SerializedName("securityDepositPaid")
    private double securityDepositPaid;
    @SerializedName("securityDepositToPay")
    private double securityDepositToPay;
    @SerializedName("securityDepositLow")
    private boolean securityDepositLow;
    @SerializedName("cashLow")
    private boolean cashLow;
    @SerializedName("messageToDisplay")
    private String messageToDisplay;
    @SerializedName("userInPauseState")
    private boolean userInPauseState;
    @SerializedName("imagesToShow")
    private int []imagesToShow;
    /**
     * The field is a boxed Long so that a missing key stays null rather than 0. The writeValue and
     * readValue pair keeps that null across a Parcel. displayDteRange works the same way as an
     * Integer.
     */
    @SerializedName("pause_user_selected_end_time")
    private Long userSelectedEndTime;
    @SerializedName("estimated_distance_range")
    private String estimatedDistanceRange;
    @SerializedName("display_dte_range")
    private Integer displayDteRange;
    @SerializedName("pendingAmount")
    private double pendingAmount;
    @SerializedName("keep_images")
    private String[] keepImages;
    @SerializedName("destination_data")
    private DestinationDetails destination_data;
    @SerializedName("destination_saved")
    private boolean destination_saved;
    @SerializedName("update_destination")
    private boolean updateDestination;
    private boolean sendIgnitionOn;

    /**
     * Gson uses this no-argument constructor and then sets fields by reflection. Fields absent
     * from the JSON stay 0, false or null.
     */
    public HasOpenAndKeepResponse() {
    }

    public double getCash() {
        return cash;
    }

    public DestinationDetails getDestinationDetails(){
        return destination_data;
    }

    public Integer getDisplayDteRange() {
        return displayDteRange;
    }

    public String getEstimatedDistanceRange() {
        return estimatedDistanceRange;
    }

    public HasOpenJourneyResponse getHasOpenJourneyResponse() {
        return hasOpenJourneyResponse;
    }

    public int[] getImagesToShow() {
        return imagesToShow;
    }

    public String[] getKeepImages() {
        return keepImages;
    }

    public String getMessageToDisplay() {
        return messageToDisplay;
    }

    public double getPendingAmount() {
        return pendingAmount;
    }

    public double getSecurityDepositPaid() {
        return securityDepositPaid;
    }

    public double getSecurityDepositToPay() {
        return securityDepositToPay;
    }

    public Long getUserSelectedEndTime() {
        return userSelectedEndTime;
    }

    public boolean isCashLow() {
        return cashLow;
    }

    public boolean isDestination_saved() {
        return destination_saved;
    }

    public boolean isIs_ltr() {
        return is_ltr;
    }

    public boolean isIs_prive() {
        return is_prive;
    }

    public boolean isLtrJourney() {
        return isLtrJourney;
    }

    public boolean isPriveJourney() {
        return isPriveJourney;
    }

    public boolean isSecurityDepositLow() {
        return securityDepositLow;
    }

    public boolean isSendIgnitionOn() {
        return sendIgnitionOn;
    }

    /**
     * This returns the same field as isSendIgnitionOn.
     */
    public boolean getSendIgnitionOn() {
        return sendIgnitionOn;
    }

    public boolean isUpdateDestination() {
        return updateDestination;
    }

    public boolean isUserInPauseState() {
        return userInPauseState;
    }

    /**
     * The setter takes an int, which widens to the double field, so 150 becomes 150.0. Fractions
     * can only come from Gson or a Parcel. setPendingAmount, setSecurityDepositPaid and
     * setSecurityDepositToPay behave the same way.
     */
    public void setCash(int cash) {
        this.cash = cash;
    }

    public void setCashLow(boolean cashLow) {
        this.cashLow = cashLow;
    }

    public void setDestinationDetails(DestinationDetails destinationDetails){
        this.destination_data = destinationDetails;
    }

    public void setDestination_saved(boolean destination_saved) {
        this.destination_saved = destination_saved;
    }

    public void setHasOpenJourneyResponse(HasOpenJourneyResponse hasOpenJourneyResponse) {
        this.hasOpenJourneyResponse = hasOpenJourneyResponse;
    }

    public void setImagesToShow(int[] imagesToShow) {
        this.imagesToShow = imagesToShow;
    }

    public void setIs_ltr(boolean is_ltr) {
        this.is_ltr = is_ltr;
    }

    public void setIs_prive(boolean is_prive) {
        this.is_prive = is_prive;
    }

    public void setKeepImages(String[] keepImages) {
        this.keepImages = keepImages;
    }

    public void setLtrJourney(boolean ltrJourney) {
        isLtrJourney = ltrJourney;
    }

    public void setMessageToDisplay(String messageToDisplay) {
        this.messageToDisplay = messageToDisplay;
    }

    public void setPendingAmount(int pendingAmount) {
        this.pendingAmount = pendingAmount;
    }

    public void setPriveJourney(boolean priveJourney) {
        isPriveJourney = priveJourney;
    }

    public void setSecurityDepositLow(boolean securityDepositLow) {
        this.securityDepositLow = securityDepositLow;
    }

    public void setSecurityDepositPaid(int securityDepositPaid) {
        this.securityDepositPaid = securityDepositPaid;
    }

    public void setSecurityDepositToPay(int securityDepositToPay) {
        this.securityDepositToPay = securityDepositToPay;
    }

    public void setSendIgnitionOn(boolean sendIgnitionOn) {
        this.sendIgnitionOn = sendIgnitionOn;
    }

    public void setUpdateDestination(boolean updateDestination) {
        this.updateDestination = updateDestination;
    }

    public void setUserInPauseState(boolean userInPauseState) {
        this.userInPauseState = userInPauseState;
    }

    public void setUserSelectedEndTime(Long userSelectedEndTime) {
        this.userSelectedEndTime = userSelectedEndTime;
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean goes out as one byte, 1 or 0. The constructor reads any non-zero byte as
        // true.
        dest.writeByte(this.is_prive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPriveJourney ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_ltr ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLtrJourney ? (byte) 1 : (byte) 0);
        // A nested Parcelable is written with its class name so readParcelable can rebuild it. A
        // null reference is written as a null marker and comes back as null.
        dest.writeParcelable(this.hasOpenJourneyResponse, flags);
        dest.writeDouble(this.cash);
        dest.writeDouble(this.securityDepositPaid);
        dest.writeDouble(this.securityDepositToPay);
        dest.writeByte(this.securityDepositLow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cashLow ? (byte) 1 : (byte) 0);
        dest.writeString(this.messageToDisplay);
        dest.writeByte(this.userInPauseState ? (byte) 1 : (byte) 0);
        // writeIntArray stores the length first, with -1 for a null array. createIntArray then
        // returns null or an array of the same size. The same applies to writeStringArray and
        // createStringArray.
        dest.writeIntArray(this.imagesToShow);
        // writeValue tags the boxed Long with its type, which lets readValue return either null or
        // the Long.
        dest.writeValue(this.userSelectedEndTime);
        dest.writeDouble(this.pendingAmount);
        dest.writeStringArray(this.keepImages);
        dest.writeParcelable(this.destination_data, flags);
        dest.writeByte(this.destination_saved ? (byte) 1 : (byte) 0);
        dest.writeByte(this.updateDestination ? (byte) 1 : (byte) 0);
        dest.writeString(this.estimatedDistanceRange);
        dest.writeValue(this.displayDteRange);
        dest.writeByte(this.sendIgnitionOn ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. A new field must be added at the
     * same position in both methods, or every later read gets the wrong bytes. For example,
     * swapping cash and securityDepositPaid in only one place silently exchanges the two amounts.
     */
    public HasOpenAndKeepResponse(Parcel in) {
        this.is_prive = in.readByte() != 0;
        this.isPriveJourney = in.readByte() != 0;
        this.is_ltr = in.readByte() != 0;
        this.isLtrJourney = in.readByte() != 0;
        // The nested class's class loader is passed so the Parcel can find that class when
        // rebuilding it.
        this.hasOpenJourneyResponse = in.readParcelable(HasOpenJourneyResponse.class.getClassLoader());
        this.cash = in.readDouble();
        this.securityDepositPaid = in.readDouble();
        this.securityDepositToPay = in.readDouble();
        this.securityDepositLow = in.readByte() != 0;
        this.cashLow = in.readByte() != 0;
        this.messageToDisplay = in.readString();
        this.userInPauseState = in.readByte() != 0;
        this.imagesToShow = in.createIntArray();
        // The cast holds because only a Long or null was written at this position.
        this.userSelectedEndTime = (Long) in.readValue(Long.class.getClassLoader());
        this.pendingAmount = in.readDouble();
        this.keepImages = in.createStringArray();
        this.destination_data = in.readParcelable(DestinationDetails.class.getClassLoader());
        this.destination_saved = in.readByte() != 0;
        this.updateDestination = in.readByte() != 0;
        this.estimatedDistanceRange = in.readString();
        this.displayDteRange = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sendIgnitionOn = in.readByte() != 0;
    }

    /**
     * Android finds this public static CREATOR field by name and uses it to rebuild single
     * instances and typed arrays from a Parcel.
     */
    public static final Creator<HasOpenAndKeepResponse> CREATOR = new Creator<HasOpenAndKeepResponse>() {
        @Override
        public HasOpenAndKeepResponse createFromParcel(Parcel source) {
            return new HasOpenAndKeepResponse(source);
        }

        @Override
        public HasOpenAndKeepResponse[] newArray(int size) {
            return new HasOpenAndKeepResponse[size];
        }
    };
}
