/*
 * Reacts to camera state changes by registering the fragment's light-sensor listener once the
 * camera is open, but only on cameras that have a flash unit.
 */
package app.talvelor.bike.ui.dashboard.qrCode

import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.camera.core.CameraState

internal class QrCodeScanFragmentStartCameraClosure1x2(
	private val fragment: QrCodeScanFragment
) : Function1<CameraState, Unit> {

	override fun invoke(cameraState: CameraState) {
		// Registration is skipped if a listener is already registered, if sensorListener is set,
		// or if no SensorManager exists.
		if (fragment.camera!!.cameraInfo.hasFlashUnit() && cameraState.type == CameraState.Type.OPEN && !fragment.sensorRegistered
			&& !fragment.sensorRegistered && fragment.sensorListener == null && fragment.sensorManager.value != null
		) {
			val sensor = fragment.sensorManager.value?.getDefaultSensor(Sensor.TYPE_LIGHT)
			// A device without a light sensor gets no listener.
			if (sensor != null) {
				fragment.sensorManager.value?.registerListener(
					fragment.sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL
				)
			}
		}
	}
}
