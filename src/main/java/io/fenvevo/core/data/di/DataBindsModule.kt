/*
 * Empty Hilt module installed in the singleton component; declares no bindings.
 */
package io.fenvevo.core.data.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class DataBindsModule
