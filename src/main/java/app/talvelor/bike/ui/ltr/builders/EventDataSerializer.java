/*
 * Converts an EventData into a flat JSON object for Gson, writing each field under a fixed
 * snake_case key. A null source gives an empty object rather than JSON null.
 */
package app.talvelor.bike.ui.ltr.builders;

import app.talvelor.bike.models.diyModels.EventData;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class EventDataSerializer implements JsonSerializer<EventData> {
    @Override
    public final JsonElement serialize(EventData src, Type typeOfSrc, JsonSerializationContext context) {
         EventData eventData=(EventData)src;
         JsonObject jsonObject = new JsonObject();
         if (eventData!= null){
         jsonObject.addProperty("state", eventData.getStateName());
          // The old_* and new_* keys pair the battery being replaced with its replacement, each
          // described by BMS ID, QR code and state of charge.
          jsonObject.addProperty("old_bms", eventData.getOldBmsID());
          jsonObject.addProperty("old_batt", eventData.getOldBatteryQRCode());
          jsonObject.addProperty("old_soc", eventData.getOldBatterySoc());
          jsonObject.addProperty("new_bms", eventData.getNewBmsID());
          jsonObject.addProperty("new_batt", eventData.getNewBatteryQRCode());
          jsonObject.addProperty("new_soc", eventData.getNewBatterySoc());
          jsonObject.addProperty("request_id", eventData.getRequestId());

          // Renaming any key changes the JSON that is produced, so each key must match whatever
          // reads this object.
          jsonObject.addProperty("token_id", eventData.getTokenID());
          jsonObject.addProperty("state_id", eventData.getStateId());
          jsonObject.addProperty("bike", eventData.getBikeNumber());
          jsonObject.addProperty("timestamp", eventData.getTimestamp());
       }

        return jsonObject;
    }

}
