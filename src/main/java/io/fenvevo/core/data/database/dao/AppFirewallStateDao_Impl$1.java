package io.fenvevo.core.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class AppFirewallStateDao_Impl$1 extends SharedSQLiteStatement {
    public AppFirewallStateDao_Impl$1(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    /**
     * Bound with profileId at index 1, so it removes every package row of that profile.
     */
    @Override
    public final String createQuery() {
        return "DELETE FROM app_firewall_state WHERE profileId = ?";
    }
}
