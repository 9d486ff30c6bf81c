/*
 * Pairs a collection row with its version row, as loaded together from the database.
 */
package com.application.pokecardex.database.entity

/**
 * A collection row with the version it names; the version is null when versions has no such row.
 */
data class AjoutEntityWithVersion(
    val ajout: AjoutEntity,
    val version: VersionEntity?
) {
    /**
     * Holds a fixed sample that needs no database.
     */
    companion object {
        /**
         * Preview value: one normal copy of card 1 in French, near mint.
         */
        val empty = AjoutEntityWithVersion(AjoutEntity(1, 1, 1, 1, 1, 1, 1), VersionEntity(1, "Normale", "Normal"))
    }
}
