package com.application.pokecardex.database.dao

import com.application.pokecardex.database.entity.AjoutEntityWithVersion
import com.application.pokecardex.database.entity.IllustrateurEntity
import com.application.pokecardex.database.entity.SerieEntity

/**
 * A wished card with what the collection holds of it, its series, versions and illustrator.
 */
data class WishedCarteDetailedEntity(
    val carte: WishedCarteExtended,
    val ajouts: List<AjoutEntityWithVersion>,
    val ajoutsGrades: List<AjoutGradeWithVersionData>,
    val serie: SerieEntity,
    val versions: List<VersionOfCardWithDetails>,
    val illustrateur: IllustrateurEntity
)
