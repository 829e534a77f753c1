/*
 * Describes a reservation menu as Gson reads it from snake_case JSON keys, apart from showImages,
 * which is camelCase. It holds four text blocks, each keyed by a phase: before, during, after and
 * late. It also holds display and validity bounds, a duration in minutes, a penalty fee and
 * identifiers for the menu, fleet and organisation. Getters and setters pass values through
 * unchanged, and nothing is checked or converted.
 */
package app.talvelor.bike.models.billingPlans;

import com.google.gson.annotations.SerializedName;

public class ReservationMenu {

    /**
     * The four content fields are separate nullable strings; any key absent from the JSON stays
     * null rather than empty.
     */
    @SerializedName("content_after")
    private String contentAfter;

    @SerializedName("content_before")
    private String contentBefore;

    @SerializedName("content_during")
    private String contentDuring;

    @SerializedName("content_late")
    private String contentLate;

    /**
     * The display bounds are kept as raw strings and are never parsed here, so their format is
     * whatever the server sends.
     */
    @SerializedName("display_from_time")
    private String displayFromTime;

    @SerializedName("display_to_time")
    private String displayToTime;

    /**
     * Primitive int fields read 0 when their key is absent, which cannot be told apart from an
     * explicit 0.
     */
    @SerializedName("duration_minutes")
    private int durationMinutes;

    @SerializedName("fleet_id")
    private int fleetId;

    /**
     * Both keep_images and showImages are strings, not booleans or lists, so callers must
     * interpret the text themselves.
     */
    @SerializedName("keep_images")
    private String keepImages;

    @SerializedName("organisation_id")
    private int organisationId;

    /**
     * Stored as a whole int; a fractional JSON number here would make Gson fail the parse.
     */
    @SerializedName("penalty_fee")
    private int penaltyFee;

    @SerializedName("reservation_menu_id")
    private int reservationMenuId;

    @SerializedName("reservation_menu_type")
    private String reservationMenuType;

    @SerializedName("showImages")
    private String showImages;

    /**
     * Kept as ints, unlike the string display bounds above.
     */
    @SerializedName("valid_from")
    private int validFrom;

    @SerializedName("valid_until")
    private int validUntil;

    public String getContentAfter() {
        return contentAfter;
    }

    public String getContentBefore() {
        return contentBefore;
    }

    public String getContentDuring() {
        return contentDuring;
    }

    public String getContentLate() {
        return contentLate;
    }

    public String getDisplayFromTime() {
        return displayFromTime;
    }

    public String getDisplayToTime() {
        return displayToTime;
    }

    public int getDurationMinutes() {
        return durationMinutes;
    }

    public int getFleetId() {
        return fleetId;
    }

    public String getKeepImages() {
        return keepImages;
    }

    public int getOrganisationId() {
        return organisationId;
    }

    public int getPenaltyFee() {
        return penaltyFee;
    }

    public int getReservationMenuId() {
        return reservationMenuId;
    }

    public String getReservationMenuType() {
        return reservationMenuType;
    }

    public String getShowImages() {
        return showImages;
    }

    public int getValidFrom() {
        return validFrom;
    }

    public int getValidUntil() {
        return validUntil;
    }

    public void setContentAfter(String contentAfter) {
        this.contentAfter = contentAfter;
    }

    public void setContentBefore(String contentBefore) {
        this.contentBefore = contentBefore;
    }

    public void setContentDuring(String contentDuring) {
        this.contentDuring = contentDuring;
    }

    public void setContentLate(String contentLate) {
        this.contentLate = contentLate;
    }

    public void setDisplayFromTime(String displayFromTime) {
        this.displayFromTime = displayFromTime;
    }

    public void setDisplayToTime(String displayToTime) {
        this.displayToTime = displayToTime;
    }

    public void setDurationMinutes(int durationMinutes) {
        this.durationMinutes = durationMinutes;
    }

    public void setFleetId(int fleetId) {
        this.fleetId = fleetId;
    }

    public void setKeepImages(String keepImages) {
        this.keepImages = keepImages;
    }

    public void setOrganisationId(int organisationId) {
        this.organisationId = organisationId;
    }

    public void setPenaltyFee(int penaltyFee) {
        this.penaltyFee = penaltyFee;
    }

    public void setReservationMenuId(int reservationMenuId) {
        this.reservationMenuId = reservationMenuId;
    }

    public void setReservationMenuType(String reservationMenuType) {
        this.reservationMenuType = reservationMenuType;
    }

    public void setShowImages(String showImages) {
        this.showImages = showImages;
    }

    public void setValidFrom(int validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidUntil(int validUntil) {
        this.validUntil = validUntil;
    }
}
