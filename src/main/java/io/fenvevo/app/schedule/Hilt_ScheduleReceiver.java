/*
 * Injects the receiver's dependencies from the application's Hilt component when a broadcast
 * arrives, and does nothing else with the intent. inject uses double-checked locking: the volatile
 * flag lets later calls skip the lock, and the lock makes concurrent first calls inject only once.
 */
package io.fenvevo.app.schedule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_ScheduleReceiver extends BroadcastReceiver {
    private volatile boolean injected;
    private final Object injectedLock;

    public Hilt_ScheduleReceiver() {
        super();
        this.injectedLock = new Object();
        this.injected = false;
    }

    public void inject(Context context) {
        if (!this.injected) {
            synchronized (injectedLock) {
                if (!this.injected) {
                    ((ScheduleReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectScheduleReceiver((ScheduleReceiver)UnsafeCasts.unsafeCast(this));
                    this.injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }
}
