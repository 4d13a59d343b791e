/*
 * Counts the rows of the apps table as a suspend call: count builds the query and hands
 * CountCallable to Room's coroutine runner, which runs it and resumes the continuation with an
 * Integer.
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

public final class AppDao_Impl implements AppDao {
    public final FenveVoDatabase_Impl database;

    public AppDao_Impl(final FenveVoDatabase_Impl database) {
        this.database = database;
    }

    @Override
    public final Object count(final Continuation continuation) {
        final RoomSQLiteQuery _rawQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM apps", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final CountCallable _callable = new CountCallable(this, _rawQuery);
        // The false flag marks a non-transactional read; the signal lets a cancelled coroutine
        // abort the running query.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, _callable, continuation);
    }

    static final class CountCallable implements Callable {
        public final AppDao_Impl dao;
        public final RoomSQLiteQuery query;

        public CountCallable(final AppDao_Impl dao, final RoomSQLiteQuery query) {
            this.dao = dao;
            this.query = query;
        }

        @Override
        public final Object call() {
            final Cursor cursor = DBUtil.query(this.dao.database, query, false, null);
            try {
                // COUNT(*) without GROUP BY yields one row, so the zero branch only guards an
                // empty cursor.
                return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
            } finally {
                cursor.close();
                // The pooled query goes back to the pool after the cursor closes and must not be
                // used again.
                query.release();
            }
        }
    }
}
