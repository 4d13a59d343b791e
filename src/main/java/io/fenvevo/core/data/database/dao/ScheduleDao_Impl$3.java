package io.fenvevo.core.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ScheduleDao_Impl$3 extends SharedSQLiteStatement {
  public ScheduleDao_Impl$3(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // Changes only the enabled flag. An unknown id changes no row.
    return "UPDATE schedules SET enabled = ? WHERE id = ?";
  }
}
