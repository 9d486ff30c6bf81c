package com.application.pokecardex.database.dao

/**
 * One row per card and version it carries, with the card's series and rarity.
 */
data class CardWithVersionSmall(
    val idCarte: Long,
    val idVersion: Long,
    val idSerie: Int,
    val idRarete: Int
)
