package io.fenvevo.core.data.database.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import io.fenvevo.core.data.database.FenveVoDatabase_Impl;

import kotlin.coroutines.Continuation;

/**
 * Each call builds a fresh query, so calls on this DAO share no mutable state apart from the
 * database.
 */
public final class AppDao_Impl implements AppDao {
    public final FenveVoDatabase_Impl database;

    public AppDao_Impl(final FenveVoDatabase_Impl database) {
        this.database = database;
    }

    @Override
    public final Object count(final Continuation continuation) {
        // Zero bind arguments, matching the query, which has no ? placeholders.
        final RoomSQLiteQuery _rawQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM apps", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final AppDao_Impl$1 _callable = new AppDao_Impl$1(this, _rawQuery);
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, _callable, continuation);
    }
}
