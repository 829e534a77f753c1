package app.talvelor.bike.services;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * TLV handler of a status reply that was not asked for by GET_STATUS
 * (YuluConnectBackgroundServiceV2$3): each entry goes straight into the broadcast intent, its value
 * (hex bytes) under its tag (two hex digits).
 */
final class StatusDataCallback implements Function2<String, List<String>, Unit> {

    private final Intent intent;

    StatusDataCallback(Intent intent) {
        this.intent = intent;
    }

    @Override
    public Unit invoke(String key, List<String> data) {
        intent.putStringArrayListExtra(key, new ArrayList<>(data));
        return Unit.INSTANCE;
    }
}
