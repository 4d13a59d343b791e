/*
 * Stores and reads event log rows through Room, turning each DAO call into a Callable that Room
 * runs under a coroutine continuation. Writes (insert, clear, trim) go through
 * CoroutinesRoom.execute with the transaction flag set, and use either the insertion adapter or a
 * shared delete statement built once in the constructor. Reads map cursor rows to EventLogEntity
 * newest first, by timestampMs and then id. getAll runs once and releases its query, while
 * observeRecent keeps its bound query for a flow that re-runs whenever event_log changes.
 */
package io.fenvevo.core.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.fenvevo.core.data.database.FenveVoDatabase_Impl;
import io.fenvevo.core.data.database.entity.EventLogEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventLogDao_Impl implements EventLogDao {
  public final FenveVoDatabase_Impl database;

  // Built once per DAO and reused for every insert call, binding each entity into the same INSERT
  // text.
  public final EntityInsertionAdapter<EventLogEntity> insertionAdapter;

  // Handed out with acquire and given back with release inside ClearCallable, so the DELETE text
  // is shared across clear calls.
  public final SharedSQLiteStatement clearStatement;

  public final SharedSQLiteStatement trimStatement;

  public EventLogDao_Impl(final FenveVoDatabase_Impl database) {
    this.database = database;
    this.insertionAdapter = new InsertionAdapter(database);
    this.clearStatement = new ClearStatement(database);
    this.trimStatement = new TrimStatement(database);
  }

  @Override
  public final Object insert(final EventLogEntity event, final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run InsertCallable in a transaction context, and the callable
    // also opens its own transaction around the insert.
    return CoroutinesRoom.execute(database, true, new InsertCallable(this, event), $completion);
  }

  @Override
  public final Object clear(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new ClearCallable(this), $completion);
  }

  @Override
  public final Object trimToMostRecent(final int keepCount, final Continuation<? super Unit> $completion) {
    // keepCount is kept in TrimCallable and bound only when the callable runs, because the shared
    // statement is acquired inside call().
    return CoroutinesRoom.execute(database, true, new TrimCallable(this, keepCount), $completion);
  }

  @Override
  public final Object getAll(final Continuation<? super List<EventLogEntity>> $completion) {
    final String _sql = "SELECT * FROM event_log ORDER BY timestampMs DESC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing a signal lets Room cancel the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new GetAllCallable(this, _statement), $completion);
  }

  @Override
  public final Flow<List<EventLogEntity>> observeRecent(final int limit) {
    final String _sql = "SELECT * FROM event_log ORDER BY timestampMs DESC, id DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound once here, so every re-run of the flow uses this value; showing a
    // different count needs a new observeRecent call.
    _statement.bindLong(_argIndex, limit);
    // Naming event_log makes the flow query again after any insert, clear or trim on that table
    // and emit the newest rows.
    return CoroutinesRoom.createFlow(database, false, new String[] {"event_log"}, new ObserveRecentCallable(this, _statement));
  }

  static final class InsertionAdapter extends EntityInsertionAdapter<EventLogEntity> {
    @Override
    public final String createQuery() {
      // nullif turns an id of 0 into NULL, so an entity built with id 0 does not write a literal 0
      // and the database supplies the id. Any other id is written as given, and a clash aborts the
      // insert.
      return "INSERT OR ABORT INTO `event_log` (`id`,`timestampMs`,`type`,`packageName`,`detail`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    public InsertionAdapter(RoomDatabase __db) {
      super(__db);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement _stmt, EventLogEntity eventLogEntity) {
      _stmt.bindLong(1, eventLogEntity.getId());
      _stmt.bindLong(2, eventLogEntity.getTimestampMs());
      _stmt.bindString(3, eventLogEntity.getType());
      // packageName is the only field bound as NULL when missing; the other fields are bound
      // directly.
      if (eventLogEntity.getPackageName() == null) {
        _stmt.bindNull(4);
      } else {
        _stmt.bindString(4, eventLogEntity.getPackageName());
      }
      _stmt.bindString(5, eventLogEntity.getDetail());
    }
  }

  static final class ClearStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
      return "DELETE FROM event_log";
    }

    public ClearStatement(RoomDatabase __db) {
      super(__db);
    }
  }

  static final class TrimStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
      // The subquery sorts the same way as the reads, so the rows kept are the ones
      // observeRecent(keepCount) shows. For example, ids 1 to 5 with equal timestamps and
      // keepCount 2 keep ids 5 and 4. keepCount 0 leaves the subquery empty and deletes every row,
      // while SQLite treats a negative LIMIT as no limit, so a negative keepCount deletes nothing.
      return "DELETE FROM event_log WHERE id NOT IN (SELECT id FROM event_log ORDER BY timestampMs DESC, id DESC LIMIT ?)";
    }

    public TrimStatement(RoomDatabase __db) {
      super(__db);
    }
  }

  static final class InsertCallable implements Callable {

    public final EventLogDao_Impl dao;
    public final EventLogEntity entity;

    public InsertCallable(EventLogDao_Impl eventLogDao_Impl, EventLogEntity eventLogEntity) {
      this.dao = eventLogDao_Impl;
      this.entity = eventLogEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
      RoomDatabase roomDatabase = dao.database;
      // setTransactionSuccessful is reached only if insert returns normally; otherwise
      // endTransaction in the finally rolls the insert back.
      roomDatabase.beginTransaction();
      try {
        dao.insertionAdapter.insert(entity);
        roomDatabase.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        roomDatabase.endTransaction();
      }
    }
  }

  static final class ClearCallable implements Callable {

    public final EventLogDao_Impl dao;

    public ClearCallable(EventLogDao_Impl eventLogDao_Impl) {
      this.dao = eventLogDao_Impl;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
      // The statement is acquired outside the transaction and released in the outer finally, so it
      // is handed back even when the delete or the transaction throws.
      SupportSQLiteStatement statement = dao.clearStatement.acquire();
      try {
        dao.database.beginTransaction();
        try {
          statement.executeUpdateDelete();
          dao.database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          dao.database.endTransaction();
        }
      } finally {
        dao.clearStatement.release(statement);
      }
    }
  }

  static final class TrimCallable implements Callable {
    public final int keepCount;

    public final EventLogDao_Impl dao;

    public TrimCallable(EventLogDao_Impl eventLogDao_Impl, int keepCount) {
      this.dao = eventLogDao_Impl;
      this.keepCount = keepCount;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
      SupportSQLiteStatement statement = dao.trimStatement.acquire();
      // The keep count is bound on every call because this shared statement has no per-call value
      // until it is bound here.
      statement.bindLong(1, keepCount);
      try {
        dao.database.beginTransaction();
        try {
          statement.executeUpdateDelete();
          dao.database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          dao.database.endTransaction();
        }
      } finally {
        dao.trimStatement.release(statement);
      }
    }
  }

  static final class ObserveRecentCallable implements Callable {
    public final EventLogDao_Impl dao;
    public final RoomSQLiteQuery query;

    public ObserveRecentCallable(EventLogDao_Impl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
      // This runs again on each flow emission. The cursor is closed after every run, but the query
      // is kept for the next one.
      Cursor cursor = DBUtil.query(dao.database, query, false, null);
      try {
        // Columns are looked up by name, so a missing column throws instead of reading the wrong
        // index.
        int columnIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int columnIndexOfTimestampMs = CursorUtil.getColumnIndexOrThrow(cursor, "timestampMs");
        int columnIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        int columnIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
        int columnIndexOfDetail = CursorUtil.getColumnIndexOrThrow(cursor, "detail");
        // The list is sized from the cursor's row count, and an empty table gives an empty list
        // rather than null.
        ArrayList rows = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
          rows.add(new EventLogEntity(cursor.getLong(columnIndexOfId), cursor.getLong(columnIndexOfTimestampMs), cursor.getString(columnIndexOfType), cursor.isNull(columnIndexOfPackageName) ? null : cursor.getString(columnIndexOfPackageName), cursor.getString(columnIndexOfDetail)));
        }
        return rows;
      } finally {
        cursor.close();
      }
    }

    // The query is reused on every emission of the flow, so it is released only when this callable is collected.
    @Override // java.lang.Object
    public final void finalize() {
      query.release();
    }
  }

  static final class GetAllCallable implements Callable {

    public final EventLogDao_Impl dao;

    public GetAllCallable(EventLogDao_Impl eventLogDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
      this.dao = eventLogDao_Impl;
      this.query = roomSQLiteQuery;
    }
    public final RoomSQLiteQuery query;

    @Override // java.util.concurrent.Callable
    public final Object call() {
      Cursor cursor = DBUtil.query(dao.database, this.query, false, null);
      try {
        int columnIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int columnIndexOfTimestampMs = CursorUtil.getColumnIndexOrThrow(cursor, "timestampMs");
        int columnIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        int columnIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
        int columnIndexOfDetail = CursorUtil.getColumnIndexOrThrow(cursor, "detail");
        ArrayList rows = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
          long id = cursor.getLong(columnIndexOfId);
          long timestampMs = cursor.getLong(columnIndexOfTimestampMs);
          String type = cursor.getString(columnIndexOfType);
          String packageName = cursor.isNull(columnIndexOfPackageName) ? null : cursor.getString(columnIndexOfPackageName);
          String detail = cursor.getString(columnIndexOfDetail);
          rows.add(new EventLogEntity(id, timestampMs, type, packageName, detail));
        }
        return rows;
      } finally {
        cursor.close();
        // The query is released after its single read, so a GetAllCallable can run only once;
        // getAll builds a fresh query and callable on each call.
        this.query.release();
      }
    }
  }
}
