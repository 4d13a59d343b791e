package io.fenvevo.core.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ScheduleDao_Impl$4 extends SharedSQLiteStatement {
  public ScheduleDao_Impl$4(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // An id with no row removes nothing and is not an error.
    return "DELETE FROM schedules WHERE id = ?";
  }
}
