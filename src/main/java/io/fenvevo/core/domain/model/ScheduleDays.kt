package io.fenvevo.core.domain.model

/**
 * Weekdays of a schedule's daysOfWeekMask: day index 0 is Sunday … 6 is Saturday
 * (`dayOfWeek.value % 7`), and day i is bit `1 shl i` of the mask.
 */
object ScheduleDays {
    /** Day indexes in display order. */
    @JvmField
    val days: List<Int> = (0..6).toList()

    /** Short day names, indexed by day index. */
    @JvmField
    val LABELS: List<String> = listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")

    fun contains(mask: Int, day: Int): Boolean = mask and (1 shl day) != 0
}
