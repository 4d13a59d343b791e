package io.fenvevo.core.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes all rows of one profile inside its own transaction.
 */
class AppFirewallStateDao_Impl$4 implements Callable {
    public final AppFirewallStateDao_Impl dao;
    public final long profileId;

    public AppFirewallStateDao_Impl$4(final AppFirewallStateDao_Impl dao, final long profileId) {
        this.dao = dao;
        this.profileId = profileId;
    }

    @Override
    public final Object call() {
        final SharedSQLiteStatement deleteStatement = this.dao.deleteStatement;
        final RoomDatabase database = this.dao.database;
        final SupportSQLiteStatement acquire = deleteStatement.acquire();
        acquire.bindLong(1, this.profileId);
        // The outer finally covers the acquired statement even when beginTransaction throws.
        try {
            database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Skipped when the delete throws, so endTransaction rolls the delete back.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteStatement.release(acquire);
        }
        return Unit.INSTANCE;
    }
}
