package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.view.LayoutInflater
import android.view.ViewGroup

import app.talvelor.bike.databinding.FragmentMenuPageBinding

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to FragmentMenuPageBinding.inflate, used as the fragment's binding inflater
internal object BottomNavMenuFragmentBindingInflaterClosure :
    FunctionReferenceImpl(
        3,
        FragmentMenuPageBinding::class.java,
        "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lapp/talvelor/bike/databinding/FragmentMenuPageBinding;",
        0
    ),
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentMenuPageBinding> {
    /**
     * The arity of 3 and the JVM signature passed to FunctionReferenceImpl must match this method,
     * because reference equality and reflection compare those values.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentMenuPageBinding {
        // When attachToParent is true, the layout is added to parent straight away. Pass false
        // when the fragment returns the root view itself.
        return FragmentMenuPageBinding.inflate(inflater, parent, attachToParent)
    }
}
