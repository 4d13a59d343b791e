package io.fenvevo.feature.stability

import io.fenvevo.core.domain.model.StabilityChecklistItem

/**
 * Handler for setting the dismissed state of a [StabilityChecklistItem]: variant 0 dismisses the
 * item, any other value restores it.
 */
internal class DismissalHandler(
  private val viewModel: StabilityViewModel,
  private val variant: Int,
) : (StabilityChecklistItem) -> Unit {
  /**
   * Returns at once. The write runs in viewModelScope, and the card changes only when the
   * repository flow emits.
   */
  override operator fun invoke(item: StabilityChecklistItem) =
    when (variant) {
      0 -> viewModel.setDismissed(item = item, dismissed = true)
      else -> viewModel.setDismissed(item = item, dismissed = false)
    }
}
