package io.fenvevo.core.data.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.fenvevo.core.data.database.entity.ScheduleEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Backs observeAll. Each call reruns the same ordered query and builds a new list.
 */
class ScheduleDao_Impl$9 implements Callable<List<ScheduleEntity>> {
  public final RoomSQLiteQuery query;

  public final ScheduleDao_Impl dao;

  public ScheduleDao_Impl$9(ScheduleDao_Impl dao, RoomSQLiteQuery query) {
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
    // Unlike the one-shot readers, this does not release the query in finally, because later calls
    // use it again.
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // Columns are looked up by name, as in the other readers.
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
        // Non-zero is read as enabled.
        _tmpEnabled = _tmp != 0;
        _item = new ScheduleEntity(_tmpId,_tmpProfileId,_tmpMinuteOfDay,_tmpDaysOfWeekMask,_tmpEnabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
