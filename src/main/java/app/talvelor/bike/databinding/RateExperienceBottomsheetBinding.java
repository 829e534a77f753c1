/*
 * Holds typed references into the rate_experience_bottomsheet layout, whose root is a
 * ConstraintLayout. The constructor stores the views its caller passes in, then fills nine more
 * fields with findViewById on the root. It also points four alias fields at views already passed,
 * so each alias and its original are one object. The static inflate method does no lookups of its
 * own: it forwards to RateExperienceBSFragmentBindingInflater.INSTANCE and returns whatever that
 * builds. getRoot returns the ConstraintLayout to place on screen.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.talvelor.bike.ui.rateExperience.fragments.RateExperienceBSFragmentBindingInflater;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class RateExperienceBottomsheetBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Chip chip1;

  public final Chip chip2;

  public final Chip chip3;

  public final Chip chip4;

  public final AppCompatTextView textView;

  public final ChipGroup chip11;

  public final Chip chip13;

  public final Chip chip14;

  public final Chip chip15;

  public final Chip chip16;

  public final Chip chip17;

  public final Chip chip18;

  public final Chip chip19;

  public final Chip chip20;

  public final Chip chip21;

  public final Chip chip22;

  public final Chip chip23;

  public final Chip chip24;

  public final Chip chip25;

  public final Chip chip26;

  public final Chip chip27;

  public final Chip chip28;

  public final Chip chip29;

  public final Chip chip30;

  public final LinearLayout crossButton;

  public final AppCompatEditText feedbackEditText;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ImageView imageView4;

  public final ImageView imageView5;

  public final ImageView imageView6;

  public final ImageView imageView7;

  public final ImageView imageView8;

  public final AppCompatImageView imageView9;

  public final ImageView imageView10;

  public final ImageView imageView11;

  public final ImageView imageView12;

  public final ImageView imageView13;

  public final ImageView imageView14;

  public final ImageView imageView15;

  public final ImageView imageView16;

  public final AppCompatImageView imageView17;

  public final AppCompatImageView imageView18;

  public final AppCompatImageView imageView19;

  public final AppCompatImageView imageView20;

  public final AppCompatImageView imageView21;

  public final ImageView imageView22;

  public final ImageView imageView23;

  public final ImageView imageView24;

  public final ImageView imageView25;

  public final ImageView imageView26;

  public final ImageView imageView27;

  public final ImageView imageView28;

  public final ImageView imageView29;

  public final ImageView imageView30;

  public final ImageView imageView31;

  public final LinearLayout linearLayout;

  public final LinearLayout linearLayout2;

  public final LinearLayout linearLayout3;

  public final Chip notPub1;

  public final Chip notPub2;

  public final Chip notPub3;

  public final TextView reportTitle;

  public final Chip rmvChip;

  public final Chip rmvlChip;


  // Views RateExperienceBSFragment uses that the constructor's callers don't pass: looked up in
  // the root by their ids.
  public final Chip chip5;
  public final Chip chip6;
  public final Chip chip7;
  public final Chip chip8;
  public final Chip chip9;
  public final Chip chip10;
  public final Chip chip12;
  public final LinearLayout linearLayout1;
  public final LinearLayout linearLayout4;

  /** The same view as {@link #reportTitle} (the sheet's heading), under the name its callers use. */
  public final TextView titleText;

  /** The same view as {@link #imageView17} (iv_rate_five, the fifth star), under the name its callers use. */
  public final AppCompatImageView ivFifthStar;

  /** The same view as {@link #textView} (btn_submit), under the name its callers use. */
  public final AppCompatTextView submitButton;

  /** The same view as {@link #chip11} (chip_group_issue), under the name its callers use. */
  public final ChipGroup chipGroup;
  /**
   * Takes the views its caller has already found, in this parameter order, and stores them without
   * checks. Statement order matters only at the end: the alias assignments read fields stored
   * earlier, so they must stay after the stores of reportTitle, imageView17, textView and chip11.
   */
  public RateExperienceBottomsheetBinding(ConstraintLayout rootView, Chip chip1,
      Chip chip2, Chip chip3, Chip chip4, AppCompatTextView textView,
      ChipGroup chip11, Chip chip13, Chip chip14, Chip chip15,
      Chip chip16, Chip chip17, Chip chip18, Chip chip19,
      Chip chip20, Chip chip21, Chip chip22, Chip chip23,
      Chip chip24, Chip chip25, Chip chip26, Chip chip27,
      Chip chip28, Chip chip29, Chip chip30,
      LinearLayout crossButton, AppCompatEditText feedbackEditText,
      ImageView imageView1, ImageView imageView2, ImageView imageView3,
      ImageView imageView4, ImageView imageView5, ImageView imageView6,
      ImageView imageView7, ImageView imageView8,
      AppCompatImageView imageView9, ImageView imageView10,
      ImageView imageView11, ImageView imageView12,
      ImageView imageView13, ImageView imageView14,
      ImageView imageView15, ImageView imageView16,
      AppCompatImageView imageView17, AppCompatImageView imageView18,
      AppCompatImageView imageView19, AppCompatImageView imageView20,
      AppCompatImageView imageView21, ImageView imageView22,
      ImageView imageView23, ImageView imageView24,
      ImageView imageView25, ImageView imageView26,
      ImageView imageView27, ImageView imageView28,
      ImageView imageView29, ImageView imageView30,
      ImageView imageView31, LinearLayout linearLayout,
      LinearLayout linearLayout2, LinearLayout linearLayout3,
      Chip notPub1, Chip notPub2, Chip notPub3,
      TextView reportTitle, Chip rmvChip, Chip rmvlChip) {
    this.rootView = rootView;
    this.chip1 = chip1;
    this.chip2 = chip2;
    this.chip3 = chip3;
    this.chip4 = chip4;
    this.textView = textView;
    this.chip11 = chip11;
    this.chip13 = chip13;
    this.chip14 = chip14;
    this.chip15 = chip15;
    this.chip16 = chip16;
    this.chip17 = chip17;
    this.chip18 = chip18;
    this.chip19 = chip19;
    this.chip20 = chip20;
    this.chip21 = chip21;
    this.chip22 = chip22;
    this.chip23 = chip23;
    this.chip24 = chip24;
    this.chip25 = chip25;
    this.chip26 = chip26;
    this.chip27 = chip27;
    this.chip28 = chip28;
    this.chip29 = chip29;
    this.chip30 = chip30;
    this.crossButton = crossButton;
    this.feedbackEditText = feedbackEditText;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.imageView21 = imageView21;
    this.imageView22 = imageView22;
    this.imageView23 = imageView23;
    this.imageView24 = imageView24;
    this.imageView25 = imageView25;
    this.imageView26 = imageView26;
    this.imageView27 = imageView27;
    this.imageView28 = imageView28;
    this.imageView29 = imageView29;
    this.imageView30 = imageView30;
    this.imageView31 = imageView31;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.notPub1 = notPub1;
    this.notPub2 = notPub2;
    this.notPub3 = notPub3;
    this.reportTitle = reportTitle;
    this.rmvChip = rmvChip;
    this.rmvlChip = rmvlChip;
    // findViewById searches the root and everything below it and returns null when no view has the
    // id. So these nine fields, unlike the passed ones, can be null and must be checked before
    // use. The result is cast to the field's type, so a view of another class under one of these
    // ids throws ClassCastException here.
    this.chip5 = rootView.findViewById(R.id.chip_5);
    this.chip6 = rootView.findViewById(R.id.chip_6);
    this.chip7 = rootView.findViewById(R.id.chip_7);
    this.chip8 = rootView.findViewById(R.id.chip_8);
    this.chip9 = rootView.findViewById(R.id.chip_9);
    this.chip10 = rootView.findViewById(R.id.chip_10);
    this.chip12 = rootView.findViewById(R.id.chip_12);
    this.linearLayout1 = rootView.findViewById(R.id.linear_layout_1);
    this.linearLayout4 = rootView.findViewById(R.id.linear_layout_4);
    // Each alias copies a reference and not a view: setting titleText's text changes reportTitle
    // too, and the same holds for ivFifthStar, submitButton and chipGroup.
    this.titleText = this.reportTitle;
    this.ivFifthStar = this.imageView17;
    this.submitButton = this.textView;
    this.chipGroup = this.chip11;
  }

  @Override
  public final ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout on every call; it is also the view that the nine extra
    // lookups searched.
    return rootView;
  }

  /**
   * Inflates rate_experience_bottomsheet and binds it: the lookups are those of
   * RateExperienceBSFragmentBindingInflater, the function object of this method's reference.
   */
  public static RateExperienceBottomsheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The binding returned, including which view fills each field, comes wholly from that function
    // object. inflater, parent and attachToParent are handed on unchanged, so any attaching to the
    // parent happens there.
    return RateExperienceBSFragmentBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
  }
}
