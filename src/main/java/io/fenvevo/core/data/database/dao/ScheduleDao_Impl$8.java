package io.fenvevo.core.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes the schedule with one id inside a transaction.
 */
class ScheduleDao_Impl$8 implements Callable<Unit> {
  public final long id;

  public final ScheduleDao_Impl dao;

  public ScheduleDao_Impl$8(ScheduleDao_Impl dao, long id) {
    this.dao = dao;
    this.id = id;
  }

  @Override
  public Unit call() {
    final SupportSQLiteStatement _stmt = dao.deleteStatement.acquire();
    final RoomDatabase database = dao.database;
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    // The inner finally ends the transaction first. The outer finally then hands the shared
    // statement back, whatever was thrown.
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
      dao.deleteStatement.release(_stmt);
    }
  }
}
