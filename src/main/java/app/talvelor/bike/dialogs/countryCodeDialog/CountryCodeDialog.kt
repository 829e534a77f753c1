/*
 * Shows a bottom sheet that lists country codes above a search box, and the fragment serves as the
 * adapter's callback. When the dialog is shown, the sheet is expanded and given an expanded offset
 * and a peek height, and a state callback is attached. A touch listener on the list then switches
 * sheet dragging on or off. The list content comes from the shared extractor: each keystroke calls
 * its filter, and every list it emits through countries goes to the adapter. Dismissing or
 * cancelling clears the query and scrolls back to the top, so the next opening starts from an
 * empty search at the first row.
 */
package app.talvelor.bike.dialogs.countryCodeDialog

import android.app.Dialog
import android.content.Context.INPUT_METHOD_SERVICE
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.LinearLayoutManager

import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.databinding.FragmentCountryCodeDialogBinding
import app.talvelor.bike.dialogs.countryCodeDialog.callBack.AdapterCallBack
import app.talvelor.bike.dialogs.countryCodeDialog.callBack.CountryCodeCallBack
import app.talvelor.bike.dialogs.countryCodeDialog.model.CountryCodeDataModel
import app.talvelor.bike.dialogs.countryCodeDialog.model.CountryExtractor

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import timber.log.Timber

class CountryCodeDialog(val callBack: CountryCodeCallBack?) : BottomSheetDialogFragment(),AdapterCallBack {
    companion object
    /**
     * Set in onCreateView and then read with !! everywhere, including by the state callback class,
     * so every one of those reads assumes the view has been created.
     */
    var binding: FragmentCountryCodeDialogBinding? =null
    /**
     * Stays null until the dialog is shown, which is why the list's touch listener uses safe calls
     * and does nothing before then.
     */
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    var fullListSize = 0
    val countryCodes = ArrayList<CountryCodeDataModel>()
    /**
     * Lazy, so the adapter is built on first use in onViewCreated, wrapping countryCodes with this
     * fragment as its callback.
     */
    val adapter: CountryCodeAdapter by lazy {
        CountryCodeAdapter(countryCodes, this@CountryCodeDialog)
    }
    var inputMethodManager: InputMethodManager?= null
    /**
     * Obtained from getInstance once, on first access.
     */
    private val countryExtractor: CountryExtractor by lazy { CountryExtractor.getInstance() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate rather than later.
        setStyle(
            STYLE_NORMAL, R.style.AppBottomSheetDialogThemeFloating)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window background is replaced only on API 27 and later; older versions keep the
        // theme's background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            val window: Window? = dialog.window

            if (window != null) {
                val metrics = DisplayMetrics()
                window.windowManager.defaultDisplay.getMetrics(metrics)
                // No colour is set, so this first layer paints nothing and only the white layer
                // below can show.
                val dimDrawable = GradientDrawable()

                val navigationBarDrawable = GradientDrawable()
                navigationBarDrawable.shape = GradientDrawable.RECTANGLE
                navigationBarDrawable.setColor(Color.WHITE)

                // The white navigation bar layer starts below the full screen height
                val layerDrawable = LayerDrawable(arrayOf<Drawable>(dimDrawable, navigationBarDrawable))
                // With a display 2000 px tall, the white layer's top edge sits at y = 2000, so it
                // covers only what lies beyond the reported display height.
                layerDrawable.setLayerInsetTop(1, metrics.heightPixels)
                window.setBackgroundDrawable(layerDrawable)
            }
        }
        return dialog
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Logs an onboarding event every time the view is created.
        YuluConsumerApplication.getInstance().logEventSafely("ONBOARDING-COUNTRY-CODE")
        val view = inflater.inflate(R.layout.fragment_country_code_dialog, container, false)
        this.binding = FragmentCountryCodeDialogBinding.bind(view)
        return this.binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Kept so the state callback can hide the keyboard when the sheet collapses.
        inputMethodManager = activity?.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
        this.dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(app.talvelor.bike.R.id.design_bottom_sheet)
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
            // Deferred to the first pre-draw so the sheet is laid out before its state, offset and
            // peek height are set; the peek height is half of getDeviceHeight's value passed
            // through dpToPx.
            bottomSheet.doOnPreDraw {
                bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior!!.expandedOffset =
                    UtilsMain.dpToPx(requireContext(),30.dp)
                bottomSheetBehavior!!.peekHeight =
                    (UtilsMain.dpToPx(requireContext(),(UtilsMain.getDeviceHeight(requireActivity())/2)))
            }
            val callback = CountryCodeDialogOnViewCreatedClosure1x2(this)
            // The callback is added unless dragging has already been turned off, for example by
            // the list's touch listener below.
            if(bottomSheetBehavior?.isDraggable != false) {
                bottomSheetBehavior!!.addBottomSheetCallback(callback)
            }
        }
        binding!!.rvCountryCodeList.layoutManager = LinearLayoutManager(context)
        binding!!.rvCountryCodeList.isNestedScrollingEnabled = true
        binding!!.rvCountryCodeList.adapter = adapter
        // Decides whether a drag goes to the list or the sheet. While the list is scrolled down
        // (canScrollVertically(-1) is true) and the sheet is expanded, dragging is turned off so
        // the move scrolls the list. Once the list is back at its top, dragging is turned on so a
        // downward pull moves the sheet.
        binding!!.rvCountryCodeList.setOnTouchListener { v, event ->
            if(event.action == MotionEvent.ACTION_MOVE) {
                if(binding!!.rvCountryCodeList.canScrollVertically(-1) && bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior?.isDraggable = false
                }
                else if(!binding!!.rvCountryCodeList.canScrollVertically(-1)) {
                    bottomSheetBehavior?.isDraggable = true
                }
            }
            // Returning false leaves the event unconsumed, so the list still scrolls as usual.
            false
        }
        // Each emitted list replaces the adapter's items as a mutable copy.
        countryExtractor.countries.observe(this){list->
            adapter.updateList(list.toMutableList())
        }
        binding!!.ivClose.setOnClickListener {
            // Clearing the text runs the watcher, so the extractor is refiltered with an empty
            // query before the sheet closes.
            binding!!.etSearchTxt.text!!.clear()
            // dismissAllowingStateLoss still dismisses if the tap arrives after the fragment state
            // has been saved, where a plain dismiss would throw.
            this.dismissAllowingStateLoss()
        }
        binding!!.etSearchTxt.setOnTouchListener { _, _ ->
            false
        }
        binding!!.etSearchTxt.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                if (context != null){
                    Timber.d("on text change")
                    // An empty query refilters too, so clearing the box shows the full list
                    // again, as the filter("") call below does on open.
                    if(s != null) {
                        countryExtractor.filter(s.toString())
                    }
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Starts every newly created view with an empty query.
        if (context != null){
            Timber.d("filter called")
            countryExtractor.filter("")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Setting empty text fires the watcher too, which resets the filter; scrolling to position
        // 0 makes a reopened sheet start at the first country.
        binding!!.etSearchTxt.setText("")
        binding!!.rvCountryCodeList.scrollToPosition(0)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Same reset as onDismiss, applied when the dialog is cancelled by a back press or an
        // outside tap.
        binding!!.etSearchTxt.setText("")
        binding!!.rvCountryCodeList.scrollToPosition(0)
    }
}
