package io.fenvevo.feature.stability

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Removes the observer from the lifecycle owner's lifecycle when the effect is disposed.
 */
internal class ObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleObserver,
) : DisposableEffectResult {
    /**
     * Without this the lifecycle keeps holding the observer after the effect leaves composition.
     */
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
