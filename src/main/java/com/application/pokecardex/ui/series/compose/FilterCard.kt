/*
 * Lays out the filter panel: a header showing the active-filter count with clear and close
 * actions, followed by the filter sections in a scrolling list.
 */
package com.application.pokecardex.ui.series.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.application.pokecardex.ui.series.vm.FiltersSelectionViewModel

@Composable
fun ColumnScope.FilterCard(
    viewModel: FiltersSelectionViewModel,
    onClose: () -> Unit,
    uiState: State<FiltersSelectionUiState>,
    countState: State<Int>
) {
    val activeFiltersCount: Int = countState.value
    filtersHeader(
        activeFiltersCount = activeFiltersCount,
        onClear = {
            viewModel.clearFilters()
        },
        onClose = onClose
    )


    // All sections sit in one lazy item, so they scroll together and are composed as a single
    // block.
    LazyColumn {
        item {
            FilterSections(viewModel, uiState)
        }
    }
}
