/*
 * Maps a list position to the non-null value that keyOf gives for the element at that position; a
 * position outside the list throws.
 */
package com.application.pokecardex.ui.social

import com.application.pokecardex.database.dao.WishedCardWithVersionAndWishlist

class WishesKeyMapper(
    private val keyOf: (WishedCardWithVersionAndWishlist) -> Any,
    private val list: List<WishedCardWithVersionAndWishlist>,
) : (Int) -> Any {
    override fun invoke(position: Int): Any {
        return keyOf(list[position])
    }
}
