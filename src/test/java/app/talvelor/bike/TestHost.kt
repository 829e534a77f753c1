package app.talvelor.bike

import android.content.ContentProvider
import android.Manifest
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.bluetooth.BluetoothManager
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.talvelor.bike.ui.rentaloffline.FakeAndroidKeyStore
import app.talvelor.bike.util.LocalStorage
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.server.StandInServer
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * What the Android host does when the app's process starts and Robolectric doesn't: it names the
 * app's process, creates the content providers that the manifest declares (androidx.startup's initializers, Picasso's
 * context), and a device has an ANDROID_ID, a key store ("AndroidKeyStore") and, online, a default
 * network with internet that is validated, Bluetooth on, its location on with a GPS fix where the rider stands
 * (the location, nearby-devices and notification permissions granted, as the rider did at the first start). Retrofit runs its callbacks on the main thread, as it
 * does on Android. Also starts a fresh stand-in server, which the app's base URL (getProdUrl)
 * points at.
 */
object TestHost {
    /** Where the rider stands: the GPS fix that the device has at the start. */
    const val RIDER_LATITUDE = 12.9716
    const val RIDER_LONGITUDE = 77.5946

    /** The network callbacks told already that the device is online. */
    private val told = java.util.Collections.newSetFromMap(java.util.WeakHashMap<ConnectivityManager.NetworkCallback, Boolean>())

    fun start(): StandInServer {
        told.clear()
        // what an earlier test's late work put back into the app's storage is not this process's
        LocalStorage::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // ButterKnife takes clicks again once its main-thread re-enable runs, which an earlier test's end may have cleared
        Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled").apply { isAccessible = true }.set(null, true)
        androidRetrofit()
        // a device draws a frame each 16 ms of its clock, so that an endless animation (a looping
        // Lottie on the home) runs as time passes instead of frame after frame at one instant
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        freshFrames()
        val app = RuntimeEnvironment.getApplication()
        // Android names the app's process after its package (WorkManager runs its work only in that process)
        app.applicationInfo.processName = app.packageName
        // a new process has no WorkManager yet: it starts on demand with the Application's configuration
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
        for (provider in providers.orEmpty()) {
            // a test that started WorkManager itself: the startup provider would start it twice
            if (provider.name == InitializationProvider::class.java.name && WorkManager.isInitialized()) continue
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
        }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        FakeAndroidKeyStore.install()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
        val locationManager = app.getSystemService(LocationManager::class.java)!!
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        fix(RIDER_LATITUDE, RIDER_LONGITUDE)
        return StandInServer.start()
    }

    /** The phone has Bluetooth LE (a Bluetooth service of the app stops itself on a phone without). */
    fun bluetoothLe() = shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)

    /**
     * The device hands a started service or a broadcast the intent as it was sent (Android parcels
     * it; Robolectric keeps the sender's object, which the app's services go on changing). A test
     * whose services run (runServices) names it in its @Config.
     */
    @Implements(className = "android.app.ContextImpl")
    class SentIntents : ShadowContextImpl() {
        @Implementation
        override fun startService(service: Intent?): ComponentName? = super.startService(Intent(service))

        @Implementation
        override fun sendBroadcast(intent: Intent?) = super.sendBroadcast(Intent(intent))
    }

    /**
     * The services that the app starts run, as the device runs them (Robolectric only records the
     * start): one instance a service, created on its first start, destroyed once stopped.
     */
    private val services = mutableMapOf<String, ServiceController<out Service>>()

    @Suppress("UNCHECKED_CAST")
    fun runServices() {
        val app = RuntimeEnvironment.getApplication()
        services.entries.removeIf { (_, c) -> shadowOf(c.get()).isStoppedBySelf.also { if (it) c.destroy() } }
        while (true) {
            val stopped = shadowOf(app).nextStoppedService ?: break
            services.remove(stopped.component!!.className)?.destroy()
        }
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            val name = intent.component!!.className
            val service = services.getOrPut(name) { Robolectric.buildService(Class.forName(name) as Class<Service>).create() }
            service.get().onStartCommand(intent, 0, 1)
        }
    }

    /** The process ends: the running services are destroyed. */
    fun stopServices() {
        services.values.forEach { it.destroy() }
        services.clear()
    }

    /** The device's GPS gives a fix where the rider stands now. */
    fun fix(latitude: Double, longitude: Double) {
        val locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)!!
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; accuracy = 5f
            time = System.currentTimeMillis(); elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
        })
    }

    /**
     * A device tells a network callback, as it registers, of the network that is up (onAvailable);
     * Robolectric only keeps the callback. Each callback registered since is told once.
     */
    fun announceNetwork() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork ?: return
        shadowOf(connectivity).networkCallbacks.filter { told.add(it) }.forEach { it.onAvailable(network) }
    }

    /**
     * A new process starts with nothing waiting for a frame. Robolectric keeps the main thread's
     * Choreographer, animation handler and Compose's main dispatcher from one test to the next, and
     * drops their queued frames: what an earlier test's endless animation left waiting is let go, so
     * that frames come again.
     */
    private fun freshFrames() {
        fun field(cls: Class<*>, name: String) = cls.getDeclaredField(name).apply { isAccessible = true }
        val compose = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (choreographer in setOf(Choreographer.getInstance(), compose.choreographer)) {
            field(Choreographer::class.java, "mFrameScheduled").setBoolean(choreographer, false)
        }
        (field(Class.forName("android.animation.AnimationHandler"), "sAnimatorHandler").get(null) as ThreadLocal<*>).remove()
        field(AndroidUiDispatcher::class.java, "scheduledTrampolineDispatch").setBoolean(compose, false)
        field(AndroidUiDispatcher::class.java, "scheduledFrameDispatch").setBoolean(compose, false)
        if ((field(AndroidUiDispatcher::class.java, "toRunOnFrame").get(compose) as List<*>).isNotEmpty()) {
            field(AndroidUiDispatcher::class.java, "scheduledFrameDispatch").setBoolean(compose, true)
            compose.choreographer.postFrameCallback(field(AndroidUiDispatcher::class.java, "dispatchCallback").get(compose) as Choreographer.FrameCallback)
        }
        compose.dispatch(EmptyCoroutineContext, Runnable {})
    }

    /**
     * Retrofit picks its platform once, by the VM's name: on Android ("Dalvik") it delivers enqueue()
     * callbacks on the main thread. The host's VM is named otherwise, so Retrofit is set up under
     * Android's name before the app first uses it.
     */
    private fun androidRetrofit() {
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform", true, TestHost::class.java.classLoader)
        } finally {
            System.setProperty("java.vm.name", vm)
        }
    }

    /**
     * The app's static singletons outlive a test's Application (a device has one per process): they
     * are let go after each test, so that the next Application starts them again.
     */
    fun resetAppSingletons() {
        for ((cls, field) in listOf(
            "com.yariksoffice.lingver.Lingver" to "instance", "app.talvelor.bike.util.LocalStorage" to "instance",
            "app.talvelor.bike.ui.locationService.LocationHelper" to "instance", "app.talvelor.bike.roomDb.AppDatabase" to "instance",
            "app.talvelor.bike.yuluSyncBle.YuluSyncAsyncV2" to "instance",
        )) Class.forName(cls).getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        // process-wide flags that a new process starts without
        app.talvelor.bike.retrofit.ActivityLaunchTracker.launched = false
        app.talvelor.bike.util.KotlinUtility.isLocationEnabled = false
        app.talvelor.bike.util.KotlinUtility.eventQueue.clear()
        // the payment gateway's side (the stand-in's payments and a payNext not used) is not the next test's
        val checkout = Class.forName("com.razorpay.Checkout")
        (checkout.getDeclaredField("PAYMENTS").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        (checkout.getDeclaredField("PAY_NEXT").apply { isAccessible = true }.get(null) as java.util.concurrent.atomic.AtomicBoolean).set(false)
    }

    /**
     * The device's geocoder (a test's @Config names it): a phone looks up the address of a place;
     * this one knows the places where the tests' riders stand and answers the nearest within 2 km,
     * else no address.
     */
    @Implements(Geocoder::class)
    class Geocoding {
        private val places = listOf(
            Triple(RIDER_LATITUDE, RIDER_LONGITUDE, listOf("Mahatma Gandhi Road, MG Road, Bengaluru, Karnataka 560001, India", "MG Road")),
            Triple(12.9352, 77.6245, listOf("80 Feet Road, Koramangala 5th Block, Bengaluru, Karnataka 560095, India", "Koramangala")),
        )

        @Implementation
        protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
            val distance = FloatArray(1)
            return places.filter { (lat, lng) -> Location.distanceBetween(latitude, longitude, lat, lng, distance); distance[0] < 2000 }
                .sortedBy { (lat, lng) -> Location.distanceBetween(latitude, longitude, lat, lng, distance); distance[0] }
                .take(maxResults).map { (lat, lng, names) ->
                    Address(java.util.Locale.getDefault()).apply {
                        setAddressLine(0, names[0]); subLocality = names[1]; locality = "Bengaluru"; this.latitude = lat; this.longitude = lng
                    }
                }
        }
    }
}
