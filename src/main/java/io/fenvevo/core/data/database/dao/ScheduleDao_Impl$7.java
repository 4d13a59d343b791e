package io.fenvevo.core.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class ScheduleDao_Impl$7 implements Callable<Unit> {
  public final boolean enabled;

  public final long id;

  public final ScheduleDao_Impl dao;

  public ScheduleDao_Impl$7(ScheduleDao_Impl dao, boolean enabled, long id) {
    this.dao = dao;
    this.enabled = enabled;
    this.id = id;
  }

  @Override
  public Unit call() {
    // Values are bound before the transaction begins. The outer finally still hands the statement
    // back if beginTransaction itself throws.
    final SupportSQLiteStatement _stmt = dao.setEnabledStatement.acquire();
    final RoomDatabase database = dao.database;
    int _argIndex = 1;
    final int _tmp;
    // true is bound as 1 and false as 0, matching the other writers.
    _tmp = enabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        database.endTransaction();
      }
    } finally {
      dao.setEnabledStatement.release(_stmt);
    }
  }
}
