package app.talvelor.bike.ui.wynn.interfaces;

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta;
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse;
import app.talvelor.bike.models.BaseResponse;
import app.talvelor.bike.models.autoPay.AutoPayStatusRequest;
import app.talvelor.bike.models.autoPay.AutoPayStatusResponse;
import app.talvelor.bike.models.autoPay.CreateAutoPayRequest;
import app.talvelor.bike.models.autoPay.CreateAutoPayRequestData;
import app.talvelor.bike.models.autoPay.ToggleAutoPayRequest;
import app.talvelor.bike.models.wynn.requests.BatterySwapAtYMaxRequest;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit endpoints for autopay and dues. Each method is a Kotlin suspend function, which is why
 * it takes a Continuation and returns Object. Paths are relative to the Retrofit base URL.
 */
public interface AutoPayApis {
    @POST("chome/api/v1/toggle-autopay")
    Object toggleAutoPay(
            @Body ToggleAutoPayRequest request,
            Continuation<? super Response<ObjectBaseResponseMeta<BaseResponse>>> continuation
    );

    @POST("chome/api/v1/wynn-manage-autopay")
    Object getWynnAutoPayStatus(
            @Body AutoPayStatusRequest request,
            Continuation<? super Response<ObjectBaseResponseMeta<AutoPayStatusResponse>>> continuation
    );

    /**
     * Uses the same request body as the status call but posts to a different path prefix.
     */
    @POST("topup/v1/revoke-mandate")
    Object revokeMandate(
            @Body AutoPayStatusRequest request,
            Continuation<? super Response<ObjectBaseResponseMeta<BaseResponse>>> continuation
    );

    @POST("s/create-autopay-request")
    Object createAutoPayRequest(
            @Body CreateAutoPayRequest request,
            Continuation<? super Response<ObjectBaseResponseMeta<CreateAutoPayRequestData>>> continuation
    );

    /**
     * Reuses the battery swap request model as the body for the dues check.
     */
    @POST("s/wynn-dues-check")
    Object checkForPaymentDue(
            @Body BatterySwapAtYMaxRequest request,
            Continuation<? super Response<ObjectBaseResponseMeta<LtrNudgeAlertResponse>>> continuation
    );
}
