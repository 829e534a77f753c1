/*
 * Ties a key-access screen to WynnViewModel, keeping the binding the base class inflates. Once
 * that binding arrives through setBinding, initViews attaches click listeners to its two buttons.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.util.setSafeOnClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.talvelor.bike.base.KotlinBaseFragmentBindingViewModel
import app.talvelor.bike.databinding.FragmentWynnKeyAccessBinding
import app.talvelor.bike.ui.wynn.viewmodels.WynnViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WynnKeyAccessFragment :
    KotlinBaseFragmentBindingViewModel<WynnViewModel, FragmentWynnKeyAccessBinding>(
        WynnViewModel::class.java
    ) {
    /**
     * Stays null until setBinding runs, so the safe call in initViews skips its work if the
     * binding is missing.
     */
    var binding: FragmentWynnKeyAccessBinding? = null
    /**
     * The inflate reference fits the (inflater, parent, attach) signature the base class expects.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentWynnKeyAccessBinding =
        FragmentWynnKeyAccessBinding::inflate

    override fun setBinding(viewDataBinding: ViewBinding) {
        // An unchecked cast, which throws ClassCastException if any other binding type is passed.
        binding = viewDataBinding as FragmentWynnKeyAccessBinding
    }

    override fun initObservers() {

    }

    override fun initViews() {
        // Runs on the main thread and is cancelled with the fragment's lifecycle.
        lifecycleScope.launch(Dispatchers.Main) {

            binding?.apply {
                btnStart.setSafeOnClickListener { }
                btnReceive.setSafeOnClickListener { }
            }

        }
    }

    override fun setClickListeners() {


    }

    companion object {}
}
