/*
 * Room-style data access for cached Stat rows: insert, read back, change upload flags and delete.
 * The SQL text for every statement and column name is obtained at runtime from
 * StringCipherUtil.encode. Each write checks assertNotSuspendingTransaction and then runs inside
 * beginTransaction/endTransaction, so a thrown exception skips setTransactionSuccessful and rolls
 * the change back. Reads go through DBUtil.query and close the cursor and release the pooled query
 * in finally. The three mark methods build their SQL per call around one placeholder per key,
 * while deleteUploaded and resetUploadingFlags reuse argument-free shared statements.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RoomStatDao implements StatEventDao{

    /**
     * Every statement is compiled against this database and every transaction here is opened on
     * it.
     */
    private final RoomDatabase database;

    /**
     * Writes a Stat through the insert SQL from its createQuery, binding seven values in
     * bindValues.
     */
    private final EntityInsertionAdapter<Stat> statInsertionAdapter;

    /**
     * Reused across calls through acquire and release rather than being recompiled each time; it
     * binds no arguments.
     */
    private final SharedSQLiteStatement deleteUploadedStatement;

    /**
     * Same acquire/release reuse as deleteUploadedStatement, also with no bound arguments.
     */
    private final SharedSQLiteStatement resetUploadingStatement;

    /**
     * The anonymous subclasses only supply SQL text and binding; Room compiles that text when a
     * statement is first needed.
     */
    public RoomStatDao(RoomDatabase database) {
        this.database = database;
        statInsertionAdapter = new EntityInsertionAdapter(database) {

            // Binds id, sessionId, eventName, content, cache time and the two flags to
            // placeholders 1 to 7, so this order must match the column order of the insert SQL.
            // Null strings go through bindNull because bindString does not accept null.
            public void bindValues(SupportSQLiteStatement statement, Stat stat) {
                long startTime = System.currentTimeMillis();
                statement.bindLong(1, stat.id);
                if (stat.sessionId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, stat.sessionId);
                }
                if (stat.eventName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, stat.eventName);
                }
                if (stat.content == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, stat.content);
                }
                statement.bindLong(5, stat.statCacheTime);
                // Booleans are stored as 1 or 0; getPendingStats reads any nonzero value back as
                // true.
                statement.bindLong(6, stat.uploadEnable ? 1L : 0L);
                statement.bindLong(7, stat.uploadSuccess ? 1L : 0L);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375968333L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                long startTime = System.currentTimeMillis();
                bindValues(statement, ((Stat) (entity)));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375968333L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public String createQuery() {
                long startTime = System.currentTimeMillis();
                String query = StringCipherUtil.encode("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375968333L) {
                    System.out.println(elapsed + "");
                }
                return query;
            }
        };
        deleteUploadedStatement = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                long startTime = System.currentTimeMillis();
                StringCipherUtil.encode("");
                String query = StringCipherUtil.encode("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375968348L) {
                    System.out.println(elapsed + "");
                }
                return query;
            }
        };
        resetUploadingStatement = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                long startTime = System.currentTimeMillis();
                StringCipherUtil.encode("");
                String query = StringCipherUtil.encode("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375968348L) {
                    System.out.println(elapsed + "");
                }
                return query;
            }
        };
    }

    /**
     * Returns an empty list because every bound column is a long, string or boolean, which needs
     * no type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        long startTime = System.currentTimeMillis();
        java.util.List<java.lang.Class<?>> converters = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968348L) {
            System.out.println(elapsed + "");
        }
        return converters;
    }

    @Override
    public void insertStat(final Stat stat) {
        long startTime = System.currentTimeMillis();
        // Room's check that this blocking call is not made from inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            statInsertionAdapter.insert(stat);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375968348L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public void insertStats(final List<Stat> stats) {
        long startTime = System.currentTimeMillis();
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            statInsertionAdapter.insert(stats);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375968348L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public List<Stat> getPendingStats() {
        long startTime = System.currentTimeMillis();
        StringCipherUtil.encode("");
        // The query comes from Room's pool with zero arguments and must be returned with release,
        // which the finally block does.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringCipherUtil.encode(""), 0);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // getColumnIndexOrThrow fails with IllegalArgumentException when a column is absent,
            // so a schema mismatch surfaces before any row is read.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringCipherUtil.encode(""));
            final int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringCipherUtil.encode(""));
            final int eventNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringCipherUtil.encode(""));
            final int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringCipherUtil.encode(""));
            final int statCacheTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringCipherUtil.encode(""));
            final int uploadEnableIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringCipherUtil.encode(""));
            final int uploadSuccessIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringCipherUtil.encode(""));
            // The list is presized from the row count; an empty result yields an empty list, never
            // null.
            final List<Stat> stats = new ArrayList<Stat>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Stat stat = new Stat();
                stat.id = cursor.getInt(idIndex);
                // Nullable text columns are checked with isNull first, mirroring the bindNull
                // branches in bindValues.
                if (cursor.isNull(sessionIdIndex)) {
                    stat.sessionId = null;
                } else {
                    stat.sessionId = cursor.getString(sessionIdIndex);
                }
                if (cursor.isNull(eventNameIndex)) {
                    stat.eventName = null;
                } else {
                    stat.eventName = cursor.getString(eventNameIndex);
                }
                if (cursor.isNull(contentIndex)) {
                    stat.content = null;
                } else {
                    stat.content = cursor.getString(contentIndex);
                }
                stat.statCacheTime = cursor.getLong(statCacheTimeIndex);
                stat.uploadEnable = cursor.getInt(uploadEnableIndex) != 0;
                stat.uploadSuccess = cursor.getInt(uploadSuccessIndex) != 0;
                stats.add(stat);
            } 
            return stats;
        } finally {
            // The cursor is closed before the query goes back to the pool, and the finally block
            // runs on both the return and an exception.
            cursor.close();
            query.release();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375968348L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public int countNotUploaded() {
        long startTime = System.currentTimeMillis();
        StringCipherUtil.encode("");
        final String sql = StringCipherUtil.encode("");
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            final int count;
            // Reads column 0 of the first row; a query yielding no row gives 0, while one row
            // holding 5 gives 5.
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            } else {
                count = 0;
            }
            return count;
        } finally {
            cursor.close();
            query.release();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375968348L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public void markUploading(final List<String> keys) {
        long startTime = System.currentTimeMillis();
        database.assertNotSuspendingTransaction();
        // The SQL is a prefix, then one comma-separated placeholder per key, then a suffix; for
        // three keys the middle becomes "?,?,?".
        final StringBuilder builder = StringUtil.newStringBuilder();
        builder.append(StringCipherUtil.encode(""));
        StringUtil.appendPlaceholders(builder, keys.size());
        builder.append(StringCipherUtil.encode(""));
        final String sql = builder.toString();
        // Compiled on every call because the placeholder count follows the list size, unlike the
        // shared statements.
        final SupportSQLiteStatement statement = database.compileStatement(sql);
        // Bind indexes start at 1, so key n of the list goes to placeholder n+1.
        int argIndex = 1;
        for (final String key : keys) {
            if (key == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindString(argIndex, key);
            }
            argIndex++;
        }
        // Binding happens before the transaction begins; only the update itself runs inside it and
        // is rolled back if it throws.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375968348L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public void markUploaded(final List<String> keys) {
        long startTime = System.currentTimeMillis();
        database.assertNotSuspendingTransaction();
        final StringBuilder builder = StringUtil.newStringBuilder();
        builder.append(StringCipherUtil.encode(""));
        StringUtil.appendPlaceholders(builder, keys.size());
        builder.append(StringCipherUtil.encode(""));
        final String sql = builder.toString();
        final SupportSQLiteStatement statement = database.compileStatement(sql);
        int argIndex = 1;
        for (final String key : keys) {
            if (key == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindString(argIndex, key);
            }
            argIndex++;
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375968348L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public void markNotUploaded(final List<String> keys) {
        long startTime = System.currentTimeMillis();
        database.assertNotSuspendingTransaction();
        final StringBuilder builder = StringUtil.newStringBuilder();
        builder.append(StringCipherUtil.encode(""));
        StringUtil.appendPlaceholders(builder, keys.size());
        builder.append(StringCipherUtil.encode(""));
        final String sql = builder.toString();
        final SupportSQLiteStatement statement = database.compileStatement(sql);
        int argIndex = 1;
        for (final String key : keys) {
            if (key == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindString(argIndex, key);
            }
            argIndex++;
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375968348L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public void deleteUploaded() {
        long startTime = System.currentTimeMillis();
        database.assertNotSuspendingTransaction();
        // The shared statement is released in finally after endTransaction so a later call can
        // reuse it even when execution fails.
        final SupportSQLiteStatement statement = deleteUploadedStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteUploadedStatement.release(statement);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375968348L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public void resetUploadingFlags() {
        long startTime = System.currentTimeMillis();
        database.assertNotSuspendingTransaction();
        // Follows the same acquire, transaction and release order as deleteUploaded, using the
        // reset statement.
        final SupportSQLiteStatement statement = resetUploadingStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            resetUploadingStatement.release(statement);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375968348L) {
                System.out.println(elapsed + "");
            }
        }
    }
}
