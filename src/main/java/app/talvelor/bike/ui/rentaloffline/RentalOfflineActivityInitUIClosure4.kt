/*
 * Handles a server-down status result on the offline rental screen by either leaving for the
 * actions screen, sending a vehicle command, or restarting at the splash screen. An error result,
 * or an offline result while the server-down button is disabled, clears the registration
 * preferences inside the closeBle callback and then restarts the task on the actions screen with
 * the server-down fragment requested. An offline result with the button enabled picks its action
 * from the activity's vehicle mode. A not-offline result first uploads any stored downtime events,
 * then restarts at the splash screen.
 */
package app.talvelor.bike.ui.rentaloffline

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.models.serverDown.RentalServerDownResponse
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.splash.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class RentalOfflineActivityInitUIClosure4(private val owner: RentalOfflineActivity) : (RentalServerDownResponse) -> Unit {
    override fun invoke(serverDownResponseModel: RentalServerDownResponse) {
        // The error check comes first, so an error result never reaches the offline checks below,
        // whatever its offline flag says.
        if (serverDownResponseModel.isError) {
            owner.yuluSyncAsync!!.closeBle {
                // Clearing the preferences and navigating happen only inside the closeBle
                // callback, not directly in this method.
                val editor = owner.viewModel.localStorage.regPrefs.edit()
                editor.clear()
                editor.apply()
                val intent = Intent(YuluConsumerApplication.getInstance(), ActionsActivity::class.java)
                // CLEAR_TASK together with NEW_TASK removes the whole back stack, so this screen
                // cannot be returned to.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("OPEN_FRAG", FragmentConstants.serverDownDialogFragmentName)
                owner.startActivity(intent)
                owner.finish()
            }
        } else if (serverDownResponseModel.serverDownResponseModel?.offline == true && owner.serverDownButtonEnabled) {
            owner.lifecycleScope.launch(Dispatchers.Main) {
                // For example, a RIDE vehicle gets a lock command and a PARK vehicle gets an
                // unlock command. NA and SWAP only send a status command, and any other mode does
                // nothing.
                when (owner.vehicleMode) {
                    AppConstants.VehicleMode.NA -> {
                        owner.unlockProgress(true)
                        owner.sendStatusCommand()
                    }
                    AppConstants.VehicleMode.RIDE -> {
                        // The command runs in a separate IO coroutine, while progress is switched
                        // on at once on Main, so progress can appear before the command starts.
                        owner.lifecycleScope.launch(Dispatchers.IO, block = RentalOfflineActivitySendLockCommandClosure(owner))
                        owner.unlockProgress(true)
                    }
                    AppConstants.VehicleMode.PARK -> {
                        owner.lifecycleScope.launch(Dispatchers.IO, block = RentalOfflineActivitySendUnlockCommandClosure(owner))
                        owner.unlockProgress(true)
                    }
                    AppConstants.VehicleMode.SWAP -> {
                        owner.sendStatusCommand()
                    }
                    else -> {}
                }
            }
        } else if (serverDownResponseModel.serverDownResponseModel?.offline == true && !owner.serverDownButtonEnabled) {
            // This is the same exit as the error branch, taken when the server is offline but the
            // server-down button is disabled.
            owner.yuluSyncAsync!!.closeBle {
                val editor = owner.viewModel.localStorage.regPrefs.edit()
                editor.clear()
                editor.apply()
                val intent = Intent(YuluConsumerApplication.getInstance(), ActionsActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("OPEN_FRAG", FragmentConstants.serverDownDialogFragmentName)
                owner.startActivity(intent)
                owner.finish()
            }
        } else if (serverDownResponseModel.serverDownResponseModel?.offline == false) {
            //when users server is not down and there is some pending event
            val list = owner.localStorage!!.downtimeEventList
            if (list.isNotEmpty()) {
                val viewModel = owner.viewModel
                // Upload runs in the view model scope so it is not cancelled when this activity
                // finishes; it drops the stored events once the server took them.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = RentalOfflineViewModelSendServerDownEventsClosure(list, viewModel))
                // The exit does not wait for the upload to finish. After a fixed 1000 ms delay it
                // switches to Main and leaves, whether or not the upload is done.
                owner.lifecycleScope.launch(Dispatchers.IO) {
                    // Delay for 1 second
                    delay(1000)
                    withContext(Dispatchers.Main) {
                        owner.yuluSyncAsync!!.closeBle {
                            val intent = Intent(owner.application, SplashActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                            owner.startActivity(intent)
                            owner.finish()
                        }
                    }
                }
            }else{
                    // With no pending events, the exit to the splash screen happens right away.
                    owner.yuluSyncAsync!!.closeBle {
                        val intent = Intent(owner.application, SplashActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        owner.startActivity(intent)
                        owner.finish()
                    }

            }
        } else { // no server down model, redirect to the actions screen
            // Reached when there is no server-down model or its offline flag is null. Unlike the
            // other actions-screen exits, it neither closes BLE nor clears the registration
            // preferences.
            val intent = Intent(YuluConsumerApplication.getInstance(), ActionsActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("OPEN_FRAG", FragmentConstants.serverDownDialogFragmentName)
            owner.startActivity(intent)
            owner.finish()
        }
    }
}
