package io.fenvevo.core.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class EventLogDao_Impl$2 extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // There is no filter, so every row goes. An empty table is left as it was.
        return "DELETE FROM event_log";
    }

    public EventLogDao_Impl$2(RoomDatabase __db) {
        super(__db);
    }
}
