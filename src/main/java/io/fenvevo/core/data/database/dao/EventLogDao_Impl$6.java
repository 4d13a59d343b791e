package io.fenvevo.core.data.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class EventLogDao_Impl$6 implements Callable {
    public final int keepCount;

    public final EventLogDao_Impl dao;

    public EventLogDao_Impl$6(EventLogDao_Impl eventLogDao_Impl, int keepCount) {
        this.dao = eventLogDao_Impl;
        this.keepCount = keepCount;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SupportSQLiteStatement statement = dao.trimStatement.acquire();
        // The statement object is shared between calls, so this call's keepCount is set on it each
        // time, before the transaction starts.
        statement.bindLong(1, keepCount);
        try {
            dao.database.beginTransaction();
            try {
                // A failed delete leaves the transaction unmarked, so no rows are removed.
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            dao.trimStatement.release(statement);
        }
    }
}
