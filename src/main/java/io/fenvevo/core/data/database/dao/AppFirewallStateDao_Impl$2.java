package io.fenvevo.core.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.fenvevo.core.data.database.entity.AppFirewallStateEntity;

/**
 * A plain insert with no conflict clause. The upsert in AppFirewallStateDao_Impl$5 catches the
 * constraint failure it raises on an existing key and switches to the update.
 */
class AppFirewallStateDao_Impl$2 extends EntityInsertionAdapter<AppFirewallStateEntity> {
    @Override
    public final String createQuery() {
        return "INSERT INTO `app_firewall_state` (`profileId`,`packageName`,`allowedWifi`,`allowedMobile`,`updatedAt`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement supportSQLiteStatement, final AppFirewallStateEntity appFirewallStateEntity) {
        supportSQLiteStatement.bindLong(1, appFirewallStateEntity.getProfileId());
        supportSQLiteStatement.bindString(2, appFirewallStateEntity.getPackageName());
        // Booleans are stored as 1 or 0; readers treat any nonzero value as true.
        supportSQLiteStatement.bindLong(3, appFirewallStateEntity.getAllowedWifi() ? 1 : 0);
        supportSQLiteStatement.bindLong(4, appFirewallStateEntity.getAllowedMobile() ? 1 : 0);
        // The placeholder order must match the column list above.
        supportSQLiteStatement.bindLong(5, appFirewallStateEntity.getUpdatedAt());
    }

    public AppFirewallStateDao_Impl$2(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
