/*
 * One card page in the saver-pack pager. initViews reads the card and its position from the
 * arguments. It fills the name, validity, banner, description and up to four bullet lines, and
 * hides any that are blank. An active card shows the already-active label in place of the buy
 * button. A buy click reports the card's position to the listener, such as SaverPacksFragment's
 * onSaverCardChosen.
 */
package app.talvelor.bike.ui.saverpacks;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.interfaces.SaverCardChooseListener;
import app.talvelor.bike.models.superSaverPacks.SaverCardData;

import butterknife.BindView;
import butterknife.OnClick;

public class SingleSaverPackFragment extends BaseFragment {

    /**
     * Index of this card in the pack list; it is -1 when the arguments carry no position.
     */
    public int position;
    /**
     * Set from outside the class; while it is null, buy clicks do nothing.
     */
    public SaverCardChooseListener listener;
    @BindView(R.id.cardView)
    protected CardView cardView;
    @BindView(R.id.cardHeader)
    protected View cardHeader;
    @BindView(R.id.cardName)
    protected AppCompatTextView cardName;
    @BindView(R.id.rideValidity)
    protected AppCompatTextView rideValidity;
    @BindView(R.id.savingPercentage)
    protected AppCompatTextView savingPercentage;
    @BindView(R.id.cardDescription)
    protected AppCompatTextView cardDescription;
    @BindView(R.id.additional_info_1)
    protected AppCompatTextView additional_info_1;
    @BindView(R.id.additional_info_2)
    protected AppCompatTextView additional_info_2;
    @BindView(R.id.additional_info_3)
    protected AppCompatTextView additional_info_3;
    @BindView(R.id.additional_info_4)
    protected AppCompatTextView additional_info_4;
    @BindView(R.id.btnBuy)
    protected AppCompatButton btnBuy;
    @BindView(R.id.tvAlreadyActivePack)
    protected AppCompatTextView tvAlreadyActivePack;
    /**
     * Card read from the arguments; it stays null without arguments or without a card_details
     * entry, and then no view is filled.
     */
    public SaverCardData card;

    @Override
    public final int getLayoutResId() {
        return R.layout.item_single_saver_pack;
    }

    @OnClick(R.id.btnBuy)
    public void onBuyClick() {

        if (listener != null)
            listener.onSaverCardChosen(position);
    }

    @Override
    public final void initViews(View view) {



        if (getArguments() != null) {
            card = (SaverCardData) getArguments().getSerializable("card_details");
            position = getArguments().getInt("position", -1);

            if (card != null) {

                // The active flag may have been copied from another pack of the same type by the
                // list callback, so each card of that type shows the label.
                if (card.getIsActive()) {

                    btnBuy.setVisibility(View.GONE);
                    tvAlreadyActivePack.setVisibility(View.VISIBLE);
                } else {
                    btnBuy.setVisibility(View.VISIBLE);
                    tvAlreadyActivePack.setVisibility(View.GONE);
                }
                cardName.setText(card.getName());
                // Example: a card with 30 duration days shows 30, a space, then the localized days
                // string.
                rideValidity.setText(card.getDurationDays() + " " + getString(R.string.days));
                // A null or empty banner hides the banner view entirely instead of leaving a blank
                // badge.
                if (card.getBanner_text() != null && !TextUtils.isEmpty(card.getBanner_text())) {
                    savingPercentage.setVisibility(View.VISIBLE);
                    savingPercentage.setText(card.getBanner_text());
                } else {
                    savingPercentage.setVisibility(View.GONE);
                }
                cardDescription.setText(card.getDescription());

                // Each info line follows the same rule: null or empty text hides it, and otherwise
                // it is shown with a bullet character and a space in front.
                if (card.getAdditional_info_1() != null && !TextUtils.isEmpty(card.getAdditional_info_1())) {
                    additional_info_1.setVisibility(View.VISIBLE);
                    additional_info_1.setText("\u2022 " + card.getAdditional_info_1());
                } else {
                    additional_info_1.setVisibility(View.GONE);
                }

                if (card.getAdditional_info_2() != null && !TextUtils.isEmpty(card.getAdditional_info_2())) {
                    additional_info_2.setVisibility(View.VISIBLE);
                    additional_info_2.setText("\u2022 " + card.getAdditional_info_2());
                } else {
                    additional_info_2.setVisibility(View.GONE);
                }

                if (card.getAdditional_info_3() != null && !TextUtils.isEmpty(card.getAdditional_info_3())) {
                    additional_info_3.setVisibility(View.VISIBLE);
                    additional_info_3.setText("\u2022 " + card.getAdditional_info_3());
                } else {
                    additional_info_3.setVisibility(View.GONE);
                }

                if (card.getAdditional_info_4() != null && !TextUtils.isEmpty(card.getAdditional_info_4())) {
                    additional_info_4.setVisibility(View.VISIBLE);
                    additional_info_4.setText("\u2022 " + card.getAdditional_info_4());
                } else {
                    additional_info_4.setVisibility(View.GONE);
                }
            }
        }
    }
}
