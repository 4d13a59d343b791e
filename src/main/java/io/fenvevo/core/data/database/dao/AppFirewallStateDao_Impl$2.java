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
    public final String b() {
        return "INSERT INTO `app_firewall_state` (`profileId`,`packageName`,`allowedWifi`,`allowedMobile`,`updatedAt`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void d(final SupportSQLiteStatement supportSQLiteStatement, final Object o) {
        final AppFirewallStateEntity appFirewallStateEntity = (AppFirewallStateEntity) o;
        supportSQLiteStatement.L(appFirewallStateEntity.getProfileId(), 1);
        supportSQLiteStatement.s(2, appFirewallStateEntity.getPackageName());
        // Booleans are stored as 1 or 0; readers treat any nonzero value as true.
        supportSQLiteStatement.L((long)(appFirewallStateEntity.getAllowedWifi() ? 1 : 0), 3);
        supportSQLiteStatement.L((long)(appFirewallStateEntity.getAllowedMobile() ? 1 : 0), 4);
        // The placeholder order must match the column list above.
        supportSQLiteStatement.L(appFirewallStateEntity.getUpdatedAt(), 5);
    }

    public AppFirewallStateDao_Impl$2(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
