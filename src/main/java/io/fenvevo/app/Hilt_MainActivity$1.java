package io.fenvevo.app;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Calls MainActivity.inject() when the context is ready. inject() ignores any repeat calls.
 */
class Hilt_MainActivity$1 implements OnContextAvailableListener {
    public final MainActivity activity;

    public Hilt_MainActivity$1(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
