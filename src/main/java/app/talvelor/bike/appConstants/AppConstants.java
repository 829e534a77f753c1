/*
 * Collects app-wide constants: a string read from remote config, an upload size limit, and nested
 * enums that tie app states, product categories and payment kinds to numeric ids or wire strings.
 * Interface fields are implicitly public static final and nested enums are implicitly static, so
 * all of them are used through AppConstants without any instance. Most enums hold one final value
 * set by their constructor; only SwapProcessType offers a lookup from that value back to a
 * constant.
 */
package app.talvelor.bike.appConstants;

import app.talvelor.bike.YuluConsumerApplication;

public interface AppConstants {
  /**
   * Read once, when the interface is first initialized, so YuluConsumerApplication.getInstance()
   * and its remoteConfig must already be set up by then; the string stays fixed after that.
   */
  String mumbaiIitSublocality = YuluConsumerApplication.getInstance().remoteConfig.getString("MUMBAI_IIT_SUBLOCALITY");
  /**
   * 50 MiB in bytes: 1024*1024 is computed as the int 1,048,576, then multiplying by 50L gives the
   * long 52,428,800.
   */
  Long maxUploadSize = 1024*1024*50L;

  enum SwapProcessType {
    SWAP_START(0),
    QR_CODE_VERIFIED(1),
    SEAT_OPENED(2),
    OLD_BATT_VERIFIED(3),
    NEW_BATT_VERIFIED(4),
    NEW_BATT_INSERTED(5),
    SWAP_COMPLETED(6),
    /**
     * Ids jump from 6 to 11, so 7 to 10 match no constant.
     */
    CANCEL_SWAP_REQUEST(11),
    SWAP_STUCK(12),
    QR_CODE_VERIFICATION_FAILED(13),
    TERMINAL_RESET(14),
    WHEEL_MOVING_SWAP_FAILED(15),
    PROCEED(16);

    private final int id;

    SwapProcessType(int id) {
      this.id = id;
    }

    /**
     * Scans values() in order and returns null when no constant has the id, such as 8, so callers
     * must check for null.
     */
    public static SwapProcessType fromId(int id) {
      for (SwapProcessType type : values()) {
        if (type.id == id) {
          return type;
        }
      }
      return null;
    }

    public int getId() {
      return id;
    }
  }

  enum KycPage {
    KYC_LANDING(1),
    KYC_DOCUMENT_OPTION(2),
    KYC_GOV_ID_CAPTURE(3),
    KYC_COMPANY_ID_CAPTURE(4),
    KYC_PROFILE_CAPTURE(5);

    public final Integer id;

    KycPage(Integer id) {
      this.id = id;
    }
  }

  enum DEVICE_RESET {
    DEVICE_RESET_STARTED,
    DEVICE_RESET_IN_PROGRESS,
    DEVICE_RESET_SHUT_DOWN,
    DEVICE_RESET_DONE,
    DEVICE_RESET_HEALTH_DONE,
    DEVICE_RESET_WENT_WRONG,
    DEVICE_RESET_HEALTH_WENT_WRONG,
    NA
  }

  enum CouponFromPage {
    SHARED(1),
    BOOKING(2),
    EXTENSION(3),
    BIKE_SWAP(4),
    BATTERY_SWAP(5),
    OFFER(6),
    ADDON(7);

    public final Integer id;

    CouponFromPage(Integer id) {
      this.id = id;
    }
  }

  /**
   * SHARED is 1 here but 2 in ServiceTypes, so ids from the two enums are not interchangeable.
   */
  enum ServiceType {
    SHARED(1),
    RENTAL(2),
    WYNN(3);

    public final Integer id;

    ServiceType(Integer id) {
      this.id = id;
    }
  }

  enum FAULT_TYPE {
    HAZARDOUS, CRITICAL, PERSISTENT, RESET_CURABLE, RESOLVE_FAULT, NOT_FOUND, NA
  }

  enum WYNN_REDIRECT_ACTION {
    WYNN_HOME("wynn_home"), WYNN_WEB("web"),  WYNN_ORDER_LIST("order_list"), WYNN_TUTORIAL("wynn_tutorial");

    public final String redirectAction;

    WYNN_REDIRECT_ACTION(String action) {
      this.redirectAction = action;
    }
  }

  enum BikeHealthAction {
    fault_visibility(1);

    public final Integer action;

    BikeHealthAction(Integer action) {
      this.action = action;
    }
  }

  enum PaymentType {
    DOWNPAYMENT_FOR_EMI_WYNN("DOWNPAYMENT_FOR_EMI_WYNN"),
    DOWNPAYMENT_FOR_LOAN_WYNN("DOWNPAYMENT_FOR_LOAN_WYNN"),
    PM("PM"),
    CLEAR_DUES_BAAS("CLEAR_DUES_BAAS"),
    BATTERY_SWAP("BATTERY_SWAP"),
    BUY_EXTRA_KMS("BUY_EXTRA_KMS"),
    BAAS_EXTENSION_PAYMENT("BAAS_EXTENSION_PAYMENT"),
    FULL_PAYMENT_WYNN("FULL_PAYMENT_WYNN"),
    EMI_WYNN("EMI_WYNN"),
    loan_wynn("loan_wynn"),
    LTR_EXTENSION("LTR_EXTENSION"),
    GM("GM"),
    LM("LM"),
    VEHICLE_SWAP("VEHICLE_SWAP"),
    TOKEN("TOKEN"),
    /**
     * The wire string uses a hyphen, SAVER-PACK, unlike the constant name, so name() and type
     * differ only for this constant.
     */
    SAVER_PACK("SAVER-PACK");

    public final String type;

    PaymentType(String type) {
      this.type = type;
    }
  }

  enum VehicleMode {
    NA("NA"),
    PARK("PARK"),
    RIDE("RIDE"),
    RELOCATION("RELOCATION"),
    SWAP("SWAP"),
    FAULT("FAULT"),
    TRANSIT("TRANSIT"),
    SLEEP("SLEEP"),
    ERROR("ERROR");

    /**
     * This field is separate from the inherited name() method, though both give the same text for
     * every constant here.
     */
    public final String name;

    VehicleMode(String name) {
      this.name = name;
    }
  }

  enum VehiclePhotoRequestName {
    END_PLAN("END_PLAN"),
    BIKE_PICK("BIKE_PICK"),
    BIKE_ATTACH("BIKE_ATTACH"),
    BIKE_DROP("BIKE_DROP");

    public final String name;

    VehiclePhotoRequestName(String name) {
      this.name = name;
    }
  }

  enum WynnJourneyState {
    ON_JOURNEY,
    NO_JOURNEY,
    NA
  }

  enum WynnBLEState {
    POWERED_ON,
    POWERED_OFF,
    UNLOCK,
    LOCK
  }

  enum TokenStatus {
    WAITLIST(1),
    ACTIVE(2),
    CLOSED(3),
    CANCELLED(4),
    EXPIRED(5);
    /**
     * Status codes 1 to 5 follow declaration order.
     */
    public final Integer status;
    TokenStatus(Integer status) {
      this.status = status;
    }
  }

  /** How a swap token is requested (the request type of the book-swap API event). */
  enum TokenCreateMethod {
    token_x_primary
  }

  enum AppLauncherIcon {
    NONE("NONE"),
    DISPLAY_DEFAULT_ICON("DISPLAY_DEFAULT_ICON"),
    DISPLAY_ANNIVERSARY_ICON("DISPLAY_ANNIVERSARY_ICON"),
    DISPLAY_CHRISTMAS_ICON("DISPLAY_CHRISTMAS_ICON"),
    DISPLAY_INDEPENDENCE_ICON("DISPLAY_INDEPENDENCE_ICON"),
    DISPLAY_IPL_ICON("DISPLAY_IPL_ICON");

    public final String name;

    AppLauncherIcon(String name) {
      this.name = name;
    }
  }

  /**
   * Ids are not in declaration order, and NA uses -10, outside the range of the other ids.
   */
  enum ServiceTypes {
    PROFILE(15),
    GM(1),
    SHARED(2),
    PRIVE(3),
    WYNN(6),
    LM(14),
    ONDC(19),
    NA(-10);

    public final Integer id;

    ServiceTypes(Integer id) {
      this.id = id;
    }
  }

  /**
   * Ids are sparse (1, 2, 4, 5, 6, 10, 11, 70); they are fixed codes, not ordinals, so ordinal()
   * cannot stand in for them.
   */
  enum BikeGroup {
    Move_1(1),
    Move_2(2),
    Miracle_1(4),
    Miracle_2(5),
    Older_Dex_2_5(6),
    Miracle_2_5(10),
    Dex_2_5(11),
    Express(70);

    public final Integer id;

    BikeGroup(Integer id) {
      this.id = id;
    }
  }

  enum BikeCategory {
    Move(1),
    Magic(2),
    Miracle(3),
    Dex(5),
    Express(6),
    Wynn(8);

    public final Integer id;

    BikeCategory(Integer id) {
      this.id = id;
    }
  }

  enum OTPVerificationFlow {
    PROFILE_VERIFICATION,
    CORP_VERIFICATION
  }

  enum MapFilter {
    ALL("All"),
    DEX("Dex"),
    EXPRESS("Express"),
    MIRACLE("Miracle"),
    BATTERY_STATION("Battery Stations"),
    ZONE_PLUS("Zone Plus"),
    ;
    public final String name;

    MapFilter(String name) {
      this.name = name;
    }
  }
}
