/*
 * Renders one recap page. onCreate takes a parcelable YuluRecapPage from the fragment arguments,
 * and onCreateView inflates the layout and checks its six required views before binding.
 * onViewCreated then fills two titles and a subtitle and picks two animations from name strings.
 * The foreground animation goes into lottieImageView and the background into lottieAnimationView,
 * each mapped from a fixed set of names to asset files, with a default. onViewCreated relies on
 * the binding set in onCreateView.
 */
package app.talvelor.bike.ui.yulurecap;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.databinding.FragmentYuluRecapPageBinding;
import app.talvelor.bike.models.yulurecap.YuluRecapPage;

import com.airbnb.lottie.LottieAnimationView;

public final class YuluRecapPageFragment extends Fragment {

    public static final Companion companion = new Companion();

    /**
     * Null when the arguments are missing or lack the key. In that case no text or animation is
     * set and the inflated defaults remain.
     */
    public YuluRecapPage page;

    public FragmentYuluRecapPageBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            page = (YuluRecapPage) arguments.getParcelable("ARG_YULU_RECAP_PAGE");
        }
    }


    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {


        View inflate = layoutInflater.inflate(R.layout.fragment_yulu_recap_page, viewGroup, false);
        // i is updated before each lookup, so the exception below reports the resource name of the
        // first missing view, in the order checked.
        int i = R.id.clScreenshotContent;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.clScreenshotContent);
        if (constraintLayout != null) {
            i = R.id.lottieAnimationView;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.lottieAnimationView);
            if (lottieAnimationView != null) {
                i = R.id.lottieImageView;
                LottieAnimationView lottieAnimationView1 = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.lottieImageView);
                if (lottieAnimationView1 != null) {
                    i = R.id.tvTitle1;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle1);
                    if (textView != null) {
                        i = R.id.tvTitle2;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle2);
                        if (textView2 != null) {
                            i = R.id.tvTitle2SubText;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle2SubText);
                            if (textView3 != null) {
                                // Binding happens only after every lookup succeeds, so binding is
                                // non-null whenever onCreateView returns normally.
                                binding = FragmentYuluRecapPageBinding.bind(inflate);
                                return binding.getRoot();
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        YuluRecapPage yuluRecapPage = page;
        if (yuluRecapPage != null) {
            // Null titles become empty strings rather than passing null. title1 is set as plain
            // text, while title2 and its subtext are parsed as HTML, so markup in them renders as
            // styling instead of showing literally.
            binding.tvTitle1.setText(yuluRecapPage.getTitle1() != null ? yuluRecapPage.getTitle1() : "");
            binding.tvTitle2.setText(Html.fromHtml(yuluRecapPage.getTitle2() != null ? yuluRecapPage.getTitle2() : ""));
            binding.tvTitle2SubText.setText(Html.fromHtml(yuluRecapPage.getTitle2SubTxt() != null ? yuluRecapPage.getTitle2SubTxt() : ""));
            LottieAnimationView lottieAnimationView = binding.lottieImageView;
            String lottieName = yuluRecapPage.getLottieName();
            // Leaf is the default icon for a null or unrecognised name, so the explicit leaf case
            // only confirms the default.
            String lottieFile = "anim_yulu_recap_leaf.json";
            if (lottieName != null) {



            // hashCode picks a candidate case and equals confirms it, so a different string with a
            // matching hash falls back to the default file.
            switch (lottieName.hashCode()) {
            case 60549257:
                if (lottieName.equals("yulu_recap_badge")) {
                    lottieFile = "anim_yulu_recap_badge.json";
                    break;
                } else break;
            case 1526275512:
                if (lottieName.equals("yulu_recap_leaf")) {
                    lottieFile = "anim_yulu_recap_leaf.json";
                    break;
                } else break;
            case 1526301937:
                if (lottieName.equals("yulu_recap_maps")) {
                    lottieFile = "anim_yulu_recap_maps.json";
                    break;
                } else break;

            }
            }

            lottieAnimationView.setAnimation(lottieFile);
            LottieAnimationView bgLottieAnimationView = binding.lottieAnimationView;
            String bgLottieName = yuluRecapPage.getBgLottieName();
            // The background uses the same name-to-file mapping as the entry fragment, with yellow
            // for a null or unknown name.
            String bgLottieFile = "anim_yulu_recap_yellow.json";
            if (bgLottieName != null) {

            switch (bgLottieName.hashCode()) {
            case -1493420497:
                if (bgLottieName.equals("yulu_recap_anim_green")) {
                    bgLottieFile = "anim_yulu_recap_green.json";
                    break;
                } else break;

            case 1337144238:
                if (bgLottieName.equals("yulu_recap_anim_blue")) {
                    bgLottieFile = "anim_yulu_recap_blue.json";
                    break;
                } else break;
            case 1452139208:
                if (bgLottieName.equals("yulu_recap_anim_yellow")) {
                    bgLottieFile = "anim_yulu_recap_yellow.json";
                    break;
                } else break;

            }
            }

            bgLottieAnimationView.setAnimation(bgLottieFile);
        }
    }

    /**
     * Holds no members.
     */
    public static final class Companion {
    }

}
