package io.fenvevo.core.data.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.fenvevo.core.data.database.entity.ProfileEntity;

import java.util.concurrent.Callable;

/**
 * One-shot read of the first profile (the active one, else the earliest by createdAt and then by
 * id) for firstProfile.
 */
class ProfileDao_Impl$14 implements Callable<ProfileEntity> {
    public final RoomSQLiteQuery query;
    public final ProfileDao_Impl dao;

    public ProfileDao_Impl$14(ProfileDao_Impl profileDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = profileDao_Impl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public ProfileEntity call() {
        ProfileEntity profileEntity;
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int isActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            // Only the first row is read. LIMIT 1 already caps the result, and an empty table
            // gives null.
            if (cursor.moveToFirst()) {
                // Any non-zero isActive maps to true.
                profileEntity = new ProfileEntity(cursor.getLong(idIndex), cursor.getString(nameIndex), cursor.getInt(isActiveIndex) != 0, cursor.getLong(createdAtIndex));
            } else {
                profileEntity = null;
            }
            return profileEntity;
        } finally {
            cursor.close();
            // This runs even when mapping throws, so the cursor and the query are both handled on
            // every path.
            this.query.release();
        }
    }
}
