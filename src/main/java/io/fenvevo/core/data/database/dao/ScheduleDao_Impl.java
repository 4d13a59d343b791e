/*
 * Persists and reads schedule rows in the schedules table through Room. Each suspend method wraps
 * its work in a Callable and hands it to CoroutinesRoom.execute. The four writes pass true for the
 * transaction flag and also open an explicit transaction inside call(). The reads pass false and
 * map cursor rows to ScheduleEntity. The insert and update adapters and the two shared statements
 * are built once in the constructor and reused across calls, each acquired and released around one
 * execution, while observeAll returns a Flow that reruns its query whenever the schedules table
 * changes.
 */
package io.fenvevo.core.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.fenvevo.core.data.database.FenveVoDatabase_Impl;
import io.fenvevo.core.data.database.entity.ScheduleEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class ScheduleDao_Impl
  implements ScheduleDao
{
  /**
   * Every adapter, statement and callable below runs its SQL and transactions against this one
   * database.
   */
  public final FenveVoDatabase_Impl database;

  /**
   * Typed as InsertAdapter rather than its base class because InsertCallable reaches it directly
   * to acquire, bind and release a statement itself.
   */
  public final InsertAdapter insertAdapter;
  public final EntityDeletionOrUpdateAdapter<ScheduleEntity> updateAdapter;
  public final SharedSQLiteStatement setEnabledStatement;
  public final SharedSQLiteStatement deleteStatement;

  /**
   * Each adapter and shared statement is built once here, so its compiled SQL can be reused by
   * every later call on this DAO.
   */
  public ScheduleDao_Impl(FenveVoDatabase_Impl database) {
    this.database = database;
    this.insertAdapter = new InsertAdapter(database);
    this.updateAdapter = new UpdateAdapter(database);
    this.setEnabledStatement = new SetEnabledStatement(database);
    this.deleteStatement = new DeleteStatement(database);
  }

  @Override
  public Object insert(
      final ScheduleEntity entity, Continuation<? super Long> $completion) {
    // Returns the row id from executeInsert. With id 0 the row gets a fresh id from SQLite; with
    // id 5 it is stored as 5, and a clash with an existing row 5 aborts, throws and rolls the
    // transaction back.
    return CoroutinesRoom.execute(
      this.database, true, new InsertCallable(this, entity), $completion);
  }

  @Override
  public Object update(final ScheduleEntity entity, Continuation<? super Unit> $completion) {
    // Matches on entity.getId(); if no row has that id, nothing changes and no error is raised.
    return CoroutinesRoom.execute(
      this.database, true, new UpdateCallable(this, entity), $completion);
  }

  @Override
  public Object setEnabled(final long id, final boolean enabled,
      Continuation<? super Unit> $completion) {
    // Changes only the enabled column and leaves the other columns as stored; an unknown id
    // updates zero rows without failing.
    return CoroutinesRoom.execute(
      this.database, true, new SetEnabledCallable(this, enabled, id), $completion);
  }

  @Override
  public Object delete(final long id, Continuation<? super Unit> $completion) {
    // Deleting an id that is not present removes nothing and does not fail.
    return CoroutinesRoom.execute(
      this.database, true, new DeleteCallable(this, id), $completion);
  }

  @Override
  public Flow<List<ScheduleEntity>> observeAll() {
    // Sorted by time of day with ties broken by id, so rows (id 3, minute 480), (id 1, minute 480)
    // and (id 2, minute 60) come out in the order 2, 1, 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM schedules ORDER BY minuteOfDay ASC, id ASC", 0);
    // The table name list tells Room which invalidations should rerun ObserveAllCallable, and
    // false means a rerun is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(
      this.database, false, new String[] {"schedules"}, new ObserveAllCallable(this, _statement));
  }

  @Override
  public Object getAll(Continuation<? super List<ScheduleEntity>> $completion) {
    // There is no ORDER BY, so unlike observeAll the row order here is not defined.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM schedules", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new GetAllCallable(this, _statement), $completion);
  }

  @Override
  public Object getById(final long id, Continuation<? super ScheduleEntity> $completion) {
    // LIMIT 1 keeps at most one row, and GetByIdCallable turns an empty result into null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM schedules WHERE id = ? LIMIT 1", 1);
    int _argIndex = 1;
    // Bind indexes start at 1, matching the single ? placeholder in the query.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new GetByIdCallable(this, _statement), $completion);
  }

  static final class InsertAdapter extends EntityInsertionAdapter<ScheduleEntity> {
    public InsertAdapter(RoomDatabase database) {
      super(database);
    }

    // An id of 0 is turned into NULL so that SQLite assigns a new row id.
    @Override
    public final String createQuery() {
      return "INSERT OR ABORT INTO `schedules` (`id`,`profileId`,`minuteOfDay`,`daysOfWeekMask`,`enabled`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final ScheduleEntity entity) {
      statement.bindLong(1, entity.getId());
      statement.bindLong(2, entity.getProfileId());
      statement.bindLong(3, entity.getMinuteOfDay());
      statement.bindLong(4, entity.getDaysOfWeekMask());
      // SQLite has no boolean type, so enabled is stored as 1 or 0, and the readers below treat
      // any non-zero value as true.
      final int _tmp;
      _tmp = entity.getEnabled() ? 1 : 0;
      statement.bindLong(5, _tmp);
    }
  }

  static final class UpdateAdapter extends EntityDeletionOrUpdateAdapter<ScheduleEntity> {
    public UpdateAdapter(RoomDatabase database) {
      super(database);
    }

    @Override
    public final String createQuery() {
      // The id is both set and matched, so the update rewrites it to the same value and cannot
      // move a row to a new id.
      return "UPDATE OR ABORT `schedules` SET `id` = ?,`profileId` = ?,`minuteOfDay` = ?,`daysOfWeekMask` = ?,`enabled` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final ScheduleEntity entity) {
      statement.bindLong(1, entity.getId());
      statement.bindLong(2, entity.getProfileId());
      statement.bindLong(3, entity.getMinuteOfDay());
      statement.bindLong(4, entity.getDaysOfWeekMask());
      final int _tmp;
      _tmp = entity.getEnabled() ? 1 : 0;
      statement.bindLong(5, _tmp);
      // Parameter 6 fills the WHERE clause, while parameters 1 to 5 fill the SET list in column
      // order.
      statement.bindLong(6, entity.getId());
    }
  }

  static final class SetEnabledStatement extends SharedSQLiteStatement {
    public SetEnabledStatement(RoomDatabase database) {
      super(database);
    }

    @Override
    public final String createQuery() {
      return "UPDATE schedules SET enabled = ? WHERE id = ?";
    }
  }

  static final class DeleteStatement extends SharedSQLiteStatement {
    public DeleteStatement(RoomDatabase database) {
      super(database);
    }

    @Override
    public final String createQuery() {
      return "DELETE FROM schedules WHERE id = ?";
    }
  }

  /**
   * Runs one insert inside its own transaction. setTransactionSuccessful is reached only if
   * executeInsert returns, so any failure makes endTransaction roll the insert back.
   */
  static final class InsertCallable implements Callable<Long> {
    public final ScheduleEntity entity;

    public final ScheduleDao_Impl dao;

    public InsertCallable(ScheduleDao_Impl dao, ScheduleEntity entity) {
      this.dao = dao;
      this.entity = entity;
    }

    @Override
    public Long call() {
      final RoomDatabase database = dao.database;
      database.beginTransaction();
      try {
        final InsertAdapter adapter = dao.insertAdapter;
        final SupportSQLiteStatement statement = adapter.acquire();
        final long _result;
        try {
          adapter.bind(statement, entity);
          _result = statement.executeInsert();
        } finally {
          // The inner finally hands the statement back to the adapter even when bind or
          // executeInsert throws, before the transaction is ended.
          adapter.release(statement);
        }
        database.setTransactionSuccessful();
        return _result;
      } finally {
        database.endTransaction();
      }
    }
  }

  static final class UpdateCallable implements Callable<Unit> {
    public final ScheduleEntity entity;

    public final ScheduleDao_Impl dao;

    public UpdateCallable(ScheduleDao_Impl dao, ScheduleEntity entity) {
      this.dao = dao;
      this.entity = entity;
    }

    @Override
    public Unit call() {
      dao.database.beginTransaction();
      try {
        // handle binds the entity, runs the UPDATE and releases the statement; the count of
        // changed rows it returns is discarded.
        dao.updateAdapter.handle(entity);
        dao.database.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        dao.database.endTransaction();
      }
    }
  }

  static final class SetEnabledCallable implements Callable<Unit> {
    public final boolean enabled;

    public final long id;

    public final ScheduleDao_Impl dao;

    public SetEnabledCallable(ScheduleDao_Impl dao, boolean enabled, long id) {
      this.dao = dao;
      this.enabled = enabled;
      this.id = id;
    }

    @Override
    public Unit call() {
      // The statement is acquired and bound before the transaction opens, and the outer finally
      // hands it back to the shared statement whether or not the update throws.
      final SupportSQLiteStatement _stmt = dao.setEnabledStatement.acquire();
      final RoomDatabase database = dao.database;
      int _argIndex = 1;
      final int _tmp;
      // true becomes 1 and false becomes 0, the same encoding the adapters write.
      _tmp = enabled ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      try {
        database.beginTransaction();
        try {
          // The affected row count is ignored, so an id with no matching row passes silently.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      } finally {
        dao.setEnabledStatement.release(_stmt);
      }
    }
  }

  static final class DeleteCallable implements Callable<Unit> {
    public final long id;

    public final ScheduleDao_Impl dao;

    public DeleteCallable(ScheduleDao_Impl dao, long id) {
      this.dao = dao;
      this.id = id;
    }

    @Override
    public Unit call() {
      // Follows the same order as SetEnabledCallable: acquire and bind first, run inside a
      // transaction, and release in the outer finally.
      final SupportSQLiteStatement _stmt = dao.deleteStatement.acquire();
      final RoomDatabase database = dao.database;
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      try {
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      } finally {
        dao.deleteStatement.release(_stmt);
      }
    }
  }

  /**
   * The Flow calls this on first collection and again after each change to schedules, and each
   * call builds a new list from a fresh cursor.
   */
  static final class ObserveAllCallable implements Callable<List<ScheduleEntity>> {
    public final RoomSQLiteQuery query;

    public final ScheduleDao_Impl dao;

    public ObserveAllCallable(ScheduleDao_Impl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
    }

    // The query is reused for every emission of the flow, so it is released only here.
    @Override
    public final void finalize() {
      query.release();
    }

    @Override
    public List<ScheduleEntity> call() {
      final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
      try {
        // Column positions are looked up once by name before the loop; getColumnIndexOrThrow
        // throws if a column is absent from the result.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
        final int _cursorIndexOfMinuteOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "minuteOfDay");
        final int _cursorIndexOfDaysOfWeekMask = CursorUtil.getColumnIndexOrThrow(_cursor, "daysOfWeekMask");
        final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
        // getCount sizes the list up front, and an empty table yields an empty list rather than
        // null.
        final List<ScheduleEntity> _result = new ArrayList<ScheduleEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ScheduleEntity _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpProfileId;
          _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
          final int _tmpMinuteOfDay;
          _tmpMinuteOfDay = _cursor.getInt(_cursorIndexOfMinuteOfDay);
          final int _tmpDaysOfWeekMask;
          _tmpDaysOfWeekMask = _cursor.getInt(_cursorIndexOfDaysOfWeekMask);
          final boolean _tmpEnabled;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
          // Any non-zero stored value reads as enabled, so 1 or 2 gives true and 0 gives false.
          _tmpEnabled = _tmp != 0;
          _item = new ScheduleEntity(_tmpId,_tmpProfileId,_tmpMinuteOfDay,_tmpDaysOfWeekMask,_tmpEnabled);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Only the cursor is closed here because the Flow runs the same query again on the next
        // change.
        _cursor.close();
      }
    }
  }

  /**
   * One-shot counterpart of ObserveAllCallable with the same row mapping, except that it frees
   * both the cursor and the query when done.
   */
  static final class GetAllCallable implements Callable<List<ScheduleEntity>> {
    public final RoomSQLiteQuery query;

    public final ScheduleDao_Impl dao;

    public GetAllCallable(ScheduleDao_Impl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
    }

    @Override
    public List<ScheduleEntity> call() {
      final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
        final int _cursorIndexOfMinuteOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "minuteOfDay");
        final int _cursorIndexOfDaysOfWeekMask = CursorUtil.getColumnIndexOrThrow(_cursor, "daysOfWeekMask");
        final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
        final List<ScheduleEntity> _result = new ArrayList<ScheduleEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ScheduleEntity _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpProfileId;
          _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
          final int _tmpMinuteOfDay;
          _tmpMinuteOfDay = _cursor.getInt(_cursorIndexOfMinuteOfDay);
          final int _tmpDaysOfWeekMask;
          _tmpDaysOfWeekMask = _cursor.getInt(_cursorIndexOfDaysOfWeekMask);
          final boolean _tmpEnabled;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
          _tmpEnabled = _tmp != 0;
          _item = new ScheduleEntity(_tmpId,_tmpProfileId,_tmpMinuteOfDay,_tmpDaysOfWeekMask,_tmpEnabled);
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
        // The query is released here because it is run only once.
        query.release();
      }
    }
  }

  static final class GetByIdCallable implements Callable<ScheduleEntity> {
    public final RoomSQLiteQuery query;

    public final ScheduleDao_Impl dao;

    public GetByIdCallable(ScheduleDao_Impl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
    }

    @Override
    public ScheduleEntity call() {
      final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
        final int _cursorIndexOfMinuteOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "minuteOfDay");
        final int _cursorIndexOfDaysOfWeekMask = CursorUtil.getColumnIndexOrThrow(_cursor, "daysOfWeekMask");
        final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
        final ScheduleEntity _result;
        // moveToFirst is false when no row matches, so a missing id yields null instead of an
        // exception.
        if (_cursor.moveToFirst()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpProfileId;
          _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
          final int _tmpMinuteOfDay;
          _tmpMinuteOfDay = _cursor.getInt(_cursorIndexOfMinuteOfDay);
          final int _tmpDaysOfWeekMask;
          _tmpDaysOfWeekMask = _cursor.getInt(_cursorIndexOfDaysOfWeekMask);
          final boolean _tmpEnabled;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
          _tmpEnabled = _tmp != 0;
          _result = new ScheduleEntity(_tmpId,_tmpProfileId,_tmpMinuteOfDay,_tmpDaysOfWeekMask,_tmpEnabled);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _cursor.close();
        query.release();
      }
    }
  }
}
