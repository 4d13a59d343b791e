/*
 * Holds a profile's id and name, and flags whether it is active.
 */
package io.fenvevo.core.domain.model

data class Profile(val id: Long, val name: String, val isActive: Boolean)
