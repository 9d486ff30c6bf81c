/*
 * Draws one tab per title and marks as selected the tab whose position equals state.intValue;
 * clicking a tab sets state to that tab's position.
 */
package com.application.pokecardex.ui.social

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import com.application.pokecardex.ui.compose.CustomTab

class TabTitlesContent(
    private val titles: List<String>,
    private val state: MutableIntState,
) {
    @Composable
    fun Content() {
        var tabIndex = 0
        for (descriptionId in titles) {
            // Copied to a val so each click lambda keeps its own position, and remember(index)
            // reuses that lambda across recompositions.
            val index = tabIndex
            tabIndex++
            CustomTab(
                {
                    TabTitleText(descriptionId)
                },
                state.intValue == index,
                remember(index) {
                    { state.intValue = index }
                },
            )
        }
    }
}
