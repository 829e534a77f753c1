/*
 * Shows a list of security deposit descriptions in a RecyclerView, one row per entry, each with
 * HTML-formatted text and an image loaded by URL. Rows are inflated from the item binding, and
 * each ViewHolder keeps that binding so binding a row only fills in its text and image.
 */
package app.talvelor.bike.ui.securityDeposit;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.databinding.SdDescriptionItemBinding;
import app.talvelor.bike.models.Description;
import app.talvelor.bike.util.Util;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public final class SecurityDepositDescriptionAdapter extends RecyclerView.Adapter<SecurityDepositDescriptionAdapter.SecurityDepositDescriptionViewHolder> {

    /**
     * The list passed in is kept by reference. If the caller changes it later, the adapter must be
     * told through the RecyclerView notify methods.
     */
    public final ArrayList<Description> descriptions;

    public SecurityDepositDescriptionAdapter(ArrayList<Description> descriptions) {
        this.descriptions = descriptions;
    }

    public final class SecurityDepositDescriptionViewHolder extends RecyclerView.ViewHolder{
        public final SdDescriptionItemBinding binding;
        public SecurityDepositDescriptionViewHolder(@NonNull final SdDescriptionItemBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }

    @Override
    public int getItemCount() {
        return descriptions.size();
    }

    @NonNull
    @Override
    public SecurityDepositDescriptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to its parent itself.
        SdDescriptionItemBinding binding = SdDescriptionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SecurityDepositDescriptionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SecurityDepositDescriptionViewHolder holder, int position) {

        // The description is parsed as HTML, so markup in the text shows as styling and not as raw
        // tags.
        holder.binding.tvDescription.setText(Util.fromHtml(descriptions.get(position).getDescription()));

        // Picasso loads the image off the main thread and sets it when it is ready. A recycled
        // holder gets a new request into the same ImageView.
        Picasso.get()
                .load(descriptions.get(position).getImageUrl())
                .into(holder.binding.ivImage);
    }

}
