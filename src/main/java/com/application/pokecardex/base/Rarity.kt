/*
 * Holds a rarity id and whether it is selected in a filter; rarityLevel is computed again from the
 * id on every read.
 */
package com.application.pokecardex.base

class Rarity(var rarityId: Int, var isFilterSelected: Boolean = true) {
    val rarityLevel: Int
        get() = getRarity(rarityId)

    /**
     * Both mutable fields take part in equality and hashing, so reassigning either one changes the
     * result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Rarity) return false

        return rarityId == other.rarityId && isFilterSelected == other.isFilterSelected
    }

    override fun hashCode(): Int {
        return rarityId.hashCode() * 31 + isFilterSelected.hashCode()
    }

    override fun toString(): String {
        return "Rarity(id=$rarityId, isFilterSelected=$isFilterSelected)"
    }
}
