/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface, covering sign-in and
 * profile, rides and pauses, rentals and reservations, payments and wallet, coupons, support
 * tickets, identity uploads, battery-swap tokens and feedback. Retrofit builds the implementation
 * and turns each annotated method into a request. A relative path resolves against the base URL of
 * the Retrofit instance, and the verb, headers, query, path and body come from the annotations. A
 * Call result sends nothing until the caller runs execute or enqueue, while Single and Observable
 * results are RxJava 2 sources that send the request on subscription. Several paths are declared
 * more than once with other request or response types, so each caller picks the typing and
 * delivery it needs.
 */
package app.talvelor.bike.retrofit;

import app.talvelor.bike.baseFactory.baseResponse.ArrayBaseResponseMeta;
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta;
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMetaV2;
import app.talvelor.bike.lease.models.BatterySwapStatusResponse;
import app.talvelor.bike.lease.models.BikeBleDetailsRequest;
import app.talvelor.bike.lease.models.BikeBleDetailsResponse;
import app.talvelor.bike.lease.models.BookLeaseResponse;
import app.talvelor.bike.lease.models.CheckUserStatusResponse;
import app.talvelor.bike.lease.models.ExtendLeaseResponse;
import app.talvelor.bike.lease.models.HourlyLtrInvoiceResponse;
import app.talvelor.bike.lease.models.LeaseStatusResponse;
import app.talvelor.bike.lease.models.LtrEstimateResponse;
import app.talvelor.bike.lease.models.LtrFeedbackDetailsRequest;
import app.talvelor.bike.lease.models.LtrHourlySendEmailRequest;
import app.talvelor.bike.lease.models.LtrLandingPageAssetModel;
import app.talvelor.bike.lease.models.LtrLandingPageInfoModel;
import app.talvelor.bike.lease.models.LtrMenuOptionsResponse;
import app.talvelor.bike.lease.models.LtrNotifyMeModel;
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse;
import app.talvelor.bike.lease.models.LtrNudgeAndInfoModel;
import app.talvelor.bike.lease.models.PreEndZoneCheckRequest;
import app.talvelor.bike.lease.models.PreEndZoneCheckResponse;
import app.talvelor.bike.lease.models.SDRefundDetails;
import app.talvelor.bike.lease.models.SwappingStationsResponse;
import app.talvelor.bike.models.AppFeedbackActionLogRequest;
import app.talvelor.bike.models.AppliedCouponDetailsModel;
import app.talvelor.bike.models.BaseArrayResponse;
import app.talvelor.bike.models.BaseResponse;
import app.talvelor.bike.models.BikeHealthResponse;
import app.talvelor.bike.models.CanUserPauseResponse;
import app.talvelor.bike.models.ConfirmDestinationZoneResponse;
import app.talvelor.bike.models.Coupon;
import app.talvelor.bike.models.CouponOnCheckoutRequest;
import app.talvelor.bike.models.CouponResponse;
import app.talvelor.bike.models.DenominationResponse;
import app.talvelor.bike.models.FeedbackPopupDetailsRequest;
import app.talvelor.bike.models.FeedbackPopupDetailsResponse;
import app.talvelor.bike.models.FeedbackResponseModel;
import app.talvelor.bike.models.GetStatusPacketRequest;
import app.talvelor.bike.models.HealthStatsModel;
import app.talvelor.bike.models.IdentityAndCountryResponse;
import app.talvelor.bike.models.InitiateSDRefundResponse;
import app.talvelor.bike.models.LanguageRequest;
import app.talvelor.bike.models.LanguageResponse;
import app.talvelor.bike.models.LocationUpdateResponse;
import app.talvelor.bike.models.LtrFeedbackResponse;
import app.talvelor.bike.models.LtrGetPlansRequest;
import app.talvelor.bike.models.NewCouponRequest;
import app.talvelor.bike.models.NotificationResponse;
import app.talvelor.bike.models.PayFromWalletPayload;
import app.talvelor.bike.models.PayableStatusRequest;
import app.talvelor.bike.models.PaytmCheckSumResponse;
import app.talvelor.bike.models.PaytmTransactionResponse;
import app.talvelor.bike.models.PayuCheckSum;
import app.talvelor.bike.models.PayuCheckSumResponse;
import app.talvelor.bike.models.PendingTxnResponse;
import app.talvelor.bike.models.RateRideResponseModel;
import app.talvelor.bike.models.ReferralCodePayload;
import app.talvelor.bike.models.ReferralCodeResponse;
import app.talvelor.bike.models.RequestedYuluResponse;
import app.talvelor.bike.models.RequestedYuluZone;
import app.talvelor.bike.models.responseObjects.BlockYuluResponse;
import app.talvelor.bike.models.ReservationAndRequestModel;
import app.talvelor.bike.models.ResumeJourneyResponse;
import app.talvelor.bike.models.SDRefundTransactionDetailsResponse;
import app.talvelor.bike.models.SecurityDepositResponse;
import app.talvelor.bike.models.ServerCommandRequest;
import app.talvelor.bike.models.ServerTransConfirmResponse;
import app.talvelor.bike.models.SurveyRating;
import app.talvelor.bike.models.TrafficRulesDetailResponse;
import app.talvelor.bike.models.UploadIDImageRequest;
import app.talvelor.bike.models.User;
import app.talvelor.bike.models.UserPauseData;
import app.talvelor.bike.models.UserResponse;
import app.talvelor.bike.models.ZonesWithPolygonsResponse;
import app.talvelor.bike.models.appConfig.AppConfigRequest;
import app.talvelor.bike.models.appConfig.AppConfigResponse;
import app.talvelor.bike.models.autoPay.AutoPayStatusRequest;
import app.talvelor.bike.models.autoPay.GenerateSiRequest;
import app.talvelor.bike.models.banner.BannerResponseParentModel;
import app.talvelor.bike.models.bikeDetails.BikeBleDetailsRequestShared;
import app.talvelor.bike.models.bikeDetails.BikeBleDetailsResponseSharedRide;
import app.talvelor.bike.models.bleDeviceData.BleLockStatus;
import app.talvelor.bike.models.bleDeviceData.BleStatusRequest;
import app.talvelor.bike.models.bottomNavMenuModel.BottomNavMenuModel;
import app.talvelor.bike.models.cricketPredcitionModel.CricketPredictionDetailsModel;
import app.talvelor.bike.models.cricketPredcitionModel.CricketPredictionPopupModel;
import app.talvelor.bike.models.cricketPredcitionModel.LeaderboardModel;
import app.talvelor.bike.models.deleteAccountModel.DeleteAccountBottomSheetModel;
import app.talvelor.bike.models.deleteAccountModel.DeleteAccountModel;
import app.talvelor.bike.models.designTokenRequest.DesignTokenRequest;
import app.talvelor.bike.models.destinationSearch.DestinationConfirmationModel;
import app.talvelor.bike.models.destinationSearch.DestinationConfirmationResponseModel;
import app.talvelor.bike.models.destinationSearch.RecentSearch;
import app.talvelor.bike.models.destinationSearch.RecentSearchRequest;
import app.talvelor.bike.models.diyModels.CheckDiyRequestStatusRequest;
import app.talvelor.bike.models.diyModels.CheckDiyRequestStatusResponse;
import app.talvelor.bike.models.diyModels.CloseTokenRequest;
import app.talvelor.bike.models.diyModels.SwapRequest;
import app.talvelor.bike.models.diyModels.SwapRequestResponse;
import app.talvelor.bike.models.diyModels.SwapVerifyQrCodeRequest;
import app.talvelor.bike.models.diyModels.SwapVerifyQrCodeResponse;
import app.talvelor.bike.models.diyModels.UpdateSwapRequest;
import app.talvelor.bike.models.diyModels.VerifyBatteryRequest;
import app.talvelor.bike.models.diyModels.VerifyBatteryResponse;
import app.talvelor.bike.models.event.EventModelData;
import app.talvelor.bike.models.event.TrackEventResponse;
import app.talvelor.bike.models.feedbackDetailsForWynn.FeedbackDetailsRequest;
import app.talvelor.bike.models.freshChatModel.FreshChatCheckModel;
import app.talvelor.bike.models.freshChatModel.SaveIssueSelectionModel;
import app.talvelor.bike.models.freshChatModel.SendIssueSelectionRequest;
import app.talvelor.bike.models.homePageAssets.HomePageAssetsResponse;
import app.talvelor.bike.models.journeyModel.PreRideCheckNewModel;
import app.talvelor.bike.models.journeyModel.PreRideModel;
import app.talvelor.bike.models.keepAndHasJourney.HasOpenAndKeepResponse;
import app.talvelor.bike.models.key_sharing.SendKeyToUserRequest;
import app.talvelor.bike.models.key_sharing.SendKeyToUserResponse;
import app.talvelor.bike.models.key_sharing.UpdateKeyRequest;
import app.talvelor.bike.models.key_sharing.UpdateKeyResponse;
import app.talvelor.bike.models.key_sharing.WynnHomeScreenResponse;
import app.talvelor.bike.models.kyc.FetchKYCUrlsRequest;
import app.talvelor.bike.models.kyc.KycImageUpdateResponse;
import app.talvelor.bike.models.kyc.KycUploadUrlResponse;
import app.talvelor.bike.models.ltrHistoryModel.LtrHistoryModel;
import app.talvelor.bike.models.ltrPhotoUpload.BikePhotoUploadRequest;
import app.talvelor.bike.models.ltrPhotoUpload.BikePhotoViewsRequest;
import app.talvelor.bike.models.ltrPhotoUpload.BikePhotoViewsResponse;
import app.talvelor.bike.models.ltrPlans.BuyExtraKiloBillingRequest;
import app.talvelor.bike.models.ltrPlans.BuyExtraKiloBillingResponse;
import app.talvelor.bike.models.ltrPlans.BuyExtraKiloMeterRequest;
import app.talvelor.bike.models.ltrPlans.BuyExtraKiloMeterResponse;
import app.talvelor.bike.models.ltrPlans.LtrPlanModel;
import app.talvelor.bike.models.ltrPlans.LtrPlanSelectionModel;
import app.talvelor.bike.models.ltrPlans.LtrPlansModel;
import app.talvelor.bike.models.ltrRecommendationModel.LtrRecommendationModel;
import app.talvelor.bike.models.ltrUsageModel.LtrUsageModel;
import app.talvelor.bike.models.ltrjouneyModel.LtrBikesAndZoneRequestModel;
import app.talvelor.bike.models.ltrjouneyModel.LtrNudgeOnScanData;
import app.talvelor.bike.models.ltrjouneyModel.LtrYMaxAndZoneResponseModel;
import app.talvelor.bike.models.ltrjouneyModel.StartRideResponseModel;
import app.talvelor.bike.models.ltrjouneyModel.swap.SwapGrantResponse;
import app.talvelor.bike.models.newHomePage.mapsAndZone.BikesAndZonesHomeResponse;
import app.talvelor.bike.models.nps.NpsDataRequest;
import app.talvelor.bike.models.nps.NpsDataResponse;
import app.talvelor.bike.models.nps.SubmitPopupResponse;
import app.talvelor.bike.models.nps.UpdateNpsNotifyCountRequest;
import app.talvelor.bike.models.nps.UpdateNpsRatingRequest;
import app.talvelor.bike.models.nps.UpdateNpsTagsRequest;
import app.talvelor.bike.models.nps.UpdateRatingResponse;
import app.talvelor.bike.models.offersModel.OffersModel;
import app.talvelor.bike.models.offersModel.Promo;
import app.talvelor.bike.models.onRideCouponModel.OnRideCouponResponse;
import app.talvelor.bike.models.ondc.home.UpdateUserLocation;
import app.talvelor.bike.models.ooznudges.OozNudgesApiResponse;
import app.talvelor.bike.models.pastRide.PastRideModelV2;
import app.talvelor.bike.models.pastRide.RideDetailsResponse;
import app.talvelor.bike.models.payu_payment.GenerateHashRequest;
import app.talvelor.bike.models.payu_payment.PayUHashResponse;
import app.talvelor.bike.models.payu_payment.PaymentPayURequestModel;
import app.talvelor.bike.models.payu_payment.UpdatePaymentTransactionRequest;
import app.talvelor.bike.models.payu_payment.UpdatePaymentTransactionResponse;
import app.talvelor.bike.models.profile.CompaniesAndGenderModel;
import app.talvelor.bike.models.profile.EmailVerificationPopupResponse;
import app.talvelor.bike.models.profile.EmailVerificationRequest;
import app.talvelor.bike.models.profile.ProfileResponseModel;
import app.talvelor.bike.models.promoList.PromoListModel;
import app.talvelor.bike.models.rentalOnboardingModel.RentalOnBoardingModel;
import app.talvelor.bike.models.requestObjects.AnswerFeedbackRequest;
import app.talvelor.bike.models.requestObjects.BaseRequest;
import app.talvelor.bike.models.requestObjects.BikeCategoryRequest;
import app.talvelor.bike.models.requestObjects.BikePayLoadRequest;
import app.talvelor.bike.models.requestObjects.BillingAccountDetailRequest;
import app.talvelor.bike.models.requestObjects.BookLeaseRequest;
import app.talvelor.bike.models.requestObjects.BookPriveRequest;
import app.talvelor.bike.models.requestObjects.BtNavRedirectRequest;
import app.talvelor.bike.models.requestObjects.CanUserPauseRequest;
import app.talvelor.bike.models.requestObjects.CancelWynnRequest;
import app.talvelor.bike.models.requestObjects.ConfirmDestinationZoneRequest;
import app.talvelor.bike.models.requestObjects.CouponAddRequest;
import app.talvelor.bike.models.requestObjects.CricketPredictionSubmitRequest;
import app.talvelor.bike.models.requestObjects.DestinationZonesApiRequest;
import app.talvelor.bike.models.requestObjects.EndLeaseRequest;
import app.talvelor.bike.models.requestObjects.EndRideRequest;
import app.talvelor.bike.models.requestObjects.ExtendLeaseRequest;
import app.talvelor.bike.models.requestObjects.ExtendPauseRequest;
import app.talvelor.bike.models.requestObjects.ExtendPriveRequest;
import app.talvelor.bike.models.requestObjects.FCMPushTokenToBackendRequest;
import app.talvelor.bike.models.requestObjects.FetchIdCardStatusRequest;
import app.talvelor.bike.models.requestObjects.FetchZonesRequest;
import app.talvelor.bike.models.requestObjects.HasOpenJourneyRequest;
import app.talvelor.bike.models.requestObjects.IssuesRequest;
import app.talvelor.bike.models.requestObjects.LatLngRequest;
import app.talvelor.bike.models.requestObjects.LeaseRequestModel;
import app.talvelor.bike.models.requestObjects.LicenceAgreementRequest;
import app.talvelor.bike.models.requestObjects.LocationPayLoad;
import app.talvelor.bike.models.requestObjects.LtrBillEstimateRequest;
import app.talvelor.bike.models.requestObjects.LtrFeedbackRequest;
import app.talvelor.bike.models.requestObjects.LtrPlanSelectionRequest;
import app.talvelor.bike.models.requestObjects.MailInvoiceRequest;
import app.talvelor.bike.models.requestObjects.NetworkLogRequest;
import app.talvelor.bike.models.requestObjects.OozRequest;
import app.talvelor.bike.models.requestObjects.PaginationRequest;
import app.talvelor.bike.models.requestObjects.PauseJourneyRequest;
import app.talvelor.bike.models.requestObjects.PaytmCheckSumRequest;
import app.talvelor.bike.models.requestObjects.PranVayuCancelResponse;
import app.talvelor.bike.models.requestObjects.PriveEstimatePayload;
import app.talvelor.bike.models.requestObjects.PromoListRequest;
import app.talvelor.bike.models.requestObjects.PurchaseHistoryRequest;
import app.talvelor.bike.models.requestObjects.RateRideFeedFackRequest;
import app.talvelor.bike.models.requestObjects.ReadRequest;
import app.talvelor.bike.models.requestObjects.RequestBike;
import app.talvelor.bike.models.requestObjects.ReservationRequestId;
import app.talvelor.bike.models.requestObjects.ResumeJourneyRequest;
import app.talvelor.bike.models.requestObjects.ResumeRideFromServerPayload;
import app.talvelor.bike.models.requestObjects.RideStatusConnectingRequest;
import app.talvelor.bike.models.requestObjects.SaverPackInvoiceDetailsRequest;
import app.talvelor.bike.models.requestObjects.ScanPollQrCodeRequest;
import app.talvelor.bike.models.requestObjects.ScoreQuestionRequest;
import app.talvelor.bike.models.requestObjects.ServerEndRideRequest;
import app.talvelor.bike.models.requestObjects.StartPriveRideRequest;
import app.talvelor.bike.models.requestObjects.TrafficRulesAcceptanceRequest;
import app.talvelor.bike.models.requestObjects.UberPromoCode;
import app.talvelor.bike.models.requestObjects.UnlockBikeRequest;
import app.talvelor.bike.models.requestObjects.UserLocationRequest;
import app.talvelor.bike.models.requestObjects.WynnBookLeaseRequest;
import app.talvelor.bike.models.requestObjects.WynnGetPlansRequest;
import app.talvelor.bike.models.requestPayloadModel.PauseDetailsPayload;
import app.talvelor.bike.models.requestPayloadModel.RefundRequestModel;
import app.talvelor.bike.models.requestZone.RequestYuluZone;
import app.talvelor.bike.models.requestZone.ResponseForYuluZoneRequestModel;
import app.talvelor.bike.models.responseobjects.AppMessage;
import app.talvelor.bike.models.responseobjects.CanAttachBikeResponse;
import app.talvelor.bike.models.responseobjects.CouponsBaseResponse;
import app.talvelor.bike.models.responseobjects.InvoiceDetails;
import app.talvelor.bike.models.responseobjects.PranVayuStatusData;
import app.talvelor.bike.models.responseobjects.RecommendedSaverPackData;
import app.talvelor.bike.models.responseobjects.ReferAndEarnPageResponse;
import app.talvelor.bike.models.responseobjects.SaverPackPurchaseDialogResponse;
import app.talvelor.bike.models.responseobjects.SaverPacksData;
import app.talvelor.bike.models.responseobjects.SelfAttachBikeRequest;
import app.talvelor.bike.models.responseobjects.SubmitLeaseRequest;
import app.talvelor.bike.models.responseobjects.TransactionDetailResponse;
import app.talvelor.bike.models.responseobjects.TransactionsResponse;
import app.talvelor.bike.models.responseobjects.TransactionsResponseV2;
import app.talvelor.bike.models.responseobjects.UserKycDetailsResponse;
import app.talvelor.bike.models.responseobjects.WynnStatusResponse;
import app.talvelor.bike.models.responseobjects.ZonePhotosResponse;
import app.talvelor.bike.models.rideChargesModel.RideChargesModel;
import app.talvelor.bike.models.sdModels.SdModelFRequest;
import app.talvelor.bike.models.securityDeposit.SecurityDepositDetailsResponse;
import app.talvelor.bike.models.selfBikeAttachModel.SelfBikeAttachResponseModel;
import app.talvelor.bike.models.serverDown.ServerDownRequestModel;
import app.talvelor.bike.models.serverDown.ServerDownResponseModel;
import app.talvelor.bike.models.superSaverPacks.SuperSaverPacksRequest;
import app.talvelor.bike.models.superSaverPacks.SuperSaverResponse;
import app.talvelor.bike.models.testRide.EndRideResponseModel;
import app.talvelor.bike.models.testRide.TestRideRequestModel;
import app.talvelor.bike.models.walletNewModel.BillingAccountResponse;
import app.talvelor.bike.models.walletNewModel.WalletBaseModel;
import app.talvelor.bike.models.wrongWayDetection.PreviousDayJourneysModel;
import app.talvelor.bike.models.wynn.chargers.BatteryStatusUpdateAuthResponse;
import app.talvelor.bike.models.wynn.chargers.UserChargersListResponse;
import app.talvelor.bike.models.wynn.health_status.HealthStatusRequest;
import app.talvelor.bike.models.wynn.health_status.HealthStatusResponse;
import app.talvelor.bike.models.wynn.homePage.WynnEndRideResponse;
import app.talvelor.bike.models.wynn.homePage.WynnHomePageResponse;
import app.talvelor.bike.models.wynn.homePage.WynnReservationResponse;
import app.talvelor.bike.models.wynn.homePage.WynnStartRideResponse;
import app.talvelor.bike.models.wynn.journey_status_update.WynnJourneyStatusUpdate;
import app.talvelor.bike.models.wynn.menupage.WynnMenuModel;
import app.talvelor.bike.models.wynn.orderStatus.WynnOrderStatusData;
import app.talvelor.bike.models.wynn.orderStatus.WynnOrderStatusRequest;
import app.talvelor.bike.models.wynn.orderStatus.WynnOrdersResponse;
import app.talvelor.bike.models.wynn.planSelection.WynnAvailableDurationRequest;
import app.talvelor.bike.models.wynn.planSelection.WynnPlanSelectionModel;
import app.talvelor.bike.models.wynn.planSelection.WynnPlansModel;
import app.talvelor.bike.models.wynn.requests.BatterySwapAtYMaxRequest;
import app.talvelor.bike.models.wynn.requests.CreateBassDurationRequest;
import app.talvelor.bike.models.wynn.requests.JourneySyncDataRequest;
import app.talvelor.bike.models.wynn.requests.ModifySubscriptionRequest;
import app.talvelor.bike.models.wynn.requests.TrackTerminalResetRequest;
import app.talvelor.bike.models.wynn.requests.WynnAddOnPlanRequest;
import app.talvelor.bike.models.wynn.requests.WynnEndRideRequest;
import app.talvelor.bike.models.wynn.requests.WynnHomePageDetailsRequest;
import app.talvelor.bike.models.wynn.requests.WynnStartRideRequest;
import app.talvelor.bike.models.wynn.responses.ActiveTokenDetailsResponse;
import app.talvelor.bike.models.wynn.responses.JourneyDataSyncResponse;
import app.talvelor.bike.models.wynn.responses.JourneyResponseData;
import app.talvelor.bike.models.wynn.responses.WynnRidesResponse;
import app.talvelor.bike.models.wynn.share_service_access.ShareServiceAccessRequest;
import app.talvelor.bike.models.wynnDeliveryModel.WynnOrderDeliveryModel;
import app.talvelor.bike.models.wynn_charger_ble_response.WynnChargerStatusResponse;
import app.talvelor.bike.models.wynn_payments.WynnPaymentMethodRequest;
import app.talvelor.bike.models.wynn_payments.WynnPaymentMethodResponse;
import app.talvelor.bike.models.wynn_payments.split_amount_selection.SplitAmountSelectionRequest;
import app.talvelor.bike.models.wynn_payments.split_amount_selection.SplitAmountSelectionResponse;
import app.talvelor.bike.models.yMaxToken.TokenAvailableRequest;
import app.talvelor.bike.models.yMaxToken.TokenAvailableResponse;
import app.talvelor.bike.models.yMaxToken.TokenCreateRequest;
import app.talvelor.bike.models.yMaxToken.TokenStatusRequest;
import app.talvelor.bike.models.yMaxToken.TokenStatusResponse;
import app.talvelor.bike.models.yMaxToken.TokenUpdateRequest;
import app.talvelor.bike.models.yuluZone.DestinationZonesResponse;
import app.talvelor.bike.models.yulumoney.YuluMoneyPageResponse;
import app.talvelor.bike.models.yulurecap.YuluRecapApiResponse;
import app.talvelor.bike.models.zonesAndBikesResponse.ZonesAndBikesResponseV2;
import app.talvelor.bike.models.zonesandboundaries.ZonesAndBoundariesResponse;
import app.talvelor.bike.prive.models.PriveFeedbackRequest;
import app.talvelor.bike.prive.models.PriveStatusResponse;
import app.talvelor.bike.ui.onboarding.models.AuthenticateWithOTPRequest;
import app.talvelor.bike.ui.onboarding.models.FetchReferHashDetailsRequest;
import app.talvelor.bike.ui.onboarding.models.InitialPhoneCheckRequest;
import app.talvelor.bike.ui.onboarding.models.InitialPhoneCheckResponse;
import app.talvelor.bike.ui.onboarding.models.OtpTriggeredResponse;
import app.talvelor.bike.ui.onboarding.models.OtpViaCallRequest;
import app.talvelor.bike.ui.onboarding.models.ReferHashResponse;
import app.talvelor.bike.ui.rewardPoints.models.LoyaltyPointsIntroResponse;
import app.talvelor.bike.ui.rewardPoints.models.saverpacks.LoyaltyPointsSaverPack;
import app.talvelor.design.models.DesignSystemConfig;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit's create returns a proxy for this interface and reads a method's annotations the first
 * time that method is used, so a bad combination fails at that first use rather than at compile
 * time. Examples are a Single or Observable return with no RxJava 2 call adapter on the builder,
 * or a method with two HTTP verbs. Overloads are allowed because Retrofit resolves each Java
 * method separately.
 */
public interface Api {

    /**
     * The converter serializes the payload. A null payload makes Retrofit throw
     * IllegalArgumentException before any request is built. A Call can be executed once; clone it
     * to send the same request again.
     */
    @POST("s/auth/api/v1/user-referal-code")
    Call<ReferralCodeResponse> useReferralCode(@Body ReferralCodePayload payload);

    /**
     * The raw ResponseBody skips the converter entirely, so the caller reads the bytes itself and
     * must close the body, or the connection stays held.
     */
    @POST("s/user-reportsV1")
    Call<ResponseBody> userReportRaiseIssue(@Body IssuesRequest issuesRequest);

    /**
     * A Single sends nothing until subscribed. A non-2xx status arrives as an HttpException error
     * instead of a value, whereas the Call methods hand every status to onResponse and leave
     * isSuccessful to the caller.
     */
    @POST("shared/api/v1/get-yz-by-lat-long-v2")
    Single<ObjectBaseResponseMeta<ZonesWithPolygonsResponse>> fetchZonesForLocation(@Body FetchZonesRequest body);

    /**
     * With a Call and enqueue, a 4xx or 5xx reply still reaches onResponse; only network or
     * conversion failures reach onFailure.
     */
    @POST("auth/api/v1/user-licence-status")
    Call<ResponseBody> licenceAgreementForEv(@Body LicenceAgreementRequest licenceAgreementRequest);

    /**
     * The Content-Type argument replaces the body's own media type when the request is built.
     * Retrofit parses it with MediaType and throws IllegalArgumentException if it is malformed.
     * The editProfile path is declared three times here: this form, a multipart form with a file,
     * and a form that adds identity.
     */
    @POST("auth/api/v1/editProfile")
    Call<UserResponse> updateUserDetails(@Header("Content-Type") String contentType,
                                                         @Body RequestBody body);
    @POST("s//pay/topup")
    Call<PaytmCheckSumResponse> generatePaytmCheckSum(@Body PaytmCheckSumRequest paytmCheckSumRequest);

    /**
     * The Authorization header is passed per call here. A null token makes Retrofit leave the
     * header out rather than send an empty value.
     */
    @POST("s/pay/topup-responseV2")
    Call<ServerTransConfirmResponse> confirmPaytmTransaction(@Header("Authorization") String token,
                                                              @Body PaytmTransactionResponse paytmResponse);

    /**
     * The caller supplies the Accept value. The reply stays an unparsed ResponseBody that the
     * subscriber must read and close.
     */
    @POST("shared/api/v1/ride-request-unlock")
    Single<ResponseBody> fetchScannedBikeDetails(@Header("Accept") String acceptStart,
                                                        @Body UnlockBikeRequest unlockBikeRequest);

    /**
     * The get-bike-ble-details path is declared four times in this interface, with different
     * request and response types and with Call or Single. Each form posts its own serialized
     * request object to the same path.
     */
    @POST("s/get-bike-ble-details")
    Call<ObjectBaseResponseMeta<BikeBleDetailsResponse>> fetchScannedBikeDetailsQR(@Body BikeBleDetailsRequest unlockBikeRequest);

    /**
     * This variant parses the same path's reply into the shared-ride response class, so any field
     * it expects must exist under that class's names.
     */
    @POST("s/get-bike-ble-details")
    Single<ObjectBaseResponseMeta<BikeBleDetailsResponseSharedRide>> fetchScannedBikeDetailsShared(@Body BikeBleDetailsRequestShared unlockBikeRequest);

    /**
     * This is the Single counterpart of the Call variant two methods above, with identical request
     * and response types; only the way the result is delivered differs.
     */
    @POST("s/get-bike-ble-details")
    Single<ObjectBaseResponseMeta<BikeBleDetailsResponse>> fetchScannedBikeDetailsLtrNew(@Body BikeBleDetailsRequest unlockBikeRequest);

    /**
     * A HashMap body lets the caller send only the keys it puts in. The converter writes each
     * entry as one member of a single JSON object, so an empty map sends an empty object.
     */
    @POST("auth/api/profile/edit-profile")
    Single<ObjectBaseResponseMeta<ProfileResponseModel>> editUserProfile(@Body HashMap<String ,Object > hashMap);

    /**
     * This method is overloaded further down by a Single form that takes RequestYuluZone and reads
     * a wrapped reply. Java chooses between them from the argument's static type.
     */
    @POST("chome/api/v2/request-yulu-zone")
    Call<RequestedYuluResponse> requestYuluZone(@Body RequestBike requestBike);

    /**
     * The reply is read straight into BaseResponse, not inside the meta wrapper most Single calls
     * here use.
     */
    @POST("s/v2/ride-status-locked-ltr")
    Single<BaseResponse> endLtrRide(@Body EndRideRequest unlockBikeRequest);

    /**
     * Retrofit passes the full generic type ObjectBaseResponseMeta<ExtendLeaseResponse> to the
     * converter, so the nested payload is parsed into its own class and not left as a map.
     */
    @POST("s/submit-lease-extend-requests")
    Single<ObjectBaseResponseMeta<ExtendLeaseResponse>> extendLtrRequest(@Body ExtendLeaseRequest unlockBikeRequest);

    /**
     * This GET has no parameters. The same path has a Call form further down that adds an explicit
     * Authorization header and a locale query.
     */
    @GET("s/user-total-stats")
    Single<HealthStatsModel> getHealthStats();

    /**
     * The element type in the type argument reaches the converter along with the wrapper, so each
     * language entry is parsed as LanguageResponse.
     */
    @GET("auth/api/v1/get-active-locales")
    Single<ArrayBaseResponseMeta<LanguageResponse>> getLanguages();

    /**
     * A JsonObject payload stays untyped, so callers read members by key and must cope with a key
     * that is absent.
     */
    @POST("auth/api/v1/set-user-locale")
    Single<ObjectBaseResponseMeta<JsonObject>> setLanguage(@Body LanguageRequest languageRequest);

    /**
     * The same path, request type and response type are declared again further down as a Single.
     */
    @POST("chome/api/v2/get-sd-details")
    Call<ObjectBaseResponseMeta<SecurityDepositResponse>> getSecDepositDetailsV2(@Body LocationPayLoad locationPayLoad);

    /**
     * Three methods share this path: this typed Call, a raw-body Call and a typed Single. A caller
     * picks typed or raw parsing, and callback or Rx delivery, by choosing the method.
     */
    @POST("shared/api/v1/ride-status-unlocked")
    Call<ArrayBaseResponseMeta<PreRideModel>> rideStatusUnLocked(@Body RideStatusConnectingRequest request);

    /**
     * This form leaves the reply as an unparsed ResponseBody, which the caller must parse and
     * close itself.
     */
    @POST("shared/api/v1/ride-status-unlocked")
    Call<ResponseBody> rideStatusUnLockedOld(@Body RideStatusConnectingRequest request);

    @POST("shared/api/v1/ride-status-unlocked")
    Single<ArrayBaseResponseMeta<PreRideModel>> rideStatusUnLockedV2(@Body RideStatusConnectingRequest request);

    @POST
    Call<ResponseBody> getYuluZone(@Url String url, @Header("Authorization") String token,
                                                 @Body LocationPayLoad locationPayLoad);

    /**
     * This is one of three ride-locking calls in the interface. It is the only one that takes an
     * explicit token, and it returns the unparsed body.
     */
    @POST("s/ride-status-locked")
    Call<ResponseBody> endRide(@Header("Authorization") String token,@Body EndRideRequest endRideRequest);

    /**
     * The Single form just below posts the same request type to this tracking path and reads the
     * same response class.
     */
    @POST("shared/api/v1/track-ride-real-time")
    Call<LocationUpdateResponse> updateMobileLocationComplex(@Body UserLocationRequest userLocationRequest);

    @POST("shared/api/v1/track-ride-real-time")
    Single<LocationUpdateResponse> updateMobileLocationCheckForEndRide(@Body UserLocationRequest userLocationRequest);

    /**
     * The body is a List, so the converter writes a JSON array, and an empty list still goes out
     * as an empty array.
     */
    @POST("chome/api/v2/track-event")
    Call<TrackEventResponse> handleEvent(@Body List<EventModelData> eventModelData);

    @GET("chome/api/v2/get-my-tickets")
    Call<BaseResponse> getFreshDeskTickets(@Query("locale") String locale);

    @POST("s/v1/rate-freshdesk")
    Call<BaseResponse> rateSatisfaction(@Body SurveyRating surveyRating);

    @POST("auth/api/v1/refer-hash-details")
    Single<ObjectBaseResponseMeta<ReferHashResponse>> fetchReferHasDetails(@Body FetchReferHashDetailsRequest body);

    @POST("s/request-security-deposit-refund")
    Call<BaseResponse> getRefundSecurityAmt(@Body RefundRequestModel refundRequestModel);

    @POST("auth/api/v2/otp-via-call")
    Single<ObjectBaseResponseMeta<OtpTriggeredResponse>> getOtpViaCall(@Body OtpViaCallRequest body);

    /**
     * No meta wrapper is used here, so the converter maps the top-level JSON directly onto
     * PreRideCheckNewModel.
     */
    @POST("shared/api/v1/preRideCheck/v1")
    Single<PreRideCheckNewModel> checkPreRideNew(@Body BikePayLoadRequest body);

    /**
     * The Call variant below posts the same request type to this path and reads the same
     * BaseResponse.
     */
    @POST("sd/api/v2/get-payable-statusV2")
    Single<BaseResponse> canUserPay(@Body PayableStatusRequest body);

    @POST("sd/api/v2/get-payable-statusV2")
    Call<BaseResponse> canUserPayWallet(@Body PayableStatusRequest body);

    /**
     * The typed variant keeps the checksum inside ObjectBaseResponseMeta. The unwrapped variant
     * after it reads the same endpoint's reply with no wrapper, so the two expect different
     * top-level shapes.
     */
    @POST("topup/v1/initiate-payment")
    Single<ObjectBaseResponseMeta<PayuCheckSum>> initiatePayment(@Body PaymentPayURequestModel body);

    /** Same endpoint as initiatePayment, read as PayuCheckSumResponse (payment/PayUPayment). */
    @POST("topup/v1/initiate-payment")
    Single<PayuCheckSumResponse> payUInitiatePayment(@Body PaymentPayURequestModel body);

    @POST("sd/api/v3/yulu-money-details")
    Single<ObjectBaseResponseMeta<YuluMoneyPageResponse>> fetYuluMoneyPageDetails(@Body LatLngRequest body);

    /**
     * A RequestBody parameter bypasses the converter: its media type and bytes go out exactly as
     * the caller built them.
     */
    @POST("auth/api/v1/validate-forgot-password-otp")
    Single<ObjectBaseResponseMeta<JsonObject>> validateForgotPassOTP(@Body RequestBody body);


    /**
     * This path is auth/api/v1/set-password, distinct from the profile set-password call below.
     */
    @POST("auth/api/v1/set-password")
    Call<UserResponse> setPasswordForUser(@Body RequestBody body);

    /**
     * This is overloaded with the one-argument setPassword below, which posts to a different path.
     * Whether the Content-Type argument is present decides which one Java binds.
     */
    @POST("auth/api/profile/set-password")
    Single<ObjectBaseResponseMeta<JsonObject>> setPassword(@Header("Content-Type") String contentType,
                                                           @Body RequestBody body);

    /**
     * A HashMap of strings is written by the converter as a flat object whose members are all
     * strings.
     */
    @POST("auth/api/profile/email-verification-pop-up")
    Single<ObjectBaseResponseMeta<EmailVerificationPopupResponse>> getEmailVerificationPopup(@Body HashMap<String, String> body);

    /**
     * The payload type here is BaseResponse nested inside the meta wrapper.
     */
    @POST("auth/api/profile/send-verification-link")
    Single<ObjectBaseResponseMeta<BaseResponse>> sendEmailVerificationLink(@Body EmailVerificationRequest body);

    /**
     * This shares the setPassword name with the call above, but posts to a different path and
     * reads a User payload. Callers tell the two apart only by the argument count.
     */
    @POST("auth/api/v2/bypass-foreign-users")
    Single<ObjectBaseResponseMeta<User>> setPassword(@Body RequestBody body);

    @GET("auth/api/profile/companies-and-gender-details")
    Single<ObjectBaseResponseMeta<CompaniesAndGenderModel>> getCompaniesAndGenderData();

    /**
     * This path is shared with resetPasswordProfile below. This form adds a caller-supplied
     * Authorization header, which is left out when the token is null; the other form takes no
     * token argument.
     */
    @POST("auth/api/v1/confirm-password")
    Single<ObjectBaseResponseMeta<User>> resetPassword(@Header("Authorization") String token,
                                        @Body RequestBody body);

    @POST("auth/api/v1/confirm-password")
    Single<ObjectBaseResponseMeta<User>> resetPasswordProfile(@Body RequestBody body);

    @POST("auth/api/v1/validate-otp")
    Single<ObjectBaseResponseMeta<User>> validateOTP(@Body RequestBody body);

    /**
     * The token travels as a header on a GET, and nothing is sent until the Call is executed or
     * enqueued.
     */
    @GET("auth/api/v1/logout-user")
    Call<BaseResponse> logout(@Header("Authorization") String token);

    /**
     * An Observable from Retrofit's RxJava adapter emits the single response and then completes;
     * it never emits twice, so it behaves like the Single forms below.
     */
    @POST("chome/api/v2/get-bike-state")
    Observable<JsonObject> getBikeState(@Body HashMap<String,String> body);

    /**
     * This name is overloaded. This form takes a string map and reads raw JSON, while the next
     * takes BleStatusRequest and reads a typed lock status; both post to get-bike-state.
     */
    @POST("chome/api/v2/get-bike-state")
    Single<JsonObject> getBikeStateV2(@Body HashMap<String,String> body);

    @POST("chome/api/v2/get-bike-state")
    Single<ObjectBaseResponseMeta<BleLockStatus>> getBikeStateV2(@Body BleStatusRequest body);

    @POST("s/update-bike-data-via-ble")
    Call<ObjectBaseResponseMeta<BaseResponse>> updateBikeDataFromBLE(@Body HashMap<String,String> body);

    @POST("sd/api/v2/get-billing-accountV2")
    Call<ObjectBaseResponseMeta<BillingAccountResponse>> getBillingAccountDetails(@Body BillingAccountDetailRequest body);

    /**
     * HashMap<String, Object> lets one body mix numbers, strings and nested values under keys the
     * caller chooses.
     */
    @POST("sd/api/v2/get-transaction-details")
    Single<ObjectBaseResponseMeta<TransactionDetailResponse>> getTransactionDetail(@Body HashMap<String,Object> body);

    @POST("s/get-all-transactions")
    Call<TransactionsResponse> getUserTransactions(@Body PaginationRequest body);

    /**
     * This form sends a locale query, while the Single form below sends none. Both read
     * WalletBaseModel with no meta wrapper.
     */
    @GET("s/wallet-summary")
    Call<WalletBaseModel> walletSummary(@Query("locale") String locale);


    @GET("s/wallet-summary")
    Single<WalletBaseModel> getWalletSummary();

    @GET("s/getConfig")
    Call<IdentityAndCountryResponse> getIdentityAndCountries(@Query("value") String value);

    @POST("s/upload-id-images")
    Call<BaseArrayResponse> updateServerForIdImages(@Body UploadIDImageRequest body);

    @GET("s/get-available-verification-methods")
    Call<BaseArrayResponse> getAvailableVerifications(@Query("locale") String locale);

    /**
     * Multipart: each map entry becomes a form part named by its key, carrying its RequestBody's
     * content type. A MultipartBody.Part takes no name from the annotation, so the file part must
     * carry its own name and filename. A null file part is skipped, but a null map, key or value
     * throws.
     */
    @Multipart
    @POST("s/addAWSImage")
    Call<BaseResponse> uploadIssue(
            @PartMap() Map<String, RequestBody> partMap,
            @Part MultipartBody.Part file
    );

    /** Text-only reply on a ticket (FreshDeskRepliesFragment); same note endpoint, sent as JSON. */
    @POST("s/v1/create-freshdesk-note")
    Call<BaseResponse> sendReply(@Body app.talvelor.bike.models.requestObjects.FreshDeskReplyRequest body);

    /**
     * Each element of the attachment list is added as its own part, in list order. An empty list
     * adds none, so only the text fields in the map are sent.
     */
    @Multipart
    @POST("s/v1/create-freshdesk-note")
    Call<BaseResponse> createNoteForTicket(
            @PartMap() Map<String, RequestBody> partMap,
            @Part List<MultipartBody.Part> attachments
    );

    /**
     * This is the multipart form of the editProfile path, sending a file alongside form fields.
     */
    @Multipart
    @POST("auth/api/v1/editProfile")
    Call<BaseResponse> uploadProfile(
            @PartMap() Map<String, RequestBody> partMap,
            @Part MultipartBody.Part file
    );

    @Multipart
    @POST("s/upload-identity")
    Call<ObjectBaseResponseMeta<KycImageUpdateResponse>> uploadIndividualIdentity(
            @PartMap() Map<String, RequestBody> partMap,
            @Part MultipartBody.Part file
    );

    @POST("auth/api/profile/get-kyc-upload-url")
    Call<ObjectBaseResponseMeta<KycUploadUrlResponse>> getKycUploadUrls(@Body FetchKYCUrlsRequest fetchKYCUrlsRequest);

    @PUT
    Call<Void> uploadFileToAwsS3(
            @Url String url,
            @Body RequestBody file // This is the body where the actual file is sent
    );

    /**
     * Both pause-check calls read CanUserPauseResponse without a wrapper, though they post
     * different request types to different paths.
     */
    @POST("shared/api/v1/get-pause-details")
    Single<CanUserPauseResponse> getPauseRideDetails(@Body PauseDetailsPayload requestModel);

    @POST("shared/api/v1/can-user-pause")
    Single<CanUserPauseResponse> canUserPauseRide(@Body CanUserPauseRequest canUserPauseRequest);

    @POST("shared/api/v1/pause-journey")
    Single<ObjectBaseResponseMeta<UserPauseData>> pauseJourneyNew(@Body PauseJourneyRequest canUserPauseRequest);

    @POST("shared/api/v1/extend-pause-end-time")
    Single<BaseResponse> requestPauseExtendNew(@Body ExtendPauseRequest canUserPauseRequest);

    @POST("shared/api/v1/user-destination-route")
    Single<ObjectBaseResponseMeta<DestinationConfirmationResponseModel>> confirmationDestinationAndZone(@Body DestinationConfirmationModel body);

    /**
     * A Gson JsonObject body is written as it stands, so the caller builds every field by hand.
     */
    @POST("shared/api/v1/clear-destination")
    Single<BaseResponse> clearDestination(@Body JsonObject body);

    @POST("shared/api/v1/get-create-nps")
    Single<ObjectBaseResponseMeta<NpsDataResponse>> getNpsData(@Body NpsDataRequest body);

    @POST("shared/api/v1/update-rating")
    Single<ObjectBaseResponseMeta<UpdateRatingResponse>> updateNpsRating(@Body UpdateNpsRatingRequest body);

    @POST("shared/api/v1/update-nps-tags")
    Single<ObjectBaseResponseMeta<SubmitPopupResponse>> UpdateNpsTags(@Body UpdateNpsTagsRequest body);

    @POST("shared/api/v1/update-nps-notify-count")
    Single<ObjectBaseResponseMeta<JsonObject>> updateNpsNotifyCount(@Body UpdateNpsNotifyCountRequest body);

    @POST("s/home-page-bikes-and-zones")
    Single<ObjectBaseResponseMeta<BikesAndZonesHomeResponse>> fetchBikeAndZoneHome(@Body BikePayLoadRequest bikePayLoadRequest);

    @POST("s/ltr-home-page-details")
    Single<ObjectBaseResponseMeta<LtrLandingPageInfoModel>> fetchLtrLandingPage(@Body LatLngRequest latLngRequest);

    @POST("yltr/api/v1/rental-available-distance")
    Single<ObjectBaseResponseMeta<LtrPlansModel>> fetchLtrAvailableDistance(@Body LtrGetPlansRequest ltrGetPlansRequest);

    @POST("yltr/api/v1/rental-available-duration")
    Single<ObjectBaseResponseMeta<LtrPlanSelectionModel>> fetchLtrAvailableDuration(@Body LtrPlanSelectionRequest ltrGetPlansRequest);

    @Streaming
    @POST("s/download-reservation-invoice")
    Single<ResponseBody> downloadReservationInvoice(@Body HashMap<String,String> body);

    /**
     * This method and the next one have the same path, request type and response type, so they
     * send identical requests.
     */
    @POST("s/lease-request-config")
    Call<BaseArrayResponse> getLeaseConfiguration(@Body LeaseRequestModel leaseRequestModel);

    @POST("s/lease-request-config")
    Call<BaseArrayResponse> getLeaseConfigurationNew(@Body LeaseRequestModel leaseRequestModel);

    /**
     * This method and the next one have identical path, request and response types; only their
     * names differ.
     */
    @POST("s/submit-lease-requests")
    Single<ObjectBaseResponseMeta<SwapGrantResponse>> submitLeaseRequestNew(@Body SubmitLeaseRequest leaseRequestModel);

    @POST("s/submit-lease-requests")
    Single<ObjectBaseResponseMeta<SwapGrantResponse>> submitLeaseBookReturnRequest(@Body SubmitLeaseRequest leaseRequestModel);


    /**
     * This reads raw BaseResponse through a Call. The Single below reads the same path into a
     * typed LeaseStatusResponse.
     */
    @POST("yltr/api/v1/get-lease-status")
    Call<BaseResponse> getLeaseStatus(@Body LatLngRequest leaseStatusRequest);

    @POST("yltr/api/v1/get-lease-status")
    Single<ObjectBaseResponseMeta<LeaseStatusResponse>> getLeaseStatusNew(@Body LatLngRequest leaseStatusRequest);


    @POST("s/get-tariff")
    Call<ResponseBody> getTriffUrl(@Body LatLngRequest latLngRequest);

    /**
     * This is the third editProfile declaration. Like the first, it takes a caller-set
     * Content-Type that overrides the body's media type.
     */
    @POST("auth/api/v1/editProfile")
    Call<UserResponse> addIdentity(@Header("Content-Type") String contentType,
                                   @Body RequestBody body);

    @POST("yltr/api/v1/end-lease-at-zone")
    Single<ObjectBaseResponseMeta<BaseResponse>> endLtrSubscriptionAtZone(@Body EndLeaseRequest baseRequest);

    /**
     * Each null query value is dropped on its own. For example, a null ticketId with locale set
     * yields a URL carrying only the locale parameter.
     */
    @GET("s/v1/get-fd-ticket-ratings")
    Call<BaseArrayResponse> fetchSatisfactionRating(@Query("ticketId") String ticketId,
                                                    @Query("locale") String locale);

    /**
     * The OTP sign-up, forgot-password and login calls all take AuthenticateWithOTPRequest and
     * read OtpTriggeredResponse; they differ only in path.
     */
    @POST("auth/api/v2/signup-with-otp")
    Single<ObjectBaseResponseMeta<OtpTriggeredResponse>> signUpWithOTPV2(@Body AuthenticateWithOTPRequest body);

    @POST("auth/api/v2/forgot-password")
    Single<ObjectBaseResponseMeta<OtpTriggeredResponse>> forgotPassWithOTP(@Body AuthenticateWithOTPRequest body);

    /**
     * Three methods post to this apply-coupon path: this one and addCoupon send NewCouponRequest
     * but read different payload classes, and addCouponOnServer sends CouponAddRequest and reads
     * an unwrapped reply.
     */
    @POST("ycoupon/v1/apply-coupon")
    Single<ObjectBaseResponseMeta<Promo>> applyCouponOnRide(@Body NewCouponRequest body);

    @POST("ycoupon/v1/remove-coupon")
    Single<ObjectBaseResponseMeta<BaseResponse>> removeCoupon(@Body NewCouponRequest body);

    @POST("chome/api/v2/get-sd-details")
    Single<ObjectBaseResponseMeta<SecurityDepositResponse>> getSDDetailsV2(@Body LocationPayLoad locationPayLoad);

    /**
     * Four methods use saver-pack-breakdown. Three send SdModelFRequest and read
     * SecurityDepositDetailsResponse: one as a Call and two as a Single. The fourth sends another
     * request type and reads InvoiceDetails.
     */
    @POST("chome/api/v2/saver-pack-breakdown")
    Call<ObjectBaseResponseMeta<SecurityDepositDetailsResponse>> getSDDetailsOld(@Body SdModelFRequest sdModelFRequest);

    @POST("chome/api/v2/saver-pack-breakdown")
    Single<ObjectBaseResponseMeta<SecurityDepositDetailsResponse>> getSDDetails(@Body SdModelFRequest sdModelFRequest);

    @POST("chome/api/v2/saver-pack-breakdown")
    Single<ObjectBaseResponseMeta<SecurityDepositDetailsResponse>> getPreSDPaymentDetails(@Body SdModelFRequest sdModelFRequest);

    /**
     * Boxed Double coordinates are dropped from the URL when null. The longitude key is the
     * literal string long.
     */
    @GET("s/getTariffStats")
    Call<BaseResponse> getRateCard(@Query("lat") Double lat,
                                   @Query("long") Double lon,
                                   @Query("locale") String locale);

    /** The vehicle types (introduction cards) offered at the given location. */
    @GET("sd/api/v1/bike-types")
    Single<ObjectBaseResponseMeta<app.talvelor.bike.models.vehicleIntroductionModel.VehicleIntroductionModel>> fetchBikeTypes(@Query("latitude") double latitude,
                                                                                                        @Query("longitude") double longitude);

    /**
     * All four coordinates are boxed, so any null one is left out while the others are still sent.
     * The user position is sent separately from the lookup position.
     */
    @GET("sd/api/v2/getTariffStatsV1")
    Single<ObjectBaseResponseMeta<RideChargesModel>> getRideCharges(@Query("latitude") Double lat,
                                                              @Query("longitude") Double lon,
                                                              @Query("userLatitude") Double userLat,
                                                              @Query("userLongitude") Double userLon);

    @POST("topup/v1/revoke-mandate")
    Single<BaseResponse> revokeMandate(@Body AutoPayStatusRequest autoPayStatusRequest);

    @POST("chome/api/v2/bottom-nav-menu")
    Single<ObjectBaseResponseMeta<BottomNavMenuModel>> fetchMenuDetails(@Body BtNavRedirectRequest btNavRedirectRequest);

    @POST("auth/api/v1/submit-account-deletion")
    Single<ObjectBaseResponseMeta<DeleteAccountModel>> submitDeleteAccount();

    /**
     * No body is sent here either; an empty body goes out with the POST.
     */
    @POST("auth/api/v1/initiate-account-deletion")
    Single<ObjectBaseResponseMeta<DeleteAccountBottomSheetModel>> initAccountDelete();

    /**
     * Both coordinates are primitives and always present in the query.
     */
    @GET("auth/api/profile/user-profile")
    Single<ObjectBaseResponseMeta<ProfileResponseModel>> getMyProfile(@Query("latitude") double latitude,
                                                                      @Query("longitude") double longitude);

    /**
     * Three coupon-list calls take the same LocationPayLoad and read CouponsBaseResponse; they
     * differ only in path.
     */
    @POST("s/get-available-offers")
    Call<CouponsBaseResponse> fetchAvailableOffers(@Body LocationPayLoad locationPayLoad);

    @POST("s/user-available-coupons")
    Call<CouponsBaseResponse> fetchActiveCoupons(@Body LocationPayLoad locationPayLoad);

    @POST("s/get-available-coupons")
    Call<CouponsBaseResponse> fetchAvailableCoupons(@Body LocationPayLoad locationPayLoad);

    @POST("ycoupon/v1/apply-coupon")
    Call<CouponResponse> addCouponOnServer(@Body CouponAddRequest couponAddRequest);

    @POST("ycoupon/v1/get-promo-list")
    Single<ObjectBaseResponseMeta<PromoListModel>>getPromoList(@Body PromoListRequest promoListRequest);

    /**
     * The ride-coupons call below takes the same LatLngRequest and reads the same OffersModel,
     * from another path.
     */
    @POST("ycoupon/v1/get-available-active-promos")
    Single<ObjectBaseResponseMeta<OffersModel>>getPromoPass(@Body LatLngRequest promoListRequest);

    @POST("ycoupon/v1/get-available-ride-coupons")
    Single<ObjectBaseResponseMeta<OffersModel>>getRideCoupons(@Body LatLngRequest promoListRequest);

    @POST("ycoupon/v1/get-available-offers")
    Single<ObjectBaseResponseMeta<OnRideCouponResponse>>getCouponOnRide(@Body NewCouponRequest newCouponRequest);

    @POST("ycoupon/v1/coupon-auto-apply")
    Single<ObjectBaseResponseMeta<Promo>>checkForActiveCoupon(@Body NewCouponRequest newCouponRequest);

    @POST("ycoupon/v1/apply-coupon")
    Single<ObjectBaseResponseMeta<Coupon>>addCoupon(@Body NewCouponRequest newCouponRequest);

    /**
     * The same path is declared further down as a Call with the same request and response types.
     */
    @POST("s/has-open-journeys-and-keep")
    Single<HasOpenAndKeepResponse> checkForJourney(@Body HasOpenJourneyRequest baseRequest);

    @POST("shared/api/v1/resume-journey")
    Single<ResumeJourneyResponse> resumeJourneyAtServer(@Body ResumeJourneyRequest baseRequest);

    @POST("s/server-unlock")
    Call<BlockYuluResponse> unlockFromServer(@Body ResumeRideFromServerPayload baseRequest);

    /**
     * A HashMap<String, Integer> body goes out as an object whose members are all numbers.
     */
    @POST("s/get-notificationsv2")
    Call<NotificationResponse> getNotification(@Body HashMap<String, Integer> baseRequest);

    @POST("s/notifications/viewed")
    Call<ResponseBody> readDataNotify(@Body ReadRequest baseRequest);

    /**
     * This reads the same HasOpenAndKeepResponse as the journey check, but from a different path.
     */
    @POST("shared/api/v1/quick-ride-status")
    Single<HasOpenAndKeepResponse> quickRideStatus(@Body HasOpenJourneyRequest baseRequest);

    @POST("chome/api/v2/feedback")
    Call<RateRideResponseModel> rateRideFeedback(@Body RateRideFeedFackRequest baseRequest);

    @POST("chome/api/v2/feedback")
    Single<RateRideResponseModel> rateRideFeedbackNew(@Body RateRideFeedFackRequest baseRequest);

    /**
     * The fare lookup is keyed by string entries in the map, and the reply is RideDetailsResponse
     * inside the meta wrapper.
     */
    @POST("sd/api/v2/get-fare-details-v1")
    Single<ObjectBaseResponseMeta<RideDetailsResponse>> fetchRideDetails(@Body HashMap<String, String> baseRequest);

    @POST("chome/api/v2/feedback-popup-details")
    Single<ArrayBaseResponseMeta<FeedbackPopupDetailsResponse>> getFeedbackPopupDetails(@Body FeedbackPopupDetailsRequest feedbackPopupDetailsRequest);

    @POST("auth/api/v1/addUserDeviceId")
    Call<ResponseBody> pushFCMTokenBackend(@Body FCMPushTokenToBackendRequest fcmPushTokenToBackendRequest);

    @POST("auth/api/v1/login-with-password")
    Single<ObjectBaseResponseMeta<User>> loginWithPassword(@Body RequestBody body);

    @POST("auth/api/v2/login-with-otp")
    Single<ObjectBaseResponseMeta<OtpTriggeredResponse>> loginWithOTP(@Body AuthenticateWithOTPRequest body);

    @POST("s/v1/ride-status-locked")
    Call<ResponseBody> serverRideEnd(@Body ServerEndRideRequest serverEndRideRequest);

    /**
     * This Call reads the raw body. The Single below posts the same payload type to this path and
     * reads a JsonObject payload.
     */
    @POST("topup/v1/promo-plan-applyV2")
    Call<ResponseBody> payFromWallet(@Body PayFromWalletPayload baseRequest);

    @POST("topup/v1/promo-plan-applyV2")
    Single<ObjectBaseResponseMeta<JsonObject>> payUsingWallet(@Body PayFromWalletPayload baseRequest);

    /**
     * With untyped map values, the caller controls every field name and value type in the body.
     */
    @POST("s/put-ltr-additional-info")
    Call<BaseResponse> postLtrCustomerFeedback(@Body Map<String, Object> body);

    /**
     * The coordinates are passed as strings, so the caller decides their number format; null
     * strings are omitted.
     */
    @GET("s/v1/redemption-items")
    Call<ObjectBaseResponseMeta<LoyaltyPointsSaverPack>> fetchSaverPacksv1(@Query("latitude") String latitude, @Query("longitude") String longitude, @Query("locale") String locale);

    @POST("sd/api/v2/saver-pack-recommendation")
    Call<ObjectBaseResponseMeta<RecommendedSaverPackData>> getSaverPackRecommendation(@Body LocationPayLoad locationPayLoad);

    @POST("s/get-monthly-active-plans")
    Call<SuperSaverResponse> getSaverPackes(@Body SuperSaverPacksRequest superSaverDetails);

    @POST("s/request-security-deposit-refund")
    Single<ObjectBaseResponseMeta<JsonObject>> refundSecurityDeposit(@Body RefundRequestModel body);

    /**
     * The return, cancel-request and cancel-return calls take the same Integer map and read the
     * same response type; they differ only in path.
     */
    @POST("s/request-pranavayu-return")
    Single<ObjectBaseResponseMeta<PranVayuCancelResponse>> returnPranVayu(@Body HashMap<String, Integer> params);

    @POST("s/cancel-pranavayu-request")
    Single<ObjectBaseResponseMeta<PranVayuCancelResponse>> cancelPranVayu(@Body HashMap<String, Integer> params);

    @POST("s/cancel-pranavayu-return")
    Single<ObjectBaseResponseMeta<PranVayuCancelResponse>> cancelReturnPranVayu(@Body HashMap<String, Integer> params);

    @POST("s/redeem-points")
    Call<BaseResponse> redeemForSaverPacks(@Body HashMap<String, Integer> params);

    @GET("chome/api/v2/faq-tables")
    Call<BaseResponse> getFaqCategoriesList(@Query("latitude") String latitude,
                                            @Query("longitude") String longitude,
                                            @Query("locale") String locale);

    /**
     * Two GETs share recent-rides: this one sends only locale, and the next adds lastRide. If
     * lastRide is null, that parameter is dropped and both produce the same URL.
     */
    @GET("shared/api/v1/recent-rides")
    Call<BaseArrayResponse> getFaqRecentList(@Query("locale") String locale);

    @GET("shared/api/v1/recent-rides")
    Call<BaseArrayResponse> getLastRide(@Query("lastRide") Integer lastRide, @Query("locale") String locale);

    @GET("chome/api/v2/city-top-questions")
    Call<BaseArrayResponse> getFaqTopQuestionList(@Query("latitude") String latitude,
                                                  @Query("longitude") String longitude,
                                                  @Query("locale") String locale);

    @POST("chome/api/v2/score-faq")
    Call<BaseResponse> scoreFaqQuestion(@Body ScoreQuestionRequest scoreQuestionRequest);

    @POST("chome/api/v2/like-unlike-faq")
    Call<BaseResponse> sendFeedbackForAnswer(@Body AnswerFeedbackRequest answerFeedbackRequest);

    /**
     * The zone id is a boxed Long, so a null id drops the zone_id parameter entirely.
     */
    @GET("chome/api/v2/yulu-zone-photos")
    Single<ObjectBaseResponseMeta<ZonePhotosResponse>> getZonePhotosById(@Query("zone_id") Long zoneId);

    @GET("s/get-requested-yulu-zones")
    Call<RequestedYuluZone> getRequestedZoneData(@Query("locale") String locale);

    /**
     * This Single reads BaseResponse inside the meta wrapper, while the Call below reads it bare
     * from the same path.
     */
    @POST("s/preexisting-swap-request")
    Single<ObjectBaseResponseMeta<BaseResponse>> preExistingSwapRequests(@Body ReservationAndRequestModel reservationAndRequestModel);


    @POST("s/preexisting-swap-request")
    Call<BaseResponse> checkPreExistingSwapRequests(@Body ReservationAndRequestModel reservationAndRequestModel);

    @POST("s/check-attach-possible")
    Call<ObjectBaseResponseMeta<CheckUserStatusResponse>> checkUserStatus();

    /**
     * The map holds Integer values under caller-chosen keys, and the past-ride list comes back
     * unwrapped.
     */
    @POST("sd/api/v2/get-ride-bills-v1")
    Single<PastRideModelV2> fetchUserPastRides(@Body HashMap<String, Integer> lastRideId);

    @POST("chome/api/v2/pre-end-check-with-zone")
    Call<ResponseBody> verifyPoleScan(@Body ScanPollQrCodeRequest scanPollQrCodeRequest);

    @POST("s/detach-ltr-bike")
    Call<BaseResponse> detachBikeFromLTR();

    @POST("chome/api/v2/check-inside-zone")
    Single<ObjectBaseResponseMeta<PreEndZoneCheckResponse>> preEndZoneCheck( @Body PreEndZoneCheckRequest preEndZoneCheckRequest);

    /**
     * A null skip omits the parameter from the URL rather than sending zero.
     */
    @GET("s/loyalty-points-transactions")
    Call<BaseResponse> fetchLoyaltyPointsTransactions(@Query("skip") Integer skip, @Query("locale") String locale);

    @GET("s/loyalty-points-home-screen")
    Call<BaseResponse> fetchYuluVolts(@Query("locale") String locale);

    @GET("s/get-journey-path-detail")
    Single<ObjectBaseResponseMeta<PreviousDayJourneysModel>> getPreviousDayJourneys();

    @GET("sd/api/v1/sd-refund-transaction-details")
    Single<ObjectBaseResponseMeta<SDRefundDetails>> fetchSDTransactionDetails();

    @GET("sd/api/v3/sd-refund-transaction-details")
    Single<ObjectBaseResponseMeta<SDRefundTransactionDetailsResponse>> fetchSDTransactionDetailsV2(@Query("skip") Integer skip);

    @POST("s/ltr-menu-options")
    Single<ObjectBaseResponseMeta<LtrMenuOptionsResponse>> getLtrMenuOptions(@Body BaseRequest baseRequest);

    @POST("chome/api/v2/traffic-rule-acceptance")
    Single<BaseResponse> trafficRulesAcceptanceClick(@Body TrafficRulesAcceptanceRequest trafficRulesAcceptanceRequest);

    @POST("chome/api/v2/destination-zones")
    Single<ObjectBaseResponseMeta<DestinationZonesResponse>> fetchNearDestinationZones(@Body DestinationZonesApiRequest destinationZonesApiRequest);

    /**
     * This is the Call counterpart of getHealthStats, adding the token header and a locale query.
     */
    @GET("s/user-total-stats")
    Call<HealthStatsModel> healthStats(@Header("Authorization") String token,
                                       @Query("locale") String locale);

    /**
     * Two calls post to hour-ltr-invoices. This one has no body, so an empty one is sent, and
     * reads the invoice payload; the next sends an email request and reads BaseResponse.
     */
    @POST("s/hour-ltr-invoices")
    Call<ObjectBaseResponseMeta<HourlyLtrInvoiceResponse>> getLtrInvoice();

    @POST("s/hour-ltr-invoices")
    Call<BaseResponse> sendInvoiceToMail(@Body LtrHourlySendEmailRequest ltrHourlySendEmailRequest);

    /**
     * The same path is declared again further down as a Single that reads PriveStatusResponse
     * inside the meta wrapper.
     */
    @POST("s/get-prive-status")
    Call<BaseResponse> getPriveStatus(@Body LatLngRequest latLngRequest);

    @POST("s/v2/get-book-prive-bill")
    Call<BaseResponse> getPriveEstimate(@Body PriveEstimatePayload latLngRequest);

    @POST("s/v1/book-prive")
    Call<BaseResponse> bookPrive(@Body BookPriveRequest bookPriveRequest);

    @POST("s/v3/get-prive-config-details")
    Call<BaseResponse> getPriveConfiguration(@Body LocationPayLoad locationPayLoad);

    /**
     * The Single form below posts the same request type to this path and parses a typed start-ride
     * payload.
     */
    @POST("chome/api/v2/start-prive-journey")
    Call<BaseResponse> startPriveRide(@Body StartPriveRideRequest bookPriveRequest);

    @POST("chome/api/v2/start-prive-journey")
    Single<ObjectBaseResponseMeta<StartRideResponseModel>> startPriveRideNew(@Body StartPriveRideRequest bookPriveRequest);

    @POST("s/extend-prive-submit")
    Call<BaseResponse> extendPriveCall(@Body ExtendPriveRequest basePriveRequest);

    /**
     * Both int parameters are primitives, so flag and version are always present in the query
     * string.
     */
    @GET("chome/api/cb/pre-chatbot-check")
    Call<ObjectBaseResponseMeta<FreshChatCheckModel>> getFreshChatCheckModel(@Query("flag") int flag, @Query("version") int versionNumber);

    /**
     * A POST can also carry query parameters: flag and the version key go into the URL, while the
     * selection request goes in the body.
     */
    @POST("s/sd-save-user-selection")
    Call<ObjectBaseResponseMeta<SaveIssueSelectionModel>> sendIssueIdentifier(@Query("flag") int flag, @Query("varsion") int versionNumber, @Body SendIssueSelectionRequest sendIssueSelectionRequest);

    /**
     * WynnPaymentMethodRequest is the body type for four calls here: this one, deny, payment
     * method and onboarding status. Each reads a different payload.
     */
    @POST("chome/api/v1/wynn-accept-order-details")
    Single<ObjectBaseResponseMeta<WynnOrderDeliveryModel>> orderDeliveryDetails(@Body WynnPaymentMethodRequest wynnPayMethodRequest);

    // wynn deny order
    @POST("chome/api/v1/wynn-deny-order-details")
    Single<ObjectBaseResponseMeta<BaseResponse>> denyOrder(@Body WynnPaymentMethodRequest wynnPayMethodRequest);

    //wynn payment method
    @POST("topup/v1/wynn-payment-method-screen")
    Single<ObjectBaseResponseMeta<WynnPaymentMethodResponse>> wynnChoosePaymentMethod(@Body WynnPaymentMethodRequest wynnPayMethodRequest);

    // wynn menu page
    @POST("chome/api/v1/wynn-menu")
    Single<ObjectBaseResponseMeta<WynnMenuModel>> wynnMenu(@Body LatLngRequest latLngRequest);

    @POST("s/wynn-invoice")
    Single<ObjectBaseResponseMeta<BaseResponse >> requestWynnInvoice(@Body LatLngRequest latLngRequest);


    @GET("s/v1/get-conversations-with-id")
    Call<BaseArrayResponse> getFreshDeskReplies(@Query("id") String ticketId,
                                                @Query("locale") String locale);

    @POST("chome/api/v3/home-page-assets")
    Single<ObjectBaseResponseMeta<HomePageAssetsResponse>> fetchHomePageAssets(@Body BikePayLoadRequest bikePayLoadRequest);

    @GET("s/loyalty-points-home-screen")
    Single<ObjectBaseResponseMeta<LoyaltyPointsIntroResponse>> getLoyaltyPointsIntro();

    @GET("s/referal-view-details")
    Single<ObjectBaseResponseMeta<ReferAndEarnPageResponse>> fetchReferralPageDetails(@Query("latitude") Double latitude, @Query("longitude") Double longitude);

    @POST("chome/api/v2/app-get-my-messages-v2")
    Single<ObjectBaseResponseMeta<AppMessage>> checkForBottomStripMessages(@Body LatLngRequest messageRequest);

    /**
     * The Single form below posts to the same receipt path and also returns the unparsed body,
     * which the caller must close.
     */
    @POST("s/user-reciept-email")
    Call<ResponseBody> mailInvoiceCall(@Body MailInvoiceRequest mailInvoiceRequest);

    @POST("s/user-reciept-email")
    Single<ResponseBody> mailInvoiceApiCall(@Body MailInvoiceRequest mailInvoiceRequest);

    @POST("auth/api/v1/initial-phone-check")
    Single<ObjectBaseResponseMeta<InitialPhoneCheckResponse>> initialPhoneCheck(@Body InitialPhoneCheckRequest body);

    @POST("chome/api/v1/get-wynn-homepage-details-V2")
    Single<WynnHomePageResponse> getWynnHomePageDetails(@Body WynnHomePageDetailsRequest wynnHomePageDetailsRequest);

    @POST("chome/api/v1/get-wynn-journeys-V2")
    Single<WynnRidesResponse> getWynnJourneys(@Body PaginationRequest paginationRequest);

    @POST("chome/api/v1/wynn-start-ride-V2")
    Single<ObjectBaseResponseMeta<WynnStartRideResponse>> startWynnRide(@Body WynnStartRideRequest wynnStartRideRequest);

    @POST("chome/api/v1/wynn-end-ride")
    Single<ObjectBaseResponseMeta<WynnEndRideResponse>> endWynnRide(@Body WynnEndRideRequest wynnEndRideRequest);

    /**
     * With ObjectBaseResponseMeta<String>, the payload must be a JSON string; any other JSON type
     * makes conversion fail, and the Single signals an error.
     */
    @POST("chome/api/v1/cancel-wynn")
    Single<ObjectBaseResponseMeta<String>> cancelWynn(@Body CancelWynnRequest cancelWynnRequest);

    @POST("chome/api/v1/baas-available-plans")
    Single<ObjectBaseResponseMeta<WynnPlansModel>> fetchWynnAvailableDistance(@Body WynnGetPlansRequest wynnGetPlansRequest);

    @POST("chome/api/v1/baas-available-duration")
    Single<ObjectBaseResponseMeta<WynnPlanSelectionModel>> fetchWynnAvailableDuration(@Body WynnAvailableDurationRequest wynnGetPlansRequest);

    @POST("chome/api/v1/baas-addon-plans")
    Single<ObjectBaseResponseMeta<BuyExtraKiloMeterResponse>> fetchWynnBassAddOnPlans(@Body WynnAddOnPlanRequest wynnAddOnPlanRequest);

    /**
     * Both extension calls read BuyExtraKiloBillingResponse, the same payload type as the
     * extra-kilometre checkout.
     */
    @POST("chome/api/v1/create-baas-addon-request")
    Single<ObjectBaseResponseMeta<BuyExtraKiloBillingResponse>> createBaasAddOnRequest(@Body BuyExtraKiloBillingRequest buyExtraKiloBillingRequest);

    @POST("chome/api/v1/create-baas-duration-extension")
    Single<ObjectBaseResponseMeta<BuyExtraKiloBillingResponse>> createBaasDuration(@Body CreateBassDurationRequest createBassDurationRequest);

    @POST("chome/api/v1/modify-subscription-request")
    Single<ObjectBaseResponseMeta<BaseResponse>> modifySubscriptionRequest(@Body ModifySubscriptionRequest modifySubscriptionRequest);

    /**
     * This request is declared again further down with the same path, request type and response
     * type.
     */
    @POST("s/share-wynn-service-access")
    Single<ObjectBaseResponseMeta<BaseResponse>> wynnServiceAccess(@Body ShareServiceAccessRequest request);

    @POST("chome/api/v1/data-sync")
    Single<JourneyDataSyncResponse> syncJourneyData(@Body JourneySyncDataRequest journeySyncDataRequest);


    @POST("chome/api/v1/get-wynn-transactions")
    Single<ObjectBaseResponseMeta<TransactionsResponseV2>> getWynnTransactions(@Body PaginationRequest request);

    /**
     * This call reuses the start-ride request type to sync a journey that is already live.
     */
    @POST("chome/api/v1/sync-live-journey")
    Single<ObjectBaseResponseMeta<JourneyResponseData>> syncLiveWynnJourney(@Body WynnStartRideRequest wynnStartRideRequest);

    @POST("chome/api/v1/get-user-chargers")
    Single<ObjectBaseResponseMeta<UserChargersListResponse>> wynnGetUserChargers(@Body HashMap<String, String> params);

    @POST("yltr/api/v1/get-bike-views")
    Single<ObjectBaseResponseMeta<BikePhotoViewsResponse>> getBikePhotoViews(@Body BikePhotoViewsRequest requestModel);

    @POST("yltr/api/v1/upload-bike-images")
    Single<ObjectBaseResponseMeta<BaseResponse>> uploadBikePhotos(@Body BikePhotoUploadRequest requestModel);

    /**
     * Create and status both read TokenStatusResponse, so a caller can handle a create reply
     * exactly like a status reply.
     */
    @POST("ytoken/api/v1/create-token")
    Single<ObjectBaseResponseMeta<TokenStatusResponse>> createToken(@Body TokenCreateRequest tokenCreateRequest);

    @POST("ytoken/api/v1/update-token")
    Single<ObjectBaseResponseMeta<BaseResponse>> updateToken(@Body TokenUpdateRequest tokenCreateRequest);

    /**
     * The active-token call further down posts the same TokenStatusRequest and reads a different
     * payload.
     */
    @POST("ytoken/api/v1/token-status")
    Single<ObjectBaseResponseMeta<TokenStatusResponse>> getTokenStatus(@Body TokenStatusRequest body);

    @POST("ytoken/api/v1/token-availability")
    Single<ObjectBaseResponseMeta<TokenAvailableResponse>> getTokenAvailability(@Body TokenAvailableRequest body);

    @POST("ytoken/api/v1/create-diy-swap-request")
    Single<ObjectBaseResponseMeta<SwapRequestResponse>> createSwapRequest(@Body SwapRequest body);

    @POST("ytoken/api/v1/update-diy-swap-request")
    Single<ObjectBaseResponseMeta<JsonObject>> updateSwapRequest(@Body UpdateSwapRequest body);

    @POST("ytoken/api/v1/close-diy-token")
    Single<ObjectBaseResponseMeta<JsonObject>> closeTokenRequest(@Body CloseTokenRequest body);

    @POST("chome/api/v2/active-wynn-token")
    Single<ObjectBaseResponseMeta<ActiveTokenDetailsResponse>> getActiveTokenDetails(@Body TokenStatusRequest body);

    @POST("ytoken/api/v1/verify-battery-qr")
    Single<ObjectBaseResponseMeta<VerifyBatteryResponse>> verifyBattery(@Body VerifyBatteryRequest body);

    @POST("ytoken/api/v1/check-diy-request-status")
    Single<ObjectBaseResponseMeta<CheckDiyRequestStatusResponse>> checkDiyRequestStatus(@Body CheckDiyRequestStatusRequest body);

    @POST("ytoken/api/v1/verify-ymax-qr")
    Single<ObjectBaseResponseMeta<SwapVerifyQrCodeResponse>> swapVerificationQrCode(@Body SwapVerifyQrCodeRequest body);

    //ltr:
    @POST("yltr/api/v1/rental-purchase-list")
    Single<ObjectBaseResponseMeta<LtrHistoryModel>> getPurchaseHistory(@Body PurchaseHistoryRequest body);

    @POST("yltr/api/v1/rental-usage-list")
    Single<ObjectBaseResponseMeta<LtrUsageModel>> getUsageHistory(@Body ReservationRequestId body);

    @GET("yltr/api/v1/beepBike/{bike_name}")
    Call<BaseResponse> beepBike(@Path("bike_name") String bikeName);

    /**
     * The same path template is mapped again just below, read into a different response class.
     */
    @GET("yltr/api/v1/locateBike/{bike_name}")
    Call<BaseResponse> locateBike(@Path("bike_name") String bikeName);

    /** Same endpoint as locateBike, read into the prive model (prive/PriveMapJourneyFragment). */
    @GET("yltr/api/v1/locateBike/{bike_name}")
    Call<app.talvelor.bike.prive.models.PriveLocateBikeResponse> locateBikePrive(@Path("bike_name") String bikeName);

    @POST("yltr/api/v1/complete-vehicle-handover")
    Single<ObjectBaseResponseMeta<JsonObject>> completeVehicleHandover(@Body HashMap<String  ,String> hashMap);

    @POST("yltr/api/v1/initiate-vehicle-handover")
    Single<ObjectBaseResponseMeta<OtpTriggeredResponse>> initiateVehicleHandover(@Body HashMap<String  ,String> hashMap);

    @POST("s/ltr-available-plans")
    Single<ObjectBaseResponseMeta<LtrPlanModel>> fetchLtrPlansAvailable(@Body BikeCategoryRequest body);

    /**
     * The create-reservation path is also used further down with WynnBookLeaseRequest; both read
     * BookLeaseResponse.
     */
    @POST("yltr/api/v1/create-reservation")
    Single<ObjectBaseResponseMeta<BookLeaseResponse>> bookLtrRequest(@Body BookLeaseRequest body);

    @POST("yltr/api/v1/ltr-map-elements")
    Single<ObjectBaseResponseMeta<LtrYMaxAndZoneResponseModel>> ltrYmaxAndZonesList(@Body LtrBikesAndZoneRequestModel body);

    @POST("yltr/api/v1/recommended-popup-v2")
    Single<ObjectBaseResponseMeta<LtrRecommendationModel>> getRecommendedPopupDetails(@Body LatLngRequest latLngRequest);

    /**
     * Three methods hit ltr-unlock-popup: a Single taking LatLngRequest, a Single taking a string
     * map, and a Call taking a string map. Java chooses between the two Single overloads from the
     * argument type.
     */
    @POST("yltr/api/v1/ltr-unlock-popup")
    Single<ObjectBaseResponseMeta<LtrNudgeAlertResponse>> checkForAlertsOrNudge(@Body LatLngRequest body);

    @POST("yltr/api/v1/ltr-unlock-popup")
    Single<ObjectBaseResponseMeta<LtrNudgeAlertResponse>> checkForAlertsOrNudge(@Body HashMap<String,String > body);

    /**
     * This Call form sends the same string map as the overload above and returns the same wrapped
     * payload.
     */
    @POST("yltr/api/v1/ltr-unlock-popup")
    Call<ObjectBaseResponseMeta<LtrNudgeAlertResponse>> checkForAlertsOrNudgeJava(@Body HashMap<String,String > body);

    @POST("yltr/api/v1/rental-nudges")
    Single<ObjectBaseResponseMeta<LtrNudgeAndInfoModel>> getLtrNudgeAndInfo(@Body LatLngRequest body);

    @POST("s/v2/get-lease-bill-estimate")
    Single<ObjectBaseResponseMeta<LtrEstimateResponse>> getLtrBillEstimate(@Body LtrBillEstimateRequest body);

    @POST("s/ltr-add-availability-notif")
    Single<ObjectBaseResponseMeta<LtrNotifyMeModel>> notifyMeIfNotLTRNotAvailable(@Body LatLngRequest body);

    @POST("s/ltr-home-page-assets")
    Single<ArrayBaseResponseMeta<LtrLandingPageAssetModel>> loadLandingPageAssets(@Body LatLngRequest body);

    @POST("yltr/api/v1/distance-addon-plans")
    Single<ObjectBaseResponseMeta<BuyExtraKiloMeterResponse>> buyExtraKiloMeter(@Body BuyExtraKiloMeterRequest body);

    @POST("yltr/api/v1/create-addon-request")
    Single<ObjectBaseResponseMeta<BuyExtraKiloBillingResponse>> checkoutFromBuyExtraKilometer(@Body BuyExtraKiloBillingRequest body);

    /**
     * The attach and can-attach calls take the same SelfAttachBikeRequest type and read different
     * payloads.
     */
    @POST("yltr/api/v1/self-bike-attach")
    Single<ObjectBaseResponseMeta<SelfBikeAttachResponseModel>> selfAttachBikeNew(@Body SelfAttachBikeRequest requestModel);

    @POST("yltr/api/v1/can-bike-attach")
    Single<ObjectBaseResponseMeta<CanAttachBikeResponse>> canAttachBike(@Body SelfAttachBikeRequest requestModel);

    @POST("yltr/api/v1/nearest-swapping-stations")
    Single<ObjectBaseResponseMeta<SwappingStationsResponse>> getNearestSwappingStations(@Body LatLngRequest global);

    @POST("yltr/api/v1/cancel-swap")
    Single<ObjectBaseResponseMeta<BaseResponse>> cancelVehicleSwap(@Body HashMap<String,String> globalMap);

    @POST("yltr/api/v1/update-key-status")
    Single<ObjectBaseResponseMeta<UpdateKeyResponse>> updateKey(@Body UpdateKeyRequest global);

    @POST("yltr/api/v1/wynn-sharing-list")
    Single<ObjectBaseResponseMeta<WynnHomeScreenResponse>> getShareKeyHome();

    @POST("yltr/api/v1/share-key")
    Single<ObjectBaseResponseMeta<SendKeyToUserResponse>> wynnSendKey(@Body SendKeyToUserRequest global);

    @POST("yltr/api/v1/pre-ltr-scan")
    Single<ObjectBaseResponseMeta<LtrNudgeOnScanData>> preLtrScan(@Body LatLngRequest latLngRequest);

    /**
     * The body type is a charger status response class, serialized here as the request.
     */
    @POST("chome/api/v1/battery-status-update-authenticate")
    Single<ObjectBaseResponseMeta<BatteryStatusUpdateAuthResponse>> wynnBatteryStatusUpdateAuth(@Body WynnChargerStatusResponse hashMap);

    @POST("chome/api/v1/wynn-order-status-v2")
    Single<ObjectBaseResponseMeta<WynnOrderStatusData>> getWynnOrderStatus(@Body WynnOrderStatusRequest wynnOrderStatusRequest);

    @POST("chome/api/v1/get-contest-prediction-details")
    Single<ObjectBaseResponseMeta<CricketPredictionDetailsModel>> predictionDetails();

    @POST("topup/v1/wynn-split-payment-screen")
    Single<ObjectBaseResponseMeta<SplitAmountSelectionResponse>> wynnSplitPaymentScreen(@Body SplitAmountSelectionRequest splitAmountSelectionRequest);

    @POST("chome/api/v1/submit-contest-response")
    Single<ObjectBaseResponseMeta<BaseResponse>> predictionSubmit(@Body CricketPredictionSubmitRequest cricketPredictionSubmitRequest);

    /**
     * The update and check-status calls take the same request type and read the same payload.
     */
    @POST("topup/v1/update-payment-transaction")
    Single<ObjectBaseResponseMeta<UpdatePaymentTransactionResponse>> updatePaymentTransaction(@Body UpdatePaymentTransactionRequest request);

    @POST("topup/v1/check-payment-status")
    Single<ObjectBaseResponseMeta<UpdatePaymentTransactionResponse>> checkPaymentStatus(@Body UpdatePaymentTransactionRequest request);

    @POST("chome/api/v1/get-contest-leaderboard-details")
    Single<ObjectBaseResponseMeta<LeaderboardModel>> leaderboardDetails();

    @POST("chome/api/v1/check-contest-available")
    Single<ObjectBaseResponseMeta<CricketPredictionPopupModel>> contestAvailable();

    @POST("shared/api/v1/set-destination")
    Single<ObjectBaseResponseMeta<ConfirmDestinationZoneResponse>> confirmDestinationZone(@Body ConfirmDestinationZoneRequest request);

    @POST("shared/api/v1/user-recent-search")
    Single<ArrayBaseResponseMeta<RecentSearch>> getUserRecentSearch(@Body RecentSearchRequest request);

    /**
     * Each of the three query values, both coordinates and the service type, is dropped when null.
     */
    @GET("shared/api/v1/pre-ride-screen-resource")
    Single<ObjectBaseResponseMeta<TrafficRulesDetailResponse>> getTrafficRulesDetails(@Query("latitude") Double latitude,
                                                                                      @Query("longitude") Double longitude,
                                                                                      @Query("service_type") String serviceType);

    /**
     * The trailing slash in the path is sent as written, and the POST goes out with an empty body.
     */
    @POST("chome/api/v1/yulu-recap/")
    Single<ObjectBaseResponseMeta<YuluRecapApiResponse>> fetchYuluRecap();

    @GET("s/get-pranavayu-status")
    Single<ObjectBaseResponseMeta<PranVayuStatusData>> getPranVayuStatus();

    /**
     * This path, request type and response type are identical to wynnServiceAccess above.
     */
    @POST("s/share-wynn-service-access")
    Single<ObjectBaseResponseMeta<BaseResponse>> getShareServiceAccessDetails(@Body ShareServiceAccessRequest request);

    /**
     * This call uses ObjectBaseResponseMetaV2 instead of the usual wrapper, so the reply must
     * match that class's fields.
     */
    @POST("ytoken/api/v1/ymax-swap-details")
    Single<ObjectBaseResponseMetaV2<BatterySwapStatusResponse>> yMaxBatterySwapDetails(@Body BatterySwapAtYMaxRequest body);

    /**
     * This shares BatterySwapAtYMaxRequest with the swap-details call above, but reads the
     * nudge-alert payload inside the usual wrapper.
     */
    @POST("s/wynn-dues-check")
    Single<ObjectBaseResponseMeta<LtrNudgeAlertResponse>> wynnTokenAlertPopup(@Body BatterySwapAtYMaxRequest body);

    /**
     * The leading slash makes Retrofit resolve the path from the host root, discarding any path
     * segments in the base URL. The path is declared twice: once reading raw BaseResponse, once
     * reading applied-coupon details.
     */
    @POST("/p/api/v1/applyCoupon")
    Call<BaseResponse> applyCouponOnCheckout(@Body CouponOnCheckoutRequest body);

    @POST("/p/api/v1/applyCoupon")
    Call<ObjectBaseResponseMeta<AppliedCouponDetailsModel>> addCouponOnCheckout(@Body CouponOnCheckoutRequest body);

    /**
     * The same path is declared below with a different request class and as a Single.
     */
    @POST("chome/api/v2/get-feedback-details-via-id")
    Call<ObjectBaseResponseMeta<FeedbackResponseModel>> getLeaseFeedbackDetails(@Body LtrFeedbackDetailsRequest ltrFeedbackDetailsRequest);

    @POST("chome/api/v2/get-feedback-details-via-id")
    Single<ObjectBaseResponseMeta<FeedbackResponseModel>> getFeedbackDetailsViaId(@Body FeedbackDetailsRequest ltrFeedbackDetailsRequest);

    @POST("yltr/api/v1/submit-reservation-feedback-v1")
    Single<ObjectBaseResponseMeta<LtrFeedbackResponse>> submitReservationFeedback(@Body LtrFeedbackRequest body);

    @GET("auth/api/v1/ivrs-status")
    Call<BaseResponse> getIVRSStatus(@Query("locale") String locale);

    @POST("s/toggle-ivrs-status")
    Call<BaseResponse> toggleIVRSStatus();

    @POST("yltr/api/v1/rental-onboarding-details")
    Single<ObjectBaseResponseMeta<RentalOnBoardingModel>> fetchRentalOnBoardingData(@Body BikeCategoryRequest bikeCategoryRequest);

    @POST("sd/api/v1/sd-refund-details")
    Single<ObjectBaseResponseMeta<YuluMoneyPageResponse>> fetchSDRefundDetails(@Body LatLngRequest latLngRequest);

    @POST("chome/api/v2/outside-oz-nudges/")
    Single<ObjectBaseResponseMeta<OozNudgesApiResponse>> getOozNudges(@Body OozRequest oozRequest);

    @POST("sd/api/v2/end-ride-screen-messagesV1")
    Single<ObjectBaseResponseMeta<BannerResponseParentModel>> getMarketingContentAfterRide(@Body LatLngRequest latLngRequest);

    @POST("chome/api/v2/saver-pack-home-page")
    Single<ObjectBaseResponseMeta<SaverPacksData>> fetchSaverPackLandingPage(@Body LatLngRequest latLngRequestWithLocale);

    @POST("shared/api/v1/bikes-with-zones-and-polygons-v5")
    Single<ObjectBaseResponseMeta<ZonesAndBikesResponseV2>> getZonesAndBikesForLocationV2(@Body BikePayLoadRequest bikePayLoadRequest);

    /**
     * This reads the same unwrapped response type as the unwrapped initiate-payment variant.
     */
    @POST("topup/v1/generate-si")
    Single<PayuCheckSumResponse> autoPayGenerateSi(@Body GenerateSiRequest body);

    /**
     * The coordinates are primitives and always sent, and the trailing slash in the path is kept.
     */
    @GET("chome/api/v1/get-zones-and-boundaries/")
    Single<ObjectBaseResponseMeta<ZonesAndBoundariesResponse>> getZonesAndBoundaries(@Query("latitude") double lat,
                                                                                     @Query("longitude") double lng);

    @POST("s/uber-promo-apply")
    Single<BaseResponse> applyUberPromoNew(@Body UberPromoCode uberPromoCode);

    @POST("yltr/api/v1/create-reservation")
    Single<ObjectBaseResponseMeta<BookLeaseResponse>> bookWynnRequest(@Body WynnBookLeaseRequest body);

    /**
     * This is the Call form of the has-open-journeys-and-keep path, with the same request and
     * response types as the Single above.
     */
    @POST("s/has-open-journeys-and-keep")
    Call<HasOpenAndKeepResponse> checkForJourneyLtr(@Body HasOpenJourneyRequest baseRequest);

    /**
     * This is the typed Single for the path that getPriveStatus above reads as raw BaseResponse.
     */
    @POST("s/get-prive-status")
    Single<ObjectBaseResponseMeta<PriveStatusResponse>> checkPriveStatus(@Body LatLngRequest latLngRequest);

    @POST("yhealth/health")
    Call<ServerDownResponseModel> checkRentalServerDown(@Body ServerDownRequestModel serverDownRequestModel);

    @POST("s/end-test-ride")
    Single<ObjectBaseResponseMeta<EndRideResponseModel>> endTestRide(@Body TestRideRequestModel testRideRequestModel);

    @POST("chome/api/v1/get-homescreen-details")
    Single<ObjectBaseResponseMeta<AppConfigResponse>> fetchAppConfigurations(@Body AppConfigRequest appConfigRequest);

    /**
     * This is the fourth get-bike-ble-details declaration, with the same types as
     * fetchScannedBikeDetailsLtrNew.
     */
    @POST("s/get-bike-ble-details")
    Single<ObjectBaseResponseMeta<BikeBleDetailsResponse>> fetchBikeDetails(@Body BikeBleDetailsRequest bikeBleDetailsRequest);

    @GET("chome/api/v2/get-feedback-details")
    Single<ObjectBaseResponseMeta<FeedbackResponseModel>> fetchFeedbackDetails(@Query("locale") String locale);

    @POST("sd/api/v2/get-all-transactions-v2")
    Single<ObjectBaseResponseMeta<TransactionsResponseV2>> fetchUsersTransactions(@Body PaginationRequest body);

    @POST("chome/api/v1/get-wynn-order-history-v2")
    Single<ObjectBaseResponseMeta<WynnOrdersResponse>> fetchWynnOrders(@Body LatLngRequest latLngRequest);

    @GET("s/denomination")
    Call<DenominationResponse> getDenomination();

    @POST("chome/api/v2/get-design-configuration-details")
    Single<ObjectBaseResponseMeta<DesignSystemConfig>> getDesignConfigurationDetails(@Body DesignTokenRequest designTokenRequest);

    @POST("chome/api/v1/wynn-bike-health-card-deatils")
    Single<ObjectBaseResponseMeta<HealthStatusResponse>> getHealthCardDetails(@Body HealthStatusRequest healthStatusRequest);

    @POST("s/get-individual-natidcard-status")
    Call<BaseResponse> getIdCardStatus(@Body FetchIdCardStatusRequest fetchIdCardStatusRequest);

    @GET("sd/api/v2/pending-payment")
    Call<PendingTxnResponse> getPendingTxn(@Query("locale") String locale);

    /**
     * This is the fourth saver-pack-breakdown declaration; it sends SaverPackInvoiceDetailsRequest
     * and reads InvoiceDetails.
     */
    @POST("chome/api/v2/saver-pack-breakdown")
    Single<ObjectBaseResponseMeta<InvoiceDetails>> getSaverPackInvoice(@Body SaverPackInvoiceDetailsRequest saverPackInvoiceDetailsRequest);

    /**
     * The service type is a boxed Integer and is dropped when null, while the primitive
     * coordinates are always sent.
     */
    @GET("s/get-kyc-details")
    Single<ObjectBaseResponseMeta<UserKycDetailsResponse>> getUserKycDetails(@Query("service_type") Integer serviceType,
                                                                             @Query("latitude") double latitude,
                                                                             @Query("longitude") double longitude);

    @POST("chome/api/v1/get-wynn-status")
    Single<ObjectBaseResponseMeta<WynnStatusResponse>> getWynnStatus(@Body LatLngRequest latLngRequest);

    @POST("sd/api/v1/initiate-sd-refund")
    Single<ObjectBaseResponseMeta<InitiateSDRefundResponse>> initiateSDRefund(@Body HashMap<String, String> body);

    @POST("chome/api/v2/app-store-rating-log")
    Call<BaseResponse> logAppFeedbackAction(@Body AppFeedbackActionLogRequest appFeedbackActionLogRequest);

    @POST("topup/v1/generate_payu_hash")
    Single<ObjectBaseResponseMeta<PayUHashResponse>> payUHashGenerator(@Body GenerateHashRequest generateHashRequest);

    @POST("s/kafka/fastah_network_log")
    Call<ResponseBody> postNetworkLogs(@Body NetworkLogRequest networkLogRequest);

    @POST("sd/api/v1/pre-sd-refund-check")
    Single<ObjectBaseResponseMeta<LtrNudgeAlertResponse>> preSDRefundCheck(@Body LatLngRequest latLngRequest);

    /**
     * A HashMap<String, Long> body is written as an object whose members are all numbers.
     */
    @POST("chome/api/v2/saver-pack-purchase-dialogue")
    Single<ObjectBaseResponseMeta<SaverPackPurchaseDialogResponse>> preSaverPackBuyChecks(@Body HashMap<String, Long> body);

    /**
     * This is the Single overload of requestYuluZone, taking RequestYuluZone and reading a wrapped
     * response.
     */
    @POST("chome/api/v2/request-yulu-zone")
    Single<ObjectBaseResponseMeta<ResponseForYuluZoneRequestModel>> requestYuluZone(@Body RequestYuluZone requestYuluZone);

    @POST("chome/api/v2/journey-bike-command")
    Single<ObjectBaseResponseMeta<JsonObject>> sendCommand(@Body ServerCommandRequest serverCommandRequest);

    @POST("shared/api/v1/bike-health-status")
    Single<ObjectBaseResponseMeta<BikeHealthResponse>> sendGetStatusPacketAndCheckBikeFaults(@Body GetStatusPacketRequest getStatusPacketRequest);

    @POST("s/prive-feedback")
    Call<ResponseBody> sendPriveFeedback(@Body PriveFeedbackRequest priveFeedbackRequest);

    /**
     * The test-ride StartRideResponseModel is written with its full name because another class
     * with that simple name is imported from the journey models.
     */
    @POST("s/start-test-ride")
    Single<ObjectBaseResponseMeta<app.talvelor.bike.models.testRide.StartRideResponseModel>> startTestRide(@Body TestRideRequestModel testRideRequestModel);

    @POST("s/track-terminal-reset")
    Single<ObjectBaseResponseMeta<BaseResponse>> trackTerminalReset(@Body TrackTerminalResetRequest trackTerminalResetRequest);

    /**
     * The leading slash resolves from the host root. An Object payload is left as whatever untyped
     * value the converter builds for it.
     */
    @POST("/y-app-oms/api/v1/update-user-lat-longV1")
    Call<ObjectBaseResponseMeta<Object>> updateUserLatLong(@Body UpdateUserLocation updateUserLocation);

    @POST("chome/api/v1/wynn-update-onboarding-status")
    Single<ObjectBaseResponseMeta<BaseResponse>> updateWynnOnboardingStatus(@Body WynnPaymentMethodRequest wynnPayMethodRequest);

    @POST("chome/api/v2/journey-status-update")
    Single<ObjectBaseResponseMeta<BaseResponse>> wynnJSU(@Body WynnJourneyStatusUpdate wynnJourneyStatusUpdate);

    @POST("chome/api/v1/get-wynn-reservation-details-V2")
    Single<WynnReservationResponse> wynnReservationDetails(@Body LatLngRequest latLngRequest);

    @POST("s/cancel-ymax-request")
    Single<ObjectBaseResponseMeta<BaseResponse>> yMaxBatterSwapCancelRequest(@Body HashMap<String, String> body);
}
