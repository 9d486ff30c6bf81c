/*
 * Renders a single row of the wish list: Item picks the wish at the given position and shows it
 * with the page's card through WishCard, passing on the delete and view callbacks.
 */
package com.application.pokecardex.ui.social

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.dao.WishedCardWithVersion
import com.application.pokecardex.database.entity.WishListEntity

class WishItemContent(
    private val wishes: List<WishedCardWithVersion>,
    private val entity: CarteDetailedEntity,
    private val canCollect: Boolean,
    private val deleteWish: (WishListEntity) -> Unit,
    private val viewCard: (View.CardVersion) -> Unit,
) {
    @Composable
    fun Item(scope: LazyItemScope, index: Int) {
        // The index must lie within wishes, which the caller ensures by using wishes.size as the
        // item count.
        val item = wishes[index]

        WishCard(
            entity,
            item,
            canCollect,
            deleteWish,
            viewCard,
        )
    }
}
