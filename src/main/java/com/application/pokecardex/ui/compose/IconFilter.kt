/*
 * Shows the filter icon button; taps are only forwarded to onClick, while the icon's tint reports
 * whether the given CardsFilters differ from their defaults, so the caller must pass the current
 * filters for the highlight to update.
 */
package com.application.pokecardex.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.application.pokecardex.R
import com.application.pokecardex.dagger.CardsFilters

@Composable
fun FilterIconButton(
        filters: CardsFilters,
        onClick: () -> Unit
) {
    IconButton(onClick = onClick) {
        // A Box with a bare Modifier adds no sizing or alignment of its own; the icon is its only
        // child.
        Box(
                modifier = Modifier
        ) {
            // Highlighted when filters differ from the defaults
            Icon(
                    painter = painterResource(id = R.drawable.ic_filter),
                    contentDescription = null,
                    tint = if (!filters.isDefault()) colorResource(
                            id = R.color.pokecardex_japan_red
                    ) else LocalContentColor.current
            )
        }
    }
}
