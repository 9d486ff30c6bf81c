/*
 * Draws a detailed card through CardImage. It converts the card to a CarteEntity and passes its
 * series and the language flag. ContentScale.Fit keeps the whole card inside the modifier's
 * bounds.
 */
package com.application.pokecardex.ui.social

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.ui.compose.CardImage

/**
 * The big picture of a card in the details pager, whole (not cropped). isDarkTheme is taken for
 * the callers' sake: the card art is the same in both themes.
 */
@Composable
fun CarteImage(
    carte: CarteDetailedEntity,
    isFrench: Boolean,
    isDarkTheme: Boolean,
    modifier: Modifier = Modifier
) {
    CardImage(carte.carte.toCarteEntity(), carte.serie, isFrench, modifier, scale = ContentScale.Fit)
}
