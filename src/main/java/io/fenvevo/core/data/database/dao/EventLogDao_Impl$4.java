package io.fenvevo.core.data.database.dao;

import androidx.room.RoomDatabase;

import io.fenvevo.core.data.database.entity.EventLogEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

class EventLogDao_Impl$4 implements Callable {

    public final EventLogDao_Impl dao;
    public final EventLogEntity entity;

    public EventLogDao_Impl$4(EventLogDao_Impl eventLogDao_Impl, EventLogEntity eventLogEntity) {
        this.dao = eventLogDao_Impl;
        this.entity = eventLogEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase roomDatabase = dao.database;
        // If the insert throws, setTransactionSuccessful is skipped, so endTransaction in the
        // finally block rolls the insert back.
        roomDatabase.beginTransaction();
        try {
            dao.insertionAdapter.insert(entity);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
