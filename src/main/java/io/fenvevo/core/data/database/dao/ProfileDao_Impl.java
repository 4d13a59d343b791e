package io.fenvevo.core.data.database.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import io.fenvevo.core.data.database.FenveVoDatabase_Impl;
import io.fenvevo.core.data.database.entity.ProfileEntity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO over the profiles table. Each write runs a shared statement inside a Callable, and each
 * read builds a new query for every call.
 */
public final class ProfileDao_Impl implements ProfileDao {
    public final FenveVoDatabase_Impl database;
    public final ProfileDao_Impl$1 insertAdapter;
    public final SharedSQLiteStatement setActiveStatement;
    public final SharedSQLiteStatement updateNameStatement;

    /**
     * All four statements share this database instance, so they run on its connection and inside
     * its transactions.
     */
    public ProfileDao_Impl(FenveVoDatabase_Impl roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new ProfileDao_Impl$1(roomDatabase);
        this.updateNameStatement = new ProfileDao_Impl$2(roomDatabase);
        this.deleteStatement = new ProfileDao_Impl$3(roomDatabase);
        this.setActiveStatement = new ProfileDao_Impl$4(roomDatabase);
    }

    public final SharedSQLiteStatement deleteStatement;

    @Override // io.fenvevo.core.data.database.dao.ProfileDao
    public final Object delete(long id, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new ProfileDao_Impl$7(this, id), continuation);
    }

    @Override // io.fenvevo.core.data.database.dao.ProfileDao
    public final Object insert(ProfileEntity profileEntity, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new ProfileDao_Impl$5(this, profileEntity), continuation);
    }

    @Override // io.fenvevo.core.data.database.dao.ProfileDao
    public final Object rename(long id, String name, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new ProfileDao_Impl$6(this, name, id), continuation);
    }

    @Override // io.fenvevo.core.data.database.dao.ProfileDao
    public final Object setActive(long id, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new ProfileDao_Impl$8(this, id), continuation);
    }

    @Override // io.fenvevo.core.data.database.dao.ProfileDao
    public final Flow observeAll() {
        // The active profile comes first; then ordering by createdAt and then by id keeps rows with
        // equal timestamps in a fixed order, so the list does not reshuffle between emissions.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM profiles ORDER BY isActive DESC, createdAt ASC, id ASC", 0);
        // The table array lists what is watched: any write to profiles re-runs the query and emits
        // again.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"profiles"}, new ProfileDao_Impl$9(this, query));
    }

    @Override // io.fenvevo.core.data.database.dao.ProfileDao
    public final Flow observeActive() {
        // LIMIT 1 caps the result if more than one row has isActive = 1. With no ORDER BY, which
        // of those rows comes back is not fixed. Null is emitted when no profile is active.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM profiles WHERE isActive = 1 LIMIT 1", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"profiles"}, new ProfileDao_Impl$10(this, query));
    }

    @Override // io.fenvevo.core.data.database.dao.ProfileDao
    public final Flow observeActiveId() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM profiles WHERE isActive = 1 LIMIT 1", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"profiles"}, new ProfileDao_Impl$11(this, query));
    }

    @Override // io.fenvevo.core.data.database.dao.ProfileDao
    public final Object activeId(Continuation continuation) {
        // This is the same SQL as observeActiveId but it runs only once. A new query is built for
        // each call instead of being shared with the flow.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM profiles WHERE isActive = 1 LIMIT 1", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new ProfileDao_Impl$12(this, query), continuation);
    }

    @Override // io.fenvevo.core.data.database.dao.ProfileDao
    public final Object firstProfile(Continuation continuation) {
        // This uses the same ordering as observeAll, so it returns the first entry of that list,
        // or null when the table is empty.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM profiles ORDER BY isActive DESC, createdAt ASC, id ASC LIMIT 1", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new ProfileDao_Impl$14(this, query), continuation);
    }

    @Override // io.fenvevo.core.data.database.dao.ProfileDao
    public final Object count(Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM profiles", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new ProfileDao_Impl$13(this, query), continuation);
    }

    @Override // io.fenvevo.core.data.database.dao.ProfileDao
    public final Object nameOf(long id, Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT name FROM profiles WHERE id = ? LIMIT 1", 1);
        query.bindLong(1, id);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new ProfileDao_Impl$15(this, query), continuation);
    }
}
