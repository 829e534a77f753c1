/*
 * Shows a list of images full screen in a dialog, one ViewPager2 page per URL, with a tab strip
 * tied to the pages and a blurred copy of the selected image drawn by Fresco in dsvParent. The
 * URLs and start page come from the fragment arguments set by newInstance, the window is made
 * transparent and full screen in onCreateDialog and again in onStart, and onCreateView binds the
 * layout that onViewCreated then wires: adapter, start page, tabs, the blur on page change and the
 * close button.
 */
package app.talvelor.bike.dialogs.imageViewerDialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2

import app.talvelor.bike.R
import app.talvelor.bike.base.BaseDialog
import app.talvelor.bike.databinding.FragmentFullScreenImageViewPagerDialogBinding
import app.talvelor.bike.dialogs.countryCodeDialog.ViewClickHandler

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy

class FullScreenImageViewPagerDialogFragment : BaseDialog () {

    /**
     * Read from the arguments on every access; the !! throws if no IMAGE_URLS array was set.
     */
    val imageUrls : Array<String> get() = requireArguments().getStringArray("IMAGE_URLS")!!
    /**
     * Returns 0 when START_POSITION is missing, matching DEFAULT_POSITION.
     */
    val startPosition : Int get() = requireArguments().getInt("START_POSITION")
    lateinit var binding : FragmentFullScreenImageViewPagerDialogBinding

    companion object {
        const val DEFAULT_POSITION = 0

        /** The image urls and start position go into the arguments, so the dialog can be recreated. */
        @JvmStatic
        fun newInstance(imageUrls : Array<String>, startPosition : Int= DEFAULT_POSITION) =
            FullScreenImageViewPagerDialogFragment().apply { arguments = bundleOf("IMAGE_URLS" to imageUrls, "START_POSITION" to startPosition) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        try {
            dialog.setCanceledOnTouchOutside(true)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // requestFeature has to come before the window's content is set, which is why it sits
            // here rather than in onStart.
            dialog.window?.requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
            dialog.window?.setWindowAnimations(R.style.UserGuideDialogFragmentAnimation);
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The floating dialog theme sizes the window to its content when the content is set, after
        // onCreateDialog; the viewer takes the whole screen again once shown.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Fresco must be initialized before the layout's Drawee views are inflated.
        Fresco.initialize(requireContext())
        val view = inflater.inflate(R.layout.fragment_full_screen_image_view_pager_dialog, container, false)
        binding = FragmentFullScreenImageViewPagerDialogBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPagerImageList.adapter = ImageListViewPageAdapter(this, imageUrls)
        // ViewPager2 rejects a limit of 0, so a single image keeps the default; with 4 URLs the
        // limit is 3, keeping every page alive.
        if (imageUrls.size>1) {
            binding.viewPagerImageList.offscreenPageLimit = (imageUrls.size-1)
        }
        binding.viewPagerImageList.currentItem = startPosition
        // The mediator adds one tab per page and keeps tab and page selection in step; the tabs
        // need no text.
        TabLayoutMediator(binding.tabLayout,binding.viewPagerImageList, TabConfigurationStrategy { tab, position ->
            //nothing to configure
        }).attach()
        binding.viewPagerImageList.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Each selected page rebuilds the request for its URL with
                // IterativeBoxBlurPostProcessor and swaps it into dsvParent; passing the old
                // controller lets Fresco reuse it.
                val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrls[position]))
                    .setPostprocessor(IterativeBoxBlurPostProcessor(16)).build()
                val controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest).setOldController(binding.dsvParent.controller).build()
                binding.dsvParent.controller = controller
            }
        })
        // The close tap is routed through ViewClickHandler with this fragment and the
        // IMAGE_VIEWER_CLOSE_CLICK id.
        binding.toolbar.ivLeftIcon.setOnClickListener(ViewClickHandler(this, ViewClickHandler.IMAGE_VIEWER_CLOSE_CLICK))
    }
}
