/*
 * Wraps one deferred action in a Runnable. The constructor stores a selector a and two untyped
 * arguments b and c, and run() switches on a, casts b and c to the types that branch expects, and
 * performs one short step. Those steps include forwarding a media callback, releasing audio or
 * video surfaces, settling a work future, binding camera use cases, or updating map and
 * stored-user state. The instance keeps no state beyond these three fields, so each run acts only
 * on the objects it was handed and on static fields reached through them. The casts are unchecked
 * until run, so a selector paired with the wrong argument types fails with ClassCastException when
 * the task runs, not when it is built.
 */
package androidx.constraintlayout.motion.widget

import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.media.AudioTrack
import android.os.Message
import android.view.Surface
import android.view.View
import androidx.camera.camera2.interop.e
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.impl.ImageAnalysisConfig
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.media3.common.VideoSize
import androidx.media3.common.util.ConditionVariable
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.upstream.b
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$callback$1`
import androidx.room.TransactionExecutor
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo
import androidx.work.ListenableWorker
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.controllers.`ConstraintController$track$1$listener$1`
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.impl.workers.ConstraintTrackingWorkerKt
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.keepAndHasJourney.HasOpenAndKeepResponse
import app.talvelor.bike.models.keepAndHasJourney.HasOpenJourneyResponse
import app.talvelor.bike.models.zonesAndBikesResponse.ZoneDetailV2
import app.talvelor.bike.ui.cameraX.CameraXActivity
import app.talvelor.bike.ui.cameraX.CameraXFragment
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.dashboard.cluster.MyItem
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets.OnRideBSFragment
import app.talvelor.bike.ui.dashboard.destinationsearch.utility.MapDestinationConfirmationUtility
import app.talvelor.bike.ui.dashboard.destinationsearch.utility.MapDrawHelper
import app.talvelor.bike.ui.dashboard.qrCode.QrCodeScanFragment
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.MapAnimator
import com.google.android.gms.maps.model.LatLng
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.mlkit.vision.barcode.BarcodeScanning
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

/**
 * a picks the branch, and b and c are that branch's arguments, whose types differ per branch; the
 * final branch reads only b.
 */
class a(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {
    override fun run() {
        // Assigned only in branch 21; branch 22 shadows it with its own local of the same name.
        val processCameraProvider: ProcessCameraProvider

        when (a) {
            0 -> {
                // b is the transition and c the views it touches.
                val vt = b as ViewTransition
                val set = c as Array<View>
                // A value of -1 disables this step; otherwise every view in c gets
                // System.nanoTime(), taken at the moment each tag is set, stored under the tag key
                // p.
                if (vt.p != -1) {
                    for (view in set) {
                        view.setTag(vt.p, System.nanoTime())
                    }
                }
                // Also skipped at -1, but this step clears the tag keyed by q to null on every
                // view instead of setting it.
                if (vt.q != -1) {
                    for (s in set.indices) {
                        set[s].setTag(vt.q, null)
                    }
                }
                return
            }
            // Passes the typeface in c to the callback's d method and nothing else.
            1 -> {
                (b as ResourcesCompat.FontCallback).d(c as Typeface)
                return
            }
            3 -> {
                // Throws the violation from c on whichever thread runs this task, so it surfaces
                // there; b is not read. FragmentStrictMode.a is evaluated and discarded first.
                val violation = c as Violation
                FragmentStrictMode.a
                throw violation
            }
            4 -> {
                DispatchQueue.a(b as DispatchQueue, c as Runnable)
                return
            }
            5 -> {
                val observer = b as NetworkTypeObserver
                val listener = c as b
                // The value comes from observer.c() at run time, not at the time the task was
                // queued, and is handed straight to the listener in c.
                val type = observer.c()
                listener.a(type)
                return
            }
            6 -> {
                val eventDispatcher = b as AudioRendererEventListener.EventDispatcher
                val str = c as String
                // Util.a is evaluated and discarded, then the string is forwarded through the
                // dispatcher's b listener.
                Util.a
                eventDispatcher.b.f(str)
                return
            }
            7 -> {
                val audioTrack = b as AudioTrack
                val conditionVariable = c as ConditionVariable
                val lock = DefaultAudioSink.g0
                // The flush and release run inside try, so even if either throws, the finally
                // block still calls conditionVariable.b() and updates the shared count.
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    conditionVariable.b()
                    // i0 and h0 are static and shared by every task of this kind, so they are read
                    // and written only under the g0 monitor. The task that brings i0 to zero shuts
                    // h0 down and clears it. For example, with i0 at 2, the first task leaves 1
                    // and the second reaches 0 and does the shutdown.
                    synchronized(DefaultAudioSink.g0) {
                        val remaining = DefaultAudioSink.i0 - 1
                        DefaultAudioSink.i0 = remaining
                        if (remaining == 0) {
                            DefaultAudioSink.h0.shutdown()
                            DefaultAudioSink.h0 = null
                        }
                    }
                }
                return
            }
            // Branches 8, 9 and 10 differ only in the type of c and in which method of
            // eventDispatcher.b receives it; Util.a is evaluated and discarded in each.
            8 -> {
                val eventDispatcher = b as VideoRendererEventListener.EventDispatcher
                val exception = c as Exception
                Util.a
                eventDispatcher.b.m(exception)
                return
            }
            9 -> {
                val eventDispatcher = b as VideoRendererEventListener.EventDispatcher
                val videoSize = c as VideoSize
                Util.a
                eventDispatcher.b.a(videoSize)
                return
            }
            10 -> {
                val eventDispatcher = b as VideoRendererEventListener.EventDispatcher
                val str = c as String
                Util.a
                eventDispatcher.b.e(str)
                return
            }
            11 -> {
                val sphericalGLSurfaceView = b as SphericalGLSurfaceView
                val surfaceTexture = c as SurfaceTexture
                // The old texture and surface are captured before the fields are overwritten, so
                // they can be released after listeners have moved to the new ones.
                val surfaceTexture2 = sphericalGLSurfaceView.g
                val surface = sphericalGLSurfaceView.h
                val surface2 = Surface(surfaceTexture)
                // The new pair is stored on the view before any listener is told, so a listener
                // that reads the view back during the callback sees the new values.
                sphericalGLSurfaceView.g = surfaceTexture
                sphericalGLSurfaceView.h = surface2
                // A CopyOnWriteArrayList iterator works on a snapshot, so listeners added or
                // removed during this pass neither break the loop nor join it.
                val it = (sphericalGLSurfaceView.a as CopyOnWriteArrayList<*>).iterator()
                while (it.hasNext()) {
                    (it.next() as SphericalGLSurfaceView.VideoSurfaceListener).i(surface2)
                }
                // Release comes last, after every listener holds the new surface; if nothing was
                // set before, these are null and are skipped.
                if (surfaceTexture2 != null) {
                    surfaceTexture2.release()
                }
                if (surface != null) {
                    surface.release()
                }
                return
            }
            12 -> {
                ProfileInstallerInitializer.a(
                    b as ProfileInstallerInitializer,
                    c as Context
                )
                return
            }
            13 -> {
                `MultiInstanceInvalidationClient$callback$1`.g1(
                    b as MultiInstanceInvalidationClient,
                    c as Array<String>
                )
                return
            }
            14 -> {
                val runnable = b as Runnable
                TransactionExecutor.a(runnable, c as TransactionExecutor)
                return
            }
            15 -> {
                val windowLayoutChangeCallbackWrapper =
                    b as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper
                val windowLayoutInfo = c as WindowLayoutInfo
                windowLayoutChangeCallbackWrapper.c.accept(windowLayoutInfo)
                return
            }
            16 -> {
                val workerWrapper = b as WorkerWrapper
                val listenableFuture2 = c as ListenableFuture<*>
                // Cancellation flows one way: if workerWrapper.p reports cancelled, the future in
                // c is cancelled with interruption allowed. Otherwise nothing happens here.
                if (workerWrapper.p.isCancelled) {
                    listenableFuture2.cancel(true)
                }
                return
            }
            17 -> {
                val timeLimiter = b as TimeLimiter
                val startStopToken = c as StartStopToken
                (timeLimiter.b as WorkLauncherImpl).b(startStopToken, 3)
                return
            }
            18 -> {
                val listenerList = b as List<ConstraintListener>
                val constraintTracker = c as ConstraintTracker
                // Each listener receives constraintTracker.e as read at its own call. A listener
                // of any other class makes the cast throw, which stops the loop for the rest.
                for (constraintListener in listenerList) {
                    val trackedState = constraintTracker.e
                    (constraintListener as `ConstraintController$track$1$listener$1`).a(trackedState)
                }
                return
            }
            19 -> {
                val workForegroundRunnable = b as WorkForegroundRunnable
                val settableFuture = c as SettableFuture<Any?>
                // When workForegroundRunnable.a is already cancelled, the future in c is cancelled
                // too. Otherwise it is given the result of d.a(), which is computed on this
                // thread.
                if (!workForegroundRunnable.a.isCancelled) {
                    settableFuture.l(workForegroundRunnable.d.a())
                } else {
                    settableFuture.cancel(true)
                }
                return
            }
            20 -> {
                val constraintTrackingWorker = b as ConstraintTrackingWorker
                val listenableFuture = c as ListenableFuture<out ListenableWorker.Result>
                // Flag g is read and future h settled while holding f, so the two stay consistent
                // with any other code that locks f. With g set, h gets a Retry result through j
                // and the future in c is ignored; otherwise c is handed to h.l.
                synchronized(constraintTrackingWorker.f) {
                    if (constraintTrackingWorker.g) {
                        val settableFuture = constraintTrackingWorker.h
                        ConstraintTrackingWorkerKt.a
                        settableFuture.j(ListenableWorker.Result.Retry())
                    } else {
                        constraintTrackingWorker.h.l(listenableFuture)
                    }
                }
                return
            }
            21 -> {
                val listenableFuture = b as ListenableFuture<*>
                val currentCameraXActivity = c as CameraXActivity
                val cameraSelector = currentCameraXActivity.cameraSelector
                // get() blocks until the provider future completes and throws ExecutionException
                // if it failed. It sits outside the try below, so that failure escapes run.
                processCameraProvider = listenableFuture.get() as ProcessCameraProvider
                // Three use cases are built: a preview, an image capture stored on the activity,
                // and an analysis whose analyzer is an e built from selector 17, the activity and
                // a new barcode scanner.
                val preview: Preview = Preview.Builder().c()
                currentCameraXActivity.imageCapture = ImageCapture.Builder().c()
                val barcodeScanner = BarcodeScanning.a()

                val imageAnalysisBuilder = ImageAnalysis.Builder()

                imageAnalysisBuilder.a.I(ImageAnalysisConfig.z, 0)

                val imageAnalysisUseCase: ImageAnalysis = imageAnalysisBuilder.c()
                // The analyzer runs on the activity's main-thread executor.
                imageAnalysisUseCase.A(
                    ContextCompat.getMainExecutor(currentCameraXActivity),
                    e(17, currentCameraXActivity, barcodeScanner)
                )
                // processCameraProvider.d() is called first, then the three use cases are bound
                // one by one to the same owner and selector. If a bind throws, the trace is
                // printed, later binds are skipped, and earlier ones stay as they are.
                try {
                    processCameraProvider.d()
                    processCameraProvider.b(currentCameraXActivity, cameraSelector, preview)
                    processCameraProvider.b(
                        currentCameraXActivity,
                        cameraSelector,
                        currentCameraXActivity.imageCapture
                    )
                    processCameraProvider.b(
                        currentCameraXActivity,
                        cameraSelector,
                        imageAnalysisUseCase
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }
            22 -> {
                val listenableFuture = b as ListenableFuture<*>
                val cameraXFragment = c as CameraXFragment
                // Same sequence as branch 21, but bound to the fragment's view lifecycle owner and
                // selector. Analysis runs on cameraExecutor with an e built from selector 18.
                val processCameraProvider = listenableFuture.get() as ProcessCameraProvider
                val preview: Preview = Preview.Builder().c()
                val fragmentCameraXBinding = cameraXFragment.binding
                // With no binding, previewView is null and the preview is given a null surface
                // provider.
                val previewView = fragmentCameraXBinding?.previewView
                preview.z(previewView?.surfaceProvider)
                cameraXFragment.imageCapture = ImageCapture.Builder().c()
                val barcodeScanner = BarcodeScanning.a()

                val imageAnalysisBuilder = ImageAnalysis.Builder()

                imageAnalysisBuilder.a.I(ImageAnalysisConfig.z, 0)

                val imageAnalysisUseCase: ImageAnalysis = imageAnalysisBuilder.c()
                imageAnalysisUseCase.A(
                    cameraXFragment.cameraExecutor,
                    e(18, cameraXFragment, barcodeScanner)
                )
                try {
                    processCameraProvider.d()
                    processCameraProvider.b(
                        cameraXFragment.viewLifecycleOwner,
                        cameraXFragment.cameraSelector,
                        preview
                    )
                    processCameraProvider.b(
                        cameraXFragment.viewLifecycleOwner,
                        cameraXFragment.cameraSelector,
                        cameraXFragment.imageCapture
                    )
                    processCameraProvider.b(
                        cameraXFragment.viewLifecycleOwner,
                        cameraXFragment.cameraSelector,
                        imageAnalysisUseCase
                    )
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
                return
            }
            23 -> {
                val onRideBSFragment = b as OnRideBSFragment
                val view2 = c as View
                // The view is re-enabled only while the fragment is still added; after detachment
                // the task does nothing.
                if (onRideBSFragment.isAdded) {
                    view2.isEnabled = true
                    return
                }
                return
            }
            24 -> {
                val mapDestinationConfirmationUtility =
                    b as MapDestinationConfirmationUtility
                val latLng = c as LatLng
                val mapDrawHelper = mapDestinationConfirmationUtility.mapDrawHelper
                // Selects a map item at the point in c, tagged DEFAULT and passed false; with no
                // draw helper, the point is dropped.
                if (mapDrawHelper != null) {
                    mapDrawHelper.handleItemSelected(
                        MyItem(latLng.latitude, latLng.longitude),
                        false,
                        "DEFAULT"
                    )
                    return
                }
                return
            }
            25 -> {
                val mapDrawHelper = b as MapDrawHelper
                val latLng2 = c as LatLng
                // The route flag and the current camera target are recorded before the message is
                // posted, on both paths below.
                mapDrawHelper.isRouteActive = true
                mapDrawHelper.pendingLatLng = mapDrawHelper.googleMap.cameraPosition.target
                val message = Message()
                // An unset modeLiveData value is null, which is not equal to true, so it takes the
                // second path. The ride-in-progress key is used only when the value is true and
                // updates are not paused.
                if (mapDrawHelper.modeLiveData.value == true && !mapDrawHelper.isUpdatesPaused) {
                    message.data.putParcelable(
                        "LOAD_ZONES_WHEN_RIDE_IN_PROGRESS",
                        LatLng(latLng2.latitude, latLng2.longitude)
                    )
                    // The actual loading happens wherever mainHandler handles the message; this
                    // task only packs a copy of the point into a fresh Message under one of two
                    // keys.
                    mapDrawHelper.mainHandler.sendMessage(message)
                    return
                }
                // Only this path clears isRouteDrawn and adds SHOW_PROGRESS set to true.
                mapDrawHelper.isRouteDrawn = false
                message.data.putParcelable(
                    "LOAD_ZONES_AND_BIKES_IN_NON_PROGRESS",
                    LatLng(latLng2.latitude, latLng2.longitude)
                )
                message.data.putBoolean("SHOW_PROGRESS", true)
                mapDrawHelper.mainHandler.sendMessage(message)
                return
            }
            // Selects the zone in c with the same DEFAULT tag that branch 24 uses for points.
            26 -> {
                (b as MapDrawHelper).handleZoneSelected(c as ZoneDetailV2, "DEFAULT")
                return
            }
            27 -> {
                val mapDrawHelper = b as MapDrawHelper
                val points = c as ArrayList<LatLng>
                // Any exception from the animator is passed to FirebaseCrashlytics and swallowed,
                // so a failed animation never propagates out of run.
                try {
                    MapAnimator.getInstance()
                        .animateRoute(mapDrawHelper.googleMap, points, mapDrawHelper.isRouteAnimated)
                    return
                } catch (e3: Exception) {
                    FirebaseCrashlytics.a().b(e3)
                    return
                }
            }
            28 -> {
                // The open-journey fields of the response are copied onto the stored user, which
                // is then saved. When there is no open journey, journeyId and bikeId become null
                // and earlier values are cleared.
                val hasOpenAndKeepResponse = b as HasOpenAndKeepResponse
                val user = LocalStorage.getInstance(YuluConsumerApplication.instance)
                    .user
                user.hasOpenAndKeepResponse = hasOpenAndKeepResponse
                val openJourneyResponse: HasOpenJourneyResponse? =
                    hasOpenAndKeepResponse.hasOpenJourneyResponse
                user.journeyId = openJourneyResponse?.journeyId
                val folder: HasOpenJourneyResponse? =
                    hasOpenAndKeepResponse.hasOpenJourneyResponse
                user.bikeId = folder?.bikeId ?: null
                // The save happens before any analytics call, so an exception in the block below
                // does not undo it.
                LocalStorage.getInstance(YuluConsumerApplication.instance).saveUser(user)
                val id = user.id
                // Exceptions from the analytics calls go to FirebaseCrashlytics and are not
                // rethrown. hash_id is sent only when a stored user and its hashId are both
                // present, and each is read again from LocalStorage.
                try {
                    val firebaseAnalytics = YuluConsumerApplication.instance.firebaseAnalytics
                    firebaseAnalytics.a.zzd(id)
                    if (LocalStorage.getInstance(YuluConsumerApplication.instance).user != null) {
                        if (LocalStorage.getInstance(YuluConsumerApplication.instance).user.hashId != null) {
                            YuluConsumerApplication.instance.firebaseAnalytics.a.zzb(
                                "hash_id",
                                LocalStorage.getInstance(
                                    YuluConsumerApplication.instance
                                ).user.hashId
                            )
                            return
                        }
                        return
                    }
                    return
                } catch (e4: Exception) {
                    FirebaseCrashlytics.a().b(e4)
                    return
                }
            }
            else -> {
                // Reached for selector 2 and for any selector not listed above; c is never read.
                val qrCodeScanFragment = b as QrCodeScanFragment
                // The disconnect comes before any event is logged or the view state changes.
                qrCodeScanFragment.disconnectBle()
                if (null == "SCAN_FAILED") {
                    qrCodeScanFragment.logEvent("BLE-DISCONNECT-ON-SCAN-FAIL")
                } else if (null == "BLE_TIMEOUT") {
                    qrCodeScanFragment.logEvent("BLE-DISCONNECT-ON-TIME-OUT")
                } else {
                    qrCodeScanFragment.logEvent("SR_BLE-FAILED-TO-CONNECT")
                }
                val fragmentQrCodeScanBinding = qrCodeScanFragment.binding
                // binding is dereferenced with !!, so this branch throws NullPointerException if
                // it runs after the fragment's binding has been cleared.
                if (fragmentQrCodeScanBinding!!.scannerView != null) {
                    val actionsActivity = qrCodeScanFragment.activity as ActionsActivity?
                    if (actionsActivity != null && !actionsActivity.isPaused) {
                        val currentBinding =
                            qrCodeScanFragment.binding
                        val scannerView =
                            currentBinding!!.scannerView
                        qrCodeScanFragment.setViewState(scannerView, false)
                        return
                    }
                    val currentBinding = qrCodeScanFragment.binding
                    val scannerView = currentBinding!!.scannerView
                    qrCodeScanFragment.setViewState(scannerView, false)
                    return
                }
                return
            }
        }
    }
}
