/*
 * Callback for fetched bike BLE details. It logs them, sets the sync instance's lock type from the
 * lock id, stores the details on the activity and starts scanning with the bike's BLE id and IMEI;
 * null details pass nulls through the safe calls.
 */
package app.talvelor.bike.yuluSyncBle.demo

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.lease.models.BikeBleDetailsResponse

internal class BleScanConnectActivityOnCreateClosure3(private val activity: BleScanConnectActivity) : (BikeBleDetailsResponse?, String?) -> Unit {
    override fun invoke(details: BikeBleDetailsResponse?, type: String?) {
        activity.logData("Bike Details: $type Details: ${details?.bleId}")

        activity.logData("Bike Details:${activity.gson.toJson(details)}")

        activity.logData("Bike Scanner Started:  Mac Address: ${details?.bleId}")

        activity.syncBle?.setLockTypeFromCode(details?.lockId)
        // This must come before the next two steps, which read the details back from the activity.
        activity.bikeDetails = details

        YuluConsumerApplication.getInstance()
            .setBikeName(activity.bikeDetails?.bike_name)

        activity.syncBle?.startScanner(
            activity.bikeDetails?.bleId,
            activity.bikeDetails?.imei
        )
    }
}
