/*
 * Holds cards, a start index, a card id and a UUID; data-class equality includes the UUID.
 */
package com.application.pokecardex.ui.cartes

import com.application.pokecardex.database.dao.CarteDetailedEntity
import java.util.UUID

data class CarteDetailsState(
    val cartes: List<CarteDetailedEntity>,
    val startIndex: Int,
    val idCard: Int,
    val uuid: UUID,
)
