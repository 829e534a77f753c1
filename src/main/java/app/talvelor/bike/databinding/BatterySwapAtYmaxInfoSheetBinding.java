/*
 * Typed holder for the battery_swap_at_ymax_info_sheet layout, whose root is a RelativeLayout
 * holding buttons, language options, a rating bar, feedback fields and title text. There are two
 * ways to create it. inflate(inflater, parent) does its own lookups inside a labelled block and
 * also requires four views it never stores. The other inflate overloads go through bind, which
 * checks only the nineteen child views behind the fields. Both paths throw NullPointerException
 * naming the first missing ID, so a layout that satisfies bind can still fail the two-argument
 * inflate.
 */
package app.talvelor.bike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.chip.ChipGroup;

import pl.droidsonroids.gif.GifImageView;

public final class BatterySwapAtYmaxInfoSheetBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btFirst;

    @NonNull
    public final AppCompatButton btSecond;

    @NonNull
    public final ChipGroup chipGroupIssue;

    @NonNull
    public final AppCompatEditText etUserExperienceReview;

    @NonNull
    public final LottieAnimationView ivIllustration;

    @NonNull
    public final LinearLayout llCtas;

    @NonNull
    public final LinearLayout llDescription;

    @NonNull
    public final LinearLayout llFeedback;

    @NonNull
    public final LinearLayout llLanguageOption;

    @NonNull
    public final LinearLayout llSwapUpdate;

    @NonNull
    public final LinearLayout llUnlockCta;

    @NonNull
    public final RatingBar rating;

    /**
     * Same object as rootView; both creation paths fill it by casting the root rather than by a
     * lookup.
     */
    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final TextView tvEngLang;

    @NonNull
    public final AppCompatTextView tvFeedbackSubTitle;

    @NonNull
    public final AppCompatTextView tvFeedbackTitle;

    @NonNull
    public final TextView tvHindiLang;

    @NonNull
    public final TextView tvKannadaLang;

    @NonNull
    public final AppCompatTextView tvSubTitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Stores the views as given without checks; the static factories are where missing views are
     * detected.
     */
    public BatterySwapAtYmaxInfoSheetBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btFirst,
            @NonNull AppCompatButton btSecond,
            @NonNull ChipGroup chipGroupIssue,
            @NonNull AppCompatEditText etUserExperienceReview,
            @NonNull LottieAnimationView ivIllustration,
            @NonNull LinearLayout llCtas,
            @NonNull LinearLayout llDescription,
            @NonNull LinearLayout llFeedback,
            @NonNull LinearLayout llLanguageOption,
            @NonNull LinearLayout llSwapUpdate,
            @NonNull LinearLayout llUnlockCta,
            @NonNull RatingBar rating,
            @NonNull RelativeLayout relativeLayout,
            @NonNull TextView tvEngLang,
            @NonNull AppCompatTextView tvFeedbackSubTitle,
            @NonNull AppCompatTextView tvFeedbackTitle,
            @NonNull TextView tvHindiLang,
            @NonNull TextView tvKannadaLang,
            @NonNull AppCompatTextView tvSubTitle,
            @NonNull AppCompatTextView tvTitle
    ) {
        this.rootView = rootView;
        this.btFirst = btFirst;
        this.btSecond = btSecond;
        this.chipGroupIssue = chipGroupIssue;
        this.etUserExperienceReview = etUserExperienceReview;
        this.ivIllustration = ivIllustration;
        this.llCtas = llCtas;
        this.llDescription = llDescription;
        this.llFeedback = llFeedback;
        this.llLanguageOption = llLanguageOption;
        this.llSwapUpdate = llSwapUpdate;
        this.llUnlockCta = llUnlockCta;
        this.rating = rating;
        this.relativeLayout = relativeLayout;
        this.tvEngLang = tvEngLang;
        this.tvFeedbackSubTitle = tvFeedbackSubTitle;
        this.tvFeedbackTitle = tvFeedbackTitle;
        this.tvHindiLang = tvHindiLang;
        this.tvKannadaLang = tvKannadaLang;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates against parent only for layout params and never attaches, so the caller must add
     * the root itself; unlike bind, this path also demands btn_unlock, gif_unlock, relativeLayout9
     * and tv_unlock_title.
     */
    @NonNull
    public static BatterySwapAtYmaxInfoSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.battery_swap_at_ymax_info_sheet, parent, false);
        // id is set just before each lookup, so after a break it holds the ID that failed; e.g. if
        // rating is missing, id is R.id.rating and the message carries its resource name.
        int id;
        // Each failed lookup breaks out of this block to the shared throw after it; reaching the
        // return inside means every lookup succeeded.
        missingId: {
            id = R.id.bt_first;
            // The explicit casts throw ClassCastException when a view under an ID has a different
            // type, before any later ID is checked.
            AppCompatButton btFirst = (AppCompatButton) ViewBindings.findChildViewById(root, R.id.bt_first);
            if (btFirst == null) {
                break missingId;
            }
            id = R.id.bt_second;
            AppCompatButton btSecond = (AppCompatButton) ViewBindings.findChildViewById(root, R.id.bt_second);
            if (btSecond == null) {
                break missingId;
            }
            // btn_unlock must exist for this path to succeed, but the binding keeps no reference
            // to it.
            id = R.id.btn_unlock;
            AppCompatButton btnUnlock = (AppCompatButton) ViewBindings.findChildViewById(root, R.id.btn_unlock);
            if (btnUnlock == null) {
                break missingId;
            }
            id = R.id.chipGroupIssue;
            ChipGroup chipGroupIssue = (ChipGroup) ViewBindings.findChildViewById(root, R.id.chipGroupIssue);
            if (chipGroupIssue == null) {
                break missingId;
            }
            id = R.id.etUserExperienceReview;
            AppCompatEditText etUserExperienceReview = (AppCompatEditText) ViewBindings.findChildViewById(root,
                    R.id.etUserExperienceReview);
            if (etUserExperienceReview == null) {
                break missingId;
            }
            // gif_unlock is required in the same way and is likewise not stored.
            id = R.id.gif_unlock;
            GifImageView gifUnlock = (GifImageView) ViewBindings.findChildViewById(root, R.id.gif_unlock);
            if (gifUnlock == null) {
                break missingId;
            }
            id = R.id.iv_illustration;
            LottieAnimationView ivIllustration = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.iv_illustration);
            if (ivIllustration == null) {
                break missingId;
            }
            id = R.id.ll_ctas;
            LinearLayout llCtas = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_ctas);
            if (llCtas == null) {
                break missingId;
            }
            id = R.id.ll_description;
            LinearLayout llDescription = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_description);
            if (llDescription == null) {
                break missingId;
            }
            id = R.id.ll_feedback;
            LinearLayout llFeedback = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_feedback);
            if (llFeedback == null) {
                break missingId;
            }
            id = R.id.ll_language_option;
            LinearLayout llLanguageOption = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_language_option);
            if (llLanguageOption == null) {
                break missingId;
            }
            id = R.id.ll_swap_update;
            LinearLayout llSwapUpdate = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_swap_update);
            if (llSwapUpdate == null) {
                break missingId;
            }
            id = R.id.llUnlockCta;
            LinearLayout llUnlockCta = (LinearLayout) ViewBindings.findChildViewById(root, R.id.llUnlockCta);
            if (llUnlockCta == null) {
                break missingId;
            }
            id = R.id.rating;
            RatingBar rating = (RatingBar) ViewBindings.findChildViewById(root, R.id.rating);
            if (rating == null) {
                break missingId;
            }
            id = R.id.relativeLayout9;
            // relativeLayout9 is cast to LinearLayout despite its name and is required but not
            // stored; the relativeLayout field comes from the root on the next line instead.
            LinearLayout relativeLayout9 = (LinearLayout) ViewBindings.findChildViewById(root, R.id.relativeLayout9);
            if (relativeLayout9 == null) {
                break missingId;
            }
            // No lookup here, so this step cannot break; it fails only with ClassCastException if
            // the root is not a RelativeLayout.
            RelativeLayout relativeLayout = (RelativeLayout) root;
            id = R.id.tv_eng_lang;
            TextView tvEngLang = (TextView) ViewBindings.findChildViewById(root, R.id.tv_eng_lang);
            if (tvEngLang == null) {
                break missingId;
            }
            id = R.id.tv_feedback_sub_title;
            AppCompatTextView tvFeedbackSubTitle = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_feedback_sub_title);
            if (tvFeedbackSubTitle == null) {
                break missingId;
            }
            id = R.id.tv_feedback_title;
            AppCompatTextView tvFeedbackTitle = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_feedback_title);
            if (tvFeedbackTitle == null) {
                break missingId;
            }
            id = R.id.tv_hindi_lang;
            TextView tvHindiLang = (TextView) ViewBindings.findChildViewById(root, R.id.tv_hindi_lang);
            if (tvHindiLang == null) {
                break missingId;
            }
            // The resource ID is spelled tv_kannada_lnag; its view lands in the tvKannadaLang
            // field.
            id = R.id.tv_kannada_lnag;
            TextView tvKannadaLnag = (TextView) ViewBindings.findChildViewById(root, R.id.tv_kannada_lnag);
            if (tvKannadaLnag == null) {
                break missingId;
            }
            id = R.id.tv_sub_title;
            AppCompatTextView tvSubTitle = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_sub_title);
            if (tvSubTitle == null) {
                break missingId;
            }
            id = R.id.tv_title;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }
            // tv_unlock_title is the last required-but-unstored view on this path.
            id = R.id.tv_unlock_title;
            AppCompatTextView tvUnlockTitle = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_unlock_title);
            if (tvUnlockTitle == null) {
                break missingId;
            }
            // The root is passed twice, as rootView and as relativeLayout, matching what bind
            // does.
            return new BatterySwapAtYmaxInfoSheetBinding((RelativeLayout) root, btFirst, btSecond,
                    chipGroupIssue, etUserExperienceReview, ivIllustration, llCtas, llDescription,
                    llFeedback, llLanguageOption, llSwapUpdate, llUnlockCta, rating, relativeLayout,
                    tvEngLang, tvFeedbackSubTitle, tvFeedbackTitle, tvHindiLang, tvKannadaLnag,
                    tvSubTitle, tvTitle);
        }
        // Reached only after a break; getResourceName turns the numeric ID into its
        // package:type/name form for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BatterySwapAtYmaxInfoSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument overload, not the two-argument one, so this path uses bind's
        // checks.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BatterySwapAtYmaxInfoSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is attached only after inflation and only when attachToParent is true, which
        // needs a non-null parent, so bind sees the full tree either way.
        View root = inflater.inflate(R.layout.battery_swap_at_ymax_info_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BatterySwapAtYmaxInfoSheetBinding bind(@NonNull View rootView) {
        // Looks each child up in a fixed order and throws on the first missing one, so the message
        // names only that view even when others are absent too.
        AppCompatButton btFirst = ViewBindings.findChildViewById(rootView, R.id.bt_first);
        if (btFirst == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bt_first));
        }
        AppCompatButton btSecond = ViewBindings.findChildViewById(rootView, R.id.bt_second);
        if (btSecond == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bt_second));
        }
        ChipGroup chipGroupIssue = ViewBindings.findChildViewById(rootView, R.id.chipGroupIssue);
        if (chipGroupIssue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.chipGroupIssue));
        }
        AppCompatEditText etUserExperienceReview = ViewBindings.findChildViewById(rootView, R.id.etUserExperienceReview);
        if (etUserExperienceReview == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.etUserExperienceReview));
        }
        LottieAnimationView ivIllustration = ViewBindings.findChildViewById(rootView, R.id.iv_illustration);
        if (ivIllustration == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_illustration));
        }
        LinearLayout llCtas = ViewBindings.findChildViewById(rootView, R.id.ll_ctas);
        if (llCtas == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_ctas));
        }
        LinearLayout llDescription = ViewBindings.findChildViewById(rootView, R.id.ll_description);
        if (llDescription == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_description));
        }
        LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, R.id.ll_feedback);
        if (llFeedback == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_feedback));
        }
        LinearLayout llLanguageOption = ViewBindings.findChildViewById(rootView, R.id.ll_language_option);
        if (llLanguageOption == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_language_option));
        }
        LinearLayout llSwapUpdate = ViewBindings.findChildViewById(rootView, R.id.ll_swap_update);
        if (llSwapUpdate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_swap_update));
        }
        LinearLayout llUnlockCta = ViewBindings.findChildViewById(rootView, R.id.llUnlockCta);
        if (llUnlockCta == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.llUnlockCta));
        }
        RatingBar rating = ViewBindings.findChildViewById(rootView, R.id.rating);
        if (rating == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rating));
        }
        // relativeLayout is the root view itself.
        RelativeLayout relativeLayout = (RelativeLayout) rootView;
        TextView tvEngLang = ViewBindings.findChildViewById(rootView, R.id.tv_eng_lang);
        if (tvEngLang == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_eng_lang));
        }
        AppCompatTextView tvFeedbackSubTitle = ViewBindings.findChildViewById(rootView, R.id.tv_feedback_sub_title);
        if (tvFeedbackSubTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_feedback_sub_title));
        }
        AppCompatTextView tvFeedbackTitle = ViewBindings.findChildViewById(rootView, R.id.tv_feedback_title);
        if (tvFeedbackTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_feedback_title));
        }
        TextView tvHindiLang = ViewBindings.findChildViewById(rootView, R.id.tv_hindi_lang);
        if (tvHindiLang == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_hindi_lang));
        }
        // Uses the same tv_kannada_lnag ID as the two-argument inflate.
        TextView tvKannadaLang = ViewBindings.findChildViewById(rootView, R.id.tv_kannada_lnag);
        if (tvKannadaLang == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_kannada_lnag));
        }
        AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, R.id.tv_sub_title);
        if (tvSubTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_sub_title));
        }
        AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
        }
        // Unlike the labelled path, this path has no btn_unlock, gif_unlock, relativeLayout9 or
        // tv_unlock_title check.
        return new BatterySwapAtYmaxInfoSheetBinding((RelativeLayout) rootView, btFirst, btSecond, chipGroupIssue, etUserExperienceReview, ivIllustration, llCtas, llDescription, llFeedback, llLanguageOption, llSwapUpdate, llUnlockCta, rating, relativeLayout, tvEngLang, tvFeedbackSubTitle, tvFeedbackTitle, tvHindiLang, tvKannadaLang, tvSubTitle, tvTitle);
    }
}
