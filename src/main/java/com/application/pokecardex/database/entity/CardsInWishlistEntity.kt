package com.application.pokecardex.database.entity

import androidx.room.Entity

/**
 * Links a wished card to a wishlist.
 */
@Entity(tableName = "cards_in_wishlist", primaryKeys = ["idWishLocal", "idWishlist"])
data class CardsInWishlistEntity(
    val idWishLocal: Long,
    val idWishlist: Long
)
