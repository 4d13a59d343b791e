package io.fenvevo.core.data.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.fenvevo.core.data.database.entity.ProfileEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every profile row for observeAll, the active one first, then by createdAt and id.
 */
class ProfileDao_Impl$9 implements Callable<List<ProfileEntity>> {
    public final RoomSQLiteQuery query;
    public final ProfileDao_Impl dao;

    public ProfileDao_Impl$9(ProfileDao_Impl profileDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = profileDao_Impl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public List<ProfileEntity> call() {
        List<ProfileEntity> list;
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int isActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            // The list is sized from the row count. An empty table gives an empty list, never
            // null.
            list = new ArrayList<>(cursor.getCount());
            // moveToNext starts from before the first row, so each row is visited once.
            while (cursor.moveToNext()) {
                list.add(new ProfileEntity(cursor.getLong(idIndex), cursor.getString(nameIndex), cursor.getInt(isActiveIndex) != 0, cursor.getLong(createdAtIndex)));
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    /**
     * The flow re-runs this same query after every change to profiles, so the query is held for
     * the whole life of this callable.
     */
    @Override // java.lang.Object
    public void finalize() {
        this.query.release();
    }
}
