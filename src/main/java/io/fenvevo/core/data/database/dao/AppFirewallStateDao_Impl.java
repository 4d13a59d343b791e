/*
 * Reads and writes per-app network permissions, keyed by profile id and package name, through
 * Room's coroutine and flow helpers. Each public method binds its arguments and hands one of the
 * nested callables to CoroutinesRoom, which runs it and resumes the caller's continuation or emits
 * to a flow. The statement and adapter fields are built once in the constructor and shared by
 * every call on this instance. Reads use pooled RoomSQLiteQuery objects, writes open their own
 * transaction, and upsert combines the insert and update adapters so an existing key is changed
 * rather than duplicated.
 */
package io.fenvevo.core.data.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.fenvevo.core.data.database.FenveVoDatabase_Impl;
import io.fenvevo.core.data.database.entity.AppFirewallStateEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.Flow;

public final class AppFirewallStateDao_Impl implements AppFirewallStateDao {
    public final FenveVoDatabase_Impl database;
    /**
     * Compiled DELETE reused across calls; each use must pair acquire with release, as
     * DeleteForProfileCallable does.
     */
    public final SharedSQLiteStatement deleteStatement;
    public final EntityInsertionAdapter<AppFirewallStateEntity> insertionAdapter;
    /**
     * Matches rows on the profileId and packageName pair, the same pair get filters on.
     */
    public final EntityDeletionOrUpdateAdapter<AppFirewallStateEntity> updateAdapter;

    public AppFirewallStateDao_Impl(final FenveVoDatabase_Impl database) {
        this.database = database;
        this.deleteStatement = new DeleteForProfileStatement(database);
        this.insertionAdapter = new InsertionAdapter(database);
        this.updateAdapter = new UpdateAdapter(database);
    }

    @Override
    public final Object deleteForProfile(final long profileId, final Continuation continuation) {
        final DeleteForProfileCallable callable = new DeleteForProfileCallable(this, profileId);
        // The true flag makes Room dispatch the callable on its transaction executor; the callable
        // itself begins and ends the SQL transaction.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object get(final long profileId, final String packageName, final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM app_firewall_state WHERE profileId = ? AND packageName = ?", 2);
        // Indexes are 1-based and follow the ? order.
        query.bindLong(1, profileId);
        query.bindString(2, packageName);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        final GetCallable callable = new GetCallable(this, query);
        // GetCallable releases the query after its single run, so it cannot be reused afterwards.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Flow observeForProfile(final long profileId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM app_firewall_state WHERE profileId = ?", 1);
        query.bindLong(1, profileId);
        // Room watches these tables and re-runs the callable whenever one of them changes,
        // emitting a fresh list each time.
        final String[] tableNames = { "app_firewall_state" };
        final ObserveForProfileCallable callable = new ObserveForProfileCallable(this, query);
        // Unlike get, the query stays bound and unreleased here because every emission re-executes
        // it.
        return CoroutinesRoom.createFlow(this.database, false, tableNames, callable);
    }

    /**
     * Writes pass no CancellationSignal, unlike get.
     */
    @Override
    public final Object upsert(final AppFirewallStateEntity appFirewallStateEntity, final Continuation continuation) {
        final UpsertCallable callable = new UpsertCallable(this, appFirewallStateEntity);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    static final class DeleteForProfileStatement extends SharedSQLiteStatement {
        public DeleteForProfileStatement(final RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public final String createQuery() {
            // Removes every state row of one profile in one statement; the id is bound at index 1
            // on each use.
            return "DELETE FROM app_firewall_state WHERE profileId = ?";
        }
    }

    /**
     * A plain insert with no conflict clause. The upsert in UpsertCallable catches the
     * constraint failure it raises on an existing key and switches to the update.
     */
    static final class InsertionAdapter extends EntityInsertionAdapter<AppFirewallStateEntity> {
        @Override
        public final String createQuery() {
            // The column order here fixes bind indexes 1 to 5 used by bind below.
            return "INSERT INTO `app_firewall_state` (`profileId`,`packageName`,`allowedWifi`,`allowedMobile`,`updatedAt`) VALUES (?,?,?,?,?)";
        }

        @Override
        public final void bind(final SupportSQLiteStatement supportSQLiteStatement, final AppFirewallStateEntity appFirewallStateEntity) {
            supportSQLiteStatement.bindLong(1, appFirewallStateEntity.getProfileId());
            supportSQLiteStatement.bindString(2, appFirewallStateEntity.getPackageName());
            // Booleans are stored as integers, true as 1 and false as 0; reads turn them back with
            // != 0, so any nonzero value reads as true.
            supportSQLiteStatement.bindLong(3, appFirewallStateEntity.getAllowedWifi() ? 1 : 0);
            supportSQLiteStatement.bindLong(4, appFirewallStateEntity.getAllowedMobile() ? 1 : 0);
            supportSQLiteStatement.bindLong(5, appFirewallStateEntity.getUpdatedAt());
        }

        public InsertionAdapter(final RoomDatabase roomDatabase) {
            super(roomDatabase);
        }
    }

    static final class UpdateAdapter extends EntityDeletionOrUpdateAdapter<AppFirewallStateEntity> {
        @Override
        public final String createQuery() {
            // The key columns appear in both SET and WHERE; SET rewrites them with the same
            // values, so on a match only the two flags and updatedAt change.
            return "UPDATE `app_firewall_state` SET `profileId` = ?,`packageName` = ?,`allowedWifi` = ?,`allowedMobile` = ?,`updatedAt` = ? WHERE `profileId` = ? AND `packageName` = ?";
        }

        @Override
        public final void bind(final SupportSQLiteStatement supportSQLiteStatement, final AppFirewallStateEntity appFirewallStateEntity) {
            supportSQLiteStatement.bindLong(1, appFirewallStateEntity.getProfileId());
            supportSQLiteStatement.bindString(2, appFirewallStateEntity.getPackageName());
            supportSQLiteStatement.bindLong(3, appFirewallStateEntity.getAllowedWifi() ? 1 : 0);
            supportSQLiteStatement.bindLong(4, appFirewallStateEntity.getAllowedMobile() ? 1 : 0);
            supportSQLiteStatement.bindLong(5, appFirewallStateEntity.getUpdatedAt());
            // Indexes 6 and 7 fill the WHERE clause: for an entity with profileId 3 and
            // packageName p, the row where profileId = 3 and packageName = p is updated.
            supportSQLiteStatement.bindLong(6, appFirewallStateEntity.getProfileId());
            supportSQLiteStatement.bindString(7, appFirewallStateEntity.getPackageName());
        }

        public UpdateAdapter(final RoomDatabase roomDatabase) {
            super(roomDatabase);
        }
    }

    static final class DeleteForProfileCallable implements Callable {
        public final AppFirewallStateDao_Impl dao;
        public final long profileId;

        public DeleteForProfileCallable(final AppFirewallStateDao_Impl dao, final long profileId) {
            this.dao = dao;
            this.profileId = profileId;
        }

        @Override
        public final Object call() {
            final SharedSQLiteStatement deleteStatement = this.dao.deleteStatement;
            final RoomDatabase database = this.dao.database;
            // Binding happens before the transaction opens; the outer finally releases the
            // statement even if the delete or the commit throws.
            final SupportSQLiteStatement acquire = deleteStatement.acquire();
            acquire.bindLong(1, this.profileId);
            try {
                database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    // Success is marked only after the delete ran, so an exception skips it and
                    // endTransaction rolls the delete back.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            } finally {
                deleteStatement.release(acquire);
            }
            // Unit is the result the suspend caller receives for a function that returns nothing.
            return Unit.INSTANCE;
        }
    }

    static final class UpsertCallable implements Callable {
        public final AppFirewallStateDao_Impl dao;
        public final AppFirewallStateEntity entity;

        public UpsertCallable(final AppFirewallStateDao_Impl dao, final AppFirewallStateEntity entity) {
            this.dao = dao;
            this.entity = entity;
        }

        @Override
        public final Object call() {
            final RoomDatabase database = this.dao.database;
            // The insert attempt and any fallback update share this one transaction, so they
            // commit or roll back together.
            database.beginTransaction();
            try {
                // Insert first; fall back to an update only when a unique constraint was violated
                try {
                    this.dao.insertionAdapter.insert(this.entity);
                } catch (SQLiteConstraintException e) {
                    final String message = e.getMessage();
                    if (message == null) {
                        // A constraint error without a message cannot be classified, so it
                        // propagates and the finally rolls the transaction back.
                        throw e;
                    }
                    // The word unique is matched ignoring case and the two digit strings only
                    // exactly; any constraint failure whose message contains none of them is
                    // rethrown instead of becoming an update.
                    if (!StringsKt.contains(message, "unique", true) && !StringsKt.contains(message, "2067", false)
                            && !StringsKt.contains(message, "1555", false)) {
                        throw e;
                    }
                    // The update matches the same profileId and packageName that made the insert
                    // fail, overwriting the flags and updatedAt of that row.
                    this.dao.updateAdapter.handle(this.entity);
                }
                // Reached after a successful insert or a successful fallback update; a rethrown
                // exception skips it, so endTransaction rolls back.
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }
    }

    static final class ObserveForProfileCallable implements Callable {
        public final AppFirewallStateDao_Impl dao;
        public final RoomSQLiteQuery query;

        public ObserveForProfileCallable(final AppFirewallStateDao_Impl dao, final RoomSQLiteQuery query) {
            this.dao = dao;
            this.query = query;
        }

        @Override
        public final Object call() {
            final Cursor cursor = DBUtil.query(this.dao.database, query, false, null);
            try {
                // Indexes are resolved by name on each run, so they follow whatever column order
                // SELECT * returns; a missing column throws before any row is read.
                final int profileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
                final int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
                final int allowedWifiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allowedWifi");
                final int allowedMobileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allowedMobile");
                final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                // getCount sizes the list up front; an empty result gives an empty list, not null.
                final ArrayList list = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Each row maps to an entity in constructor order: profileId, packageName, the
                    // two flags, then updatedAt.
                    list.add(new AppFirewallStateEntity(cursor.getLong(profileIdIndex), cursor.getString(packageNameIndex), cursor.getInt(allowedWifiIndex) != 0, cursor.getInt(allowedMobileIndex) != 0, cursor.getLong(updatedAtIndex)));
                }
                return list;
            } finally {
                // Only the cursor is closed per run; the query stays alive for the next emission.
                cursor.close();
            }
        }

        // The query is reused on every emission of the flow, so it is released only on collection
        @Override
        public final void finalize() {
            query.release();
        }
    }

    static final class GetCallable implements Callable {
        public final AppFirewallStateDao_Impl dao;
        public final RoomSQLiteQuery query;

        public GetCallable(final AppFirewallStateDao_Impl dao, final RoomSQLiteQuery query) {
            this.dao = dao;
            this.query = query;
        }

        @Override
        public final Object call() {
            final Cursor cursor = DBUtil.query(this.dao.database, query, false, null);
            try {
                final int profileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
                final int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
                final int allowedWifiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allowedWifi");
                final int allowedMobileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allowedMobile");
                final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                AppFirewallStateEntity appFirewallStateEntity;
                // Only the first row is read; an empty result yields null to the caller.
                if (cursor.moveToFirst()) {
                    appFirewallStateEntity = new AppFirewallStateEntity(cursor.getLong(profileIdIndex), cursor.getString(packageNameIndex), cursor.getInt(allowedWifiIndex) != 0, cursor.getInt(allowedMobileIndex) != 0, cursor.getLong(updatedAtIndex));
                } else {
                    appFirewallStateEntity = null;
                }
                return appFirewallStateEntity;
            } finally {
                cursor.close();
                // Release follows close, so the pooled query goes back only once the cursor
                // reading it is done.
                query.release();
            }
        }
    }
}
