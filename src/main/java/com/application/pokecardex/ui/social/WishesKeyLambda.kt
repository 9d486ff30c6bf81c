package com.application.pokecardex.ui.social

import com.application.pokecardex.database.dao.WishedCardWithVersion

// Content type of a wish item: always null.
class WishesKeyLambda : (WishedCardWithVersion) -> Nothing? {
    /**
     * Every wish shares one null content type, so all rows can reuse each other's compositions.
     */
    override fun invoke(item: WishedCardWithVersion): Nothing? {
        return null
    }
}
