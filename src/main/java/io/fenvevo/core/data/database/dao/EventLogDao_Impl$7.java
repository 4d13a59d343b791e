package io.fenvevo.core.data.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.fenvevo.core.data.database.entity.EventLogEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reader behind the observeRecent flow. It runs again on every emission with the same query
 * object.
 */
class EventLogDao_Impl$7 implements Callable {
    public final EventLogDao_Impl dao;
    public final RoomSQLiteQuery query;

    public EventLogDao_Impl$7(EventLogDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Column indexes are resolved once, before the loop, rather than per row.
            int columnIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOfTimestampMs = CursorUtil.getColumnIndexOrThrow(cursor, "timestampMs");
            int columnIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            int columnIndexOfDetail = CursorUtil.getColumnIndexOrThrow(cursor, "detail");
            // Rows are added in cursor order, so the list keeps the SQL's newest-first order. An
            // empty table gives an empty list, never null.
            ArrayList rows = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only packageName is read with a NULL check, matching the insert side.
                rows.add(new EventLogEntity(cursor.getLong(columnIndexOfId), cursor.getLong(columnIndexOfTimestampMs), cursor.getString(columnIndexOfType), cursor.isNull(columnIndexOfPackageName) ? null : cursor.getString(columnIndexOfPackageName), cursor.getString(columnIndexOfDetail)));
            }
            return rows;
        } finally {
            // Only the cursor is closed here, and the query stays open for the next emission.
            cursor.close();
        }
    }

    // The query is reused on every emission of the flow, so it is released only when this callable is collected.
    @Override // java.lang.Object
    public final void finalize() {
        query.release();
    }
}
