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
  public final String createQuery() {
    // With OR ABORT, an insert that reuses an existing non-zero id fails instead of replacing the
    // row.
    return "INSERT OR ABORT INTO `schedules` (`id`,`profileId`,`minuteOfDay`,`daysOfWeekMask`,`enabled`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final ScheduleEntity entity) {
    // Positions 1 to 5 follow the column list in the SQL, and enabled is written as 1 or 0.
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getProfileId());
    statement.bindLong(3, entity.getMinuteOfDay());
    statement.bindLong(4, entity.getDaysOfWeekMask());
    final int _tmp;
    _tmp = entity.getEnabled() ? 1 : 0;
    statement.bindLong(5, _tmp);
  }
}
