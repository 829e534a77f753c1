/*
 * Lists sale orders as groups, each with an order code, an optional subtitle, a styled toggle
 * button and a nested list of the order's items. A group's expanded state lives in the SaleOrder's
 * visible flag. The button flips that flag and rebinds the row, and each bind then shows or hides
 * the nested list and switches the header background. The first holder creation expands the first
 * two orders. Every bind builds a fresh WynnOrderItemListAdapter that receives the shared item
 * click listener.
 */
package app.talvelor.bike.ui.wynn.adapters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.databinding.ItemWynnOrderGroupBinding;
import app.talvelor.bike.models.wynn.orderStatus.SaleOrder;
import app.talvelor.bike.util.Util;

import java.util.List;

import app.talvelor.bike.models.wynn.orderStatus.SaleOrderItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WynnAllOrdersAdapter
        extends RecyclerView.Adapter<WynnAllOrdersAdapter.WynnAllOrderViewHolder> {

    /**
     * The adapter writes expansion state into these SaleOrder objects, so the caller's list keeps
     * it.
     */
    public final List<SaleOrder> orders;
    /**
     * Shared with every nested item adapter; called with the tapped item of an order.
     */
    public final Function1<? super SaleOrderItem, Unit> itemClickListener;

    /**
     * Set once on the first holder creation, so the default expansion of the first two orders
     * happens only once for each adapter instance.
     */
    private boolean initialExpansionApplied;

    public WynnAllOrdersAdapter(List<SaleOrder> orders, Function1<? super SaleOrderItem, Unit> itemClickListener) {
        this.orders = orders;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public final int getItemCount() {
        return orders.size();
    }

    @Override
    public final void onBindViewHolder(WynnAllOrderViewHolder holder, int position) {
        int pos = holder.getBindingAdapterPosition();

        SaleOrder order = orders.get(pos);
        ItemWynnOrderGroupBinding binding = holder.binding;
        // The order code is turned into a string and parsed as HTML, so any markup in it is
        // rendered.
        binding.tvOrderId.setText(Util.fromHtml(String.valueOf(order.getOrder_code())));
        if (order.getSub_title() != null && order.getSub_title().length() > 0) {
            binding.tvOrderSubtitle.setVisibility(View.VISIBLE);
            binding.tvOrderSubtitle.setText(Util.fromHtml(order.getSub_title().toString()));
            // The subtitle colour is set only when a colour string is present; otherwise the text
            // keeps the colour the view already has.
            if (order.getSub_title_colour() != null && order.getSub_title_colour().length() > 0) {
                binding.tvOrderSubtitle.setTextColor(Color.parseColor(order.getSub_title_colour()));
            }
        } else {
            binding.tvOrderSubtitle.setVisibility(View.GONE);
        }

        // Setup RecyclerView
        order.getOrderStatus();
        // A new nested adapter and layout manager are made on every bind, so each toggle redraws
        // the item list from the order's current data.
        WynnOrderItemListAdapter adapter = new WynnOrderItemListAdapter(
                order.getOrder_id(),
                order.getOrder_item_list(),
                itemClickListener
        );
        binding.rvOrderList.setLayoutManager(new LinearLayoutManager(binding.rvOrderList.getContext(), LinearLayoutManager.VERTICAL, false));
        binding.rvOrderList.setAdapter(adapter);
        // An expanded order gets the top-rounded background so it joins the list below it, and a
        // collapsed one gets the fully rounded background with the list gone.
        if (orders.get(position).is_visible()) {
            binding.rlOrder.setBackgroundResource(R.drawable.ic_top_corner_radius_8dp);
            binding.rvOrderList.setVisibility(View.VISIBLE);
        } else {
            binding.rlOrder.setBackgroundResource(R.drawable.ic_corner_radius_f5f7f7);
            binding.rvOrderList.setVisibility(View.GONE);
        }

        // --- Button tint & text color ---
        if (order.getBg_colour() != null && !order.getBg_colour().isEmpty()) {
            // Tint is applied only when a background colour is given; otherwise the button keeps
            // its current tint.
            binding.ivDropDown.setBackgroundTintList(
                    ColorStateList.valueOf(Color.parseColor(order.getBg_colour()))
            );
        }

        if (order.getText_colour() != null && !order.getText_colour().isEmpty()) {
            binding.ivDropDown.setTextColor(Color.parseColor(order.getText_colour()));
        }

        // Null text clears the label, so a recycled view does not keep the previous order's.
        if (order.getText() != null) {
            binding.ivDropDown.setText(order.getText());
        } else {
            binding.ivDropDown.setText(null);
        }

        // The group button folds the order's item list in or out.
        binding.ivDropDown.setOnClickListener(v -> {
            // The flag is flipped on the shared SaleOrder object, and the rebind reads the
            // holder's position at click time, so the right row refreshes even if rows have moved
            // since the bind.
            order.set_visible(!order.is_visible());
            notifyItemChanged(holder.getBindingAdapterPosition());
        });
        binding.rlOrder.setOnClickListener(view -> {
        });
    }

    @Override
    public final WynnAllOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getContext();
        View view = CommonUtils.inflateLayout(parent, R.layout.item_wynn_order_group, parent, false);
        // Each lookup first moves missingId on to the id it is about to check, so the exception
        // names the first view not found in the layout.
        int missingId = R.id.ivDropDown;
        AppCompatTextView ivDropDown = ViewBindings.findChildViewById(view, R.id.ivDropDown);
        if (ivDropDown != null) {
            missingId = R.id.rl_order;
            RelativeLayout rlOrder = ViewBindings.findChildViewById(view, R.id.rl_order);
            if (rlOrder != null) {
                // The cast requires the root of item_wynn_order_group to be a LinearLayout, or it
                // throws ClassCastException here.
                LinearLayout root = (LinearLayout) view;
                missingId = R.id.rvOrderList;
                RecyclerView rvOrderList = ViewBindings.findChildViewById(view, R.id.rvOrderList);
                if (rvOrderList != null) {
                    missingId = R.id.tv_order_id;
                    AppCompatTextView tvOrderId = ViewBindings.findChildViewById(view, R.id.tv_order_id);
                    if (tvOrderId != null) {
                        missingId = R.id.tv_order_subtitle;
                        AppCompatTextView tvOrderSubtitle =
                                ViewBindings.findChildViewById(view, R.id.tv_order_subtitle);
                        if (tvOrderSubtitle != null) {
                            ItemWynnOrderGroupBinding itemWynnOrderGroupBinding =
                                    ItemWynnOrderGroupBinding.bind(view);
                            // The first two orders start expanded
                            if (!initialExpansionApplied) {
                                initialExpansionApplied = true;
                                orders.get(0).set_visible(true);
                                // Only the first holder creation sets orders 0 and 1 visible, so a
                                // later collapse of those two is kept. get(0) throws on an
                                // empty list, but no holders are created when the count is zero.
                                if (orders.size() > 1) {
                                    orders.get(1).set_visible(true);
                                }
                            }
                            return new WynnAllOrderViewHolder(itemWynnOrderGroupBinding);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class WynnAllOrderViewHolder extends RecyclerView.ViewHolder {

        public final ItemWynnOrderGroupBinding binding;

        public WynnAllOrderViewHolder(ItemWynnOrderGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
