package com.application.pokecardex.ui.social

import com.application.pokecardex.database.dao.WishedCardWithVersion

class WishesKeyMapper(
    private val keyOf: (WishedCardWithVersion) -> Any,
    private val list: List<WishedCardWithVersion>,
) : (Int) -> Any {
    /**
     * Throws if position is outside list; the list must be the one the lazy list was sized from.
     */
    override fun invoke(position: Int): Any {
        return keyOf(list[position])
    }
}
