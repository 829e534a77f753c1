package app.talvelor.bike.roomDb.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import app.talvelor.bike.roomDb.entity.Faq_answers;
import app.talvelor.bike.roomDb.entity.Faq_categories;
import app.talvelor.bike.roomDb.entity.Faq_questions;
import app.talvelor.bike.roomDb.entity.Faq_top_question;
import io.reactivex.Single;

/**
 * The FAQ tables of help and support: read as Singles that the repository subscribes to, written
 * from the server's FAQ payload (categories and top questions are replaced whole; questions and
 * answers replace the rows with the same id).
 */
@Dao
public abstract class HelpSupportDao {

    /** Top-level categories (parent_id 0). */
    @Query("SELECT * FROM faq_categories WHERE parent_id = 0 ORDER BY priority")
    public abstract Single<List<Faq_categories>> getFaqCategories();

    /** Sub-categories of the category id. */
    @Query("SELECT * FROM faq_categories WHERE parent_id = :id ORDER BY priority")
    public abstract Single<List<Faq_categories>> getFaqCategoriesbyID(int id);

    @Query("SELECT * FROM faq_categories WHERE id = :id")
    public abstract Single<Faq_categories> getFaqSingleCategoryById(int id);

    /** The category that the recent-ride help opens. */
    @Query("SELECT * FROM faq_categories WHERE id = :id")
    public abstract Single<Faq_categories> getRecentFaqCategoriesbyID(int id);

    @Query("SELECT * FROM faq_questions WHERE cat_id = :id ORDER BY priority")
    public abstract Single<List<Faq_questions>> getFaqQuestionsbyID(int id);

    /** Questions of a category for one bike category (0 is for every bike). */
    @Query("SELECT * FROM faq_questions WHERE cat_id = :id AND (bike_category = :bikeCategory OR bike_category = 0) ORDER BY priority")
    public abstract Single<List<Faq_questions>> getFaqQuestionsbyIDAndBikeCategory(int id, int bikeCategory);

    @Query("SELECT * FROM faq_questions WHERE id = :id")
    public abstract Single<List<Faq_questions>> getFaqQuestionsById(int id);

    /** Ids of the questions whose keywords or text hold the search key. */
    @Query("SELECT id FROM faq_questions WHERE keywords LIKE '%' || :key || '%' OR text LIKE '%' || :key || '%'")
    public abstract Single<List<Integer>> getFaqQuestionsByKeyTest1(String key);

    @Query("SELECT * FROM faq_answers WHERE question_id = :id ORDER BY priority")
    public abstract Single<List<Faq_answers>> getFaqAnswersbyID(int id);

    @Query("SELECT * FROM faq_top_question ORDER BY priority")
    public abstract Single<List<Faq_top_question>> getFaqTopQuestion();

    @Query("SELECT COUNT(*) FROM faq_categories")
    public abstract Single<Integer> getCountFaqCategories();

    @Query("SELECT COUNT(*) FROM faq_questions")
    public abstract Single<Integer> getCountFaqQuestion();

    @Query("SELECT COUNT(*) FROM faq_answers")
    public abstract Single<Integer> getCountFaqAnswers();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertCategoriesAll(List<Faq_categories> categories);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertQuestionAll(List<Faq_questions> questions);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAnswersAll(List<Faq_answers> answers);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertTopQuestionAll(List<Faq_top_question> topQuestions);

    @Query("DELETE FROM faq_categories")
    public abstract void deleteCategoriesAll();

    @Query("DELETE FROM faq_top_question")
    public abstract void deleteTopQuestionAll();

    /** Replaces all categories with the given ones. */
    @Transaction
    public void updateDataCategoriesAll(List<Faq_categories> categories) {
        deleteCategoriesAll();
        insertCategoriesAll(categories);
    }

    /** Replaces all top questions with the given ones. */
    @Transaction
    public void updateDataTopQuestion(List<Faq_top_question> topQuestions) {
        deleteTopQuestionAll();
        insertTopQuestionAll(topQuestions);
    }
}
