package io.fenvevo.core.data.database.dao;

import io.fenvevo.core.data.database.entity.ScheduleEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Updates one schedule inside a transaction. If the update throws, endTransaction runs without the
 * success mark and the change is rolled back.
 */
class ScheduleDao_Impl$6 implements Callable<Unit> {
  public final ScheduleEntity entity;

  public final ScheduleDao_Impl dao;

  public ScheduleDao_Impl$6(ScheduleDao_Impl dao, ScheduleEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public Unit call() {
    dao.database.beginTransaction();
    try {
      dao.updateAdapter.handle(entity);
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
