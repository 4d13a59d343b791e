/*
 * Serves as the string callback that confirms a rename for one fixed profile.
 */
package io.fenvevo.feature.settings

import androidx.compose.runtime.MutableState
import io.fenvevo.core.domain.model.Profile

/** Renames [profile] to the confirmed name and clears [dialogState]. */
class RenameConfirmHandler(
    private val onRename: (Long, String) -> Unit,
    private val profile: Profile,
    private val dialogState: MutableState<Any?>,
) : (String) -> Unit {
    override fun invoke(newName: String) {
        onRename(profile.id, newName)
        // Cleared only after onRename returns, so a throwing callback leaves the dialog state set.
        dialogState.value = null
    }
}
