/*
 * Looks up every wallet screen view by resource id inside the given root view, casts it to the
 * type the fragment field expects, and stores it on the fragment. Six of these views are also
 * wired to debounced click handlers on the fragment. The binding keeps the fragment and each
 * clickable view in its own fields, so that unbind, called once when the fragment's views go away,
 * can null every fragment field and detach every listener; a second unbind call throws.
 */
package app.talvelor.bike.ui.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and click handlers of WalletMoneyFragment.
 */
public class WalletMoneyFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first thing in unbind, so a null here means the binding
     * has already been released.
     */
    public WalletMoneyFragment fragment;
    /**
     * Views that were given click listeners, kept so unbind can remove each listener; the scroll
     * layout has no matching fragment field, so its field here is the binding's only reference to
     * it.
     */
    public View btnAddMoneyView;
    public View tvWalletFirstOptionView;
    public View tvWalletSecondOptionView;
    public View tvWalletThirdOptionView;
    public View btnApplyCouponView;
    public View scrollLayoutView;

    /**
     * Both arguments must be non-null, and source must contain every id listed below. A missing id
     * or a view of the wrong class fails with an exception whose message uses the quoted
     * description, and any fields assigned before that point stay set on the fragment.
     */
    public WalletMoneyFragment_ViewBinding(final WalletMoneyFragment target, View source) {
        this.fragment = target;

        // findRequiredViewAsType does the lookup and the cast in one step; it is used for every
        // field that needs no click listener.
        target.tvAvailBalance = Utils.findRequiredViewAsType(source, R.id.tvValueOfAvailableBalnace, "field 'tvAvailBalance'", AppCompatTextView.class);
        target.tvActualBalnace = Utils.findRequiredViewAsType(source, R.id.tvActualBalnace, "field 'tvActualBalnace'", AppCompatTextView.class);
        target.etTopUpAmount = Utils.findRequiredViewAsType(source, R.id.etTopUpAmount, "field 'etTopUpAmount'", AppCompatEditText.class);
        // A clickable view is first found untyped, so the same View can be cast for the field,
        // stored for unbind and given a listener.
        View view = Utils.findRequiredView(source, R.id.btnAddMoneyOne, "field 'btnAddMoney' and method 'onAddButtonClick'");
        target.btnAddMoney = Utils.castView(view, R.id.btnAddMoneyOne, "field 'btnAddMoney'", AppCompatButton.class);
        btnAddMoneyView = view;
        // The debouncing listener drops a click that arrives before the main thread re-enables
        // clicks after the previous one, so a fast double tap reaches onAddButtonClick once. The
        // listener captures target, which keeps the fragment reachable from this view until unbind
        // detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAddButtonClick();
            }
        });
        target.tvSecurityDeposit = Utils.findRequiredViewAsType(source, R.id.tvSecurityDeposit, "field 'tvSecurityDeposit'", AppCompatTextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.tvWalletFirstOption, "field 'tvWalletFirstOption' and method 'onFirstOptionClick'");
        target.tvWalletFirstOption = Utils.castView(view, R.id.tvWalletFirstOption, "field 'tvWalletFirstOption'", AppCompatTextView.class);
        tvWalletFirstOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFirstOptionClick();
            }
        });
        // The layout id tvWalletSecondOption feeds the fragment field tvWalletMoneySecondOption;
        // the description string carries the field name, so a failed lookup points at the field
        // rather than the id.
        view = Utils.findRequiredView(source, R.id.tvWalletSecondOption, "field 'tvWalletMoneySecondOption' and method 'onSecondOptionClick'");
        target.tvWalletMoneySecondOption = Utils.castView(view, R.id.tvWalletSecondOption, "field 'tvWalletMoneySecondOption'", AppCompatTextView.class);
        tvWalletSecondOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSecondOptionClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvWalletThirdOption, "field 'tvWalletThirdOption' and method 'onThirdOptionClick'");
        target.tvWalletThirdOption = Utils.castView(view, R.id.tvWalletThirdOption, "field 'tvWalletThirdOption'", AppCompatTextView.class);
        tvWalletThirdOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onThirdOptionClick();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.relSecLayout = Utils.findRequiredViewAsType(source, R.id.relSecLayout, "field 'relSecLayout'", RelativeLayout.class);
        target.relCard = Utils.findRequiredViewAsType(source, R.id.relCard, "field 'relCard'", RelativeLayout.class);
        target.relWallet = Utils.findRequiredViewAsType(source, R.id.relWallet, "field 'relWallet'", RelativeLayout.class);
        target.relPriveCost = Utils.findRequiredViewAsType(source, R.id.relPriveCost, "field 'relPriveCost'", RelativeLayout.class);
        target.relEcash = Utils.findRequiredViewAsType(source, R.id.relEcash, "field 'relEcash'", RelativeLayout.class);
        target.tvEcash = Utils.findRequiredViewAsType(source, R.id.tvEcash, "field 'tvEcash'", AppCompatTextView.class);
        target.tvEcashAmount = Utils.findRequiredViewAsType(source, R.id.tvEcashAmount, "field 'tvEcashAmount'", AppCompatTextView.class);
        // Bound as a plain View with no cast, so a widget of any type with this id is accepted.
        target.view_coupon_message = Utils.findRequiredView(source, R.id.view_coupon_message, "field 'view_coupon_message'");
        target.tvPriveEstimateCost = Utils.findRequiredViewAsType(source, R.id.tvPriveEstimateCost, "field 'tvPriveEstimateCost'", AppCompatTextView.class);
        target.tvCardPrice = Utils.findRequiredViewAsType(source, R.id.tvCardPrice, "field 'tvCardPrice'", AppCompatTextView.class);
        target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tvCardName, "field 'tvCardName'", AppCompatTextView.class);
        target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tvWallet, "field 'tvWallet'", AppCompatTextView.class);
        target.relTopup = Utils.findRequiredViewAsType(source, R.id.relTopup, "field 'relTopup'", RelativeLayout.class);
        target.llTopup = Utils.findRequiredViewAsType(source, R.id.ll_topup, "field 'llTopup'", LinearLayout.class);
        target.rlAvailableBalance = Utils.findRequiredViewAsType(source, R.id.rlAvailableBalance, "field 'rlAvailableBalance'", RelativeLayout.class);
        target.tvPriveCost = Utils.findRequiredViewAsType(source, R.id.tvPriveCost, "field 'tvPriveCost'", AppCompatTextView.class);
        target.iv_coupon_applied = Utils.findRequiredViewAsType(source, R.id.iv_coupon_applied, "field 'iv_coupon_applied'", AppCompatImageView.class);
        target.tv_coupon_message = Utils.findRequiredViewAsType(source, R.id.tv_coupon_message, "field 'tv_coupon_message'", AppCompatTextView.class);
        target.relCoupon = Utils.findRequiredViewAsType(source, R.id.relCoupon, "field 'relCoupon'", RelativeLayout.class);
        // The apply-coupon control is an AppCompatTextView that acts as a button; castView fails
        // if the layout changes it to an unrelated class.
        view = Utils.findRequiredView(source, R.id.btn_apply_entered_coupon, "field 'btnApplyCoupon' and method 'applyCouponClick'");
        target.btnApplyCoupon = Utils.castView(view, R.id.btn_apply_entered_coupon, "field 'btnApplyCoupon'", AppCompatTextView.class);
        btnApplyCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.applyCouponClick();
            }
        });
        target.tvCouponDiscount = Utils.findRequiredViewAsType(source, R.id.tvCouponDiscount, "field 'tvCouponDiscount'", AppCompatTextView.class);
        target.etCouponCode = Utils.findRequiredViewAsType(source, R.id.et_coupon_code, "field 'etCouponCode'", AppCompatEditText.class);
        target.gstCard = Utils.findRequiredViewAsType(source, R.id.gstCard, "field 'gstCard'", RelativeLayout.class);
        target.gstTitle = Utils.findRequiredViewAsType(source, R.id.gstTitle, "field 'gstTitle'", AppCompatTextView.class);
        target.gstPrice = Utils.findRequiredViewAsType(source, R.id.gstPrice, "field 'gstPrice'", AppCompatTextView.class);
        // This is a method-only binding: no fragment field receives this view, so a tap on the
        // scroll area reaches onOutsideLayoutTouch only through this listener.
        view = Utils.findRequiredView(source, R.id.scroll_layout, "method 'onOutsideLayoutTouch'");
        scrollLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onOutsideLayoutTouch();
            }
        });
    }

    /**
     * Reads and clears fragment before anything else, so a repeated call hits the null check and
     * throws instead of running twice.
     */
    @Override
    public final void unbind() {
        WalletMoneyFragment target = this.fragment;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        // Nulling every fragment field lets the fragment outlive its view hierarchy without
        // holding on to the old views.
        target.tvAvailBalance = null;
        target.tvActualBalnace = null;
        target.etTopUpAmount = null;
        target.btnAddMoney = null;
        target.tvSecurityDeposit = null;
        target.tvTotalAmount = null;
        target.tvWalletFirstOption = null;
        target.tvWalletMoneySecondOption = null;
        target.tvWalletThirdOption = null;
        target.tvTitle = null;
        target.relSecLayout = null;
        target.relCard = null;
        target.relWallet = null;
        target.relPriveCost = null;
        target.relEcash = null;
        target.tvEcash = null;
        target.tvEcashAmount = null;
        target.view_coupon_message = null;
        target.tvPriveEstimateCost = null;
        target.tvCardPrice = null;
        target.tvCardName = null;
        target.tvWallet = null;
        target.relTopup = null;
        target.llTopup = null;
        target.rlAvailableBalance = null;
        target.tvPriveCost = null;
        target.iv_coupon_applied = null;
        target.tv_coupon_message = null;
        target.relCoupon = null;
        target.btnApplyCoupon = null;
        target.tvCouponDiscount = null;
        target.etCouponCode = null;
        target.gstCard = null;
        target.gstTitle = null;
        target.gstPrice = null;

        // Removing the listeners breaks the link from each view back to the fragment through the
        // captured target; each View field is then cleared, so the binding holds nothing
        // afterwards.
        btnAddMoneyView.setOnClickListener(null);
        btnAddMoneyView = null;
        tvWalletFirstOptionView.setOnClickListener(null);
        tvWalletFirstOptionView = null;
        tvWalletSecondOptionView.setOnClickListener(null);
        tvWalletSecondOptionView = null;
        tvWalletThirdOptionView.setOnClickListener(null);
        tvWalletThirdOptionView = null;
        btnApplyCouponView.setOnClickListener(null);
        btnApplyCouponView = null;
        scrollLayoutView.setOnClickListener(null);
        scrollLayoutView = null;
    }
}
