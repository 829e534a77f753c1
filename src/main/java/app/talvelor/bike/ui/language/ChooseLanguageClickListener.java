/*
 * Handles clicks on the language screen, and action picks the behaviour: 0 confirms the selected
 * language, 1 goes back, and any other value continues without confirming. Confirming saves the
 * language code and id in LocalStorage, applies the locale through Lingver and logs an analytics
 * event with the name and code. When the screen was opened from settings, it then posts the choice
 * to the server and restarts from the splash screen. Otherwise it moves on to the permission and
 * GPS screen. Every branch reads selectedLanguage from the activity except the back branch, so a
 * language must be selected before those clicks.
 */
package app.talvelor.bike.ui.language;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.baseFactory.ApiRxKt;
import app.talvelor.bike.models.LanguageRequest;
import app.talvelor.bike.ui.permissionAndGps.PermissionAndGpsActivity;
import app.talvelor.bike.ui.splash.SplashActivity;
import app.talvelor.bike.util.LocalStorage;

import com.yariksoffice.lingver.Lingver;

import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class ChooseLanguageClickListener implements View.OnClickListener {
    public final int action;
    public final ChooseLanguageActivity activity;

    public ChooseLanguageClickListener(ChooseLanguageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (action) {
            case 0:
                ChooseLanguageActivity activity = this.activity;
                LocalStorage storage = LocalStorage.getInstance(activity);
                String languageCode = activity.selectedLanguage.getLanguageCode();
                // The code and the id are written through two separate editors. apply() commits
                // each one asynchronously, without waiting for disk.
                SharedPreferences.Editor editor = storage.preferences.edit();
                editor.putString("LANGUAGE", languageCode);
                editor.apply();
                LocalStorage idStorage = LocalStorage.getInstance(activity);
                int languageId = activity.selectedLanguage.getId();
                SharedPreferences.Editor idEditor = idStorage.preferences.edit();
                idEditor.putInt("LANGUAGE_ID", languageId);
                idEditor.apply();
                // The locale is applied only after both values are stored.
                Lingver.Companion.getInstance().setLocale(activity, activity.selectedLanguage.getLanguageCode());
                LanguageItem selected = activity.selectedLanguage;
                JsonObjectBuilder b = new JsonObjectBuilder();
                JsonElementBuildersKt.put(b, "language", selected.getLanguage());
                JsonElementBuildersKt.put(b, "language_code", selected.getLanguageCode());
                JsonObject jSONObject = b.build();
                // The event carries the language name and code but not the id.
                YuluConsumerApplication.getInstance().logEventJson("LCZN-LANG_CONFIRM_CTA-BTN", jSONObject);
                if (activity.isFromSettings) {
                    ChooseLanguageRepo repo = activity.repo;
                    int id = activity.selectedLanguage.getId();
                    repo.getClass();
                    LanguageRequest request = new LanguageRequest(id);
                    // The activity start below does not depend on this call's result.
                    ApiRxKt.apiCall(new ChooseLanguageRepoPostUserLanguageClosure(request));
                    // Restart from the splash screen so the new locale applies everywhere
                    intent = new Intent(activity, SplashActivity.class);
                    // Clearing the task clears the back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                } else {
                    intent = new Intent(activity, PermissionAndGpsActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    activity.startActivity(intent);
                    // Finishing here means back does not return to the language list. The settings
                    // branch gets the same effect by clearing the task instead.
                    activity.finish();
                }
                return;
            case 1:
                // Back goes through the dispatcher so that any registered back callbacks run.
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                // When no language is stored yet, this stores only the language code, not the id,
                // and does not apply the locale or log the event.
                ChooseLanguageActivity activity2 = this.activity;
                LocalStorage storage2 = LocalStorage.getInstance(activity2);
                // A language that is already stored is kept. For example, a stored code stays
                // unchanged and only the navigation happens.
                if (!storage2.preferences.contains("LANGUAGE")) {
                    String languageCode2 = activity2.selectedLanguage.getLanguageCode();
                    SharedPreferences.Editor editor2 = storage2.preferences.edit();
                    editor2.putString("LANGUAGE", languageCode2);
                    editor2.apply();
                }
                Intent intent5 = new Intent(activity2, PermissionAndGpsActivity.class);
                intent5.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                activity2.startActivity(intent5);
                activity2.finish();
                return;
        }
    }
}
