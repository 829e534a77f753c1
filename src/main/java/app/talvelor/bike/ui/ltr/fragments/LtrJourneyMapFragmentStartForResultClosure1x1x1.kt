/*
 * Handles the result of the can-attach request and decides how the bike gets attached. A
 * successful response is stored on the fragment first. When payment is cleared, the code attaches
 * at once through proceedWithAttach. When fault_check is 1, it configures the BLE library, reads
 * the lock status and asks the backend health check whether the vehicle is faulty before
 * attaching. Any other fault_check value attaches without BLE straight away. The local isFaulty
 * callback collects every outcome of that check, and the journey loader LiveData stays shown while
 * BLE or network work is pending. Failures and missing bike data end in an error bottom sheet.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.models.responseobjects.CanAttachBikeResponse
import app.talvelor.bike.ui.ltr.builders.BLEActionResponse
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver
import app.talvelor.bike.yuluSyncBle.commands.Command
import app.talvelor.bike.yuluSyncBle.lockmanagement.LockType
import kotlinx.coroutines.launch
import timber.log.Timber

class LtrJourneyMapFragmentStartForResultClosure1x1x1(
    private val fragment: LtrJourneyMapFragment
) : (Result<CanAttachBikeResponse>) -> Unit {

    override fun invoke(result: Result<CanAttachBikeResponse>) {
        // A Result holds either a value or an exception, so at most one of the onSuccess block and
        // the exceptionOrNull block below does any work.
        with(result) {
            this.onSuccess { attachResponse ->
                fragment.canAttachResponse = attachResponse
                // Only an explicit true skips the BLE steps. A null or false clear_payment goes to
                // the fault-check branch.
                if (attachResponse.clear_payment == true) {
                    fragment.viewModel.journeyLoaderLiveData.postValue(false)
                    // A null bikeId is passed as 0. The bike name is swapBikeName when the lease's
                    // swap is approved, and the reservation's bikeName otherwise. Either falls
                    // back to "" when null, so an approved swap with no swapBikeName sends "".
                    fragment.proceedWithAttach(
                        fragment.bikeId?.toInt() ?: 0,
                        if (fragment.leaseStatusResponse?.isSwapApproved == true) fragment.swapBikeName
                            ?: "" else fragment.leaseStatusResponse?.reservationDetailsModel?.bikeName
                            ?: "", false)
                } else {
                    fragment.logBleStatus(SyncLogReceiver.LogLevel.SUCCESSFUL, "Can bike attach successful, can_bike_attach: ${attachResponse.bike_can_attach} fault check: ${attachResponse.fault_check}")
                    val faultCheck = attachResponse.fault_check
                    // Example: a fault_check of 1 gives attachStep 1 and runs the BLE fault check.
                    // A fault_check of 0, 2 or null gives attachStep 0 and attaches without BLE.
                    fragment.attachStep = if (faultCheck == 1) 1 else 0
                    Timber.d("Bike attach process started")
                    // The bike_name captured here is the name used for every later health call and
                    // for attaching without BLE.
                    attachResponse.bikeBleDetailsResponse.bike_name?.let { bikeName ->
                        attachResponse.bikeBleDetailsResponse.lockId?.toInt()?.let {
                            if (fragment.attachStep == 1) {
                                fragment.logBleStatus(SyncLogReceiver.LogLevel.CONNECTION, "Setting data to ble library ${attachResponse.bikeBleDetailsResponse.bike_name}")
                                YuluConsumerApplication.getInstance()
                                    .setBikeName(attachResponse.bikeBleDetailsResponse.bike_name ?: "")
                                // The lock type, BLE id and IMEI must be configured before the
                                // coroutine below reads yuluSyncAsync.getLockType(). That read selects
                                // the fault-check branch.
                                fragment.yuluSyncAsync.configure(
                                    it,
                                    attachResponse.bikeBleDetailsResponse.bleId ?: "",
                                    attachResponse.bikeBleDetailsResponse.imei ?: ""
                                )
                                // The loader is shown before the coroutine starts. Every branch
                                // below that reaches isFaulty hides it again.
                                fragment.viewModel.journeyLoaderLiveData.postValue(true)
                                // Every fault-check outcome ends here, and the loader is hidden
                                // first. On false, the bike is attached without BLE under the
                                // can-attach bike name. On true, no attach happens here: the BLE
                                // library is reconfigured from the lease's reservation details
                                // instead.
                                val isFaulty: (Boolean) -> Unit = { faulty ->
                                    fragment.viewModel.journeyLoaderLiveData.postValue(false)
                                    if (faulty) {
                                        fragment.logBleStatus(SyncLogReceiver.LogLevel.CONNECTION, "Setting data to ble library ${fragment.leaseStatusResponse?.reservationDetailsModel?.bikeName}")
                                        // If the reservation has no lockType, the library is not
                                        // reconfigured and nothing else happens on the faulty
                                        // path. The BLE id and IMEI default to "" when they are
                                        // null.
                                        fragment.leaseStatusResponse?.reservationDetailsModel?.lockType?.let { lockType ->
                                            YuluConsumerApplication.getInstance().setBikeName(fragment.leaseStatusResponse?.reservationDetailsModel?.bikeName ?: "")
                                            fragment.yuluSyncAsync.configure(lockType, fragment.leaseStatusResponse?.reservationDetailsModel?.ble_id ?: "", fragment.leaseStatusResponse?.reservationDetailsModel?.imei ?: "")
                                        }
                                    } else {
                                        fragment.attachBikeWithoutBle(bikeName)
                                    }
                                }
                                // Read the lock status over BLE and let the backend decide whether the vehicle is faulty
                                fragment.lifecycleScope.launch {
                                    fragment.viewModel.journeyLoaderLiveData.postValue(true)
                                    fragment.logBleStatus(SyncLogReceiver.LogLevel.CONNECTION, "Starting ble for fault 2345")
                                    // The lock type comes from the configure call above. Each
                                    // listed type except YULU_CONNECT_2X_ABOVE skips the health
                                    // check and is reported as not faulty, so the attach continues
                                    // without BLE.
                                    when (fragment.yuluSyncAsync.getLockType()) {
                                        LockType.OMNI_LOCK -> {
                                            fragment.viewModel.journeyLoaderLiveData.postValue(false)
                                            isFaulty.invoke(false)
                                            fragment.logBleStatus(SyncLogReceiver.LogLevel.CONNECTION, "fault invalid because of lock type")
                                            return@launch
                                        }
                                        LockType.JIMI_LOCK -> {
                                            fragment.viewModel.journeyLoaderLiveData.postValue(false)
                                            isFaulty.invoke(false)
                                            fragment.logBleStatus(SyncLogReceiver.LogLevel.CONNECTION, "fault invalid because of lock type")
                                            return@launch
                                        }
                                        LockType.YULU_CONNECT_2X_ABOVE -> {
                                            fragment.logBleStatus(SyncLogReceiver.LogLevel.CONNECTION, "Get status command sent 2345")
                                            // Only this lock type suspends on a live STATUS read
                                            // before the backend is asked.
                                            val bleResponse = fragment.yuluSyncAsync.sendCommand(Command.STATUS)
                                            if (bleResponse is BLEActionResponse.Error) {
                                                fragment.logBleStatus(SyncLogReceiver.LogLevel.FAILED, "Get status command failed error type ${bleResponse.type} 2345")
                                                fragment.logBleStatus(SyncLogReceiver.LogLevel.OTHER, "Health api call with empty info")
                                                // When the STATUS read fails, the health check still
                                                // runs with empty raw data and null vehicle info. It
                                                // sends ignition 0 and wheel lock 1, and the result
                                                // handling goes to
                                                // LtrJourneyMapFragmentStartBLEProcessForFaultCheckClosure1x1
                                                // together with isFaulty and bikeName.
                                                fragment.viewModel.sendGetStatusPacketAndCheckBikeFault(
                                                    bikeName,
                                                    "",
                                                    AppConstants.BikeHealthAction.fault_visibility.action,
                                                    null,
                                                    0,
                                                    1,
                                                    LtrJourneyMapFragmentStartBLEProcessForFaultCheckClosure1x1(
                                                        fragment,
                                                        isFaulty,
                                                        bikeName
                                                    )
                                                )
                                            } else if (bleResponse is BLEActionResponse.Success) {
                                                fragment.logBleStatus(SyncLogReceiver.LogLevel.SUCCESSFUL, "Get status command success 2345")
                                                fragment.logBleStatus(SyncLogReceiver.LogLevel.HIGH, "Health api call with info data")
                                                if (bleResponse.statusData is VehicleInfoCommandResponse) {
                                                    // Ignition is sent as 1 only when ignitionStatus
                                                    // equals "ON" exactly, and wheel lock as 1 only when
                                                    // wheelLockStatus equals "LOCKED" exactly. For
                                                    // example, "OFF" and "UNLOCKED" give 0 and 0.
                                                    fragment.viewModel.sendGetStatusPacketAndCheckBikeFault(
                                                        bikeName,
                                                        (bleResponse.statusData as VehicleInfoCommandResponse).statusRawData,
                                                        AppConstants.BikeHealthAction.fault_visibility.action,
                                                        bleResponse.statusData as VehicleInfoCommandResponse,
                                                        if ((bleResponse.statusData as VehicleInfoCommandResponse).ignitionStatus == "ON") 1 else 0,
                                                        if ((bleResponse.statusData as VehicleInfoCommandResponse).wheelLockStatus == "LOCKED") 1 else 0
                                                    ) { response ->
                                                        response.onSuccess { meta ->
                                                            fragment.viewModel.journeyLoaderLiveData.postValue(false)
                                                            // meta is nullable. A null meta gives a null
                                                            // isBikeFaulty, which fails the == true test and is
                                                            // treated as not faulty.
                                                            fragment.logBleStatus(SyncLogReceiver.LogLevel.HIGH, "Health api call response faulty - ${meta?.isBikeFaulty}")
                                                            if (meta?.isBikeFaulty == true) {
                                                                fragment.logBleStatus(SyncLogReceiver.LogLevel.HIGH, "Vehicle detected with fault 2345")
                                                                isFaulty.invoke(true)
                                                                // The health check gives no text of its own, so the
                                                                // fault dialog uses a fixed message. The
                                                                // reconfiguration through isFaulty(true) happens either way.
                                                                fragment.bottomSheetMessageDialog(fragment.getString(app.talvelor.bike.R.string.ltr_vehicle_fault_message), bikeName, true)
                                                            } else {
                                                                isFaulty.invoke(false)
                                                            }
                                                        }
                                                        // A failed health call is treated like a healthy
                                                        // vehicle. The loader is hidden and the attach goes
                                                        // on without BLE.
                                                        if (response.exceptionOrNull() != null) {
                                                            fragment.viewModel.journeyLoaderLiveData.postValue(false)
                                                            isFaulty.invoke(false)
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        LockType.FENG_LOCK -> {
                                            fragment.viewModel.journeyLoaderLiveData.postValue(false)
                                            isFaulty.invoke(false)
                                            fragment.logBleStatus(SyncLogReceiver.LogLevel.CONNECTION, "fault invalid because of lock type")
                                            return@launch
                                        }

                                        LockType.YULU_CONNECT_1X -> {
                                            fragment.viewModel.journeyLoaderLiveData.postValue(false)
                                            isFaulty.invoke(false)
                                            fragment.logBleStatus(SyncLogReceiver.LogLevel.CONNECTION, "fault invalid because of lock type")
                                            return@launch
                                        }

                                        LockType.UNKNOWN -> {
                                            fragment.viewModel.journeyLoaderLiveData.postValue(false)
                                            isFaulty.invoke(false)
                                            fragment.logBleStatus(SyncLogReceiver.LogLevel.CONNECTION, "fault invalid because of lock type")
                                            return@launch
                                        }

                                        else -> {}
                                    }
                                }
                            } else {
                                // attachStep 0 means no fault check was asked for, so the bike
                                // attaches without BLE right away, with no BLE configuration.
                                fragment.attachBikeWithoutBle(bikeName)
                            }
                        } ?: run {
                            // A null lockId lands here. The number in the log text tells this case
                            // apart from a missing bike name.
                            fragment.logBleStatus(SyncLogReceiver.LogLevel.FAILED, "Error in can attach 4387")
                            fragment.bottomSheetMessageDialog(
                                fragment.getString(R.string.something_went_wrong),
                                null,
                                false
                            )
                        }
                    } ?: run {
                        // A null bike_name lands here. No BLE configuration or attach is
                        // attempted.
                        fragment.logBleStatus(SyncLogReceiver.LogLevel.FAILED, "Error in can attach 4392")
                        fragment.bottomSheetMessageDialog(
                            fragment.getString(R.string.something_went_wrong),
                            null,
                            false
                        )
                    }
                }
            }
            // A failed can-attach request shows the exception's own message when it has one.
            // Otherwise it shows the generic error text, and the two cases log different numbers.
            this.exceptionOrNull()?.let {
                it.message?.let {
                    fragment.logBleStatus(SyncLogReceiver.LogLevel.FAILED, "Error in can attach 4398")
                    fragment.bottomSheetMessageDialog(
                        it,
                        null,
                        false
                    )
                } ?: run {
                    fragment.logBleStatus(SyncLogReceiver.LogLevel.FAILED, "Error in can attach 4401")
                    fragment.bottomSheetMessageDialog(
                        fragment.getString(R.string.something_went_wrong),
                        null,
                        false
                    )
                }
            }
        }
    }
}
