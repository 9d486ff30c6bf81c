package com.application.pokecardex.database.dao

import com.application.pokecardex.database.entity.CardsInWishlistEntity
import com.application.pokecardex.database.entity.WishedCardEntity

/**
 * A wished card with its links to wishlists.
 */
data class WishedCardAndWishlists(
    val wishedCard: WishedCardEntity,
    val cardsInWishlists: List<CardsInWishlistEntity>
)
