package io.fenvevo.core.data.database.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import io.fenvevo.core.data.database.FenveVoDatabase_Impl;
import io.fenvevo.core.data.database.entity.AppFirewallStateEntity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Rows are addressed by profileId plus packageName; get and the update statement filter on both,
 * while the delete uses profileId alone.
 */
public final class AppFirewallStateDao_Impl implements AppFirewallStateDao {
    public final FenveVoDatabase_Impl database;
    public final SharedSQLiteStatement deleteStatement;
    public final EntityInsertionAdapter<AppFirewallStateEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<AppFirewallStateEntity> updateAdapter;

    /**
     * Statements are built once per DAO and reused by every call.
     */
    public AppFirewallStateDao_Impl(final FenveVoDatabase_Impl database) {
        this.database = database;
        this.deleteStatement = new AppFirewallStateDao_Impl$1(database);
        this.insertionAdapter = new AppFirewallStateDao_Impl$2(database);
        this.updateAdapter = new AppFirewallStateDao_Impl$3(database);
    }

    @Override
    public final Object deleteForProfile(final long profileId, final Continuation continuation) {
        final AppFirewallStateDao_Impl$4 callable = new AppFirewallStateDao_Impl$4(this, profileId);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object get(final long profileId, final String packageName, final Continuation continuation) {
        // Two placeholders, so the query is sized for two bind arguments.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM app_firewall_state WHERE profileId = ? AND packageName = ?", 2);
        // Indexes are 1-based and follow the ? order.
        query.bindLong(1, profileId);
        query.bindString(2, packageName);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        final AppFirewallStateDao_Impl$7 callable = new AppFirewallStateDao_Impl$7(this, query);
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Flow observeForProfile(final long profileId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM app_firewall_state WHERE profileId = ?", 1);
        query.bindLong(1, profileId);
        // Only app_firewall_state is listed; a query that reads another table would need that
        // table added here.
        final String[] tableNames = { "app_firewall_state" };
        final AppFirewallStateDao_Impl$6 callable = new AppFirewallStateDao_Impl$6(this, query);
        return CoroutinesRoom.createFlow(this.database, false, tableNames, callable);
    }

    /**
     * Writes pass no CancellationSignal, unlike get.
     */
    @Override
    public final Object upsert(final AppFirewallStateEntity appFirewallStateEntity, final Continuation continuation) {
        final AppFirewallStateDao_Impl$5 callable = new AppFirewallStateDao_Impl$5(this, appFirewallStateEntity);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }
}
