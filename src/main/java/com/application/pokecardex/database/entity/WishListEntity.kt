package com.application.pokecardex.database.entity

import androidx.room.Entity

/**
 * The wishlist id is a Long, unlike the Int ids elsewhere.
 */
@Entity data class WishListEntity(val idWishlist: Long, val name: String, val icon: Int) {
    override fun toString(): String {
        return "WishListEntity(idWishlist=$idWishlist, name=$name, icon=$icon)"
    }
}
