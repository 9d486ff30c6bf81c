/*
 * Carries filter criteria, defaulting to zero ids and a null zone.
 */
package com.application.pokecardex.ui.series.vm

import com.application.pokecardex.base.LangTheme

data class FilterBy(
    val idSerie: Int = 0,
    val idList: Long = 0L,
    val collectionZone: LangTheme? = null,
)
