package io.fenvevo.core.data.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.fenvevo.core.data.database.entity.AppFirewallStateEntity;

import java.util.concurrent.Callable;

/**
 * One-shot lookup for get. The query serves a single call, so the finally handles it along with
 * the cursor.
 */
class AppFirewallStateDao_Impl$7 implements Callable {
    public final AppFirewallStateDao_Impl dao;
    public final RoomSQLiteQuery query;

    public AppFirewallStateDao_Impl$7(final AppFirewallStateDao_Impl dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        final Cursor cursor = DBUtil.query(this.dao.database, query, false, null);
        try {
            final int profileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            final int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            final int allowedWifiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allowedWifi");
            final int allowedMobileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allowedMobile");
            final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            AppFirewallStateEntity appFirewallStateEntity;
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                appFirewallStateEntity = new AppFirewallStateEntity(cursor.getLong(profileIdIndex), cursor.getString(packageNameIndex), cursor.getInt(allowedWifiIndex) != 0, cursor.getInt(allowedMobileIndex) != 0, cursor.getLong(updatedAtIndex));
            } else {
                // When no row exists for this profile and package the result is null, and callers
                // must handle that.
                appFirewallStateEntity = null;
            }
            return appFirewallStateEntity;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
