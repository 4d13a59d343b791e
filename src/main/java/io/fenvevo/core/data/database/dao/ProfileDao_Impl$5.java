package io.fenvevo.core.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.fenvevo.core.data.database.entity.ProfileEntity;

import java.util.concurrent.Callable;

/**
 * Inserts one profile inside a transaction and returns the id of the row written.
 */
class ProfileDao_Impl$5 implements Callable<Long> {
    public final ProfileEntity entity;
    public final ProfileDao_Impl dao;

    public ProfileDao_Impl$5(ProfileDao_Impl profileDao_Impl, ProfileEntity profileEntity) {
        this.dao = profileDao_Impl;
        this.entity = profileEntity;
    }

    @Override // java.util.concurrent.Callable
    public Long call() {
        RoomDatabase roomDatabase = this.dao.database;
        roomDatabase.beginTransaction();
        Long rowId;
        try {
            ProfileDao_Impl$1 adapter = this.dao.insertAdapter;
            SupportSQLiteStatement statement = adapter.acquire();
            long insertedId;
            try {
                adapter.bind(statement, this.entity);
                insertedId = statement.executeInsert();
            } finally {
                // The statement is handed back here even if the insert throws, and this happens
                // before the transaction ends.
                adapter.release(statement);
            }
            rowId = insertedId;
            // An exception skips this line, so endTransaction rolls the insert back and no id is
            // returned.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        return rowId;
    }
}
