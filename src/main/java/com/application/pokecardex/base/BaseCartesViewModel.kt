package com.application.pokecardex.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.pokecardex.dagger.CardsFilters
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.ListesRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.managers.SocialManager
import com.application.pokecardex.ui.cartes.CarteDetailsState
import com.application.pokecardex.ui.cartes.MultipleSelectionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirst
import java.util.UUID

/**
 * What the card screens share: the filters, the display mode, the multiple selection and the
 * card details pager, for the user's own cards or a friend's.
 */
abstract class BaseCartesViewModel(
    protected val ajoutsManager: AjoutsManager,
    protected val cartesRepository: CartesRepository,
    protected val listesRepository: ListesRepository,
    protected val wishListRepository: WishListRepository,
    protected val preferencesManager: PreferencesManager,
    protected val socialManager: SocialManager,
) : ViewModel() {

    val filtersState = MutableStateFlow(CardsFilters())

    val displayCards = MutableStateFlow(preferencesManager.displayCards())

    val multipleSelectionState = MutableStateFlow(MultipleSelectionState(false, listOf()))

    private val errorState = MutableStateFlow<Throwable?>(null)

    private val carteDetailsState = MutableStateFlow<CarteDetailsState?>(null)

    /**
     * Forgets the last error, so a new screen does not show the previous one's.
     */
    fun ignoreError() {
        errorState.update { null }
    }

    /**
     * The next mode in the order the screens' button shows: list, pictures, grid.
     */
    fun changeDisplay() {
        displayCards.update {
            when (it) {
                DisplayCards.LIST -> DisplayCards.PICTURES
                DisplayCards.PICTURES -> DisplayCards.GRID
                DisplayCards.GRID -> DisplayCards.LIST
            }
        }
    }

    fun toggleSelectionMultiple() {
        multipleSelectionState.update { it.copy(isActive = !it.isActive) }
    }

    /**
     * Adds the card to the selection, or takes it out when it is in already.
     */
    fun selectCarte(idCarte: Int) {
        multipleSelectionState.update {
            it.copy(selectedIds = if (idCarte in it.selectedIds) it.selectedIds - idCarte else it.selectedIds + idCarte)
        }
    }

    fun unselectAll() {
        multipleSelectionState.update { it.copy(selectedIds = listOf()) }
    }

    fun getCarteDetailsState(): StateFlow<CarteDetailsState?> = carteDetailsState.asStateFlow()

    fun getErrorState(): StateFlow<Throwable?> = errorState.asStateFlow()

    /**
     * Reads the shown cards again after their copies changed, keeping the pager where it is.
     */
    protected suspend fun refreshCardDetails() {
        val cartes = carteDetailsState.value?.cartes ?: return
        val read = cartes.map { cartesRepository.getCarteById(it.carte.idCarte.toLong()).awaitFirst() }
        carteDetailsState.update { it?.copy(cartes = read) }
    }

    /**
     * Opens the card among the cards it is shown with: its series (a friend's copies when social,
     * in the friend's zone), else the card alone.
     */
    fun loadCardDetails(idCard: Int, idSerie: Int?, idListe: Long?, zone: LangTheme?, social: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val theme = zone ?: preferencesManager.getLangTheme() ?: LangTheme.WORLD
                val cartes: List<CarteDetailedEntity> = when {
                    social && idSerie != null -> socialManager.getCards(idSerie, theme)
                    social -> listOf(socialManager.getCarte(idCard, theme))
                    idSerie != null -> cartesRepository.observeCartesBySerie(idSerie).awaitFirst()
                    else -> listOf(cartesRepository.getCarteById(idCard.toLong()).awaitFirst())
                }
                carteDetailsState.update {
                    CarteDetailsState(cartes, cartes.indexOfFirst { it.carte.idCarte == idCard }.coerceAtLeast(0), idCard, UUID.randomUUID())
                }
            } catch (error: Exception) {
                errorState.update { error }
            }
        }
    }
}
