/*
 * Renders one Material filter chip per condition value inside a flow row, each labelled by
 * ConditionLabel. Chips keep no state of their own: the highlight, the check icon and the selected
 * colour all come from value.selected. A tap only reports the value to onFilterSelected, so a chip
 * changes only when the caller passes back a list with an updated flag.
 */
package com.application.pokecardex.ui.series.compose

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.application.pokecardex.R
import com.application.pokecardex.ui.series.vm.SelectedValue

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.ConditionChips(
    values: List<SelectedValue>,
    onFilterSelected: (SelectedValue) -> Unit
) {
    values.forEach { value ->
        FilterChip(
            selected = value.selected,
            onClick = { onFilterSelected(value) },
            label = { ConditionLabel(value = value) },
            modifier = Modifier.weight(1f),
            leadingIcon = if (value.selected) {
                { Icon(imageVector = Icons.Filled.Check, contentDescription = null) }
            } else {
                null
            },
            colors = FilterChipDefaults.filterChipColors(
                selectedContainerColor = colorResource(
                    id = R.color.background_bloc_filter
                )
            )
        )
    }
}
