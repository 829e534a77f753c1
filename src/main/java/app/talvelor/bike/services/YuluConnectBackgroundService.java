package app.talvelor.bike.services;

/**
 * The Yulu Connect background service its callers start (BLEHelper, PriveMoreFragment,
 * PriveMapJourneyFragment): the same intent as YuluConnectBackgroundServiceV2 (action
 * connect / GET_STATUS / disconnect / disconnect_close, extras "macAddress" and
 * "doConnectGatt"), so it runs V2's protocol under the name its callers use.
 */
public class YuluConnectBackgroundService extends YuluConnectBackgroundServiceV2 {
}
