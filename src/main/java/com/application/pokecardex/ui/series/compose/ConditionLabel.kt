/*
 * Maps a condition value's id to its localized label and draws it in black text.
 */
package com.application.pokecardex.ui.series.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import com.application.pokecardex.R
import com.application.pokecardex.ui.series.vm.ConditionsFilter
import com.application.pokecardex.ui.series.vm.SelectedValue

@Composable
fun ConditionLabel(value: SelectedValue) {
    Text(
        text = stringResource(
            when (value.id) {
                ConditionsFilter.NEUVE.id -> R.string.condition_neuve
                ConditionsFilter.EXCELLENT.id -> R.string.condition_excellent
                ConditionsFilter.TRES_BON.id -> R.string.condition_tres_bon
                ConditionsFilter.BON.id -> R.string.condition_bon
                ConditionsFilter.MOYEN.id -> R.string.condition_moyen
                else -> R.string.condition_abime
            }
        ),
        color = colorResource(R.color.black)
    )
}
