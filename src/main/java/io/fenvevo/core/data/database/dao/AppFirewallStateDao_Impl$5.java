package io.fenvevo.core.data.database.dao;

import android.database.sqlite.SQLiteConstraintException;

import androidx.room.RoomDatabase;

import io.fenvevo.core.data.database.entity.AppFirewallStateEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * The failed insert and the update run in one transaction, so they commit or roll back together.
 */
class AppFirewallStateDao_Impl$5 implements Callable {
    public final AppFirewallStateDao_Impl dao;
    public final AppFirewallStateEntity entity;

    public AppFirewallStateDao_Impl$5(final AppFirewallStateDao_Impl dao, final AppFirewallStateEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        final RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            // Insert first; fall back to an update only when a unique constraint was violated
            try {
                this.dao.insertionAdapter.insert(this.entity);
            } catch (SQLiteConstraintException e) {
                final String message = e.getMessage();
                // A constraint failure without a message can't be classified, so it propagates.
                if (message == null) {
                    throw e;
                }
                // Only messages carrying one of these three markers lead to the update; any other
                // constraint failure rethrows and the transaction rolls back.
                if (!StringsKt.contains(message, "unique", true) && !StringsKt.contains(message, "2067", false)
                        && !StringsKt.contains(message, "1555", false)) {
                    throw e;
                }
                // If the update also fails, the transaction is never marked successful and rolls
                // back.
                this.dao.updateAdapter.handle(this.entity);
            }
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
