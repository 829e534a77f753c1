/*
 * Gson type token that captures MapBLEImeiMacModel, so a generic deserialize call gets the
 * concrete type.
 */
package app.talvelor.bike.services;

import app.talvelor.bike.models.bleDeviceData.MapBLEImeiMacModel;

import com.google.gson.reflect.TypeToken;

class MiracleBackgroundService$5 extends TypeToken<MapBLEImeiMacModel> {
}
