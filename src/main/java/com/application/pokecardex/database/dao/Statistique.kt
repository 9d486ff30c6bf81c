package com.application.pokecardex.database.dao

/**
 * Nombre de cartes possédées dans une rareté donnée.
 *
 * @param rarete la rareté sur laquelle porte la recherche
 * @param possessions le nombre de cartes possédées qui correspondent aux filtres
 * @param total le nombre de cartes obtenus avec les filtres
 */
data class Statistique(
    val rarete: Int,
    var possessions: Int,
    var total: Int
)
