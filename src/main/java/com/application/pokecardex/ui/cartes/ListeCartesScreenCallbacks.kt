/*
 * Bundles eight screen callbacks: back navigation, navigation by Int id, a nullable-Int add, and
 * handlers receiving a GenericCardItem.
 */
package com.application.pokecardex.ui.cartes

data class ListeCartesScreenCallbacks(
    val navigateBack: () -> Unit,
    val navigateToStats: (Int) -> Unit,
    val openAddGlobal: (GenericCardItem) -> Unit,
    val multipleSelectionAction: (GenericCardItem) -> Unit,
    val onNavigateToCarte: (Int) -> Unit,
    val onAddCard: (Int?) -> Unit,
    val wishClickListener: (GenericCardItem) -> Unit,
    val onLongClickListener: (GenericCardItem) -> Unit
)
