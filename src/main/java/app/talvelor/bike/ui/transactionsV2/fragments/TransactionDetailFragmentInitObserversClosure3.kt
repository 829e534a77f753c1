/*
 * Takes a downloaded ResponseBody, stores it on the fragment, then either saves it to a file or,
 * when the storage permission is missing, sets the view model's loading flag to false and requests
 * the permission. Exceptions are sent to Crashlytics instead of propagating.
 */
package app.talvelor.bike.ui.transactionsV2.fragments

import android.Manifest
import android.os.Build

import app.talvelor.bike.permissionHandler.PermissionsHelper
import app.talvelor.bike.ui.transactionsV2.viewModels.TransactionDetailViewModel

import com.google.firebase.crashlytics.FirebaseCrashlytics

import okhttp3.ResponseBody

internal class TransactionDetailFragmentInitObserversClosure3(
    val transactionDetailFragment: TransactionDetailFragment
) : Function1<ResponseBody, Unit> {
    override fun invoke(it: ResponseBody) {
        // saveResponseBodyToFile takes no argument, so the body is stored on the fragment before
        // any branch runs.
        transactionDetailFragment.responseBody = it
        try {
            val activity = transactionDetailFragment.requireActivity()
            // The storage permission is only needed at runtime on API 23 to 29
            val hasRequiredPermission =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
                    // For example, on API 30 or above this check is skipped and the save runs
                    // directly.
                    PermissionsHelper.isPermissionGranted(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                else true
            if (hasRequiredPermission)
                transactionDetailFragment.saveResponseBodyToFile()
            else {
                (transactionDetailFragment.getViewModel() as TransactionDetailViewModel).loadingLiveData.postValue(
                    false
                )
                transactionDetailFragment.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE, null)
            }
        } catch (e: Exception) {
            // This includes the IllegalStateException that requireActivity throws when the
            // fragment has no activity; in that case nothing is saved.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
