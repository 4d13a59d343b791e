package io.fenvevo.feature.apps

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import io.fenvevo.core.domain.model.Schedule

// [kind] selects the behaviour: 0 fills the app list, 1 registers a lifecycle observer, else toggles a schedule.
class PairBoundLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {
    /**
     * Each branch casts its inputs to what its kind expects, so a wrong pairing with kind fails at
     * the first cast in that branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p1 as LazyListScope
                val state = first as AppsUiState.Loaded
                // A composable lambda fails a checked cast to its function type (it reports arity
                // 2), so this cast is left unchecked.
                val itemContent: @Composable (AppListItem) -> Unit = uncheckedCast(second)
                // Rows are keyed by package name so item state follows its app when the list is
                // filtered or reordered; duplicate package names make the lazy list throw.
                scope.items(state.items, key = { item -> item.app.packageName }) { item ->
                    itemContent(item)
                }
                Unit
            }
            1 -> {
                val scope = p1 as DisposableEffectScope
                val observer = ResumeRefreshObserver(second as AppsViewModel)
                val lifecycleOwner = first as LifecycleOwner
                lifecycleOwner.lifecycle.addObserver(observer)
                // The observer is removed on dispose, so it stays attached only while this effect
                // is in composition.
                scope.onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
            }
            else -> {
                val enabled = p1 as Boolean
                val schedule = second as Schedule
                val onToggle = first as (Long?, Boolean) -> Unit
                // The schedule id is nullable and passed through unchanged.
                onToggle(schedule.id, enabled)
                Unit
            }
        }
    }
}

@Suppress("UNCHECKED_CAST")
private fun <T> uncheckedCast(value: Any?): T = value as T
