/*
 * Exposes the user's graded cards as a StateFlow. Each emission of the grades stream is reduced to
 * distinct card ids, each card is loaded, and the grades of all these cards are joined into one
 * list. The work runs on Dispatchers.IO, and the flow starts eagerly with an empty list.
 */
package com.application.pokecardex.ui.cartes.gradees

import androidx.lifecycle.viewModelScope
import com.application.pokecardex.base.BaseCartesViewModel
import com.application.pokecardex.database.dao.AjoutGradeWithVersionData
import com.application.pokecardex.database.repository.AjoutsGradesRepository
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.ListesRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.managers.SocialManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx2.awaitFirst

/**
 * The user's graded cards (of the zone chosen), each with its card, version and grade, kept up to
 * date as grades are added or removed.
 */
class GradeesViewModel(
    cartesRepository: CartesRepository,
    listesRepository: ListesRepository,
    private val ajoutsGradesRepository: AjoutsGradesRepository,
    ajoutsManager: AjoutsManager,
    preferencesManager: PreferencesManager,
    wishListRepository: WishListRepository,
    socialManager: SocialManager
) : BaseCartesViewModel(ajoutsManager, cartesRepository, listesRepository, wishListRepository, preferencesManager, socialManager) {

    /**
     * Each load returns all of a card's grades, so the ids are deduplicated first. Grades on cards
     * 7, 7 and 9 load cards 7 and 9 once each and still yield all three grades. Loads run one
     * after another, and awaitFirst throws if a card's observable completes without a value.
     */
    val gradedCards: StateFlow<List<AjoutGradeWithVersionData>> = ajoutsGradesRepository.observeGrades()
        .map { grades ->
            grades.map { it.cardId }.distinct()
                .flatMap { idCarte -> cartesRepository.getCarteById(idCarte.toLong()).awaitFirst().ajoutsGrades }
        }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, listOf())
}
