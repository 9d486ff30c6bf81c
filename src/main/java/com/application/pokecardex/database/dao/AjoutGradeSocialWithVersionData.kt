/*
 * Pairs a grading row from the ajouts_grades_social table with its card summary, its grade and
 * grading company, and the versions it refers to. Room reads the embedded parts from the columns
 * of one query row and fills the two relations with separate lookups. toAjoutGradeWithVersionData
 * then turns the result into the shape used for local gradings.
 */
package com.application.pokecardex.database.dao

import androidx.compose.runtime.Stable
import androidx.room.Embedded
import androidx.room.Relation
import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.database.entity.AjoutGradeSocialEntity
import com.application.pokecardex.database.entity.NotationEntity
import com.application.pokecardex.database.entity.NotationWithSociete
import com.application.pokecardex.database.entity.SocieteEntity
import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.entity.VersionOfCardEntity

/**
 * Room loads versionInformation by matching versionId to idVersion, and it is null when no version
 * matches. versionsAvailable holds every VersionOfCardEntity whose idCard equals cardId, and it is
 * empty rather than null when there are none.
 */
@Stable
data class AjoutGradeSocialWithVersionData(
    @Embedded
    val ajout: AjoutGradeSocialEntity,
    @Relation(parentColumn = "versionId", entityColumn = "idVersion")
    val versionInformation: VersionEntity?,
    @Embedded
    val card: CarteDetailsSmall,
    @Embedded
    val notation: NotationWithSociete,
    @Relation(parentColumn = "cardId", entityColumn = "idCard")
    val versionsAvailable: List<VersionOfCardEntity>,
) {

    /**
     * Converts to the local grading shape; idServer is set to 0 and isSynchronized to 1 whatever the source
     * row holds.
     */
    fun toAjoutGradeWithVersionData(): AjoutGradeWithVersionData {
        // idGradation and the remaining fields are copied one for one, so the converted row keeps
        // the social row's gradation id.
        val entity = AjoutGradeEntity(
            ajout.idGradation,
            idServer = 0,
            cardId = ajout.cardId,
            versionId = ajout.versionId,
            langueId= ajout.langueId,
            idNotation= ajout.idNotation,
            qualifier= ajout.qualifier,
            comment= ajout.comment,
            isSynchronized = 1,
        )
        // The card, the grade and both relation results are passed on unchanged, so no lookup runs
        // again.
        return AjoutGradeWithVersionData(
            ajout = entity,
            versionInformation = versionInformation,
            card = card,
            notation =notation,
            versionsAvailable = versionsAvailable,
        )
    }

    companion object {
        /**
         * The preview sample uses ids of 1, the empty card summary and an empty version list.
         */
        val preview = AjoutGradeSocialWithVersionData(
            AjoutGradeSocialEntity(
                idGradation = 1, cardId = 1, versionId = 1, langueId = 1,
                idNotation = 1, qualifier = "(AC)", comment = "Commentaire"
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
