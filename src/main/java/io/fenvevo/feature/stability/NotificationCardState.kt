/*
 * Three states for the notifications card: actionable, completed or dismissed.
 */
package io.fenvevo.feature.stability

sealed interface NotificationCardState {
    data object ActionAvailable : NotificationCardState
    data object Done : NotificationCardState
    data object Dismissed : NotificationCardState
}
