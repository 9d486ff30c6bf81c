package com.application.pokecardex.database.dao

import androidx.room.Embedded
import androidx.room.Relation
import com.application.pokecardex.database.entity.AffichageSerieEntity
import com.application.pokecardex.database.entity.SerieEntity

/**
 * The relation links idSerie on the series to idSerie on the display entry.
 */
data class SerieWithVisibility(
    @Embedded
    val serie: SerieEntity,
    @Relation(parentColumn = "idSerie", entityColumn = "idSerie", entity = AffichageSerieEntity::class)
    val affichage: AffichageSerieEntity
) {
    companion object {
        /**
         * Placeholder built from the default series and a visible display entry for id 154.
         */
        val EMPTY = SerieWithVisibility(SerieEntity.default, AffichageSerieEntity(154, true))
    }
}
