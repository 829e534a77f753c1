/*
 * Exposes two REST calls for the charger screen as cold Flows, each built with callbackFlow around
 * apiCall. Every success or failure callback emits one value and then closes the channel, so
 * collectors get a single result. Failures come through as null values, not exceptions. The
 * suspend overload reads the active reservation ID from LocalStorage and takes the first emission
 * of the Flow version.
 */
package app.talvelor.bike.ui.wynn_charger.viewmodels

import androidx.lifecycle.ViewModel
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.baseFactory.apiCall
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.wynn.chargers.BatteryStatusUpdateAuthResponse
import app.talvelor.bike.models.wynn.chargers.UserChargersListResponse
import app.talvelor.bike.models.wynn_charger_ble_response.WynnChargerStatusResponse
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.firstOrNull

class ChargerHomeViewModel:ViewModel() {
       /**
        * A null reservationID is sent as an empty "reservation_id" rather than being omitted.
        */
       fun getUserChargers(reservationID:String?):Flow<UserChargersListResponse?> {
           return callbackFlow {
               apiCall<ObjectBaseResponseMeta<UserChargersListResponse>> {
                       call = RestClient.getInstance().api.wynnGetUserChargers(hashMapOf("reservation_id" to (reservationID ?: "")))
                       // Only status 200 with non-null data counts as a result; any other reply
                       // emits null.
                       onSuccess = { response ->
                               if(response.status== 200 && response.data!=null){
                                   trySend(response.data)
                               } else trySend(null)
                               close()
                           }
                       onFail = {
                               trySend(null)
                               close()
                           }
               }
               // The callbacks close the channel later, so awaitClose keeps the producer open
               // until then; callbackFlow throws if its block returns while the channel is still
               // open.
               awaitClose {}
           }
       }

       /**
        * The chargers of the active reservation, or null when the lookup fails.
        */
       suspend fun getUserChargers(): UserChargersListResponse? =
           getUserChargers(
               LocalStorage.getInstance(YuluConsumerApplication.getInstance())
                   .activeReservation?.reservationDetails?.reservationID
           ).firstOrNull()


        /**
         * The first value of the Pair is set only on status 200 with data. The second carries the
         * server message on any reply.
         */
        fun wynnBatteryStatusUpdateAuth(wynnChargerStatusResponse: WynnChargerStatusResponse):Flow<Pair<BatteryStatusUpdateAuthResponse?,String?>> {
            return callbackFlow {
                apiCall<ObjectBaseResponseMeta<BatteryStatusUpdateAuthResponse>> {
                    call = RestClient.getInstance().api.wynnBatteryStatusUpdateAuth(wynnChargerStatusResponse)
                    onSuccess = {
                            if(it.status== 200 && it.data!=null){
                                trySend(Pair(it.data,it.message))
                            } else trySend(Pair(null,it.message))
                            close()
                        }
                    // On failure both values are null, so no server message is passed on.
                    onFail = {
                            trySend(Pair(null,null))
                            close()
                        }
                }
                awaitClose {}
            }
        }

}
