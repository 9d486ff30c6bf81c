/*
 * Rebuilds the local catalogue of cards, series, blocs, versions, grading companies, notations,
 * qualifiers and illustrators from server responses, and rebuilds wishlists in the same way. Each
 * sync method deletes old rows, maps response objects to entities and inserts them inside one
 * appDatabase.runInTransaction call, so all the deletes and inserts are applied together. The sync
 * methods do their work as soon as they are called and return a Completable that is already
 * complete. The two clear methods wait until their Completable is subscribed. The user's additions
 * (ajouts) are replaced only when Utils reports the user is not connected or not synchronized.
 */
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
     * The deletes run at subscription time and outside any transaction. A DAO exception is
     * delivered as onError after the earlier tables have already been emptied. It empties the same
     * tables syncCollection does, plus both addition tables, and refills nothing.
     */
    fun clearCollection(): Completable =
        Completable.create { emitter ->
            versionsDao.clearAll()
            versionsDao.deleteAll()
            cartesDao.deleteAllCartes()
            cartesDao.deleteAllGroupesCarte()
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
     * Calls clearCache on both addition DAOs only when subscribed, and leaves every catalogue
     * table untouched, unlike clearCollection.
     */
    fun clearAjouts(): Completable = Completable.create { emitter ->
        ajoutsDao.clearCache()
        ajoutsGradesDao.clearCache()
        emitter.onComplete()
    }

    /**
     * All the database work runs on the caller's thread before the method returns, so an exception
     * is thrown straight to the caller instead of arriving through the returned Completable.
     */
    fun syncCollection(
        collectionResponse: CollectionResponse,
        gradationResponse: GradationResponse,
        illustrateurs: List<IllustrateursResponse>
    ): Completable {
        // Deleting first, inside the same transaction, leaves these tables holding only what this
        // response contains. If a later insert throws, the transaction is rolled back and the
        // previous rows remain.
        appDatabase.runInTransaction {
            cartesDao.deleteAllCartes()
            cartesDao.deleteAllGroupesCarte()
            seriesDao.deleteAll()
            blocsDao.deleteAll()

            versionsDao.clearAll()
            versionsDao.deleteAll()
            societeDao.deleteAll()
            societeDao.deleteQualifiers()
            notationDao.deleteAll()
            illustrateursDao.deleteAll()

            // Local additions are kept only for a connected and synchronized user
            val replacesLocalAjouts = !Utils.isUserConnected(context) || !Utils.isUserDataSynchronized(context)
            // Example: a user who is connected but not synchronized gives false || true = true, so
            // local additions are deleted here and later refilled from the server.
            if(replacesLocalAjouts){
                ajoutsDao.deleteAll()
                ajoutsGradesDao.deleteAll()
            }

            // Turns the illustrator list around into a map from card id to illustrator id. A card
            // listed under two illustrators keeps the last one in response order.
            val illustrateurMap = mutableMapOf<Int, Int>()
            val illustrateurList = illustrateurs.map { illustrateurResponse ->
                illustrateurResponse.cards.forEach { cardId ->
                    illustrateurMap[cardId] = illustrateurResponse.idIllustrateur
                }
                IllustrateurEntity(
                    idIllustrateur = illustrateurResponse.idIllustrateur,
                    nomIllustrateur = illustrateurResponse.nom,
                )
            }
            illustrateursDao.insertAll(illustrateurList)

            val societes = gradationResponse.societes.map { societe ->
                SocieteEntity(
                    idSociete = societe.idSociete,
                    nomSociete = societe.nom
                )
            }
            // Companies are inserted before notations and qualifiers, which both carry an
            // idSociete.
            societeDao.insertAll(societes)

            val notations = gradationResponse.notations.map { notation ->
                NotationEntity(
                    idNotation = notation.idNotation,
                    idSociete = notation.idSociete,
                    nomNotation = notation.nom,
                    ordreNotation = notation.ordre
                )
            }
            notationDao.insertAll(notations)

            val qualifiers = gradationResponse.qualifiers.map{ qualifier ->
                QualifierEntity(
                    idQualifier = qualifier.idQualifier,
                    idSociete = qualifier.idSociete,
                    nomQualifier = qualifier.nom
                )
            }
            societeDao.insertQualifiers(qualifiers)

            // Only the French and English names of each version are kept.
            val versions = collectionResponse.versions.map { version ->
                VersionEntity(
                    idVersion = version.idVersion,
                    nameVersionFr = version.nom,
                    nameVersionUs = version.nomEn,
                )
            }
            versionsDao.insertAll(versions)

            // Each entry is a positional array: index 0 is the version id, 1 the card id, 2 the
            // English-only flag where only 1 means true, and 3 the comment.
            val versionOfCard = collectionResponse.versionsOfCards.map{ version ->
                VersionOfCardEntity(
                    idCard = version[1].toInt(),
                    idVersion = version[0].toInt(),
                    onlyEnglish = version[2].toInt() == 1,
                    comment = version[3]
                )

            }
            versionsDao.insertVersionsOfCards(versionOfCard)

            // Both the French and US names take the single server name. nbCartes counts secret
            // cards and total does not: 100 regular plus 8 secret gives nbCartes 108 and total
            // 100. SerieCategory.valueOf throws for a category name that is not in the enum, which
            // aborts the sync.
            val series = collectionResponse.series.map { serie ->
                SerieEntity(
                    idSerie = serie.idSerie,
                    nomSerieFR = serie.nom,
                    nomSerieUS = serie.nom,
                    nomCourt = serie.abreviation,
                    nbCartes = serie.nombreCartes + serie.nombreCartesSecretes,
                    total = serie.nombreCartes,
                    idBloc = serie.idBloc,
                    sortInBloc = serie.ordre,
                    count = 0,
                    isJap = false,
                    category = SerieCategory.valueOf(serie.categorie),
                    releasedDate = serie.dateSortie
                )
            }
            seriesDao.insertAll(series)

            // As with series, the one server name fills both the French and US columns.
            val blocs = collectionResponse.blocs.map { bloc ->
                BlocEntity(
                    id = bloc.idBloc,
                    nomFR = bloc.nom,
                    nomUS = bloc.nom,
                    sort = bloc.ordre
                )
            }
            blocsDao.insertAll(blocs)

            val groupeCard = mutableMapOf<Int, Int>()
            // Each entry is a pair of group id then card id; the map keeps the last group seen per
            // card, which is later stored on the card row.
            val groupeCarteEntities = collectionResponse.groupesCartes.map {
                // The value read first is stored as the group id, even though the variable is
                // named idSerie.
                val idSerie = it[0].toInt()
                val idCarte = it[1].toInt()
                groupeCard[idCarte] = idSerie
                GroupeCarteEntity(idSerie, idCarte)
            }
            cartesDao.insertGroupesCarte(groupeCarteEntities)

            // Every ownership flag starts false, including wished, which markWishedCards handles
            // at the end. The accent-free name is built with removeDiacritics, e.g. "Évoli"
            // becomes "Evoli". A card that no illustrator lists gets idIllustrateur 0, and a card
            // in no group gets a null idGroupe.
            val cartes = collectionResponse.cartes.map { carte ->
                CarteEntity(
                    idCarte = carte.idCarte,
                    idSerie = carte.idSerie,
                    typeId = carte.idType,
                    nomCarteFR = carte.nom,
                    nomCarteFRWithoutAccents = carte.nom.removeDiacritics(),
                    nomCarteUS = carte.nom,
                    numero = carte.numero,
                    rarete = carte.idRarete,
                    normale = false,
                    reverse = false,
                    speciale = false,
                    gradee = false,
                    wished = false,
                    sort = carte.sort,
                    idIllustrateur = illustrateurMap[carte.idCarte] ?: 0,
                    ordreAffichage = carte.ordre,
                    idGroupe = groupeCard[carte.idCarte]
                )
            }
            cartesDao.insertCartes(cartes)


            // Imported only when the cleanup above wiped the local graded additions.
            if(replacesLocalAjouts) {
                // Each graded addition is built with 0 as its first argument and 1 as its last.
                // The server id, card, version, language, notation, qualifier and comment are
                // copied in between.
                val ajoutsGrades = collectionResponse.ajoutsGrades.map {
                    AjoutGradeEntity(
                        0, it.idServer, it.cardId, it.versionId, it.langueId, it.idNotation, it.qualifier, it.comment, 1
                    )
                }
                ajoutsGradesDao.insertAll(ajoutsGrades)
            }

            // Reads the series back from the database, so the display rows match exactly the rows
            // inserted just above, each created with the flag true.
            val affichageSeries = seriesDao.getAll().map { serie ->
                AffichageSerieEntity(serie.idSerie, true)
            }
            affichageSerieDao.insertAll(affichageSeries)

            // Server additions are imported whenever the cleanup above wiped the local ones; a
            // connected and synchronized user keeps the local additions that survived it.
            if(replacesLocalAjouts) {
                // Each row must hold at least five numeric elements. These are passed in order to
                // AjoutV3 with a starting quantity of 1.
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
                        val existing: AjoutV3? = map.find { kept ->
                            kept == ajoutV3
                        }

                        // LinkedHashSet.add alone would drop an equal row and lose its quantity,
                        // so the explicit find lets the quantities be merged. The find scans the
                        // set linearly. Example: rows A, B, A2, where A2 equals A, give two
                        // entities, A first and then B, in first-seen order.
                        if(existing != null) {
                            existing.ajouterQuantite(ajoutV3.quantite)
                        } else {
                            map.add(ajoutV3)
                        }
                    }

                    map
                }.map {
                    // The merged quantity is stored, with 0 and 1 passed in the same outer
                    // positions as for graded additions.
                    AjoutEntity(0, it.idCarte, it.idVersion, it.idEtat, it.idLangue, it.quantite, 1)
                }
                ajoutsDao.insertAll(ajouts)
            }

            // Called last and inside the transaction, after the cards were reinserted with wished
            // false. syncWishlist calls it too, after replacing the wish tables.
            wishListDao.markWishedCards()

        }
        return Completable.complete()
    }

    /**
     * The three wish tables are replaced inside one transaction, using deleteNonDefaultWishlists
     * rather than a full wipe for the wishlist table. The work finishes before the already
     * completed Completable is returned.
     */
    fun syncWishlist(getWishlistResponse: GetWishlistResponse): Completable {
        appDatabase.runInTransaction {
            wishListDao.deleteNonDefaultWishlists()
            wishListDao.deleteAllCardsInWishlist()
            wishListDao.deleteAllWishedCards()

            val wishLists = getWishlistResponse.wishLists.map { wishList ->
                WishListEntity(
                    idWishlist = wishList.idWishlist,
                    name = wishList.name,
                    icon = wishList.icon,
                )
            }
            // Wishlists are inserted first, then the links between wish ids and wishlist ids, then
            // the wished cards those links refer to.
            wishListDao.insertWishlists(wishLists)

            val wishListInCardWishlistEntities = getWishlistResponse.wishedCardsInWishlist.map { wishlistInCard ->
                CardsInWishlistEntity(wishlistInCard.idWish, wishlistInCard.idWishlist)
            }
            wishListDao.insertCardsInWishlist(wishListInCardWishlistEntities)

            val wishListCardEntities = getWishlistResponse.wishedCards.map { wishCard ->
                WishedCardEntity(wishCard.idWish, wishCard.idCard, wishCard.idLangue, wishCard.idVersion)
            }
            wishListDao.insertWishedCards(wishListCardEntities)
        }
        // Runs after the transaction has ended, so it sees the wish rows written above.
        wishListDao.markWishedCards()
        return Completable.complete()

    }


}
