/*
 * invoke switches on variant. Variants 0 and 1 open fixed web pages with ACTION_VIEW, and 2 shares
 * a plain-text blurb through a chooser. Variants 3 to 5 hand ctx to StabilityIntents for battery,
 * notification or VPN settings, and every branch returns Unit.
 */
package io.fenvevo.feature.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.fenvevo.feature.stability.intents.StabilityIntents;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Settings links, sharing and system settings screens, chosen by variant; ctx is the only captured
 * state.
 */
public final class SettingsLinkAction
implements Function0 {
    public final int variant;
    public final Context ctx;

    /**
     * Arguments come as ctx then variant, the reverse of the field order; variant is not
     * range-checked here.
     */
    public SettingsLinkAction(Context ctx, int variant) {
        this.variant = variant;
        this.ctx = ctx;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                Context context = this.ctx;
                // Launch failures, such as no app able to view the page, are caught and passed to
                // createFailure, whose Result is dropped, so the action returns Unit without
                // reporting.
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://appmaker.example/projects/fenvevo/privacy/")));
                }
                catch (Throwable throwable) {
                    ResultKt.createFailure(throwable);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Context context = this.ctx;
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://appmaker.example/projects/fenvevo/")));
                }
                catch (Throwable throwable) {
                    ResultKt.createFailure(throwable);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Context context = this.ctx;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", "FenveVo \u2014 a simple on-device allow-list firewall. https://appmaker.example/projects/fenvevo/");
                try {
                    // createChooser wraps the SEND intent so a share target is picked each time;
                    // failures are dropped the same way as in the link cases.
                    context.startActivity(Intent.createChooser(intent, "Share FenveVo"));
                }
                catch (Throwable throwable) {
                    ResultKt.createFailure(throwable);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // Cases 3 to 5 have no try block here, so anything these helpers throw reaches the
                // caller.
                StabilityIntents.openBatteryOptimizationSettings(this.ctx);
                return Unit.INSTANCE;
            }
            case 4: {
                StabilityIntents.openAppNotificationSettings(this.ctx);
                return Unit.INSTANCE;
            }
            case 5: {
                StabilityIntents.openVpnSettings(this.ctx);
                return Unit.INSTANCE;
            }
            // Any variant not listed, including negatives, opens VPN settings just like case 5.
            default: {
                StabilityIntents.openVpnSettings(this.ctx);
                return Unit.INSTANCE;
            }
        }
    }
}
