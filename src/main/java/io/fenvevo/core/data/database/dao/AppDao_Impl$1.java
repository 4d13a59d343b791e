package io.fenvevo.core.data.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Runs the count query built in AppDao_Impl.count and returns the number of rows as an Integer.
 */
class AppDao_Impl$1 implements Callable {
    public final AppDao_Impl dao;
    public final RoomSQLiteQuery query;

    public AppDao_Impl$1(final AppDao_Impl dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        final Cursor cursor = DBUtil.query(this.dao.database, query, false, null);
        try {
            // COUNT(*) yields one row even on an empty table; the zero fallback covers only a
            // cursor with no rows.
            return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
        } finally {
            // Closing in finally keeps the cursor from leaking when reading the column throws.
            cursor.close();
            query.release();
        }
    }
}
