/*
 * Loads a bloc together with every series whose idBloc equals its id.
 */
package com.application.pokecardex.database.dao

import androidx.compose.runtime.Stable
import androidx.room.Embedded
import androidx.room.Relation
import com.application.pokecardex.database.entity.BlocEntity
import com.application.pokecardex.database.entity.SerieEntity

/**
 * series is an empty list, not null, for a bloc that has no series.
 */
@Stable
data class BlocsWithSeries(
    @Embedded val bloc: BlocEntity,
    @Relation(parentColumn = "id", entityColumn = "idBloc")
    val series: List<SerieEntity>,
    )
