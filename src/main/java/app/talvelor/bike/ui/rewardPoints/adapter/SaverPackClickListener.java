/*
 * Handles taps on a saver pack row, with the action chosen by type. Types 0 and 1 log a "know
 * more" or "view benefits" event and open the pack details. Any other type logs a redeem event and
 * then either redeems the pack or reports a tap on a non-redeemable pack. Every branch first
 * builds the same five-key analytics payload from the item and its row position. Results reach the
 * screen only through the adapter's listener field, which must be set before any click arrives.
 */
package app.talvelor.bike.ui.rewardPoints.adapter;

import android.view.View;

import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.ui.rewardPoints.listners.AdapterToFragmentInterface;
import app.talvelor.bike.ui.rewardPoints.models.saverpacks.SaverPacksItem;

import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class SaverPackClickListener implements View.OnClickListener {

    /**
     * Types 0 and 1 differ only in the logged event name. Type 2 is what the three-argument
     * constructor sets.
     */
    public final int type;
    public final SaverPacksItem item;
    /**
     * The row position is captured when the listener is built. It is sent in analytics and passed
     * to redeemPack, and it does not follow later changes to the list.
     */
    public final int position;
    public final YuluVoltSaverAdapter adapter;

    public SaverPackClickListener(SaverPacksItem saverPacksItem, int position, YuluVoltSaverAdapter yuluVoltSaverAdapter, int type) {
        this.type = type;
        this.item = saverPacksItem;
        this.position = position;
        this.adapter = yuluVoltSaverAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        YuluVoltSaverAdapter adapter = this.adapter;
        SaverPacksItem item = this.item;
        int position = this.position;
        switch (this.type) {
            case 0: {
                // All three branches build an identical payload of position, amount, pack_id,
                // saver_pack_name and pack_validity. Only the event name differs.
                JsonObjectBuilder builder = new JsonObjectBuilder();
                JsonElementBuildersKt.put(builder, "position", position);
                JsonElementBuildersKt.put(builder, "amount", item.getItemCost());
                JsonElementBuildersKt.put(builder, "pack_id", item.getId());
                JsonElementBuildersKt.put(builder, "saver_pack_name", item.getName());
                JsonElementBuildersKt.put(builder, "pack_validity", item.getDurationDays());
                JsonObject jsonObject = builder.build();
                YuluConsumerApplication.getInstance().logEventJson("YC-REDM_KNOW-MORE_CTA-BTN", jsonObject);
                String additionalInfo2 = item.getAdditionalInfo2();
                String description;
                // When additionalInfo2 is non-empty, it is appended to the description after " |
                // ". For example, description "Weekly pack" and info2 "7 rides" give "Weekly pack
                // | 7 rides". Otherwise the description is used alone, and null becomes an empty
                // string.
                if (additionalInfo2 != null && additionalInfo2.length() != 0) {
                    description = item.getDescription() + " | " + item.getAdditionalInfo2();
                } else {
                    description = item.getDescription();
                    if (description == null) {
                        description = "";
                    }
                }
                String additionalInfo1 = item.getAdditionalInfo1();
                // Each remaining info field becomes a bullet line only when it is non-empty. For
                // example, info1 "Valid 30 days" gives "• Valid 30 days", and a null or empty
                // field gives an empty string. Info2 is not bulleted because it is already part of
                // the description.
                String point1 = additionalInfo1 != null && additionalInfo1.length() != 0
                        ? "\u2022 " + item.getAdditionalInfo1() : "";
                String additionalInfo3 = item.getAdditionalInfo3();
                String point3 = additionalInfo3 != null && additionalInfo3.length() != 0
                        ? "\u2022 " + item.getAdditionalInfo3() : "";
                String additionalInfo4 = item.getAdditionalInfo4();
                String point4 = additionalInfo4 != null && additionalInfo4.length() != 0
                        ? "\u2022 " + item.getAdditionalInfo4() : "";
                String additionalInfo5 = item.getAdditionalInfo5();
                String point5 = "";
                if (additionalInfo5 != null && additionalInfo5.length() != 0) {
                    point5 = "\u2022 " + item.getAdditionalInfo5();
                }
                String name = item.getName();
                // Details open only when the pack has a name, which serves as the title. The array
                // always has five slots in the order description, info1, info3, info4, info5, with
                // empty strings for missing fields.
                if (name != null) {
                    String[] details = {description, point1, point3, point4, point5};
                    item.getId();
                    adapter.listener.showPackDetails(details, name);
                }
                break;
            }
            // Same steps as type 0 except for the event name, so a change to one branch's detail
            // text should be made in both.
            case 1: {
                JsonObjectBuilder builder = new JsonObjectBuilder();
                JsonElementBuildersKt.put(builder, "position", position);
                JsonElementBuildersKt.put(builder, "amount", item.getItemCost());
                JsonElementBuildersKt.put(builder, "pack_id", item.getId());
                JsonElementBuildersKt.put(builder, "saver_pack_name", item.getName());
                JsonElementBuildersKt.put(builder, "pack_validity", item.getDurationDays());
                JsonObject jsonObject = builder.build();
                YuluConsumerApplication.getInstance().logEventJson("YC-REDM_VIEW-BENIFITS_CTA-BTN", jsonObject);
                String additionalInfo2 = item.getAdditionalInfo2();
                String description;
                if (additionalInfo2 != null && additionalInfo2.length() != 0) {
                    description = item.getDescription() + " | " + item.getAdditionalInfo2();
                } else {
                    description = item.getDescription();
                    if (description == null) {
                        description = "";
                    }
                }
                String additionalInfo1 = item.getAdditionalInfo1();
                String point1 = additionalInfo1 != null && additionalInfo1.length() != 0
                        ? "\u2022 " + item.getAdditionalInfo1() : "";
                String additionalInfo3 = item.getAdditionalInfo3();
                String point3 = additionalInfo3 != null && additionalInfo3.length() != 0
                        ? "\u2022 " + item.getAdditionalInfo3() : "";
                String additionalInfo4 = item.getAdditionalInfo4();
                String point4 = additionalInfo4 != null && additionalInfo4.length() != 0
                        ? "\u2022 " + item.getAdditionalInfo4() : "";
                String additionalInfo5 = item.getAdditionalInfo5();
                String point5 = "";
                if (additionalInfo5 != null && additionalInfo5.length() != 0) {
                    point5 = "\u2022 " + item.getAdditionalInfo5();
                }
                String name = item.getName();
                if (name != null) {
                    String[] details = {description, point1, point3, point4, point5};
                    item.getId();
                    adapter.listener.showPackDetails(details, name);
                }
                break;
            }
            default: {
                JsonObjectBuilder builder = new JsonObjectBuilder();
                JsonElementBuildersKt.put(builder, "position", position);
                JsonElementBuildersKt.put(builder, "amount", item.getItemCost());
                JsonElementBuildersKt.put(builder, "pack_id", item.getId());
                JsonElementBuildersKt.put(builder, "saver_pack_name", item.getName());
                JsonElementBuildersKt.put(builder, "pack_validity", item.getDurationDays());
                JsonObject jsonObject = builder.build();
                YuluConsumerApplication.getInstance().logEventJson("YC-REDM_ITEM-REDEEM_CTA-BTN", jsonObject);
                // A redeemable pack is sent to redeemPack with its position and id, but only when
                // it has a name; a nameless redeemable pack does nothing after logging. A
                // non-redeemable pack is passed whole to onNonRedeemableClick, with no name check.
                boolean pointRedeemable = item.getPointRedeemable();
                AdapterToFragmentInterface listener = adapter.listener;
                if (pointRedeemable) {
                    if (item.getName() != null) {
                        listener.redeemPack(position, item.getId());
                    }
                } else {
                    listener.onNonRedeemableClick(item);
                }
                break;
            }
        }
    }

    /**
     * Fixes type to 2, so a listener built this way always takes the redeem branch.
     */
    public SaverPackClickListener(SaverPacksItem item, YuluVoltSaverAdapter adapter, int position) {
        this.type = 2;
        this.item = item;
        this.adapter = adapter;
        this.position = position;
    }
}
