package app.talvelor.bike.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import app.talvelor.bike.customView.DottedProgressBar;

/**
 * Binding for the map journey layout. Every child view is passed in already resolved, since this
 * class has no inflate or bind step.
 */
public final class FragmentLtrJourneyMapBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout constraintLayout1;

  public final ConstraintLayout constraintLayout2;

  public final CoordinatorLayout coordinatorLayout;

  public final ConstraintLayout constraintLayout3;

  public final LinearLayout linearLayout1;

  public final ImageButton imageButton1;

  public final ImageButton imageButton2;

  public final FrameLayout mapContainer;

  public final AppCompatImageButton locationButton;

  public final AppCompatImageView imageView1;

  public final ImageButton imageButton3;

  public final AppCompatImageView imageView2;

  public final AppCompatImageView imageView3;

  public final AppCompatImageView imageView4;

  public final AppCompatImageView imageView5;

  public final AppCompatImageView imageView6;

  public final AppCompatImageView imageView7;

  public final LinearLayout linearLayout2;

  public final LinearLayout linearLayout3;

  public final TextView textView1;

  public final FragmentContainerView mapFragment;

  public final TextView textView2;

  public final TextView textView3;

  public final View view;

  public final RelativeLayout relativeLayout1;

  public final RelativeLayout relativeLayout2;

  public final ScrollView contentScroll;

  public final ImageButton imageButton4;

  public final CardView contentCard;

  public final TextView textView4;

  public final TextView textView5;

  public final AppCompatTextView compatTextView1;

  public final AppCompatTextView compatTextView2;

  public final AppCompatTextView compatTextView3;

  public final AppCompatTextView compatTextView4;

  public final AppCompatTextView compatTextView5;

  public final AppCompatTextView compatTextView6;

  public final TextView textView6;

  public final AppCompatTextView compatTextView7;

  public final AppCompatTextView compatTextView8;

  public final AppCompatTextView compatTextView9;

  public final AppCompatTextView compatTextView10;

  public final AppCompatTextView compatTextView11;

  public final AppCompatTextView compatTextView12;

  public final AppCompatTextView compatTextView13;

  public final AppCompatTextView compatTextView14;

  public final AppCompatTextView compatTextView15;

  public final RelativeLayout relativeLayout3;

  public final DottedProgressBar contentProgressBar;

  public final RelativeLayout relativeLayout4;

  public final LinearLayout linearLayout4;

  public final LinearLayout linearLayout5;

  /**
   * The arguments are positional and many share a type, such as the ImageButtons and TextViews.
   * Swapping two of the same type still compiles but binds the wrong view, so the call site must
   * follow this exact order.
   */
  public FragmentLtrJourneyMapBinding(ConstraintLayout rootView,
      ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2,
      CoordinatorLayout coordinatorLayout, ConstraintLayout constraintLayout3,
      LinearLayout linearLayout1, ImageButton imageButton1, ImageButton imageButton2,
      FrameLayout mapContainer, AppCompatImageButton locationButton,
      AppCompatImageView imageView1, ImageButton imageButton3, AppCompatImageView imageView2,
      AppCompatImageView imageView3, AppCompatImageView imageView4,
      AppCompatImageView imageView5, AppCompatImageView imageView6,
      AppCompatImageView imageView7, LinearLayout linearLayout2, LinearLayout linearLayout3,
      TextView textView1, FragmentContainerView mapFragment, TextView textView2,
      TextView textView3, View view, RelativeLayout relativeLayout1,
      RelativeLayout relativeLayout2, ScrollView contentScroll, ImageButton imageButton4,
      CardView contentCard, TextView textView4, TextView textView5,
      AppCompatTextView compatTextView1, AppCompatTextView compatTextView2,
      AppCompatTextView compatTextView3, AppCompatTextView compatTextView4,
      AppCompatTextView compatTextView5, AppCompatTextView compatTextView6,
      TextView textView6, AppCompatTextView compatTextView7,
      AppCompatTextView compatTextView8, AppCompatTextView compatTextView9,
      AppCompatTextView compatTextView10, AppCompatTextView compatTextView11,
      AppCompatTextView compatTextView12, AppCompatTextView compatTextView13,
      AppCompatTextView compatTextView14, AppCompatTextView compatTextView15,
      RelativeLayout relativeLayout3, DottedProgressBar contentProgressBar,
      RelativeLayout relativeLayout4, LinearLayout linearLayout4,
      LinearLayout linearLayout5) {
    // Fields are assigned one-to-one from the parameters. Nothing here checks for null, so a null
    // argument stays null in the matching field.
    this.rootView = rootView;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.coordinatorLayout = coordinatorLayout;
    this.constraintLayout3 = constraintLayout3;
    this.linearLayout1 = linearLayout1;
    this.imageButton1 = imageButton1;
    this.imageButton2 = imageButton2;
    this.mapContainer = mapContainer;
    this.locationButton = locationButton;
    this.imageView1 = imageView1;
    this.imageButton3 = imageButton3;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    // linearLayout2 and linearLayout3 come between the image views and textView1, in the same
    // order as the parameter list.
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.textView1 = textView1;
    this.mapFragment = mapFragment;
    this.textView2 = textView2;
    this.textView3 = textView3;
    // view is a plain View, so it exposes only View methods unless the caller casts it.
    this.view = view;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.contentScroll = contentScroll;
    this.imageButton4 = imageButton4;
    this.contentCard = contentCard;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.compatTextView1 = compatTextView1;
    this.compatTextView2 = compatTextView2;
    this.compatTextView3 = compatTextView3;
    this.compatTextView4 = compatTextView4;
    this.compatTextView5 = compatTextView5;
    this.compatTextView6 = compatTextView6;
    this.textView6 = textView6;
    this.compatTextView7 = compatTextView7;
    this.compatTextView8 = compatTextView8;
    this.compatTextView9 = compatTextView9;
    this.compatTextView10 = compatTextView10;
    this.compatTextView11 = compatTextView11;
    this.compatTextView12 = compatTextView12;
    this.compatTextView13 = compatTextView13;
    this.compatTextView14 = compatTextView14;
    this.compatTextView15 = compatTextView15;
    // contentProgressBar is the custom DottedProgressBar, not an Android ProgressBar.
    this.relativeLayout3 = relativeLayout3;
    this.contentProgressBar = contentProgressBar;
    this.relativeLayout4 = relativeLayout4;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
  }

  /**
   * getRoot returns the outer ConstraintLayout, not constraintLayout1, 2 or 3.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
