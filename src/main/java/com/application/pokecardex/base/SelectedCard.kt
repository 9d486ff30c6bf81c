/*
 * Identifies one selected card by its card, series, list, social flag, zone and UUID, with value
 * equality over all six fields.
 */
package com.application.pokecardex.base

import java.util.UUID

class SelectedCard(
    val cardId : Int,
    val serieId: Int?,
    val listId: Long?,
    val isSocial: Boolean,
    val zone: LangTheme,
    val uuid : UUID
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedCard) return false
        if (cardId != other.cardId) return false
        if (serieId != other.serieId) return false
        if (listId != other.listId) return false
        if (isSocial != other.isSocial) return false
        if (zone != other.zone) return false
        if (uuid != other.uuid) return false

        return true
    }

    /**
     * Combines the fields in the same order that equals checks them, multiplying by 31 at each
     * step. A null serieId or listId contributes 0, so null and a value whose hash is 0 hash alike
     * but are still unequal.
     */
    override fun hashCode(): Int {
        var result = cardId.hashCode()
        result = 31 * result + (serieId?.hashCode() ?: 0)
        result = 31 * result + (listId?.hashCode() ?: 0)
        result = 31 * result + isSocial.hashCode()
        result = 31 * result + zone.hashCode()
        result = 31 * result + uuid.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectedCard(idCard=$cardId, idSerie=$serieId, idListe=$listId, social=$isSocial, zone=$zone, uuid=$uuid)"
    }
}
