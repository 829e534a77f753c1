/*
 * Handles a tap on one row of the identity list: it finds the tapped UserIdentity in the
 * fragment's identities list by adapter position, logs an analytics event describing it, then
 * opens UploadIDCardFragment with that identity's id, title, status and properties as arguments.
 * The fragment is reached through the adapter's selectedCallback, so that callback must be an
 * UploadIdCardCallbacks holding an IdentityVerificationFragment.
 */
package app.talvelor.bike.ui.userKyc;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.talvelor.bike.interfaces.IdentitySelectedCallback;
import app.talvelor.bike.models.UserIdentity;
import app.talvelor.bike.models.event.EventBody;

public final class IdentityItemClickListener implements View.OnClickListener {
    public final IdentityVerificationAdapter.ViewHolder viewHolder;

    public IdentityItemClickListener(IdentityVerificationAdapter.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View it) {
        // This cast, and the casts of the callback's fragment and of the host activity below,
        // throw ClassCastException if the objects are of another type.
        IdentitySelectedCallback callback = ((IdentityVerificationAdapter) this.viewHolder.getBindingAdapter()).selectedCallback;
        // This same index is used on fragment.identities, so that list must be in the adapter's
        // order and the holder still bound to a row.
        int position = this.viewHolder.getAdapterPosition();
        IdentityVerificationFragment fragment = (IdentityVerificationFragment) ((UploadIdCardCallbacks) callback).fragment;
        // Maps status to a label: 0 gives new-upload, 1 pending, 2 completed, 3 rejected, and any
        // other value, such as 7 or -1, gives re-upload.
        String kycStatus = ((UserIdentity) fragment.identities.get(position)).getStatus() == 0 ? "new-upload" : ((UserIdentity) fragment.identities.get(position)).getStatus() == 1 ? "pending" : ((UserIdentity) fragment.identities.get(position)).getStatus() == 2 ? "completed" : ((UserIdentity) fragment.identities.get(position)).getStatus() == 3 ? "rejected" : "re-upload";
        EventBody eventBody = new EventBody();
        eventBody.setNat_id(((UserIdentity) fragment.identities.get(position)).getId());
        eventBody.setKyc_status(kycStatus);
        eventBody.setNat_name(((UserIdentity) fragment.identities.get(position)).getTitle());
        eventBody.setPosition(position);
        fragment.logEventWithBody("KYC-VERIFY-HS_METHOD_VER-LIST", eventBody);
        Fragment uploadIDCardFragment = new UploadIDCardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("nat_card_id", ((UserIdentity) fragment.identities.get(position)).getId());
        bundle.putString("card_name", ((UserIdentity) fragment.identities.get(position)).getTitle());
        bundle.putInt("card_status", ((UserIdentity) fragment.identities.get(position)).getStatus());
        bundle.putSerializable("nic_properties", ((UserIdentity) fragment.identities.get(position)).getNicProperties());
        uploadIDCardFragment.setArguments(bundle);
        ((UserKycActivity) fragment.requireActivity()).addFragment(uploadIDCardFragment, UploadIDCardFragment.class.getName(), true);
    }
}
