/*
 * Implements the profile data-access interface over a Room database with a profiles table of id,
 * name, isActive and createdAt columns. Each write (insert, rename, delete, setActive) wraps a
 * Callable that CoroutinesRoom.execute runs with its in-transaction flag set, and the caller
 * suspends until it finishes. One-shot reads go through the same call with the flag cleared and a
 * CancellationSignal. The three observe methods return Flows that re-run their query whenever Room
 * reports a change to the profiles table. Every callable reaches the database and the shared
 * statements through the ProfileDao_Impl passed to it, so the constructor must have set those
 * fields first.
 */
package io.fenvevo.core.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.fenvevo.core.data.database.FenveVoDatabase_Impl;
import io.fenvevo.core.data.database.entity.ProfileEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Seen from Java, Kotlin suspend functions take a trailing Continuation and return Object, which
 * is either the finished result or a suspension marker; the Flow-returning methods are not
 * suspending and return at once.
 */
public final class ProfileDao_Impl implements ProfileDao {
    /**
     * Shared by every callable built by this DAO; all reads and writes go through this one
     * database instance.
     */
    public final FenveVoDatabase_Impl database;
    /**
     * Built once here and reused by every InsertCallable, which acquires its statement and
     * releases it again after each insert.
     */
    public final InsertAdapter insertAdapter;
    /**
     * SharedSQLiteStatement keeps one compiled statement and hands it out when it is free, so
     * every acquire below is paired with a release in a finally block.
     */
    public final SharedSQLiteStatement setActiveStatement;
    public final SharedSQLiteStatement updateNameStatement;

    public ProfileDao_Impl(FenveVoDatabase_Impl roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new InsertAdapter(roomDatabase);
        this.updateNameStatement = new UpdateNameStatement(roomDatabase);
        this.deleteStatement = new DeleteStatement(roomDatabase);
        this.setActiveStatement = new SetActiveStatement(roomDatabase);
    }

    /**
     * Declared below the constructor but, being final, it is still assigned there before any
     * method can read it.
     */
    public final SharedSQLiteStatement deleteStatement;

    @Override // io.fenvevo.core.data.database.dao.ProfileDao
    public final Object delete(long id, Continuation continuation) {
        // An id with no matching row deletes nothing and raises no error; the suspend call
        // completes with Unit either way.
        return CoroutinesRoom.execute(this.database, true, new DeleteCallable(this, id), continuation);
    }

    @Override // io.fenvevo.core.data.database.dao.ProfileDao
    public final Object insert(ProfileEntity profileEntity, Continuation continuation) {
        // Completes with the row id from executeInsert, boxed as a Long by InsertCallable.
        return CoroutinesRoom.execute(this.database, true, new InsertCallable(this, profileEntity), continuation);
    }

    @Override // io.fenvevo.core.data.database.dao.ProfileDao
    public final Object rename(long id, String name, Continuation continuation) {
        // RenameCallable takes the name before the id, matching the placeholder order in
        // UpdateNameStatement: name is bound first, id second.
        return CoroutinesRoom.execute(this.database, true, new RenameCallable(this, name, id), continuation);
    }

    @Override // io.fenvevo.core.data.database.dao.ProfileDao
    public final Object setActive(long id, Continuation continuation) {
        // A single UPDATE over the whole table, so moving the active flag is one atomic step. With
        // rows 1, 2, 3 and id 2 the isActive values become 0, 1, 0. An id with no row leaves every
        // row at 0, after which observeActive and observeActiveId emit null.
        return CoroutinesRoom.execute(this.database, true, new SetActiveCallable(this, id), continuation);
    }

    @Override // io.fenvevo.core.data.database.dao.ProfileDao
    public final Flow observeAll() {
        // The active profile comes first; then ordering by createdAt and then by id keeps rows with
        // equal timestamps in a fixed order, so the list does not reshuffle between emissions.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM profiles ORDER BY isActive DESC, createdAt ASC, id ASC", 0);
        // The table-name array is what Room watches for invalidation, so any write to profiles
        // through this database re-runs ObserveAllCallable and emits a fresh list. The query
        // object lives as long as the callable, not just one run.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"profiles"}, new ObserveAllCallable(this, query));
    }

    @Override // io.fenvevo.core.data.database.dao.ProfileDao
    public final Flow observeActive() {
        // LIMIT 1 caps the result at one row even if several rows had isActive set; with no ORDER
        // BY, which of them would come back is not fixed.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM profiles WHERE isActive = 1 LIMIT 1", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"profiles"}, new ObserveActiveCallable(this, query));
    }

    @Override // io.fenvevo.core.data.database.dao.ProfileDao
    public final Flow observeActiveId() {
        // Same SQL as activeId, but acquired once and re-run for every emission instead of being
        // released after the first read.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM profiles WHERE isActive = 1 LIMIT 1", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"profiles"}, new ObserveActiveIdCallable(this, query));
    }

    @Override // io.fenvevo.core.data.database.dao.ProfileDao
    public final Object activeId(Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM profiles WHERE isActive = 1 LIMIT 1", 0);
        // A fresh query is acquired on every call and ActiveIdCallable releases it after its
        // single run; the CancellationSignal lets coroutine cancellation interrupt the read.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new ActiveIdCallable(this, query), continuation);
    }

    @Override // io.fenvevo.core.data.database.dao.ProfileDao
    public final Object firstProfile(Continuation continuation) {
        // Same ordering as observeAll plus LIMIT 1, so this returns the head of the list
        // observeAll would emit, or null when the table is empty.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM profiles ORDER BY isActive DESC, createdAt ASC, id ASC LIMIT 1", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new FirstProfileCallable(this, query), continuation);
    }

    @Override // io.fenvevo.core.data.database.dao.ProfileDao
    public final Object count(Continuation continuation) {
        // COUNT(*) returns one row even for an empty table, so CountCallable reads 0 from the
        // cursor in that case.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM profiles", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new CountCallable(this, query), continuation);
    }

    @Override // io.fenvevo.core.data.database.dao.ProfileDao
    public final Object nameOf(long id, Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT name FROM profiles WHERE id = ? LIMIT 1", 1);
        // Placeholders are 1-based: index 1 is the single ? in the WHERE clause.
        query.bindLong(1, id);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new NameOfCallable(this, query), continuation);
    }

    static final class InsertAdapter extends EntityInsertionAdapter<ProfileEntity> {
        public InsertAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override // androidx.room.EntityInsertionAdapter, androidx.room.SharedSQLiteStatement
        public String createQuery() {
            // nullif(?, 0) hands SQLite NULL instead of 0 when the entity's id is 0, which for an
            // auto-assigned key column lets the database choose the id; any other id is inserted
            // as given. OR ABORT makes a constraint conflict fail the statement with an exception
            // instead of replacing or skipping the row.
            return "INSERT OR ABORT INTO `profiles` (`id`,`name`,`isActive`,`createdAt`) VALUES (nullif(?, 0),?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, ProfileEntity entity) {
            // Bind order follows the column list in createQuery: id, name, isActive, createdAt.
            statement.bindLong(1, entity.getId());
            statement.bindString(2, entity.getName());
            // isActive is stored as 1 or 0; the read callables turn it back into a boolean with !=
            // 0.
            statement.bindLong(3, entity.isActive() ? 1L : 0L);
            statement.bindLong(4, entity.getCreatedAt());
        }
    }

    static final class UpdateNameStatement extends SharedSQLiteStatement {
        public UpdateNameStatement(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override // androidx.room.SharedSQLiteStatement
        public String createQuery() {
            // name is placeholder 1 and id placeholder 2, matching the bind order in
            // RenameCallable.
            return "UPDATE profiles SET name = ? WHERE id = ?";
        }
    }

    static final class DeleteStatement extends SharedSQLiteStatement {
        public DeleteStatement(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override // androidx.room.SharedSQLiteStatement
        public String createQuery() {
            return "DELETE FROM profiles WHERE id = ?";
        }
    }

    static final class SetActiveStatement extends SharedSQLiteStatement {
        public SetActiveStatement(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        // Marks the given profile active and every other one inactive.
        @Override // androidx.room.SharedSQLiteStatement
        public String createQuery() {
            return "UPDATE profiles SET isActive = (id = ?)";
        }
    }

    static final class InsertCallable implements Callable<Long> {
        public final ProfileEntity entity;
        public final ProfileDao_Impl dao;

        public InsertCallable(ProfileDao_Impl profileDao_Impl, ProfileEntity profileEntity) {
            this.dao = profileDao_Impl;
            this.entity = profileEntity;
        }

        @Override // java.util.concurrent.Callable
        public Long call() {
            RoomDatabase roomDatabase = this.dao.database;
            // The insert runs in its own transaction; if bind or executeInsert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the insert back before
            // the exception propagates.
            roomDatabase.beginTransaction();
            Long rowId;
            try {
                InsertAdapter adapter = this.dao.insertAdapter;
                SupportSQLiteStatement statement = adapter.acquire();
                long insertedId;
                try {
                    adapter.bind(statement, this.entity);
                    insertedId = statement.executeInsert();
                } finally {
                    // Released in the inner finally so the adapter's shared statement is handed
                    // back even when binding or inserting fails.
                    adapter.release(statement);
                }
                // executeInsert returns the new row's id, for example the id SQLite chose when the
                // entity carried 0.
                rowId = insertedId;
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
            return rowId;
        }
    }

    static final class RenameCallable implements Callable<Unit> {
        public final String name;
        public final long profileId;
        public final ProfileDao_Impl dao;

        public RenameCallable(ProfileDao_Impl profileDao_Impl, String name, long profileId) {
            this.dao = profileDao_Impl;
            this.name = name;
            this.profileId = profileId;
        }

        @Override // java.util.concurrent.Callable
        public Unit call() {
            SharedSQLiteStatement sharedSQLiteStatement = this.dao.updateNameStatement;
            RoomDatabase roomDatabase = this.dao.database;
            // The statement is bound before beginTransaction; the outer finally releases it after
            // the transaction ends, whether or not the update threw.
            SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
            statement.bindString(1, this.name);
            statement.bindLong(2, this.profileId);
            try {
                roomDatabase.beginTransaction();
                try {
                    // The affected-row count is discarded, so renaming an id that has no row
                    // changes nothing and still completes with Unit.
                    statement.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
            } finally {
                sharedSQLiteStatement.release(statement);
            }
            return Unit.INSTANCE;
        }
    }

    static final class DeleteCallable implements Callable<Unit> {
        public final long profileId;
        public final ProfileDao_Impl dao;

        public DeleteCallable(ProfileDao_Impl profileDao_Impl, long profileId) {
            this.dao = profileDao_Impl;
            this.profileId = profileId;
        }

        @Override // java.util.concurrent.Callable
        public Unit call() {
            SharedSQLiteStatement sharedSQLiteStatement = this.dao.deleteStatement;
            RoomDatabase roomDatabase = this.dao.database;
            // Same acquire, bind, transaction, release order as RenameCallable, with the id as the
            // only placeholder.
            SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
            statement.bindLong(1, this.profileId);
            try {
                roomDatabase.beginTransaction();
                try {
                    // Deleting an id that has no row affects zero rows and is not treated as an
                    // error.
                    statement.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
            } finally {
                sharedSQLiteStatement.release(statement);
            }
            return Unit.INSTANCE;
        }
    }

    static final class SetActiveCallable implements Callable<Unit> {
        public final long profileId;
        public final ProfileDao_Impl dao;

        public SetActiveCallable(ProfileDao_Impl profileDao_Impl, long profileId) {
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
                roomDatabase.beginTransaction();
                try {
                    // One statement rewrites isActive on every row inside this transaction, so
                    // another reader cannot see the table with two active profiles or with the old
                    // and new profile both active mid-switch.
                    statement.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
            } finally {
                sharedSQLiteStatement.release(statement);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Maps every profile row for observeAll, the active one first, then by createdAt and id.
     */
    static final class ObserveAllCallable implements Callable<List<ProfileEntity>> {
        public final RoomSQLiteQuery query;
        public final ProfileDao_Impl dao;

        public ObserveAllCallable(ProfileDao_Impl profileDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
            this.dao = profileDao_Impl;
            this.query = roomSQLiteQuery;
        }

        @Override // java.util.concurrent.Callable
        public List<ProfileEntity> call() {
            List<ProfileEntity> list;
            // No cancellation signal is passed; for a Flow, cancelling the collector stops future
            // runs rather than interrupting this one.
            Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
            try {
                // Column positions are looked up by name, so the column order that SELECT *
                // returns does not matter; a missing column makes getColumnIndexOrThrow throw.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int isActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
                int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                // getCount sizes the list up front; an empty table yields an empty list, not null.
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    list.add(new ProfileEntity(cursor.getLong(idIndex), cursor.getString(nameIndex), cursor.getInt(isActiveIndex) != 0, cursor.getLong(createdAtIndex)));
                }
                return list;
            } finally {
                cursor.close();
            }
        }

        @Override // java.lang.Object
        public void finalize() {
            this.query.release();
        }
    }

    static final class ObserveActiveCallable implements Callable<ProfileEntity> {
        public final RoomSQLiteQuery query;
        public final ProfileDao_Impl dao;

        public ObserveActiveCallable(ProfileDao_Impl profileDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
            this.dao = profileDao_Impl;
            this.query = roomSQLiteQuery;
        }

        @Override // java.util.concurrent.Callable
        public ProfileEntity call() {
            ProfileEntity profileEntity;
            Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int isActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
                int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                // Only the first row is mapped; an empty cursor, meaning no active profile, yields
                // null, which the Flow emits as a normal value.
                if (cursor.moveToFirst()) {
                    profileEntity = new ProfileEntity(cursor.getLong(idIndex), cursor.getString(nameIndex), cursor.getInt(isActiveIndex) != 0, cursor.getLong(createdAtIndex));
                } else {
                    profileEntity = null;
                }
                return profileEntity;
            } finally {
                cursor.close();
            }
        }

        // The query is re-run on every change, so it is only released once this callable is collected.
        @Override // java.lang.Object
        public void finalize() {
            this.query.release();
        }
    }

    static final class ObserveActiveIdCallable implements Callable<Long> {
        public final RoomSQLiteQuery query;
        public final ProfileDao_Impl dao;

        public ObserveActiveIdCallable(ProfileDao_Impl profileDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
            this.dao = profileDao_Impl;
            this.query = roomSQLiteQuery;
        }

        @Override // java.util.concurrent.Callable
        public Long call() {
            Long activeId;
            Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
            try {
                // No row (no active profile) and a NULL id both map to null, so collectors get
                // null rather than an exception.
                if (!cursor.moveToFirst() || cursor.isNull(0)) {
                    activeId = null;
                } else {
                    // getLong reads column 0 because the query selects only id.
                    activeId = Long.valueOf(cursor.getLong(0));
                }
                return activeId;
            } finally {
                cursor.close();
            }
        }

        @Override // java.lang.Object
        public void finalize() {
            this.query.release();
        }
    }

    static final class ActiveIdCallable implements Callable<Long> {
        public final RoomSQLiteQuery query;
        public final ProfileDao_Impl dao;

        public ActiveIdCallable(ProfileDao_Impl profileDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
            this.dao = profileDao_Impl;
            this.query = roomSQLiteQuery;
        }

        @Override // java.util.concurrent.Callable
        public Long call() {
            Long activeId;
            Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
            try {
                // Same mapping as ObserveActiveIdCallable: no active row or a NULL id gives null.
                if (!cursor.moveToFirst() || cursor.isNull(0)) {
                    activeId = null;
                } else {
                    activeId = Long.valueOf(cursor.getLong(0));
                }
                return activeId;
            } finally {
                cursor.close();
                // Released here rather than in finalize because activeId acquires a new query for
                // every call and runs it only once.
                this.query.release();
            }
        }
    }

    static final class CountCallable implements Callable<Integer> {
        public final RoomSQLiteQuery query;
        public final ProfileDao_Impl dao;

        public CountCallable(ProfileDao_Impl profileDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
            this.dao = profileDao_Impl;
            this.query = roomSQLiteQuery;
        }

        @Override // java.util.concurrent.Callable
        public Integer call() {
            Integer count;
            Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
            try {
                // COUNT(*) yields a row even for an empty table, so the else branch is only a
                // fallback for a cursor with no rows.
                if (cursor.moveToFirst()) {
                    count = Integer.valueOf(cursor.getInt(0));
                } else {
                    count = 0;
                }
                return count;
            } finally {
                cursor.close();
                this.query.release();
            }
        }
    }

    /**
     * One-shot read of the first profile (the active one, else the earliest by createdAt and then by
     * id) for firstProfile.
     */
    static final class FirstProfileCallable implements Callable<ProfileEntity> {
        public final RoomSQLiteQuery query;
        public final ProfileDao_Impl dao;

        public FirstProfileCallable(ProfileDao_Impl profileDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
            this.dao = profileDao_Impl;
            this.query = roomSQLiteQuery;
        }

        @Override // java.util.concurrent.Callable
        public ProfileEntity call() {
            ProfileEntity profileEntity;
            Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int isActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
                int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                // On an empty table moveToFirst fails and the result is null; otherwise the single
                // row allowed by LIMIT 1 is mapped.
                if (cursor.moveToFirst()) {
                    profileEntity = new ProfileEntity(cursor.getLong(idIndex), cursor.getString(nameIndex), cursor.getInt(isActiveIndex) != 0, cursor.getLong(createdAtIndex));
                } else {
                    profileEntity = null;
                }
                return profileEntity;
            } finally {
                cursor.close();
                // Released after the one run, like the other one-shot reads, since firstProfile
                // acquires a new query each call.
                this.query.release();
            }
        }
    }

    static final class NameOfCallable implements Callable<String> {
        public final RoomSQLiteQuery query;
        public final ProfileDao_Impl dao;

        public NameOfCallable(ProfileDao_Impl profileDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
            this.dao = profileDao_Impl;
            this.query = roomSQLiteQuery;
        }

        @Override // java.util.concurrent.Callable
        public String call() {
            String name;
            Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
            try {
                // An unknown id gives no row and a NULL name column gives null; in both cases the
                // caller receives null.
                if (!cursor.moveToFirst() || cursor.isNull(0)) {
                    name = null;
                } else {
                    // Column 0 is name, the only column the query selects.
                    name = cursor.getString(0);
                }
                return name;
            } finally {
                cursor.close();
                // Releasing the query after the read also frees the bound id argument that nameOf
                // attached to it.
                this.query.release();
            }
        }
    }
}
