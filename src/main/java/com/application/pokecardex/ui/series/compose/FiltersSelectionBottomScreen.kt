/*
 * Lays out the filter screen inside a dialog. filtersSelectionDialog collects the view model's
 * uiState and activeFiltersCount as Compose state and passes both to FilterCard.
 * FiltersSelectionContent draws every section from plain lists and reports each tap through
 * callbacks without changing anything itself, so a chip looks selected only after the caller
 * updates the state and the screen recomposes. Each section's title row comes from SectionTitle,
 * whose button sends one toggle for a whole FilterType instead of one event per value.
 */
package com.application.pokecardex.ui.series.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.application.pokecardex.R
import com.application.pokecardex.ui.series.vm.FilterType
import com.application.pokecardex.ui.series.vm.FiltersSelectionViewModel
import com.application.pokecardex.ui.series.vm.QuickFilters
import com.application.pokecardex.ui.series.vm.SelectedValue

/**
 * What the filter screen shows, section by section (the names are those FilterSections reads):
 * selectedFilters the collection choices (graded cards only), availableLanguages the energy types,
 * availableConditions the rarities, availableCardVersions the versions, availablePriceIndicators
 * the alternative versions, availablePriceRanges the conditions; then the quick filter chosen and
 * whether the quick filters are unfolded.
 */
data class FiltersSelectionUiState(
    val selectedFilters: List<SelectedValue> = listOf(),
    val availableLanguages: List<SelectedValue> = listOf(),
    val availableConditions: List<SelectedValue> = listOf(),
    val availableCardVersions: List<SelectedValue> = listOf(),
    val availablePriceIndicators: List<SelectedValue> = listOf(),
    val availablePriceRanges: List<SelectedValue> = listOf(),
    val quickFilter: QuickFilters? = null,
    val showQuickFilters: Boolean = false,
)

/** The filter screen in a dialog, closed by its close button or outside it. */
@Composable
fun filtersSelectionDialog(filtersViewModel: FiltersSelectionViewModel, closeDialog: () -> Unit) {
    /**
     * Dialog's onDismissRequest also fires on the back press, so closeDialog runs then too, not
     * only on a tap outside.
     */
    Dialog(onDismissRequest = closeDialog) {
        Surface(shape = MaterialTheme.shapes.large) {
            Column(modifier = Modifier.padding(16.dp)) {
                // collectAsState runs inside the dialog's content, so the view model's state is
                // collected only while the dialog is composed, and each new value recomposes
                // FilterCard.
                FilterCard(
                    filtersViewModel, closeDialog,
                    filtersViewModel.uiState.collectAsState(),
                    filtersViewModel.activeFiltersCount.collectAsState()
                )
            }
        }
    }
}

/** Title with the number of filters in use, a button clearing them and one closing the screen. */
@Composable
fun filtersHeader(activeFiltersCount: Int, onClear: () -> Unit, onClose: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // For example, with 3 active filters the title is the filters string followed by " (3)".
        // With 0, nothing is appended.
        Text(
            text = stringResource(R.string.filters) + if (activeFiltersCount > 0) " ($activeFiltersCount)" else "",
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier.weight(1f)
        )
        // The clear button is disabled when the count is 0, so onClear cannot fire on an empty
        // filter set.
        TextButton(onClick = onClear, enabled = activeFiltersCount > 0) { Text(stringResource(R.string.filters_reset)) }
        IconButton(onClick = onClose) { Icon(Icons.Filled.Close, stringResource(R.string.fermer)) }
    }
}

/**
 * The stateless body of the filter screen. Each argument mirrors a field of
 * FiltersSelectionUiState. Changes go out through the callbacks: onValueSelected for the
 * collection chips, onFilterValueChanged for a single value in a section, onFilterToggled for a
 * whole section, and the two quick-filter callbacks. FlowRow needs the ExperimentalLayoutApi
 * opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FiltersSelectionContent(
    selectedFilters: List<SelectedValue>,
    availableLanguages: List<SelectedValue>,
    availableConditions: List<SelectedValue>,
    availableCardVersions: List<SelectedValue>,
    availablePriceIndicators: List<SelectedValue>,
    availablePriceRanges: List<SelectedValue>,
    quickFilter: QuickFilters?,
    showQuickFilters: Boolean,
    onValueSelected: (SelectedValue) -> Unit,
    onFilterValueChanged: (FilterType, SelectedValue) -> Unit,
    onFilterToggled: (FilterType, Boolean) -> Unit,
    onQuickFiltersChanged: (QuickFilters) -> Unit,
    onShowQuickFiltersChanged: (Boolean) -> Unit,
) {
    // The 8 dp spacing also separates each collection chip, because those chips sit directly in
    // this column and not in a FlowRow, so each takes its own line.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // When shouldShowQuickFilters() returns false, both the switch and the chips are left out,
        // whatever showQuickFilters holds.
        if (shouldShowQuickFilters()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.filters_collection_quick_filters), modifier = Modifier.weight(1f))
                Switch(checked = showQuickFilters, onCheckedChange = onShowQuickFiltersChanged)
            }
            // The switch only folds or unfolds the chips. A quick filter already chosen stays in
            // quickFilter while the chips are hidden.
            if (showQuickFilters) {
                FlowRow {
                    // There is one chip per QuickFilters entry, in declaration order. Only the
                    // entry equal to quickFilter is marked, and none is when quickFilter is null.
                    // Tapping the marked chip sends that filter again; it is not cleared here.
                    QuickFilters.entries.forEach { filter ->
                        FilterChip(
                            selected = filter == quickFilter,
                            onClick = { onQuickFiltersChanged(filter) },
                            label = { QuickFilterLabel(filter) },
                            modifier = Modifier.padding(2.dp)
                        )
                    }
                }
            }
        }
        // These chips hand the whole value to onValueSelected with no FilterType. A value whose
        // title is null is labelled with the graded-cards string.
        selectedFilters.forEach { value ->
            FilterChip(
                selected = value.selected,
                onClick = { onValueSelected(value) },
                label = { Text(value.title ?: stringResource(R.string.graded_cards)) }
            )
        }
        // Both icon sections keep their title row even when their list is empty, because
        // IconSection has no empty check, unlike ChipSection.
        IconSection(R.string.filters_type_card, FilterType.TYPE, availableLanguages, onFilterValueChanged, onFilterToggled)
        IconSection(R.string.filters_rarity, FilterType.RARITY, availableConditions, onFilterValueChanged, onFilterToggled)
        // The version and alternative-version sections disappear entirely, title included, when
        // their list is empty.
        ChipSection(R.string.filters_collection_versions, FilterType.VERSION, availableCardVersions, onFilterValueChanged, onFilterToggled)
        ChipSection(R.string.filters_collection_alternative_versions, FilterType.ALT_VERSION, availablePriceIndicators, onFilterValueChanged, onFilterToggled)
        // The condition section builds its own title row here and gets its chips from
        // ConditionChips; each value that ConditionChips passes back is reported under
        // FilterType.CONDITION.
        SectionTitle(R.string.filters_etats, FilterType.CONDITION, availablePriceRanges, onFilterToggled)
        FlowRow {
            ConditionChips(availablePriceRanges) { onFilterValueChanged(FilterType.CONDITION, it) }
        }
    }
}

/** A section's title with a button choosing all its values, or none when all are chosen. */
@Composable
private fun SectionTitle(title: Int, type: FilterType, values: List<SelectedValue>, onFilterToggled: (FilterType, Boolean) -> Unit) {
    // The isNotEmpty check matters because all {} is true on an empty list. Without it, an empty
    // section would offer unselect-all and send false. For example, values selected true and false
    // give all = false, so the button reads select-all and sends (type, true).
    val all = values.isNotEmpty() && values.all { it.selected }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(title), style = MaterialTheme.typography.titleSmall, modifier = Modifier.weight(1f))
        // The button sends the opposite of the current state, so one tap either selects every
        // value or clears them all, never a mix.
        TextButton(onClick = { onFilterToggled(type, !all) }) {
            Text(stringResource(if (all) R.string.filter_unselect_all else R.string.filter_select_all))
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun IconSection(
    title: Int, type: FilterType, values: List<SelectedValue>,
    onFilterValueChanged: (FilterType, SelectedValue) -> Unit, onFilterToggled: (FilterType, Boolean) -> Unit
) {
    // The title row is always drawn here, even for an empty list, which leaves a section with no
    // icons under it.
    SectionTitle(title, type, values, onFilterToggled)
    FlowRow {
        values.forEach { value ->
            Box(modifier = Modifier.size(36.dp)) {
                // Each icon sits in a 36 dp box. Whatever value FilterIcon passes back is sent
                // with this section's type.
                FilterIcon(value, type) { onFilterValueChanged(type, it) }
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ChipSection(
    title: Int, type: FilterType, values: List<SelectedValue>,
    onFilterValueChanged: (FilterType, SelectedValue) -> Unit, onFilterToggled: (FilterType, Boolean) -> Unit
) {
    // Returning before SectionTitle hides the whole section, title included, when there is nothing
    // to choose.
    if (values.isEmpty()) return
    SectionTitle(title, type, values, onFilterToggled)
    FlowRow {
        // A chip whose title is null shows its id instead; for example, id 12 is labelled "12". A
        // tap sends the value unchanged with this section's type.
        values.forEach { value ->
            FilterChip(
                selected = value.selected,
                onClick = { onFilterValueChanged(type, value) },
                label = { Text(value.title ?: value.id.toString()) },
                modifier = Modifier.padding(2.dp)
            )
        }
    }
}
