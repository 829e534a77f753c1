/*
 * Drives a form for reporting a zone issue: the user checks an issue chip, writes a description,
 * confirms email and location, and attaches up to four images. To attach an image, the chooser
 * dialog reports camera or gallery, and the matching method launches the cropper through
 * cropActivityLauncher. The cropped result is then compressed and uploaded on an IO coroutine, and
 * its callback appends the returned URL to imagePaths. imagePaths is the list the adapter
 * displays, so each change to it here is followed by notifyDataSetChanged. binding and
 * imagesAdapter are set in createView and initViews, which must run before any upload reply
 * arrives.
 */
package app.talvelor.bike.ui.helpAndSupport.fragments

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.talvelor.bike.R
import app.talvelor.bike.base.BaseFragment
import app.talvelor.bike.databinding.FragmentYuluZoneIssueBinding
import app.talvelor.bike.interfaces.Listener
import app.talvelor.bike.interfaces.OnAddedImagesClickListener
import app.talvelor.bike.interfaces.OnImageOptionSelectListener
import app.talvelor.bike.ui.cropper.CropImage
import app.talvelor.bike.ui.cropper.CropImageView
import app.talvelor.bike.ui.dialog.ImageUploadOptionDialog
import app.talvelor.bike.ui.helpAndSupport.listner.CallBackFragmentOld
import app.talvelor.bike.ui.isuues.ImagesAdapter
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.util.GeoCodeLocation
import app.talvelor.bike.util.LocalStorage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class YuluZoneIssueFragment : BaseFragment(), OnAddedImagesClickListener, Listener, OnImageOptionSelectListener {
    /**
     * URLs of uploaded images, in upload order. This exact instance is handed to ImagesAdapter, so
     * it has to be changed in place rather than replaced.
     */
    val imagePaths = ArrayList<String>()
    val pendingImages = ArrayList<String>()

    private var callback: CallBackFragmentOld? = null

    lateinit var binding: FragmentYuluZoneIssueBinding
    /**
     * Assigned in initViews. UploadFileCallback refreshes it after each upload, and reading it
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var imagesAdapter: ImagesAdapter
    private lateinit var imageOptionDialog: ImageUploadOptionDialog

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * created, as the Activity Result API requires. Both the camera pick and the gallery pick go
     * through this one launcher.
     */
    private val cropActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A null crop result, or any result code other than RESULT_OK, ends the flow without
            // an upload.
            CropImage.getActivityResult(result.data)?.let { activityResult ->
                // Reads, compresses and uploads the cropped image off the main thread
                lifecycleScope.launch(
                    Dispatchers.IO,
                    block = YuluZoneIssueFragmentCropActivityLauncherClosure1x1(this@YuluZoneIssueFragment, activityResult)
                )
            }
        }
    }

    companion object {}

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = FragmentYuluZoneIssueBinding.inflate(inflater,parent,false)
        return binding.root
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callback = activity as CallBackFragmentOld?
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initViews(view: View) {
        binding.toolbar.titleText.setText(R.string.txt_help_and_support)
        binding.rootYuluZoneIssue.setOnClickListener {
            // With four images attached, the chooser is not opened and a toast names the limit.
            // Otherwise a new dialog is built on every tap, with this fragment as its listener, so
            // the choice comes back to onCameraSelected or onGallerySelected.
            if (imagePaths.size == 4) {
                showToastIfAttached(getString(R.string.txt_pick_max_four))
            } else {
                imageOptionDialog = ImageUploadOptionDialog()
                imageOptionDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme)
                imageOptionDialog.listener = this
                imageOptionDialog.show(childFragmentManager, "IMAGE_CHOOSER")
            }
        }
        // A missing QUESTION_ID argument is logged as a JSON null.
        logEventWithJson("HLP-SUPRT_ZONE-ISSUE_CTA-LIST", buildJsonObject {
            put("question_id", arguments?.getString("QUESTION_ID"))
        })
       binding.etEmail.setText(LocalStorage.getInstance(attachedContext).user.email)
        binding.toolbar.backImage.setOnClickListener {
            requireActivity().onBackPressed()
        }

        val linearLayoutManager = LinearLayoutManager(attachedContext)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recycleAddImage.layoutManager = linearLayoutManager
        imagesAdapter = ImagesAdapter(imagePaths, this, this)
        binding.recycleAddImage.adapter = imagesAdapter

        // Needs LocationHelper to already hold a position. A null value throws here, before the
        // chip and submit listeners below are set.
        val latLng = LocationHelper.getInstance().getLatLng()
        GeoCodeLocation.reverseGeocode(latLng!!.latitude, latLng.longitude, GeocoderHandler())

        binding.chp5.setOnCheckedChangeListener { _, isChecked ->
            binding.tvDescriptionTitle.visibility = if (isChecked) View.VISIBLE else View.GONE
        }


        binding.btnSubmit.setOnClickListener {


            val selectedChipId = binding.chipGroupIssue.checkedChipId

            // NO_ID is what ChipGroup returns when no chip is checked.
            if (selectedChipId == View.NO_ID) {
                // No chip is selected
                showToastIfAttached(getString(R.string.select_an_issue))
                return@setOnClickListener
            }
            // Checks run in a fixed order and only the first failure is reported. A missing
            // description marks the field itself, while a bad email, no images or an empty
            // location each show a toast.
            if (binding.etDescription.text.isNullOrEmpty())
                binding.etDescription.error = requireContext().getString(R.string.mandatory)
            else if (!app.talvelor.bike.util.Validator.isValidEmail(binding.etEmail.text)) {
                showToastIfAttached(resources.getString(R.string.txt_email_invalid))
            } else if (imagePaths.isNullOrEmpty()) {
                showToastIfAttached("Issue Image is mandatory")
            }else if (binding.etLocation.text.isNullOrEmpty()) {
                showToastIfAttached("Please select location")
            }

        }
    }

    override fun onCameraSelected() {
        // The gallery flag is set on CropImage before the intent is built, and it is the only
        // difference from onGallerySelected.
        CropImage.setPickFromGallery(false)
        val intents = CropImage.ActivityBuilder()
            .setGuidelines(CropImageView.Guidelines.ON)
            .setCropShape(CropImageView.CropShape.RECTANGLE)
            .getIntent(requireContext())
        cropActivityLauncher.launch(intents)
    }

    override fun onGallerySelected() {
        CropImage.setPickFromGallery(true)
        val intents = CropImage.ActivityBuilder()
            .setGuidelines(CropImageView.Guidelines.ON)
            .setCropShape(CropImageView.CropShape.RECTANGLE)
            .getIntent(requireContext())
        cropActivityLauncher.launch(intents)
    }

    override fun onImageClick(position: Int) {
        // Removes by adapter position, so the position must still be a valid index into imagePaths
        // when the click arrives.
        imagePaths.removeAt(position)
        imagesAdapter.notifyDataSetChanged()
    }

    override fun onComplete() {
        if (imagePaths.size == 4) {
            showToastIfAttached(getString(R.string.txt_pick_max_four))
        } else {
            imageOptionDialog = ImageUploadOptionDialog()
            imageOptionDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme)
            imageOptionDialog.listener = this
            imageOptionDialog.show(childFragmentManager, "IMAGE_CHOOSER")
        }
    }
}
