/*
 * Renders one addition row of a lazy list by index. It passes the shared card entity, the enabled
 * flag and three row callbacks unchanged to renderAjoutLine.
 */
package com.application.pokecardex.ui.social

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.entity.AjoutEntityWithVersion

private class ListAjoutsItemContent(
    private val ajouts: List<AjoutEntityWithVersion>,
    private val entity: CarteDetailedEntity,
    private val enabled: Boolean,
    private val onFirst: (AjoutEntityWithVersion) -> Unit,
    private val onSecond: (AjoutEntityWithVersion) -> Unit,
    private val onThird: (AjoutEntityWithVersion) -> Unit,
) {
    @Composable
    fun itemContent(scope: LazyItemScope, index: Int) {
        renderAjoutLine(
            entity = entity,
            ajout = ajouts[index],
            enabled = enabled,
            onFirst = onFirst,
            onSecond = onSecond,
            onThird = onThird,
        )
    }
}
