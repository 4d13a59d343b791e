package io.fenvevo.core.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ProfileDao_Impl$4 extends SharedSQLiteStatement {
    public ProfileDao_Impl$4(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    // Marks the given profile active and every other one inactive.
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // (id = ?) is 1 or 0 for each row. With an unknown id, every profile ends up inactive.
        return "UPDATE profiles SET isActive = (id = ?)";
    }
}
