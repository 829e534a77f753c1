/*
 * Shows a list of Bank objects as rows inflated from item_bank, each displaying the bank's name. A
 * tap on a row first logs an analytics event carrying the 1-based position and the bank name, then
 * passes the 0-based position to the AdapterListener. The adapter keeps the list it is given
 * rather than a copy, so the caller's changes to it show up once RecyclerView is notified.
 */
package app.talvelor.bike.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.analytixConsumers.JsonObjectBuilder;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.interfaces.AdapterListener;
import app.talvelor.bike.models.Bank;

import kotlinx.serialization.json.JsonObject;

import java.util.List;

public class BankAdapter extends RecyclerView.Adapter<BankAdapter.ViewHolder> {
    public final AdapterListener listener;
    /**
     * Raw list: every element must be a Bank, or binding and clicks throw ClassCastException.
     */
    public List banks;
    public BankAdapter(List banks, AdapterListener listener) {
        this.banks = banks;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflateLayout(parent, R.layout.item_bank, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(((Bank) banks.get(position)).getName());
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JsonObjectBuilder builder = new JsonObjectBuilder();
                // Adding one makes the logged index 1-based: a tap on the first row logs 1, while
                // the listener still receives 0.
                builder.putNumber("position", position+1);
                builder.putString("bank_name", ((Bank) banks.get(position)).name);
                JsonObject jsonObject = builder.build();
                YuluConsumerApplication.getInstance().logEventJson("YM-NET-BANK_SELECT-BANK_VER-LIST", jsonObject);
                listener.onItemSelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }

    /**
     * Looks up both views once, when the holder is created, so binding only sets text and a click
     * listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView tvName;
        public final RelativeLayout mainLayout;


        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.bank_name);
            mainLayout = itemView.findViewById(R.id.mainLayout);

        }
    }
}
