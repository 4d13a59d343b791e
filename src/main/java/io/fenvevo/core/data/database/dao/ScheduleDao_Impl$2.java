package io.fenvevo.core.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.fenvevo.core.data.database.entity.ScheduleEntity;

class ScheduleDao_Impl$2 extends EntityDeletionOrUpdateAdapter<ScheduleEntity> {
  public ScheduleDao_Impl$2(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String b() {
    // The id is bound twice from the same entity, once as the new value and once in WHERE. So this
    // never changes a row's id, and an id with no row updates nothing.
    return "UPDATE OR ABORT `schedules` SET `id` = ?,`profileId` = ?,`minuteOfDay` = ?,`daysOfWeekMask` = ?,`enabled` = ? WHERE `id` = ?";
  }

  @Override
  public final void d(final SupportSQLiteStatement statement, final ScheduleEntity entity) {
    statement.L(entity.getId(), 1);
    statement.L(entity.getProfileId(), 2);
    statement.L(entity.getMinuteOfDay(), 3);
    statement.L(entity.getDaysOfWeekMask(), 4);
    final int _tmp;
    _tmp = entity.getEnabled() ? 1 : 0;
    statement.L(_tmp, 5);
    // Position 6 is the id in the WHERE clause.
    statement.L(entity.getId(), 6);
  }
}
