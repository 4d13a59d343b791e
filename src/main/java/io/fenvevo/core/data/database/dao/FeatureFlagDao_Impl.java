package io.fenvevo.core.data.database.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import io.fenvevo.core.data.database.FenveVoDatabase_Impl;

import kotlin.coroutines.Continuation;

public final class FeatureFlagDao_Impl implements FeatureFlagDao {
    public final FenveVoDatabase_Impl database;

    public FeatureFlagDao_Impl(FenveVoDatabase_Impl database) {
        this.database = database;
    }

    @Override
    public final Object count(Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM feature_flags", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new FeatureFlagDao_Impl$1(this, query), continuation);
    }
}
