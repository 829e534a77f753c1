package app.talvelor.bike.analytics;

import app.talvelor.bike.logistics.Utility;
import app.talvelor.bike.models.User;
import app.talvelor.bike.models.event.EventBody;
import app.talvelor.bike.util.LocalStorage;

import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.ArraysKt;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Holds process-wide Mixpanel and storage handles; both static fields must be assigned before any
 * tracking method runs, since the null checks below keep the value null and the next call then
 * throws.
 */
public final class AnalyticsHelper {
  public static MixpanelAPI mixpanelApi;
  public static LocalStorage localStorage;
  public static final AnalyticsHelper instance = new AnalyticsHelper();

  private AnalyticsHelper() {
  }

  /**
   * Bit 2 of i drops eventData; bit 4 selects every provider. Without bit 4 providers stays null
   * and the contains check throws NullPointerException.
   */
  public static void trackEvent$default(AnalyticsHelper analyticsHelper, String event, EventBody eventData, int i) {
    try {
      if ((i & 2) != 0) {
        eventData = null;
      }
      List<AnalyticsProvider> providers = (i & 4) != 0 ? ArraysKt.toList(AnalyticsProvider.values()) : null;
      JSONObject bundle = null;
      // Null eventData sends the event with no properties rather than an empty object.
      if (eventData != null) {
        String gsonStr = new Gson().toJson(eventData);
        bundle = new JSONObject(gsonStr);
      }

      if (providers.contains(AnalyticsProvider.MIXPANEL)) {
        MixpanelAPI mixpanelAPI = mixpanelApi;
        if (mixpanelAPI == null) {
          mixpanelAPI = null;
        }
        mixpanelAPI.track(event, bundle);
      }
    } catch (JSONException e) {
      // A JSONException from parsing the Gson output escapes unchecked instead of being swallowed.
      throw rethrow(e);
    }
  }

  /**
   * Sends nothing unless Utility.cachedFlag is set; any failure, including a missing Mixpanel
   * handle, is printed and dropped.
   */
  public static void sendMixpanelEvent(Object obj, String str) {
    Utility utility = Utility.INSTANCE;
    utility.getClass();
    if (Utility.cachedFlag) {
      try {
        JSONObject jsonObject = null;
        if (obj != null) {
          jsonObject = new JSONObject(new Gson().toJson(obj));
        }
        MixpanelAPI mixpanelAPI = mixpanelApi;
        if (mixpanelAPI == null) {
          mixpanelAPI = null;
        }
        mixpanelAPI.track(str, jsonObject);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Uses the same bit rules as trackEvent$default; a null map still sends an empty JSON object.
   */
  public static void trackEventWithMap$default(AnalyticsHelper analyticsHelper, String event, Map eventData, int i) {
    if ((i & 2) != 0) {
      eventData = null;
    }
    List<AnalyticsProvider> providers = (i & 4) != 0 ? ArraysKt.toList(AnalyticsProvider.values()) : null;

    if (providers.contains(AnalyticsProvider.MIXPANEL)) {
      MixpanelAPI mixpanelAPI = mixpanelApi;
      if (mixpanelAPI == null) {
        mixpanelAPI = null;
      }
      AnalyticsUtil.INSTANCE.getClass();
      JSONObject jsonObject;
      if (eventData == null) {
        jsonObject = new JSONObject();
      } else {
        jsonObject = new JSONObject();
        for (final String key : (Set<String>) eventData.keySet()) {
          try {
            // A value that cannot be stored is skipped silently, so the event still goes out with
            // the remaining keys.
            jsonObject.put(key, JSONObject.wrap(eventData.get(key)));
          } catch (JSONException e) {
          }
        }
      }

      mixpanelAPI.track(event, jsonObject);
    }
  }

  /**
   * Identifies the stored user in Mixpanel and sets profile properties; returns early with no
   * user.
   */
  public static final void logUserProfile() {
    try {
      Timber.e("logUserProfile", new Object[0]);
      LocalStorage localStorage2 = localStorage;
      if (localStorage2 == null) {
        localStorage2 = null;
      }
      User user = localStorage2.getUser();
      if (user == null) {
        return;
      }

      MixpanelAPI mixpanelAPI = mixpanelApi;
      if (mixpanelAPI == null) {
        mixpanelAPI = null;
      }
      mixpanelAPI.identify(user.getHashId(), true);
      JSONObject props = new JSONObject();
      boolean hasName = false;
      CharSequence fullName = user.getUserFullName();
      // Name is written only when non-empty, so $name becomes JSONObject.NULL for a blank name.
      if (fullName != null && fullName.length() > 0) {
        hasName = true;
      }
      if (hasName) {
        props.put("Name", user.getUserFullName());
      }
      // Country code and number are joined with no separator, e.g. "+91" and "9876543210" give
      // "+919876543210".
      props.put("Phone Number", user.getPhoneCountryCode() + user.getPhone());
      props.put("Email", user.getEmail() == null ? JSONObject.NULL : user.getEmail());
      props.put("Language", user.getLanguange() == null ? JSONObject.NULL : user.getLanguange());
      props.put("KYC Status", user.getKyc_status() == null ? JSONObject.NULL : user.getKyc_status());
      props.put("userID", user.getHashId());

      // Values are copied to Mixpanel's reserved $ keys and the plain keys removed, so each is
      // sent once.
      props.put("$name", props.opt("Name") == null ? JSONObject.NULL : props.opt("Name"));
      props.put("$phone", props.opt("Phone Number"));
      props.put("$email", props.opt("Email"));

      props.remove("Name");
      props.remove("Phone Number");
      props.remove("Email");

      MixpanelAPI peopleApi = mixpanelApi;
      if (peopleApi == null) {
        peopleApi = null;
      }
      MixpanelAPI.People people = peopleApi.getPeople();
      // Profile properties are skipped when the People handle is null.
      if (people != null) {
        people.set(props);
      }
    } catch (JSONException e) {
      throw rethrow(e);
    }
  }

  // Rethrows a checked exception unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
