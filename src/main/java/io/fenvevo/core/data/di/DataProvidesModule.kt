/*
 * Empty Hilt object module in the singleton component; it has no provider methods.
 */
package io.fenvevo.core.data.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object DataProvidesModule
