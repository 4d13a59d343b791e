/*
 * Restart block for UsageCard that keeps its download, upload and total byte counts and the
 * changed mask, so Compose can run the card again with the same values.
 */
package io.fenvevo.feature.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DataUsageSummaryLambda implements Function2 {
    public final long downloadBytes;
    public final long uploadBytes;
    public final long totalBytes;
    public final int changedFlags;

    public DataUsageSummaryLambda(long downloadBytes, long uploadBytes, long totalBytes, int changedFlags) {
        this.downloadBytes = downloadBytes;
        this.uploadBytes = uploadBytes;
        this.totalBytes = totalBytes;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Bit 0 is ORed in before updateChangedFlags so the restarted card runs. The Composer
        // comes from p1, and p2 is not read.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        DataUsageScreenKt.UsageCard(this.downloadBytes, this.uploadBytes, this.totalBytes, (Composer) p1, flags);
        return Unit.INSTANCE;
    }
}
