/*
 * The activity and the CameraXFragment it adds share no state but the fragment result. The
 * fragment posts its code under CameraXFragment.RESULT_KEY, and the listener set in onCreate turns
 * it into this activity's result. On a first creation, the camera permission decides whether the
 * fragment is added at once or only after the permission dialog answers.
 */
package app.talvelor.bike.ui.cameraX

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import app.talvelor.bike.databinding.ActivityCameraXactivityBinding

/**
 * Full-screen scanner: asks for [REQUIRED_PERMISSIONS], then shows [CameraXFragment] in
 * camera_container. The first code the fragment reads is returned as RESULT_OK with the extra
 * [EXTRA_CODE]; a refused permission finishes with RESULT_CANCELED.
 */
class CameraXActivity : AppCompatActivity() {

    companion object {
        @JvmField
        val REQUIRED_PERMISSIONS: Array<String> = arrayOf(Manifest.permission.CAMERA)

        const val EXTRA_CODE = "code"
    }

    @JvmField
    var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    @JvmField
    var imageCapture: ImageCapture? = null

    private lateinit var binding: ActivityCameraXactivityBinding

    /**
     * Registered as a property so the launcher exists before the activity starts.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            if (granted.values.all { it }) {
                showCamera()
            } else {
                setResult(RESULT_CANCELED)
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraXactivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Set on every creation, before the saved-state return below, so a recreated activity
        // still hears the restored fragment. The listener is bound to this activity's lifecycle.
        supportFragmentManager.setFragmentResultListener(CameraXFragment.RESULT_KEY, this) { _, result ->
            setResult(RESULT_OK, Intent().putExtra(EXTRA_CODE, result.getString(CameraXFragment.RESULT_CODE)))
            finish()
        }
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // or asking for the permission again would repeat work already done.
        if (savedInstanceState != null) return
        if (allPermissionsGranted()) {
            showCamera()
        } else {
            permissionLauncher.launch(REQUIRED_PERMISSIONS)
        }
    }

    private fun allPermissionsGranted(): Boolean = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }

    private fun showCamera() {
        // Keeps a second fragment out of the container.
        if (supportFragmentManager.findFragmentById(binding.cameraContainer.id) != null) return
        val fragment = CameraXFragment()
        fragment.cameraSelector = cameraSelector
        supportFragmentManager.beginTransaction()
            .replace(binding.cameraContainer.id, fragment)
            .commit()
    }
}
