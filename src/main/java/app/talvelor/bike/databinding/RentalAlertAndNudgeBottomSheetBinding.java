/*
 * Holds typed references to the views of the rental alert and nudge bottom sheet layout, so
 * callers reach them without repeated lookups. Each static factory gets the layout's root, either
 * by inflating it or from the caller. It looks up every required child by ID and throws a
 * NullPointerException naming the first ID it cannot find. Otherwise it passes the found views to
 * the constructor. The constructor stores each view once and then copies several of them into
 * second fields, so both names point at the same view object.
 */
package app.talvelor.bike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;

/**
 * Every field is final and set only in the constructor, so an instance never changes which views
 * it refers to; implementing ViewBinding lets generic code reach the layout through getRoot.
 */
public final class RentalAlertAndNudgeBottomSheetBinding implements ViewBinding {

  /**
   * Root of the inflated layout; every child lookup in the factories searches beneath this view,
   * and getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.bt_first, while its partner button uses the btn_ prefix, so the two IDs do
   * not follow one naming pattern.
   */
  @NonNull
  public final AppCompatButton btFirst;

  /**
   * Found under R.id.btn_second, not bt_second, so renaming either button ID in the layout means
   * changing both factories that look it up.
   */
  @NonNull
  public final AppCompatButton btSecond;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIllustration;

  @NonNull
  public final AppCompatImageView ivLargeIllustration;

  @NonNull
  public final LinearLayout llIllustration;

  @NonNull
  public final LinearLayout llLanguageOption;

  @NonNull
  public final LinearLayout llNeedHelpIcons;

  /**
   * The binding only holds this RecyclerView and sets nothing on it, so any adapter or layout
   * manager has to be supplied by the caller.
   */
  @NonNull
  public final RecyclerView rvListData;

  @NonNull
  public final TextView tvEngLang;

  @NonNull
  public final AppCompatTextView tvFreeSwapDescription;

  @NonNull
  public final AppCompatTextView tvFreeSwapTitle;

  @NonNull
  public final TextView tvHindiLang;

  /**
   * Bound from R.id.tv_kannada_lnag; the field name follows that ID spelling exactly, so a search
   * for the ID finds this field.
   */
  @NonNull
  public final TextView tvKannadaLnag;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvSubTitleTwo;

  @NonNull
  public final AppCompatTextView tvTitle;

    /** The same view as {@link #rootView}, under the name its callers use. */
    public final ConstraintLayout rootLayout;
    /** The same view as {@link #tvEngLang}, under the name its callers use. */
    public final TextView englishLangText;
    /** The same view as {@link #tvKannadaLnag}, under the name its callers use. */
    public final TextView kannadaLangText;
    /** The same view as {@link #tvHindiLang}, under the name its callers use. */
    public final TextView hindiLangText;
    /** The same view as {@link #tvTitle}, under the name its callers use. */
    public final AppCompatTextView titleText;
    /** The same view as {@link #tvSubTitle}, under the name its callers use. */
    public final AppCompatTextView subTitle;
    /** The same view as {@link #tvSubTitleTwo}, under the name its callers use. */
    public final AppCompatTextView subTitleTwo;
    /** The same view as {@link #btFirst}, under the name its callers use. */
    public final AppCompatButton firstButton;
    /** The same view as {@link #btSecond}, under the name its callers use. */
    public final AppCompatButton secondButton;

  public RentalAlertAndNudgeBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btFirst, @NonNull AppCompatButton btSecond,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivIllustration,
      @NonNull AppCompatImageView ivLargeIllustration, @NonNull LinearLayout llIllustration,
      @NonNull LinearLayout llLanguageOption, @NonNull LinearLayout llNeedHelpIcons,
      @NonNull RecyclerView rvListData, @NonNull TextView tvEngLang,
      @NonNull AppCompatTextView tvFreeSwapDescription,
      @NonNull AppCompatTextView tvFreeSwapTitle, @NonNull TextView tvHindiLang,
      @NonNull TextView tvKannadaLnag, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvSubTitleTwo, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btFirst = btFirst;
    this.btSecond = btSecond;
    this.ivClose = ivClose;
    this.ivIllustration = ivIllustration;
    this.ivLargeIllustration = ivLargeIllustration;
    this.llIllustration = llIllustration;
    this.llLanguageOption = llLanguageOption;
    this.llNeedHelpIcons = llNeedHelpIcons;
    this.rvListData = rvListData;
    this.tvEngLang = tvEngLang;
    this.tvFreeSwapDescription = tvFreeSwapDescription;
    this.tvFreeSwapTitle = tvFreeSwapTitle;
    this.tvHindiLang = tvHindiLang;
    this.tvKannadaLnag = tvKannadaLnag;
    this.tvSubTitle = tvSubTitle;
    this.tvSubTitleTwo = tvSubTitleTwo;
    this.tvTitle = tvTitle;
        // The aliases are assigned after the originals on purpose: a blank final field read
        // through this before it is assigned does not compile, so moving these lines above the
        // originals would fail.
        this.rootLayout = this.rootView;
        this.englishLangText = this.tvEngLang;
        this.kannadaLangText = this.tvKannadaLnag;
        this.hindiLangText = this.tvHindiLang;
        this.titleText = this.tvTitle;
        this.subTitle = this.tvSubTitle;
        this.subTitleTwo = this.tvSubTitleTwo;
        this.firstButton = this.btFirst;
        this.secondButton = this.btSecond;
  }

  /**
   * Returns the exact ConstraintLayout passed to the constructor, typed narrowly so callers need
   * no cast.
   */
  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike bind, this factory also requires btn_navigate, iv_arrow, ll_actions, ll_bottom_layout,
   * ll_subTitle, rl_free_swaps, root_ll_actions and the four guidelines to be present. None of
   * these is passed to the constructor. A layout lacking any of them throws here but would still
   * pass bind.
   */
  @NonNull
  public static RentalAlertAndNudgeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false, parent only supplies layout parameters for the root; the root is
    // never added to parent, so the caller must attach getRoot itself.
    View rootView = inflater.inflate(R.layout.rental_alert_and_nudge_bottom_sheet, parent, false);
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Each check sets id before its lookup, so a null result breaks out with id naming that view.
    // Only the return at the end leaves the block normally, so any code reached after it always
    // means a view was missing.
    missingId: {
      id = R.id.bt_first;
      AppCompatButton btFirst = ViewBindings.findChildViewById(rootView, R.id.bt_first);
      if (btFirst == null) {
        break missingId;
      }

      id = R.id.btn_navigate;
      AppCompatButton btnNavigate = ViewBindings.findChildViewById(rootView, R.id.btn_navigate);
      if (btnNavigate == null) {
        break missingId;
      }

      id = R.id.btn_second;
      AppCompatButton btSecond = ViewBindings.findChildViewById(rootView, R.id.btn_second);
      if (btSecond == null) {
        break missingId;
      }

      id = R.id.end_horizontal_guideline;
      Guideline endHorizontalGuideline = ViewBindings.findChildViewById(rootView, R.id.end_horizontal_guideline);
      if (endHorizontalGuideline == null) {
        break missingId;
      }

      id = R.id.end_vertical_guideline;
      Guideline endVerticalGuideline = ViewBindings.findChildViewById(rootView, R.id.end_vertical_guideline);
      if (endVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, R.id.iv_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      // For example, if iv_close is absent, every check from bt_first through iv_arrow passes, id
      // becomes R.id.iv_close, and the lookup returns null. The break then produces a message
      // naming iv_close.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_illustration;
      AppCompatImageView ivIllustration = ViewBindings.findChildViewById(rootView, R.id.iv_illustration);
      if (ivIllustration == null) {
        break missingId;
      }

      id = R.id.iv_large_illustration;
      AppCompatImageView ivLargeIllustration = ViewBindings.findChildViewById(rootView, R.id.iv_large_illustration);
      if (ivLargeIllustration == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, R.id.ll_actions);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, R.id.ll_bottom_layout);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_illustration;
      LinearLayout llIllustration = ViewBindings.findChildViewById(rootView, R.id.ll_illustration);
      if (llIllustration == null) {
        break missingId;
      }

      id = R.id.ll_language_option;
      LinearLayout llLanguageOption = ViewBindings.findChildViewById(rootView, R.id.ll_language_option);
      if (llLanguageOption == null) {
        break missingId;
      }

      id = R.id.ll_need_help_icons;
      LinearLayout llNeedHelpIcons = ViewBindings.findChildViewById(rootView, R.id.ll_need_help_icons);
      if (llNeedHelpIcons == null) {
        break missingId;
      }

      id = R.id.ll_subTitle;
      LinearLayout llSubTitle = ViewBindings.findChildViewById(rootView, R.id.ll_subTitle);
      if (llSubTitle == null) {
        break missingId;
      }

      id = R.id.rl_free_swaps;
      RelativeLayout rlFreeSwaps = ViewBindings.findChildViewById(rootView, R.id.rl_free_swaps);
      if (rlFreeSwaps == null) {
        break missingId;
      }

      id = R.id.root_ll_actions;
      LinearLayout rootLlActions = ViewBindings.findChildViewById(rootView, R.id.root_ll_actions);
      if (rootLlActions == null) {
        break missingId;
      }

      id = R.id.rv_list_data;
      RecyclerView rvListData = ViewBindings.findChildViewById(rootView, R.id.rv_list_data);
      if (rvListData == null) {
        break missingId;
      }

      id = R.id.start_horizontal_guideline;
      Guideline startHorizontalGuideline = ViewBindings.findChildViewById(rootView, R.id.start_horizontal_guideline);
      if (startHorizontalGuideline == null) {
        break missingId;
      }

      id = R.id.start_vertical_guideline;
      Guideline startVerticalGuideline = ViewBindings.findChildViewById(rootView, R.id.start_vertical_guideline);
      if (startVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.tv_eng_lang;
      TextView tvEngLang = ViewBindings.findChildViewById(rootView, R.id.tv_eng_lang);
      if (tvEngLang == null) {
        break missingId;
      }

      id = R.id.tv_free_swap_description;
      AppCompatTextView tvFreeSwapDescription = ViewBindings.findChildViewById(rootView, R.id.tv_free_swap_description);
      if (tvFreeSwapDescription == null) {
        break missingId;
      }

      id = R.id.tv_free_swap_title;
      AppCompatTextView tvFreeSwapTitle = ViewBindings.findChildViewById(rootView, R.id.tv_free_swap_title);
      if (tvFreeSwapTitle == null) {
        break missingId;
      }

      id = R.id.tv_hindi_lang;
      TextView tvHindiLang = ViewBindings.findChildViewById(rootView, R.id.tv_hindi_lang);
      if (tvHindiLang == null) {
        break missingId;
      }

      id = R.id.tv_kannada_lnag;
      TextView tvKannadaLnag = ViewBindings.findChildViewById(rootView, R.id.tv_kannada_lnag);
      if (tvKannadaLnag == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, R.id.tv_sub_title);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_two;
      AppCompatTextView tvSubTitleTwo = ViewBindings.findChildViewById(rootView, R.id.tv_sub_title_two);
      if (tvSubTitleTwo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws a ClassCastException here, after all the lookups have succeeded.
      return new RentalAlertAndNudgeBottomSheetBinding((ConstraintLayout) rootView, btFirst,
          btSecond, ivClose, ivIllustration, ivLargeIllustration, llIllustration, llLanguageOption,
          llNeedHelpIcons, rvListData, tvEngLang, tvFreeSwapDescription, tvFreeSwapTitle,
          tvHindiLang, tvKannadaLnag, tvSubTitle, tvSubTitleTwo, tvTitle);
    }
    // Turns the numeric ID into its resource name, so the message says which view is missing
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle a layout that lacks a required
    // view; it surfaces at the first attempt to bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * Passes no parent, so the root gets no layout parameters from a container and is returned
     * unattached.
     */
    @NonNull
    public static RentalAlertAndNudgeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated detached. When attachToParent is true, parent must be
     * non-null, because addView is called on it before bind checks any child. If bind then throws
     * for a missing view, the root has already been added to parent.
     */
    @NonNull
    public static RentalAlertAndNudgeBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rental_alert_and_nudge_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // This path goes through bind, so only the 17 stored children are checked, not the extra
        // views the two-argument inflate requires.
        return bind(root);
    }

    /**
     * Checks the 17 children the binding stores, in constructor order, and throws on the first one
     * missing. Each check builds its own message, but the text matches the labeled-block factory.
     */
    @NonNull
    public static RentalAlertAndNudgeBottomSheetBinding bind(@NonNull View rootView) {
        AppCompatButton btFirst = ViewBindings.findChildViewById(rootView, R.id.bt_first);
        if (btFirst == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bt_first));
        }
        AppCompatButton btSecond = ViewBindings.findChildViewById(rootView, R.id.btn_second);
        if (btSecond == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_second));
        }
        AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_close));
        }
        AppCompatImageView ivIllustration = ViewBindings.findChildViewById(rootView, R.id.iv_illustration);
        if (ivIllustration == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_illustration));
        }
        AppCompatImageView ivLargeIllustration = ViewBindings.findChildViewById(rootView, R.id.iv_large_illustration);
        if (ivLargeIllustration == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_large_illustration));
        }
        LinearLayout llIllustration = ViewBindings.findChildViewById(rootView, R.id.ll_illustration);
        if (llIllustration == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_illustration));
        }
        LinearLayout llLanguageOption = ViewBindings.findChildViewById(rootView, R.id.ll_language_option);
        if (llLanguageOption == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_language_option));
        }
        LinearLayout llNeedHelpIcons = ViewBindings.findChildViewById(rootView, R.id.ll_need_help_icons);
        if (llNeedHelpIcons == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_need_help_icons));
        }
        RecyclerView rvListData = ViewBindings.findChildViewById(rootView, R.id.rv_list_data);
        if (rvListData == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_list_data));
        }
        TextView tvEngLang = ViewBindings.findChildViewById(rootView, R.id.tv_eng_lang);
        if (tvEngLang == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_eng_lang));
        }
        AppCompatTextView tvFreeSwapDescription = ViewBindings.findChildViewById(rootView, R.id.tv_free_swap_description);
        if (tvFreeSwapDescription == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_free_swap_description));
        }
        AppCompatTextView tvFreeSwapTitle = ViewBindings.findChildViewById(rootView, R.id.tv_free_swap_title);
        if (tvFreeSwapTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_free_swap_title));
        }
        TextView tvHindiLang = ViewBindings.findChildViewById(rootView, R.id.tv_hindi_lang);
        if (tvHindiLang == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_hindi_lang));
        }
        TextView tvKannadaLnag = ViewBindings.findChildViewById(rootView, R.id.tv_kannada_lnag);
        if (tvKannadaLnag == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_kannada_lnag));
        }
        AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, R.id.tv_sub_title);
        if (tvSubTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_sub_title));
        }
        AppCompatTextView tvSubTitleTwo = ViewBindings.findChildViewById(rootView, R.id.tv_sub_title_two);
        if (tvSubTitleTwo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_sub_title_two));
        }
        AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
        }
        // The same ConstraintLayout cast as in the two-argument inflate, so any root passed in
        // must be of that type.
        return new RentalAlertAndNudgeBottomSheetBinding((ConstraintLayout) rootView, btFirst, btSecond, ivClose, ivIllustration, ivLargeIllustration, llIllustration, llLanguageOption, llNeedHelpIcons, rvListData, tvEngLang, tvFreeSwapDescription, tvFreeSwapTitle, tvHindiLang, tvKannadaLnag, tvSubTitle, tvSubTitleTwo, tvTitle);
    }
}
