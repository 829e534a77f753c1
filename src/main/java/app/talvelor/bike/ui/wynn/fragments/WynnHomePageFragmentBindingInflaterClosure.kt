package app.talvelor.bike.ui.wynn.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import app.talvelor.bike.databinding.FragmentWynnHomePageBinding

/**
 * The home page's binding factory in the standard inflate(inflater, parent, attachToParent) shape,
 * as the base fragment's getBindingInflater expects. The generated binding looks every view up and
 * throws when a required one is missing, so callers get either a full binding or an exception.
 */
internal object WynnHomePageFragmentBindingInflaterClosure :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentWynnHomePageBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentWynnHomePageBinding = FragmentWynnHomePageBinding.inflate(inflater, parent, attachToParent)
}
