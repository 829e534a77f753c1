/*
 * Holds typed references to a screen's views under a RelativeLayout root: layouts, text views,
 * images, three shimmer placeholders, a tab row, a ViewPager2, a RecyclerView and a nested toolbar
 * binding. Instances come only from the public constructor, which receives every view already
 * resolved, stores each one unchanged, and then resolves two further views from the root by id.
 * getRoot hands back the RelativeLayout so the host can place it. All stored views belong to one
 * view tree, and the binding keeps no other state.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentYuluMoneyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final RelativeLayout offerLayout;

  @NonNull
  public final RelativeLayout cashbackLayout;

  @NonNull
  public final RelativeLayout walletLayout;

  @NonNull
  public final RelativeLayout promoLayout;

  @NonNull
  public final RecyclerView itemList;

  /**
   * ShimmerFrameLayout is from the Facebook Shimmer library; each instance runs its own animation,
   * so the top, middle and bottom placeholders are started and stopped one by one.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerTop;

  @NonNull
  public final ShimmerFrameLayout shimmerMiddle;

  @NonNull
  public final ShimmerFrameLayout shimmerBottom;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TabLayout tabs;

  /**
   * A binding rather than a view; the toolbar's views are reached through that binding's own
   * members and its getRoot.
   */
  @NonNull
  public final ToolbarWhiteTitleBackBinding toolbar;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView extraText;

  /**
   * pager and tabs are stored apart, and nothing in this class links the TabLayout to the
   * ViewPager2; any such link is made by the code that uses the binding.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView bottomText;

  /** The balance breakup line under the balance. */
  public final TextView balanceBreakup;

  /** The title of the refund nudge card. */
  public final TextView nudgeTitleText;

  public FragmentYuluMoneyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull AppCompatButton actionButton,
      @NonNull TextView titleText, @NonNull ConstraintLayout headerLayout,
      @NonNull ImageView iconImage, @NonNull ImageView arrowImage,
      @NonNull LinearLayout balanceLayout, @NonNull LinearLayout historyLayout,
      @NonNull TextView balanceText, @NonNull TextView amountText, @NonNull ImageView infoImage,
      @NonNull TextView descriptionText, @NonNull RelativeLayout cardLayout,
      @NonNull RelativeLayout offerLayout, @NonNull RelativeLayout cashbackLayout,
      @NonNull RelativeLayout walletLayout, @NonNull RelativeLayout promoLayout,
      @NonNull RecyclerView itemList, @NonNull ShimmerFrameLayout shimmerTop,
      @NonNull ShimmerFrameLayout shimmerMiddle, @NonNull ShimmerFrameLayout shimmerBottom,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
      @NonNull TabLayout tabs, @NonNull ToolbarWhiteTitleBackBinding toolbar,
      @NonNull RelativeLayout containerLayout, @NonNull TextView noteText,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView subtitleText,
      @NonNull TextView footerText, @NonNull TextView priceText, @NonNull TextView dateText,
      @NonNull TextView timeText, @NonNull TextView codeText, @NonNull AppCompatTextView nameText,
      @NonNull TextView linkText, @NonNull TextView valueText, @NonNull TextView detailText,
      @NonNull TextView extraText, @NonNull ViewPager2 pager,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView bottomText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.balanceLayout = balanceLayout;
    this.historyLayout = historyLayout;
    this.balanceText = balanceText;
    this.amountText = amountText;
    this.infoImage = infoImage;
    this.descriptionText = descriptionText;
    this.cardLayout = cardLayout;
    this.offerLayout = offerLayout;
    this.cashbackLayout = cashbackLayout;
    this.walletLayout = walletLayout;
    this.promoLayout = promoLayout;
    this.itemList = itemList;
    this.shimmerTop = shimmerTop;
    this.shimmerMiddle = shimmerMiddle;
    this.shimmerBottom = shimmerBottom;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.containerLayout = containerLayout;
    this.noteText = noteText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.codeText = codeText;
    this.nameText = nameText;
    this.linkText = linkText;
    this.valueText = valueText;
    this.detailText = detailText;
    this.extraText = extraText;
    this.pager = pager;
    this.bottomLayout = bottomLayout;
    this.bottomText = bottomText;
    // These two are looked up in the root here, as the constructor's callers don't pass them.
    this.balanceBreakup = rootView.findViewById(R.id.balance_breakup);
    // View.findViewById also matches the root itself and returns null when no view has the id, so
    // both looked-up fields may be null and neither is marked @NonNull; rootView must be the
    // screen's root for the search to cover its views.
    this.nudgeTitleText = rootView.findViewById(R.id.nudge_title_text);
  }

  /**
   * Declared as RelativeLayout, a narrower return type than the View that ViewBinding.getRoot
   * declares, which Java allows for an override.
   */
  @Override
  @NonNull
  public final RelativeLayout getRoot() {
    return rootView;
  }

}
