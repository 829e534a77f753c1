package app.talvelor.bike.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the ride map layout. It holds plain views plus three nested bindings: the nudge, the
 * toolbar and the bottom sheet.
 */
public final class FragmentMapWithRideV1Binding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout constraintLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final ImageButton imageButton1;

  public final ImageButton imageButton2;

  public final ImageButton imageButton3;

  public final ImageButton imageButton4;

  public final ImageButton imageButton5;

  public final ImageButton imageButton6;

  public final TextView textView1;

  /**
   * This is a nested binding, not a View. Its views are reached through its own fields.
   */
  public final LayoutOozNudgeBinding oozNudgeBinding;

  public final AppCompatRadioButton radioButton1;

  public final AppCompatRadioButton radioButton2;

  public final AppCompatRadioButton radioButton3;

  public final RelativeLayout relativeLayout1;

  public final RelativeLayout relativeLayout2;

  public final ScrollView scrollView;

  public final ImageButton imageButton7;

  public final CardView refreshCard;

  public final TextView textView2;

  public final TextView textView3;

  /**
   * The toolbar is also a nested binding, so its root comes from its own getRoot.
   */
  public final ToolbarLayoutV2Binding toolbarBinding;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  public final Button button1;

  public final TextView textView8;

  public final Button button2;

  public final TextView textView9;

  public final TextView textView10;

  public final Button button3;

  public final TextView textView11;

  public final TextView textView12;

  public final View view;

  public final LinearLayout linearLayout1;

  public final LinearLayout linearLayout2;

  public final RadioGroup radioGroup;

  public final YuluBottomSheetLayoutBinding bottomSheetBinding;

  /**
   * The arguments are positional, with long runs of ImageButton and TextView. A swap within one
   * type still compiles but binds the wrong view. The nested bindings fall at positions 11, 22 and
   * 39.
   */
  public FragmentMapWithRideV1Binding(ConstraintLayout rootView,
      ConstraintLayout constraintLayout, CoordinatorLayout coordinatorLayout,
      ImageButton imageButton1, ImageButton imageButton2, ImageButton imageButton3,
      ImageButton imageButton4, ImageButton imageButton5, ImageButton imageButton6,
      TextView textView1, LayoutOozNudgeBinding oozNudgeBinding,
      AppCompatRadioButton radioButton1, AppCompatRadioButton radioButton2,
      AppCompatRadioButton radioButton3, RelativeLayout relativeLayout1,
      RelativeLayout relativeLayout2, ScrollView scrollView, ImageButton imageButton7,
      CardView refreshCard, TextView textView2, TextView textView3,
      ToolbarLayoutV2Binding toolbarBinding, TextView textView4, TextView textView5,
      TextView textView6, TextView textView7, Button button1, TextView textView8,
      Button button2, TextView textView9, TextView textView10, Button button3,
      TextView textView11, TextView textView12, View view, LinearLayout linearLayout1,
      LinearLayout linearLayout2, RadioGroup radioGroup,
      YuluBottomSheetLayoutBinding bottomSheetBinding) {
    // Every field is a direct copy of its parameter, with no null checks.
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.imageButton1 = imageButton1;
    this.imageButton2 = imageButton2;
    this.imageButton3 = imageButton3;
    this.imageButton4 = imageButton4;
    this.imageButton5 = imageButton5;
    this.imageButton6 = imageButton6;
    this.textView1 = textView1;
    this.oozNudgeBinding = oozNudgeBinding;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.scrollView = scrollView;
    this.imageButton7 = imageButton7;
    this.refreshCard = refreshCard;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.toolbarBinding = toolbarBinding;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.button1 = button1;
    this.textView8 = textView8;
    this.button2 = button2;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.button3 = button3;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.view = view;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    // The radio buttons are stored separately from radioGroup. Nothing here links them, so a
    // caller cannot assume they belong to this group.
    this.radioGroup = radioGroup;
    this.bottomSheetBinding = bottomSheetBinding;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
