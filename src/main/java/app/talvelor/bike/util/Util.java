package app.talvelor.bike.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import app.talvelor.bike.R;
import app.talvelor.bike.ui.splash.SplashActivity;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers shared by the screens. Server times are epoch seconds unless a name says millis.
 */
public final class Util {

    // AES key of ui/ltr/builders/BLEHelper's default vehicle key: a setting of the native library
    // (libtalvelor, loaded by YuluConsumerApplication)
    public static native String getSecretKey();

    /** The screen that last registered itself as the host of the profile editing flow. */
    public static Object host;

    private Util() {
    }

    /**
     * True when the device has an active network that is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    // ---- text

    /** Renders the server's HTML markup; null gives empty text. */
    public static Spanned fromHtml(String html) {
        String source = html == null ? "" : html;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(source);
    }

    public static Spanned formatText(String text) {
        return fromHtml(text);
    }

    public static Spanned getFormattedText(String text) {
        return fromHtml(text);
    }

    public static Spanned changeString(String text) {
        return fromHtml(text);
    }

    /** True when the amount has a fractional part (so it is shown with decimals). */
    public static boolean isNonInteger(Double value) {
        return value != null && value % 1 != 0;
    }

    /** The first run of seven digits in a scanned or typed vehicle code, else the text as given. */
    public static String extractSevenDigits(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = Pattern.compile("\\d{7}").matcher(text);
        return matcher.find() ? matcher.group() : text;
    }

    /**
     * Whether a recognised line has the layout of the identity card's number: type 1 a 12-digit
     * number (groups of four allowed), type 2 a passport number (a letter, then seven digits),
     * type 5 a driving licence number (two letters, two digits, then 11 digits, spaces or dashes
     * allowed).
     */
    public static boolean isValidFormat(int cardType, String text) {
        if (text == null) {
            return false;
        }
        String compact = text.replaceAll("[\\s-]", "");
        if (cardType == 1) {
            return compact.matches("\\d{12}");
        } else if (cardType == 2) {
            return compact.matches("[A-Za-z]\\d{7}");
        } else if (cardType == 5) {
            return compact.matches("[A-Za-z]{2}\\d{2}\\d{11}");
        }
        return false;
    }

    // ---- dates

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** "10:00 PM" from the server's "22:00" or "22:00:00"; other text comes back unchanged. */
    public static String formatTimeOfDay(String time) {
        if (time == null) {
            return "";
        }
        String[] patterns = {"HH:mm:ss", "HH:mm"};
        for (String pattern : patterns) {
            try {
                Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
                if (date != null) {
                    return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date);
                }
            } catch (ParseException ignored) {
            }
        }
        return time;
    }

    public static String getFormattedDate(long millis) {
        return format(millis, "dd MMM yyyy");
    }

    public static String formatDate(long seconds) {
        return format(seconds * 1000L, "dd MMM yyyy");
    }

    public static String formatDateMillis(long millis) {
        return format(millis, "dd MMM yyyy, hh:mm a");
    }

    public static String formatDateWithPattern(long seconds, String pattern) {
        return format(seconds * 1000L, pattern);
    }

    public static String formatDateTimeShort(long seconds) {
        return format(seconds * 1000L, "dd MMM, hh:mm a");
    }

    public static String formatDateTimeNoYear(long seconds) {
        return format(seconds * 1000L, "dd MMM, hh:mm a");
    }

    public static String formatDateLong(long seconds) {
        return format(seconds * 1000L, "dd MMMM yyyy, hh:mm a");
    }

    /** Today as "yyyyMMdd", to compare with formatDateWithPattern(.., "yyyyMMdd"). */
    public static String getTodayKey() {
        return format(System.currentTimeMillis(), "yyyyMMdd");
    }

    /** The support desk's ISO time (India time when it has no zone) as "dd MMM yyyy, hh:mm a". */
    public static String convertIstToDisplay(String isoTime) {
        if (isoTime == null) {
            return "";
        }
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat parser = new SimpleDateFormat(pattern, Locale.US);
                parser.setTimeZone(TimeZone.getTimeZone(pattern.endsWith("'Z'") ? "UTC" : "Asia/Kolkata"));
                Date date = parser.parse(isoTime);
                if (date != null) {
                    return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(date);
                }
            } catch (ParseException ignored) {
            }
        }
        return isoTime;
    }

    // ---- sizes

    public static float dpToPx(int dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dpToPixels(int dp, Context context) {
        return Math.round(dpToPx(dp, context));
    }

    public static float dpToPixelsFloat(int dp, Context context) {
        return dpToPx(dp, context);
    }

    // ---- device

    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isGoogleMapsInstalled(Context context) {
        try {
            context.getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The ride screens warn while location services are off: the vehicle can't be found then. */
    public static boolean shouldShowWarning(Context context) {
        if (context == null) {
            return false;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null
                && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** Tells the rider that the vehicle is unlocked. */
    public static void notifyUnlock(Context context) {
        if (context != null) {
            Toast.makeText(context, R.string.vehicle_unlocked, Toast.LENGTH_SHORT).show();
        }
    }

    /** Shares an image file through the app's file provider. */
    public static void shareImage(File file, FragmentActivity activity) {
        if (file == null || activity == null) {
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, "app.talvelor.bike.myfileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(Intent.createChooser(intent, null));
        } catch (ActivityNotFoundException ignored) {
        }
    }

    // ---- session

    /** Forgets the signed-in user: the stored session and user data go. */
    public static void clearUserSession(Context context) {
        if (context != null) {
            LocalStorage.getInstance(context).clearAll();
        }
    }

    public static void logout(Context context) {
        clearUserSession(context);
    }

    /** Signs out and starts the app again from the splash screen in a new task. */
    public static void initLogOutProcess(AppCompatActivity activity) {
        if (activity == null) {
            return;
        }
        logout(activity);
        reloadApp(activity);
    }

    /** Starts the app again from the splash screen in a new task (after a settings change). */
    public static void reloadApp(AppCompatActivity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /** Base64 (default alphabet) to bytes. */
    public static byte[] decodeToBytes(String base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }
}
