package com.application.pokecardex.ui.helpers

import com.application.pokecardex.database.dao.CarteDetailedEntity
import java.io.Serializable

/**
 * Serializable so it can be passed inside an Intent or Bundle; filePath is appended directly to
 * the pictures directory.
 */
data class DataPicture(
    val filePath: String,
    val nomCourtUpperCase: String,
    val idCarte: Int,
    val sort: Int,
    val isJapanese: Boolean
) : Serializable {
    companion object {
        /**
         * A card's picture: its file under its series' folder (JP for the Japan zone's cards).
         */
        fun of(carte: CarteDetailedEntity) =
            DataPicture(carte.imagePath, carte.serie.displayCode, carte.carte.idCarte, carte.carte.sort, carte.serie.isJap)
    }
}
