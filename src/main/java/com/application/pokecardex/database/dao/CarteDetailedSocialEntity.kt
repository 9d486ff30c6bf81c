/*
 * Room loads the same shape of card aggregate as CarteDetailedEntity, but its additions and grades
 * use the social row types. toCarteDetailedEntity rebuilds those two lists as local entities and
 * copies every other relation by reference. The result always has an empty wishes list, because
 * this type has no wish relation.
 */
package com.application.pokecardex.database.dao

import androidx.room.Embedded
import androidx.room.Relation
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.AjoutEntityWithVersion
import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.database.entity.AjoutSocialEntityWithVersion
import com.application.pokecardex.database.entity.GroupeCarteEntity
import com.application.pokecardex.database.entity.IllustrateurEntity
import com.application.pokecardex.database.entity.SerieEntity

data class CarteDetailedSocialEntity(

    @Embedded val carte: CarteExtended,

    @Relation(
        parentColumn = "idCarte",
        entityColumn = "cardId"
    )
    val ajouts: List<AjoutSocialEntityWithVersion>,

    @Relation(
        parentColumn = "idCarte",
        entityColumn = "cardId"
    )
    val ajoutsGrades: List<AjoutGradeSocialWithVersionData>,

    @Relation(
        parentColumn = "idSerie",
        entityColumn = "idSerie"
    )
    val serie: SerieEntity,

    @Relation(
        parentColumn = "idCarte",
        entityColumn = "idCard"
    )
    val versions: List<VersionOfCardWithDetails>,

    @Relation(
        parentColumn = "idGroupe",
        entityColumn = "idGroupe"
    )
    val groupes: List<GroupeCarteEntity>,

    @Relation(
        parentColumn = "idIllustrateur",
        entityColumn = "idIllustrateur"
    )
    val illustrateur: IllustrateurEntity

) {
    fun toCarteDetailedEntity(): CarteDetailedEntity {
        // Entries map one-to-one and in order; each field is copied by name and the version object
        // is reused.
        val ajoutsConverted = ajouts.map {
            // Every converted entry is marked synchronized (1) whatever its source row held.
            AjoutEntityWithVersion(
                ajout = AjoutEntity(
                    id = it.ajout.id,
                    cardId = it.ajout.cardId,
                    versionId = it.ajout.versionId,
                    etatId = it.ajout.etatId,
                    langueId = it.ajout.langueId,
                    quantite = it.ajout.quantite,
                    isSynchronized = 1
                ),
                version = it.version
            )
        }
        // idServer is set to 0 and isSynchronized to 1; all other fields are copied from the
        // social grade row.
        val gradesConverted = ajoutsGrades.map {
            // The grade's versionInformation, card, notation and versionsAvailable are the same
            // objects as in the social row.
            AjoutGradeWithVersionData(
                ajout = AjoutGradeEntity(
                    idGradation = it.ajout.idGradation,
                    idServer = 0,
                    cardId = it.ajout.cardId,
                    versionId = it.ajout.versionId,
                    langueId = it.ajout.langueId,
                    idNotation = it.ajout.idNotation,
                    qualifier = it.ajout.qualifier,
                    comment = it.ajout.comment,
                    isSynchronized = 1
                ),
                versionInformation = it.versionInformation,
                card = it.card,
                notation = it.notation,
                versionsAvailable = it.versionsAvailable
            )
        }

        // carte, serie, versions, groupes and illustrateur are shared with this object, not
        // copied.
        return CarteDetailedEntity(
            carte = carte,
            ajouts = ajoutsConverted,
            ajoutsGrades = gradesConverted,
            serie = serie,
            versions = versions,
            groupes = groupes,
            illustrateur = illustrateur,
            wishes = listOf()
        )
    }
}
