package io.fenvevo.core.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class EventLogDao_Impl$3 extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // Keeps the LIMIT newest rows, in the list queries' order, and deletes all others.
        return "DELETE FROM event_log WHERE id NOT IN (SELECT id FROM event_log ORDER BY timestampMs DESC, id DESC LIMIT ?)";
    }

    public EventLogDao_Impl$3(RoomDatabase __db) {
        super(__db);
    }
}
