package com.application.pokecardex.database

import android.content.Context

import com.application.pokecardex.database.dao.AffichageSerieDao
import com.application.pokecardex.database.dao.AjoutsDao
import com.application.pokecardex.database.dao.AjoutsGradesDao
import com.application.pokecardex.database.dao.BlocsDao
import com.application.pokecardex.database.dao.CartesDao
import com.application.pokecardex.database.dao.IllustrateursDao
import com.application.pokecardex.database.dao.NotationDao
import com.application.pokecardex.database.dao.SeriesDao
import com.application.pokecardex.database.dao.SocieteDao
import com.application.pokecardex.database.dao.VersionsDao
import com.application.pokecardex.database.dao.WishListDao
import com.application.pokecardex.database.entity.AffichageSerieEntity
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.database.entity.BlocEntity
import com.application.pokecardex.database.entity.CardsInWishlistEntity
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.GroupeCarteEntity
import com.application.pokecardex.database.entity.IllustrateurEntity
import com.application.pokecardex.database.entity.NotationEntity
import com.application.pokecardex.database.entity.QualifierEntity
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.entity.SocieteEntity
import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.entity.VersionOfCardEntity
import com.application.pokecardex.database.entity.WishListEntity
import com.application.pokecardex.database.entity.WishedCardEntity
import com.application.pokecardex.networking.response.CollectionResponse
import com.application.pokecardex.networking.response.GetWishlistResponse
import com.application.pokecardex.networking.response.GradationResponse
import com.application.pokecardex.networking.response.IllustrateursResponse
import com.application.pokecardex.objets.AjoutV3
import com.application.pokecardex.util.Utils

import io.reactivex.Completable

class WorldSynchronizationManager (
    val cartesDao: CartesDao,
    val seriesDao: SeriesDao,
    val affichageSerieDao: AffichageSerieDao,
    val blocsDao: BlocsDao,
    val ajoutsDao: AjoutsDao,
    val ajoutsGradesDao: AjoutsGradesDao,
    val versionsDao: VersionsDao,
    val societeDao: SocieteDao,
    val notationDao: NotationDao,
    val wishListDao: WishListDao,
    val illustrateursDao: IllustrateursDao,
    val appDatabase: AppDatabase,
    val context: Context,
) {

    /**
     * Runs when subscribed, not when called; nothing here is wrapped in a transaction, so an
     * exception mid-way leaves some tables cleared.
     */
    fun clearCollection(): Completable =
        Completable.create { emitter ->
            versionsDao.clearAll()
            versionsDao.deleteAll()
            cartesDao.deleteAll()
            cartesDao.truncate()
            seriesDao.deleteAll()
            blocsDao.deleteAll()
            societeDao.deleteAll()
            societeDao.deleteQualifiers()
            notationDao.deleteAll()
            illustrateursDao.deleteAll()
            ajoutsDao.deleteAll()
            ajoutsGradesDao.deleteAll()
            emitter.onComplete()
        }

    /**
     * Clears only the cached additions and graded additions, leaving the collection tables
     * untouched.
     */
    fun clearAjouts(): Completable = Completable.create { emitter ->
        ajoutsDao.clearCache()
        ajoutsGradesDao.clearCache()
        emitter.onComplete()
    }

    fun syncCollection(
        collectionResponse: CollectionResponse,
        gradationResponse: GradationResponse,
        illustrateurs: List<IllustrateursResponse>
    ): Completable {
        // The whole rebuild runs in one transaction, so a failure part way leaves the previous
        // collection intact instead of half-deleted tables.
        appDatabase.runInTransaction {
            cartesDao.deleteAll()
            cartesDao.truncate()
            seriesDao.deleteAll()
            blocsDao.deleteAll()

            versionsDao.clearAll()
            versionsDao.deleteAll()
            societeDao.deleteAll()
            societeDao.deleteQualifiers()
            notationDao.deleteAll()
            illustrateursDao.deleteAll()

            // Local additions are kept only for a connected and synchronized user
            if(!Utils.isUserConnected(context) || !Utils.isUserDataSynchronized(context)){
                // Additions and graded additions are wiped unless the user is both connected and
                // synchronized; either condition failing is enough to drop them.
                ajoutsDao.deleteAll()
                ajoutsGradesDao.deleteAll()
            }

            // Maps each card id to its illustrator id; if a card appears under two illustrators,
            // the later one in the list wins.
            val illustrateurMap = mutableMapOf<Int, Int>()
            val illustrateurList = illustrateurs.map { illustrateurResponse ->
                illustrateurResponse.cards.forEach { cardId ->
                    illustrateurMap[cardId] = illustrateurResponse.idIllustrateur
                }
                IllustrateurEntity(
                    id = illustrateurResponse.idIllustrateur,
                    name = illustrateurResponse.nom,
                )
            }
            illustrateursDao.insertAll(illustrateurList)

            val societes = gradationResponse.societes.map { societe ->
                SocieteEntity(
                    idSociete = societe.idSociete,
                    nom = societe.nom
                )
            }
            societeDao.insertAll(societes)

            val notations = gradationResponse.notations.map { notation ->
                NotationEntity(
                    idSociete = notation.idSociete,
                    idNote = notation.idNote,
                    noteSousNote = notation.noteSousNote,
                    gradeLevel = notation.gradeLevel
                )
            }
            notationDao.insertAll(notations)

            val qualifiers = gradationResponse.qualifiers.map{ qualifier ->
                QualifierEntity(
                    idQualifier = qualifier.idQualifier,
                    nom = qualifier.nom,
                    forCard = qualifier.forCard
                )
            }
            societeDao.insertQualifiers(qualifiers)

            val versions = collectionResponse.versions.map { version ->
                VersionEntity(
                    idVersion = version.idVersion,
                    nom = version.nom,
                    archived = version.archived,
                )
            }
            versionsDao.insertAll(versions)

            // Each entry is a positional array: index 0 is the version id, 1 the version-of-card
            // id, 2 the reverse flag where only 1 means true, and 3 the language.
            val versionOfCard = collectionResponse.versionsOfCards.map{ version ->
                VersionOfCardEntity(
                    idVersionOfCard = version[1].toInt(),
                    idVersion = version[0].toInt(),
                    reverse = version[2].toInt() == 1,
                    langue = version[3]
                )

            }
            versionsDao.updateAll(versionOfCard)

            val series = collectionResponse.series.map { serie ->
                SerieEntity(
                    idSerie = serie.idSerie,
                    nom = serie.nom,
                    affichage = serie.affichage ?: serie.nom,
                    esatForLangue = serie.esatForLangue,
                    espansEnJap = serie.espansEnJap,
                    annee = serie.annee,
                    logoSvg = serie.logoSvg,
                    idBloc = serie.idBloc,
                    idMama = serie.idMama,
                    favoris = false,
                    type = SerieCategory.valueOf(serie.category),
                    rangement = serie.rangement
                )
            }
            seriesDao.insertAll(series)

            val blocs = collectionResponse.blocs.map { bloc ->
                BlocEntity(
                    idBloc = bloc.idBloc,
                    nom = bloc.nom,
                    affichage = bloc.affichage ?: bloc.nom,
                    rangement = bloc.rangement
                )
            }
            blocsDao.insertAll(blocs)

            val groupeCard = mutableMapOf<Int, Int>()
            // Each entry is a pair of serie id then card id; the map keeps the last serie seen per
            // card, which is later stored on the card row.
            val groupeCarteEntities = collectionResponse.groupesCartes.map {
                val idSerie = it[0].toInt()
                val idCarte = it[1].toInt()
                groupeCard[idCarte] = idSerie
                GroupeCarteEntity(
                    idSerie = idSerie,
                    idCarte = idCarte
                )
            }
            cartesDao.updateAll(groupeCarteEntities)

            val cartes = collectionResponse.cartes.map { carte ->
                CarteEntity(
                    idCarte = carte.idCarte,
                    nom = carte.nom,
                    reference = carte.reference,
                    rarete = carte.rarete,
                    clearRarete = carte.rarete.removeDiacritics(),
                    esatForLangue = carte.esatForLangue ?: carte.rarete.removeDiacritics(),
                    langue = carte.langue,
                    categorie = carte.categorie,
                    favoris = false,
                    possede = false,
                    possedeR = false,
                    vu = false,
                    vuR = false,
                    isAutre = carte.isAutre,
                    idIllustrateur = illustrateurMap[carte.idCarte] ?: 0,
                    addedDate = carte.addedDate,
                    idSerie = groupeCard[carte.idCarte]
                )
            }
            cartesDao.insertAll(cartes)


            val ajoutsGrades = collectionResponse.ajoutsGrades.map {
                AjoutGradeEntity(
                    idGrade = 0,
                    idSociete = it.idSociete,
                    idNote = it.idNote,
                    idSousNote = it.idSousNote,
                    idQualifier = it.idQualifier,
                    idQualification = it.idQualification,
                    version = it.version,
                    datage = it.datage,
                    connected = 1
                )
            }
            ajoutsGradesDao.insertAll(ajoutsGrades)

            // Display rows are built from every serie now stored, all set visible, so this must
            // run after the series insert.
            val affichageSeries = seriesDao.getAll().map { serie ->
                AffichageSerieEntity(
                    idSerie = serie.idSerie,
                    state = true
                )
            }
            affichageSerieDao.insertAll(affichageSeries)

            // Server additions are imported only for a user who is not connected; a connected user
            // keeps the local additions that survived the cleanup above.
            if(!Utils.isUserConnected(context)) {
                val ajouts = collectionResponse.ajouts.map {
                    AjoutV3(
                        it[0].toInt(),
                        it[1].toInt(),
                        it[2].toInt(),
                        it[3].toInt(),
                        it[4].toInt(),
                        1
                    )
                }.let {
                    // Equal additions are merged into a single entry
                    val map = LinkedHashSet<AjoutV3>()
                    // Additions that compare equal are merged by adding the quantity of the later
                    // one to the first kept entry, so one row per distinct addition is inserted.
                    it.forEach {ajoutV3 ->
                        val ajoutV31: AjoutV3? = map.find { ajoutV31 ->
                            ajoutV31 == ajoutV3
                        }

                        if(ajoutV31 != null) {
                            ajoutV31.ajouterQuantite(ajoutV3.quantite)
                        } else {
                            map.add(ajoutV3)
                        }
                    }

                    map
                }.map {
                    AjoutEntity(
                        idAjout = 0,
                        origine = it.origine,
                        idCarte = it.idCarte,
                        clearRarete = it.clearRarete,
                        date = it.date,
                        version = it.version,
                        com = 1,
                    )
                }
                ajoutsDao.insertAll(ajouts)
            }

            // Refreshed last so it sees the rebuilt cards and series.
            wishListDao.refresh()

        }
        // All work has already run synchronously on the calling thread before this returns; the
        // Completable only signals completion.
        return Completable.complete()
    }

    fun syncWishlist(getWishlistResponse: GetWishlistResponse): Completable {
        // Wishlist tables are cleared and refilled together, so readers never see a partly
        // replaced wishlist.
        appDatabase.runInTransaction {
            wishListDao.deleteWishLists()
            wishListDao.deleteCardsInWishlist()
            wishListDao.deleteWishedCards()

            val wishLists = getWishlistResponse.wishLists.map { wishList ->
                WishListEntity(
                    idWishList = wishList.idWishlist,
                    name = wishList.name,
                    icon = wishList.icon,
                )
            }
            wishListDao.insertWishLists(wishLists)

            val wishListInCardWishlistEntities = getWishlistResponse.wishedCardsInWishlist.map { wishlistInCard ->
                CardsInWishlistEntity(
                    idWish = wishlistInCard.idWish,
                    idWishlist = wishlistInCard.idWishlist
                )
            }
            wishListDao.insertCardsInWishlist(wishListInCardWishlistEntities)

            val wishListCardEntities = getWishlistResponse.wishedCards.map { wishCard ->
                WishedCardEntity(
                    idWish = wishCard.idWish,
                    idCard = wishCard.idCard,
                    idLangue = wishCard.idLangue,
                    idVersion = wishCard.idVersion,
                )
            }
            wishListDao.insertWishedCards(wishListCardEntities)
        }
        // Refreshed after the transaction commits so it reads the new wishlist data.
        wishListDao.refresh()
        return Completable.complete()

    }


}
