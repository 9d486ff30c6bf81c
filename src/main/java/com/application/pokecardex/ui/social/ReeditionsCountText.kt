/*
 * Shows the reedition count with the reeditions plural resource, passing groupes.size both to pick
 * the plural form and as its format argument, so 3 groups fills in 3.
 */
package com.application.pokecardex.ui.social

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource

import com.application.pokecardex.R
import com.application.pokecardex.database.dao.CarteDetailedEntity

@Composable
fun CarteDetailedEntity.ReeditionsCount() {
    Text(
        text = pluralStringResource(
            id = R.plurals.reeditions,
            groupes.size,
            *arrayOf(groupes.size)
        )
    )
}
