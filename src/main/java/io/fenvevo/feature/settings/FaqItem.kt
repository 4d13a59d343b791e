/*
 * Pairs one question with its answer; two items are equal only when both strings match.
 */
package io.fenvevo.feature.settings

data class FaqItem(val question: String, val answer: String)
