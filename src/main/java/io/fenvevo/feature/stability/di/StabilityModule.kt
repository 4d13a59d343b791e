package io.fenvevo.feature.stability.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the singleton component but contributes no bindings at all.
 */
@Module
@InstallIn(SingletonComponent::class)
object StabilityModule {
    // No bindings: the stability helpers (OemGuidance, StabilityIntents) are static utilities.
}
