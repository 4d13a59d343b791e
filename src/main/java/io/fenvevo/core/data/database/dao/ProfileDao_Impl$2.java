package io.fenvevo.core.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ProfileDao_Impl$2 extends SharedSQLiteStatement {
    public ProfileDao_Impl$2(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // The first placeholder is the new name and the second is the id. An unknown id updates
        // nothing.
        return "UPDATE profiles SET name = ? WHERE id = ?";
    }
}
