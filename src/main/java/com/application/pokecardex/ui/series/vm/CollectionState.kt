/*
 * Holds one immutable snapshot of the series collection screen's settings and flags; as a data
 * class it gets equality and copy.
 */
package com.application.pokecardex.ui.series.vm

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.ui.series.adapter.BlocDisplay

/**
 * Only isLoading has a default, false; every other field must be passed.
 */
data class CollectionState(
    val isConnected: Boolean,
    val isFrench: Boolean,
    val displaySerie: BlocDisplay,
    val isLoading: Boolean = false,
    val collectionZone: LangTheme,
    val showPatchNote: Boolean,
    val showDataUpdate: Boolean
)
