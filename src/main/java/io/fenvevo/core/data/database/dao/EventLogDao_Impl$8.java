package io.fenvevo.core.data.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.fenvevo.core.data.database.entity.EventLogEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * One-shot reader behind getAll. Unlike the flow reader, it runs its query once, so its finally
 * block handles the query as well as the cursor.
 */
class EventLogDao_Impl$8 implements Callable {

    public final EventLogDao_Impl dao;

    public EventLogDao_Impl$8(EventLogDao_Impl eventLogDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = eventLogDao_Impl;
        this.query = roomSQLiteQuery;
    }
    public final RoomSQLiteQuery query;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursor = DBUtil.query(dao.database, this.query, false, null);
        try {
            int columnIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOfTimestampMs = CursorUtil.getColumnIndexOrThrow(cursor, "timestampMs");
            int columnIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            int columnIndexOfDetail = CursorUtil.getColumnIndexOrThrow(cursor, "detail");
            // An empty table gives an empty list, not null. Rows keep the newest-first SQL order.
            ArrayList rows = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(columnIndexOfId);
                long timestampMs = cursor.getLong(columnIndexOfTimestampMs);
                String type = cursor.getString(columnIndexOfType);
                // packageName is the only column checked for NULL before reading.
                String packageName = cursor.isNull(columnIndexOfPackageName) ? null : cursor.getString(columnIndexOfPackageName);
                String detail = cursor.getString(columnIndexOfDetail);
                rows.add(new EventLogEntity(id, timestampMs, type, packageName, detail));
            }
            return rows;
        } finally {
            cursor.close();
            // This comes after cursor.close() so the query outlives the cursor, and it still runs
            // if mapping a row throws.
            this.query.release();
        }
    }
}
