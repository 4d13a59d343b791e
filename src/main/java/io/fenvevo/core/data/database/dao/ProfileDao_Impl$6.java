package io.fenvevo.core.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Renames one profile by its id.
 */
class ProfileDao_Impl$6 implements Callable<Unit> {
    public final String name;
    public final long profileId;
    public final ProfileDao_Impl dao;

    public ProfileDao_Impl$6(ProfileDao_Impl profileDao_Impl, String name, long profileId) {
        this.dao = profileDao_Impl;
        this.name = name;
        this.profileId = profileId;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() {
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.updateNameStatement;
        RoomDatabase roomDatabase = this.dao.database;
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        statement.bindString(1, this.name);
        statement.bindLong(2, this.profileId);
        try {
            // The update runs in its own transaction. If it throws, setTransactionSuccessful is
            // skipped and endTransaction rolls back.
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // The shared statement is handed back even when opening the transaction fails.
            sharedSQLiteStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}
