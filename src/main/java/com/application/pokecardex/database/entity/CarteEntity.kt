/*
 * Room table of cards, each with names in French, accent-free French and US, a number string,
 * rarity, variant flags, wish state, ordering fields and an optional group id.
 */
package com.application.pokecardex.database.entity

import androidx.room.Entity
import androidx.room.Index

/**
 * idSerie is indexed so that queries filtering cards by series avoid a full table scan.
 */
@Entity(tableName = "cartes", primaryKeys = ["idCarte"], indices = [Index("idSerie")])
data class CarteEntity(
    val idCarte: Int,
    val idSerie: Int,
    val typeId: Int,
    val nomCarteFR: String,
    val nomCarteFRWithoutAccents: String,
    val nomCarteUS: String,
    val numero: String,
    val rarete: Int,
    val normale: Boolean,
    val reverse: Boolean,
    val speciale: Boolean,
    val gradee: Boolean,
    val wished: Boolean,
    val sort: Int,
    val idIllustrateur: Int,
    val ordreAffichage: Int,
    val idGroupe: Int?
) {
    companion object {
        /**
         * A filled Pikachu sample rather than a blank row: every flag is false and idGroupe is
         * null.
         */
        val EMPTY = CarteEntity(
            idCarte = 1,
            idSerie = 1,
            typeId = 1,
            nomCarteFR = "Pikachu",
            nomCarteFRWithoutAccents = "Pikachu",
            nomCarteUS = "Pikachu",
            numero = "001/125",
            rarete = 1,
            normale = false,
            reverse = false,
            speciale = false,
            gradee = false,
            wished = false,
            sort = 1,
            idIllustrateur = 1,
            ordreAffichage = 1,
            idGroupe = null
        )
    }
}
