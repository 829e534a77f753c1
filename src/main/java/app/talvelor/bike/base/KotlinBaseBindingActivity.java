package app.talvelor.bike.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.talvelor.bike.R;

/**
 * Base of the activities that inflate a view binding and own a view model: the view model is
 * fetched and the binding inflated before BaseActivity's onCreate, which shows the binding's root
 * (getOverrideView) and calls setupViews(); then initActivity(), handleOpenFragment() and
 * addLandingFragment() run in that order.
 *
 * @param <VM> the view model of the activity
 * @param <VB> the view binding of the activity's layout
 */
public abstract class KotlinBaseBindingActivity<VM extends ViewModel, VB extends ViewBinding> extends BaseActivity {

    public final Class<VM> viewModelClass;
    public VM viewModel;
    public VB binding;
    public final ViewModelFactoryKT viewModelFactory;

    public KotlinBaseBindingActivity(Class<VM> viewModelClass) {
        this.viewModelClass = viewModelClass;
        viewModelFactory = new ViewModelFactoryKT();
    }

    /** Inflates the activity's binding; its root becomes the content view. */
    public abstract ViewBinding inflateBinding();

    @SuppressWarnings("unchecked")
    public final <T> T getViewModel() {
        return (T) viewModel;
    }

    public VB getBinding() {
        return binding;
    }

    public void initActivity() {
    }

    public void handleOpenFragment() {
    }

    public void addLandingFragment() {
    }

    @Override
    public void setupViews() {
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public View getOverrideView() {
        return binding == null ? null : binding.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        viewModel = viewModelProvider().get(viewModelClass);
        binding = (VB) inflateBinding();
        super.onCreate(savedInstanceState);
        initActivity();
        handleOpenFragment();
        addLandingFragment();
    }

    /** Puts the fragment into the full-page frame of the layout, on the back stack when asked. */
    public void loadFragment(Fragment fragment, String tag, boolean addToBackStack) {
        if (isFinishing()) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fullPageFl, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    /** Shows the progress dialog when show is true, hides it otherwise. */
    public void showLoader(boolean show) {
        if (show) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    public void hideLoader() {
        hideProgress();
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
