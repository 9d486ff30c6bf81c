/*
 * Material 3 TabRow and Tab with the app's colours. CustomTab items go in CustomTabRow's tabs
 * slot.
 */
package com.application.pokecardex.ui.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The app's tab row: the selected tab underlined in the primary colour, on the surface.
 */
@Composable
fun CustomTabRow(selectedTabIndex: Int, modifier: Modifier? = null, tabs: @Composable () -> Unit) {
    // A null modifier becomes the empty Modifier.
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier ?: Modifier,
        containerColor = MaterialTheme.colorScheme.surface,
        contentColor = MaterialTheme.colorScheme.primary,
        tabs = tabs
    )
}

/**
 * One tab of a CustomTabRow.
 */
@Composable
fun CustomTab(text: @Composable () -> Unit, selected: Boolean, onClick: () -> Unit) {
    // The text is a composable slot, so callers choose its content and style.
    Tab(selected = selected, onClick = onClick, text = text)
}
