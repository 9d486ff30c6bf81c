/*
 * Pairs an AjoutSocialEntity with a VersionEntity that may be null; it carries no Room annotation,
 * so it is not a table.
 */
package com.application.pokecardex.database.entity

data class AjoutSocialEntityWithVersion(
    val ajout: AjoutSocialEntity,
    val version: VersionEntity?
) {
    companion object {
        /**
         * Unlike the grade entity's EMPTY, this default holds filled sample values.
         */
        val EMPTY = AjoutSocialEntityWithVersion(
            ajout = AjoutSocialEntity(1, 1, 1, 1, 1, 2),
            version = VersionEntity(1, "Normale", "Normal")
        )
    }
}
