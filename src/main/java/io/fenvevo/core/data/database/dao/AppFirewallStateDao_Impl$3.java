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
    public final String b() {
        return "UPDATE `app_firewall_state` SET `profileId` = ?,`packageName` = ?,`allowedWifi` = ?,`allowedMobile` = ?,`updatedAt` = ? WHERE `profileId` = ? AND `packageName` = ?";
    }

    @Override
    public final void d(final SupportSQLiteStatement supportSQLiteStatement, final Object o) {
        final AppFirewallStateEntity appFirewallStateEntity = (AppFirewallStateEntity) o;
        supportSQLiteStatement.L(appFirewallStateEntity.getProfileId(), 1);
        supportSQLiteStatement.s(2, appFirewallStateEntity.getPackageName());
        // Uses the same 1/0 boolean encoding as the insert, so both paths store identical values.
        supportSQLiteStatement.L((long)(appFirewallStateEntity.getAllowedWifi() ? 1 : 0), 3);
        supportSQLiteStatement.L((long)(appFirewallStateEntity.getAllowedMobile() ? 1 : 0), 4);
        supportSQLiteStatement.L(appFirewallStateEntity.getUpdatedAt(), 5);
        // Indexes 6 and 7 fill the WHERE clause and must repeat the key of the row to change.
        supportSQLiteStatement.L(appFirewallStateEntity.getProfileId(), 6);
        supportSQLiteStatement.s(7, appFirewallStateEntity.getPackageName());
    }

    public AppFirewallStateDao_Impl$3(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
