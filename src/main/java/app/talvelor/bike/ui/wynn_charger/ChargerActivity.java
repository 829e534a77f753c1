package app.talvelor.bike.ui.wynn_charger;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.databinding.ActivityChargerBinding;
import app.talvelor.bike.ui.wynn_charger.fragments.ChargerHomeFragment;

public final class ChargerActivity extends AppCompatActivity {
    public ActivityChargerBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_charger, null, false);
        FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.root_container);
        if (frameContainer == null) {
            String resourceName = view.getResources().getResourceName(R.id.root_container);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ActivityChargerBinding inflate = new ActivityChargerBinding((ConstraintLayout) view, frameContainer);
        this.binding = inflate;
        setContentView(inflate.rootView);
        FragmentTransaction transaction = getSupportFragmentManager().e();
        int containerId = binding.frameContainer.getId();
        transaction.m(containerId, new ChargerHomeFragment(), null);
        transaction.e();
    }
}
