/*
 * Holds app-wide screen state: a flag that stays up briefly after a card is added, a maintenance
 * flag read from Firebase Remote Config, and a snackbar host for messages. Every copy change to
 * additions, graded additions and wishlists goes through one helper. That helper runs the change
 * on the IO dispatcher and then refreshes the card details. Additions and grades are written with
 * isSynchronized 0. startSynchroAuto later sends those pending rows to the server, marks them
 * synchronised and gives server ids to new graded copies.
 */
package com.application.pokecardex.ui.social.viewmodel

import android.app.Application
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.viewModelScope
import com.application.pokecardex.R
import com.application.pokecardex.base.BaseCartesViewModel
import com.application.pokecardex.database.dao.AjoutGradeWithVersionData
import com.application.pokecardex.database.dao.WishedCardWithVersionAndWishlist
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.repository.AjoutsGradesRepository
import com.application.pokecardex.database.repository.AjoutsRepository
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.ListesRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.managers.SocialManager
import com.application.pokecardex.networking.ServiceAPI
import com.application.pokecardex.ui.compose.SnackbarVisualsWithError
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import io.reactivex.Completable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst

class MainViewModel(
    val applicationContext: Application,
    val ajoutsRepository: AjoutsRepository,
    cartesRepository: CartesRepository,
    listesRepository: ListesRepository,
    val ajoutsGradesRepository: AjoutsGradesRepository,
    ajoutsManager: AjoutsManager,
    preferencesManager: PreferencesManager,
    wishListRepository: WishListRepository,
    socialManager: SocialManager,
    val serviceAPI: ServiceAPI,
) : BaseCartesViewModel(
    ajoutsManager,
    cartesRepository,
    listesRepository,
    wishListRepository,
    preferencesManager,
    socialManager,
) {
    /**
     * True from onCardAdded until its two-second reset runs.
     */
    private val cardAddedFlow: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    val cardAddedState: StateFlow<Boolean> = cardAddedFlow.asStateFlow()

    private val maintenanceFlow: MutableStateFlow<Boolean> =
        MutableStateFlow(false)

    val maintenanceState: StateFlow<Boolean> = maintenanceFlow.asStateFlow()

    val snackbarHostState: SnackbarHostState = SnackbarHostState()

    init {
        // The maintenance flag stays false until a fetch succeeds; on failure no listener runs and
        // it is never updated.
        Firebase.remoteConfig.fetchAndActivate().addOnSuccessListener {
            maintenanceFlow.update {
                Firebase.remoteConfig.getBoolean("maintenance")
            }
        }
    }

    fun onCardAdded() {
        cardAddedFlow.update { true }
        // The card shown, if any, is read again with its new copies.
        viewModelScope.launch(Dispatchers.IO) { refreshCardDetails() }
        // Each call launches its own reset, so a second call one second after the first is cleared
        // by the first reset, one second later.
        viewModelScope.launch {
            delay(2000)
            cardAddedFlow.update { false }
        }
    }

    /**
     * One more copy of the addition, left to synchronise. With check, the count is the one stored
     * now (the row read again), not the one the screen was showing.
     */
    fun addAjout(ajout: AjoutEntity, check: Boolean = false) = changeCopies {
        // When the stored row is read back as null, the passed addition is used instead. For
        // example, if the screen showed 2 and the stored row holds 3, then 4 is written.
        val stored = if (check) ajoutsRepository.observeAjout(ajout.id.toLong()).awaitFirst() ?: ajout else ajout
        ajoutsRepository.insertAjout(stored.copy(quantite = stored.quantite + 1, isSynchronized = 0)).await()
    }

    /**
     * One copy less; at none the row stays with 0 until the synchronisation has told the server.
     */
    fun deleteAjout(ajout: AjoutEntity) = changeCopies {
        // Zero copies stays at zero: quantite 0 gives -1, which is raised back to 0.
        ajoutsRepository.insertAjout(ajout.copy(quantite = (ajout.quantite - 1).coerceAtLeast(0), isSynchronized = 0)).await()
    }

    /**
     * Another graded copy like this one (same card, version, language, grade), new to the server.
     */
    fun addGrade(ajoutGrade: AjoutGradeWithVersionData) = changeCopies {
        // idServer -1 is the value startSynchroAuto looks for to hand this copy a server id after
        // the next synchronisation.
        ajoutsGradesRepository.insertGrade(ajoutGrade.ajout.copy(idGradation = 0, idServer = -1, isSynchronized = 0)).await()
    }

    /**
     * Takes the wished card out of each wishlist that holds it.
     */
    fun removeWishedCard(wish: WishedCardWithVersionAndWishlist) = changeCopies {
        wish.wishlists.forEach { wishListRepository.removeCardFromWishlist(wish.wishedCard.idWishLocal, it.idWishlist).await() }
    }

    /**
     * The refresh runs only once the change has completed; if the change throws, no refresh
     * happens.
     */
    private fun changeCopies(change: suspend () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            change()
            refreshCardDetails()
        }
    }

    fun startSynchroAuto() {
        viewModelScope.launch(Dispatchers.IO) {
            // Pending means anything not marked 1, so both new rows and changed rows are sent.
            val ajouts = ajoutsRepository.getAllAjouts().await().filter { it.isSynchronized != 1 }
            val grades = ajoutsGradesRepository.getAllGrades().await().filter { it.isSynchronized != 1 }

            try {
                // Without a language theme nothing is sent, even with many pending rows.
                val langTheme = this@MainViewModel.preferencesManager.getLangTheme()
                // Synchronisation only runs once more than 30 additions are pending
                if (ajouts.size + grades.size <= 30 || langTheme == null) {
                    Completable.complete()
                } else {
                    val synchroAutoResponse = serviceAPI.synchroAuto(
                        ajouts.map { it.toSynchroItem() },
                        grades.map { it.toSynchroItem() },
                        langTheme
                    ).awaitFirst()
                    // Every sent addition is marked synchronised before those with no copies left
                    // are removed.
                    ajoutsRepository.updateAfterSynchro(ajouts.map { it.copy(isSynchronized = 1) }).await()
                    ajoutsRepository.deleteSeries(ajouts.filter { it.quantite == 0 })
                    val indexedValue = synchroAutoResponse.idsServer
                    // Server ids are matched by order: the n-th new grade gets the n-th id. With
                    // three new grades and two ids, the third keeps idServer -1 and isSynchronized
                    // 0 and is sent again next time. Grades that already had a server id are not
                    // updated here.
                    grades
                        .filter {
                            it.idServer == -1
                        }
                        .forEachIndexed { index, gradeEntity ->
                            if (index < indexedValue.size) {
                                ajoutsGradesRepository
                                    .updateAfterSynchro(
                                        listOf(gradeEntity.copy(
                                        idServer = indexedValue[index], isSynchronized = 1))
                                    )
                                    .await()
                            }
                        }
                    // showSnackbar suspends until the message is dismissed, so it is launched
                    // separately on the main scope instead of holding the IO coroutine.
                    viewModelScope.launch {
                        snackbarHostState.showSnackbar(
                            SnackbarVisualsWithError(message = applicationContext.getString(R.string.synchro_ok), error = false)
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception, from the network call or any later update, shows the failure
                // message. Rows not yet updated stay pending for the next run.
                viewModelScope.launch {
                    snackbarHostState.showSnackbar(
                        SnackbarVisualsWithError(message = applicationContext.getString(R.string.synchro_ko), error = true)
                    )
                }
            }

        }
    }
}
