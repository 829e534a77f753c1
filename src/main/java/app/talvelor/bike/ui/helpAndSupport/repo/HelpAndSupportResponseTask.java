/*
 * Applies one completed Retrofit response to the help-and-support repo, with the branch chosen by
 * caseId: 0 and 1 both store FAQ data, 2 handles the last ride, 3 the recent rides, and any other
 * value the top questions. Each branch needs a successful response with a non-null body, parses
 * the body's data with Gson, and otherwise only sets the repo's isLoading to false. Results reach
 * observers through the repo's LiveData fields via postValue, which may be called from any thread.
 * Branches 2 and up also post caught exceptions to errorLiveData.
 */
package app.talvelor.bike.ui.helpAndSupport.repo;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.models.BaseArrayResponse;
import app.talvelor.bike.models.BaseResponse;
import app.talvelor.bike.models.helpAndSupport.HelpSupportDataModel;
import app.talvelor.bike.roomDb.AppDatabase;
import app.talvelor.bike.util.KotlinUtility;
import app.talvelor.bike.util.LocalStorage;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Response;

public final class HelpAndSupportResponseTask implements Runnable {
    /**
     * Must match the response's body type: 0 and 1 cast it to BaseResponse and the rest to
     * BaseArrayResponse, so a mismatch raises ClassCastException.
     */
    public final int caseId;
    public final Response response;
    /**
     * The repo whose prefs, database and LiveData fields the branches write.
     */
    public final HelpAndSupportRepo repo;

    public HelpAndSupportResponseTask(Response response, HelpAndSupportRepo helpAndSupportRepo, int caseId) {
        this.caseId = caseId;
        this.response = response;
        this.repo = helpAndSupportRepo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int caseId = this.caseId;
        HelpAndSupportRepo helpAndSupportRepo = this.repo;
        Response response = this.response;
        switch (caseId) {
            // Cases 0 and 1 do the same steps. Version and city are saved, then categories,
            // answers and questions are written, and loadFaqCategories is called last. No
            // exception is caught here, so a parse or database error propagates to whoever runs
            // this task and leaves isLoading as it was.
            case 0:
                if (response.isSuccessful() && response.body() != null) {
                    HelpSupportDataModel helpSupportDataModel = (HelpSupportDataModel) new Gson().fromJson(((BaseResponse) response.body()).getData(), HelpSupportDataModel.class);
                    String faqVersion = helpSupportDataModel.getFaq_version();
                    LocalStorage localStorage = helpAndSupportRepo.localStorage;
                    // apply updates the in-memory prefs at once and writes to disk in the
                    // background.
                    SharedPreferences.Editor edit = localStorage.devicePrefs.edit();
                    edit.putString("FAQ_VERSION", faqVersion);
                    edit.apply();
                    String city = helpSupportDataModel.getCity();
                    CommonUtils.putStringPref(localStorage.devicePrefs, "FAQ_CITY", city);
                    AppDatabase appDatabase = helpAndSupportRepo.appDatabase;
                    appDatabase.helpSupportDao().updateDataCategoriesAll(helpSupportDataModel.getFaq_categories());
                    appDatabase.helpSupportDao().insertAnswersAll(helpSupportDataModel.getFaq_answers());
                    appDatabase.helpSupportDao().insertQuestionAll(helpSupportDataModel.getFaq_questions());
                    helpAndSupportRepo.loadFaqCategories();
                    return;
                }
                // On failure or an empty body, only the loading flag is cleared; stored FAQ data
                // is left as it was.
                helpAndSupportRepo.isLoading.postValue(Boolean.FALSE);
                return;
            case 1:
                if (response.isSuccessful() && response.body() != null) {
                    HelpSupportDataModel dataModel = (HelpSupportDataModel) new Gson().fromJson(((BaseResponse) response.body()).getData(), HelpSupportDataModel.class);
                    String version = dataModel.getFaq_version();
                    LocalStorage storage = helpAndSupportRepo.localStorage;
                    SharedPreferences.Editor editor = storage.devicePrefs.edit();
                    editor.putString("FAQ_VERSION", version);
                    editor.apply();
                    String faqCity = dataModel.getCity();
                    CommonUtils.putStringPref(storage.devicePrefs, "FAQ_CITY", faqCity);
                    AppDatabase database = helpAndSupportRepo.appDatabase;
                    database.helpSupportDao().updateDataCategoriesAll(dataModel.getFaq_categories());
                    database.helpSupportDao().insertAnswersAll(dataModel.getFaq_answers());
                    database.helpSupportDao().insertQuestionAll(dataModel.getFaq_questions());
                    helpAndSupportRepo.loadFaqCategories();
                    return;
                }
                helpAndSupportRepo.isLoading.postValue(Boolean.FALSE);
                return;
            case 2:
                MutableLiveData lastRideLoading = helpAndSupportRepo.isLoading;
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // Gson is given the closure's Type so it knows the list's element type.
                        Type lastRideType = new HelpAndSupportRepoGetLastRideOnResponseTypeClosure1x1x1().getType();
                        List lastRides = (List) new Gson().fromJson(((BaseArrayResponse) response.body()).getData(), lastRideType);
                        helpAndSupportRepo.lastRideLiveData.postValue(lastRides);
                        lastRideLoading.postValue(Boolean.FALSE);
                        return;
                    }
                    lastRideLoading.postValue(Boolean.FALSE);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    helpAndSupportRepo.errorLiveData.postValue(e);
                    lastRideLoading.postValue(Boolean.FALSE);
                    return;
                }
            case 3:
                MutableLiveData recentRidesLoading = helpAndSupportRepo.isLoading;
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        Type recentRidesType = new HelpAndSupportRepoGetRecentRidesOnResponseTypeClosure1x1x1().getType();
                        List recentRides = (List) new Gson().fromJson(((BaseArrayResponse) response.body()).getData(), recentRidesType);
                        helpAndSupportRepo.recentRidesLiveData.postValue(recentRides);
                        // onRecentRidesLoaded runs after the list is posted and before loading is
                        // cleared.
                        helpAndSupportRepo.onRecentRidesLoaded();
                        recentRidesLoading.postValue(Boolean.FALSE);
                        return;
                    }
                    recentRidesLoading.postValue(Boolean.FALSE);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    helpAndSupportRepo.errorLiveData.postValue(e);
                    recentRidesLoading.postValue(Boolean.FALSE);
                    return;
                }
            // Any caseId outside 0 to 3, including negative values, lands here.
            default:
                MutableLiveData topQuestionLoading = helpAndSupportRepo.isLoading;
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // Set before parsing, so it stays true even if the parsing below fails.
                        KotlinUtility.isSoundEnabled = true;
                        Type topQuestionType = new HelpAndSupportRepoGetTopQuestionOnResponseTypeClosure1x1x1().getType();
                        List topQuestions = (List) new Gson().fromJson(((BaseArrayResponse) response.body()).getData(), topQuestionType);
                        // On success this branch does not clear isLoading itself; after the
                        // database write it calls onTopQuestionsUpdated.
                        helpAndSupportRepo.appDatabase.helpSupportDao().updateDataTopQuestion(topQuestions);
                        helpAndSupportRepo.onTopQuestionsUpdated();
                        return;
                    }
                    topQuestionLoading.postValue(Boolean.FALSE);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    helpAndSupportRepo.errorLiveData.postValue(e);
                    topQuestionLoading.postValue(Boolean.FALSE);
                    return;
                }
        }
    }
}
