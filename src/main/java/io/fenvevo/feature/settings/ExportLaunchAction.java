/*
 * Click handler that starts the given activity-result launcher with an input chosen by variant.
 * Variant 0 launches with a .json backup file name, 1 with the import MIME types, and any other
 * value with a .txt history file name.
 */
package io.fenvevo.feature.settings;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExportLaunchAction implements Function0 {
    public final int variant;
    public final ManagedActivityResultLauncher launcher;

    public ExportLaunchAction(ManagedActivityResultLauncher launcher, int variant) {
        this.variant = variant;
        this.launcher = launcher;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ManagedActivityResultLauncher launcher = this.launcher;
        switch (this.variant) {
            case 0:
                launcher.launch("fenvevo-backup.json");
                return unit;
            case 1:
                // Only this case passes something other than a file name, so the launcher built
                // for variant 1 must accept the MIME-type value BackupScreenKt provides.
                launcher.launch(BackupScreenKt.importMimeTypes);
                return unit;
            default:
                launcher.launch("fenvevo-history.txt");
                return unit;
        }
    }
}
