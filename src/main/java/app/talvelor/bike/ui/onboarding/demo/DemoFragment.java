/*
 * Fragment that inflates the fragment_demo layout and binds its continue button. Once the view
 * exists, it attaches a BottomSheetClickListener created with code 2 to that button. The binding
 * is built in onCreateView and read in onViewCreated, so the second method relies on the first
 * having run.
 */
package app.talvelor.bike.ui.onboarding.demo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.databinding.FragmentDemoBinding;
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets.BottomSheetClickListener;

public final class DemoFragment extends Fragment {
    public static final int DEFAULT_INT = 0;
    public FragmentDemoBinding binding;

    static {
        new Companion(0);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_demo, viewGroup, false);
        int i = R.id.btn_continue;
        // The button is looked up directly in the inflated root. If the layout lacks btn_continue,
        // no binding is made and the exception below names the missing resource.
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btn_continue);
        if (button != null) {
            this.binding = new FragmentDemoBinding((ConstraintLayout) inflate, button);
            return binding.rootLayout;
        }
        // The message takes its full resource name from the id kept in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // binding is non-null here because onCreateView built it before returning its root view.
        binding.demoButton.setOnClickListener(new BottomSheetClickListener(2));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(int marker) {
            this();
        }
    }
}
