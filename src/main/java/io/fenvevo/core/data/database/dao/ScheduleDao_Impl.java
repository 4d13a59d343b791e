package io.fenvevo.core.data.database.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import io.fenvevo.core.data.database.FenveVoDatabase_Impl;
import io.fenvevo.core.data.database.entity.ScheduleEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * DAO for the schedules table. Each operation builds a Callable object and passes it, with the
 * database and the coroutine continuation, to CoroutinesRoom.
 */
public final class ScheduleDao_Impl
  implements ScheduleDao
{
  public final FenveVoDatabase_Impl database;

  public final ScheduleDao_Impl$1 insertAdapter;
  public final EntityDeletionOrUpdateAdapter<ScheduleEntity> updateAdapter;
  public final SharedSQLiteStatement setEnabledStatement;
  public final SharedSQLiteStatement deleteStatement;

  /**
   * The four statements are built once per DAO and shared by every call, so the write callables
   * must hand them back after each use.
   */
  public ScheduleDao_Impl(FenveVoDatabase_Impl database) {
    this.database = database;
    this.insertAdapter = new ScheduleDao_Impl$1(database);
    this.updateAdapter = new ScheduleDao_Impl$2(database);
    this.setEnabledStatement = new ScheduleDao_Impl$3(database);
    this.deleteStatement = new ScheduleDao_Impl$4(database);
  }

  @Override
  public Object insert(
      final ScheduleEntity entity, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(
      this.database, true, new ScheduleDao_Impl$5(this, entity), $completion);
  }

  @Override
  public Object update(final ScheduleEntity entity, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(
      this.database, true, new ScheduleDao_Impl$6(this, entity), $completion);
  }

  @Override
  public Object setEnabled(final long id, final boolean enabled,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(
      this.database, true, new ScheduleDao_Impl$7(this, enabled, id), $completion);
  }

  @Override
  public Object delete(final long id, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(
      this.database, true, new ScheduleDao_Impl$8(this, id), $completion);
  }

  @Override
  public Flow<List<ScheduleEntity>> observeAll() {
    // Rows are sorted by minuteOfDay and then by id, so two schedules at the same minute keep a
    // stable order. For example, ids 3 and 7 at minute 480 always list 3 first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM schedules ORDER BY minuteOfDay ASC, id ASC", 0);
    // The query object goes to the callable, which keeps it for the callable's whole life instead
    // of releasing it after one read.
    return CoroutinesRoom.createFlow(
      this.database, false, new String[] {"schedules"}, new ScheduleDao_Impl$9(this, _statement));
  }

  @Override
  public Object getAll(Continuation<? super List<ScheduleEntity>> $completion) {
    // There is no ORDER BY here, so the row order is whatever SQLite returns and may differ from
    // observeAll.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM schedules", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new ScheduleDao_Impl$10(this, _statement), $completion);
  }

  @Override
  public Object getById(final long id, Continuation<? super ScheduleEntity> $completion) {
    // The query has one placeholder and LIMIT 1, so at most one row is read. The result is null
    // when the id has no row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM schedules WHERE id = ? LIMIT 1", 1);
    int _argIndex = 1;
    // Bind positions start at 1, not 0.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new ScheduleDao_Impl$11(this, _statement), $completion);
  }
}
