package io.fenvevo.core.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.fenvevo.core.data.database.entity.EventLogEntity;

class EventLogDao_Impl$1 extends EntityInsertionAdapter<EventLogEntity> {
    @Override
    public final String createQuery() {
        // An id of 0 is sent as NULL and any other id is stored as given. OR ABORT makes a
        // constraint clash fail this insert instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `event_log` (`id`,`timestampMs`,`type`,`packageName`,`detail`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    public EventLogDao_Impl$1(RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement _stmt, EventLogEntity eventLogEntity) {
        _stmt.bindLong(1, eventLogEntity.getId());
        _stmt.bindLong(2, eventLogEntity.getTimestampMs());
        _stmt.bindString(3, eventLogEntity.getType());
        // packageName is the only value bound with a null check.
        if (eventLogEntity.getPackageName() == null) {
            _stmt.bindNull(4);
        } else {
            _stmt.bindString(4, eventLogEntity.getPackageName());
        }
        _stmt.bindString(5, eventLogEntity.getDetail());
    }
}
