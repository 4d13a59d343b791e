/*
 * Counts the rows in the settings table through a suspend call. count acquires a COUNT(*) query
 * and runs CountCallable via CoroutinesRoom.execute outside a transaction; the callable reads the
 * first column of the result row, then frees the cursor and the query.
 */
package io.fenvevo.core.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import io.fenvevo.core.data.database.FenveVoDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class SettingsDao_Impl
  implements SettingsDao
{
  public final FenveVoDatabase_Impl database;

  public SettingsDao_Impl(FenveVoDatabase_Impl database) {
    this.database = database;
  }

  @Override
  public Object count(Continuation<? super Integer> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM settings", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new CountCallable(this, _statement), $completion);
  }

  static final class CountCallable implements Callable<Integer> {
    public final RoomSQLiteQuery query;

    public final SettingsDao_Impl dao;

    public CountCallable(SettingsDao_Impl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
    }

    @Override
    public Integer call() {
      final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
      try {
        final Integer _result;
        // COUNT(*) returns one row even for an empty table, so the 0 fallback applies only when
        // the cursor has no rows at all.
        if (_cursor.moveToFirst()) {
          final int _tmp;
          _tmp = _cursor.getInt(0);
          _result = _tmp;
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _cursor.close();
        // The query is single-use, so it is released right after the cursor closes.
        query.release();
      }
    }
  }
}
