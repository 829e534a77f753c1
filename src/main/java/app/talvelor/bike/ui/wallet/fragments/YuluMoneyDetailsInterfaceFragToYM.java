package app.talvelor.bike.ui.wallet.fragments;

import app.talvelor.bike.ui.wallet.InterfaceFragToYM;

/**
 * The callback that YuluMoneyDetailsFragment hands to its saver-pack and e-cash pages; their
 * view-all clicks cast the page's listener to this type and switch the tab of
 * yuluMoneyDetailsFragment (saver packs: tab 1, e-cash history: tab 2).
 */
public final class YuluMoneyDetailsInterfaceFragToYM implements InterfaceFragToYM {
    public final YuluMoneyDetailsFragment yuluMoneyDetailsFragment;

    public YuluMoneyDetailsInterfaceFragToYM(YuluMoneyDetailsFragment fragment) {
        this.yuluMoneyDetailsFragment = fragment;
    }
}
