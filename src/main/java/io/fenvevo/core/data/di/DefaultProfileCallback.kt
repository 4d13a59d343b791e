package io.fenvevo.core.data.di

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/** Seeds the default profile when the database is first created. */
class DefaultProfileCallback : RoomDatabase.Callback() {
    /**
     * Runs only when the database file is first created, so opening or migrating never adds
     * another default.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "INSERT INTO profiles (name, isActive, createdAt) VALUES ('Default', 1, ${System.currentTimeMillis()})",
        )
    }
}
