package androidx.sqlite.db.framework

import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase

import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * A [DatabaseErrorHandler] that hands a corrupted database to the
 * [SupportSQLiteOpenHelper.Callback], wrapped as a [FrameworkSQLiteDatabase].
 */
class b(
    @JvmField val a: SupportSQLiteOpenHelper.Callback,
    @JvmField val b: FrameworkSQLiteOpenHelper.DBRefHolder
) : DatabaseErrorHandler {
    /**
     * Runs when SQLite reports the database corrupt; the callback must get the same wrapper
     * instance that the holder caches.
     */
    override fun onCorruption(dbObj: SQLiteDatabase?) {
        // the cached FrameworkSQLiteDatabase might reference another db object,
        // so it is replaced when it does not wrap the corrupted one
        var db = this.b.db
        // Reference comparison: a cached wrapper around a different SQLiteDatabase is discarded,
        // not reused.
        if (db == null || db.delegate != dbObj) {
            // dbObj must be non-null here; a null argument throws before the callback runs.
            db = FrameworkSQLiteDatabase(dbObj!!)
            this.b.db = db
        }
        // call the corruption method
        a.onCorruption(db)
    }
}
