package com.application.pokecardex.util

/**
 * Rarities whose symbol is printed in black (common ●, uncommon ◆, rare ★): on a dark background
 * the screens grey them so they stay visible.
 */
fun darkRarityIds(): List<Int> = listOf(1, 2, 3)
