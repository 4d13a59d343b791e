package io.fenvevo.core.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ProfileDao_Impl$3 extends SharedSQLiteStatement {
    public ProfileDao_Impl$3(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // An unknown id deletes nothing and raises no error. Deleting the active profile leaves no
        // profile active.
        return "DELETE FROM profiles WHERE id = ?";
    }
}
