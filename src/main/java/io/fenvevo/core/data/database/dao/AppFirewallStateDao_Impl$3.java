package io.fenvevo.core.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.fenvevo.core.data.database.entity.AppFirewallStateEntity;

/**
 * An update keyed on profileId and packageName. The same entity fills both the SET and WHERE
 * parts, so the key columns are rewritten to their own values.
 */
class AppFirewallStateDao_Impl$3 extends EntityDeletionOrUpdateAdapter<AppFirewallStateEntity> {
    @Override
    public final String createQuery() {
        return "UPDATE `app_firewall_state` SET `profileId` = ?,`packageName` = ?,`allowedWifi` = ?,`allowedMobile` = ?,`updatedAt` = ? WHERE `profileId` = ? AND `packageName` = ?";
    }

    @Override
    public final void bind(final SupportSQLiteStatement supportSQLiteStatement, final AppFirewallStateEntity appFirewallStateEntity) {
        supportSQLiteStatement.bindLong(1, appFirewallStateEntity.getProfileId());
        supportSQLiteStatement.bindString(2, appFirewallStateEntity.getPackageName());
        // Uses the same 1/0 boolean encoding as the insert, so both paths store identical values.
        supportSQLiteStatement.bindLong(3, appFirewallStateEntity.getAllowedWifi() ? 1 : 0);
        supportSQLiteStatement.bindLong(4, appFirewallStateEntity.getAllowedMobile() ? 1 : 0);
        supportSQLiteStatement.bindLong(5, appFirewallStateEntity.getUpdatedAt());
        // Indexes 6 and 7 fill the WHERE clause and must repeat the key of the row to change.
        supportSQLiteStatement.bindLong(6, appFirewallStateEntity.getProfileId());
        supportSQLiteStatement.bindString(7, appFirewallStateEntity.getPackageName());
    }

    public AppFirewallStateDao_Impl$3(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
