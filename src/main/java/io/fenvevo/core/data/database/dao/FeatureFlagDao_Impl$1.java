package io.fenvevo.core.data.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class FeatureFlagDao_Impl$1 implements Callable {
    public final FeatureFlagDao_Impl dao;
    public final RoomSQLiteQuery query;

    public FeatureFlagDao_Impl$1(FeatureFlagDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, query, false, null);
        try {
            // COUNT(*) always yields one row, so the fallback 0 only covers a cursor with no rows.
            // An empty table reaches the first branch with a count of 0.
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
