/*
 * Handles three kinds of click on the SavedCardsFragment, chosen by the type code: 0 dismisses the
 * bottom sheet, 1 toggles between all saved cards and the shorter list, and any other value opens
 * AddCardFragment. The toggle's state lives in SavedCardsViewModel's LiveData, and the current
 * label of viewMoreCardsText decides which way it flips, so the label and the view model must stay
 * in step. Adding a card is requested by posting a FragmentModel to the PaymentViewModel rather
 * than by a fragment transaction here.
 */
package com.payu.ui.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.payu.ui.R$string;
import com.payu.ui.model.models.FragmentModel;
import com.payu.ui.model.utils.AnalyticsUtils;
import com.payu.ui.viewmodel.PaymentViewModel;
import com.payu.ui.viewmodel.SavedCardsViewModel;

import kotlin.text.StringsKt;

public final class ButtonClickListener implements View.OnClickListener {

    public final int type;

    public final SavedCardsFragment fragment;

    public ButtonClickListener(SavedCardsFragment savedCardsFragment, int i) {
        this.type = i;
        this.fragment = savedCardsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MutableLiveData mutableLiveData;
        switch (this.type) {
            case 0:
                int i = SavedCardsFragment.INITIAL_INDEX;
                // The sheet is dismissed only while the hosting activity exists and is not
                // finishing.
                if (!(this.fragment.getActivity() == null || this.fragment.getActivity().isFinishing())) {
                    BottomSheetDialogFragment bottomSheetDialogFragment = this.fragment.bottomSheet;
                    if (bottomSheetDialogFragment != null) {
                        bottomSheetDialogFragment.dismiss();
                    }
                }
                return;
            case 1:
                int i2 = SavedCardsFragment.INITIAL_INDEX;
                if (!(this.fragment.getActivity() == null || this.fragment.getActivity().isFinishing())) {
                    TextView textView = this.fragment.viewMoreCardsText;
                    String.valueOf(textView == null ? null : textView.getText())
                            .equals(this.fragment.getActivity().getApplicationContext().getString(R$string.payu_view_more_cards));
                }
                SavedCardsViewModel savedCardsViewModel = this.fragment.savedCardsViewModel;
                if (savedCardsViewModel != null) {
                    TextView textView2 = this.fragment.viewMoreCardsText;
                    // A null TextView gives the text "null" from String.valueOf instead of
                    // throwing.
                    String text = String.valueOf(textView2 == null ? null : textView2.getText());
                    int viewMoreCards = R$string.payu_view_more_cards;
                    Context context = savedCardsViewModel.context;
                    // The label is matched against payu_view_more_cards through the view model's
                    // own context, not the activity's.
                    boolean isViewMore = StringsKt.s(text, context.getString(viewMoreCards), false);
                    MutableLiveData viewMoreText = savedCardsViewModel.viewMoreText;
                    MutableLiveData showAllCards = savedCardsViewModel.showAllCards;
                    // On a match, the list expands: the label becomes payu_view_less_cards,
                    // showAllCards turns true and allCards is published as displayedCards.
                    // Otherwise, it collapses.
                    if (isViewMore) {
                        viewMoreText.setValue(context.getString(R$string.payu_view_less_cards));
                        showAllCards.setValue(Boolean.TRUE);
                        savedCardsViewModel.displayedCards.setValue(savedCardsViewModel.allCards);
                    } else {
                        // On collapse, displayedCards is left as it is; only the flag and the
                        // label change back.
                        showAllCards.setValue(Boolean.FALSE);
                        viewMoreText.setValue(context.getString(viewMoreCards));
                    }
                }
                return;
            default:
                int i3 = SavedCardsFragment.INITIAL_INDEX;
                if (!(this.fragment.getActivity() == null || this.fragment.getActivity().isFinishing())) {
                    AnalyticsUtils.INSTANCE.logCardsL2ClickEvents(this.fragment.getActivity().getApplicationContext(), "Add Card", false);
                }
                // The request is built before the view model is checked, so it is simply discarded
                // when no view model is there.
                FragmentModel fragmentModel = new FragmentModel();
                String initiatedFrom = this.fragment.initiatedFrom;
                Fragment addCardFragment = new AddCardFragment();
                Bundle bundle = new Bundle();
                // Passes this fragment's initiatedFrom on to the new AddCardFragment under the
                // "initiated_from" key.
                bundle.putSerializable("initiated_from", initiatedFrom);
                addCardFragment.setArguments(bundle);
                fragmentModel.setFragment(addCardFragment);
                PaymentViewModel paymentViewModel = this.fragment.cardsViewModel;
                // Without a PaymentViewModel or its fragmentModel LiveData, the navigation request
                // is dropped and nothing else happens.
                if (paymentViewModel != null && (mutableLiveData = paymentViewModel.fragmentModel) != null) {
                    mutableLiveData.setValue(fragmentModel);
                    return;
                }
                return;
        }
    }
}
