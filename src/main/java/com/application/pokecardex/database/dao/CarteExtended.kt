/*
 * Holds the card columns Room reads into CarteDetailedEntity and CarteDetailedSocialEntity through
 * @Embedded. Equality compares only idCarte and wished. toCarteEntity builds the stored entity
 * with the four flags normale, reverse, speciale and gradee set to false.
 */
package com.application.pokecardex.database.dao

import com.application.pokecardex.database.entity.CarteEntity

open class CarteExtended(
    val idCarte: Int,
    val idSerie: Int,
    val typeId: Int,
    val nomCarteFR: String,
    val nomCarteFRWithoutAccents: String,
    val nomCarteUS: String,
    val numero: String,
    val rarete: Int,
    val wished: Boolean,
    val sort: Int,
    val idIllustrateur: Int,
    val ordreAffichage: Int,
    val idGroupe: Int?
) {
    /**
     * Computed once at construction from idCarte; being open, a subclass may supply another value.
     */
    open val uniqueId: Int = idCarte


    /**
     * Two cards are equal when idCarte and wished match; all other fields are ignored here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass makes a subclass instance never equal a plain CarteExtended, even
        // with the same id.
        if (javaClass != other?.javaClass) return false

        other as CarteExtended

        if (idCarte != other.idCarte) return false
        if (wished != other.wished) return false

        return true
    }

    /**
     * Starts from idCarte, then multiplies by 31 and adds each listed field in turn;
     * nomCarteFRWithoutAccents, nomCarteUS, idIllustrateur, ordreAffichage and idGroupe are left
     * out.
     */
    override fun hashCode(): Int {
        var result = idCarte
        result = 31 * result + idSerie
        result = 31 * result + typeId
        result = 31 * result + nomCarteFR.hashCode()
        result = 31 * result + numero.hashCode()
        result = 31 * result + rarete
        result = 31 * result + wished.hashCode()
        result = 31 * result + sort
        return result
    }

    fun toCarteEntity() = CarteEntity(
        idCarte,
        idSerie,
        typeId,
        nomCarteFR,
        nomCarteFRWithoutAccents,
        nomCarteUS,
        numero,
        rarete,
        normale = false,
        reverse = false,
        speciale = false,
        gradee = false,
        wished = wished,
        sort,
        idIllustrateur,
        ordreAffichage,
        idGroupe
    )

    companion object {
        // The two samples differ only in nomCarteFR, and both are marked wished.
        val empty = CarteExtended(1, 1, 1, "Pikachu", "", "", "10", 1, true, 1, 1, 1, null)

        val pikachuVmax =
            CarteExtended(1, 1, 1, "Pikachu Surfeur Niveau GX VMAX", "", "", "10", 1, true, 1, 1, 1, null)

    }

}
