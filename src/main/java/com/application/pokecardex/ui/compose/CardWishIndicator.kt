/*
 * Shows a small tappable badge whose icon shows whether the card is wished, and hands the card
 * back to the caller on tap.
 */
package com.application.pokecardex.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.CarteDetailedEntity

@Composable
fun CardWishIndicator(
    onWishClick: (CarteDetailedEntity) -> Unit,
    carte: CarteDetailedEntity,
    size: Dp = 30.dp
) {
    // The click modifier comes after the padding, so only the inner area reacts to taps and the
    // 4dp ring does not. Flipping wished is left to the caller.
    Box(
        modifier = Modifier
            .background(
                colorResource(R.color.white_overlay).copy(alpha = 0.6f),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(4.dp)
            .clickable { onWishClick(carte) }
    ) {
        // With the default 30dp the icon is 26dp, and the badge is 34dp including padding.
        Image(
            painter = painterResource(id = if (carte.carte.wished) R.drawable.ic_wish_yes else R.drawable.ic_wish_no),
            contentDescription = null,
            modifier = Modifier
                .size(size - 4.dp)
        )
    }
}
