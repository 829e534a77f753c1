/*
 * Holds the string keys that name screens, plus a few keys for extras and profile fields. Most
 * values come from Class.getName() on a screen class, so each key is that class's fully qualified
 * name, and renaming or moving the class changes the key. A key saved or passed around as text
 * before such a change will then no longer match. Several constants share one value under
 * different names, so code written with either name compares equal. The remaining keys are plain
 * literals equal to their own field names.
 */
package app.talvelor.bike.appConstants;

import app.talvelor.bike.dialogs.serverDown.ServerDownDialogFragment;
import app.talvelor.bike.lease.LeaseCompletedFragment;
import app.talvelor.bike.lease.LeaseLocateFragment;
import app.talvelor.bike.lease.LeaseWebViewFragment;
import app.talvelor.bike.lease.rental.LtrHourInvoiceListFragment;
import app.talvelor.bike.prive.PriveEstimateFragment;
import app.talvelor.bike.prive.PrivePickAddressFragment;
import app.talvelor.bike.models.responseobjects.InvoiceDetails;
import app.talvelor.bike.ui.AppNotificationFragment;
import app.talvelor.bike.ui.dashboard.LocateFragment;
import app.talvelor.bike.ui.dashboard.NotificationFragment;
import app.talvelor.bike.ui.dashboard.RequestedYuluZoneFragment;
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.ConfirmZoneFragment;
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.MapWithRideFragment;
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.PiPFragment;
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.PickLocationFromMapFragment;
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.RideEndFragment;
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SearchForAddressFragment;
import app.talvelor.bike.ui.dashboard.preride.PreRideAcceptFragment;
import app.talvelor.bike.ui.dashboard.qrCode.QrCodeScanFragment;
import app.talvelor.bike.ui.dashboard.settings.AppSettingsFragment;
import app.talvelor.bike.ui.freshdesk.FreshDeskRepliesFragment;
import app.talvelor.bike.ui.freshdesk.FreshDeskTicketFragment;
import app.talvelor.bike.ui.invoiceDetails.InvoiceDetailsFragment;
import app.talvelor.bike.ui.isuues.SecurityDepositRefundIssueFragment;
import app.talvelor.bike.ui.ltr.fragments.EndSubscriptionFragment;
import app.talvelor.bike.ui.ltr.fragments.LtrJourneyMapFragment;
import app.talvelor.bike.ui.ltr.fragments.LtrOnboardingLandingFragment;
import app.talvelor.bike.ui.ltr.fragments.LtrPlanSelectionFragment;
import app.talvelor.bike.ui.ltrFeedBack.LTRFeedbackFragment;
import app.talvelor.bike.ui.ltrRecommendation.LtrViewPagerFragment;
import app.talvelor.bike.ui.promotionsV2.OffersFragmentV2;
import app.talvelor.bike.ui.rateCard.RateCardFragment;
import app.talvelor.bike.ui.rewardPoints.YuluVoltsActivity;
import app.talvelor.bike.ui.rideCharges.RideChargesFragment;
import app.talvelor.bike.ui.ridehistory.RideDetailsFragment;
import app.talvelor.bike.ui.ridehistory.RideHistoryFragment;
import app.talvelor.bike.ui.saverAndEcash.SaverAndEcashDynamicFragment;
import app.talvelor.bike.ui.saverpacks.SaverPacksFragment;
import app.talvelor.bike.ui.searchYulu.SearchAddressFragment;
import app.talvelor.bike.ui.searchYulu.SearchYuluMapFragment;
import app.talvelor.bike.ui.securityDeposit.SecurityDepositFragment;
import app.talvelor.bike.ui.securityDeposit.fragments.SDRefundDetailsFragment;
import app.talvelor.bike.ui.transactions.AllTransactionsFragment;
import app.talvelor.bike.ui.transactionsV2.fragments.AllTransactionsFragmentV2;
import app.talvelor.bike.ui.transactionsV2.fragments.TransactionDetailFragment;
import app.talvelor.bike.ui.wallet.WalletMoneyFragment;
import app.talvelor.bike.ui.wallet.fragments.YuluMoneyDetailsFragment;
import app.talvelor.bike.ui.wynn.fragments.OnRideWynnFragment;
import app.talvelor.bike.ui.wynn.fragments.WynnKeySharingFragment;
import app.talvelor.bike.ui.wynn.fragments.WynnLocateFragment;
import app.talvelor.bike.ui.wynn.fragments.WynnOrderListFragment;
import app.talvelor.bike.ui.wynn.fragments.WynnPlanSelectionFragment;
import app.talvelor.bike.ui.wynn.fragments.WynnRideHistoryFragment;
import app.talvelor.bike.ui.wynn.fragments.WynnTransactionsFragment;

/**
 * Interface fields are implicitly public static final. The getName() ones are not compile-time
 * constants: they are filled in when the interface is initialized, and they cannot be switch case
 * labels, so compare them with equals(). Each class literal loads its class without running that
 * class's static initializer.
 */
public interface FragmentConstants {
    /**
     * Holds the fully qualified name,
     * app.talvelor.bike.ui.dashboard.destinationsearch.fragments.MapWithRideFragment, which is the
     * same text as mapWithRideFragmentAliasName.
     */
    String mapWithRideFragmentName = MapWithRideFragment.class.getName();

    /**
     * Holds an activity's class name rather than a fragment's.
     */
    String yuluVoltsActivityName = YuluVoltsActivity.class.getName();

    String walletMoneyFragmentName = WalletMoneyFragment.class.getName();

    /**
     * Holds a model class's name, not a screen's, even though it sits among the screen keys.
     */
    String invoiceDetailsModelName = InvoiceDetails.class.getName();

    String rideHistoryFragmentName = RideHistoryFragment.class.getName();
    /**
     * LTR_HOUR_INVOICE_LIST_SCREEN below has the same value.
     */
    String ltrHourInvoiceListFragmentName = LtrHourInvoiceListFragment.class.getName();
    /**
     * Same string as mapWithRideFragmentName, so equals() between the two is true and either one
     * may be sent or checked.
     */
    String mapWithRideFragmentAliasName = MapWithRideFragment.class.getName();
    String rideEndFragmentName = RideEndFragment.class.getName();
    String notificationFragmentName = NotificationFragment.class.getName();
    String saverPacksFragmentName = SaverPacksFragment.class.getName();
    String freshDeskTicketFragmentName = FreshDeskTicketFragment.class.getName();
    String freshDeskRepliesFragmentName = FreshDeskRepliesFragment.class.getName();
    /**
     * This key and allTransactionsFragmentV2Name name two different classes, so their values
     * differ; TRANSACTIONS_FRAGMENT below takes the V2 one.
     */
    String allTransactionsFragmentName = AllTransactionsFragment.class.getName();
    String allTransactionsFragmentV2Name = AllTransactionsFragmentV2.class.getName();
    String searchAddressFragmentName = SearchAddressFragment.class.getName();
    String appSettingsFragmentName = AppSettingsFragment.class.getName();
    String sdRefundDetailsFragmentName = SDRefundDetailsFragment.class.getName();
    String rateCardFragmentName = RateCardFragment.class.getName();
    String yuluMoneyDetailsFragmentName = YuluMoneyDetailsFragment.class.getName();
    String appNotificationFragmentName = AppNotificationFragment.class.getName();
    String ltrViewPagerFragmentName = LtrViewPagerFragment.class.getName();
    String requestedYuluZoneFragmentName = RequestedYuluZoneFragment.class.getName();
    String locateFragmentName = LocateFragment.class.getName();
    String preRideAcceptFragmentName = PreRideAcceptFragment.class.getName();
    String searchYuluMapFragmentName = SearchYuluMapFragment.class.getName();
    String securityDepositRefundIssueFragmentName = SecurityDepositRefundIssueFragment.class.getName();
    String rideDetailsFragmentName = RideDetailsFragment.class.getName();
    String ltrJourneyMapFragmentName = LtrJourneyMapFragment.class.getName();
    String leaseWebViewFragmentName =LeaseWebViewFragment.class.getName();
    String ltrOnboardingLandingFragmentName =LtrOnboardingLandingFragment.class.getName();
    String leaseCompletedFragmentName = LeaseCompletedFragment.class.getName();
    String endSubscriptionFragmentName = EndSubscriptionFragment.class.getName();
    String ltrFeedbackFragmentName = LTRFeedbackFragment.class.getName();
    String serverDownDialogFragmentName = ServerDownDialogFragment.class.getName();
     String leaseLocateFragmentName = LeaseLocateFragment.class.getName();
     String rideChargesFragmentName = RideChargesFragment.class.getName();

     String onRideWynnFragmentName = OnRideWynnFragment.class.getName();
     String offersFragmentV2Name = OffersFragmentV2.class.getName();
     String transactionDetailFragmentName = TransactionDetailFragment.class.getName();
     String saverAndEcashDynamicFragmentName = SaverAndEcashDynamicFragment.class.getName();

     String searchForAddressFragmentName = SearchForAddressFragment.class.getName();
     String pickLocationFromMapFragmentName = PickLocationFromMapFragment.class.getName();
    String confirmZoneFragmentName = ConfirmZoneFragment.class.getName();
     String piPFragmentName = PiPFragment.class.getName();
     /**
      * Same value as ltrOnboardingLandingFragmentName.
      */
     String ltrOnboardingLandingAliasName = LtrOnboardingLandingFragment.class.getName();
     String ltrPlanSelectionFragmentName = LtrPlanSelectionFragment.class.getName();
     String invoiceDetailsFragmentName = InvoiceDetailsFragment.class.getName();

     /**
      * The six keys in this group follow the same getName() pattern, and none of them has an
      * upper-case alias below.
      */
     String wynnPlanSelectionFragmentName = WynnPlanSelectionFragment.class.getName();
     String wynnLocateFragmentName = WynnLocateFragment.class.getName();
     String wynnTransactionsFragmentName = WynnTransactionsFragment.class.getName();
     String wynnOrderListFragmentName = WynnOrderListFragment.class.getName();
     String wynnRideHistoryFragmentName = WynnRideHistoryFragment.class.getName();
     String wynnKeySharingFragmentName = WynnKeySharingFragment.class.getName();

    // Screen keys under the names that the screens use: each equals the class-name key above it
    // stands for, so a sender using one name and a receiver using the other agree.
    String LEASE_WEB_VIEW_SCREEN = leaseWebViewFragmentName;
    /**
     * This constant, LTR_ONBOARDING_LANDING_ALIAS_NAME, LTR_ONBOARDING_LANDING_SCREEN and
     * NATIVE_LEASE_LANDING_FRAGMENT all hold the one onboarding-landing class name.
     */
    String LTR_ONBOARDING_LANDING_FRAGMENT = ltrOnboardingLandingFragmentName;
    String LTR_ONBOARDING_LANDING_ALIAS_NAME = ltrOnboardingLandingAliasName;
    String LTR_ONBOARDING_LANDING_SCREEN = ltrOnboardingLandingFragmentName;
    String LTR_PLAN_SELECTION_SCREEN = ltrPlanSelectionFragmentName;
    String LEASE_COMPLETED_SCREEN = leaseCompletedFragmentName;
    String LTR_HOUR_INVOICE_LIST_SCREEN = ltrHourInvoiceListFragmentName;
    String APP_NOTIFICATION_FRAGMENT = appNotificationFragmentName;
    /**
     * WALLET_FRAGMENT and WALLET_MONEY_FRAGMENT hold the same value. The security-deposit callback
     * also sends this wallet class name as its OPEN_FRAG extra.
     */
    String WALLET_FRAGMENT = walletMoneyFragmentName;
    String WALLET_MONEY_FRAGMENT = walletMoneyFragmentName;
    /**
     * Resolves to the money-details fragment's name, not to a class with a matching name.
     */
    String ADD_MONEY_FRAGMENT = yuluMoneyDetailsFragmentName;
    String TRANSACTIONS_FRAGMENT = allTransactionsFragmentV2Name;
    String MY_RIDES_FRAGMENT = rideHistoryFragmentName;
    String OFFERS_FRAGMENT = offersFragmentV2Name;
    String TARIFF_FRAGMENT = rateCardFragmentName;
    String SD_REFUND_STATUS_FRAGMENT = sdRefundDetailsFragmentName;
    String CONFIRM_SOURCE_ZONE = confirmZoneFragmentName;
    String PICK_LOCATION_FROM_MAP = pickLocationFromMapFragmentName;
    String PIP_MODE_PLAYER_FRAGMENT = piPFragmentName;
    // The web landing (LeaseBaseActivity shows it with its CTA) and the native one.
    String LEASE_LANDING_FRAGMENT = leaseWebViewFragmentName;
    String NATIVE_LEASE_LANDING_FRAGMENT = ltrOnboardingLandingFragmentName;
    String VIEW_TICKETS = freshDeskTicketFragmentName;
    /**
     * Equals LEASE_COMPLETED_SCREEN, so a check against either one matches both.
     */
    String PRIVE_COMPLETED_FRAGMENT = leaseCompletedFragmentName;
    /**
     * These three take the class name directly and have no lower-case counterpart above.
     */
    String SECURITY_DEPOSIT_FRAGMENT = SecurityDepositFragment.class.getName();
    String PRIVE_PICK_ADDRESS_FRAGMENT = PrivePickAddressFragment.class.getName();
    String PRIVE_ESTIMATE_FRAGMENT = PriveEstimateFragment.class.getName();
    // The QR scanner, under each name its callers use.
    String QR_SCANNER_FRAGMENT = QrCodeScanFragment.class.getName();
    String SCAN_QR_CODE = QR_SCANNER_FRAGMENT;
    String SCAN_QR_FRAGMENT = QR_SCANNER_FRAGMENT;

    // Keys with no screen class of their own (OPEN_FRAG branches, extras, profile fields).
    String LTR_RENTAL_SCREEN = ltrJourneyMapFragmentName;
    /**
     * Each literal here equals its own field name. Class-name keys always contain package dots, so
     * a literal here never equals one of them. These literals are compile-time constants, which
     * means they are inlined into callers and can serve as switch case labels.
     */
    String NO_OP_SCREEN = "NO_OP_SCREEN";
    String IS_AUTOPAY_ENABLED = "IS_AUTOPAY_ENABLED";
    String EDIT_PROFILE = "EDIT_PROFILE";
    String PROFILE_UPDATE = "PROFILE_UPDATE";
    String CHANGE_NAME = "CHANGE_NAME";
    String CHANGE_EMAIL = "CHANGE_EMAIL";
    String CHANGE_PHONE = "CHANGE_PHONE";
    String CHANGE_AADHAR = "CHANGE_AADHAR";
    String CHANGE_PASSWORD = "CHANGE_PASSWORD";
    String SET_PASSWORD = "SET_PASSWORD";
    String NAME = "NAME";
    String EMAIL = "EMAIL";
    String PHONE = "PHONE";
    String AADHAR = "AADHAR";
    String PROFILE_PHOTO = "PROFILE_PHOTO";
}
