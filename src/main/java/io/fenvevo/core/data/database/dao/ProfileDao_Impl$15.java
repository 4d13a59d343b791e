package io.fenvevo.core.data.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Reads one profile's name for nameOf.
 */
class ProfileDao_Impl$15 implements Callable<String> {
    public final RoomSQLiteQuery query;
    public final ProfileDao_Impl dao;

    public ProfileDao_Impl$15(ProfileDao_Impl profileDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = profileDao_Impl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public String call() {
        String name;
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Null covers both an id with no row and a row whose name is NULL. Callers cannot tell
            // these two cases apart.
            if (!cursor.moveToFirst() || cursor.isNull(0)) {
                name = null;
            } else {
                name = cursor.getString(0);
            }
            return name;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
