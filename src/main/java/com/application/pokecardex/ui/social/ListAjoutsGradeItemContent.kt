/*
 * Renders one graded addition of a lazy list by index through GradedCardItem, with autoplay off
 * and a play callback that does nothing.
 */
package com.application.pokecardex.ui.social

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.application.pokecardex.database.dao.AjoutGradeWithVersionData

private class ListAjoutsGradeItemContent(
    private val grades: List<AjoutGradeWithVersionData>,
    private val enabled: Boolean,
    private val onNavigate: (AjoutGradeWithVersionData) -> Unit,
) {
    @Composable
    fun itemContent(scope: LazyItemScope, index: Int) {
        GradedCardItem(
            data = grades[index],
            isAutoPlay = false,
            enabled = enabled,
            onPlayed = ListAjoutsIndexCallback,
            onNavigate = onNavigate,
        )
    }
}
