package io.fenvevo.core.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.fenvevo.core.data.database.entity.ScheduleEntity;

import java.util.concurrent.Callable;

/**
 * Inserts one schedule inside a transaction and returns the Long computed from the statement.
 */
class ScheduleDao_Impl$5 implements Callable<Long> {
  public final ScheduleEntity entity;

  public final ScheduleDao_Impl dao;

  public ScheduleDao_Impl$5(ScheduleDao_Impl dao, ScheduleEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public Long call() {
    final RoomDatabase database = dao.database;
    database.beginTransaction();
    try {
      final ScheduleDao_Impl$1 adapter = dao.insertAdapter;
      final SupportSQLiteStatement statement = adapter.acquire();
      final long _result;
      try {
        adapter.bind(statement, entity);
        _result = statement.executeInsert();
      } finally {
        // The shared statement is handed back even if binding or running it throws.
        adapter.release(statement);
      }
      // The transaction is marked successful only after the insert has run. If anything throws
      // first, endTransaction rolls the insert back.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }
}
