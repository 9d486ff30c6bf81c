/*
 * Bundles the five callbacks a card list raises: one takes a result count and four take a
 * CarteDetailedEntity. Each defaults to a private no-op, so callers pass only the handlers they
 * need as named arguments.
 */
package com.application.pokecardex.ui.series.compose

import com.application.pokecardex.database.dao.CarteDetailedEntity

data class ListeCartesCallbacks(
    val updateResultSize: (Int) -> Unit = ::ignoreResultSize,
    val onNavigateToCarte: (CarteDetailedEntity) -> Unit = ::ignoreNavigateToCarte,
    val onAddCard: (CarteDetailedEntity) -> Unit = ::ignoreAddCard,
    val onWishClick: (CarteDetailedEntity) -> Unit = ::ignoreWishClick,
    val onLongClickListener: (CarteDetailedEntity) -> Unit = ::ignoreLongClick
) {
    /**
     * Each default is a reference to the same named function, so instances built from defaults
     * compare equal as data classes.
     */
    companion object {
        private fun ignoreResultSize(@Suppress("UNUSED_PARAMETER") ignored: Int) = Unit
        private fun ignoreNavigateToCarte(@Suppress("UNUSED_PARAMETER") ignored: CarteDetailedEntity) = Unit
        private fun ignoreAddCard(@Suppress("UNUSED_PARAMETER") ignored: CarteDetailedEntity) = Unit
        private fun ignoreWishClick(@Suppress("UNUSED_PARAMETER") ignored: CarteDetailedEntity) = Unit
        private fun ignoreLongClick(@Suppress("UNUSED_PARAMETER") ignored: CarteDetailedEntity) = Unit
    }
}
