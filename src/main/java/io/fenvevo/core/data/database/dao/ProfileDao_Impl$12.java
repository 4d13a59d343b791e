package io.fenvevo.core.data.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * One-shot read of the active profile id for activeId.
 */
class ProfileDao_Impl$12 implements Callable<Long> {
    public final RoomSQLiteQuery query;
    public final ProfileDao_Impl dao;

    public ProfileDao_Impl$12(ProfileDao_Impl profileDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = profileDao_Impl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public Long call() {
        Long activeId;
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Gives null when no profile is active or when the id column is NULL.
            if (!cursor.moveToFirst() || cursor.isNull(0)) {
                activeId = null;
            } else {
                activeId = Long.valueOf(cursor.getLong(0));
            }
            return activeId;
        } finally {
            cursor.close();
            // This callable runs only once, so the query is dealt with here rather than kept until
            // finalize.
            this.query.release();
        }
    }
}
