package io.fenvevo.core.domain.model

/**
 * Kind of an event-log entry. Stored by [name] and read back with valueOf.
 */
enum class EventType {
    RULE_CHANGED,
    PROFILE_SWITCHED,
    PROTECTION,
}
