/*
 * Pairs an OemBlock with whether the user dismissed its card.
 */
package io.fenvevo.feature.stability

import io.fenvevo.feature.stability.oem.OemGuidance.OemBlock

data class OemCardState(
    val block: OemBlock,
    val dismissed: Boolean,
)
