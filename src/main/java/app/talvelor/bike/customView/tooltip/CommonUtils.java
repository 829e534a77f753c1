/*
 * Static helpers with no state of their own. They cover string builders that append labelled
 * values in a fixed order, parcel writers that emit a leading int before a value or a list size,
 * and SharedPreferences setters. They also cover view inflation, Gson parsing, Compose group calls
 * around a Hilt factory, and Crashlytics logging. Each helper works only on the builder, parcel,
 * preferences, list or view it is given. Several methods are alternate names that forward to one
 * implementation, so a change in behaviour belongs in the target method, such as putStringPref or
 * inflateLayout.
 */
package app.talvelor.bike.customView.tooltip;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.ComposerImpl;
import androidx.hilt.navigation.compose.HiltViewModelKt;

import app.talvelor.bike.models.AllFaultDataModels;
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse;
import app.talvelor.bike.models.requestObjects.LatLngRequest;
import app.talvelor.bike.ui.locationService.LocationHelper;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Declared abstract with only static members, so it cannot be instantiated directly and its
 * methods are called on the class.
 */
public abstract class CommonUtils {

    /**
     * Appends the four values back to back with no separators, so the label strings must carry any
     * spacing; e.g. 500, " m, ", "10", " min" on an empty builder gives "500 m, 10 min".
     */
    public static void appendValues(
            StringBuilder builder, int distanceInMeter, String distanceText,String timeText,String timeUnit
    ) {
        builder.append(distanceInMeter);
        builder.append(distanceText);
        builder.append(timeText);
        builder.append(timeUnit);
    }

    /**
     * Null Integer arguments append the text "null" rather than throwing, because they go through
     * StringBuilder.append(Object).
     */
    public static void appendIntegers(StringBuilder builder, Integer avgDistanceInMeters, String avgDistanceUnit,Integer avgTimeInMin,String avgTimeUnit) {
        builder.append(avgDistanceInMeters);
        builder.append(avgDistanceUnit);
        builder.append(avgTimeInMin);
        builder.append(avgTimeUnit);
    }

    /**
     * The double uses StringBuilder's default double formatting, so 12.5 appears as "12.5" but
     * 0.00001 appears as "1.0E-5".
     */
    public static void appendDouble(StringBuilder builder, String latitudeText,double latitude,String longitudeText) {
        builder.append(latitudeText);
        builder.append(latitude);
        builder.append(longitudeText);
    }

    /**
     * Order is status label, flag label, flag, then codeText; a null flag appends "null".
     */
    public static void appendBoolean(StringBuilder builder, String statusText,String isYuluVehicleText,Boolean isYuluVehicle,String codeText) {
        builder.append(statusText);
        builder.append(isYuluVehicleText);
        builder.append(isYuluVehicle);
        builder.append(codeText);
    }

    // Same result as Long.hashCode.
    public static int hashLong(long value) {
        // Folds the high 32 bits into the low 32 by XOR and truncates; e.g. 0x100000003L gives
        // (0x100000003 ^ 0x1) cast to int, which is 2.
        return (int) (value ^ (value >>> 32));
    }

    /**
     * Reads one element from source with creator, appends it to list and returns bit + flag, so
     * the caller can keep a running count or mask; e.g. bit 4 and flag 1 return 5. The parcel's
     * read position advances by whatever the creator consumes.
     */
    public static int addFromParcel(Parcelable.Creator creator, Parcel source, ArrayList list, int bit, int flag) {
        list.add(creator.createFromParcel(source));
        bit += flag;
        return bit;
    }

    // Same result as Boolean.hashCode.
    public static int hashBoolean(boolean value) {
        return value ? 1231 : 1237;
    }

    /**
     * Returns a new Bundle holding only this one string entry.
     */
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** Same as inflateLayout (CitiesAdapter's name). */
    public static View inflateView(ViewGroup group, int layoutRes, ViewGroup viewPageParent, boolean isAttach) {
        return inflateLayout(group, layoutRes, viewPageParent, isAttach);
    }

    public static View inflateLayout(ViewGroup group, int layoutRes, ViewGroup viewPageParent,boolean isAttach) {

        LayoutInflater inflater;
        // The inflater comes from group's context, while viewPageParent supplies the layout params
        // and, when isAttach is true, receives the new view; in that case LayoutInflater returns
        // viewPageParent rather than the inflated layout's root.
        inflater = LayoutInflater.from(group.getContext());
        return inflater.inflate(layoutRes, viewPageParent, isAttach);
    }

    /**
     * Writes latitude into request as a side effect, but the returned LatLng comes from the
     * LocationHelper singleton, not from request or latitude.
     */
    public static LatLng latLngFor(LatLngRequest request, double latitude) {
        request.setLatitude(latitude);
        return LocationHelper.getInstance().getLatLng();
    }

    /**
     * Calls startReplaceableGroup with key before the factory is looked up and with nextKey after
     * it; this order wraps the lookup.
     */
    public static HiltViewModelFactory hiltViewModel(ComposerImpl composerImpl, int key, ComponentActivity componentActivity, ComposerImpl composer, int nextKey) {
        composerImpl.startReplaceableGroup(key);
        // Only componentActivity and composer reach the factory; composerImpl is used for the two
        // group calls alone.
        final HiltViewModelFactory factory = (HiltViewModelFactory) HiltViewModelKt.createHiltViewModelFactory(componentActivity, composer, 8);
        composerImpl.startReplaceableGroup(nextKey);
        return factory;
    }

    public static Object fromJson( Class<?> clazz, String json) {
        // Builds a fresh Gson on each call and returns the parsed object untyped, so callers cast
        // it to clazz themselves.
        return new Gson().fromJson(json, clazz);
    }

    /**
     * Puts a single space between items and none at the ends; e.g. ["a","b","c"] gives "a b c",
     * one item gives just that item, and an empty iterable gives "". Each item must be a
     * CharSequence or the cast throws ClassCastException.
     */
    public static String joinWithSpaces(Iterable<?> itemsToJoin) {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<?> iterator = itemsToJoin.iterator();
        if (iterator.hasNext()) {
            while (true) {
                CharSequence charSequence = (CharSequence) iterator.next();
                stringBuilder.append(charSequence);
                if (!iterator.hasNext()) break;
                charSequence = " ";
                stringBuilder.append(charSequence);
            }
        }
        return stringBuilder.toString();
    }


    /**
     * Returns everything in builder, including text appended before this call, and leaves builder
     * holding that text; e.g. a builder holding "locked=" with true and ";" returns
     * "locked=true;".
     */
    public static String appendBooleanToString(StringBuilder builder, Boolean value, String lockTaskLog) {
        builder.append(value);
        builder.append(lockTaskLog);
        String string = builder.toString();
        return string;
    }

    /**
     * Same pattern as appendBooleanToString for an Integer; a null value contributes "null".
     */
    public static String appendIntegerToString(StringBuilder builder, Integer value, String lockTaskLog) {
        builder.append(value);
        return builder.append(lockTaskLog).toString();
    }

    /**
     * Starts a new builder seeded with lat, so nothing is shared with other builders; e.g. "lat:",
     * 12.5, " lng:" yields "lat:12.5 lng:".
     */
    public static StringBuilder buildDoubleString(String lat, double latitude1, String lng ) {
        StringBuilder stringBuilder = new StringBuilder(lat);
        stringBuilder.append(latitude1);
        stringBuilder.append(lng);
        return stringBuilder;
    }

    /**
     * Writes i and then the list size, and returns the iterator so the caller writes each element
     * next; the matching reader must read that int, then the size, then exactly that many
     * elements.
     */
    public static Iterator writeHeaderAndIterate(Parcel parcel, int i, ArrayList arrayList) {
        parcel.writeInt(i);
        parcel.writeInt(arrayList.size());
        return arrayList.iterator();
    }
    /**
     * Same parcel layout as writeHeaderAndIterate, accepting any List.
     */
    public static Iterator writeHeaderAndIterateList(Parcel parcel, int i, List list) {
        parcel.writeInt(i);
        parcel.writeInt(list.size());
        return list.iterator();
    }

    /**
     * Writes only the size, with no leading int, before the caller writes the elements.
     */
    public static Iterator writeSizeAndIterate(List list, Parcel parcel) {
        parcel.writeInt(list.size());
        return list.iterator();
    }

    /** Hides the activity's progress dialog, when it is one of the app's screens. */
    public static void removeLoader(android.app.Activity activity) {
        // A null activity fails the instanceof test, so nothing happens.
        if (activity instanceof app.talvelor.bike.base.BaseActivity) {
            ((app.talvelor.bike.base.BaseActivity) activity).hideProgress();
        }
    }

    public static void setWindowBackgroundColor( int color ,Window window) {
        // Wraps color in a new ColorDrawable on each call; color is a packed ARGB int, so 0 gives
        // a fully transparent background.
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    /** Same as putStringPref (OndcHomePage's name). */
    public static void putStringPrefs(SharedPreferences preferences, String key, String value) {
        putStringPref(preferences, key, value);
    }

    /** Same as putStringPref (QrCodeProcessor's name). */
    public static void putString(SharedPreferences preferences, String key, String value) {
        putStringPref(preferences, key, value);
    }

    /** Same as putStringPref (HelpAndSupportResponseTask's name). */
    public static void saveString(SharedPreferences preferences, String key, String value) {
        putStringPref(preferences, key, value);
    }

    public static void putStringPref(SharedPreferences preferences, String key, String value) {
        // apply() updates the in-memory values at once and saves to disk asynchronously, returning
        // no success flag.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key,value);
        editor.apply();
    }

    public static void putBooleanPref(SharedPreferences preferences, String key, boolean value) {
        // Same apply() behaviour as putStringPref.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key,value);
        editor.apply();
    }

    public static void writeBoolean(Parcel parcel, int isAlarmRunning, Boolean agListener ) {
        // Writes the leading int, then the Boolean as 1 or 0; a null agListener throws
        // NullPointerException on unboxing, so callers must pass a value.
        parcel.writeInt(isAlarmRunning);
        parcel.writeInt(agListener ? 1 : 0);
    }

    public static void writeDouble(Parcel parcel, int latitude, Double address) {
        // Writes the int and then the unboxed Double; a null address throws NullPointerException.
        parcel.writeInt(latitude);
        parcel.writeDouble(address);
    }

    public static void writeInteger(Parcel parcel, int startTimeInSeconds, Integer endTimeInSeconds) {
        // Both values go out as ints; a null endTimeInSeconds throws NullPointerException on
        // unboxing.
        parcel.writeInt(startTimeInSeconds);
        parcel.writeInt(endTimeInSeconds);
    }

    public static void writeLong(Parcel parcel, int form, Long to ) {
        // Writes the int and then the unboxed Long; a null to throws NullPointerException.
        parcel.writeInt(form);
        parcel.writeLong(to);
    }


    public static void logException(Exception e) {
        // Records e with Crashlytics and then also prints its stack trace to standard error.
        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
        instance.recordException(e);
        e.printStackTrace();
    }


    // Builds the joined text but does not use it.
    public static void printSpaced(final Iterable<?> strings) {
        StringBuilder builder = new StringBuilder();
        Iterator<?> iterator = strings.iterator();
        if(iterator.hasNext()) {
            while (true) {
                Object next = iterator.next();
                // Items that are not CharSequence still throw ClassCastException here, even though
                // the text is discarded.
                builder.append((CharSequence) next);
                if (!iterator.hasNext())
                    break;
                builder.append(" ");
            }
        }
    }

    public static void addFaultData(String name, String fault, ArrayList<AllFaultDataModels> allFaults) {
        // Appends a new entry to the caller's list without checking for duplicates, so two calls
        // with the same name add two entries.
        allFaults.add(new AllFaultDataModels(name, fault));
    }
    public static void addFaultDataAndReset(String name, String fault, ArrayList<AllFaultDataModels> allFaults, VehicleInfoCommandResponse r, boolean isReset) {
        // The entry is added before the flag is set on r, so the list gains the entry even when a
        // null r then makes the call throw.
        allFaults.add(new AllFaultDataModels(name, fault));
        r.setResetCurableFaultDidFired(isReset);
    }
}
