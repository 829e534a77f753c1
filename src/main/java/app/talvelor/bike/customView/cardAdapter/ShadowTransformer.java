/*
 * Scales the cards of a ViewPager as it scrolls. The constructor registers the object as the
 * pager's page-change listener. Each onPageScrolled call then compares the new offset with
 * lastOffset to pick the two cards the swipe lies between, and sets their scale between 1.0 and
 * 1.1 from that offset. Cards come from the CardAdapter, and null ones are skipped.
 */
package app.talvelor.bike.customView.cardAdapter;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer for a pager of cards: while paging, the card moving to the front grows and
 * the one leaving shrinks back, while scalingEnabled.
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    public final ViewPager viewPager;
    public final CardAdapter adapter;
    public boolean scalingEnabled = true;
    /**
     * Offset from the previous scroll callback; a smaller new offset means the pager is moving
     * left.
     */
    private float lastOffset;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        this.viewPager = viewPager;
        this.adapter = adapter;
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Scaling is driven from onPageScrolled, so nothing is done per page here.
     */
    @Override
    public void transformPage(View page, float position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int realCurrentPosition;
        int nextPosition;
        float realOffset;
        boolean goingLeft = lastOffset > positionOffset;
        // Going left, the card at position is the one coming to the front.
        if (goingLeft) {
            realCurrentPosition = position + 1;
            nextPosition = position;
            realOffset = 1 - positionOffset;
        } else {
            nextPosition = position + 1;
            realCurrentPosition = position;
            realOffset = positionOffset;
        }
        // On the last page nextPosition equals the count, so nothing is scaled and lastOffset
        // keeps its old value.
        if (nextPosition > adapter.getCount() - 1 || realCurrentPosition > adapter.getCount() - 1) {
            return;
        }
        CardView currentCard = adapter.getCardViewAt(realCurrentPosition);
        if (currentCard != null) {
            if (scalingEnabled) {
                // Example: moving right from page 2 at offset 0.3, card 2 gets 1.07 and card 3
                // gets 1.03; the two scales always add up to 2.1.
                currentCard.setScaleX((float) (1 + 0.1 * (1 - realOffset)));
                currentCard.setScaleY((float) (1 + 0.1 * (1 - realOffset)));
            }
        }
        CardView nextCard = adapter.getCardViewAt(nextPosition);
        if (nextCard != null) {
            if (scalingEnabled) {
                nextCard.setScaleX((float) (1 + 0.1 * realOffset));
                nextCard.setScaleY((float) (1 + 0.1 * realOffset));
            }
        }
        lastOffset = positionOffset;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
