package app.talvelor.bike.roomDb;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.talvelor.bike.roomDb.dao.HelpSupportDao;
import app.talvelor.bike.roomDb.dao.HelpSupportDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile HelpSupportDao _helpSupportDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `faq_categories` (`id` INTEGER NOT NULL, `text` TEXT, `parent_id` INTEGER NOT NULL, `icon_url` TEXT, `has_sub_categories` INTEGER NOT NULL, `has_questions` INTEGER NOT NULL, `priority` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `faq_questions` (`id` INTEGER NOT NULL, `text` TEXT, `cat_id` INTEGER NOT NULL, `bike_category` INTEGER NOT NULL, `keywords` TEXT, `priority` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `faq_answers` (`id` INTEGER NOT NULL, `text` TEXT, `question_id` INTEGER NOT NULL, `priority` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `faq_top_question` (`id` INTEGER NOT NULL, `text` TEXT, `cat_id` INTEGER NOT NULL, `priority` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '859adf104453e00a516bbdaa44f88f53')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `faq_categories`");
        db.execSQL("DROP TABLE IF EXISTS `faq_questions`");
        db.execSQL("DROP TABLE IF EXISTS `faq_answers`");
        db.execSQL("DROP TABLE IF EXISTS `faq_top_question`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsFaqCategories = new HashMap<String, TableInfo.Column>(7);
        _columnsFaqCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaqCategories.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaqCategories.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaqCategories.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaqCategories.put("has_sub_categories", new TableInfo.Column("has_sub_categories", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaqCategories.put("has_questions", new TableInfo.Column("has_questions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaqCategories.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFaqCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFaqCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFaqCategories = new TableInfo("faq_categories", _columnsFaqCategories, _foreignKeysFaqCategories, _indicesFaqCategories);
        final TableInfo _existingFaqCategories = TableInfo.read(db, "faq_categories");
        if (!_infoFaqCategories.equals(_existingFaqCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "faq_categories(app.talvelor.bike.roomDb.entity.Faq_categories).\n"
                  + " Expected:\n" + _infoFaqCategories + "\n"
                  + " Found:\n" + _existingFaqCategories);
        }
        final HashMap<String, TableInfo.Column> _columnsFaqQuestions = new HashMap<String, TableInfo.Column>(6);
        _columnsFaqQuestions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaqQuestions.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaqQuestions.put("cat_id", new TableInfo.Column("cat_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaqQuestions.put("bike_category", new TableInfo.Column("bike_category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaqQuestions.put("keywords", new TableInfo.Column("keywords", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaqQuestions.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFaqQuestions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFaqQuestions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFaqQuestions = new TableInfo("faq_questions", _columnsFaqQuestions, _foreignKeysFaqQuestions, _indicesFaqQuestions);
        final TableInfo _existingFaqQuestions = TableInfo.read(db, "faq_questions");
        if (!_infoFaqQuestions.equals(_existingFaqQuestions)) {
          return new RoomOpenHelper.ValidationResult(false, "faq_questions(app.talvelor.bike.roomDb.entity.Faq_questions).\n"
                  + " Expected:\n" + _infoFaqQuestions + "\n"
                  + " Found:\n" + _existingFaqQuestions);
        }
        final HashMap<String, TableInfo.Column> _columnsFaqAnswers = new HashMap<String, TableInfo.Column>(4);
        _columnsFaqAnswers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaqAnswers.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaqAnswers.put("question_id", new TableInfo.Column("question_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaqAnswers.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFaqAnswers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFaqAnswers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFaqAnswers = new TableInfo("faq_answers", _columnsFaqAnswers, _foreignKeysFaqAnswers, _indicesFaqAnswers);
        final TableInfo _existingFaqAnswers = TableInfo.read(db, "faq_answers");
        if (!_infoFaqAnswers.equals(_existingFaqAnswers)) {
          return new RoomOpenHelper.ValidationResult(false, "faq_answers(app.talvelor.bike.roomDb.entity.Faq_answers).\n"
                  + " Expected:\n" + _infoFaqAnswers + "\n"
                  + " Found:\n" + _existingFaqAnswers);
        }
        final HashMap<String, TableInfo.Column> _columnsFaqTopQuestion = new HashMap<String, TableInfo.Column>(4);
        _columnsFaqTopQuestion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaqTopQuestion.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaqTopQuestion.put("cat_id", new TableInfo.Column("cat_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaqTopQuestion.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFaqTopQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFaqTopQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFaqTopQuestion = new TableInfo("faq_top_question", _columnsFaqTopQuestion, _foreignKeysFaqTopQuestion, _indicesFaqTopQuestion);
        final TableInfo _existingFaqTopQuestion = TableInfo.read(db, "faq_top_question");
        if (!_infoFaqTopQuestion.equals(_existingFaqTopQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "faq_top_question(app.talvelor.bike.roomDb.entity.Faq_top_question).\n"
                  + " Expected:\n" + _infoFaqTopQuestion + "\n"
                  + " Found:\n" + _existingFaqTopQuestion);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "859adf104453e00a516bbdaa44f88f53", "787c6dcd5253cccfd7f8ff3926973455");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "faq_categories","faq_questions","faq_answers","faq_top_question");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `faq_categories`");
      _db.execSQL("DELETE FROM `faq_questions`");
      _db.execSQL("DELETE FROM `faq_answers`");
      _db.execSQL("DELETE FROM `faq_top_question`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HelpSupportDao.class, HelpSupportDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public HelpSupportDao helpSupportDao() {
    if (_helpSupportDao != null) {
      return _helpSupportDao;
    } else {
      synchronized(this) {
        if(_helpSupportDao == null) {
          _helpSupportDao = new HelpSupportDao_Impl(this);
        }
        return _helpSupportDao;
      }
    }
  }
}
