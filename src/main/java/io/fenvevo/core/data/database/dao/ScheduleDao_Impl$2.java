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
  public final String createQuery() {
    // The id is bound twice from the same entity, once as the new value and once in WHERE. So this
    // never changes a row's id, and an id with no row updates nothing.
    return "UPDATE OR ABORT `schedules` SET `id` = ?,`profileId` = ?,`minuteOfDay` = ?,`daysOfWeekMask` = ?,`enabled` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final ScheduleEntity entity) {
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getProfileId());
    statement.bindLong(3, entity.getMinuteOfDay());
    statement.bindLong(4, entity.getDaysOfWeekMask());
    final int _tmp;
    _tmp = entity.getEnabled() ? 1 : 0;
    statement.bindLong(5, _tmp);
    // Position 6 is the id in the WHERE clause.
    statement.bindLong(6, entity.getId());
  }
}
