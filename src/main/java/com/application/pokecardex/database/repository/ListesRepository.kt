/*
 * Reads card lists from the French or Japanese DAO, depending on the language theme, and rebuilds
 * the tables of both DAOs from a network lists response. Every read goes through activeDao, which
 * is fixed when the repository is built, so a later theme change is only seen by a new instance.
 * saveListes splits the response by language, empties both DAOs, and then writes each language's
 * lists followed by their cards as one sequential Completable.
 */
package com.application.pokecardex.database.repository

import com.application.pokecardex.database.dao.ListesDao
import com.application.pokecardex.database.entity.CardsInListesEntity
import com.application.pokecardex.database.entity.ListeEntity
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.networking.response.ListsResponse
import com.application.pokecardex.base.LangTheme
import io.reactivex.Completable

class ListesRepository(
    private val listesDao: ListesDao,
    private val listesJapDao: ListesDao,
    private val preferencesManager: PreferencesManager
) {

    /**
     * This is evaluated once at construction: JAPAN selects listesJapDao and any other theme
     * selects listesDao.
     */
    private val activeDao: ListesDao = if (preferencesManager.getLangTheme() == LangTheme.JAPAN) listesJapDao else listesDao

    fun getAllListes() = activeDao.findAll()

    fun observeListe(listeId: Long) = activeDao.observeById(listeId)

    fun getListeById(listeId: Long) = activeDao.findById(listeId)

    fun getCartesInListe(listeId: Long) = activeDao.countById(listeId)

    // Vide puis remplit les tables FR et JP
    fun saveListes(listesResponse: ListsResponse): Completable {
        // Only lists whose lang is exactly "FR" or "JP" are kept, so any other value is written to
        // neither table.
        val listesFR = listesResponse.listes.filter { it.lang == "FR" }
        // Ids are held in a set so each card's membership test is a hash lookup. Example: lists 1
        // (FR), 2 (JP) and 3 (EN), with one card in each, give one FR card and one JP card, and
        // the list-3 card is dropped.
        val idListesFR = listesFR.map { it.id }.toSet()
        val cartesFR = listesResponse.cartes.filter { it.idListe in idListesFR }

        val listesJAP = listesResponse.listes.filter { it.lang == "JP" }
        val idListesJAP = listesJAP.map { it.id }.toSet()
        val cartesJAP = listesResponse.cartes.filter { it.idListe in idListesJAP }

        // Each andThen step starts only after the previous one completes, and an error ends the
        // chain so no later step runs. Both languages are emptied before anything is written, and
        // lists are written before their cards.
        return listesDao.clearAll()
            .andThen(listesDao.deleteAll())
            .andThen(listesJapDao.clearAll())
            .andThen(listesJapDao.deleteAll())
            .andThen(
                listesDao.updateAll(
                    listesFR.map {
                        ListeEntity(
                            idListe = it.id,
                            nom = it.nom,
                            nomEn = it.nomEn,
                            description = it.description,
                            visible = it.visible,
                            orderListe = it.orderListe,
                            idBloc = it.idBloc
                        )
                    }
                )
            )
            .andThen(
                listesDao.insertCardsInListes(
                    cartesFR.map {
                        CardsInListesEntity(
                            idCard = it.idCard,
                            idListe = it.idListe,
                            orderInList = it.orderInList
                        )
                    }
                )
            )
            .andThen(
                listesJapDao.updateAll(
                    listesJAP.map {
                        ListeEntity(
                            idListe = it.id,
                            nom = it.nom,
                            nomEn = it.nomEn,
                            description = it.description,
                            visible = it.visible,
                            orderListe = it.orderListe,
                            idBloc = it.idBloc
                        )
                    }
                )
            )
            .andThen(
                listesJapDao.insertCardsInListes(
                    cartesJAP.map {
                        CardsInListesEntity(
                            idCard = it.idCard,
                            idListe = it.idListe,
                            orderInList = it.orderInList
                        )
                    }
                )
            )
    }
}
