/*
 * A summary row for one wishlist: its id, name, icon and card count.
 */
package com.application.pokecardex.database.dao

data class WishListResume(
    val idWishlist: Long,
    val name: String,
    val icon: Int,
    val numberCards: Int
)
