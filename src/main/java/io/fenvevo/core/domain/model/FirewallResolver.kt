package io.fenvevo.core.domain.model

/**
 * Pure-Kotlin rule resolver; it contains no `android.*` import.
 */
class FirewallResolver
