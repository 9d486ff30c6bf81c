/*
 * Bundles a local grading row from ajouts_grades with its card summary, its grade and grading
 * company, its chosen version and every version of that card. Room builds it from the columns of
 * one query row plus two relation lookups, and
 * AjoutGradeSocialWithVersionData.toAjoutGradeWithVersionData produces the same shape from social
 * rows.
 */
package com.application.pokecardex.database.dao

import androidx.compose.runtime.Stable
import androidx.room.Embedded
import androidx.room.Relation
import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.database.entity.NotationEntity
import com.application.pokecardex.database.entity.NotationWithSociete
import com.application.pokecardex.database.entity.SocieteEntity
import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.entity.VersionOfCardEntity

/**
 * versionInformation is matched on versionId to idVersion and is null when no row matches.
 * versionsAvailable gathers all VersionOfCardEntity rows with idCard equal to the grading's
 * cardId.
 */
@Stable
data class AjoutGradeWithVersionData(
    @Embedded
    val ajout: AjoutGradeEntity,
    @Relation(parentColumn = "versionId", entityColumn = "idVersion")
    val versionInformation: VersionEntity?,
    @Embedded
    val card: CarteDetailsSmall,
    @Embedded
    val notation: NotationWithSociete,
    @Relation(parentColumn = "cardId", entityColumn = "idCard")
    val versionsAvailable: List<VersionOfCardEntity>,
) {

    companion object {
        /**
         * Preview sample with all ids at 1 and isSynchronized 0.
         */
        val preview = AjoutGradeWithVersionData(
            AjoutGradeEntity(
                idGradation = 1, idServer = 1, cardId=1, versionId = 1, langueId = 1,
                idNotation = 1, qualifier = "(AC)", comment = "Commentaire", isSynchronized = 0
            ),
            VersionEntity(1, "Normale", "Normale"),
            CarteDetailsSmall.empty,
            NotationWithSociete(
                NotationEntity(1, 1, "10+ PERFECT", 1), SocieteEntity(1, "SCA")
            ),
            listOf()
        )
    }
}
