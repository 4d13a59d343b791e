package io.fenvevo.core.data.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * One-shot row count for count().
 */
class ProfileDao_Impl$13 implements Callable<Integer> {
    public final RoomSQLiteQuery query;
    public final ProfileDao_Impl dao;

    public ProfileDao_Impl$13(ProfileDao_Impl profileDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = profileDao_Impl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public Integer call() {
        Integer count;
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // COUNT(*) without GROUP BY always yields one row. The 0 fallback covers only an empty
            // cursor.
            if (cursor.moveToFirst()) {
                count = Integer.valueOf(cursor.getInt(0));
            } else {
                count = 0;
            }
            return count;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
