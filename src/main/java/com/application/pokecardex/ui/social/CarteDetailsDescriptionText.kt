/*
 * Shows the card name from carte in French or US form, capped at two ellipsised lines; a null
 * receiver draws nothing, so callers need no null check.
 */
package com.application.pokecardex.ui.social

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import com.application.pokecardex.database.dao.CarteDetailedEntity

@Composable
fun CarteDetailedEntity?.DescriptionText(isFrench: Boolean) {
    if (this != null) {
        Text(
            text = if (isFrench) carte.nomCarteFR else carte.nomCarteUS,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}
