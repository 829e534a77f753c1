/*
 * Mirrors the torch state in the torch button, switching between a white icon on a blue background
 * when on and the plain icon on a white background when off.
 */
package app.talvelor.bike.ui.dashboard.qrCode

import androidx.camera.core.TorchState
import app.talvelor.bike.R

internal class QrCodeScanFragmentStartCameraClosure1x1(
	private val fragment: QrCodeScanFragment
) : Function1<Int?, Unit> {

	override fun invoke(integer: Int?) {
		// Only TorchState.ON counts as on; null or any other value counts as off.
		fragment.torchOn = integer == TorchState.ON
		if (fragment.torchOn) {
			fragment.binding!!.btnTorch.setCompoundDrawablesWithIntrinsicBounds(
				R.drawable.ic_qr_torch_white, 0, 0, 0
			)
			fragment.binding!!.btnTorch.setBackgroundResource(R.drawable.ic_app_blue_default_corner_back)
		} else {
			fragment.binding!!.btnTorch.setCompoundDrawablesWithIntrinsicBounds(
				R.drawable.ic_qr_torch, 0, 0, 0
			)
			fragment.binding!!.btnTorch.setBackgroundResource(R.drawable.ic_app_white_default_corner_back)
		}
	}
}
