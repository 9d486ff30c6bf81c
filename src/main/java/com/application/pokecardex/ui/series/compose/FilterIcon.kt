/*
 * Draws a tappable 22dp icon for one filter value, chosen by getFilterIconRes from the value's id
 * and filter type, and dimmed to 20% opacity when unselected. A tap only reports the value to
 * onToggleValue.
 */
package com.application.pokecardex.ui.series.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.application.pokecardex.ui.series.vm.FilterType
import com.application.pokecardex.ui.series.vm.SelectedValue

@Composable
fun BoxScope.FilterIcon(
    value: SelectedValue,
    type: FilterType,
    onToggleValue: (SelectedValue) -> Unit
) {
    val context = LocalContext.current
    val iconRes = getFilterIconRes(context, value.id, type)
    val onToggle = { onToggleValue(value) }
    Image(
        painter = painterResource(id = iconRes),
        contentDescription = null,
        modifier =
            Modifier
                .size(22.dp)
                .align(Alignment.Center)
                .alpha(if (value.selected) 1f else 0.2f)
                .fillMaxSize()
                .noRippleClickable(onToggle)
    )
}
