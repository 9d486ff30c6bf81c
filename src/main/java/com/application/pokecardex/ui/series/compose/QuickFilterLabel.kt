/*
 * Shows the localized label for a quick filter in black text.
 */
package com.application.pokecardex.ui.series.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import com.application.pokecardex.R
import com.application.pokecardex.ui.series.vm.QuickFilters

@Composable
fun QuickFilterLabel(filters: QuickFilters) {
    // This when has no else branch, so adding a QuickFilters entry stops compilation until it is
    // given a string here. The pairing is set case by case, not by position: DUPLICATES uses
    // quick_filter_9 and ALTERNATE_VERSIONS uses quick_filter_8.
    val resId = when (filters) {
        QuickFilters.ALL_CARDS -> R.string.quick_filter_1
        QuickFilters.ALL_MISSING -> R.string.quick_filter_2
        QuickFilters.MISSING_NORMALE_OR_REVERSE -> R.string.quick_filter_3
        QuickFilters.MISSING_NORMALE -> R.string.quick_filter_4
        QuickFilters.MISSING_REVERSE -> R.string.quick_filter_5
        QuickFilters.COLLECTION -> R.string.quick_filter_6
        QuickFilters.COLLECTION_GRADED -> R.string.quick_filter_7
        QuickFilters.DUPLICATES -> R.string.quick_filter_9
        QuickFilters.ALTERNATE_VERSIONS -> R.string.quick_filter_8
    }
    Text(text = stringResource(resId), color = colorResource(R.color.black))
}
