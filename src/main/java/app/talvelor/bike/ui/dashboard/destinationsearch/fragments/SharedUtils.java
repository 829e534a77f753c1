package app.talvelor.bike.ui.dashboard.destinationsearch.fragments;

import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets.BottomSheetFocusListener;
import app.talvelor.bike.ui.dashboard.destinationsearch.repo.JourneyAndDestinationSearchRepo;

import com.google.accompanist.insets.WindowInsets;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.text.StringsKt;

/**
 * Small stateless helpers shared by several call sites.
 */
public abstract class SharedUtils {

    /** LiveData.postValue(Pair(key, value)) */
    public static void postPairToLiveData(String key, Object value, MutableLiveData liveData) {
        liveData.postValue(new Pair(key, value));
    }

    /** Adds four strings to a set in one call. */
    public static void addFourToSet(HashSet hashSet, String first, String second, String third, String fourth) {
        hashSet.add(first);
        hashSet.add(second);
        hashSet.add(third);
        hashSet.add(fourth);
    }

    /** Builds a field descriptor carrying a {@code AtProtobuf} property for {@code value}. */
    public static FieldDescriptor buildIntFieldDescriptorFc(int value, FieldDescriptor.Builder builder) {
        builder.withProperty(new AtProtobuf().tag(value).build());
        return builder.build();
    }

    /** Same shape as {@link #buildIntFieldDescriptorFc}, but using the {@code AtProtobuf} encoder. */
    public static FieldDescriptor buildIntFieldDescriptorAe(int value, FieldDescriptor.Builder builder) {
        builder.withProperty(new AtProtobuf().tag(value).build());
        return builder.build();
    }

    /** Same shape as {@link #buildIntFieldDescriptorFc}, but using the {@code AtProtobuf} encoder. */
    public static FieldDescriptor buildIntFieldDescriptorCw(int value, FieldDescriptor.Builder builder) {
        builder.withProperty(new AtProtobuf().tag(value).build());
        return builder.build();
    }

    /**
     * Gives all fields one shared focus listener. After 100 ms the first field gets a posted
     * action. An empty argument list does nothing.
     */
    public static void attachFocusListeners(EditText... editTextArr) {
        if (editTextArr.length != 0) {
            BottomSheetFocusListener bottomSheetFocusListener = new BottomSheetFocusListener(editTextArr, 1);
            for (EditText editText : editTextArr) {
                editText.setOnFocusChangeListener(bottomSheetFocusListener);
            }
            View view = editTextArr[0];
            view.postDelayed(() -> {
                view.requestFocus();
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }, 100L);
        }
    }

    /** Reads an {@link WindowInsets.Type} side inset: {@code (animationInProgress ? animatedInsets : layoutInsets).side}. */
    public static int getInsetsTop(WindowInsets.Type $this$top) {
        // While an animation runs the animated insets are read, otherwise the layout insets.
        return ($this$top.getAnimationInProgress() ? $this$top.getAnimatedInsets() : $this$top.getLayoutInsets()).getTop();
    }

    /**
     * Same selection as getInsetsTop, reading the bottom instead of the top.
     */
    public static int getInsetsBottom(WindowInsets.Type $this$bottom) {
        return ($this$bottom.getAnimationInProgress() ? $this$bottom.getAnimatedInsets() : $this$bottom.getLayoutInsets()).getBottom();
    }

    /**
     * Same selection as getInsetsTop, reading the right instead of the top.
     */
    public static int getInsetsRight(WindowInsets.Type $this$right) {
        return ($this$right.getAnimationInProgress() ? $this$right.getAnimatedInsets() : $this$right.getLayoutInsets()).getRight();
    }

    /**
     * Same selection as getInsetsTop, reading the left instead of the top.
     */
    public static int getInsetsLeft(WindowInsets.Type $this$left) {
        return ($this$left.getAnimationInProgress() ? $this$left.getAnimatedInsets() : $this$left.getLayoutInsets()).getLeft();
    }

    /** Computes {@code 2 * (min / maxShift) + bottomNavMenuHeight}. */
    public static int computeDoubledOffset(int min, int maxShift, int bottomNavMenuHeight) {
        // Integer division rounds down before doubling. Example: min 7, maxShift 2, height 10
        // gives 3+3+10 = 16. A maxShift of 0 throws ArithmeticException.
        int quotient = min / maxShift;
        return quotient + quotient + bottomNavMenuHeight;
    }

    /**
     * Length after trimming whitespace on both ends. Example: "  ab " gives 2.
     */
    public static int trimmedLength(String value) {
        return StringsKt.trim((CharSequence) value).toString().length();
    }

    /** Computes {@code String.valueOf(module).length() + value}. */
    public static int lengthPlusOffset(String module, int value) {
        // A null module counts as the four characters of "null".
        return String.valueOf(module).length() + value;
    }

    /** Computes {@code base * factor + prevIndex + nextIndex}. */
    public static long multiplyAddLong(long base, long factor, long prevIndex, long nextIndex) {
        // Plain long arithmetic with no overflow check; a large product wraps silently.
        return base * factor + prevIndex + nextIndex;
    }

    /**
     * The parcel is recycled after the read, so the caller must not use it again.
     */
    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return asInterface;
    }

    /** Same shape as {@link #buildIntFieldDescriptorFc}, but using the {@code AtProtobuf} encoder. */
    public static FieldDescriptor buildIntFieldDescriptorBk(int value, FieldDescriptor.Builder builder) {
        builder.withProperty(new AtProtobuf().tag(value).build());
        return builder.build();
    }

    /** {@code builder.withProperty(annotation.build()); builder.build()} */
    public static FieldDescriptor buildProtobufFieldDescriptor(AtProtobuf annotation, FieldDescriptor.Builder builder) {
        builder.withProperty(annotation.build());
        return builder.build();
    }

    /** Records {@code value} under {@code key} in {@code hashMap} and returns {@code cursor.getColumnIndex(columnIndexName)}. */
    public static Integer putAndGetColumnIndex(HashMap hashMap, String key, Integer value, Cursor cursor, String columnIndexName) {
        hashMap.put(key, value);
        // Returns -1 when the cursor has no such column. The map entry is written either way.
        return Integer.valueOf(cursor.getColumnIndex(columnIndexName));
    }

    /** {@code StringBuilder(capacity).append(a).append(b).toString()} */
    public static String joinIntStringInt(int capacity, String a, int b) {
        // The capacity is only a size hint; the result never depends on it.
        return new StringBuilder(capacity).append(a).append(b).toString();
    }

    public static String joinIntStringIntString(int capacity, String a, int b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    public static String joinIntStringIntStringInt(int capacity, String a, int b, String c, int d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString();
    }

    public static String joinIntStringString(int capacity, String a, String b) {
        return new StringBuilder(capacity).append(a).append(b).toString();
    }

    public static String joinIntStringStringString(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    public static String joinIntFourStrings(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString();
    }

    /** Joins the char sequences of {@code collection} with an empty separator. */
    public static String joinIterable(Iterable collection) {
        // The separator is empty, so elements are simply concatenated. Every element must be a
        // CharSequence or the cast throws.
        StringBuilder sb = new StringBuilder();
        Iterator it = collection.iterator();
        if (it.hasNext()) {
            while (true) {
                Object each = it.next();
                sb.append((CharSequence) each);
                if (it.hasNext()) {
                    sb.append((CharSequence) "");
                } else {
                    break;
                }
            }
        }
        return sb.toString();
    }

    public static String concatFourStrings(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /**
     * value.toString() throws on a null value, where append(null) would add "null".
     */
    public static String appendAndBuild(String value, StringBuilder builder, String suffix) {
        builder.append(value.toString());
        builder.append(suffix);
        return builder.toString();
    }

    /** {@code map.put(key, list); ArrayList res = new ArrayList(capacity); res.add(item); return res} */
    public static ArrayList putAndCreateList(int key, HashMap map, ArrayList list, int capacity, String item) {
        // The list stored in the map is the caller's list, not the newly built one that is
        // returned.
        map.put(Integer.valueOf(key), list);
        ArrayList res = new ArrayList(capacity);
        res.add(item);
        return res;
    }

    /** Returns a new HashMap holding only {@code key -> value}. */
    public static HashMap singletonMap(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static void noOp() {}

    /**
     * getClass() throws NullPointerException for a null repo. The RestClient singleton is created
     * here if it does not exist yet.
     */
    public static void touchRepoAndClient(JourneyAndDestinationSearchRepo journeyAndDestinationSearchRepo) {
        journeyAndDestinationSearchRepo.getClass();
        RestClient.getInstance();
    }
}
