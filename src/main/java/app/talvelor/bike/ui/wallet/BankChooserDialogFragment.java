/*
 * Shows a full-screen dialog listing net-banking banks, lets the user narrow the list by typing,
 * and reacts to a tap on a row. onCreateView builds the full list in banks from two parallel
 * string arrays and hands it to a BankAdapter. onTextChanged later swaps adapter.banks for a
 * filtered copy, so banks stays the full source while adapter.banks is what is on screen. The
 * click and text handlers are wired by the ButterKnife binding that ButterKnife.bind creates in
 * onCreateView, so none of them can fire before that call.
 */
package app.talvelor.bike.ui.wallet;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.base.BaseDialog;
import app.talvelor.bike.interfaces.AdapterListener;
import app.talvelor.bike.models.Bank;
import app.talvelor.bike.ui.adapter.BankAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import java.util.ArrayList;
import java.util.Objects;

public class BankChooserDialogFragment extends BaseDialog implements AdapterListener {

    @BindView(R.id.rv_bank_list)
    RecyclerView rvBankList;
    @BindView(R.id.et_search)
    AppCompatEditText etSearch;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;

    public BankAdapter adapter;
    /**
     * Full, unfiltered list of Bank objects; the search filter reads from here rather than from
     * the adapter.
     */
    public ArrayList banks;

    @Override
    public void onItemSelected(int position) {
        // Indexes adapter.banks, the list currently shown, so after a search the position refers
        // to the filtered row rather than to the same index in banks.
        Bank bank = (Bank) adapter.banks.get(position);
        String selectedBankCode = bank.getCode();
        // Selecting a bank ends in a NullPointerException.
        throw null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_banks_chooser, container, false);
        ButterKnife.bind(this, view);

        YuluConsumerApplication.getInstance().logEventSafely("YULU-MONEY-NETBANKING");
        tvTitle.setText(getString(R.string.net_banking));

        banks = new ArrayList();
        String[] bankNames = getResources().getStringArray(R.array.bankNames);
        String[] bankCodes = getResources().getStringArray(R.array.bankCodes);

        // Pairs names and codes by index, so bankCodes needs at least as many entries as bankNames
        // or this loop throws ArrayIndexOutOfBoundsException, and any extra codes are ignored;
        // with three names and three codes, three Banks are built, the first holding name 0 with
        // code 0.
        int index = 0;
        while (index < bankNames.length) {
            banks.add(new Bank(bankNames[index], bankCodes[index]));
            index++;
        }

        // The fragment itself is passed in, and it implements AdapterListener.
        adapter = new BankAdapter(banks, BankChooserDialogFragment.this);

        rvBankList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvBankList.setAdapter(adapter);

        return view;
    }

    @OnClick({R.id.iv_back})
    public void backClick() {
        trackEvent("YM-NET-BANK_BACK_CTA-BTN");
        dismiss();
    }

    /**
     * Fires on a click of the search field only; typing is handled by onTextChanged.
     */
    @OnClick({R.id.et_search})
    public void eventOnSearch(){
        trackEvent("YM-NET-BANK_SEARCH-BANK_FORM");
    }

    @OnTextChanged(R.id.et_search)
    public void onTextChanged(CharSequence s) {
        String text = s.toString();
        ArrayList list = new ArrayList();
        Bank bank;
        // Matching is a case-insensitive substring test on the name and always runs over the full
        // banks list, so deleting characters widens the result again; typing "ank" keeps every
        // name containing "Bank", and an empty query matches every bank.
        for (Object bank1 : banks) {
            bank = (Bank) bank1;
            if (bank.getName().toLowerCase().contains(text.toLowerCase())) {
                list.add(bank);
            }
        }
        // Gives the adapter a new list instead of editing the old one, then redraws every row.
        adapter.banks = list;
        adapter.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // If the dialog has no window, requireNonNull throws and the catch returns the dialog
        // without the transparent background or full-screen size; any other exception from these
        // three calls is likewise printed and ignored.
        try {
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        return dialog;
    }

    @Override
    public void onItemAction(int position, int id, @NotNull String url, @NotNull String title, boolean isViewed) {

    }
}
