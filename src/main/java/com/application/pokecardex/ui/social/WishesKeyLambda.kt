package com.application.pokecardex.ui.social

import com.application.pokecardex.database.dao.WishedCardWithVersionAndWishlist

// Content type of a wish item: always null.
class WishesKeyLambda : (WishedCardWithVersionAndWishlist) -> Nothing? {
    /**
     * Every wish shares one null content type, so all rows can reuse each other's compositions.
     */
    override fun invoke(item: WishedCardWithVersionAndWishlist): Nothing? {
        return null
    }
}
