package com.application.pokecardex.ui.camera

import com.application.pokecardex.database.dao.CarteDetailedEntity

/**
 * What the scanner's result rows ask of the scanner screen.
 */
sealed class ScannerEvents {
    /** Add the card found to the collection. */
    data class OnAddCard(val carte: CarteDetailedEntity) : ScannerEvents()
}
