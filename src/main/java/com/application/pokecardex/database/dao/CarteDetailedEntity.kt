/*
 * Room assembles a card row with its related rows: additions, graded additions, set, card
 * versions, groups, illustrator and wish entries, each matched on the key columns in its
 * @Relation. The set and card fields give a display code, an image path and a display number. The
 * has... predicates read only the loaded lists and check version ids, quantities or the
 * isSynchronized flag. Most of them ignore additions whose quantite is zero or less. A companion
 * sample shows most of these cases.
 */
package com.application.pokecardex.database.dao

import androidx.room.Embedded
import androidx.room.Relation
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.AjoutEntityWithVersion
import com.application.pokecardex.database.entity.GroupeCarteEntity
import com.application.pokecardex.database.entity.IllustrateurEntity
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.entity.VersionOfCardEntity
import java.io.File

data class CarteDetailedEntity(
    @Embedded val carte: CarteExtended,
    @Relation(
        parentColumn = "idCarte",
        entityColumn = "cardId"
    )
    val ajouts: List<AjoutEntityWithVersion>,

    @Relation(
        parentColumn = "idCarte",
        entityColumn = "cardId"
    )
    val ajoutsGrades: List<AjoutGradeWithVersionData>,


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
    val illustrateur: IllustrateurEntity,

    @Relation(
        parentColumn = "idCarte",
        entityColumn = "idCard"
    )
    val wishes: List<WishedCardWithVersionAndWishlist>

) {


    /**
     * Initializers run in declaration order, so serieName must stay above imagePath; if it were
     * moved below, imagePath would read it before it was set.
     */
    val serieName: String = serie.displayCode
    /**
     * Path relative to an image root; with serieName "ABC" and sort 12 it gives "/ABC/12.jpg"
     * on Unix.
     */
    val imagePath: String = File.separator + serieName + File.separator + carte.sort + ".jpg"

    // Card numbers containing digits get the set total appended
    val displayNumber: String
        get() = if (Regex("[0-9]+").containsMatchIn(carte.numero)) {
            // For example, numero "25" with serie.total 100 gives "25/100", while a numero with no
            // digit at all is returned unchanged; the Regex is rebuilt on every read.
            carte.numero + "/" + serie.total
        } else
            carte.numero

    /**
     * True when an owned addition (quantite above zero) names a versionId that matches no
     * versionOfCard.idVersion in versions; in the sample, versionId 200 is not in {1, 2, 8}, so it
     * returns true.
     */
    fun hasUnlistedAjoutVersion(): Boolean {
        return ajouts.filter { it.ajout.quantite > 0 }
            .any { ajout -> versions.none { it.versionOfCard.idVersion == ajout.ajout.versionId } }
    }

    fun hasVersionAbove6(): Boolean {
        // The elvis binds tighter than the comparison, so a null versionDetails counts as 0 and
        // never passes; in the sample, version 8 makes this true.
        return versions.any { it.versionDetails?.idVersion ?: 0 > 6 }
    }

    fun hasAjoutVersionAbove6(): Boolean {
        // In the sample, the entries with versionId 200 and 7 both have quantite 2, so this
        // returns true.
        return ajouts.filter { it.ajout.quantite > 0 }.any { it.ajout.versionId > 6 }
    }

    fun hasAjoutVersionOne(): Boolean {
        return ajouts.filter { it.ajout.quantite > 0 }.any { it.ajout.versionId == 1 }
    }

    fun hasAjoutVersionTwoOrSix(): Boolean {
        return ajouts.filter { it.ajout.quantite > 0 }
            .any { it.ajout.versionId == 2 || it.ajout.versionId == 6 }
    }

    /**
     * No owned filter is needed because quantite above 1 implies ownership; two entries of one
     * copy each still give false.
     */
    fun hasMultipleAjouts(): Boolean {
        return ajouts.any { it.ajout.quantite > 1 }
    }

    fun hasGradeOneOrMinusOne(): Boolean {
        // This reads the grade rows' isSynchronized flag, with no quantity filter; a value of 0
        // never matches.
        return ajoutsGrades.any { it.ajout.isSynchronized == 1 || it.ajout.isSynchronized == -1 }
    }

    /**
     * An empty list gives true, as does a list where every quantite is zero or below.
     */
    fun hasNoAjouts(): Boolean {
        return ajouts.none { it.ajout.quantite > 0 }
    }

    /**
     * This checks versionDetails, not versionOfCard, so entries without details never match here
     * or in the two checks below.
     */
    fun hasVersionOne(): Boolean {
        return versions.any { it.versionDetails?.idVersion == 1 }
    }

    fun hasVersionTwoOrSix(): Boolean {
        return versions.any { it.versionDetails?.idVersion == 2 || it.versionDetails?.idVersion == 6 }
    }

    fun hasVersionTwo(): Boolean {
        return versions.any { it.versionDetails?.idVersion == 2 }
    }

    companion object {
        /**
         * Positional AjoutEntity arguments follow the named order seen in
         * CarteDetailedSocialEntity: id, cardId, versionId, etatId, langueId, quantite,
         * isSynchronized.
         */
        val empty = CarteDetailedEntity(
            CarteExtended.empty, listOf(
                AjoutEntityWithVersion.empty,
                AjoutEntityWithVersion(AjoutEntity(1, 1, 200, 1, 1, 2, 1), null),
                AjoutEntityWithVersion(
                    AjoutEntity(1, 1, 7, 1, 1, 2, 1),
                    VersionEntity(7, "Version ancienne", "Version ancienne")
                ),
            ),
            listOf(
                AjoutGradeSocialWithVersionData.preview.toAjoutGradeWithVersionData(),
                AjoutGradeSocialWithVersionData.preview.toAjoutGradeWithVersionData()
            ),
            SerieEntity.default,
            versions = listOf(
                VersionOfCardWithDetails(
                    VersionOfCardEntity(1, 1, false, ""),
                    VersionEntity(1, "Normale", "")
                ),
                VersionOfCardWithDetails(
                    VersionOfCardEntity(1, 2, false, ""),
                    VersionEntity(2, "", "")
                ),
                VersionOfCardWithDetails(
                    VersionOfCardEntity(1, 8, false, ""),
                    VersionEntity(8, "", "")
                )
            ),
            listOf(GroupeCarteEntity(1, 10)),
            IllustrateurEntity(1, "Arita"),
            wishes = listOf()
        )
    }
}
