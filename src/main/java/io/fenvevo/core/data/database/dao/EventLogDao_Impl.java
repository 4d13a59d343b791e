package io.fenvevo.core.data.database.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import io.fenvevo.core.data.database.FenveVoDatabase_Impl;
import io.fenvevo.core.data.database.entity.EventLogEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventLogDao_Impl implements EventLogDao {
  public final FenveVoDatabase_Impl database;

  public final EntityInsertionAdapter<EventLogEntity> insertionAdapter;

  public final SharedSQLiteStatement clearStatement;

  public final SharedSQLiteStatement trimStatement;

  public EventLogDao_Impl(final FenveVoDatabase_Impl database) {
    this.database = database;
    this.insertionAdapter = new EventLogDao_Impl$1(database);
    this.clearStatement = new EventLogDao_Impl$2(database);
    this.trimStatement = new EventLogDao_Impl$3(database);
  }

  @Override
  public final Object insert(final EventLogEntity event, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new EventLogDao_Impl$4(this, event), $completion);
  }

  @Override
  public final Object clear(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new EventLogDao_Impl$5(this), $completion);
  }

  // keepCount goes straight into the SQL LIMIT. Zero deletes every row, and in SQLite a negative
  // LIMIT means no limit, so a negative count deletes nothing.
  @Override
  public final Object trimToMostRecent(final int keepCount, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new EventLogDao_Impl$6(this, keepCount), $completion);
  }

  @Override
  public final Object getAll(final Continuation<? super List<EventLogEntity>> $completion) {
    // This uses the same ordering as the trim statement, so after trimToMostRecent(n) the
    // remaining rows are exactly the first n rows this would list.
    final String _sql = "SELECT * FROM event_log ORDER BY timestampMs DESC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new EventLogDao_Impl$8(this, _statement), $completion);
  }

  @Override
  public final Flow<List<EventLogEntity>> observeRecent(final int limit) {
    // The id tiebreak keeps the order stable when several events share one millisecond.
    final String _sql = "SELECT * FROM event_log ORDER BY timestampMs DESC, id DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    return CoroutinesRoom.createFlow(database, false, new String[] {"event_log"}, new EventLogDao_Impl$7(this, _statement));
  }
}
