/*
 * Bundles several small Home click handlers into one Function0. invoke switches on classId and
 * casts target and value to that case's types. The cases open an update URL, write a chosen
 * DataUnit, profile id or theme into Compose state or a callback, or forward a schedule id. Cases
 * 0 to 6 return Unit; any other classId hands both fields to FenveVoVpnService.setErrorAndStop.
 */
package io.fenvevo.feature.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import io.fenvevo.core.domain.model.AvailableUpdate;
import io.fenvevo.core.domain.model.DataUnit;
import io.fenvevo.core.domain.model.Profile;
import io.fenvevo.core.domain.model.Schedule;
import io.fenvevo.core.domain.model.UpdateCheckResult;
import io.fenvevo.core.ui.theme.AppTheme;
import io.fenvevo.service.vpn.FenveVoVpnService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HomeActionCallback
implements Function0 {
    // Selects which callback body runs; target and value are typed per id
    public final int classId;
    /**
     * The receiver for each case: a Context, Function0 or Function1, DataUnit, Profile or the VPN
     * service; its cast in invoke must match classId or a ClassCastException is thrown.
     */
    public final Object target;
    public final Object value;

    public HomeActionCallback(int classId, Object target, Object value) {
        this.classId = classId;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                Context context = (Context)this.target;
                AvailableUpdate update = (AvailableUpdate)this.value;
                // Any Throwable from parsing or startActivity, such as no activity able to view
                // the URL, goes to createFailure and that Result is dropped, so the click still
                // returns Unit.
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(update.getUrl())));
                }
                catch (Throwable throwable) {
                    ResultKt.createFailure(throwable);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ((MutableState)this.value).setValue((DataUnit)this.target);
                return Unit.INSTANCE;
            }
            case 2: {
                ((Function0)this.target).invoke();
                ((MutableState)this.value).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 3: {
                long profileId = ((Profile)this.target).getId();
                ((MutableLongState)this.value).setLongValue(profileId);
                return Unit.INSTANCE;
            }
            case 4: {
                Long scheduleId = ((Schedule)this.value).getId();
                ((Function1)this.target).invoke(scheduleId);
                return Unit.INSTANCE;
            }
            case 5: {
                Context context = (Context)this.target;
                UpdateCheckResult result = (UpdateCheckResult)this.value;
                // The cast to UpdateAvailable sits inside the try, so a result of another subtype
                // is caught like a launch failure.
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((UpdateCheckResult.UpdateAvailable)result).getUpdate().getUrl())));
                }
                catch (Throwable throwable) {
                    ResultKt.createFailure(throwable);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ((Function1)this.target).invoke((AppTheme)this.value);
                return Unit.INSTANCE;
            }
            default:
                // Every id outside 0 to 6 ends here, and the value from setErrorAndStop is
                // returned as is.
                return FenveVoVpnService.setErrorAndStop((FenveVoVpnService)this.target, (String)this.value);
        }
    }
}
