package com.application.pokecardex.ui.series.adapter

import com.application.pokecardex.database.dao.SerieEntityAffichage
import com.application.pokecardex.database.entity.BlocEntity

/**
 * Représente un bloc et toutes ses données d'affichage.
 */
data class BlocSelectionViewData(
    val bloc: BlocEntity,
    val series: List<SerieEntityAffichage>,
    var isVisible: Boolean
)
