package io.fenvevo.core.data.database.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import io.fenvevo.core.data.database.FenveVoDatabase_Impl;

import kotlin.coroutines.Continuation;

/**
 * DAO over the settings table. It exposes only a row count.
 */
public final class SettingsDao_Impl
  implements SettingsDao
{
  public final FenveVoDatabase_Impl database;

  public SettingsDao_Impl(FenveVoDatabase_Impl database) {
    this.database = database;
  }

  @Override
  public Object count(Continuation<? super Integer> $completion) {
    // COUNT(*) always returns one row, so an empty table gives 0 rather than no result.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM settings", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new SettingsDao_Impl$1(this, _statement), $completion);
  }
}
