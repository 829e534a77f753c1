/*
 * Collects a vehicle-issue or misuse report from a seven-box bike number, issue chips, up to four
 * cropped photos and an email, and hands the submit and change-location clicks to
 * ReportIssueClickListener. The first character of the number picks a category in parseCategoryId,
 * and updateCategoryLayouts uses that category to reveal the matching chip layout. Chip listeners
 * rebuild selectedIssueIds through collectIssueIds and enable submit only when every box is
 * filled. The key listener and the focus listener together make the seven boxes delete like one
 * field. Arguments must come from newInstance, because initViews reads them with non-null
 * assertions.
 */
package app.talvelor.bike.ui.helpAndSupport.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.base.BaseFragment
import app.talvelor.bike.databinding.FragmentReportIssueBinding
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
import app.talvelor.bike.util.Utils

import com.google.android.material.chip.Chip

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Implements the three listener interfaces so the same instance can be passed to ImagesAdapter as
 * both listeners and to the image option dialog; onComplete, the image option callbacks and
 * onImageClick are those implementations.
 */
class ReportIssueFragment : BaseFragment(), Listener, OnImageOptionSelectListener,
    OnAddedImagesClickListener {

    /**
     * Assigned in createView; every handler below reads views through it, so none may run before
     * the view is created.
     */
    internal lateinit var binding: FragmentReportIssueBinding

    /**
     * Kept as a field so its listener can be set after construction and before show.
     */
    private var imageUploadDialog: ImageUploadOptionDialog? = null

    /**
     * Created in initViews; the image callbacks use it with !!, so they assume initViews has
     * already run.
     */
    var imagesAdapter: ImagesAdapter? = null

    /**
     * Zero means the first character matched no category; written only by parseCategoryId and read
     * by the submit handler.
     */
    var bikeCategoryId = 0
    /**
     * Read from the IS_FOR_BIKE_ISSUE argument; it picks the chip flow or the misuse flow, the
     * analytics event, the title and the fallback id in collectIssueIds.
     */
    var isForBikeIssue = false
    var callback: CallBackFragmentOld? = null
    /**
     * The same list instance is handed to ImagesAdapter, so the strip updates by changing this
     * list and then calling notifyDataSetChanged; onComplete caps it at four entries.
     */
    val imageList = ArrayList<String>()
    /**
     * Refilled by collectIssueIds, emptied by updateCategoryLayouts (which the delete key also
     * reaches), and checked for emptiness by the submit handler.
     */
    val selectedIssueIds = ArrayList<Int>()
    private var isEditable: Boolean = true

    /**
     * Registered in a field initializer so registration happens during construction, as the
     * Activity Result API requires before the fragment is created.
     */
    val resultLauncher =
        registerForActivityResult(StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val result = CropImage.getActivityResult(it.data)
                // If the cropped uri has no path nothing is added, but the adapter is still
                // notified.
                result.uri.path?.let { imageList.add(it) }
                imagesAdapter!!.notifyDataSetChanged()
            }
        }
    /**
     * Handles only the delete key-down, so holding the key does not also act on key-up; every
     * other key falls through to the default handling.
     */
    private val keyListener = View.OnKeyListener { v, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            val currentEditText = (v as? EditText) ?: return@OnKeyListener false
            // The focus listener moves the cursor to the end, so selectionStart is 0 only when the
            // focused box is empty.
            val isBackSpace = currentEditText.selectionStart == 0
            if (isBackSpace) {
                // Example: et4 is empty and focused, so delete clears et3 and moves focus there,
                // and the next delete steps back again.
                when (currentEditText.id) {
                    R.id.et7 -> {
                        binding.et6.text?.clear()
                        binding.et6.requestFocus()
                    }

                    R.id.et6 -> {
                        binding.et5.text?.clear()
                        binding.et5.requestFocus()
                    }

                    R.id.et5 -> {
                        binding.et4.text?.clear()
                        binding.et4.requestFocus()
                    }

                    R.id.et4 -> {
                        binding.et3.text?.clear()
                        binding.et3.requestFocus()
                    }

                    R.id.et3 -> {
                        binding.et2.text?.clear()
                        binding.et2.requestFocus()
                    }

                    R.id.et2 -> {
                        binding.et1.text?.clear()
                        binding.et1.requestFocus()
                    }

                    // The first box has nothing before it; the event is still consumed.
                    R.id.et1 -> {
                    }

                    else -> {
                        // Views that are not one of the seven boxes are left to the system.
                        return@OnKeyListener false
                    }
                }
            } else {
                // A filled box keeps focus and only loses its own character.
                currentEditText.text?.clear()
            }
            // Passing an empty string only empties selectedIssueIds; the visible layouts stay as
            // they are.
            updateCategoryLayouts("")
            return@OnKeyListener true
        }

        false
    }
    /**
     * Rebuilds the selection from all eight chips on every toggle, not only from the chip that
     * changed.
     */
    private val miracleIssueCheckedListener = CompoundButton.OnCheckedChangeListener { _, _ ->
        val issueList = collectIssueIds(
            binding.miracleLayout.chip1Mi,
            binding.miracleLayout.chip2Mi,
            binding.miracleLayout.chip3Mi,
            binding.miracleLayout.chip4Mi,
            binding.miracleLayout.chip5Mi,
            binding.miracleLayout.chip6Mi,
            binding.miracleLayout.chip7Mi,
            binding.miracleLayout.chip8Mi
        )
        // collectIssueIds returns selectedIssueIds itself, so this check reads the same list the
        // submit handler later tests.
        binding.btnSubmit.isEnabled = issueList.isNotEmpty() && issueList[0] != 0 && isBikeNumberComplete()
    }

    /**
     * Lists ten chips, with separate front-wheel and rear-wheel chips that map to ids 14 and 15.
     */
    private val moveIssueCheckedListener = CompoundButton.OnCheckedChangeListener { _, _ ->
        val issueList = collectIssueIds(
            binding.moveLayout.chip1,
            binding.moveLayout.chip2,
            binding.moveLayout.chip3FrontWheel,
            binding.moveLayout.chip3RearWheel,
            binding.moveLayout.chip4,
            binding.moveLayout.chip5,
            binding.moveLayout.chip6,
            binding.moveLayout.chip7,
            binding.moveLayout.chip8,
            binding.moveLayout.chip9
        )
        binding.btnSubmit.isEnabled = issueList.isNotEmpty() && issueList[0] != 0 && isBikeNumberComplete()
    }


    companion object {
        /** Request code and scanner type handed to the host's openScanner for the bike-number scan. */
        const val REQUEST_CODE_SCAN_BIKE = 1010
        const val SCANNER_TYPE_ADD_BIKE = 3

        /**
         * Every argument read in initViews is written here; a fragment built without these
         * arguments fails on the !! reads.
         */
        fun newInstance(
            questionId: String,
            issueType: String,
            journeyId: String,
            isForBikeIssue: Boolean,
            subject: String,
            bikeId: String,
        ): ReportIssueFragment {
            val reportIssueFragment = ReportIssueFragment()
            val bundle = Bundle()
            bundle.putBoolean("IS_FOR_BIKE_ISSUE", isForBikeIssue)
            bundle.putString("QUESTION_ID", questionId)
            bundle.putString("JOURNEY_ID", journeyId)
            bundle.putString("ISSUE_TYPE", issueType)
            bundle.putString("SUBJECT", subject)
            bundle.putString("BIKE_ID", bikeId)
            // Always true here, so the disabled-box branch in initViews runs only when IS_EDITABLE
            // is supplied in some other way.
            bundle.putBoolean("IS_EDITABLE", true)
            reportIssueFragment.arguments = bundle
            return reportIssueFragment
        }
    }

    /**
     * Maps each checked chip to a numeric issue id, in the order the chips are passed and not in
     * the order they were checked; unchecked chips add nothing.
     */
    fun collectIssueIds(vararg chips: Chip): ArrayList<Int> {
        // Every checked chip overwrites index in the when below, so this starting value never
        // reaches the list.
        var index = 5
        selectedIssueIds.clear()
        chips.forEach {
            if (it.isChecked) {
                // Matching is done on the chip's displayed label against string resources in the
                // current locale, so a label must equal one of these strings exactly. Example:
                // seat and brake checked gives [1, 5].
                when (it.text.toString()) {
                    getString(R.string.txt_seat) -> {
                        index = 1
                    }

                    getString(R.string.txt_lock) -> {
                        index = 2
                    }

                    getString(R.string.txt_front_wheel) -> {
                        index = 14
                    }

                    getString(R.string.txt_rear_wheel) -> {
                        index = 15
                    }

                    getString(R.string.txt_chain) -> {
                        index = 3
                    }

                    getString(R.string.txt_brake) -> {
                        index = 5
                    }

                    getString(R.string.txt_basket) -> {
                        index = 6
                    }

                    getString(R.string.txt_tyre) -> {
                        index = 7
                    }

                    getString(R.string.txt_pedal) -> {
                        index = 13
                    }

                    getString(R.string.txt_footboard) -> {
                        index = 11
                    }

                    getString(R.string.txt_motor) -> {
                        index = 10
                    }

                    getString(R.string.txt_throttle) -> {
                        index = 9
                    }

                    getString(R.string.txt_headlight) -> {
                        index = 12
                    }

                    // The misuse labels reuse ids 1 to 4, which overlap the vehicle ids for seat,
                    // lock and chain; only the flow tells them apart.
                    getString(R.string.vehicle_damaged) -> {
                        index = 1
                    }

                    getString(R.string.vehicle_wrongly_parked) -> {
                        index = 2
                    }

                    getString(R.string.lock_damaged) -> {
                        index = 3
                    }

                    getString(R.string.stolen_vehicle) -> {
                        index = 4
                    }

                    else -> {
                        // An unmatched label becomes 8 in the vehicle flow and 5 otherwise, so two
                        // unmatched chips add the same id twice.
                        index = 8
                        if (!isForBikeIssue) index = 5
                    }
                }
                selectedIssueIds.add(index)
            }
        }
        return selectedIssueIds
    }

    /**
     * Returns no layout id; the view comes from createView instead.
     */
    override fun getLayoutResId(): Int = 0

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentReportIssueBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement CallBackFragmentOld, the cast exception is printed
            // and callback stays null.
            callback = activity as CallBackFragmentOld?
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Needs at least seven characters and fills one box per character, so index 7 onward is
     * ignored. Called from initViews before the text watchers are attached, so these setText calls
     * trigger none of them there.
     */
    fun fillBikeNumber(chars: CharArray) {
        binding.et1.setText(chars[0].toString())
        binding.et2.setText(chars[1].toString())
        binding.et3.setText(chars[2].toString())
        binding.et4.setText(chars[3].toString())
        binding.et5.setText(chars[4].toString())
        binding.et6.setText(chars[5].toString())
        binding.et7.setText(chars[6].toString())
        binding.et7.requestFocus()
        // The category comes only from the first character.
        updateCategoryLayouts(binding.et1.text.toString())
    }


    /**
     * Fades between full and half opacity with no end. Because the animation repeats in reverse,
     * each dim-and-restore cycle takes 1000 ms, and it runs until the view's animation is replaced
     * or cleared.
     */
    fun startBlinkAnimation(view: android.view.View) {
        val blinkAnimation: Animation =
            AlphaAnimation(1.0f, 0.5f)
        blinkAnimation.duration = 500 // duration in ms
        blinkAnimation.interpolator = LinearInterpolator()
        blinkAnimation.repeatCount = Animation.INFINITE
        blinkAnimation.repeatMode = Animation.REVERSE
        view.startAnimation(blinkAnimation)
    }

    /**
     * True only when all seven boxes hold text; used by both chip listeners to gate submit.
     */
    internal fun isBikeNumberComplete(): Boolean {
        return binding.et1.text.isNotEmpty() && binding.et2.text.isNotEmpty() && binding.et3.text.isNotEmpty() && binding.et4.text.isNotEmpty() && binding.et5.text.isNotEmpty() && binding.et6.text.isNotEmpty() && binding.et7.text.isNotEmpty()
    }

    /**
     * Clears the selection first, so a category change drops any ids collected for the previous
     * category.
     */
    internal fun updateCategoryLayouts(text: String) {
        selectedIssueIds.clear()
        if (text.isNotEmpty()) {
            if (isForBikeIssue) {
                // Example: "2" maps to Move, which hides the miracle layout and reveals the move
                // chips. An unknown character yields 0, so neither branch runs and the layouts
                // stay as they were.
                when (parseCategoryId(text)) {
                    AppConstants.BikeCategory.Move.id -> {
                        hideView(binding.miracleLayout.root)
                        hideView(binding.tvNoData)
                        showView(binding.otherDataLayout)
                        showView(binding.moveLayout.root)
                    }

                    AppConstants.BikeCategory.Miracle.id -> {
                        hideView(binding.moveLayout.root)
                        hideView(binding.tvNoData)
                        showView(binding.otherDataLayout)
                        showView(binding.miracleLayout.root)
                    }
                }
                // Runs for any non-empty text in the vehicle flow, including an unknown category.
                hideKeyboard(requireView().windowToken)
            } else {
                // In the misuse flow the first character only switches to the report layout.
                hideAllSections()
            }
        }
    }

    /**
     * The visibility guard keeps repeated calls from replaying the fade on a view that is already
     * hidden.
     */
    private fun hideView(view: View) {
        if (view.visibility == View.VISIBLE) {
            view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_out))
            view.visibility = View.GONE
        }
    }

    /**
     * Disables submit until the misuse checkbox in reportLayout is checked again.
     */
    fun hideAllSections() {
        binding.btnSubmit.isEnabled = false
        hideView(binding.miracleLayout.root)
        hideView(binding.moveLayout.root)
        hideView(binding.tvNoData)
        showView(binding.otherDataLayout)
        showView(binding.reportLayout.root)
    }

    /**
     * Stores the result in bikeCategoryId as a side effect, which the submit handler relies on.
     * Example: "1" and "2" both give Move, "5" gives Miracle, anything else gives 0.
     */
    private fun parseCategoryId(text: String): Int {
        bikeCategoryId = when (text) {
            "2", "1" -> AppConstants.BikeCategory.Move.id!!
            "5" -> AppConstants.BikeCategory.Miracle.id!!
            else -> 0
        }
        return bikeCategoryId
    }

    /**
     * Only GONE views are animated in, so an INVISIBLE view stays invisible.
     */
    private fun showView(view: View) {
        if (view.visibility == View.GONE) {
            view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bottom_up))
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Reads the arguments, wires every listener and builds the image strip; the arguments, the
     * current location and the bike id must all be present, because each is read with !!.
     */
    override fun initViews(view: View) {
        binding.rootReportIssue.setOnTouchListener { _: View?, _: MotionEvent? ->
            hideKeyboard(requireView().windowToken)
            // Returning false lets the touch keep propagating after the keyboard is hidden.
            false
        }
        binding.toolbar.tvTitle.setText(R.string.txt_help_and_support)
        binding.emailInput.setText(LocalStorage.getInstance(context).user.email)
        isForBikeIssue = arguments!!.getBoolean("IS_FOR_BIKE_ISSUE")
        isEditable = arguments!!.getBoolean("IS_EDITABLE")
        // question_id may be null when the argument is missing; the same object feeds whichever of
        // the two events is logged.
        val firebaseJsonObject = buildJsonObject {
            put("question_id", arguments?.getString("QUESTION_ID"))
        }
        if (isForBikeIssue) {
            logEventWithJson(
                "HLP-SUPRT_VEHICLE-ISSUE_CTA-LIST",
                firebaseJsonObject
            )
        } else {
            logEventWithJson(
                "HLP-SUPRT_REPORT-MISUSE_CTA-LIST",
                firebaseJsonObject
            )
        }
        if (isForBikeIssue) {
            binding.tvIssueName.text = getString(R.string.txt_bike_issues)
        } else {
            binding.tvIssueName.text = getString(R.string.txt_report_misuse)
        }
        // Needs a location already known to LocationHelper; the reverse geocode result is handled
        // by GeocoderHandler.
        val latLng = LocationHelper.getInstance().latLng!!
        GeoCodeLocation.reverseGeocode(
            latLng.latitude, latLng.longitude, GeocoderHandler()
        )
        val bikeId = arguments?.getString("BIKE_ID")
        // Only an id of exactly seven characters prefills the boxes; other lengths leave them
        // empty for manual entry or scanning.
        if (bikeId!!.length == 7) {
            fillBikeNumber(bikeId.trim().toCharArray())
        }

        // Each box gets its own text-changed listener, built with this fragment; they are attached
        // after the prefill above.
        binding.et1.addTextChangedListener(ReportIssueFragmentInitTextChangedListenerInlinedDoAfterTextChangedClosure(this))
        binding.et2.addTextChangedListener(ReportIssueFragmentInitTextChangedListenerInlinedDoAfterTextChangedClosure2(this))
        binding.et3.addTextChangedListener(ReportIssueFragmentInitTextChangedListenerInlinedDoAfterTextChangedClosure3(this))
        binding.et4.addTextChangedListener(ReportIssueFragmentInitTextChangedListenerInlinedDoAfterTextChangedClosure4(this))
        binding.et5.addTextChangedListener(ReportIssueFragmentInitTextChangedListenerInlinedDoAfterTextChangedClosure5(this))
        binding.et6.addTextChangedListener(ReportIssueFragmentInitTextChangedListenerInlinedDoAfterTextChangedClosure6(this))
        binding.et7.addTextChangedListener(ReportIssueFragmentInitTextChangedListenerInlinedDoAfterTextChangedClosure7(this))
        listOf(
            binding.et1,
            binding.et2,
            binding.et3,
            binding.et4,
            binding.et5,
            binding.et6,
            binding.et7
        ).forEach { editText ->
            editText.setOnKeyListener(keyListener)
        }
        // Putting the cursor at the end is what lets the key listener tell a filled box from an
        // empty one.
        listOf(
            binding.et1,
            binding.et2,
            binding.et3,
            binding.et4,
            binding.et5,
            binding.et6,
            binding.et7
        ).forEach { editText ->
            editText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    editText.setSelection(editText.text.length)
                }
            }
        }


        // Chip listeners exist only in the vehicle flow; the misuse flow uses a single checkbox to
        // enable submit.
        if (isForBikeIssue) {
            listOf(
                binding.miracleLayout.chip1Mi,
                binding.miracleLayout.chip2Mi,
                binding.miracleLayout.chip3Mi,
                binding.miracleLayout.chip4Mi,
                binding.miracleLayout.chip5Mi,
                binding.miracleLayout.chip6Mi,
                binding.miracleLayout.chip7Mi,
                binding.miracleLayout.chip8Mi
            ).forEach { chip ->
                chip.setOnCheckedChangeListener(miracleIssueCheckedListener)
            }

            listOf(
                binding.moveLayout.chip1,
                binding.moveLayout.chip2,
                binding.moveLayout.chip3FrontWheel,
                binding.moveLayout.chip3RearWheel,
                binding.moveLayout.chip4,
                binding.moveLayout.chip5,
                binding.moveLayout.chip6,
                binding.moveLayout.chip7,
                binding.moveLayout.chip8,
                binding.moveLayout.chip9
            ).forEach { chip ->
                chip.setOnCheckedChangeListener(moveIssueCheckedListener)
            }
        } else {
            binding.reportLayout.reportIssue5.setOnCheckedChangeListener { _, isChecked ->
                binding.btnSubmit.isEnabled = isChecked
            }
        }
        if (!isEditable) {
            binding.et1.isEnabled = false
            binding.et2.isEnabled = false
            binding.et3.isEnabled = false
            binding.et4.isEnabled = false
            binding.et5.isEnabled = false
            binding.et6.isEnabled = false
            binding.et7.isEnabled = false
            // INVISIBLE rather than GONE keeps the scanner's space in the layout.
            binding.tvScanner.visibility = View.INVISIBLE
        }
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recycleAddImage.layoutManager = linearLayoutManager
        imagesAdapter = ImagesAdapter(imageList, this, this)
        binding.recycleAddImage.adapter = imagesAdapter
        binding.tvScanner.setOnClickListener {
            // Passes the last box's current text along with the request code and scanner type.
            callback!!.openScanner(
                REQUEST_CODE_SCAN_BIKE,
                SCANNER_TYPE_ADD_BIKE,
                binding.et7.text.toString()
            )
        }
        binding.tvChangeLocation.setOnClickListener {
            startBlinkAnimation(binding.tvChangeLocation)
            // The view blinks without end once tapped.
            ReportIssueClickListener(this, 1).onClick(binding.tvChangeLocation)
        }
        binding.btnSubmit.setOnClickListener {
            val journeyId = if (Utils.isKeepGoing(context)) (YuluConsumerApplication.getInstance().journeyId ?: "") else ""
            // In the vehicle flow submit acts only for Move or Miracle with at least one selected
            // id; with category 0 a tap does nothing. The misuse flow always delegates.
            if (isForBikeIssue) {
                if (bikeCategoryId == AppConstants.BikeCategory.Move.id) {
                    if (selectedIssueIds.isEmpty()) {
                        showToastIfAttached(getString(R.string.txt_please_select_issue_to_proceed))
                    } else ReportIssueClickListener(this, 3).onClick(binding.btnSubmit)
                } else if (bikeCategoryId == AppConstants.BikeCategory.Miracle.id) {
                    if (selectedIssueIds.isEmpty()) {
                        showToastIfAttached(getString(R.string.txt_please_select_issue_to_proceed))
                    } else ReportIssueClickListener(this, 3).onClick(binding.btnSubmit)
                }
            } else {
                ReportIssueClickListener(this, 3).onClick(binding.btnSubmit)
            }
        }
        binding.toolbar.btnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }


    /**
     * Four images is the limit: at four a toast is shown instead of the option dialog.
     */
    override fun onComplete() {
        if (imageList.size == 4) {
            showToastIfAttached(getString(R.string.txt_pick_max_four))
        } else {
            imageUploadDialog = ImageUploadOptionDialog()
            imageUploadDialog!!.setStyle(
                DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme
            )
            imageUploadDialog!!.listener = this
            imageUploadDialog!!.show(childFragmentManager, "IMAGE_CHOOSER")
        }
    }

    /**
     * Sets the shared CropImage.isGallery flag before building the crop intent; if getIntent
     * returns null, nothing is launched.
     */
    override fun onGallerySelected() {
        CropImage.isGallery = true
        CropImage.activity().setGuidelines(CropImageView.Guidelines.ON)
            .setCropShape(CropImageView.CropShape.RECTANGLE).getIntent(requireContext())
            ?.also { intent ->
                cropLauncher.launch(intent)
            }
    }

    /**
     * Same flow as the gallery path, with the shared flag set to false.
     */
    override fun onCameraSelected() {
        CropImage.isGallery = false
        CropImage.activity().setGuidelines(CropImageView.Guidelines.ON)
            .setCropShape(CropImageView.CropShape.RECTANGLE).getIntent(requireContext())
            ?.also { intent ->
                cropLauncher.launch(intent)
            }
    }

    /**
     * Photos chosen through the option dialog come back here and are appended to imageList.
     */
    private val cropLauncher =
        registerForActivityResult(StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val result = CropImage.getActivityResult(it.data)
                result.uri.path?.let { imageList.add(it) }
                imagesAdapter!!.notifyDataSetChanged()
            }
        }

    /**
     * The position must be a valid index into imageList; the whole strip is redrawn after the
     * removal.
     */
    override fun onImageClick(position: Int) {
        imageList.removeAt(position)
        imagesAdapter!!.notifyDataSetChanged()
    }
}
