package com.application.pokecardex.database.dao

import com.application.pokecardex.database.entity.CarteEntity

open class CarteExtended(
    val cardId: Int,
    val printedId: Int,
    val setId: Int,
    val nomCarteFR: String,
    val nomCarteFRWithoutAccents: String,
    val nomCarteUS: String,
    val numero: String,
    val kindId: Int,
    val isSecret: Boolean,
    val imageId: Int,
    val rarityId: Int,
    val levelId: Int,
    val extraId: Int?
) {
    open val uniqueId: Int = cardId


    /**
     * Two cards are equal when cardId and isSecret match; all other fields are ignored here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CarteExtended

        if (cardId != other.cardId) return false
        if (isSecret != other.isSecret) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes more fields than equals compares, so two equal objects whose other fields differ
        // can get different hash codes.
        var result = cardId
        result = 31 * result + printedId
        result = 31 * result + setId
        result = 31 * result + nomCarteFR.hashCode()
        result = 31 * result + numero.hashCode()
        result = 31 * result + kindId
        result = 31 * result + isSecret.hashCode()
        result = 31 * result + imageId
        return result
    }

    /**
     * The mega, gmax, EX and special flags are not held here, so they are always false in the
     * result.
     */
    fun toCarteEntity() = CarteEntity(
        cardId,
        printedId,
        setId,
        nomCarteFR,
        nomCarteFRWithoutAccents,
        nomCarteUS,
        numero,
        kindId,
        isMega = false,
        isGmax = false,
        isEX = false,
        isSpecial = false,
        isSecret = isSecret,
        imageId,
        rarityId,
        levelId,
        extraId
    )

    companion object {
        // Preview values for the UI, marked secret with number "10".
        val empty = CarteExtended(1, 1, 1, "Pikachu", "", "", "10", 1, true, 1, 1, 1, null)

        val pikachuVmax =
            CarteExtended(1, 1, 1, "Pikachu Surfeur Niveau GX VMAX", "", "", "10", 1, true, 1, 1, 1, null)

    }

}
