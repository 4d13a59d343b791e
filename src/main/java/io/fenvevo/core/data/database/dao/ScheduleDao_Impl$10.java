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
 * Reads every schedule once and maps each row to a ScheduleEntity. An empty table gives an empty
 * list.
 */
class ScheduleDao_Impl$10 implements Callable<List<ScheduleEntity>> {
  public final RoomSQLiteQuery query;

  public final ScheduleDao_Impl dao;

  public ScheduleDao_Impl$10(ScheduleDao_Impl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<ScheduleEntity> call() {
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // Columns are looked up by name, so the mapping does not depend on the column order of
      // SELECT *.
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
        // Any non-zero value counts as enabled, which covers the 1 written by the insert, update
        // and setEnabled paths.
        _tmpEnabled = _tmp != 0;
        _item = new ScheduleEntity(_tmpId,_tmpProfileId,_tmpMinuteOfDay,_tmpDaysOfWeekMask,_tmpEnabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      query.release();
    }
  }
}
