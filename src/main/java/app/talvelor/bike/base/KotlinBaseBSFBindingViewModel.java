package app.talvelor.bike.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.talvelor.bike.R;
import app.talvelor.bike.ui.dialog.TransparentProgressDialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.functions.Function3;

/**
 * Abstract class `KotlinBaseBSFBindingViewModel` provides a base structure for BottomSheetDialogFragments
 * that use ViewBinding and ViewModel. It simplifies the process of integrating ViewBinding and ViewModel
 * in fragments by managing their initialization and lifecycle.
 *
 * @param <VM> The type of the ViewModel associated with this fragment.
 * @param <VB> The type of the ViewBinding associated with this fragment.
 */
public abstract class KotlinBaseBSFBindingViewModel<VM extends ViewModel, VB extends ViewBinding> extends BottomSheetDialogFragment {

    public VB binding;
    public VM viewModel;
    public final Class<VM> viewModelClass;
    public final ViewModelFactoryKT viewModelFactory;
    public TransparentProgressDialog progressDialog;

    /**
     * The factory builds view models through a constructor taking an int, so VM must declare one.
     */
    public KotlinBaseBSFBindingViewModel(Class<VM> viewModelClass) {
        this.viewModelClass = viewModelClass;
        viewModelFactory = new ViewModelFactoryKT();
    }

    // Retrieves the ViewModel instance.
    public final VM getViewModel() {
        return viewModel;
    }

    // Function type for binding inflater
    public abstract Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> getBindingInflater();

    // Method to bind views using ViewBinding
    public abstract void bindViews(VB binding);

    // Method to set up views
    public void setupViews() {
    }

    // Method to set up listeners
    public abstract void setupListeners();

    // Method to set up observers
    public void setupObservers() {
    }

    // The hook some sheets use instead of setupViews (run right after it).
    public void initViews() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so it is available to anything the base class runs during
        // creation.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(viewModelClass);
        super.onCreate(savedInstanceState);
        // Style is set in onCreate, before the dialog is built, so the bottom sheet theme applies.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyBottomSheetDialogTheme);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Inflates the binding for the fragment.
        binding = getBindingInflater().invoke(inflater, container, false);
        // The binding is reassigned on every view creation, and the old one is never cleared here.
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds views, sets up views and listeners after view creation.
        bindViews(binding);
        setupViews();
        initViews();
        setupListeners();
        setupObservers();
    }
}
