package io.fenvevo.core.data.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Reads the active profile id for observeActiveId.
 */
class ProfileDao_Impl$11 implements Callable<Long> {
    public final RoomSQLiteQuery query;
    public final ProfileDao_Impl dao;

    public ProfileDao_Impl$11(ProfileDao_Impl profileDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = profileDao_Impl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public Long call() {
        Long activeId;
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Both an empty result and a NULL id give null, so collectors see null whenever no
            // profile is active.
            if (!cursor.moveToFirst() || cursor.isNull(0)) {
                activeId = null;
            } else {
                activeId = Long.valueOf(cursor.getLong(0));
            }
            return activeId;
        } finally {
            cursor.close();
        }
    }

    /**
     * The flow re-runs this same query after every change to profiles, so the query is kept for as
     * long as this callable lives.
     */
    @Override // java.lang.Object
    public void finalize() {
        this.query.release();
    }
}
