package io.fenvevo.core.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Switches the active profile to the given id.
 */
class ProfileDao_Impl$8 implements Callable<Unit> {
    public final long profileId;
    public final ProfileDao_Impl dao;

    public ProfileDao_Impl$8(ProfileDao_Impl profileDao_Impl, long profileId) {
        this.dao = profileDao_Impl;
        this.profileId = profileId;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() {
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.setActiveStatement;
        RoomDatabase roomDatabase = this.dao.database;
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        statement.bindLong(1, this.profileId);
        try {
            // One statement rewrites every row, so the old and new active profile change together
            // in one committed write.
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
