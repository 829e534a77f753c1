package app.talvelor.bike.ui.wynn_charger;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import app.talvelor.bike.databinding.ActivityChargerBinding;
import app.talvelor.bike.ui.wynn_charger.fragments.ChargerHomeFragment;

public final class ChargerActivity extends AppCompatActivity {
    public ActivityChargerBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChargerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The charger screen lives in the root container; it is added only on a fresh start so a
        // recreated activity keeps the restored fragment.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(binding.frameContainer.getId(), new ChargerHomeFragment(), null);
            transaction.commit();
        }
    }
}
