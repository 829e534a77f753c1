/*
 * Supplies the app's FirebaseRemoteConfig on demand, reading it from the application singleton on
 * each invoke call.
 */
package app.talvelor.bike.ui.dashboard.qrCode

import app.talvelor.bike.YuluConsumerApplication
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

internal object QrCodeScanFragmentRemoteConfigClosure2 : Function0<FirebaseRemoteConfig> {

	override fun invoke(): FirebaseRemoteConfig =
		YuluConsumerApplication.getInstance().remoteConfig
}
