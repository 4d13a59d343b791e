package io.fenvevo.core.data.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class SettingsDao_Impl$1 implements Callable<Integer> {
  public final RoomSQLiteQuery query;

  public final SettingsDao_Impl dao;

  public SettingsDao_Impl$1(SettingsDao_Impl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public Integer call() {
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      final Integer _result;
      // COUNT(*) gives exactly one row. The else branch returning 0 is reached only if the cursor
      // comes back empty.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        // Column 0 is the count, since the query selects nothing else.
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      query.release();
    }
  }
}
