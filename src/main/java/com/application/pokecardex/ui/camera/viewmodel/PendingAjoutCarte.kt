/*
 * Pairs a detailed card entity with an Int version id.
 */
package com.application.pokecardex.ui.camera.viewmodel

import com.application.pokecardex.database.dao.CarteDetailedEntity

data class PendingAjoutCarte(
    val carte: CarteDetailedEntity,
    val idVersion: Int
)
