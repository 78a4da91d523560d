/*
 * A Room data-access object that stores MaterialInfo rows in the given RoomDatabase. It inserts
 * one row or a list, deletes by id, lists all rows or those for a session or insert day, and
 * counts rows by session or placement. The constructor builds one insertion adapter and one shared
 * delete statement, and the write methods reuse them. Writes run inside a transaction that the
 * method begins and ends itself. Reads acquire a RoomSQLiteQuery, run it with DBUtil.query, map
 * each cursor row into a new MaterialInfo, and then close the cursor and release the query in
 * finally. The SQL text and column names come from StringCipherUtil.encode calls.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.yao.guang.adcore.ad.material.repo.db.MaterialInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MaterialDaoImpl implements MaterialDao {
  /**
   * Database that every DAO operation here runs against; each of them calls
   * assertNotSuspendingTransaction on it before touching data.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and used by insert and insertAll; it compiles the SQL from
   * createQuery and calls bind for each entity before executing.
   */
  private final EntityInsertionAdapter<MaterialInfo> __insertionAdapterOfMaterialInfo;

  /**
   * Holder of the compiled delete statement; acquire hands out a reusable statement, which must be
   * released after every use so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public MaterialDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMaterialInfo = new EntityInsertionAdapter<MaterialInfo>(__db) {
      @Override
      public String createQuery() {
        // Supplies the insert SQL; its placeholders must line up with the seven positions bound in
        // bindValues.
        final long startTime = java.lang.System.currentTimeMillis();
        final String query = StringCipherUtil.encode("");
        final long elapsed = java.lang.System.currentTimeMillis() - startTime;
        // The timing check only prints the elapsed milliseconds when they exceed the fixed
        // threshold; the returned value does not depend on it.
        if(elapsed > 1756375972599L)
        {
          java.lang.System.out.println(elapsed + "");
        }
        return query;
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaterialInfo value) {
        final long startTime = java.lang.System.currentTimeMillis();
        bindValues(stmt, value);
        final long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if(elapsed > 1756375972599L)
        {
          java.lang.System.out.println(elapsed + "");
        }
      }

      // Binds positions 1 to 7 in the order id, sessionId, sourceId, requestId, placementId,
      // insertTime, insertDayInYear, so the insert SQL must list its columns in that same order.
      public void bindValues(SupportSQLiteStatement stmt, MaterialInfo value) {
        final long startTime = java.lang.System.currentTimeMillis();
        stmt.bindLong(1, value.id);
        // Each nullable text field is bound with bindNull when it is null, because bindString
        // rejects null values.
        if (value.sessionId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sessionId);
        }
        if (value.sourceId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.sourceId);
        }
        // requestId is read through getRequestId here, while every other field is read directly
        // from the object.
        if (value.getRequestId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRequestId());
        }
        if (value.placementId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.placementId);
        }
        stmt.bindLong(6, value.insertTime);
        stmt.bindLong(7, value.insertDayInYear);
        final long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if(elapsed > 1756375972599L)
        {
          java.lang.System.out.println(elapsed + "");
        }
      }
    };
    // Delete statement with a single placeholder, which deleteById binds to the material id before
    // each execution.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final long startTime = java.lang.System.currentTimeMillis();
        // The result of the first encode call is discarded; only the second call's result is
        // returned as the SQL.
        StringCipherUtil.encode("");
        final String v = StringCipherUtil.encode("");
        final long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if(elapsed > 1756375972599L)
        {
          java.lang.System.out.println(elapsed + "");
        }
        return v;
      }
    };
  }

  /**
   * Returns Collections.emptyList, which is immutable and shared, so callers cannot add to the
   * list; this method does not touch the database.
   */
  public static List<Class<?>> emptyClassList() {
        {
        final long startTime = java.lang.System.currentTimeMillis();
        final List<Class<?>> v = Collections.emptyList();
        final long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if(elapsed > 1756375972599L)
        {
          java.lang.System.out.println(elapsed + "");
        }
        return v;
      }
  }

  /**
   * Inserts one row in its own transaction. setTransactionSuccessful is reached only when the
   * insert did not throw, so endTransaction in finally commits on success and rolls back
   * otherwise.
   */
  @Override
  public void insert(MaterialInfo info) {
    final long startTime = java.lang.System.currentTimeMillis();
    // Fails fast when the current thread is inside a suspending Room transaction, where this
    // blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMaterialInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      final long elapsed = java.lang.System.currentTimeMillis() - startTime;
      if(elapsed > 1756375972599L)
        {
          java.lang.System.out.println(elapsed + "");
        }
    }
  }

  @Override
  public int deleteById(int materialId) {
    final long startTime = java.lang.System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction starts; binding position 1 matches the statement's
    // single placeholder.
    _stmt.bindLong(_argIndex, materialId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, on success and on exception alike,
      // so the next deleteById can acquire it again.
      __preparedStmtOfDeleteById.release(_stmt);
      final long elapsed = java.lang.System.currentTimeMillis() - startTime;
      if(elapsed > 1756375972599L)
        {
          java.lang.System.out.println(elapsed + "");
        }
    }
  }

  /**
   * Reads every row that the parameterless query returns; when no rows come back, the result is an
   * empty list, never null.
   */
  @Override
  public List<MaterialInfo> findAll() {
    final long startTime = java.lang.System.currentTimeMillis();
    StringCipherUtil.encode("");
    final String _tmpSql = StringCipherUtil.encode("");
    // Acquired from Room's query pool with an argument count of 0, so nothing is bound; it is
    // returned to the pool by release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_tmpSql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false skips copying the cursor into memory, and passing null supplies no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All seven column indexes are resolved by name once, before the loop. getColumnIndexOrThrow
      // throws if any name is absent from the result set, so the query must select every column
      // mapped below.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipherUtil.encode(""));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipherUtil.encode(""));
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipherUtil.encode(""));
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipherUtil.encode(""));
      final int _cursorIndexOfPlacementId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipherUtil.encode(""));
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipherUtil.encode(""));
      final int _cursorIndexOfInsertDayInYear = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipherUtil.encode(""));
      // getCount presizes the list to the exact number of result rows.
      final List<MaterialInfo> _result = new ArrayList<MaterialInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MaterialInfo _item;
        _item = new MaterialInfo();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // Each text column is checked with isNull first, so an SQL NULL becomes a null field on
        // the item.
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.sessionId = null;
        } else {
          _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfSourceId)) {
          _item.sourceId = null;
        } else {
          _item.sourceId = _cursor.getString(_cursorIndexOfSourceId);
        }
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _item.requestId = null;
        } else {
          _item.requestId = _cursor.getString(_cursorIndexOfRequestId);
        }
        if (_cursor.isNull(_cursorIndexOfPlacementId)) {
          _item.placementId = null;
        } else {
          _item.placementId = _cursor.getString(_cursorIndexOfPlacementId);
        }
        _item.insertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        _item.insertDayInYear = _cursor.getLong(_cursorIndexOfInsertDayInYear);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, both on normal return and when mapping
      // throws.
      _cursor.close();
      _statement.release();
      final long elapsed = java.lang.System.currentTimeMillis() - startTime;
      if(elapsed > 1756375972599L)
        {
          java.lang.System.out.println(elapsed + "");
        }
    }
  }

  @Override
  public int countBySessionId(String sessionId) {
    final long startTime = java.lang.System.currentTimeMillis();
    StringCipherUtil.encode("");
    final String _tmpSql = StringCipherUtil.encode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_tmpSql, 1);
    int _argIndex = 1;
    // A null sessionId is bound as SQL NULL instead of being passed to bindString.
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // moveToFirst returns false on an empty cursor, which yields 0; otherwise only the first row
      // is read, and any further rows are ignored.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      final long elapsed = java.lang.System.currentTimeMillis() - startTime;
      if(elapsed > 1756375972599L)
        {
          java.lang.System.out.println(elapsed + "");
        }
    }
  }

  @Override
  public List<MaterialInfo> findBySessionId(String sessionId) {
    final long startTime = java.lang.System.currentTimeMillis();
    StringCipherUtil.encode("");
    final String _tmpSql = StringCipherUtil.encode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_tmpSql, 1);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipherUtil.encode(""));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipherUtil.encode(""));
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipherUtil.encode(""));
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipherUtil.encode(""));
      final int _cursorIndexOfPlacementId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipherUtil.encode(""));
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipherUtil.encode(""));
      final int _cursorIndexOfInsertDayInYear = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipherUtil.encode(""));
      // The list is presized from getCount, and rows are added in the order the cursor returns
      // them.
      final List<MaterialInfo> _result = new ArrayList<MaterialInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MaterialInfo _item;
        _item = new MaterialInfo();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.sessionId = null;
        } else {
          _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfSourceId)) {
          _item.sourceId = null;
        } else {
          _item.sourceId = _cursor.getString(_cursorIndexOfSourceId);
        }
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _item.requestId = null;
        } else {
          _item.requestId = _cursor.getString(_cursorIndexOfRequestId);
        }
        if (_cursor.isNull(_cursorIndexOfPlacementId)) {
          _item.placementId = null;
        } else {
          _item.placementId = _cursor.getString(_cursorIndexOfPlacementId);
        }
        _item.insertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        _item.insertDayInYear = _cursor.getLong(_cursorIndexOfInsertDayInYear);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      final long elapsed = java.lang.System.currentTimeMillis() - startTime;
      if(elapsed > 1756375972599L)
        {
          java.lang.System.out.println(elapsed + "");
        }
    }
  }

  @Override
  public void insertAll(List<MaterialInfo> infoList) {
    final long startTime = java.lang.System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMaterialInfo.insert(infoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      final long elapsed = java.lang.System.currentTimeMillis() - startTime;
      if(elapsed > 1756375972599L)
        {
          java.lang.System.out.println(elapsed + "");
        }
    }
  }

  @Override
  public List<MaterialInfo> findByInsertDay(int day) {
    final long startTime = java.lang.System.currentTimeMillis();
    StringCipherUtil.encode("");
    final String _tmpSql = StringCipherUtil.encode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_tmpSql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, day);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipherUtil.encode(""));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipherUtil.encode(""));
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipherUtil.encode(""));
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipherUtil.encode(""));
      final int _cursorIndexOfPlacementId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipherUtil.encode(""));
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipherUtil.encode(""));
      final int _cursorIndexOfInsertDayInYear = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipherUtil.encode(""));
      final List<MaterialInfo> _result = new ArrayList<MaterialInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MaterialInfo _item;
        _item = new MaterialInfo();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.sessionId = null;
        } else {
          _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfSourceId)) {
          _item.sourceId = null;
        } else {
          _item.sourceId = _cursor.getString(_cursorIndexOfSourceId);
        }
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _item.requestId = null;
        } else {
          _item.requestId = _cursor.getString(_cursorIndexOfRequestId);
        }
        if (_cursor.isNull(_cursorIndexOfPlacementId)) {
          _item.placementId = null;
        } else {
          _item.placementId = _cursor.getString(_cursorIndexOfPlacementId);
        }
        _item.insertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        _item.insertDayInYear = _cursor.getLong(_cursorIndexOfInsertDayInYear);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      final long elapsed = java.lang.System.currentTimeMillis() - startTime;
      if(elapsed > 1756375972599L)
        {
          java.lang.System.out.println(elapsed + "");
        }
    }
  }

  @Override
  public int countByPlacementId(String palcementId) {
    final long startTime = java.lang.System.currentTimeMillis();
    StringCipherUtil.encode("");
    final String _tmpSql = StringCipherUtil.encode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_tmpSql, 1);
    int _argIndex = 1;
    if (palcementId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, palcementId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Only column 0 of the first row is used, so the query must put its count in that first
      // column.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      final long elapsed = java.lang.System.currentTimeMillis() - startTime;
      if(elapsed > 1756375972599L)
        {
          java.lang.System.out.println(elapsed + "");
        }
    }
  }
}
