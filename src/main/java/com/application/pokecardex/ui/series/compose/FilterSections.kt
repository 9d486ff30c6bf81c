/*
 * Connects the filter view model to FiltersSelectionContent. It unpacks the current
 * FiltersSelectionUiState into that composable's parameters and routes each of its five callbacks
 * to the matching view model method. Data flows down from the state snapshot and user actions flow
 * back up, so the screen changes only when uiState changes.
 */
package com.application.pokecardex.ui.series.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.application.pokecardex.ui.series.vm.FiltersSelectionViewModel

@Composable
fun LazyItemScope.FilterSections(
    viewModel: FiltersSelectionViewModel,
    uiState: State<FiltersSelectionUiState>
) {
    // Every uiState.value read happens during composition, so any change to the state recomposes
    // this call and re-reads each field from the new value.
    FiltersSelectionContent(
        selectedFilters = uiState.value.selectedFilters,
        availableLanguages = uiState.value.availableLanguages,
        availableConditions = uiState.value.availableConditions,
        availableCardVersions = uiState.value.availableCardVersions,
        availablePriceIndicators = uiState.value.availablePriceIndicators,
        availablePriceRanges = uiState.value.availablePriceRanges,
        quickFilter = uiState.value.quickFilter,
        showQuickFilters = uiState.value.showQuickFilters,
        onValueSelected = { value ->
            viewModel.selectValue(value)
        },
        onFilterValueChanged = { filterType, value ->
            viewModel.updateFilterValue(filterType, value)
        },
        onFilterToggled = { filterType, isActive ->
            viewModel.setFilterActive(filterType, isActive)
        },
        onQuickFiltersChanged = { value ->
            viewModel.selectQuickFilter(value)
        },
        onShowQuickFiltersChanged = { value ->
            viewModel.setShowQuickFilters(value)
        }
    )
}
