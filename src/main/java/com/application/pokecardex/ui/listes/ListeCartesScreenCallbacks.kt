/*
 * Bundles the user actions of a card list screen into one immutable value, so a caller can pass
 * them around together. Each action is a lambda that does nothing by default, so a caller sets
 * only the handlers it needs. The actions cover navigation, adding cards, wishlist editing and
 * deletion, and multi-selection.
 */
package com.application.pokecardex.ui.listes

import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.dao.WishedCardWithVersionAndWishlist
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.entity.WishListEntity

/**
 * Because this is a data class, equality compares every lambda. Kotlin lambdas compare by
 * reference, so two instances built from freshly created lambdas are never equal, even when their
 * behaviour matches.
 */
data class ListeCartesScreenCallbacks(
    val navigateBack: () -> Unit = {},
    val navigateToStats: (SerieEntity) -> Unit = {},
    val openAddGlobal : (Int) -> Unit ={},
    val multipleSelectionAction: (List<Any>) -> Unit = {},
    val onNavigateToCarte: (CarteDetailedEntity) -> Unit = {},
    val onAddCard: (CarteDetailedEntity) -> Unit = {},
    val wishClickListener: (CarteDetailedEntity) -> Unit = {},
    val onClickGotWish: (WishedCardWithVersionAndWishlist) -> Unit = {},
    val onSwitchDisplay: () -> Unit = {},
    val selectAll: () -> Unit = {},
    val unselectAll: () -> Unit = {},
    val invertSelection: () -> Unit = {},
    val toggleMultipleSelection: () -> Unit = {},
    val toggleSelectionValue: (Int) -> Unit = {},
    val cartesOnLongClickListener: (CarteDetailedEntity) -> Unit = {},
    val showFiltersScreen: () -> Unit = {},
    val editWishlist: (WishListEntity) -> Unit = {},
    val deleteWishlist: (WishListEntity) -> Unit = {},
    val onLongClickListener: (CarteDetailedEntity) -> Unit = {},
    val openMenu: () -> Unit = {},
)
