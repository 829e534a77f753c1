/*
 * Static accessors that pull typed objects out of Bundles and Intents by fixed keys, plus thin
 * wrappers over the GATT write calls and ApplicationInfo flags. Each getter is one lookup: with a
 * class argument, Android returns null when the key is missing, holds null, or holds another type,
 * so callers must handle null. All of these overloads exist only from API level 33.
 */
package app.talvelor.bike.ui.stories;

import android.app.PendingIntent;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.talvelor.bike.lease.models.BikeBleDetailsResponse;
import app.talvelor.bike.models.autoPay.AutoPayStatusResponse;
import app.talvelor.bike.models.key_sharing.MyWynn;
import app.talvelor.bike.models.key_sharing.SendKeyToUserRequest;
import app.talvelor.bike.models.ltrjouneyModel.Zone;
import app.talvelor.bike.models.stories.StoryGroup;
import app.talvelor.bike.models.stories.StoryPage;
import app.talvelor.bike.models.stories.StoryTouchPoint;
import app.talvelor.bike.models.wynn.chargers.UserChargersListResponse;
import app.talvelor.bike.models.wynn.homePage.WynnHomePageDetails;
import app.talvelor.bike.models.wynn.homePage.WynnHomePageResponse;
import app.talvelor.bike.models.wynn.homePage.WynnReservationDetails;
import app.talvelor.bike.models.wynn.homePage.WynnReservationResponse;
import app.talvelor.bike.models.wynn.orderStatus.SaleOrderItem;
import app.talvelor.bike.models.wynn.planSelection.AvailableBike;
import app.talvelor.bike.models.ltrPlans.PlanDurationX;
import app.talvelor.bike.models.wynnDeliveryModel.WelcomeData;
import app.talvelor.bike.ui.wallet.faq.model.SdFaqModel;

import java.io.Serializable;

/**
 * Helpers using the typed Bundle/Intent extra getters and the newer Bluetooth and PackageManager APIs.
 */
public abstract class StoriesExtras {

    public static StoryGroup getStoryGroup(Bundle bundle) {
        // The sender must have stored a StoryGroup under exactly "STORY_GROUP"; any other spelling
        // yields null.
        return bundle.getParcelable("STORY_GROUP", StoryGroup.class);
    }

    public static StoryPage getStoryPage(Bundle bundle) {
        return bundle.getParcelable("STORY_PAGE", StoryPage.class);
    }

    public static StoryTouchPoint getStoryTouchPoint(Intent intent) {
        // This is a Serializable lookup, not a Parcelable one, so the touch point must have been
        // put into the Intent as a Serializable.
        return intent.getSerializableExtra("STORY_TOUCH_POINT", StoryTouchPoint.class);
    }

    public static WelcomeData getWelcomeData(Bundle bundle) {
        return bundle.getParcelable("WELCOME_DATA", WelcomeData.class);
    }

    public static WynnReservationResponse getWynnReservationResponse(Bundle bundle) {
        return bundle.getParcelable("WYNN_RESERVATION_RESPONSE", WynnReservationResponse.class);
    }

    public static WynnHomePageResponse getWynnHomePageResponse(Bundle bundle) {
        return bundle.getParcelable("WYNN_HOME_PAGE_RESPONSE", WynnHomePageResponse.class);
    }

    public static UserChargersListResponse getUserChargersListResponse(Bundle bundle) {
        // The generic key "param1" is also read as a SendKeyToUserRequest below; the type check
        // keeps one from being returned as the other.
        return bundle.getParcelable("param1", UserChargersListResponse.class);
    }

    public static Zone getSwappingStationZone(Bundle bundle) {
        return bundle.getParcelable("swapping_station", Zone.class);
    }

    public static SaleOrderItem getSaleOrderItem(Bundle bundle) {
        return bundle.getParcelable("SALE_ITEM", SaleOrderItem.class);
    }

    public static SendKeyToUserRequest getSendKeyToUserRequest(Bundle bundle) {
        return bundle.getParcelable("param1", SendKeyToUserRequest.class);
    }

    public static PlanDurationX getSelectedPlanFromIntent(Intent intent) {
        // Same "selectedPlan" key as the Bundle variant below, read from the Intent's extras
        // instead.
        return intent.getParcelableExtra("selectedPlan", PlanDurationX.class);
    }

    public static PlanDurationX getSelectedPlanFromBundle(Bundle bundle) {
        return bundle.getParcelable("selectedPlan", PlanDurationX.class);
    }

    public static WynnReservationDetails getWynnReservationDetails(Bundle bundle) {
        return bundle.getParcelable("WYNN_RESERVATION_DETAILS", WynnReservationDetails.class);
    }

    public static WynnReservationDetails getWynnReservationDetailsFromIntent(Intent intent) {
        return intent.getParcelableExtra("WYNN_RESERVATION_DETAILS", WynnReservationDetails.class);
    }

    public static WynnHomePageDetails getWynnHomePageDetails(Bundle bundle) {
        return bundle.getParcelable("WYNN_HOME_PAGE_DETAILS", WynnHomePageDetails.class);
    }

    public static AutoPayStatusResponse getAutoPayStatusResponse(Bundle bundle) {
        return bundle.getParcelable("AUTO_PAY_STATUS_RESPONSE", AutoPayStatusResponse.class);
    }

    public static BikeBleDetailsResponse getBikeBleDetailsResponse(Bundle bundle) {
        // Reads "result", while the Intent variant below uses "BIKE_BLE_DETAILS", so the two keys
        // are not interchangeable.
        return bundle.getParcelable("result", BikeBleDetailsResponse.class);
    }

    public static BikeBleDetailsResponse getBikeBleDetailsFromIntent(Intent intent) {
        return intent.getParcelableExtra("BIKE_BLE_DETAILS", BikeBleDetailsResponse.class);
    }

    public static AvailableBike getSelectedVehicleFromBundle(Bundle bundle) {
        return bundle.getParcelable("selectedVehicle", AvailableBike.class);
    }

    public static AvailableBike getSelectedVehicleFromIntent(Intent intent) {
        return intent.getParcelableExtra("selectedVehicle", AvailableBike.class);
    }

    public static SdFaqModel getFaqDetails(Intent intent) {
        return intent.getParcelableExtra("faq_details", SdFaqModel.class);
    }

    public static PendingIntent getDialogIntent(Bundle bundle) {
        return bundle.getParcelable("dialog.intent", PendingIntent.class);
    }

    public static MyWynn getMyWynnParam(Bundle bundle) {
        // "ARG_PARAM1" differs from the "param1" key used by the other getters; the exact spelling
        // matters.
        return bundle.getParcelable("ARG_PARAM1", MyWynn.class);
    }

    public static int writeCharacteristicCompat(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] data) {
        // Passes the bytes directly with a write that expects a response, and returns
        // BluetoothGatt's int status code, which callers can compare with
        // BluetoothStatusCodes.SUCCESS.
        return gatt.writeCharacteristic(characteristic, data, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
    }

    public static void writeDescriptorCompat(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, byte[] data) {
        // The API 33 overload takes the value as an argument instead of reading it from the
        // descriptor; this method returns nothing to its caller.
        gatt.writeDescriptor(descriptor, data);
    }

    /**
     * Wraps the int flag in the long-based ApplicationInfoFlags type that the API 33
     * getApplicationInfo overload takes.
     */
    public static PackageManager.ApplicationInfoFlags defaultApplicationInfoFlags() {
        // The returned ApplicationInfo includes its meta-data bundle.
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }

}
