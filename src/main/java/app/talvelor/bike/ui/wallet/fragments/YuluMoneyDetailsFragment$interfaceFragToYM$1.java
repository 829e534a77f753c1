package app.talvelor.bike.ui.wallet.fragments;

import app.talvelor.bike.ui.wallet.InterfaceFragToYM;

/**
 * The callback that YuluMoneyDetailsFragment hands to its saver-pack and e-cash pages; the
 * view-all click casts the page's listener to this type and selects tab 1 on this$0.
 */
public final class YuluMoneyDetailsFragment$interfaceFragToYM$1 implements InterfaceFragToYM {
    public final YuluMoneyDetailsFragment this$0;

    public YuluMoneyDetailsFragment$interfaceFragToYM$1(YuluMoneyDetailsFragment fragment) {
        this.this$0 = fragment;
    }
}
