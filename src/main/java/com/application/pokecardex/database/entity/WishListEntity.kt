/*
 * Room row for the wishlist table. Room generates idWishlist on insert when it is passed as 0.
 */
package com.application.pokecardex.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "wishlist") data class WishListEntity(@PrimaryKey(autoGenerate = true) val idWishlist: Long, val name: String, val icon: Int) {
    override fun toString(): String {
        return "WishListEntity(idWishlist=$idWishlist, name=$name, icon=$icon)"
    }
}
