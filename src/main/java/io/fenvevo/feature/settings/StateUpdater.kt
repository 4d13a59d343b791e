package io.fenvevo.feature.settings

import androidx.compose.runtime.MutableState
import io.fenvevo.core.domain.model.Profile

/** Writes the given value into [state]; kind 0 keeps only digits and dots. */
class StateUpdater(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        // Kinds other than 0, 1 and 2 behave like 1. A value of the wrong type throws
        // ClassCastException.
        when (kind) {
            // For example, "v1.2-3" becomes "1.23".
            0 -> state.value = (value as String).filter { it.isDigit() || it == '.' }
            1 -> state.value = value as String
            2 -> state.value = value as Profile
            else -> state.value = value as String
        }
    }
}
