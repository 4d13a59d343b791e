/*
 * Ties a profile id to a minute of the day, a day-of-week mask and an on/off flag.
 */
package io.fenvevo.core.domain.model

data class Schedule(
        val id: Long,
        val profileId: Long,
        val minuteOfDay: Int,
        val daysOfWeekMask: Int,
        val enabled: Boolean,
)
