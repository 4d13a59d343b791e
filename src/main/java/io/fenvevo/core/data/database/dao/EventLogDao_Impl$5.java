package io.fenvevo.core.data.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class EventLogDao_Impl$5 implements Callable {

    public final EventLogDao_Impl dao;

    public EventLogDao_Impl$5(EventLogDao_Impl eventLogDao_Impl) {
        this.dao = eventLogDao_Impl;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The statement is taken outside the transaction and handled in the outer finally, so that
        // cleanup runs even if beginTransaction or the delete throws.
        SupportSQLiteStatement statement = dao.clearStatement.acquire();
        try {
            dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            dao.clearStatement.release(statement);
        }
    }
}
