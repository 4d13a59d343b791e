package io.fenvevo.feature.stability

/**
 * Read-only source of system signals used when building the stability UI state.
 */
public interface SystemSignals {
  /** True when the app is exempt from battery optimizations (background work allowed). */
  public fun isBatteryUnrestricted(): Boolean

  /** True when posting notifications is permitted on this device. */
  public fun areNotificationsEnabled(): Boolean

  /** The device manufacturer name. */
  public fun manufacturer(): String
}
