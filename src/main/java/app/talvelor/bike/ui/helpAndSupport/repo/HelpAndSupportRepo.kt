/*
 * Serves the help and support screens by reading FAQ categories, questions, answers and top
 * questions from the Room database and by asking the server for rides, top questions, scores and
 * the FAQ itself. Results and failures reach the screens through the LiveData fields below.
 * Database reads run on the io scheduler, are observed on the main thread, and are all added to
 * one CompositeDisposable. Server calls go through Retrofit enqueue with handler objects that
 * receive this repository. categoriesList is shared state: openCategory and loadDefaultCategories
 * clear and refill it before it is posted.
 */
package app.talvelor.bike.ui.helpAndSupport.repo

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.requestObjects.ScoreQuestionRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.roomDb.AppDatabase
import app.talvelor.bike.roomDb.entity.Faq_answers
import app.talvelor.bike.roomDb.entity.Faq_categories
import app.talvelor.bike.roomDb.entity.Faq_questions
import app.talvelor.bike.roomDb.entity.Faq_top_question
import app.talvelor.bike.models.helpAndSupport.recentRideModels.RecentRideModel
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.util.LocalStorage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The Application is used only to open the database and the Context only to reach LocalStorage;
 * neither is kept as a field.
 */
class HelpAndSupportRepo(application: Application, context: Context) {

    @JvmField
    val appDatabase: AppDatabase =
        AppDatabase.getInstance(application)
    /**
     * Internal alias of appDatabase; the loaders below go through it, so both names reach the same
     * instance.
     */
    internal val database: AppDatabase
        get() = appDatabase
    @JvmField
    val localStorage: LocalStorage = LocalStorage.getInstance(context)
    @JvmField
    val compositeDisposable = CompositeDisposable()
    /**
     * Alias of compositeDisposable; every database subscription in this class is added here, so
     * disposing it stops them all together.
     */
    internal val disposables: CompositeDisposable
        get() = compositeDisposable
    @JvmField
    val isLoading = MutableLiveData<Boolean>()
    /** The same LiveData as isLoading. */
    @JvmField
    val loading = isLoading
    @JvmField
    val errorLiveData = MutableLiveData<Throwable>()
    /**
     * Holds the categories last read by openCategory or loadDefaultCategories; the same list
     * object is what categoriesLiveData receives each time.
     */
    val categoriesList = ArrayList<Faq_categories>()
    val categoriesLiveData = MutableLiveData<List<Faq_categories>>()
    @JvmField
    val answersLiveData = MutableLiveData<List<Faq_answers>>()
    /**
     * Emptied by searchQuestions before any term is queried.
     */
    val questionsList = ArrayList<List<Faq_questions>>()
    val questionsLiveData = MutableLiveData<List<Faq_questions>>()
    /** The questions of the category last opened, gathered by loadQuestion and loadQuestionForBike. */
    val questions = ArrayList<Faq_questions>()
    /** The questions that the search terms found, gathered before they are posted. */
    val faqQuestions = ArrayList<Faq_questions>()
    val faqQuestionsLiveData = MutableLiveData<List<Faq_questions>>()
    /** True when a search term found no question. */
    val noResults = MutableLiveData<Boolean>()
    val scoreLiveData = MutableLiveData<Any>()
    /** Whether the last question score reached the server. */
    val successLiveData = MutableLiveData<Boolean>()
    val topQuestionsLiveData = MutableLiveData<List<Faq_top_question?>>()
    @JvmField
    val lastRideLiveData = MutableLiveData<List<RecentRideModel>>()
    @JvmField
    val recentRidesLiveData = MutableLiveData<List<RecentRideModel>>()
    val recentRideCategoryLiveData = MutableLiveData<Faq_categories>()
    val categoryLiveData: MutableLiveData<Faq_categories> = MutableLiveData<Faq_categories>()

    val messageLiveData = MutableLiveData<Int>()


    /**
     * Reads the questions for this category id and hands each emission to the first handler object
     * and any error to the second; it sets no loading state itself.
     */
    internal fun loadQuestion(id: Int) {
        disposables.add(
            database.helpSupportDao().getFaqQuestionsbyID(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    HelpAndSupportRepoGetQuestionByIDClosure(this),
                    HelpAndSupportRepoGetQuestionByIDClosure2(this)
                )
        )
    }

    /**
     * Works like loadQuestion but also filters by bikeId; openCategory picks it whenever bikeID is
     * not zero.
     */
    internal fun loadQuestionForBike(id: Int, bikeId: Int) {
        disposables.add(
            database.helpSupportDao().getFaqQuestionsbyIDAndBikeCategory(id, bikeId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    HelpAndSupportRepoGetQuestionByIDAndBikeCategoryClosure(this),
                    HelpAndSupportRepoGetQuestionByIDAndBikeCategoryClosure2(this)
                )
        )
    }

    /**
     * Posts the single category with this id to categoryLiveData; it never sets loading to true,
     * but a failure still posts false and reports the error.
     */
    internal fun loadCategory(id: Int) {
        disposables.add(
            database.helpSupportDao().getFaqSingleCategoryById(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    categoryLiveData.postValue(it)
                }, {
                    it.printStackTrace()
                    loading.postValue(false)
                    errorLiveData.postValue(it)
                })
        )
    }

    /**
     * Chooses by two flags: with has_sub_categories 1 it first replaces categoriesList with the
     * sub-categories, then either loads questions or posts the list, while without sub-categories
     * it loads questions directly when has_questions is 1. For example, has_sub_categories 1,
     * has_questions 1 and bikeID 7 refill categoriesList and then call loadQuestionForBike(id, 7);
     * on that path this method posts neither categoriesLiveData nor false to loading.
     */
    fun openCategory(faqCategory: Faq_categories, bikeID: Int) {
        loading.postValue(true)
        if (faqCategory.has_sub_categories == 1) {
            disposables.add(
                database.helpSupportDao().getFaqCategoriesbyID(faqCategory.id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe({
                        categoriesList.clear()
                        categoriesList.addAll(it)
                        if (faqCategory.has_questions == 1) {
                            if (bikeID != 0) {
                                loadQuestionForBike(faqCategory.id, bikeID)
                            } else {
                                loadQuestion(faqCategory.id)
                            }
                        } else {
                            loading.postValue(false)
                            categoriesLiveData.postValue(categoriesList)
                        }
                    }, {
                        loading.postValue(false)
                        it.printStackTrace()
                        errorLiveData.postValue(it)
                    })
            )
        } else if (faqCategory.has_questions == 1) {
            if (bikeID != 0) {
                loadQuestionForBike(faqCategory.id, bikeID)
            } else {
                loadQuestion(faqCategory.id)
            }
        } else {
            // With neither flag set, the list is posted as it already stands; this call does not
            // change it.
            loading.postValue(false)
            categoriesLiveData.postValue(categoriesList)
        }
    }

    /**
     * Starts one database query per non-empty term, trimming it first, and gives the handler the
     * term's index and the whole array. For example, ["brake", "", " seat "] queries "brake" with
     * index 0 and "seat" with index 2, and the empty term is skipped. Each query is its own
     * subscription, so results may arrive in any order.
     */
    fun searchQuestions(search: Array<String>) {
        questionsList.clear()
        search.forEachIndexed { index, s ->
            if (s.isNotEmpty())
                disposables.add(
                    database.helpSupportDao().getFaqQuestionsByKeyTest1(s.trim())
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(
                            HelpAndSupportRepoGetFAQQuestionsByKeyTestClosure1x1(this, index, search),
                            HelpAndSupportRepoGetFAQQuestionsByKeyTestClosure1x2(this)
                        )
                )
        }
    }

    /**
     * Posts loading true, then on the main thread posts false and the answers read for id; on
     * error it ends loading and posts the throwable.
     */
    fun loadAnswers(id: Int) {
        loading.postValue(true)
        disposables.add(
            database.helpSupportDao().getFaqAnswersbyID(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    loading.postValue(false)
                    answersLiveData.postValue(it)
                }, {
                    it.printStackTrace()
                    loading.postValue(false)
                    errorLiveData.postValue(it)
                })
        )
    }

    /**
     * Replaces categoriesList with all stored categories and posts it; it also serves as the
     * fallback when a server fetch fails, so it ends the loading state on success and on error.
     */
    fun loadDefaultCategories() {
        disposables.add(
            database.helpSupportDao().getFaqCategories().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe({
                    categoriesList.clear()
                    categoriesList.addAll(it)
                    categoriesLiveData.postValue(categoriesList)
                    loading.postValue(false)
                }, {
                    it.printStackTrace()
                    loading.postValue(false)
                    errorLiveData.postValue(it)
                })
        )
    }

    /**
     * Reads top questions from the database through handler objects for rows and errors; it posts
     * no loading state itself.
     */
    fun loadTopQuestionsDb() {
        disposables.add(
            database.helpSupportDao().getFaqTopQuestion().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(
                    HelpAndSupportRepoGetTopQuestionDBClosure(this),
                    HelpAndSupportRepoGetTopQuestionDBClosure2(this)
                )
        )
    }

    fun loadRecentRideCategory(id: Int) {
        disposables.add(
            database.helpSupportDao().getRecentFaqCategoriesbyID(id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(
                    HelpAndSupportRepoGetRecentRideCategoryByIdClosure(this),
                    HelpAndSupportRepoGetRecentRideCategoryByIdClosure2(this)
                )
        )
    }

    /**
     * The language comes from a LocalStorage taken from the application context, not from the
     * localStorage field; the reply goes to a handler that holds this repository.
     */
    fun loadLastRide() {
        loading.postValue(true)
        RestClient.getInstance().api.getLastRide(
            1,
            LocalStorage.getInstance(YuluConsumerApplication.getInstance().applicationContext).language
        ).enqueue(HelpAndSupportRepoGetLastRideClosure(this))
    }

    /**
     * Sends the last stored user location as decimal strings, so a latitude of 12.97 is sent as
     * "12.97", along with the language.
     */
    fun loadTopQuestions() {
        loading.postValue(true)
        RestClient.getInstance().api.getFaqTopQuestionList(
            localStorage.lastUserLocation.latitude.toString(),
            localStorage.lastUserLocation.longitude.toString(),
            localStorage.language
        ).enqueue(HelpAndSupportRepoGetTopQuestionClosure(this))
    }

    /**
     * Builds the request from the current position in LocationHelper, read once per coordinate,
     * plus the question id and score; unlike the other server calls it posts no loading state.
     */
    fun scoreQuestion(id: Int, score: String) {
        val scoreRequest = ScoreQuestionRequest(
            LocationHelper.getInstance().getLatLng().latitude,
            LocationHelper.getInstance().getLatLng().longitude,
            id,
            score
        )
        RestClient.getInstance().api.scoreFaqQuestion(
            scoreRequest
        ).enqueue(HelpAndSupportRepoScoreQuestionClosure(this))
    }


    /** Fetches the FAQ from the server; used when the stored FAQ is empty or can't be counted. */
    fun fetchFromServer() {
        forceFetchCategories(this)
    }

    /** Shows the categories stored after a server fetch. */
    fun loadFaqCategories() {
        loadDefaultCategories()
    }

    fun resetLoading() {
        // isLoading and loading are one object, so this clears the flag that every loader sets.
        isLoading.postValue(false)
    }

    /** The top questions were stored: they are read back from the database. */
    fun onTopQuestionsUpdated() {
        loadTopQuestionsDb()
    }

    /** The recent rides were posted: the loading state ends. */
    fun onRecentRidesLoaded() {
        isLoading.postValue(false)
    }

    /** Loads the user's recent rides for help; they arrive on recentRidesLiveData. */
    fun fetchRecentRides() {
        isLoading.postValue(true)
        RestClient.getInstance().api.getFaqRecentList(localStorage.language)
            .enqueue(HelpAndSupportRepoGetRecentRidesClosure(this))
    }

    fun fetchAnswers(id: Int) {
        // Only delegates, so answers arrive exactly as in loadAnswers.
        loadAnswers(id)
    }

    companion object {
        /**
         * Asks the server for the FAQ categories with the last location and language, without the
         * count and config checks that the count handler makes. Retrofit calls onResponse for a
         * reply of any HTTP status, so every reply goes to HelpAndSupportResponseTask with the
         * flag 1, while a network failure falls back to the stored categories.
         */
        fun forceFetchCategories(ref: HelpAndSupportRepo) {
            RestClient.getInstance().api.getFaqCategoriesList(
                ref.localStorage.lastUserLocation.latitude.toString(),
                ref.localStorage.lastUserLocation.longitude.toString(),
                ref.localStorage.language
            ).enqueue(object : Callback<BaseResponse> {
                override fun onResponse(
                    call: Call<BaseResponse>,
                    response: Response<BaseResponse>,
                ) {
                    // A new Thread keeps the response work off the callback thread.
                    Thread(HelpAndSupportResponseTask(response, ref, 1)).start()
                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    // loadDefaultCategories posts false to loading once its read finishes; the
                    // post below ends loading right away.
                    ref.loadDefaultCategories()
                    t.printStackTrace()
                    ref.loading.postValue(false)
                    ref.errorLiveData.postValue(t)
                }

            })
        }
    }

}
