package io.fenvevo.core.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.fenvevo.core.data.database.entity.ProfileEntity;

class ProfileDao_Impl$1 extends EntityInsertionAdapter<ProfileEntity> {
    public ProfileDao_Impl$1(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter, androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new id. Any other id is
        // inserted as given, and a duplicate aborts the insert.
        return "INSERT OR ABORT INTO `profiles` (`id`,`name`,`isActive`,`createdAt`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ProfileEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        // isActive is stored as 1 or 0 to match the isActive = 1 filters in the reads.
        statement.bindLong(3, entity.isActive() ? 1L : 0L);
        statement.bindLong(4, entity.getCreatedAt());
    }
}
