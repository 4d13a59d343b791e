package io.fenvevo.core.data.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.fenvevo.core.data.database.entity.ProfileEntity;

import java.util.concurrent.Callable;

/**
 * Maps the single active profile for observeActive, or null when no row has isActive = 1.
 */
class ProfileDao_Impl$10 implements Callable<ProfileEntity> {
    public final RoomSQLiteQuery query;
    public final ProfileDao_Impl dao;

    public ProfileDao_Impl$10(ProfileDao_Impl profileDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = profileDao_Impl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public ProfileEntity call() {
        ProfileEntity profileEntity;
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Columns are looked up by name because SELECT * does not fix the column order.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int isActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            if (cursor.moveToFirst()) {
                // Any non-zero isActive reads as true, which matches the 1 or 0 written on insert.
                profileEntity = new ProfileEntity(cursor.getLong(idIndex), cursor.getString(nameIndex), cursor.getInt(isActiveIndex) != 0, cursor.getLong(createdAtIndex));
            } else {
                profileEntity = null;
            }
            return profileEntity;
        } finally {
            cursor.close();
        }
    }

    // The query is re-run on every change, so it is only released once this callable is collected.
    @Override // java.lang.Object
    public void finalize() {
        this.query.release();
    }
}
