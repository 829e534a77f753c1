/*
 * Runs the deferred setup that AddIdentityFragment.initViews posts. It builds the card-type list
 * from cached identity data, fetches that data when the cache is empty and the device is online,
 * or shows the no-internet state otherwise. It then attaches text watchers to the number fields
 * and creates the image-source dialog, with the fragment as the dialog's listener.
 */
package app.talvelor.bike.ui.usersdetailinfo.userinfo.addIdentity;

import app.talvelor.bike.R;
import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.ui.dialog.ImageUploadOptionDialog;
import app.talvelor.bike.util.LocalStorage;
import app.talvelor.bike.util.Util;

class AddIdentityFragment$1 implements Runnable {
    public final AddIdentityFragment fragment;

    public AddIdentityFragment$1(AddIdentityFragment addIdentityFragment) {
        this.fragment = addIdentityFragment;
    }

    @Override
    public final void run() {
        AddIdentityFragment addIdentityFragment = this.fragment;
        // A non-null cached response lets the list be built at once; otherwise the list is built
        // later by AddIdentityFragment$4, which stores the fetched data and then calls
        // setupCardTypeList.
        if (LocalStorage.getInstance(addIdentityFragment.getContext()).getIdentityAndCountry() != null) {
            addIdentityFragment.setupCardTypeList();
        } else if (Util.isNetworkAvailable(addIdentityFragment.getContext())) {
            addIdentityFragment.showProgress(false);
            // The progress shown here is dismissed by AddIdentityFragment$4 in both onResponse and
            // onFailure.
            RestClient.getInstance().api.getIdentityAndCountries("identity").enqueue(new AddIdentityFragment$4(addIdentityFragment));
        } else {
            addIdentityFragment.showNoInternet();
        }
        // The watchers and the dialog are set up whichever branch ran above, so the form still
        // works while offline or while the fetch is pending.
        AddIdentityFragment$3 etAd1Watcher = new AddIdentityFragment$3(addIdentityFragment, addIdentityFragment.etAd1);
        addIdentityFragment.etAd1.addTextChangedListener(etAd1Watcher);
        AddIdentityFragment$3 etAd2Watcher = new AddIdentityFragment$3(addIdentityFragment, addIdentityFragment.etAd2);
        addIdentityFragment.etAd2.addTextChangedListener(etAd2Watcher);
        AddIdentityFragment$3 etAd3Watcher = new AddIdentityFragment$3(addIdentityFragment, addIdentityFragment.etAd3);
        addIdentityFragment.etAd3.addTextChangedListener(etAd3Watcher);
        AddIdentityFragment$3 nonAadharWatcher = new AddIdentityFragment$3(addIdentityFragment, addIdentityFragment.etNonAadharInput);
        addIdentityFragment.etNonAadharInput.addTextChangedListener(nonAadharWatcher);
        addIdentityFragment.imageUploadOptionDialog = new ImageUploadOptionDialog();
        addIdentityFragment.imageUploadOptionDialog.setStyle(0, R.style.dialog_frament_theme);
        // The fragment implements onCameraSelected and onGallerySelected, so it can handle the
        // option picked in the dialog.
        addIdentityFragment.imageUploadOptionDialog.listener = addIdentityFragment;
    }
}
