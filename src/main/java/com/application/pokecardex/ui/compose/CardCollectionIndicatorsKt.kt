/*
 * Overlays up to three indicator images for a card in one Box. Each image appears only when the
 * card has the matching version, and it is drawn as checked or unchecked depending on the matching
 * hasAjout check.
 */
package com.application.pokecardex.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.CarteDetailedEntity

@Composable
fun CollectionIndicators(modifier: Modifier = Modifier, carte: CarteDetailedEntity, size: Dp = 30.dp) {
    Box(modifier = modifier) {
        // All images share the Box's top-start position and the same size, so they are stacked,
        // and the last one composed is drawn on top.
        if (carte.hasVersionAbove6()) {
            Image(
                painter = painterResource(id = if (carte.hasAjoutVersionAbove6()) R.drawable.collection_alternative_checked else R.drawable.collection_alternative_unchecked),
                contentDescription = "",
                modifier = Modifier.size(size)
            )
        }
        if (carte.hasVersionTwoOrSix()) {
            Image(
                painter = painterResource(id = if (carte.hasAjoutVersionTwoOrSix()) R.drawable.collection_reverse_checked else R.drawable.collection_reverse_unchecked),
                contentDescription = "",
                modifier = Modifier.size(size)
            )
        }
        // This image is composed last, so it covers the other two wherever their opaque pixels
        // overlap.
        if (carte.hasVersionOne()) {
            Image(
                painter = painterResource(id = if (carte.hasAjoutVersionOne()) R.drawable.collection_normale_checked else R.drawable.collection_normale_unchecked),
                contentDescription = "",
                modifier = Modifier.size(size)
            )
        }
    }
}
