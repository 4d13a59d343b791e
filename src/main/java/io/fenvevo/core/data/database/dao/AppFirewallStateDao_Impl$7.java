package io.fenvevo.core.data.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.fenvevo.core.data.database.FenveVoDatabase_Impl;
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
        final FenveVoDatabase_Impl database = this.dao.database;
        final RoomSQLiteQuery query = this.query;
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            final int b = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            final int b2 = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            final int b3 = CursorUtil.getColumnIndexOrThrow(cursor, "allowedWifi");
            final int b4 = CursorUtil.getColumnIndexOrThrow(cursor, "allowedMobile");
            final int b5 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            AppFirewallStateEntity appFirewallStateEntity;
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                appFirewallStateEntity = new AppFirewallStateEntity(cursor.getLong(b), cursor.getString(b2), cursor.getInt(b3) != 0, cursor.getInt(b4) != 0, cursor.getLong(b5));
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
