package app.talvelor.bike.services;

import android.content.Intent;

import java.util.List;

import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse;
import app.talvelor.bike.models.event.EventBody;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * TLV handler of a GET_STATUS reply (YuluConnectBackgroundServiceV2$3): each entry (tag as two hex
 * digits, value as hex bytes) fills the response model and the event body through the service's
 * dispatchTlv.
 */
final class StatusInfoCallback implements Function2<String, List<String>, Unit> {

    private final YuluConnectBackgroundServiceV2 service;
    private final Intent intent;
    private final VehicleInfoCommandResponse response;
    private final EventBody eventBody;

    StatusInfoCallback(YuluConnectBackgroundServiceV2 service, Intent intent,
                       VehicleInfoCommandResponse response, EventBody eventBody) {
        this.service = service;
        this.intent = intent;
        this.response = response;
        this.eventBody = eventBody;
    }

    @Override
    public Unit invoke(String key, List<String> data) {
        YuluConnectBackgroundServiceV2.dispatchTlv(service, intent, response, eventBody, key, data);
        return Unit.INSTANCE;
    }
}
