/*
 * Maps a list position to a content type by applying keyOf to the list element at that position; a
 * position outside the list throws.
 */
package com.application.pokecardex.ui.social

import com.application.pokecardex.database.dao.WishedCardWithVersionAndWishlist

class WishesItemTypeMapper(
    private val keyOf: (WishedCardWithVersionAndWishlist) -> Any?,
    private val list: List<WishedCardWithVersionAndWishlist>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return keyOf(list[index])
    }
}
