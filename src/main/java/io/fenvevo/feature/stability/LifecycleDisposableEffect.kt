package io.fenvevo.feature.stability

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Disposable effect that registers a lifecycle observer calling [StabilityViewModel.refresh] on
 * every ON_RESUME and unregisters it on dispose. Variant 0 serves the stability route, any other
 * value the onboarding route.
 */
internal class LifecycleDisposableEffect(
  private val owner: LifecycleOwner,
  private val viewModel: StabilityViewModel,
  private val variant: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
  override operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
    when (variant) {
      0 -> {
        val observer = LifecycleEventObserver { _, event ->
          if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.refresh()
          }
        }
        // addObserver brings the new observer up to the owner's current state, so an owner that is
        // already resumed delivers ON_RESUME at once and refreshes immediately.
        owner.lifecycle.addObserver(observer)
        // Without removal the owner's lifecycle would keep calling refresh after the effect leaves
        // composition.
        scope.onDispose { owner.lifecycle.removeObserver(observer) }
      }

      else -> {
        val observer = LifecycleEventObserver { _, event ->
          if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.refresh()
          }
        }
        owner.lifecycle.addObserver(observer)
        scope.onDispose { owner.lifecycle.removeObserver(observer) }
      }
    }
}
