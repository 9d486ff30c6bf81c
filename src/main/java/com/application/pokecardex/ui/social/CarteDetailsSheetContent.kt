/*
 * Builds the body of a bottom sheet that lists reeditions of one card through ReeditionsScreen.
 * Picking a card there calls onNavigateToCard first, then sets the shared showReeditions flag to
 * false to close the list.
 */
package com.application.pokecardex.ui.social

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModelProvider
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.ui.cartes.compose.ReeditionsScreen

class CarteDetailsSheetContent(
    private val factory: ViewModelProvider.Factory,
    private val entity: CarteDetailedEntity,
    private val onNavigateToCard: (CarteDetailedEntity) -> Unit,
    private val showReeditions: MutableState<Boolean>,
) {
    /**
     * Navigation runs before the flag is cleared, so the caller receives the target while the list
     * is still shown.
     */
    private fun navigateAndHide(target: CarteDetailedEntity) {
        onNavigateToCard(target)
        showReeditions.value = false
    }

    @Composable
    fun content(modalBottomSheet: ColumnScope) {
        // The card's group names the reeditions to list.
        ReeditionsScreen(
            viewModelFactory = factory,
            reeditionId = entity.carte.idGroupe ?: 0,
            onCardClick = { target -> navigateAndHide(target) },
        )
    }
}
