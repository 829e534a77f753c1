package app.talvelor.bike.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;


import kotlin.jvm.functions.Function3;

/**
 * Base of the fragments that inflate a view binding and own a view model. The view model is
 * fetched in onCreate; onCreateView inflates the binding through getBindingInflater() and hands
 * it to setBinding(); onViewCreated then runs initViews(), setClickListeners() and
 * initObservers().
 *
 * @param <VM> the view model of the fragment
 * @param <VB> the view binding of the fragment's layout
 */
public abstract class KotlinBaseFragmentBindingViewModel<VM extends ViewModel, VB extends ViewBinding> extends Fragment {

    public final Class<VM> viewModelClass;
    public VM viewModel;
    public final ViewModelFactoryKT viewModelFactory;

    public KotlinBaseFragmentBindingViewModel(Class<VM> viewModelClass) {
        this.viewModelClass = viewModelClass;
        viewModelFactory = new ViewModelFactoryKT();
    }

    /** The binding's inflate function (inflater, container, attachToParent). */
    public abstract Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends ViewBinding> getBindingInflater();

    /** Receives the binding inflated for the fragment's view. */
    public abstract void setBinding(ViewBinding binding);

    public void initViews() {
    }

    public void setClickListeners() {
    }

    public void initObservers() {
    }

    /** Fills the views from the fragment's data; runs after initViews. */
    public void populateViews() {
    }

    /** A second click-listener hook, run after populateViews. */
    public void setupClickListeners() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        viewModel = viewModelProvider().get(viewModelClass);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewBinding binding = getBindingInflater().invoke(inflater, container, false);
        setBinding(binding);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        populateViews();
        setupClickListeners();
        setClickListeners();
        initObservers();
    }

    /**
     * Logs a named analytics event without a body, through the application. (No logEvent(String)
     * here: YuluMoneyDetailsFragment declares its own without override.)
     */
    public void trackWynnEvent(String eventName) {
        app.talvelor.bike.YuluConsumerApplication.getInstance().logEvent(eventName);
    }

    /** Screen-view name some screens use; same as logScreenView. */
    public void trackScreen(String screenName) {
        logScreenView(screenName);
    }

    /** Logs that the screen was shown, through the hosting BaseActivity. */
    public final void logScreenView(String screenName) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).logScreenEvent(screenName, false);
        }
    }

    /**
     * View models with a constructor taking an int are built by ViewModelFactoryKT; the others by
     * the screen's default factory (no-argument constructor, or Hilt's for injected ones).
     */
    private ViewModelProvider viewModelProvider() {
        try {
            viewModelClass.getConstructor(int.class);
            return new ViewModelProvider(this, viewModelFactory);
        } catch (NoSuchMethodException e) {
            return new ViewModelProvider(this);
        }
    }
}
