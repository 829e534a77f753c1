/*
 * Describes one identity-card record as Gson reads it from JSON: record and card ids, an image
 * type, two status codes, a stored object file name and an id number read by OCR. Every field maps
 * to a snake_case key through @SerializedName, and the numbers are boxed Integers, so absent keys
 * stay null. Being Serializable lets the record pass through Java serialization, for example as an
 * Intent extra.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NationalIDCard implements Serializable {
    @SerializedName("id")
    private Integer id;
    @SerializedName("image_type")
    private String imageType;
    /**
     * individual_status and manual_verification_status are raw integer codes; this class gives
     * their values no meaning.
     */
    @SerializedName("individual_status")
    private Integer individualStatus;
    @SerializedName("manual_verification_status")
    private Integer manualVerificationStatus;
    @SerializedName("nat_card_id")
    private Integer natCardId;
    /**
     * Only the stored name string; nothing here loads the file.
     */
    @SerializedName("object_file_name")
    private String objectFileName;
    @SerializedName("ocr_id_number")
    private String ocrIdNumber;

    public Integer getId() {
        return id;
    }


    public String getImageType() {
        return imageType;
    }


    public Integer getIndividualStatus() {
        return individualStatus;
    }


    public Integer getManualVerificationStatus() {
        return manualVerificationStatus;
    }


    public Integer getNatCardId() {
        return natCardId;
    }


    public String getObjectFileName() {
        return objectFileName;
    }


    public String getOcrIdNumber() {
        return ocrIdNumber;
    }


    public void setId(Integer id) {
        this.id = id;
    }


    public void setImageType(String imageType) {
        this.imageType = imageType;
    }


    public void setIndividualStatus(Integer individualStatus) {
        this.individualStatus = individualStatus;
    }


    public void setManualVerificationStatus(Integer manualVerificationStatus) {
        this.manualVerificationStatus = manualVerificationStatus;
    }


    public void setNatCardId(Integer natCardId) {
        this.natCardId = natCardId;
    }


    public void setObjectFileName(String objectFileName) {
        this.objectFileName = objectFileName;
    }


    public void setOcrIdNumber(String ocrIdNumber) {
        this.ocrIdNumber = ocrIdNumber;
    }
}
