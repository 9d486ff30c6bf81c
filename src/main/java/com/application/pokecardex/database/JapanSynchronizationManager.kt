/*
 * Rebuilds the catalogue tables behind the injected DAOs from server responses. syncCollection
 * wipes the reference tables and refills illustrators, grading companies, notations, qualifiers,
 * versions, series, blocs, card groups and cards in one transaction. It reimports the user's
 * ajouts only when the connection and synchronization flags, read through Utils with the context,
 * say the local ones are not kept. syncWishlist replaces the wishlist tables the same way. Both
 * sync methods do their work at call time and return an already completed Completable. The clear
 * methods do nothing until their Completable is subscribed.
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

/**
 * Fills the Japanese databases with the collection, gradation and wishlist data received from the server.
 */
class JapanSynchronizationManager(
    private val cartesDAO: CartesDao,
    private val seriesDAO: SeriesDao,
    private val affichageDAO: AffichageSerieDao,
    private val blocsDAO: BlocsDao,
    private val ajoutsDAO: AjoutsDao,
    private val ajoutsGradesDAO: AjoutsGradesDao,
    private val versionsDAO: VersionsDao,
    private val societeDAO: SocieteDao,
    private val notationDAO: NotationDao,
    private val wishListDao: WishListDao,
    private val illustrateursDao: IllustrateursDao,
    private val database: AppDatabase,
    private val context: Context
) {

    /**
     * Runs on subscription, outside any transaction. A throwing DAO call ends the Completable with
     * an error and leaves the tables cleared before it empty. Series display rows and wishlists
     * are not touched.
     */
    fun clearAllData(): Completable = Completable.create { emitter ->
        versionsDAO.deleteAll()
        versionsDAO.deleteVersionsOfCards()
        cartesDAO.deleteAllCartes()
        cartesDAO.deleteAllGroupesCarte()
        seriesDAO.deleteAll()
        blocsDAO.deleteAll()
        societeDAO.deleteAll()
        societeDAO.deleteQualifiers()
        notationDAO.deleteAll()
        ajoutsDAO.deleteAll()
        ajoutsGradesDAO.deleteAll()
        illustrateursDao.deleteAll()
        emitter.onComplete()
    }

    /**
     * Unlike clearAllData, this calls clearCache rather than deleteAll on both ajout DAOs, and
     * only when subscribed.
     */
    fun clearAjouts(): Completable = Completable.create { emitter ->
        ajoutsDAO.clearCache()
        ajoutsGradesDAO.clearCache()
        emitter.onComplete()
    }

    /**
     * All work runs synchronously on the calling thread before the Completable is created, so this
     * must be called where Room allows queries. If anything inside the transaction throws, the
     * whole sync rolls back and the exception reaches the caller directly, never as onError on the
     * returned Completable.
     */
    fun syncCollection(
        collectionResponse: CollectionResponse,
        gradationResponse: GradationResponse,
        illustrateurs: List<IllustrateursResponse>
    ): Completable {
        database.runInTransaction(Runnable {

            // Reference tables are emptied before reinsertion, so ids the server no longer sends
            // disappear. Ajouts are handled separately below.
            cartesDAO.deleteAllCartes()
            cartesDAO.deleteAllGroupesCarte()
            seriesDAO.deleteAll()
            blocsDAO.deleteAll()
            versionsDAO.deleteAll()
            versionsDAO.deleteVersionsOfCards()
            societeDAO.deleteAll()
            societeDAO.deleteQualifiers()
            notationDAO.deleteAll()
            illustrateursDao.deleteAll()

            // Local ajouts are kept only for a connected and synchronized user. Any other
            // combination wipes them before reinsertion.
            val replacesLocalAjouts = !Utils.isUserConnected(context) || !Utils.isUserDataSynchronized(context)
            // Example: a connected and synchronized user gives false, so local ajouts and graded
            // ajouts survive and the server's copies are ignored. A disconnected user, or one not
            // yet synchronized, gives true, and both tables are replaced.
            if (replacesLocalAjouts) {
                ajoutsDAO.deleteAll()
                ajoutsGradesDAO.deleteAll()
            }

            // ── Tableau associatif des illustrateurs ──
            val illustrateursMap = mutableMapOf<Int, Int>()

            // The card-to-illustrator map is filled as a side effect of this map call, which is
            // why it must run before the cards are built. If a card id appears under two
            // illustrators, the later one in the list wins.
            illustrateursDao.insertAll(
                illustrateurs.map { item ->
                    item.cards.forEach { cardId ->
                        illustrateursMap[cardId.toInt()] = item.idIllustrateur
                    }
                    IllustrateurEntity(item.idIllustrateur, item.nom)
                }
            )

            // ── Société / Notations / Qualifiers ──
            societeDAO.insertAll(gradationResponse.societes.map { SocieteEntity(it.idSociete, it.nom) })
            // Each notation carries its company id and an ordre value; qualifiers below are
            // likewise tied to a company.
            notationDAO.insertAll(gradationResponse.notations.map {
                NotationEntity(it.idNotation, it.idSociete, it.nom, it.ordre)
            })
            societeDAO.insertQualifiers(gradationResponse.qualifiers.map {
                QualifierEntity(it.idQualifier, it.idSociete, it.nom)
            })

            // ── Versions ──
            versionsDAO.insertAll(collectionResponse.versions.map { VersionEntity(it.idVersion, it.nom, it.nomEn) })
            // Rows arrive as positional lists, and their first two values are swapped when passed
            // to the entity. Example: [12, 340, 1, x] becomes VersionOfCardEntity(340, 12, true,
            // x). Any third value other than 1 gives false.
            versionsDAO.insertVersionsOfCards(collectionResponse.versionsOfCards.map { item ->
                VersionOfCardEntity(
                    item[1].toInt(), item[0].toInt(),
                    item[2].toInt() == 1, item[3]
                )
            })

            // ── Series ──
            seriesDAO.insertAll(collectionResponse.series.map { item ->
                SerieEntity(
                    item.idSerie, item.nom, item.nom,
                    item.abreviation, item.nombreCartes + item.nombreCartesSecretes, item.nombreCartes, item.idBloc, item.ordre,
                    0,
                    true, SerieCategory.valueOf(item.categorie), item.dateSortie
                )
            })

            // ── Blocs ──
            blocsDAO.insertAll(collectionResponse.blocs.map { BlocEntity(it.idBloc, it.nom, it.nom, it.ordre) })

            // ── Cartes ──
            val cardToGroupeMap = mutableMapOf<Int, Int>()
            // Group rows are untyped lists cast with as Int: index 0 is the group id and index 1
            // is the card id. A non-Int element throws ClassCastException and rolls back the whole
            // transaction. The map lets each card find its group below.
            cartesDAO.insertGroupesCarte(collectionResponse.groupesCartes.map { group ->
                val idGroupe = group[0] as Int
                cardToGroupeMap[group[1] as Int] = idGroupe
                GroupeCarteEntity(idGroupe, group[1] as Int)
            })
            // Built after the groups and illustrators because it reads both maps. A card with no
            // illustrator gets 0, and a card in no group gets null. The name is stored raw and
            // again with diacritics removed.
            cartesDAO.insertCartes(
                collectionResponse.cartes.map { carte ->
                    CarteEntity(
                        carte.idCarte, carte.idSerie, carte.idType,
                        carte.nom, carte.nom.removeDiacritics(), carte.nom,
                        carte.numero, carte.idRarete,
                        false, false, false, false, false,
                        carte.sort,
                        illustrateursMap[carte.idCarte] ?: 0,
                        carte.ordre,
                        cardToGroupeMap[carte.idCarte]
                    )
                }
            )

            // ── Ajouts grades ──
            // Imported only when the cleanup above wiped the local graded ajouts.
            if (replacesLocalAjouts) {
                // Each graded ajout keeps the server id from the response. Every row gets 0 as its
                // first value and 1 as its last, the same constants used for the plain ajouts
                // below.
                ajoutsGradesDAO.insertAll(collectionResponse.ajoutsGrades.map { ajout ->
                    AjoutGradeEntity(
                        0,
                        ajout.idServer,
                        ajout.cardId,
                        ajout.versionId,
                        ajout.langueId,
                        ajout.idNotation,
                        ajout.qualifier,
                        ajout.comment,
                        1
                    )
                })
            }

            // ── Affichage series ──
            affichageDAO.insertAll(
                seriesDAO.getAll().map { series ->
                    AffichageSerieEntity(series.idSerie, true)
                }
            )

            // ── Ajouts (déduplication + addition des quantités) ──
            // Imported whenever the cleanup above wiped the local ajouts.
            if (replacesLocalAjouts) {
                // Each ajout row holds five positional values parsed with toInt, and every row
                // starts with a quantity of 1.
                val ajouts = collectionResponse.ajouts.map { item ->
                    AjoutV3(
                        item[0].toInt(), item[1].toInt(),
                        item[2].toInt(), item[3].toInt(),
                        item[4].toInt(), 1
                    )
                }

                // Duplicates are found by a linear scan using AjoutV3 equality, so the cost grows
                // with the square of the row count. Example: three equal rows end as one entry
                // with quantity 3.
                val uniqueAjouts = mutableSetOf<AjoutV3>()
                for (ajout in ajouts) {
                    val existing = uniqueAjouts.find { it == ajout }
                    if (existing != null) {
                        existing.ajouterQuantite(ajout.quantite)
                    } else {
                        uniqueAjouts.add(ajout)
                    }
                }

                // The merged entries are written with the same constant first and last values as
                // the graded ajouts.
                ajoutsDAO.insertAll(uniqueAjouts.toList().map { ajout ->
                    AjoutEntity(
                        0, ajout.idCarte, ajout.idVersion,
                        ajout.idEtat, ajout.idLangue, ajout.quantite, 1
                    )
                })
            }
        })
        return Completable.complete()
    }


    /**
     * Same eager behaviour as syncCollection. Default wishlists are kept, and their card links are
     * cleared with all the others before the server data is reinserted.
     */
    fun syncWishlist(getWishlistResponse: GetWishlistResponse): Completable {
        database.runInTransaction(Runnable {

            wishListDao.deleteNonDefaultWishlists()
            wishListDao.deleteAllCardsInWishlist()
            wishListDao.deleteAllWishedCards()

            wishListDao.insertWishlists(getWishlistResponse.wishLists.map { item ->
                WishListEntity(item.idWishlist, item.name, item.icon)
            })
            wishListDao.insertCardsInWishlist(getWishlistResponse.wishedCardsInWishlist.map { item ->
                CardsInWishlistEntity(item.idWish, item.idWishlist)
            })
            wishListDao.insertWishedCards(getWishlistResponse.wishedCards.map { item ->
                WishedCardEntity(item.idWish, item.idCard, item.idLangue, item.idVersion)
            })
        })
        // Runs after the transaction has committed and outside it. If this call fails, the
        // wishlists stay replaced but the marking step has not run.
        wishListDao.markWishedCards()
        return Completable.complete()
    }
}
