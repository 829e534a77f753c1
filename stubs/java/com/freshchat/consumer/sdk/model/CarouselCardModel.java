// Stand-in for a class of the Freshchat SDK (not served on Maven Central; see Freshchat.java): only the
// members that the Freshchat pieces in the tree call.
package com.freshchat.consumer.sdk.model;

import android.content.Context;

import com.freshchat.consumer.sdk.beans.fragment.CarouselCardDefaultFragment;
import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;

import java.util.List;

/** The data of one carousel card: its fragment, the carousel it belongs to and the card's texts. */
public class CarouselCardModel {
    public enum CardType2 { DEFAULT, READ_ONLY, PRE_SELECTED_CARD, MULTISELECTED_CARD, CARD_WITH_CALLBACK_AND_VIEW_OPTION }

    private final Context context;
    private CarouselCardDefaultFragment cardFragment;
    private List<MessageFragment> carouselFragments;
    private String title;
    private String subTitle;
    private String description;
    private String heroImageUrl;
    private String callbackLabel;
    private String viewLabel;
    private String viewLink;
    private int[] imageDimensions;
    private CardType2 cardType = CardType2.DEFAULT;

    public CarouselCardModel(Context context) {
        this.context = context;
    }

    public void setData(CarouselCardDefaultFragment cardFragment, List<MessageFragment> carouselFragments) {
        this.cardFragment = cardFragment;
        this.carouselFragments = carouselFragments;
    }

    public CarouselCardDefaultFragment getCardFragment() {
        return cardFragment;
    }

    public List<MessageFragment> getCarouselFragments() {
        return carouselFragments;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getHeroImageUrl() {
        return heroImageUrl;
    }

    public String getCallbackLabel() {
        return callbackLabel;
    }

    public String getViewLabel() {
        return viewLabel;
    }

    public String getViewLink() {
        return viewLink;
    }

    /** Width and height of the hero image, or null when the card gives none. */
    public int[] getImageDimensions() {
        return imageDimensions;
    }

    public CardType2 getCardType() {
        return cardType;
    }
}
