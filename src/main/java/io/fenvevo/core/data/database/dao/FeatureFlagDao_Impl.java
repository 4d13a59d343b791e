/*
 * Counts the rows in feature_flags with a one-shot query that Room runs for the calling coroutine
 * and cancels along with it. count builds a fresh query on each call, and CountCallable reads the
 * single result, then closes the cursor and releases the query.
 */
package io.fenvevo.core.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import io.fenvevo.core.data.database.FenveVoDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class FeatureFlagDao_Impl implements FeatureFlagDao {
    public final FenveVoDatabase_Impl database;

    public FeatureFlagDao_Impl(FenveVoDatabase_Impl database) {
        this.database = database;
    }

    @Override
    public final Object count(Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM feature_flags", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new CountCallable(this, query), continuation);
    }

    static final class CountCallable implements Callable {
        public final FeatureFlagDao_Impl dao;
        public final RoomSQLiteQuery query;

        public CountCallable(FeatureFlagDao_Impl dao, RoomSQLiteQuery query) {
            this.dao = dao;
            this.query = query;
        }

        @Override // java.util.concurrent.Callable
        public final Object call() {
            Cursor cursor = DBUtil.query(this.dao.database, query, false, null);
            try {
                // COUNT(*) returns one row even for an empty table, which gives 0 here. The
                // fallback 0 covers a cursor that has no row at all.
                if (cursor.moveToFirst()) {
                    return Integer.valueOf(cursor.getInt(0));
                }
                return 0;
            } finally {
                cursor.close();
                query.release();
            }
        }
    }
}
