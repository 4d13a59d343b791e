/*
 * Adds a derived total to DataUsage: downloaded plus uploaded bytes, so 300 down and 200 up gives
 * 500.
 */
@file:JvmName("DataUsageKt")

package io.fenvevo.core.domain.model

val DataUsage.totalBytes: Long
get() = downloadBytes + uploadBytes
