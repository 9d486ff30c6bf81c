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
        parentColumn = "id",
        entityColumn = "idCarte"
    )
    val ajouts: List<AjoutSocialEntityWithVersion>,

    @Relation(
        parentColumn = "id",
        entityColumn = "idCarte"
    )
    val ajoutsGrades: List<AjoutGradeSocialWithVersionData>,

    @Relation(
        parentColumn = "idSerie",
        entityColumn = "id"
    )
    val serie: SerieEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "idCarte"
    )
    val versions: List<VersionOfCardWithDetails>,

    @Relation(
        parentColumn = "id",
        entityColumn = "idCarte"
    )
    val groupes: List<GroupeCarteEntity>,

    @Relation(
        parentColumn = "idIllustrateur",
        entityColumn = "id"
    )
    val illustrateur: IllustrateurEntity

) {
    /**
     * Turns social rows into the local shape so that the CarteDetailedEntity helpers and views can
     * be reused.
     */
    fun toCarteDetailedEntity(): CarteDetailedEntity {
        val ajoutsConverted = ajouts.map {
            // Every converted entry gets idUserLocal 1 whatever its source row held.
            AjoutEntityWithVersion(
                ajout = AjoutEntity(
                    id = it.ajout.id,
                    idCarte = it.ajout.idCarte,
                    quantity = it.ajout.quantity,
                    idVersion = it.ajout.idVersion,
                    idLangue = it.ajout.idLangue,
                    idEtat = it.ajout.idEtat,
                    idUserLocal = 1
                ),
                version = it.version
            )
        }
        // idEtatGlobal is set to 0 and idUserLocal to 1; all other fields are copied from the
        // social grade row.
        val gradesConverted = ajoutsGrades.map {
            AjoutGradeWithVersionData(
                ajout = AjoutGradeEntity(
                    id = it.ajout.id,
                    idEtatGlobal = 0,
                    idCarte = it.ajout.idCarte,
                    quantity = it.ajout.quantity,
                    idEtat = it.ajout.idEtat,
                    idLangue = it.ajout.idLangue,
                    grade = it.ajout.grade,
                    idVersion = it.ajout.idVersion,
                    idUserLocal = 1
                ),
                versionInformation = it.versionInformation,
                card = it.card,
                notation = it.notation,
                versionsAvailable = it.versionsAvailable
            )
        }

        // The social row carries no wish data, so wishes is always empty here.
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
