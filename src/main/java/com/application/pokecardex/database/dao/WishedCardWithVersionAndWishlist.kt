package com.application.pokecardex.database.dao

import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.entity.WishListEntity
import com.application.pokecardex.database.entity.WishedCardEntity

/**
 * A wished card with its version (null when versions has no such row) and the wishlists holding it.
 */
data class WishedCardWithVersionAndWishlist(
    val wishedCard: WishedCardEntity,
    val version: VersionEntity?,
    val wishlists: List<WishListEntity>
)
