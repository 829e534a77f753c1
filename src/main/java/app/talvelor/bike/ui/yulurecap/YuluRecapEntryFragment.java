/*
 * Shows the recap's entry screen. onCreate reads a parcelable YuluRecapEntryScreen from the
 * fragment arguments, onCreateView inflates and binds the layout, and onViewCreated loads the
 * screen's image and picks a background animation. onViewCreated draws into the binding created in
 * onCreateView, so it depends on that lifecycle order.
 */
package app.talvelor.bike.ui.yulurecap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.databinding.FragmentYuluRecapEntryBinding;
import app.talvelor.bike.models.yulurecap.YuluRecapEntryScreen;

import com.airbnb.lottie.LottieAnimationView;
import com.squareup.picasso.Picasso;

import kotlin.text.StringsKt;

public final class YuluRecapEntryFragment extends Fragment {

    public static final Companion companion = new Companion();

    /**
     * Stays null when there are no arguments or the key is absent, and onViewCreated then leaves
     * the layout as inflated.
     */
    public YuluRecapEntryScreen screen;

    public FragmentYuluRecapEntryBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            screen = (YuluRecapEntryScreen) arguments.getParcelable("ARG_YULU_RECAP_ENTRY_SCREEN");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_yulu_recap_entry, viewGroup, false);
        // i holds the ID of the view being checked, so the exception below names the first
        // required view that is missing.
        int i = R.id.ivYuluRecap;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivYuluRecap);
        if (imageView != null) {
            i = R.id.lottieAnimationView;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.lottieAnimationView);
            if (lottieAnimationView != null) {
                binding = FragmentYuluRecapEntryBinding.bind(inflate);
                return binding.getRoot();
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        YuluRecapEntryScreen yuluRecapEntryScreen = screen;
        if (yuluRecapEntryScreen != null) {
            String img = yuluRecapEntryScreen.getImg();
            // Only a non-null, non-blank URL is loaded. The blurred placeholder shows until
            // Picasso finishes; otherwise the layout's own image stays.
            if (img != null && !StringsKt.isBlank(img)) {
                Picasso.get().load(yuluRecapEntryScreen.getImg()).placeholder(R.drawable.img_yulu_recap_entry_blurred).into(binding.ivYuluRecap);
            }
            LottieAnimationView lottieAnimationView = binding.lottieAnimationView;
            String lottie = yuluRecapEntryScreen.getLottie();
            // Yellow is the fallback for a null lottie name or any name not matched below.
            String str = "anim_yulu_recap_yellow.json";
            if (lottie != null) {

            // The hashCode switch narrows the name to one candidate case and equals confirms it,
            // so a different string with the same hash keeps the fallback file.
            switch (lottie.hashCode()) {
            case -1493420497:
                if (lottie.equals("yulu_recap_anim_green")) {
                    str = "anim_yulu_recap_green.json";
                    break;
                } else break;
            case 1337144238:
                if (lottie.equals("yulu_recap_anim_blue")) {
                    str = "anim_yulu_recap_blue.json";
                    break;
                } else break;
            case 1452139208:
                if (lottie.equals("yulu_recap_anim_yellow")) {
                    str = "anim_yulu_recap_yellow.json";
                    break;
                } else break;
            }

            }
            lottieAnimationView.setAnimation(str);
        }
    }


    /**
     * Holds no members.
     */
    public static final class Companion {
    }
}
