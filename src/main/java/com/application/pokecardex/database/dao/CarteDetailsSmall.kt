/*
 * Pairs a plain card row with its set, which Room loads by matching idSerie; the companion holds a
 * fixed sample.
 */
package com.application.pokecardex.database.dao

import androidx.room.Embedded
import androidx.room.Relation
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.SerieEntity

data class CarteDetailsSmall(
    @Embedded val carte: CarteEntity,
    @Relation(
        parentColumn = "idSerie",
        entityColumn = "idSerie"
    )
    val serie: SerieEntity
) {
    companion object {
        /**
         * This sample's numero already includes a total ("001/125"), and its idGroupe is null.
         */
        val empty = CarteDetailsSmall(
            CarteEntity(
                1, 1, 1, "Pikachu", "Pikachu", "Pikachu", "001/125", 1,
                false, false, false, false, false, 1, 1, 1, null
            ),
            SerieEntity.default
        )
    }
}
