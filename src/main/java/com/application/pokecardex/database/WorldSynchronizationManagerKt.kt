@file:JvmName("WorldSynchronizationManagerKt")

package com.application.pokecardex.database

import java.text.Normalizer

/**
 * Matches runs of combining accent marks, which NFD separates from their base letters.
 */
val combiningMarksRegex: Regex = Regex("\\p{InCombiningDiacriticalMarks}+")

/**
 * Removes all diacritical marks (accents) from the char sequence.
 *
 * @return A new [String] without diacritical marks.
 */
fun CharSequence.removeDiacritics(): String {
    // NFD splits an accented letter such as "é" into "e" plus a combining mark, so removing the
    // marks keeps the base letter.
    val normalized = Normalizer.normalize(this, Normalizer.Form.NFD)
    return combiningMarksRegex.replace(normalized, "")
}
