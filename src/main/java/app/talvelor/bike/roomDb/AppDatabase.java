package app.talvelor.bike.roomDb;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.talvelor.bike.roomDb.dao.HelpSupportDao;
import app.talvelor.bike.roomDb.entity.Faq_answers;
import app.talvelor.bike.roomDb.entity.Faq_categories;
import app.talvelor.bike.roomDb.entity.Faq_questions;
import app.talvelor.bike.roomDb.entity.Faq_top_question;

/**
 * The app's Room database: the help and support FAQ tables, one instance for the process. A new
 * schema version drops the old tables (they are a cache of the server's FAQ).
 */
@Database(entities = {Faq_categories.class, Faq_questions.class, Faq_answers.class, Faq_top_question.class},
        version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static final String DATABASE_NAME = "app_database";
    private static volatile AppDatabase instance;

    public abstract HelpSupportDao helpSupportDao();

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }
}
