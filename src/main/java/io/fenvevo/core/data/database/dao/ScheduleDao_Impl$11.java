package io.fenvevo.core.data.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.fenvevo.core.data.database.entity.ScheduleEntity;

import java.util.concurrent.Callable;

/**
 * Reads the schedule with one id. It returns null rather than throwing when no row matches, so
 * callers must handle that case.
 */
class ScheduleDao_Impl$11 implements Callable<ScheduleEntity> {
  public final RoomSQLiteQuery query;

  public final ScheduleDao_Impl dao;

  public ScheduleDao_Impl$11(ScheduleDao_Impl dao, RoomSQLiteQuery query) {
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
      // False here means no row has this id.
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
        // Non-zero is read as enabled, the same as in the list readers.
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
