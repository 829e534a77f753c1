/*
 * Holds one billing account record as Gson maps it from JSON: each field carries a @SerializedName
 * key, and Gson fills the fields directly by reflection rather than through the setters. Callers
 * read balances, fees, deposit amounts, promo plans, transaction states and game data through
 * plain getters, and may overwrite them with setters. Each accessor touches one field only, so
 * there is no shared state to keep in step and no call order to follow. Keys missing from the JSON
 * leave numeric fields at 0, booleans at false and object fields at null.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BikeBillingAccount {

  @SerializedName("id")
  private int mId;

  @SerializedName("user_id")
  private int mUserId;

  /**
   * Money amounts use double, so the JSON may carry fractions here, for example 12.75. The setter
   * further down accepts only whole numbers.
   */
  @SerializedName("balance")
  private double mBalance;

  @SerializedName("e_cash_balance")
  private double mECashBalance;
  /**
   * These three fields keep JSON-style names as Java field names, and their accessors follow them,
   * as in getExpirable_ecash_amount and setEcash_incentive_text.
   */
  @SerializedName("expirable_ecash_amount")
  private double expirable_ecash_amount;
  @SerializedName("ecash_incentive_amount")
  private double ecash_incentive_amount;
  /**
   * The blank line after this annotation does not detach it: the key ecash_incentive_text is still
   * bound to the field below.
   */
  @SerializedName("ecash_incentive_text")

  private String ecash_incentive_text;
  /**
   * Stored as double, but setAutoTopup accepts only an int, so a fractional value can arrive here
   * only from JSON.
   */
  @SerializedName("auto_topup")
  private double mAutoTopup;

  @SerializedName("card_last_4")
  private String mCardLast4;

  @SerializedName("payment_method")
  private String mPaymentMethod;

  @SerializedName("quantity")
  private int mQuantity;

  @SerializedName("billing_unit")
  private String mBillingUnit;

  @SerializedName("billing_unit_fee")
  private int mBillingUnitFee;

  @SerializedName("first_billing_unit_fee")
  private int mFirstBillingUnitFee;

  @SerializedName("billing_unit_tolerance")
  private int mBillingUnitTolerance;

  @SerializedName("default_required_deposit_1")
  private int mDefaultRequiredDeposit1;

  @SerializedName("default_required_deposit_2")
  private int mDefaultRequiredDeposit2;

  /**
   * The date and time keys in this class are held as 32-bit ints, apart from
   * security_deposit_date_paid. Each JSON value must be a whole number within int range, because
   * Gson rejects a fraction or an oversized number for an int field with a parse error instead of
   * truncating it.
   */
  @SerializedName("plan_started_date")
  private int mPlanStartedDate;

  @SerializedName("plan_will_switch_date")
  private int mPlanWillSwitchDate;

  @SerializedName("plan_switch_next_id")
  private int mPlanSwitchNextId;

  /**
   * This flag is carried as an int, not a boolean. getIsTrial returns the raw number, and nothing
   * here turns it into true or false.
   */
  @SerializedName("is_trial")
  private int mIsTrial;

  @SerializedName("trail_ends")
  private int mTrailEnds;

  @SerializedName("last_payment_time")
  private int mLastPaymentTime;

  @SerializedName("account_start_timestamp")
  private int mAccountStartTimestamp;

  @SerializedName("account_change_timestamp")
  private int mAccountChangeTimestamp;

  @SerializedName("account_status")
  private String mAccountStatus;

  @SerializedName("security_deposit_amount")
  private double mSecurityDepositAmount;

  /**
   * Unlike the other date-like fields, this one is a double, while its setter takes an int.
   */
  @SerializedName("security_deposit_date_paid")
  private double mSecurityDepositDatePaid;

  @SerializedName("required_deposit_amount")
  private double mRequiredDepositAmount;

  @SerializedName("billing_plan_id")
  private int mBillingPlanId;

  @SerializedName("modified_by_user_id")
  private int mModifiedByUserId;

  @SerializedName("modified_by_user_time")
  private int mModifiedByUserTime;

  @SerializedName("notes")
  private String mNotes;

  /**
   * pendingTransaction and pendingTransactions are two separate keys bound to two separate
   * Strings. Gson fills them independently, and nothing here checks that they agree.
   */
  @SerializedName("pendingTransaction")
  private String pendingTransaction;

  @SerializedName("pendingTransactions")
  private String pendingTransactions;

  /**
   * An int flag that is returned unchanged. No boolean meaning is applied to it in this class.
   */
  @SerializedName("monthlyPromoAvailable")
  private int monthlyPromoAvailable;
  /**
   * The JSON under billing_promo_accounts must be a single object for Gson to bind it to this one
   * ActivePromoPlan. The list of the same type comes from active_promo_plans below.
   */
  @SerializedName("billing_promo_accounts")
  private ActivePromoPlan activePromoPlan;
  @SerializedName("msg_promo")
  private String mMsgPromo;

  /**
   * This list is null, not empty, when the key is missing, so callers must check it before
   * iterating.
   */
  @SerializedName("active_promo_plans")
  private List<ActivePromoPlan> activePromoPlanList;

  @SerializedName("transactionId")
  private String transactionId;

  @SerializedName("transaction_status")
  private String transactionStatus;

  @SerializedName("security_deposit_status")
  private String securityDepositStatus;

  @SerializedName("refundStatus")
  private String refundStatus;

  /**
   * Kept as a String, so a numeric credit value arrives as text and is not parsed here.
   */
  @SerializedName("corperate_credit")
  private String corperate_credit;
  @SerializedName("game_terms_conditions_url")
  private String gameTerms;
  @SerializedName("game_scores")
  private List<GameItem> gameItems;
  /**
   * Read from its own key and not derived from gameItems. Nothing in this class keeps it equal to
   * the size of that list.
   */
  @SerializedName("game_scores_length")
  private int gameScoreLength;
  /**
   * Because the field name starts with "is", its accessors are isGameActive and setGameActive.
   */
  @SerializedName("game_active")
  private boolean isGameActive;
  @SerializedName("showRefundButton")
  private boolean showRefundButton;

  public int getId() {
    return mId;
  }

  public void setId(int id) {
    mId = id;
  }

  public int getUserId() {
    return mUserId;
  }

  public void setUserId(int userId) {
    mUserId = userId;
  }

  public double getBalance() {
    return mBalance;
  }

  /**
   * Takes an int that is widened to double on assignment. setBalance(12) stores 12.0, and a value
   * such as 12.75 cannot be passed in through this setter. setECashBalance, setAutoTopup and the
   * three deposit setters follow the same pattern.
   */
  public void setBalance(int balance) {
    mBalance = balance;
  }

  public double getECashBalance() {
    return mECashBalance;
  }

  public double getEcash_incentive_amount() {
    return ecash_incentive_amount;
  }

  public String getEcash_incentive_text() {
    return ecash_incentive_text;
  }

  public double getExpirable_ecash_amount() {
    return expirable_ecash_amount;
  }

  public void setECashBalance(int eCashBalance) {
    mECashBalance = eCashBalance;
  }

  public void setEcash_incentive_amount(double ecash_incentive_amount) {
    this.ecash_incentive_amount = ecash_incentive_amount;
  }

  public void setEcash_incentive_text(String ecash_incentive_text) {
    this.ecash_incentive_text = ecash_incentive_text;
  }

  public void setExpirable_ecash_amount(double expirable_ecash_amount) {
    this.expirable_ecash_amount = expirable_ecash_amount;
  }

  public double getAutoTopup() {
    return mAutoTopup;
  }

  public void setAutoTopup(int autoTopup) {
    mAutoTopup = autoTopup;
  }

  public String getCardLast4() {
    return mCardLast4;
  }

  public void setCardLast4(String cardLast4) {
    mCardLast4 = cardLast4;
  }

  public String getPaymentMethod() {
    return mPaymentMethod;
  }

  public void setPaymentMethod(String paymentMethod) {
    mPaymentMethod = paymentMethod;
  }

  public int getQuantity() {
    return mQuantity;
  }

  public void setQuantity(int quantity) {
    mQuantity = quantity;
  }

  public String getBillingUnit() {
    return mBillingUnit;
  }

  public void setBillingUnit(String billingUnit) {
    mBillingUnit = billingUnit;
  }

  public int getBillingUnitFee() {
    return mBillingUnitFee;
  }

  public void setBillingUnitFee(int billingUnitFee) {
    mBillingUnitFee = billingUnitFee;
  }

  public int getFirstBillingUnitFee() {
    return mFirstBillingUnitFee;
  }

  public void setFirstBillingUnitFee(int firstBillingUnitFee) {
    mFirstBillingUnitFee = firstBillingUnitFee;
  }

  public int getBillingUnitTolerance() {
    return mBillingUnitTolerance;
  }

  public void setBillingUnitTolerance(int billingUnitTolerance) {
    mBillingUnitTolerance = billingUnitTolerance;
  }

  public int getDefaultRequiredDeposit1() {
    return mDefaultRequiredDeposit1;
  }

  public void setDefaultRequiredDeposit1(int defaultRequiredDeposit1) {
    mDefaultRequiredDeposit1 = defaultRequiredDeposit1;
  }

  public int getDefaultRequiredDeposit2() {
    return mDefaultRequiredDeposit2;
  }

  public void setDefaultRequiredDeposit2(int defaultRequiredDeposit2) {
    mDefaultRequiredDeposit2 = defaultRequiredDeposit2;
  }

  public int getPlanStartedDate() {
    return mPlanStartedDate;
  }

  public void setPlanStartedDate(int planStartedDate) {
    mPlanStartedDate = planStartedDate;
  }

  public int getPlanWillSwitchDate() {
    return mPlanWillSwitchDate;
  }

  public void setPlanWillSwitchDate(int planWillSwitchDate) {
    mPlanWillSwitchDate = planWillSwitchDate;
  }

  public int getPlanSwitchNextId() {
    return mPlanSwitchNextId;
  }

  public void setPlanSwitchNextId(int planSwitchNextId) {
    mPlanSwitchNextId = planSwitchNextId;
  }

  public int getIsTrial() {
    return mIsTrial;
  }

  public void setIsTrial(int isTrial) {
    mIsTrial = isTrial;
  }

  public int getTrailEnds() {
    return mTrailEnds;
  }

  public void setTrailEnds(int trailEnds) {
    mTrailEnds = trailEnds;
  }

  public int getLastPaymentTime() {
    return mLastPaymentTime;
  }

  public void setLastPaymentTime(int lastPaymentTime) {
    mLastPaymentTime = lastPaymentTime;
  }

  public int getAccountStartTimestamp() {
    return mAccountStartTimestamp;
  }

  public void setAccountStartTimestamp(int accountStartTimestamp) {
    mAccountStartTimestamp = accountStartTimestamp;
  }

  public int getAccountChangeTimestamp() {
    return mAccountChangeTimestamp;
  }

  public void setAccountChangeTimestamp(int accountChangeTimestamp) {
    mAccountChangeTimestamp = accountChangeTimestamp;
  }

  public String getAccountStatus() {
    return mAccountStatus;
  }

  public void setAccountStatus(String accountStatus) {
    mAccountStatus = accountStatus;
  }

  public double getSecurityDepositAmount() {
    return mSecurityDepositAmount;
  }

  /**
   * The field and getter are double, but this setter takes an int. The two setters that follow do
   * the same.
   */
  public void setSecurityDepositAmount(int securityDepositAmount) {
    mSecurityDepositAmount = securityDepositAmount;
  }

  public double getSecurityDepositDatePaid() {
    return mSecurityDepositDatePaid;
  }

  public void setSecurityDepositDatePaid(int securityDepositDatePaid) {
    mSecurityDepositDatePaid = securityDepositDatePaid;
  }

  public double getRequiredDepositAmount() {
    return mRequiredDepositAmount;
  }

  public void setRequiredDepositAmount(int requiredDepositAmount) {
    mRequiredDepositAmount = requiredDepositAmount;
  }

  public int getBillingPlanId() {
    return mBillingPlanId;
  }

  public void setBillingPlanId(int billingPlanId) {
    mBillingPlanId = billingPlanId;
  }

  public int getModifiedByUserId() {
    return mModifiedByUserId;
  }

  public void setModifiedByUserId(int modifiedByUserId) {
    mModifiedByUserId = modifiedByUserId;
  }

  public int getModifiedByUserTime() {
    return mModifiedByUserTime;
  }

  public void setModifiedByUserTime(int modifiedByUserTime) {
    mModifiedByUserTime = modifiedByUserTime;
  }

  public String getNotes() {
    return mNotes;
  }

  public void setNotes(String notes) {
    mNotes = notes;
  }

  public String getPendingTransaction() {
    return pendingTransaction;
  }

  public void setPendingTransaction(String pendingTransaction) {
    this.pendingTransaction = pendingTransaction;
  }

  public String getPendingTransactions() {
    return pendingTransactions;
  }

  public void setPendingTransactions(String pendingTransactions) {
    this.pendingTransactions = pendingTransactions;
  }

  public int getMonthlyPromoAvailable() {
    return monthlyPromoAvailable;
  }

  public void setMonthlyPromoAvailable(int monthlyPromoAvailable) {
    this.monthlyPromoAvailable = monthlyPromoAvailable;
  }

  public ActivePromoPlan getActivePromoPlan() {
    return activePromoPlan;
  }

  public void setActivePromoPlan(ActivePromoPlan activePromoPlan) {
    this.activePromoPlan = activePromoPlan;
  }

  public String getMsgPromo() {
    return mMsgPromo;
  }

  public void setMsgPromo(String msgPromo) {
    mMsgPromo = msgPromo;
  }

  public List<ActivePromoPlan> getActivePromoPlanList() {
    return activePromoPlanList;
  }

  public void setActivePromoPlanList(List<ActivePromoPlan> activePromoPlanList) {
    this.activePromoPlanList = activePromoPlanList;
  }

  public String getTransactionId() {
    return transactionId;
  }

  public void setTransactionId(String transactionId) {
    this.transactionId = transactionId;
  }

  public String getTransactionStatus() {
    return transactionStatus;
  }

  public void setTransactionStatus(String transactionStatus) {
    this.transactionStatus = transactionStatus;
  }

  public String getSecurityDepositStatus() {
    return securityDepositStatus;
  }

  public void setSecurityDepositStatus(String securityDepositStatus) {
    this.securityDepositStatus = securityDepositStatus;
  }

  public String getRefundStatus() {
    return refundStatus;
  }

  public void setRefundStatus(String refundStatus) {
    this.refundStatus = refundStatus;
  }

  public String getCorperate_credit() {
    return corperate_credit;
  }

  public void setCorperate_credit(String corperate_credit) {
    this.corperate_credit = corperate_credit;
  }

  /**
   * Returns the list Gson built, not a copy, so changes made through the returned list show up in
   * this account object.
   */
  public List<GameItem> getGameItems() {
    return gameItems;
  }

  public void setGameItems(List<GameItem> gameItems) {
    this.gameItems = gameItems;
  }

  public int getGameScoreLength() {
    return gameScoreLength;
  }

  public void setGameScoreLength(int gameScoreLength) {
    this.gameScoreLength = gameScoreLength;
  }

  public boolean isGameActive() {
    return isGameActive;
  }

  public void setGameActive(boolean gameActive) {
    isGameActive = gameActive;
  }

  public String getGameTerms() {
    return gameTerms;
  }

  public void setGameTerms(String gameTerms) {
    this.gameTerms = gameTerms;
  }

  public boolean isShowRefundButton() {
    return showRefundButton;
  }

  public void setShowRefundButton(boolean showRefundButton) {
    this.showRefundButton = showRefundButton;
  }
}
