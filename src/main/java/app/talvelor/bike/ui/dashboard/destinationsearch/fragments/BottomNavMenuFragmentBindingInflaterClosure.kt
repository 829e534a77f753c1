/*
 * Adapts FragmentMenuPageBinding's three-argument inflate to a Function3 object, so the inflate
 * call can be handed around as a value.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.view.LayoutInflater
import android.view.ViewGroup

import app.talvelor.bike.databinding.FragmentMenuPageBinding

import kotlin.jvm.functions.Function3

// Function reference to FragmentMenuPageBinding.inflate, used as the fragment's binding inflater
internal object BottomNavMenuFragmentBindingInflaterClosure :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentMenuPageBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentMenuPageBinding {
        // Arguments pass straight through. With attachToParent false, the root is returned
        // unattached even when a parent is given.
        return FragmentMenuPageBinding.inflate(inflater, parent, attachToParent)
    }
}
