package app.talvelor.bike.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.talvelor.bike.customView.DottedProgressBar;

/**
 * Binding for the nearby bikes layout. All children come in through the constructor because no
 * inflate method exists.
 */
public final class FragmentNearByBikesBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout constraintLayout1;

  public final ConstraintLayout constraintLayout2;

  public final LinearLayout linearLayout1;

  public final ConstraintLayout constraintLayout3;

  public final ConstraintLayout constraintLayout4;

  public final ConstraintLayout constraintLayout5;

  public final ConstraintLayout constraintLayout6;

  public final DottedProgressBar dottedProgressBar1;

  public final AppCompatImageButton imageButton1;

  public final AppCompatImageButton imageButton2;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final AppCompatImageView compatImageView1;

  public final AppCompatImageView compatImageView2;

  public final ImageView imageView3;

  public final AppCompatImageView compatImageView3;

  public final AppCompatImageView compatImageView4;

  public final ImageView imageView4;

  public final AppCompatImageView compatImageView5;

  public final LinearLayout linearLayout2;

  public final LinearLayout linearLayout3;

  public final LinearLayout linearLayout4;

  public final LinearLayout linearLayout5;

  public final LinearLayout linearLayout6;

  public final ProgressBar progressBar;

  public final DottedProgressBar dottedProgressBar2;

  public final DottedProgressBar dottedProgressBar3;

  public final ConstraintLayout constraintLayout7;

  public final RecyclerView recyclerView;

  public final AppCompatTextView compatTextView1;

  public final TextView textView1;

  public final TextView textView2;

  public final AppCompatTextView compatTextView2;

  public final AppCompatTextView compatTextView3;

  public final AppCompatTextView compatTextView4;

  public final AppCompatTextView compatTextView5;

  public final TextView textView3;

  public final AppCompatTextView compatTextView6;

  public final TextView textView4;

  public final AppCompatTextView compatTextView7;

  public final TextView textView5;

  public final TextView textView6;

  public final AppCompatTextView compatTextView8;

  public final TextView textView7;

  public final TextView textView8;

  public final AppCompatTextView compatTextView9;

  public final TextView textView9;

  public final TextView textView10;

  public final TextView textView11;

  public final AppCompatTextView compatTextView10;

  public final AppCompatTextView compatTextView11;

  public final AppCompatTextView compatTextView12;

  public final View view1;

  public final View view2;

  public final View view3;

  public final View view4;

  /**
   * There are many parameters, with interleaved ImageView and AppCompatImageView types and
   * interleaved TextView and AppCompatTextView types. Since AppCompat widgets are subclasses, a
   * TextView parameter also accepts an AppCompatTextView, so misordered arguments can compile.
   * Keep the call site in exactly this order.
   */
  public FragmentNearByBikesBinding(ConstraintLayout rootView,
      ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2,
      LinearLayout linearLayout1, ConstraintLayout constraintLayout3,
      ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5,
      ConstraintLayout constraintLayout6, DottedProgressBar dottedProgressBar1,
      AppCompatImageButton imageButton1, AppCompatImageButton imageButton2,
      ImageView imageView1, ImageView imageView2, AppCompatImageView compatImageView1,
      AppCompatImageView compatImageView2, ImageView imageView3,
      AppCompatImageView compatImageView3, AppCompatImageView compatImageView4,
      ImageView imageView4, AppCompatImageView compatImageView5, LinearLayout linearLayout2,
      LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5,
      LinearLayout linearLayout6, ProgressBar progressBar,
      DottedProgressBar dottedProgressBar2, DottedProgressBar dottedProgressBar3,
      ConstraintLayout constraintLayout7, RecyclerView recyclerView,
      AppCompatTextView compatTextView1, TextView textView1, TextView textView2,
      AppCompatTextView compatTextView2, AppCompatTextView compatTextView3,
      AppCompatTextView compatTextView4, AppCompatTextView compatTextView5,
      TextView textView3, AppCompatTextView compatTextView6, TextView textView4,
      AppCompatTextView compatTextView7, TextView textView5, TextView textView6,
      AppCompatTextView compatTextView8, TextView textView7, TextView textView8,
      AppCompatTextView compatTextView9, TextView textView9, TextView textView10,
      TextView textView11, AppCompatTextView compatTextView10,
      AppCompatTextView compatTextView11, AppCompatTextView compatTextView12, View view1,
      View view2, View view3, View view4) {
    // The assignments copy the parameters as given, and a null is stored without any check.
    this.rootView = rootView;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.linearLayout1 = linearLayout1;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    // Three DottedProgressBar fields sit at separate positions, and progressBar is a plain
    // ProgressBar between them.
    this.dottedProgressBar1 = dottedProgressBar1;
    this.imageButton1 = imageButton1;
    this.imageButton2 = imageButton2;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.compatImageView1 = compatImageView1;
    this.compatImageView2 = compatImageView2;
    this.imageView3 = imageView3;
    this.compatImageView3 = compatImageView3;
    this.compatImageView4 = compatImageView4;
    this.imageView4 = imageView4;
    this.compatImageView5 = compatImageView5;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.progressBar = progressBar;
    this.dottedProgressBar2 = dottedProgressBar2;
    this.dottedProgressBar3 = dottedProgressBar3;
    this.constraintLayout7 = constraintLayout7;
    // recyclerView is the only list view here; its adapter is set elsewhere.
    this.recyclerView = recyclerView;
    this.compatTextView1 = compatTextView1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.compatTextView2 = compatTextView2;
    this.compatTextView3 = compatTextView3;
    this.compatTextView4 = compatTextView4;
    this.compatTextView5 = compatTextView5;
    this.textView3 = textView3;
    this.compatTextView6 = compatTextView6;
    this.textView4 = textView4;
    this.compatTextView7 = compatTextView7;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.compatTextView8 = compatTextView8;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.compatTextView9 = compatTextView9;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.compatTextView10 = compatTextView10;
    this.compatTextView11 = compatTextView11;
    this.compatTextView12 = compatTextView12;
    // view1 to view4 are plain Views, so only View methods are available without a cast.
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
