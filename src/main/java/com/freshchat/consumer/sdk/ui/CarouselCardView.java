/*
 * Renders one chat carousel card from a CarouselCardModel. It shows a hero image through the
 * shared image loader, a title, subtitle and HTML description with tappable links, and buttons
 * chosen by card type. setCardData binds only the multi-select parts at once, while
 * setCardDataAnimated stores the data and posts a full bindCard to run later. Helper classes in
 * this package reach the private views and model through the static accessors. Both listeners are
 * static fields, so every card instance shares them.
 */
package com.freshchat.consumer.sdk.ui;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.freshchat.consumer.sdk.FreshchatCallback;
import com.freshchat.consumer.sdk.FreshchatImageLoader;
import com.freshchat.consumer.sdk.FreshchatImageLoaderRequest;
import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.helper.ViewUtils2;
import com.freshchat.consumer.sdk.beans.fragment.CarouselCardDefaultFragment;
import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;
import com.freshchat.consumer.sdk.model.CarouselCardModel;
import com.freshchat.consumer.sdk.util.ImageLoaderProvider;
import com.freshchat.consumer.sdk.util.StringUtils;
import com.freshchat.consumer.sdk.util.ThemeUtils;
import com.freshchat.consumer.sdk.util.UriUtils;

import java.util.List;

public class CarouselCardView extends CardView {

  public static final String TAG = "com.freshchat.consumer.sdk.ui.b";
  /**
   * Static, so a listener set through any card instance replaces it for all cards.
   */
  private static CarouselCardListener carouselListener;
  private static MultiSelectListener multiSelectListener;
  private CarouselCardModel cardData;
  private TextView primaryText;
  private ImageView heroImage;
  private TextView titleView;
  private CheckBox checkBox;
  private TextView subTitleView;
  private TextView descriptionView;
  private Button callbackButton;
  private Button viewButton;
  private Button multiSelectViewButton;
  private FrameLayout callbackBackground;
  private FrameLayout viewBackground;
  private FrameLayout multiSelectCallbackBackground;
  private FrameLayout multiSelectViewBackground;
  private LinearLayout loadingBackground;

  /**
   * Tags stripped from labels, title and subtitle before HTML parsing, so line and paragraph
   * breaks cannot push those views onto several lines. The description is parsed without
   * stripping.
   */
  private final String[] htmlTags = {
      "<br>",
      "</br>",
      "<br\\>",
      "<p>",
      "</p>"
  };

  public CarouselCardView(Context context) {
    super(context);
    initViews();
  }

  /**
   * Must run before any bind, because every other method dereferences these views and the model;
   * the constructor calls it.
   */
  public void initViews() {
    cardData = new CarouselCardModel(getContext());
    LayoutInflater inflater = LayoutInflater.from(getContext());
    // Inflating with this view as parent but attachToRoot false gives the root layout params sized
    // for this card; addView then attaches it explicitly.
    View view = inflater.inflate(R.layout.freshchat_carousel_card_default_view, this,
        false);
    addView(view);

    heroImage = findViewById(R.id.freshchat_carousel_card_hero_image);
    titleView = findViewById(R.id.freshchat_carousel_card_title);
    subTitleView = findViewById(R.id.freshchat_carousel_card_sub_title);
    descriptionView = findViewById(R.id.freshchat_carousel_card_description);
    callbackButton = findViewById(R.id.freshchat_carousel_card_callback_btn);
    viewButton = findViewById(R.id.freshchat_carousel_card_view_btn);
    multiSelectViewButton = findViewById(R.id.freshchat_multi_selectcarousel_card_view_btn);
    callbackBackground = findViewById(R.id.freshchat_carousel_card_callback_btn_background);
    viewBackground = findViewById(R.id.freshchat_carousel_card_view_btn_background);
    loadingBackground = findViewById(R.id.freshchat_loading_background);
    multiSelectCallbackBackground = findViewById(R.id.freshchat_multi_select_carousel_card_callback_btn_background);
    multiSelectViewBackground = findViewById(R.id.freshchat_multi_select_carousel_card_view_btn_background);
    primaryText = findViewById(R.id.freshchat_carousel_primary_text);
    checkBox = findViewById(R.id.freshchat_carousel_checkbox_id);
    setRadius(getContext().getResources()
        .getDimensionPixelSize(R.dimen.freshchat_carousel_card_radius));
  }

  /**
   * Keeps the four margins but forces full width, wrapped height and weight 1. For example,
   * margins 8,4,8,4 carry over unchanged while the view grows into the leftover vertical space of
   * its LinearLayout.
   */
  private static LinearLayout.LayoutParams toLinearLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
    params.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
    return params;
  }

  public static MultiSelectListener getMultiSelectListener() {
    return multiSelectListener;
  }

  private void bindMultiSelect(int position) {
    // Nothing is bound unless the card has a callback label, since that label is the text shown
    // beside the checkbox.
    if (cardData != null && StringUtils.isNotEmpty(cardData.getCallbackLabel())) {
      primaryText.setText(StringUtils.fromHtml(StringUtils.removeTags(cardData.getCallbackLabel(), htmlTags)));
      ViewUtils2.show(multiSelectCallbackBackground);
      CarouselCardDefaultFragment carouselCardDefaultFragment = cardData.getCardFragment();
      List<MessageFragment> carouselList = cardData.getCarouselFragments();
      // The old listener is removed first, so the setChecked calls below, which restore state on a
      // reused view, do not report a user selection.
      checkBox.setOnCheckedChangeListener(null);
      if (carouselCardDefaultFragment != null && carouselList != null) {
        if (carouselCardDefaultFragment.isSelected()) {
          setSelectedState(checkBox, multiSelectCallbackBackground, true);
        } else if (checkBox.isChecked()) {
          setSelectedState(checkBox, multiSelectCallbackBackground, false);
        }
        checkBox.setOnCheckedChangeListener(new CardCheckedChangeListener(this, carouselList, position));
        multiSelectCallbackBackground.setOnClickListener(new MultiSelectCardClickListener(this));
      }
    }
  }

  private void bindCard(int position, boolean animate) {
    // The loading background stays visible until the image callback or one of the error branches
    // below hides it.
    loadingBackground.setVisibility(VISIBLE);
    String heroImageUrl = cardData.getHeroImageUrl();
    int placeHolderImageRes = ThemeUtils.resolveResourceId(getContext(),
        R.attr.freshchatCarouselCardPlaceholderImage);
    int errorImageRes = ThemeUtils.resolveResourceId(getContext(), R.attr.freshchatCarouselCardErrorImage);
    if (StringUtils.isNotEmpty(heroImageUrl)) {
      int[] imageDimensionPair = cardData.getImageDimensions();
      int width = imageDimensionPair[0];
      int height = imageDimensionPair[1];
      // A zero in either dimension skips the loader and shows the error image. For example,
      // dimensions of 0 by 300 give the error image with no request made.
      if (width != 0 && height != 0) {
        FreshchatCallback freshchatCallback = new CardImageCallback(this, errorImageRes);
        FreshchatImageLoaderRequest cardImageRequest = new FreshchatImageLoaderRequest.Builder(
            heroImageUrl).resize(width, height).placeholder(placeHolderImageRes).error(errorImageRes).build();
        FreshchatImageLoader freshchatImageLoader = ImageLoaderProvider.getImageLoader();
        if (freshchatImageLoader != null) {
          freshchatImageLoader.loadInto(cardImageRequest, heroImage, freshchatCallback);
        }
      } else {
        loadingBackground.setVisibility(GONE);
        heroImage.setVisibility(VISIBLE);
        heroImage.setImageResource(errorImageRes);
      }
    } else {
      loadingBackground.setVisibility(GONE);
      heroImage.setVisibility(VISIBLE);
      heroImage.setImageResource(errorImageRes);
    }
    String title = cardData.getTitle();
    if (StringUtils.isEmpty(title)) {
      ViewUtils2.hide(titleView);
    } else {
      ViewUtils2.show(titleView);
      titleView.setText(StringUtils.fromHtml(StringUtils.removeTags(title, htmlTags)));
    }
    String subTitle = cardData.getSubTitle();
    if (StringUtils.isEmpty(subTitle)) {
      ViewUtils2.hide(subTitleView);
    } else {
      ViewUtils2.show(subTitleView);
      subTitleView.setText(StringUtils.fromHtml(StringUtils.removeTags(subTitle, htmlTags)));
    }
    String description = cardData.getDescription();
    if (StringUtils.isEmpty(description)) {
      // INVISIBLE rather than hidden, so an empty description still takes up its space in the
      // card.
      descriptionView.setVisibility(INVISIBLE);
    } else {
      descriptionView.setVisibility(VISIBLE);
      linkifyDescription(description);
      View rootLayout = findViewById(R.id.freshchat_carousel_card_view_id);
      ViewGroup.LayoutParams rootLayoutParams = rootLayout.getLayoutParams();
      // When animated, the root wraps its content and its background is cleared with resource 0.
      // Otherwise the card keeps a fixed height and the description gets weight 1 to fill the
      // space left over.
      if (animate) {
        rootLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rootLayout.setLayoutParams(rootLayoutParams);
        rootLayout.setBackgroundResource(0);
      } else {
        // Use the fixed card height.
        rootLayoutParams.height = getResources().getDimensionPixelSize(R.dimen.freshchat_carousel_card_height);
        rootLayout.setLayoutParams(rootLayoutParams);
        ViewGroup.LayoutParams descParams = descriptionView.getLayoutParams();
        if(descParams instanceof ViewGroup.MarginLayoutParams) {
          LinearLayout.LayoutParams params = toLinearLayoutParams((ViewGroup.MarginLayoutParams) descParams);
          descriptionView.setLayoutParams(params);
        } else {
          LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
          descriptionView.setLayoutParams(linearLayoutParams);
        }
      }
      // The delay lets layout give the description a real height before CardDescriptionRunnable
      // sets maxLines to height divided by line height. For example, a height of 200 and a line
      // height of 48 gives 4 lines.
      postDelayed(new CardDescriptionRunnable(this), 500);
    }
    CarouselCardModel.CardType2 cardType2 = cardData.getCardType();
    // PRE_SELECTED_CARD shows no buttons and READ_ONLY shows only the view button.
    // CARD_WITH_CALLBACK_AND_VIEW_OPTION has no break, so it falls into default and binds both the
    // view and the callback button.
    switch (cardType2) {
      case PRE_SELECTED_CARD:
        ViewUtils2.hide(callbackBackground);
        ViewUtils2.hide(viewBackground);
        break;
      case READ_ONLY:
        ViewUtils2.hide(callbackBackground);
        bindViewButton();
        break;
      case MULTISELECTED_CARD:
        bindMultiSelect(position);
        bindMultiSelectViewButton();
        break;
      case CARD_WITH_CALLBACK_AND_VIEW_OPTION:
        bindViewButton();
      default:
        bindCallbackButton();
        break;
    }
  }

  /**
   * Keeps the checkbox tick and the background's selected drawable state in step.
   */
  private void setSelectedState(CheckBox checkBox, FrameLayout multiSelectCallbackBackground, boolean isSelected) {
    checkBox.setChecked(isSelected);
    multiSelectCallbackBackground.setSelected(isSelected);
  }

  public void setCardData(CarouselCardDefaultFragment carouselCardDefaultFragment,
      List<MessageFragment> carouselList, int position) {
    // Binds only the multi-select parts; the image, texts and other buttons are not refreshed by
    // this call.
    cardData.setData(carouselCardDefaultFragment, carouselList);
    bindMultiSelect(position);
  }

  public void setCardDataAnimated(CarouselCardDefaultFragment carouselCardDefaultFragment,
      List<MessageFragment> carouselList, int position, boolean animate) {
    cardData.setData(carouselCardDefaultFragment, carouselList);
    // The full bind is deferred through the view's message queue instead of running inside this
    // call.
    post(new CardRefreshRunnable(this, position, animate));
  }

  public static void bindCardFor(CarouselCardView carouselCardView, int position, boolean animate) {
    carouselCardView.bindCard(position, animate);
  }

  public static void setSelectedStateFor(CarouselCardView carouselCardView, CheckBox checkBox,
      FrameLayout multiSelectCallbackBackground, boolean isSelected) {
    carouselCardView.setSelectedState(checkBox, multiSelectCallbackBackground, isSelected);
  }

  /**
   * For each URLSpan produced by HTML parsing, adds a CardLinkSpan over the same range with the
   * same flags. Other clickable spans are left untouched. If the URL fails to parse, only the
   * original span remains.
   */
  private void linkifyDescription(String desc) {
    CharSequence text = StringUtils.fromHtml(desc);
    SpannableString sp = new SpannableString(text);
    ClickableSpan[] urlSpans = sp.getSpans(0, text.length(), ClickableSpan.class);
    for (ClickableSpan span : urlSpans) {
      int start = sp.getSpanStart(span);
      int end = sp.getSpanEnd(span);
      int flags = sp.getSpanFlags(span);
      if (span instanceof URLSpan) {
        String url = ((URLSpan) span).getURL();
        try {
          Uri uri = Uri.parse(url);
          sp.setSpan(new CardLinkSpan(this, uri), start, end, flags);
        } catch (Exception e) {
          // Keep the original span if the URL cannot be parsed.
        }
      }
    }
    // Link taps are handled by this touch listener, which finds the span under the finger, since
    // no movement method is set on the view.
    descriptionView.setOnTouchListener(new TextLinkTouchListener(sp));
    descriptionView.setText(sp);
  }

  public static CheckBox getCheckBox(CarouselCardView carouselCardView) {
    return carouselCardView.checkBox;
  }

  public static LinearLayout getLoadingBackground(CarouselCardView carouselCardView) {
    return carouselCardView.loadingBackground;
  }

  public static ImageView getHeroImage(CarouselCardView carouselCardView) {
    return carouselCardView.heroImage;
  }

  public static TextView getDescriptionView(CarouselCardView carouselCardView) {
    return carouselCardView.descriptionView;
  }

  public static CarouselCardModel getCardData(CarouselCardView carouselCardView) {
    return carouselCardView.cardData;
  }

  public static FrameLayout getMultiSelectCallbackBackground(CarouselCardView cardView) {
    return cardView.multiSelectCallbackBackground;
  }

  /**
   * Shows the view button only when a view label exists. Setting the callback background's bottom
   * margin to 0 alters that view's layout params object in place, and the link goes through
   * UriUtils before the click listener gets it.
   */
  private void bindViewButton() {
    if (StringUtils.isNotEmpty(cardData.getViewLabel())) {
      ViewUtils2.show(viewBackground);
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)callbackBackground.getLayoutParams();
      params.bottomMargin = 0;
      viewButton.setText(StringUtils.fromHtml(StringUtils.removeTags(cardData.getViewLabel(), htmlTags)));
      Uri viewLink = UriUtils.toUri(cardData.getViewLink());
      viewBackground.setOnClickListener(new ViewButtonClickListener(this, viewLink));
    }
  }

  private void bindCallbackButton() {
    if (StringUtils.isNotEmpty(cardData.getCallbackLabel())) {
      // The multi-select view button is hidden so it cannot show alongside the plain callback
      // button.
      ViewUtils2.show(callbackBackground);
      ViewUtils2.hide(multiSelectViewBackground);
      callbackButton.setText(StringUtils.fromHtml(StringUtils.removeTags(cardData.getCallbackLabel(), htmlTags)));
      callbackBackground.setOnClickListener(new CallbackButtonClickListener(this));
    }
  }

  /**
   * The multi-select version of bindViewButton: it uses the multi-select button and background but
   * clears the same callback background margin.
   */
  private void bindMultiSelectViewButton() {
    if (StringUtils.isNotEmpty(cardData.getViewLabel())) {
      ViewUtils2.show(multiSelectViewBackground);
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)callbackBackground.getLayoutParams();
      params.bottomMargin = 0;
      multiSelectViewButton.setText(StringUtils.fromHtml(StringUtils.removeTags(cardData.getViewLabel(), htmlTags)));
      Uri viewLink = UriUtils.toUri(cardData.getViewLink());
      multiSelectViewBackground.setOnClickListener(new MultiSelectViewButtonClickListener(this, viewLink));
    }
  }

  public static CarouselCardListener getCarouselListener() {
    return carouselListener;
  }

  public void setListener(CarouselCardListener carouselCardListener) {
    // An instance method writing a static field, so the last card to call it decides the listener
    // for every card.
    this.carouselListener = carouselCardListener;
  }

  public void setMultiSelectCarouselCardListener(MultiSelectListener listener) {
    this.multiSelectListener = listener;
  }

  /**
   * Interface to notify the observer for multiselect card item.
   */
  public interface MultiSelectListener {
    void onCardsSelected(List<MessageFragment> cardsData, int position);
  }

  /**
   * Interface to notify the observer for a default carousel card item.
   */
  public interface CarouselCardListener {
    void onCardAction(CarouselCardDefaultFragment defaultFragment);
  }
}
