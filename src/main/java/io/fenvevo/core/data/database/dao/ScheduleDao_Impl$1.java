package io.fenvevo.core.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.fenvevo.core.data.database.entity.ScheduleEntity;

class ScheduleDao_Impl$1 extends EntityInsertionAdapter<ScheduleEntity> {
  public ScheduleDao_Impl$1(RoomDatabase database) {
    super(database);
  }

  // An id of 0 is turned into NULL so that SQLite assigns a new row id.
  @Override
  public final String b() {
    // With OR ABORT, an insert that reuses an existing non-zero id fails instead of replacing the
    // row.
    return "INSERT OR ABORT INTO `schedules` (`id`,`profileId`,`minuteOfDay`,`daysOfWeekMask`,`enabled`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public final void d(final SupportSQLiteStatement statement, final ScheduleEntity entity) {
    // Positions 1 to 5 follow the column list in the SQL, and enabled is written as 1 or 0.
    statement.L(entity.getId(), 1);
    statement.L(entity.getProfileId(), 2);
    statement.L(entity.getMinuteOfDay(), 3);
    statement.L(entity.getDaysOfWeekMask(), 4);
    final int _tmp;
    _tmp = entity.getEnabled() ? 1 : 0;
    statement.L(_tmp, 5);
  }
}
