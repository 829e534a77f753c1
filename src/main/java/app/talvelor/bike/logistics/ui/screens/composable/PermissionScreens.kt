/*
 * Runs a step-by-step permission onboarding flow. A list of permission entries chosen by Android
 * version is checked in order, and the first entry not yet granted becomes the current step on
 * screen. Each time the host lifecycle resumes, the list is re-scanned with isPermissionGranted;
 * once every entry passes, the home activity is started and the current one finished. Two
 * runtime-permission launchers and one activity-for-result launcher are handed to the body
 * composable, and their result handlers receive the shared index state. isPermissionGranted gives
 * special handling to the location entry, the overlay settings action and the extra overlay key;
 * every other key is a plain runtime-permission check.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.ui.activites.LogisticsHomeActivity
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.permissions.PermissionData
import java.lang.reflect.Method

/**
 * The navigation controller parameter is not read in this body; routing away from the flow goes
 * through startActivity and finish.
 */
@Composable
fun PermissionScreens(controller: NavController, viewModel: LogisticsSharedViewModel) {
    // Preparing permission list as per android version.
    val permissionsList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        // API 34 and up has five steps. List order is step order, because the resume scan picks
        // the first entry that fails isPermissionGranted.
        listOf(
            PermissionData(
                Manifest.permission.ACCESS_FINE_LOCATION,
                description = "Background location access is used for the Earn With Yulu feature and activates only when you toggle On Duty." +
                        "This permission is essential for seamless delivery operations, enabling efficient task assignment, navigation, and real-time progress tracking. " +
                        "Your location data may also be securely shared with end customers for live delivery updates, including tracking and estimated arrival times, to enhance transparency and improve the delivery experience."
            ),
            PermissionData(
                Manifest.permission.POST_NOTIFICATIONS,
                description = "Enable notifications to stay informed about new order requests, updates, and important messages. " +
                        "Notifications ensure you never miss a task, allowing you to manage your deliveries efficiently and improve your earnings."
            ),
            PermissionData(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                description = "Allow this app to display order alerts over other apps. " +
                        "This feature ensures you see new order requests immediately, even when using other apps, so you can quickly accept and start deliveries."
            ),
            PermissionData(
                Manifest.permission.FOREGROUND_SERVICE_LOCATION,
                description = "To efficiently assign orders and provide accurate delivery estimates, \" +\n" +
                        "                        \"this app uses your location in the background. \" +\n" +
                        "                        \"This allows us to find the nearest available driver and minimize delivery times, \" +\n" +
                        "                        \"ensuring a smooth and timely experience for both you and your customers."
            ),
            PermissionData(
                "EXTRA_OVERLAY_PERMISSION",
                description = "Allow this app to display order alerts over other apps. " +
                        "This feature ensures you see new order requests immediately, even when using other apps, so you can quickly accept and start deliveries."
            ),
        )
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // API 33 has the same steps minus FOREGROUND_SERVICE_LOCATION, which only exists from API
        // 34.
        listOf(
            PermissionData(
                Manifest.permission.ACCESS_FINE_LOCATION,
                description = "Background location access is used for the Earn With Yulu feature and activates only when you toggle On Duty." +
                        "This permission is essential for seamless delivery operations, enabling efficient task assignment, navigation, and real-time progress tracking. " +
                        "Your location data may also be securely shared with end customers for live delivery updates, including tracking and estimated arrival times, to enhance transparency and improve the delivery experience."
            ),
            PermissionData(
                Manifest.permission.POST_NOTIFICATIONS,
                description = "Enable notifications to stay informed about new order requests, updates, and important messages. " +
                        "Notifications ensure you never miss a task, allowing you to manage your deliveries efficiently and improve your earnings."
            ),
            PermissionData(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                description = "Allow this app to display order alerts over other apps. " +
                        "This feature ensures you see new order requests immediately, even when using other apps, so you can quickly accept and start deliveries."
            ),
            PermissionData(
                "EXTRA_OVERLAY_PERMISSION",
                description = "Allow this app to display order alerts over other apps. " +
                        "This feature ensures you see new order requests immediately, even when using other apps, so you can quickly accept and start deliveries."
            ),
        )
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // API 23 to 32 drops POST_NOTIFICATIONS, which is not a runtime permission before API 33.
        listOf(
            PermissionData(
                Manifest.permission.ACCESS_FINE_LOCATION,
                description = "Background location access is used for the Earn With Yulu feature and activates only when you toggle On Duty." +
                        "This permission is essential for seamless delivery operations, enabling efficient task assignment, navigation, and real-time progress tracking. " +
                        "Your location data may also be securely shared with end customers for live delivery updates, including tracking and estimated arrival times, to enhance transparency and improve the delivery experience."
            ),
            PermissionData(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                description = "Allow this app to display order alerts over other apps. " +
                        "This feature ensures you see new order requests immediately, even when using other apps, so you can quickly accept and start deliveries."
            ),
            PermissionData(
                "EXTRA_OVERLAY_PERMISSION",
                description = "Allow this app to display order alerts over other apps. " +
                        "This feature ensures you see new order requests immediately, even when using other apps, so you can quickly accept and start deliveries."
            ),
        )
    } else {
        // Below API 23 only location and the extra overlay key remain; isPermissionGranted reports
        // the overlay settings action as granted there anyway.
        listOf(
            PermissionData(
                Manifest.permission.ACCESS_FINE_LOCATION,
                description = "Background location access is used for the Earn With Yulu feature and activates only when you toggle On Duty." +
                        "This permission is essential for seamless delivery operations, enabling efficient task assignment, navigation, and real-time progress tracking. " +
                        "Your location data may also be securely shared with end customers for live delivery updates, including tracking and estimated arrival times, to enhance transparency and improve the delivery experience."
            ),
            PermissionData(
                "EXTRA_OVERLAY_PERMISSION",
                description = "Allow this app to display order alerts over other apps. " +
                        "This feature ensures you see new order requests immediately, even when using other apps, so you can quickly accept and start deliveries."
            ),
        )
    }
    // Null when the composition's context is not an Activity; finish and the rationale check are
    // then skipped.
    val activity = LocalContext.current as? Activity
    val context = LocalContext.current
    // -1 means no step has been chosen yet. getOrNull(-1) is null, so no current permission exists
    // until the first ON_RESUME scan runs.
    val currentPermissionIndex = remember { mutableIntStateOf(-1) } // Track the current permission index
    // Built on every recomposition; it is only fired when the scan finds no missing entry.
    val homeScreenIntent = Intent(activity, LogisticsHomeActivity::class.java)
    val showSettingsButton = remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()
    // Text holder passed to the effect closure and the body, which fill and read it.
    val permission_text = remember { mutableStateOf("") }
    // A plain remembered list that starts with one empty string, not a snapshot state list, so
    // writes to it are not observed by Compose.
    val description = remember { mutableListOf("") }
    // State mirror of the view model's ready flow, passed through to the body.
    val isReady = Utility.collectAsMutableState(viewModel.readyState)
    val lifecycleOwner = LocalLifecycleOwner.current

    DisposableEffect(lifecycleOwner) {
        // On every resume, jump to the first permission that is still missing, or go home when all are granted.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Raised for the span of the synchronous scan and cleared at its end, so observers
                // of the flag see the check as in progress.
                viewModel.isCheckingPermissions.value = true
                // Example on API 33: location granted and visited, notifications denied, gives
                // index 1, so the notification step is shown.
                val index = permissionsList.indexOfFirst { !isPermissionGranted(context, it.permission, viewModel) }
                // -1 here means every entry passed, including the view-model and AppOps checks
                // inside isPermissionGranted.
                if (index == -1) {
                    context.startActivity(homeScreenIntent)
                    activity?.finish()
                } else {
                    // Writing the index state triggers recomposition, which recomputes
                    // currentPermission from the list below.
                    currentPermissionIndex.intValue = index
                    val permission = permissionsList[currentPermissionIndex.intValue]
                    if (activity != null) {
                        // The result also feeds the LaunchedEffect keys, so a change restarts that
                        // effect.
                        showSettingsButton.value = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.permission)
                    }
                }
                viewModel.isCheckingPermissions.value = false
            }
        }
        // Registered once per lifecycle owner; a new owner disposes this effect and registers a
        // fresh observer.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops resume scans from touching state after this
        // composable leaves the composition.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Null while the index is -1 or out of range.
    val currentPermission = permissionsList.getOrNull(currentPermissionIndex.intValue)

    // Keys are the current entry and the settings flag. The third argument is the suspend block,
    // so the closure reruns with the text, description and flag holders whenever either key
    // changes.
    LaunchedEffect(
        currentPermission,
        showSettingsButton.value,
        PermissionScreensPermissionScreensClosure2(currentPermission, viewModel, permission_text, description, showSettingsButton)
    )

    // Back finishes the activity instead of popping navigation, so the user cannot step back
    // through earlier permission steps.
    BackHandler { activity?.finish() }

    // Launchers
    val locationLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        LocationPermissionResult(viewModel, permissionsList, context, activity, currentPermission, currentPermissionIndex).invoke(isGranted)
    }

    // Same contract as the location launcher but routed to the notification handler.
    val notificationPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        NotificationPermissionResult(permissionsList, context, activity, currentPermission, viewModel, currentPermissionIndex).invoke(isGranted)
    }

    // Overlay access is granted on a settings screen, not in a runtime dialog, so this launcher
    // starts an activity and hands the raw ActivityResult to its handler.
    val overlayPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        OverlayPermissionResult(activity, permissionsList, context, viewModel, currentPermissionIndex).invoke(activityResult)
    }

    // The body receives every state holder and all three launchers plus the scaffold padding; the
    // top bar only needs the activity.
    Scaffold(
        topBar = { PermissionScreensPermissionScreensClosure4(activity).invoke() },
        content = { PermissionScreensBody(
                scrollState,
                isReady,
                permission_text,
                currentPermission,
                description,
                showSettingsButton,
                context,
                viewModel,
                activity,
                locationLauncher,
                notificationPermissionLauncher,
                overlayPermissionLauncher
            ).invoke(it) }
    )
}

@Composable
fun Steps(steps: List<String>) {
    // Height is capped at 500 dp, so a long step list scrolls inside its own lazy column instead
    // of growing without limit.
    LazyColumn(modifier = Modifier.heightIn(max = 500.dp), content = PermissionScreensStepsClosure(steps))
}

/**
 * Maps each list key to the check that decides whether its step is done. Keys matched by a branch
 * never reach the generic runtime-permission check.
 */
fun isPermissionGranted(context: Context, permission: String, model: LogisticsSharedViewModel): Boolean = when {

    // Location needs both the system grant and the view model's visited flag. Example: granted but
    // not yet visited returns false, so the location step is shown again.
    permission == Manifest.permission.ACCESS_FINE_LOCATION -> {
        val isPermissionGranted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        if (isPermissionGranted) {
            model.isLocationScreenVisited()
        } else {
            false
        }
    }

    // An app-defined key, not a platform permission, so it is answered through AppOps instead of
    // checkSelfPermission.
    permission == "EXTRA_OVERLAY_PERMISSION" -> {
        try {
            val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as android.app.AppOpsManager
            // The reflective lookup runs only while the file-level cache is null; the first
            // success is stored and reused on every later call.
            val checkOp = checkOpNoThrowMethod
                ?: android.app.AppOpsManager::class.java.getMethod(
                    "checkOpNoThrow",
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java
                ).also { checkOpNoThrowMethod = it }

            // Called with the numeric op as written, this process's uid and the app package; the
            // boxed result is cast to Int.
            val mode = checkOp.invoke(
                appOpsManager,
                10021,
                Process.myUid(),
                context.packageName
            ) as Int

            // Only MODE_ALLOWED counts as granted; every other mode keeps the step open.
            mode == android.app.AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            e.toString()
            // Any failure, whether a missing method, a failed cast or an invocation error, reports
            // the step as granted, so the scan moves past it.
            true
        }
    }

    // The settings action string serves as the key for the standard overlay check.
    permission == Settings.ACTION_MANAGE_OVERLAY_PERMISSION -> {
        // canDrawOverlays exists from API 23; below that the branch answers true without a check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(context)
        } else {
            true
        }
    }

    else -> ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}

/**
 * Null until the first successful lookup in isPermissionGranted fills it.
 */
private var checkOpNoThrowMethod: Method? = null
