package app.talvelor.bike.services;

import android.content.Intent;

import java.util.List;

import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * TLV handler of WynnYCBackgroundService's status reply. type 0 (its one caller): each entry (tag as
 * two hex digits, value as hex bytes) fills the response model through parseVehicleInfoTlv.
 */
final class VehicleInfoCallback implements Function2<String, List<String>, Unit> {

    private final Intent intent;
    private final VehicleInfoCommandResponse model;
    private final int type;

    VehicleInfoCallback(Intent intent, VehicleInfoCommandResponse model, int type) {
        this.intent = intent;
        this.model = model;
        this.type = type;
    }

    @Override
    public Unit invoke(String key, List<String> data) {
        switch (type) {
            case 0:
                WynnYCBackgroundService.parseVehicleInfoTlv(intent, model, key, data);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
