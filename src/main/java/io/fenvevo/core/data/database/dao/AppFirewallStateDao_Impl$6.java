package io.fenvevo.core.data.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.fenvevo.core.data.database.entity.AppFirewallStateEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Row mapper for the observed flow; it runs once per emission against the same query.
 */
class AppFirewallStateDao_Impl$6 implements Callable {
    public final AppFirewallStateDao_Impl dao;
    public final RoomSQLiteQuery query;

    public AppFirewallStateDao_Impl$6(final AppFirewallStateDao_Impl dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        final Cursor cursor = DBUtil.query(this.dao.database, query, false, null);
        try {
            // Column indexes are resolved by name on each run, so the column order of SELECT *
            // does not matter.
            final int profileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            final int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            final int allowedWifiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allowedWifi");
            final int allowedMobileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allowedMobile");
            final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            // A profile with no rows yields an empty list, never null.
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(new AppFirewallStateEntity(cursor.getLong(profileIdIndex), cursor.getString(packageNameIndex), cursor.getInt(allowedWifiIndex) != 0, cursor.getInt(allowedMobileIndex) != 0, cursor.getLong(updatedAtIndex)));
            }
            return list;
        } finally {
            // Only the cursor is closed here, because the query must stay usable for the next
            // emission.
            cursor.close();
        }
    }

    // The query is reused on every emission of the flow, so it is released only on collection
    @Override
    public final void finalize() {
        query.release();
    }
}
