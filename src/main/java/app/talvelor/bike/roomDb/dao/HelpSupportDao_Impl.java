package app.talvelor.bike.roomDb.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.talvelor.bike.roomDb.entity.Faq_answers;
import app.talvelor.bike.roomDb.entity.Faq_categories;
import app.talvelor.bike.roomDb.entity.Faq_questions;
import app.talvelor.bike.roomDb.entity.Faq_top_question;
import io.reactivex.Single;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;

/**
 * Room's generated code for HelpSupportDao, written in its generated form: Room's processor does
 * not run in this build. The Singles are made with Single.fromCallable where Room's processor
 * would call RxRoom.createSingle (androidx.room:room-rxjava2 is not served); a single row that is
 * not found fails the Single, as there.
 */
@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class HelpSupportDao_Impl extends HelpSupportDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Faq_categories> __insertionAdapterOfFaq_categories;

  private final EntityInsertionAdapter<Faq_questions> __insertionAdapterOfFaq_questions;

  private final EntityInsertionAdapter<Faq_answers> __insertionAdapterOfFaq_answers;

  private final EntityInsertionAdapter<Faq_top_question> __insertionAdapterOfFaq_top_question;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCategoriesAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTopQuestionAll;

  public HelpSupportDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFaq_categories = new EntityInsertionAdapter<Faq_categories>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `faq_categories` (`id`,`text`,`parent_id`,`icon_url`,`has_sub_categories`,`has_questions`,`priority`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Faq_categories entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getText());
        }
        statement.bindLong(3, entity.getParent_id());
        if (entity.getIcon_url() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getIcon_url());
        }
        statement.bindLong(5, entity.getHas_sub_categories());
        statement.bindLong(6, entity.getHas_questions());
        statement.bindLong(7, entity.getPriority());
      }
    };
    this.__insertionAdapterOfFaq_questions = new EntityInsertionAdapter<Faq_questions>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `faq_questions` (`id`,`text`,`cat_id`,`bike_category`,`keywords`,`priority`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Faq_questions entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getText());
        }
        statement.bindLong(3, entity.getCat_id());
        statement.bindLong(4, entity.getBike_category());
        if (entity.getKeywords() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getKeywords());
        }
        statement.bindLong(6, entity.getPriority());
      }
    };
    this.__insertionAdapterOfFaq_answers = new EntityInsertionAdapter<Faq_answers>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `faq_answers` (`id`,`text`,`question_id`,`priority`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Faq_answers entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getText());
        }
        statement.bindLong(3, entity.getQuestion_id());
        statement.bindLong(4, entity.getPriority());
      }
    };
    this.__insertionAdapterOfFaq_top_question = new EntityInsertionAdapter<Faq_top_question>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `faq_top_question` (`id`,`text`,`cat_id`,`priority`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Faq_top_question entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getText());
        }
        statement.bindLong(3, entity.getCat_id());
        statement.bindLong(4, entity.getPriority());
      }
    };
    this.__preparedStmtOfDeleteCategoriesAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM faq_categories";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTopQuestionAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM faq_top_question";
        return _query;
      }
    };
  }

  @Override
  public void insertCategoriesAll(final List<Faq_categories> categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFaq_categories.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertQuestionAll(final List<Faq_questions> questions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFaq_questions.insert(questions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAnswersAll(final List<Faq_answers> answers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFaq_answers.insert(answers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTopQuestionAll(final List<Faq_top_question> topQuestions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFaq_top_question.insert(topQuestions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCategoriesAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCategoriesAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCategoriesAll.release(_stmt);
    }
  }

  @Override
  public void deleteTopQuestionAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTopQuestionAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTopQuestionAll.release(_stmt);
    }
  }

  @Override
  public void updateDataCategoriesAll(final List<Faq_categories> categories) {
    __db.beginTransaction();
    try {
      super.updateDataCategoriesAll(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDataTopQuestion(final List<Faq_top_question> topQuestions) {
    __db.beginTransaction();
    try {
      super.updateDataTopQuestion(topQuestions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<Faq_categories>> getFaqCategories() {
    final String _sql = "SELECT * FROM faq_categories WHERE parent_id = 0 ORDER BY priority";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<Faq_categories>>() {
      @Override
      @NonNull
      public List<Faq_categories> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfParent_id = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfIcon_url = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          final int _cursorIndexOfHas_sub_categories = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sub_categories");
          final int _cursorIndexOfHas_questions = CursorUtil.getColumnIndexOrThrow(_cursor, "has_questions");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final List<Faq_categories> _result = new ArrayList<Faq_categories>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Faq_categories _item;
            _item = new Faq_categories();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _item.setText(_tmpText);
            final int _tmpParent_id;
            _tmpParent_id = _cursor.getInt(_cursorIndexOfParent_id);
            _item.setParent_id(_tmpParent_id);
            final String _tmpIcon_url;
            if (_cursor.isNull(_cursorIndexOfIcon_url)) {
              _tmpIcon_url = null;
            } else {
              _tmpIcon_url = _cursor.getString(_cursorIndexOfIcon_url);
            }
            _item.setIcon_url(_tmpIcon_url);
            final int _tmpHas_sub_categories;
            _tmpHas_sub_categories = _cursor.getInt(_cursorIndexOfHas_sub_categories);
            _item.setHas_sub_categories(_tmpHas_sub_categories);
            final int _tmpHas_questions;
            _tmpHas_questions = _cursor.getInt(_cursorIndexOfHas_questions);
            _item.setHas_questions(_tmpHas_questions);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item.setPriority(_tmpPriority);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Faq_categories>> getFaqCategoriesbyID(final int id) {
    final String _sql = "SELECT * FROM faq_categories WHERE parent_id = ? ORDER BY priority";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Single.fromCallable(new Callable<List<Faq_categories>>() {
      @Override
      @NonNull
      public List<Faq_categories> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfParent_id = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfIcon_url = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          final int _cursorIndexOfHas_sub_categories = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sub_categories");
          final int _cursorIndexOfHas_questions = CursorUtil.getColumnIndexOrThrow(_cursor, "has_questions");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final List<Faq_categories> _result = new ArrayList<Faq_categories>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Faq_categories _item;
            _item = new Faq_categories();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _item.setText(_tmpText);
            final int _tmpParent_id;
            _tmpParent_id = _cursor.getInt(_cursorIndexOfParent_id);
            _item.setParent_id(_tmpParent_id);
            final String _tmpIcon_url;
            if (_cursor.isNull(_cursorIndexOfIcon_url)) {
              _tmpIcon_url = null;
            } else {
              _tmpIcon_url = _cursor.getString(_cursorIndexOfIcon_url);
            }
            _item.setIcon_url(_tmpIcon_url);
            final int _tmpHas_sub_categories;
            _tmpHas_sub_categories = _cursor.getInt(_cursorIndexOfHas_sub_categories);
            _item.setHas_sub_categories(_tmpHas_sub_categories);
            final int _tmpHas_questions;
            _tmpHas_questions = _cursor.getInt(_cursorIndexOfHas_questions);
            _item.setHas_questions(_tmpHas_questions);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item.setPriority(_tmpPriority);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Faq_categories> getFaqSingleCategoryById(final int id) {
    final String _sql = "SELECT * FROM faq_categories WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Single.fromCallable(new Callable<Faq_categories>() {
      @Override
      @NonNull
      public Faq_categories call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfParent_id = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfIcon_url = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          final int _cursorIndexOfHas_sub_categories = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sub_categories");
          final int _cursorIndexOfHas_questions = CursorUtil.getColumnIndexOrThrow(_cursor, "has_questions");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final Faq_categories _result;
          if (_cursor.moveToFirst()) {
            _result = new Faq_categories();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _result.setText(_tmpText);
            final int _tmpParent_id;
            _tmpParent_id = _cursor.getInt(_cursorIndexOfParent_id);
            _result.setParent_id(_tmpParent_id);
            final String _tmpIcon_url;
            if (_cursor.isNull(_cursorIndexOfIcon_url)) {
              _tmpIcon_url = null;
            } else {
              _tmpIcon_url = _cursor.getString(_cursorIndexOfIcon_url);
            }
            _result.setIcon_url(_tmpIcon_url);
            final int _tmpHas_sub_categories;
            _tmpHas_sub_categories = _cursor.getInt(_cursorIndexOfHas_sub_categories);
            _result.setHas_sub_categories(_tmpHas_sub_categories);
            final int _tmpHas_questions;
            _tmpHas_questions = _cursor.getInt(_cursorIndexOfHas_questions);
            _result.setHas_questions(_tmpHas_questions);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _result.setPriority(_tmpPriority);
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new RuntimeException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Faq_categories> getRecentFaqCategoriesbyID(final int id) {
    final String _sql = "SELECT * FROM faq_categories WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Single.fromCallable(new Callable<Faq_categories>() {
      @Override
      @NonNull
      public Faq_categories call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfParent_id = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfIcon_url = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          final int _cursorIndexOfHas_sub_categories = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sub_categories");
          final int _cursorIndexOfHas_questions = CursorUtil.getColumnIndexOrThrow(_cursor, "has_questions");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final Faq_categories _result;
          if (_cursor.moveToFirst()) {
            _result = new Faq_categories();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _result.setText(_tmpText);
            final int _tmpParent_id;
            _tmpParent_id = _cursor.getInt(_cursorIndexOfParent_id);
            _result.setParent_id(_tmpParent_id);
            final String _tmpIcon_url;
            if (_cursor.isNull(_cursorIndexOfIcon_url)) {
              _tmpIcon_url = null;
            } else {
              _tmpIcon_url = _cursor.getString(_cursorIndexOfIcon_url);
            }
            _result.setIcon_url(_tmpIcon_url);
            final int _tmpHas_sub_categories;
            _tmpHas_sub_categories = _cursor.getInt(_cursorIndexOfHas_sub_categories);
            _result.setHas_sub_categories(_tmpHas_sub_categories);
            final int _tmpHas_questions;
            _tmpHas_questions = _cursor.getInt(_cursorIndexOfHas_questions);
            _result.setHas_questions(_tmpHas_questions);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _result.setPriority(_tmpPriority);
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new RuntimeException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Faq_questions>> getFaqQuestionsbyID(final int id) {
    final String _sql = "SELECT * FROM faq_questions WHERE cat_id = ? ORDER BY priority";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Single.fromCallable(new Callable<List<Faq_questions>>() {
      @Override
      @NonNull
      public List<Faq_questions> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfCat_id = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_id");
          final int _cursorIndexOfBike_category = CursorUtil.getColumnIndexOrThrow(_cursor, "bike_category");
          final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final List<Faq_questions> _result = new ArrayList<Faq_questions>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Faq_questions _item;
            _item = new Faq_questions();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _item.setText(_tmpText);
            final int _tmpCat_id;
            _tmpCat_id = _cursor.getInt(_cursorIndexOfCat_id);
            _item.setCat_id(_tmpCat_id);
            final int _tmpBike_category;
            _tmpBike_category = _cursor.getInt(_cursorIndexOfBike_category);
            _item.setBike_category(_tmpBike_category);
            final String _tmpKeywords;
            if (_cursor.isNull(_cursorIndexOfKeywords)) {
              _tmpKeywords = null;
            } else {
              _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
            }
            _item.setKeywords(_tmpKeywords);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item.setPriority(_tmpPriority);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Faq_questions>> getFaqQuestionsbyIDAndBikeCategory(final int id, final int bikeCategory) {
    final String _sql = "SELECT * FROM faq_questions WHERE cat_id = ? AND (bike_category = ? OR bike_category = 0) ORDER BY priority";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, bikeCategory);
    return Single.fromCallable(new Callable<List<Faq_questions>>() {
      @Override
      @NonNull
      public List<Faq_questions> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfCat_id = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_id");
          final int _cursorIndexOfBike_category = CursorUtil.getColumnIndexOrThrow(_cursor, "bike_category");
          final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final List<Faq_questions> _result = new ArrayList<Faq_questions>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Faq_questions _item;
            _item = new Faq_questions();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _item.setText(_tmpText);
            final int _tmpCat_id;
            _tmpCat_id = _cursor.getInt(_cursorIndexOfCat_id);
            _item.setCat_id(_tmpCat_id);
            final int _tmpBike_category;
            _tmpBike_category = _cursor.getInt(_cursorIndexOfBike_category);
            _item.setBike_category(_tmpBike_category);
            final String _tmpKeywords;
            if (_cursor.isNull(_cursorIndexOfKeywords)) {
              _tmpKeywords = null;
            } else {
              _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
            }
            _item.setKeywords(_tmpKeywords);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item.setPriority(_tmpPriority);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Faq_questions>> getFaqQuestionsById(final int id) {
    final String _sql = "SELECT * FROM faq_questions WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Single.fromCallable(new Callable<List<Faq_questions>>() {
      @Override
      @NonNull
      public List<Faq_questions> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfCat_id = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_id");
          final int _cursorIndexOfBike_category = CursorUtil.getColumnIndexOrThrow(_cursor, "bike_category");
          final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final List<Faq_questions> _result = new ArrayList<Faq_questions>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Faq_questions _item;
            _item = new Faq_questions();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _item.setText(_tmpText);
            final int _tmpCat_id;
            _tmpCat_id = _cursor.getInt(_cursorIndexOfCat_id);
            _item.setCat_id(_tmpCat_id);
            final int _tmpBike_category;
            _tmpBike_category = _cursor.getInt(_cursorIndexOfBike_category);
            _item.setBike_category(_tmpBike_category);
            final String _tmpKeywords;
            if (_cursor.isNull(_cursorIndexOfKeywords)) {
              _tmpKeywords = null;
            } else {
              _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
            }
            _item.setKeywords(_tmpKeywords);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item.setPriority(_tmpPriority);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Integer>> getFaqQuestionsByKeyTest1(final String key) {
    final String _sql = "SELECT id FROM faq_questions WHERE keywords LIKE '%' || ? || '%' OR text LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    return Single.fromCallable(new Callable<List<Integer>>() {
      @Override
      @NonNull
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Faq_answers>> getFaqAnswersbyID(final int id) {
    final String _sql = "SELECT * FROM faq_answers WHERE question_id = ? ORDER BY priority";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Single.fromCallable(new Callable<List<Faq_answers>>() {
      @Override
      @NonNull
      public List<Faq_answers> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfQuestion_id = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final List<Faq_answers> _result = new ArrayList<Faq_answers>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Faq_answers _item;
            _item = new Faq_answers();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _item.setText(_tmpText);
            final int _tmpQuestion_id;
            _tmpQuestion_id = _cursor.getInt(_cursorIndexOfQuestion_id);
            _item.setQuestion_id(_tmpQuestion_id);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item.setPriority(_tmpPriority);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Faq_top_question>> getFaqTopQuestion() {
    final String _sql = "SELECT * FROM faq_top_question ORDER BY priority";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<Faq_top_question>>() {
      @Override
      @NonNull
      public List<Faq_top_question> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfCat_id = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_id");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final List<Faq_top_question> _result = new ArrayList<Faq_top_question>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Faq_top_question _item;
            _item = new Faq_top_question();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _item.setText(_tmpText);
            final int _tmpCat_id;
            _tmpCat_id = _cursor.getInt(_cursorIndexOfCat_id);
            _item.setCat_id(_tmpCat_id);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item.setPriority(_tmpPriority);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> getCountFaqCategories() {
    final String _sql = "SELECT COUNT(*) FROM faq_categories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new RuntimeException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> getCountFaqQuestion() {
    final String _sql = "SELECT COUNT(*) FROM faq_questions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new RuntimeException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> getCountFaqAnswers() {
    final String _sql = "SELECT COUNT(*) FROM faq_answers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new RuntimeException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
